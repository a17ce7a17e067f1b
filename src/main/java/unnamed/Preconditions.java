/*
 * Null checks that return their argument, so a check can wrap a value inline.
 */
package unnamed;

public class Preconditions {
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            // Thrown with no message, so the stack trace alone shows which check failed.
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        return requireNonNull(value);
    }

    /** Throws when the collection or any of its elements is null. */
    public static <T extends Iterable<?>> T requireNonNullElements(T elements) {
        for (Object element : requireNonNull(elements)) {
            requireNonNull(element);
        }
        return elements;
    }
}
