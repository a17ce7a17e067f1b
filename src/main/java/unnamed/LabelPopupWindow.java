/*
 * Shows a focusable popup as wide as its parent, with a height that wraps its content. The
 * layout's root must be a RecyclerView; it gets a four-column grid and the given adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A popup of the layout, whose RecyclerView root lists the adapter's labels. */
public class LabelPopupWindow extends PopupWindow {
    public LabelPopupWindow(Context context, int layoutId, RecyclerView.Adapter<?> adapter) {
        // Inflating with no parent drops the root's XML layout_ params; the popup's own
        // MATCH_PARENT width and WRAP_CONTENT height apply instead.
        super(LayoutInflater.from(context).inflate(layoutId, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Throws ClassCastException if the layout's root is not a RecyclerView.
        RecyclerView list = (RecyclerView) getContentView();
        list.setLayoutManager(new GridLayoutManager(context, 4));
        list.setAdapter(adapter);
    }
}
