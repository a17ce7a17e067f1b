/*
 * A single shared instance that names BackgroundExecutor as the executor class for SDK tasks; it
 * returns the class, not an instance.
 */
package unnamed;

public class AppSdkManager {
    private static final AppSdkManager instance = new AppSdkManager();

    public static AppSdkManager getInstance() {
        return instance;
    }

    /** The class of the executor that runs the SDK's tasks. */
    public Class<? extends Executor<Runnable>> getExecutorClass() {
        return BackgroundExecutor.class;
    }
}
