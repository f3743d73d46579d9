package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dalleza.promotor.models.User;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import promotor.app.AppConstants;
import promotor.app.Session;

public class AppUtils {

    /**
     * Shown form to stored form, one character at a time: a digit moves up by codeValues[0]
     * (mod 10), a letter by codeValues[1] (mod 26, case kept), anything else stays.
     */
    public static String unmaskValue(String value) {
        return shift(value, AppConstants.codeValues[0], AppConstants.codeValues[1]);
    }

    /** Stored form to shown form: the inverse of unmaskValue. */
    public static String maskValue(String value) {
        return shift(value, -AppConstants.codeValues[0], -AppConstants.codeValues[1]);
    }

    /** Encodes text with a key taken from nopol; shiftCodeBackward with the same nopol decodes it. */
    public static String shiftCodeForward(String nopol, String text) {
        int key = codeKey(nopol);
        return shift(text, key, key);
    }

    public static String shiftCodeBackward(String nopol, String text) {
        int key = codeKey(nopol);
        return shift(text, -key, -key);
    }

    /** The sum of the characters of nopol, mod 26. */
    private static int codeKey(String nopol) {
        int sum = 0;
        for (char c : nopol.toCharArray()) {
            sum += c;
        }
        return sum % 26;
    }

    private static String shift(String value, int digitShift, int letterShift) {
        if (value == null) {
            return null;
        }
        StringBuilder shifted = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if (c >= '0' && c <= '9') {
                c = (char) ('0' + Math.floorMod(c - '0' + digitShift, 10));
            } else if (c >= 'A' && c <= 'Z') {
                c = (char) ('A' + Math.floorMod(c - 'A' + letterShift, 26));
            } else if (c >= 'a' && c <= 'z') {
                c = (char) ('a' + Math.floorMod(c - 'a' + letterShift, 26));
            }
            shifted.append(c);
        }
        return shifted.toString();
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isEmpty(EditText editText) {
        return isBlank(editText.getText().toString());
    }

    /** A plate or code as stored: upper case, no whitespace ("b 1234 xyz" gives "B1234XYZ"). */
    public static String normalizeCode(String code) {
        return code.toUpperCase(Locale.ROOT).replaceAll("\\s", "");
    }

    /** A number as an edit field shows it and Double.parseDouble reads it back: 1500000, 12.5. */
    public static String formatNumber(double number) {
        return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
    }

    /** A "yyyy-MM-dd" date (any time after it is ignored); null when the text is not one. */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The folder of the app's SQLite files, without a trailing slash. */
    public static String getDatabasePath(Context context) {
        return context.getDatabasePath("kendaraan").getParent();
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Fades view in (show) or out over duration milliseconds. */
    public static void animateView(View view, long duration, boolean show) {
        view.setAlpha(show ? 0f : 1f);
        view.animate().alpha(show ? 1f : 0f).setDuration(duration).start();
    }

    /**
     * True for a user the server still counts as logged in and active. Otherwise the session is
     * logged out and the caller sends the user to login.
     */
    public static boolean ensureLoggedIn(Context context, User user) {
        if (user != null && user.isLoggedIn() && user.isActive()) {
            return true;
        }
        Session.getInstance().logout();
        return false;
    }
}
