/*
 * Drains an int source into an array of exactly the right length; an empty source gives an empty
 * array.
 */
package unnamed;

import java.util.Arrays;

public class IteratorArrays {
    /** Every remaining value of the source, in order. */
    public static int[] toIntArray(PrimitiveSources.OfInt source) {
        int[] values = new int[16];
        int size = 0;
        while (source.hasNext()) {
            if (size == values.length) {
                // The buffer starts at 16 and doubles, so 40 values pass through buffers of 16, 32
                // and 64 before the final copy trims the array to 40.
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = source.nextInt();
        }
        return Arrays.copyOf(values, size);
    }
}
