package app.models;

import java.util.List;

public final class QuranChapter {
    String id;
    String nameArabic;
    String nameTranslation;
    List<QuranVerse> quranModelList;
    /**
     * type is free text; no set of allowed values is enforced here.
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
     * The Slok-named accessors are the only way to reach quranModelList, even though the names
     * differ.
     */
    public List<QuranVerse> getQuranSlokModelList() {
        return this.quranModelList;
    }

    public String getType() {
        return this.type;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setNameArabic(String str) {
        this.nameArabic = str;
    }

    public void setNameTranslation(String str) {
        this.nameTranslation = str;
    }

    public void setQuranSlokModelList(List<QuranVerse> list) {
        this.quranModelList = list;
    }

    public void setType(String str) {
        this.type = str;
    }
}
