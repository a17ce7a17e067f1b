/*
 * Builds the little text clock's RemoteViews. It inflates the layout under the app's package name,
 * fills the date TextView from TimeProvider's current time, and passes the views to the callback
 * with the layout id and the current wall-clock millis. Subclasses override the open getters to
 * swap the layout, the size or the date text without touching loadData.
 */
package com.cf.balalaper.widget.widgets.clock

import android.content.Context
import android.widget.RemoteViews
import com.calderio.balalaper.widget.widgets.WidgetViewHolder
import com.wk.theme.R
import unnamed.TimeProvider

/** The little text clock: the current time over the date. */
open class LittleTextClockType2Holder(context: Context, id: String) : WidgetViewHolder(context, id) {

    open fun getLayoutId(): Int = R.layout.cf_wallpaper_little_text_clock_type2_widget_layout

    open fun getWidgetHeight(): Int =
        context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_height)

    open fun getWidgetWidth(): Int =
        context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width)

    open fun getDateText(): String {
        val date = TimeProvider.getCurrentTime()
        // Month and day are zero-padded to two digits, so month 3 and day 7 give "03/07", then a
        // space and weekText.
        return String.format("%02d/%02d %s", date.month, date.day, date.weekText)
    }

    override fun loadData(key: String, callback: (Int, Long, RemoteViews?) -> Unit) {
        // The layout's TextClock shows the current time by itself.
        val views = RemoteViews(context.packageName, getLayoutId())
        setRemoteTextView(views, R.id.tvDate, getDateText())
        callback(getLayoutId(), System.currentTimeMillis(), views)
    }
}
