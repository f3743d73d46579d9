/*
 * Parcelable creator that rebuilds a LayoutElement through its Parcel constructor and allocates
 * arrays whose slots start out null.
 */
package app.filesearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalleza.promotor.utils.filemanager.LayoutElement;

public final class LayoutElementCreator implements Parcelable.Creator<LayoutElement> {
   @Override
   public LayoutElement createFromParcel(Parcel parcel) {
      return new LayoutElement(parcel);
   }

   @Override
   public LayoutElement[] newArray(int size) {
      return new LayoutElement[size];
   }
}
