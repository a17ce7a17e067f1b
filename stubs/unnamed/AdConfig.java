// Stand-in for the ad SDK's config: one ad source's price, id and name, and the switch that turns
// all ads off (off by default).
package unnamed;

public class AdConfig {
    private static boolean adClosed;

    private final String adId;
    private final String sourceName;
    private final double price;

    public AdConfig(String adId, String sourceName, double price) {
        this.adId = adId;
        this.sourceName = sourceName;
        this.price = price;
    }

    public static boolean isAdClosed() {
        return adClosed;
    }

    public static void setAdClosed(boolean closed) {
        adClosed = closed;
    }

    public double getPrice() {
        return price;
    }

    public String getAdId() {
        return adId;
    }

    public String getSourceName() {
        return sourceName;
    }
}
