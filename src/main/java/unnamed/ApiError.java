/*
 * Carries an error code and message for a failed request, either set directly and changed through
 * setters, or derived from a Volley error by fromVolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.xiang.yun.common.base.net.StarbabaServerError;

public class ApiError {

    private int errorCode;
    private String message;

    public ApiError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public static ApiError fromVolleyError(VolleyError volleyError) {

        if (volleyError instanceof StarbabaServerError) {
            return new ApiError(((StarbabaServerError) volleyError).getErrorCode(),
                    volleyError.getMessage());
        } else {
            // Any other Volley error, including null, which fails the instanceof check, maps to
            // code -1 with an empty message.
            return new ApiError(-1, "");
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
