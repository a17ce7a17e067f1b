/*
 * Holds the settings for one ad request as plain mutable state: title, subtitle, four boolean
 * flags, a host ViewGroup, a sizes array, a source type, a render factory and a JSON object of
 * extras. Only the extras have logic, being merged or tagged in place.
 */
package unnamed;

import android.view.ViewGroup;

import com.xiang.yun.component.views.style.INativeAdRenderFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class AdData {
    private boolean flagA;
    private boolean flagB;
    private boolean flagC;
    /**
     * Set to false explicitly, though the other flags also start false by Java default; sourceType
     * starts at 0 and object fields at null.
     */
    private boolean flagD = false;

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFlagA(boolean flagA) {
        this.flagA = flagA;
    }

    public boolean isFlagC() {
        return flagC;
    }

    public void setFlagC(boolean flagC) {
        this.flagC = flagC;
    }

    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }

    public boolean isFlagB() {
        return flagB;
    }

    public boolean isFlagD() {
        return flagD;
    }

    public ViewGroup getContainer() {
        return container;
    }

    private ViewGroup container;

    public int[] getSizes() {
        return sizes;
    }

    private int[] sizes;

    public JSONObject getExtras() {
        return extras;
    }

    private JSONObject extras;

    public INativeAdRenderFactory getRenderFactory() {
        return renderFactory;
    }

    private INativeAdRenderFactory renderFactory;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setSizes(int[] sizes) {
        this.sizes = sizes;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    private int sourceType;

    public void setFlagD(boolean flagD) {
        this.flagD = flagD;
    }

    /**
     * While no extras are held, the given object is kept by reference, and null leaves extras
     * empty; once extras exist, the new and stored objects go to JsonMerger.merge in that order
     * and the stored reference is kept.
     */
    public void mergeExtras(JSONObject extras) {
        if (this.extras == null) {
            this.extras = extras;
        } else {
            JsonMerger.merge(extras, this.extras);
        }
    }

    public void clearExtras() {
        this.extras = null;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isFlagA() {
        return flagA;
    }

    /**
     * Creates an empty extras object first if needed, then stores true under a key from
     * KeyHelper.decode; a JSONException is printed and swallowed.
     */
    public void markExtrasFlag() {
        if (extras == null) {
            extras = new JSONObject();
        }
        try {
            extras.put(KeyHelper.decode(""), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String subtitle;

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setRenderFactory(INativeAdRenderFactory renderFactory) {
        this.renderFactory = renderFactory;
    }
}
