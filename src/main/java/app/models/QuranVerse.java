/*
 * One verse record holding id, aya, slok, sura, juz and favorite values, all as strings with no
 * parsing.
 */
package app.models;

public final class QuranVerse {
    String aya;
    String favorite;
    String id;
    String juz;
    String slok;
    /**
     * sura and juz are strings, so sorting them as strings puts "10" before "9"; parse them to
     * compare numerically.
     */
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

    public void setAya(String aya) {
        this.aya = aya;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJuz(String juz) {
        this.juz = juz;
    }

    public void setSlok(String slok) {
        this.slok = slok;
    }

    public void setSura(String sura) {
        this.sura = sura;
    }
}
