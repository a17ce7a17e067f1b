// Stand-in for the app's hidden-string decode (its real form is not part of this source): it decodes
// nothing and returns its argument as it is, so every call site gets "".
package unnamed;

public class KeyHelper {
    public static String decode(String value) {
        return value;
    }
}
