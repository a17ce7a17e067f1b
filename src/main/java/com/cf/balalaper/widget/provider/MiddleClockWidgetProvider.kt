/*
 * For every widget id the host asks to refresh, this builds a middle-size text clock holder and
 * pushes the RemoteViews from its loadWidget callback to that same widget.
 */
package com.cf.balalaper.widget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import unnamed.MiddleTextClockType3Holder

/** The widget host's start of the middle text clock: each widget shows the holder's views. */
class MiddleClockWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (id in appWidgetIds) {
            // Each widget's id as text keys its holder, so separate instances keep separate state.
            val key = id.toString()
            MiddleTextClockType3Holder(context, key)
                .loadWidget(WidgetLoadParams(key, true, type = WidgetType.MIDDLE)) { _, _, views ->
                    appWidgetManager.updateAppWidget(id, views)
                }
        }
    }
}
