/*
 * Defines an action taking an int and a long, with helpers that chain two such actions or split
 * one call into separate int and long consumers.
 */
package unnamed;

public interface IntLongConsumer {

    /**
     * Useful methods for {@link IntLongConsumer}.
     */
    class IntLongConsumers {
        private IntLongConsumers() {
        }

        public static IntLongConsumer andThen(
                final IntLongConsumer first, final IntLongConsumer second) {
            return new IntLongConsumer() {
                @Override
                public void accept(int i, long l) {
                    // The first consumer runs before the second; if the first throws, the second
                    // does not run.
                    first.accept(i, l);
                    second.accept(i, l);
                }
            };
        }

        public static IntLongConsumer fromConsumers(
                final IntConsumer intConsumer, final LongConsumer longConsumer) {
            return new IntLongConsumer() {
                @Override
                public void accept(int i, long l) {
                    // A null consumer is skipped, so either half may be left out.
                    if (intConsumer != null) {
                        intConsumer.accept(i);
                    }
                    if (longConsumer != null) {
                        longConsumer.accept(l);
                    }
                }
            };
        }
    }

    void accept(int i, long l);
}
