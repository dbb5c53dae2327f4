package app.models;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable together with its list; serializing a group also writes every Dua in duaModelList.
 */
public final class DuaGroup implements Serializable {
    /**
     * duaCount is text and is not kept in step with duaModelList.
     */
    String duaCount;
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

    public void setDuaCount(String str) {
        this.duaCount = str;
    }

    public void setDuaModelList(List<Dua> list) {
        this.duaModelList = list;
    }

    public void setDuaNameArb(String str) {
        this.duaNameArb = str;
    }

    public void setDuaNameEng(String str) {
        this.duaNameEng = str;
    }
}
