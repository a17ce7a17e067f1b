/*
 * Reads today's calendar fields in the default time zone and locale.
 */
package unnamed

import java.util.Calendar
import java.util.Locale

object TimeProvider {
    /** Today's week day, month (1 to 12) and day of month from the clock. */
    fun getCurrentTime(): DateInfo {
        val now = Calendar.getInstance()
        val week = now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()) ?: ""
        // Calendar months count from 0, so March comes back as 2 and becomes 3.
        return DateInfo(week, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
    }
}
