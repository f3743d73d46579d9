package app.filesearch;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SearchFragment extends Fragment {
   public SearchCallback callback;
   public SearchTask searchTask;

   @Override
   public void N() {
      super.N();
      this.callback = null;
   }

   @Override
   public void a(Context context) {
      super.a(context);
      // The cast throws ClassCastException when the host context does not implement
      // SearchCallback.
      this.callback = (SearchCallback)context;
   }

   @Override
   public void c(Bundle bundle) {
      super.c(bundle);
      this.g(true);
      String path = this.j().getString("path");
      String input = this.j().getString("input");
      boolean rootMode = this.j().getBoolean("root_mode");
      boolean regex = this.j().getBoolean("regex");
      // The incoming bundle only goes to super; from here on it holds the bundle returned by j().
      bundle = this.j();
      boolean matches = false;
      boolean matchesSet;
      // A missing "matches" key reads as false, so matches is true only when it is stored as true.
      if (bundle.getBoolean("matches")) {
         matchesSet = true;
      } else {
         matchesSet = false;
      }

      if (matchesSet) {
         matches = true;
      }

      this.searchTask = new SearchTask(this.e(), this.callback, input, rootMode, regex, matches);
      this.searchTask.execute(new String[]{path});
   }


   public interface SearchCallback {
      void onFinished();

      void onError(String message);

      void onProgress(String message);

      void onResult(FileItem fileItem, String query);
   }
}
