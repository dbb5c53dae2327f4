/*
 * Chapter record with an id, Arabic and translated names, a type string and its verses, all set
 * and read through paired accessors.
 */
package app.models;

import java.util.List;

public final class QuranChapter {
    String id;
    String nameArabic;
    String nameTranslation;
    List<QuranVerse> quranModelList;
    /**
     * type is a free string; nothing here restricts its values.
     */
    String type;

    public String getId() {
        return this.id;
    }

    public String getNameArabic() {
        return this.nameArabic;
    }

    public String getNameTranslation() {
        return this.nameTranslation;
    }

    /**
     * The accessor names say Slok but read and write the quranModelList field holding QuranVerse
     * entries.
     */
    public List<QuranVerse> getQuranSlokModelList() {
        return this.quranModelList;
    }

    public String getType() {
        return this.type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNameArabic(String nameArabic) {
        this.nameArabic = nameArabic;
    }

    public void setNameTranslation(String nameTranslation) {
        this.nameTranslation = nameTranslation;
    }

    public void setQuranSlokModelList(List<QuranVerse> quranModelList) {
        this.quranModelList = quranModelList;
    }

    public void setType(String type) {
        this.type = type;
    }
}
