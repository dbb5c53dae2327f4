/*
 * Serializable category of duas with English and Arabic names, a count string and a list of dua
 * groups, forming the top of a category, group and dua hierarchy.
 */
package app.models;

import java.io.Serializable;
import java.util.List;

public final class DuaCategory implements Serializable {
    /**
     * categoryCount is a separate string and is never compared with the list size here, so the two
     * can differ.
     */
    String categoryCount;
    String categoryNameArb;
    String categoryNameEng;
    List<DuaGroup> duaNameModelList;

    public String getCategoryCount() {
        return categoryCount;
    }

    public String getCategoryNameArb() {
        return categoryNameArb;
    }

    public String getCategoryNameEng() {
        return categoryNameEng;
    }

    public List<DuaGroup> getDuaNameModelList() {
        return duaNameModelList;
    }

    public void setCategoryCount(String categoryCount) {
        this.categoryCount = categoryCount;
    }

    public void setCategoryNameArb(String categoryNameArb) {
        this.categoryNameArb = categoryNameArb;
    }

    public void setCategoryNameEng(String categoryNameEng) {
        this.categoryNameEng = categoryNameEng;
    }

    public void setDuaNameModelList(List<DuaGroup> duaNameModelList) {
        this.duaNameModelList = duaNameModelList;
    }
}
