/*
 * Lazily created singleton that reads and writes boolean entries in MMVK storage and checks
 * whether VideoWallpaperService is among running services. startServiceIfNeeded ties the two: when
 * the service is not running and isWallpaperEnabled returns true, it logs and calls
 * disableVideoWallpaper. It does not start any service.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.wk.wallpaper.utils.MMVK;
import com.wk.wallpapersdk.service.VideoWallpaperService;

import java.util.List;

public class WallpaperServiceManager {

    private static WallpaperServiceManager instance;

    /**
     * The outer check skips locking once the instance exists; the inner check under the lock stops
     * two threads that both saw null from each creating one.
     */
    public static WallpaperServiceManager getInstance() {
        if (instance == null) {
            synchronized (WallpaperServiceManager.class) {
                if (instance == null) {
                    instance = new WallpaperServiceManager();
                }
            }
        }
        return instance;
    }

    public void disableVideoWallpaper() {
        MMVK.INSTANCE.putBoolean(StringDecryptor.decrypt(""), false);
    }

    /**
     * Compares the service's canonical class name with each running service's class name and
     * returns on the first match.
     */
    public boolean isServiceRunning(Context context) {
        String serviceName = VideoWallpaperService.class.getCanonicalName();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(""));
        // Asks for at most 1000 entries; on recent Android versions this call lists only the
        // caller's own services.
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(1000);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {
            if (serviceName.equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void startServiceIfNeeded(Context context) {
        // With && the stored flag is read only when the service is not running.
        if (!isServiceRunning(context) && isWallpaperEnabled()) {
            Logger.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            disableVideoWallpaper();
        }
    }

    public void enableVideoWallpaper() {
        MMVK.INSTANCE.putBoolean(StringDecryptor.decrypt(""), true);
    }

    public boolean isWallpaperEnabled() {
        // Returns false when no value has been stored yet.
        return MMVK.INSTANCE.getBoolean(StringDecryptor.decrypt(""), false);
    }
}
