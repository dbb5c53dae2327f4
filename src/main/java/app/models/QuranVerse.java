package app.models;

/**
 * Every field, including aya, juz, sura and id, is a String, so numeric sorting or comparison
 * needs explicit parsing.
 */
public final class QuranVerse {
    String aya;
    /**
     * favorite is a text flag; its values are not checked here.
     */
    String favorite;
    String id;
    String juz;
    String slok;
    String sura;

    public String getAya() {
        return this.aya;
    }

    public String getFavorite() {
        return this.favorite;
    }

    public String getId() {
        return this.id;
    }

    public String getJuz() {
        return this.juz;
    }

    public String getSlok() {
        return this.slok;
    }

    public String getSura() {
        return this.sura;
    }

    public void setAya(String str) {
        this.aya = str;
    }

    public void setFavorite(String str) {
        this.favorite = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setJuz(String str) {
        this.juz = str;
    }

    public void setSlok(String str) {
        this.slok = str;
    }

    public void setSura(String str) {
        this.sura = str;
    }
}
