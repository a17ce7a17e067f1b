/*
 * Queues every task onto one worker thread, so tasks run one at a time in submission order;
 * execute returns true once a task is queued.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs each runnable on the app's background thread. */
public class BackgroundExecutor implements Executor<Runnable> {
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    @Override
    public boolean execute(Runnable task) {
        thread.execute(task);
        return true;
    }
}
