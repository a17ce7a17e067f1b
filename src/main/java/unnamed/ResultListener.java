/*
 * Callback that receives one ResultInfo through onResult.
 */
package unnamed;

public interface ResultListener {
    void onResult(ResultInfo result);
}
