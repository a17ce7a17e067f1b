/*
 * Keeps at most one indeterminate progress dialog, in a static field. show closes any earlier
 * dialog first, and dismiss clears the field even when the dialog is already gone.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/** The one loading dialog the app shows at a time. */
public class LoadingDialog {
    private static ProgressDialog dialog;

    public static void show(Activity activity) {
        dismiss();
        dialog = ProgressDialog.show(activity, null, null, true);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
