/*
 * Holds shared static constants that are computed once when the class is initialized. appSetting
 * and every stringTable entry are the toString results of d.a.a.a_2 objects built from long
 * arrays, so their text exists only at run time and cannot be read from this source.
 */
package promotor.app;

import java.text.NumberFormat;

public class AppConstants {
    /**
     * Evaluated during class initialization, so any exception from the a_2 constructor or toString
     * surfaces as an initialization error on the first use of AppConstants.
     */
    public static final String appSetting = new d.a.a.a_2(new long[] {-5057987431519013485L, -4614310781332989298L,
            6541137752011211946L, -4943249593531978536L, 1117654429786811038L}).toString();
    /**
     * Uses the default locale at class load time; NumberFormat instances are not synchronized, so
     * callers on several threads must coordinate access.
     */
    public static final NumberFormat numberFormat = NumberFormat.getNumberInstance();
    /**
     * Two fixed values, 8 and 9; nothing in this class reads them.
     */
    public static final int[] codeValues = {8,9};
    /**
     * Holds 21 entries at positions 0 to 20, each produced the same way as appSetting; both the
     * field and its slots can be written by other code.
     */
    public static String[] stringTable =  {
            new d.a.a.a_2(new long[] {-2604826507954645993L, -5127620984409696887L}).toString(),
            new d.a.a.a_2(new long[] {-7444587574038065432L, 8974681358687721804L, 8154482428359010681L}).toString(),
            new d.a.a.a_2(new long[] {-5450834075479776178L, -6045085747372638988L}).toString(),
            new d.a.a.a_2(new long[] {-5882271081297910694L, -4108091623861864746L}).toString(),
            new d.a.a.a_2(new long[] {3819929930874023284L, 3604759200321377647L}).toString(),
            new d.a.a.a_2(new long[] {-54230543175282355L, 6464041367016656227L}).toString(),
            new d.a.a.a_2(new long[] {2495874202634403545L, -6883664293938645463L}).toString(),
            new d.a.a.a_2(new long[] {1891467044190558203L, 3451034865827828940L}).toString(),
            new d.a.a.a_2(new long[] {-1379282831763820618L, -3367774891274985782L}).toString(),
            new d.a.a.a_2(new long[] {-4842764608066657344L, -9135215067395022482L}).toString(),
            new d.a.a.a_2(new long[] {4604676482496739074L, -3137517583637801565L}).toString(),
            new d.a.a.a_2(new long[] {5888195785736394187L, -2964681871698957206L}).toString(),
            new d.a.a.a_2(new long[] {-4352056821634012311L, 7556057524462230504L}).toString(),
            new d.a.a.a_2(new long[] {-2295436050458314498L, -5294799703389805313L}).toString(),
            new d.a.a.a_2(new long[] {-429379713332662531L, -7525598927924004744L}).toString(),
            new d.a.a.a_2(new long[] {-7589270617956405221L, -36100454761641330L}).toString(),
            new d.a.a.a_2(new long[] {1931603750835993853L, 3076979313005369495L}).toString(),
            new d.a.a.a_2(new long[] {6187217684225290641L, -857021349734053652L}).toString(),
            new d.a.a.a_2(new long[] {8129076706074494170L, -5640434750070747791L}).toString(),
            new d.a.a.a_2(new long[] {5109372752497534311L, 6272434782251595550L}).toString(),
            new d.a.a.a_2(new long[] {-6126457929647621688L, 2379923895148302790L}).toString(),
    };
}
