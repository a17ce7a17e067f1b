// Stand-in for the app's hidden-string decrypt (its real form is not part of this source): it decodes
// nothing and returns its argument as it is, so every call site gets "".
package unnamed;

public class StringCipher {
    public static String decrypt(String value) {
        return value;
    }
}
