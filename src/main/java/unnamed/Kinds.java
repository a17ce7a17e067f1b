/*
 * Holds two constant sets, each naming the values 0 and 1.
 */
package unnamed;

public class Kinds {

    public interface SecondKind {
        int VALUE_ZERO = 0;
        int VALUE_ONE = 1;
    }

    public interface FirstKind {
        int VALUE_ZERO = 0;
        int VALUE_ONE = 1;
    }
}
