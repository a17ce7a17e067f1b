/*
 * Rewrites URL query parameters: ones already present with a value are replaced in the URL string,
 * and the rest are appended.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UriUtils {
    private static String replaceQueryValue(String url, String key, String value) {
        // An empty url or key returns the url unchanged; otherwise a regular expression does the
        // match and the value is URI-encoded.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            url = url.replaceAll(KeyHelper.decode("") + key + KeyHelper.decode("") , key + KeyHelper.decode("") + Uri.encode(value));
        }
        return url;
    }

    public static String appendMissingParams(String url,Map<String,String>params){
        Uri uri = Uri.parse(url);
        Map<String,String>missingParams = new HashMap<>();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, String> next = iterator.next();
            String key = next.getKey();
            // Checked against the Uri parsed before any replacement; a key present but empty
            // counts as missing, so it is appended again.
            if (TextUtils.isEmpty(uri.getQueryParameter(key))){
                missingParams.put(key,next.getValue());
            } else {
                url = replaceQueryValue(url,key,next.getValue());
            }
        }
        if (missingParams.size()>0){
            Uri.Builder builder = Uri.parse(url).buildUpon();
            // Appended in HashMap order, which need not match params' order.
            for (Map.Entry<String, String> entry : missingParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        return url;
    }
}
