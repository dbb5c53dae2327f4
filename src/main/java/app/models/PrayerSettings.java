/*
 * Stores prayer settings as id strings for a city and a calculation method, plus an offset string.
 */
package app.models;

public final class PrayerSettings {
    String cityId;
    String id;
    String methodId;
    /**
     * The default holds nine zeros separated by commas; setOffset replaces it without checking
     * count or format.
     */
    String offset = "0,0,0,0,0,0,0,0,0";

    public String getCityId() {
        return this.cityId;
    }

    public String getId() {
        return this.id;
    }

    public String getMethodId() {
        return this.methodId;
    }

    public String getOffset() {
        return this.offset;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
