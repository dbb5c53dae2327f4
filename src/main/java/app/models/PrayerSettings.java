package app.models;

public final class PrayerSettings {
    String cityId;
    String id;
    String methodId;
    /**
     * Defaults to nine comma-separated zeros, but setOffset accepts any string, so neither the
     * count nor the format is enforced.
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

    public void setCityId(String str) {
        this.cityId = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setMethodId(String str) {
        this.methodId = str;
    }

    public void setOffset(String str) {
        this.offset = str;
    }
}
