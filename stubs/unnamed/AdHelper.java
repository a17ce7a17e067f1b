// Stand-in for the ad SDK's entry point (ad services are not rebuilt): creates an AdHandler.
package unnamed;

import android.app.Activity;

public class AdHelper {
    public static AdHandler createAd(Activity activity, String adId, SimpleAdListener listener) {
        return new AdHandler(adId, listener);
    }
}
