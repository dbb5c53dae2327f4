package app.models;

/**
 * One of the names of Allah, with its Arabic text and its English transliteration, as listed by
 * ItemAdapter type 0.
 */
public final class AllahName {
    String arabicName;
    String englishName;

    public String getArabicName() {
        return this.arabicName;
    }

    public String getEnglishName() {
        return this.englishName;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }
}
