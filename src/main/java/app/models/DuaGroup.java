/*
 * Serializable named group of duas in English and Arabic, holding its Dua entries and a count
 * string; categories hold lists of these groups.
 */
package app.models;

import java.io.Serializable;
import java.util.List;

public final class DuaGroup implements Serializable {
    String duaCount;
    /**
     * The list reference is stored and returned as given, so changes through either side show in
     * the other.
     */
    List<Dua> duaModelList;
    String duaNameArb;
    String duaNameEng;

    public String getDuaCount() {
        return duaCount;
    }

    public List<Dua> getDuaModelList() {
        return duaModelList;
    }

    public String getDuaNameArb() {
        return duaNameArb;
    }

    public String getDuaNameEng() {
        return duaNameEng;
    }

    public void setDuaCount(String duaCount) {
        this.duaCount = duaCount;
    }

    public void setDuaModelList(List<Dua> duaModelList) {
        this.duaModelList = duaModelList;
    }

    public void setDuaNameArb(String duaNameArb) {
        this.duaNameArb = duaNameArb;
    }

    public void setDuaNameEng(String duaNameEng) {
        this.duaNameEng = duaNameEng;
    }
}
