// Stand-in for the ad SDK's reply decoder: decodes the Base64 that the wallpaper server stand-in
// sends (a protocol encoding, not a hidden string).
package com.xiang.yun.encode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class EncodeUtils {
    public static String aDe1(String data) {
        return new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
    }
}
