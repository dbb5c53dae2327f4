/*
 * Holds one athkar reading's texts and its reading counters as a plain mutable record. Every
 * setter stores its value as given. Nothing here checks that readTimeCount stays within readTime
 * or that readTimeComplete matches the count, so the code that updates a reading must keep the
 * three consistent.
 */
package app.models;

/**
 * One reading of the athkar table. readTime is the target number of readings, readTimeCount the
 * readings counted so far, and readTimeComplete is set once the target is reached.
 */
public final class AthkarModel {
    String athkarArabic;
    String athkarDescription;
    String athkarEnglish;
    String id;
    /**
     * setReadTime accepts zero or negative values without complaint.
     */
    int readTime;
    int readTimeCount;
    boolean readTimeComplete;

    public String getAthkarArabic() {
        return this.athkarArabic;
    }

    public String getAthkarDescription() {
        return this.athkarDescription;
    }

    public String getAthkarEnglish() {
        return this.athkarEnglish;
    }

    public int getReadTime() {
        return this.readTime;
    }

    public int getReadTimeCount() {
        return this.readTimeCount;
    }

    public boolean isReadTimeComplete() {
        return this.readTimeComplete;
    }

    public void setAthkarArabic(String athkarArabic) {
        this.athkarArabic = athkarArabic;
    }

    public void setAthkarDescription(String athkarDescription) {
        this.athkarDescription = athkarDescription;
    }

    public void setAthkarEnglish(String athkarEnglish) {
        this.athkarEnglish = athkarEnglish;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReadTime(int readTime) {
        this.readTime = readTime;
    }

    public void setReadTimeCount(int readTimeCount) {
        this.readTimeCount = readTimeCount;
    }

    /**
     * Stored on its own: setting it leaves readTimeCount unchanged, and changing readTimeCount
     * does not update it.
     */
    public void setReadTimeComplete(boolean readTimeComplete) {
        this.readTimeComplete = readTimeComplete;
    }
}
