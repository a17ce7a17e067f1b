// Stand-in for the ad SDK's listener: open callbacks that do nothing.
package unnamed;

public class SimpleAdListener {
    public void onAdLoaded() {
    }

    public void onAdShowed() {
    }

    public void onAdClosed() {
    }

    public void onAdFailed(String errCode) {
    }

    public void onAdShowFailed(AdErrorInfo errorInfo) {
    }
}
