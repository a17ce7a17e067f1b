/*
 * Takes a task of type T; BackgroundExecutor's execute returns true once the task is queued.
 */
package unnamed;

public interface Executor<T> {
    boolean execute(T task);
}
