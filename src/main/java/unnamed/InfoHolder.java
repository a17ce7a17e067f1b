/*
 * Holds one LoadRequest in a final field, which may be null, and checks it for a completed
 * response.
 */
package unnamed;

public class InfoHolder {

    private final LoadRequest info;


    public InfoHolder(LoadRequest info) {
        this.info = info;
    }

    /*
     * 加载对象及其响应都存在，且响应状态为 1
     */
    public boolean isLoaded() {
        return getInfo() != null
                && getInfo().response != null
                && getInfo().response.status == 1;
    }

    public LoadRequest getInfo() {
        return info;
    }
}
