package com.cf.balalaper.widget.provider

/** What a widget holder loads: its key, whether it is enabled, and where it stands. */
data class WidgetLoadParams(
    val key: String,
    val enabled: Boolean,
    val autoRefresh: Boolean? = null,
    val itemPos: Int? = null,
    val type: WidgetType = WidgetType.LITTLE
)
