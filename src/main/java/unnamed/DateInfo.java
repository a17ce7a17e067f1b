/*
 * An immutable holder of a week text, a month and a day, fixed at construction. No range checks
 * are made, so any int month or day is kept as given.
 */
package unnamed;

public class DateInfo {
    private final String weekText;
    private final int month;
    private final int day;

    public DateInfo(String weekText, int month, int day) {
        this.weekText = weekText;
        this.month = month;
        this.day = day;
    }

    public String getWeekText() {
        return weekText;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
