// Stand-in for Material's MaterialCalendar, which is not on this build's class path; it keeps the calendar selector (day or year) it is set to.
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public int calendarSelector;

    public void setSelector(int selector) {
        this.calendarSelector = selector;
    }
}
