// Stand-in for the ad SDK's ad handler: load() reports onAdLoaded, show() logs the ad id and reports onAdShowed.
package unnamed;

import android.app.Activity;

public class AdHandler {
    private final String adId;
    private final SimpleAdListener listener;

    public AdHandler(String adId, SimpleAdListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void load() {
        listener.onAdLoaded();
    }

    public void show(Activity activity) {
        Logger.log("AdHandler", "show " + adId);
        listener.onAdShowed();
    }
}
