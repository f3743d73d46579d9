/*
 * Defines a content URI and a vehicle path under it, plus cursor MIME types derived from them.
 */
package promotor.provider;

import android.content.ContentResolver;
import android.net.Uri;

public class MotorContract {

    // uri
    public static final Uri CONTENT_URI = Uri.parse("content://motor.provider.example");

    public static Uri getContentUri() {
        return CONTENT_URI;
    }

    // Inner class
    public static final class VehicleEntry {

        /**
         * Appends the vehicle segment to CONTENT_URI; the two MIME strings below embed this whole
         * URI text between their base type and a trailing /vehicle.
         */
        public static final Uri VEHICLE_URI = getContentUri().buildUpon().appendPath("vehicle").build();

        // MIME
        public static final String CONTENT_TYPE_DIR =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + VehicleEntry.VEHICLE_URI + "/vehicle";
        public static final String CONTENT_TYPE_ITEM =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + VehicleEntry.VEHICLE_URI + "/vehicle";
    }
}
