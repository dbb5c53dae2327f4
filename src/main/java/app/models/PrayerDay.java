/*
 * One day of prayer times: a date string, a Hijri date string and the list of named prayer times
 * for that day, with no computation of its own.
 */
package app.models;

import java.util.List;

public final class PrayerDay {
    String date;
    String hijriDate;
    /**
     * Holds PrayerTime entries and stays null until set.
     */
    List<PrayerTime> prayerTimeModelList;

    public String getDate() {
        return this.date;
    }

    public String getHijriDate() {
        return this.hijriDate;
    }

    public List<PrayerTime> getPrayerTimeModelList() {
        return this.prayerTimeModelList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHijriDate(String hijriDate) {
        this.hijriDate = hijriDate;
    }

    public void setPrayerTimeModelList(List<PrayerTime> prayerTimeModelList) {
        this.prayerTimeModelList = prayerTimeModelList;
    }
}
