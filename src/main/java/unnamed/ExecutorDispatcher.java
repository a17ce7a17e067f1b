/*
 * Hands runnables to one executor created lazily from the class the SDK manager supplies,
 * returning whether it accepted the task.
 */
package unnamed;

public class ExecutorDispatcher {
    private static Executor<Runnable> executor;

    public static boolean execute(Runnable runnable) {
        if (runnable != null) {
            // Lazily instantiate the executor class configured on the SDK manager.
            if (executor == null && AppSdkManager.getInstance() != null && AppSdkManager.getInstance().getExecutorClass() != null) {
                // If instantiation throws, executor stays null, so this call returns false and
                // creation is retried next time.
                try {
                    executor = AppSdkManager.getInstance().getExecutorClass().newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (executor != null) {
                return executor.execute(runnable);
            }
        }
        return false;
    }
}
