package app.models;

public final class Tasbih {
    /**
     * Plain ints with no bounds: negatives and overflow are not guarded here.
     */
    int count;
    /**
     * count starts at 0; nothing here resets it to defultCount.
     */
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

    public void setCount(int i) {
        this.count = i;
    }

    public void setDefultCount(int i) {
        this.defultCount = i;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setTasbihArabic(String str) {
        this.tasbihArabic = str;
    }

    public void setTasbihEnglish(String str) {
        this.tasbihEnglish = str;
    }

    public void setTasbihTranslation(String str) {
        this.tasbihTranslation = str;
    }
}
