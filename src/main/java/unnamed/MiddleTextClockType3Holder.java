/*
 * Middle-size text clock widget holder that keeps LittleTextClockType2Holder's behaviour but
 * supplies its own layout, middle widget height and width read as pixel offsets from resources,
 * and its own date text.
 */
package unnamed;

import android.content.Context;

import com.cf.balalaper.widget.widgets.clock.LittleTextClockType2Holder;

public class MiddleTextClockType3Holder extends LittleTextClockType2Holder {
    public MiddleTextClockType3Holder(Context context, String id) {
        super(context, id);
    }

    @Override public int getLayoutId() {
        return com.wk.theme.R.layout.cf_wallpaper_middle_text_clock_type3_widget_layout;
    }

    @Override public int getWidgetHeight() {
        return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_height);
    }

    @Override public int getWidgetWidth() {
        return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_width);
    }

    @Override public String getDateText() {
        TimeProvider provider = TimeProvider.INSTANCE;
        DateInfo dateInfo = provider.getCurrentTime();
        // Week text, a slash, then zero-padded month and day: month 3, day 7 gives the week text
        // followed by /03/07.
        return dateInfo.getWeekText() + "/" + String.format("%02d/%02d", dateInfo.getMonth(), dateInfo.getDay());
    }
}
