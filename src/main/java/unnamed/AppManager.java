/*
 * A single shared instance that holds the home screen's head decorator, a callback given the home
 * fragment's view binding. Callers must null-check getHeadDecorator before calling decorate.
 */
package unnamed;

import com.wk.wallpaper.databinding.FragmentLazyHomeInnerBinding;

/** App-wide parts; the home screen's head decorator is none unless one is set. */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private HeadDecorator headDecorator;

    public static AppManager getInstance() {
        return instance;
    }

    public HeadDecorator getHeadDecorator() {
        return headDecorator;
    }

    public interface HeadDecorator {
        void decorate(FragmentLazyHomeInnerBinding binding);
    }
}
