/*
 * Holds two shared text constants, each decoded by StringCipher when the interface initializes.
 */
package unnamed;

public interface AdTextConstants {
    String textPrefix = StringCipher.decrypt("");
    String textSuffix = StringCipher.decrypt("");
}
