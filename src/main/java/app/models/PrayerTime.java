/*
 * Pairs a prayer name with its time, both kept as plain strings with no parsing; PrayerDay holds a
 * list of these.
 */
package app.models;

public final class PrayerTime {
    String prayerName;
    String prayerTime;

    public String getPrayerName() {
        return this.prayerName;
    }

    public String getPrayerTime() {
        return this.prayerTime;
    }

    public void setPrayerName(String prayerName) {
        this.prayerName = prayerName;
    }

    public void setPrayerTime(String prayerTime) {
        this.prayerTime = prayerTime;
    }
}
