/*
 * Tasbih counter record: an id, Arabic, English and translation texts, a count and a default
 * count.
 */
package app.models;

public final class Tasbih {
    /**
     * count and defultCount are plain ints that start at 0 and are set with no range check, so
     * negative values are accepted.
     */
    int count;
    int defultCount;
    String id;
    String tasbihArabic;
    String tasbihEnglish;
    String tasbihTranslation;

    public int getCount() {
        return this.count;
    }

    public int getDefultCount() {
        return this.defultCount;
    }

    public String getId() {
        return this.id;
    }

    public String getTasbihArabic() {
        return this.tasbihArabic;
    }

    public String getTasbihEnglish() {
        return this.tasbihEnglish;
    }

    public String getTasbihTranslation() {
        return this.tasbihTranslation;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Sets defultCount only; count is left as it is, so resetting count to the default needs a
     * separate setCount call.
     */
    public void setDefultCount(int defultCount) {
        this.defultCount = defultCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTasbihArabic(String tasbihArabic) {
        this.tasbihArabic = tasbihArabic;
    }

    public void setTasbihEnglish(String tasbihEnglish) {
        this.tasbihEnglish = tasbihEnglish;
    }

    public void setTasbihTranslation(String tasbihTranslation) {
        this.tasbihTranslation = tasbihTranslation;
    }
}
