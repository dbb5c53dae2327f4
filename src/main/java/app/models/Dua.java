/*
 * Serializable holder for a single dua: id, Arabic text, translation and favorite marker, each
 * stored and returned as a string without checks.
 */
package app.models;

import java.io.Serializable;

public final class Dua implements Serializable {
    String duaArabic;
    String duaTranslation;
    /**
     * favorite is kept as a string, so callers decide what value marks a favorite.
     */
    String favorite;
    String id;

    public String getDuaArabic() {
        return this.duaArabic;
    }

    public String getDuaTranslation() {
        return this.duaTranslation;
    }

    public String getFavorite() {
        return this.favorite;
    }

    public String getId() {
        return this.id;
    }

    public void setDuaArabic(String duaArabic) {
        this.duaArabic = duaArabic;
    }

    public void setDuaTranslation(String duaTranslation) {
        this.duaTranslation = duaTranslation;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public void setId(String id) {
        this.id = id;
    }
}
