/*
 * Holds four process-wide AdLoaderPool instances, made once when the class loads. Each accessor
 * returns the same pool every time, so a loader added by one caller is seen by all others.
 */
package unnamed;

/** The four pools of loaded ads that the selector looks in. */
public class AdLoaderPools {
    private static final AdLoaderPool cache = new AdLoaderPool();
    private static final AdLoaderPool strategy = new AdLoaderPool();
    private static final AdLoaderPool gate = new AdLoaderPool();
    private static final AdLoaderPool sdk = new AdLoaderPool();

    public static AdLoaderPool cachePool() {
        return cache;
    }

    public static AdLoaderPool strategyPool() {
        return strategy;
    }

    public static AdLoaderPool gatePool() {
        return gate;
    }

    public static AdLoaderPool sdkPool() {
        return sdk;
    }
}
