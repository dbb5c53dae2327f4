package app.models;

import java.util.List;

/**
 * One day's dates plus its prayer list; the list is null until set, and its order is not enforced.
 */
public final class PrayerDay {
    String date;
    String hijriDate;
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

    public void setDate(String str) {
        this.date = str;
    }

    public void setHijriDate(String str) {
        this.hijriDate = str;
    }

    public void setPrayerTimeModelList(List<PrayerTime> list) {
        this.prayerTimeModelList = list;
    }
}
