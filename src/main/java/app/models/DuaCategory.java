package app.models;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so the group list and every DuaGroup and Dua inside it are serialized with it.
 */
public final class DuaCategory implements Serializable {
    /**
     * The count is kept as text and is never checked against the list size.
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

    public void setCategoryCount(String str) {
        this.categoryCount = str;
    }

    public void setCategoryNameArb(String str) {
        this.categoryNameArb = str;
    }

    public void setCategoryNameEng(String str) {
        this.categoryNameEng = str;
    }

    public void setDuaNameModelList(List<DuaGroup> list) {
        this.duaNameModelList = list;
    }
}
