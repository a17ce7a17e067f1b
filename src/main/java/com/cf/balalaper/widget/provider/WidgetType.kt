/*
 * Size classes for widget loads; WidgetLoadParams uses LITTLE when no type is given.
 */
package com.cf.balalaper.widget.provider

/** The size class of a home-screen widget. */
enum class WidgetType {
    LITTLE,
    MIDDLE
}
