/*
 * Contract for a download task: setters return the task itself for chaining, getters report
 * progress, speed, status and errors, and start, pause and cancel drive its lifecycle. Nested
 * interfaces cover a handle wrapping the task, an id holder, state hooks and a per-task update
 * callback.
 */
package unnamed;

public interface BaseDownloadTask {

    /**
     * Interface fields are implicitly public static final, so this 10 is one constant shared by
     * every implementation.
     */
    int retryLimit = 10;

    /**
     * Constant string key, fixed at compile time and shared by all implementations.
     */
    String speedLimitKey = "SpeedLimit";

    /**
     * Returning BaseDownloadTask lets calls chain, e.g. task.setPath(dir,
     * true).setListener(l).start().
     */
    BaseDownloadTask setPath(String path, boolean isDirectory);

    BaseDownloadTask setListener(TaskListener listener);

    Throwable getThrowable();

    BaseDownloadTask addHeader(String key, String value);

    boolean cancel();

    String getFilename();

    int getId();

    TaskListener getListener();

    String getPath();

    /**
     * An int holds at most 2,147,483,647, so this and the next count only fit files below about 2
     * GiB.
     */
    int getSmallFileSoFarBytes();

    int getSmallFileTotalBytes();

    int getSpeed();

    Object getTag();

    String getTargetFilePath();

    int getTotalBytes();

    String getUrl();

    boolean isRunning();

    boolean isLargeFile();

    int getStatus();

    BaseDownloadTask setForceReDownload(boolean forceReDownload);

    boolean isAutoRetry();

    BaseDownloadTask setRetryCount(int retryCount);

    boolean isMultiThread();

    Object getTagByKey(int key);

    BaseDownloadTask setCallback(TaskCallback callback);

    BaseDownloadTask setTagByKey(int key, Object value);

    int getRetryCount();

    int getDownloadId();

    boolean isCompleted();

    int getErrorCode();

    Throwable getError();

    /**
     * Unlike getSpeed this returns a long, so large speed values need no narrowing.
     */
    long getSpeedBytes();

    boolean isInterrupted();

    BaseDownloadTask setSpeedLimit(int speedLimit);

    BaseDownloadTask setCallbacks(TaskCallback callbacks);

    BaseDownloadTask setCallbackEnabled(boolean enabled);

    boolean isResumable();

    BaseDownloadTask setFilename(String filename);

    BaseDownloadTask setTag(Object tag);

    boolean isWifiOnly();

    boolean isSmallFile();

    int getAttempts();

    boolean isActive();

    BaseDownloadTask setBufferSize(int bufferSize);

    boolean isAsync();

    int getProgress();

    byte getPriority();

    boolean isAttached();

    BaseDownloadTask reset();

    long getTimeoutMillis();

    BaseDownloadTask setMimeType(String mimeType);

    int getMaxSpeed();

    BaseDownloadTask setOverwrite(boolean overwrite);

    String getEtag();

    BaseDownloadTask setUserAgent(String userAgent);

    boolean hasCallback(TaskCallback callback);

    BaseDownloadTask setProgressInterval(int interval);

    /**
     * The returned holder exposes a single int through getCode.
     */
    CodeProvider getIdHolder();

    boolean pause();

    int start();

    /**
     * Wraps a task for internal use: getOrigin returns the task, and the other methods read or
     * change its run state and fire error and start hooks.
     */
    interface TaskHandle {

        void free();

        BaseDownloadTask getOrigin();

        boolean isOver();

        void setStatus(int status);

        Object getData();

        boolean hasFlag(int flag);

        boolean isStarted();

        void reset();

        void markDone();

        boolean matches(TaskListener listener);

        void onError();

        void onStart();

        int getIndex();

        /**
         * Gives the listener registry tied to this handle.
         */
        ListenerHolder.ListenerRegistry getCallback();

        boolean isValid();
    }

    interface CodeProvider {

        int getCode();
    }

    /**
     * Three no-argument hooks for pause, completion and start, carrying no task reference.
     */
    interface StateListener {

        void onPaused();

        void onCompleted();

        void onBegin();
    }

    /**
     * The task is passed back on each update, so one callback object can serve several tasks.
     */
    interface TaskCallback {

        void onTaskUpdated(BaseDownloadTask task);
    }
}
