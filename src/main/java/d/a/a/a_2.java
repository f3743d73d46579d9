package d.a.a;

/**
 * Holds a string the app keeps hidden as a long[]. It is not decoded: toString() gives the longs
 * as hex, so nothing may depend on the plain value.
 */
public class a_2 {
    public final long[] values;

    public a_2(long[] values) {
        this.values = values;
    }

    /** Returns the text as it is. */
    public static String a(String text) {
        return text;
    }

    @Override
    public String toString() {
        StringBuilder hex = new StringBuilder();
        for (long value : values) {
            hex.append(String.format("%016x", value));
        }
        return hex.toString();
    }
}
