/*
 * Retained fragment that reads the search settings from its arguments and starts a SearchTask on
 * the given path, reporting through the hosting activity's callback.
 */
package app.filesearch;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SearchFragment extends Fragment {
   public SearchCallback callback;
   public SearchTask searchTask;

   @Override
   public void onDetach() {
      super.onDetach();
      this.callback = null;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The host must implement SearchCallback or this cast throws ClassCastException.
      this.callback = (SearchCallback)context;
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Retaining the instance keeps the fragment and its running task across configuration
      // changes, so onCreate is not run again and no second search starts.
      this.setRetainInstance(true);
      String path = this.getArguments().getString("path");
      String input = this.getArguments().getString("input");
      boolean rootMode = this.getArguments().getBoolean("root_mode");
      boolean regex = this.getArguments().getBoolean("regex");
      boolean matches = this.getArguments().getBoolean("matches");

      // onAttach runs before onCreate, so callback is already set when the task is built.
      this.searchTask = new SearchTask(this.getActivity(), this.callback, input, rootMode, regex, matches);
      this.searchTask.execute(new String[]{path});
   }


   public interface SearchCallback {
      void onSearchCancelled();

      void onSearchStarted(String query);

      void onSearchFinished(String query);

      void onResult(FileItem fileItem, String query);
   }
}
