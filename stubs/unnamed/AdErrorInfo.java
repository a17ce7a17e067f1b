// Stand-in for the ad SDK's error info.
package unnamed;

public class AdErrorInfo {
    public final String message;

    public AdErrorInfo(String message) {
        this.message = message;
    }
}
