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

    public void setAthkarArabic(String str) {
        this.athkarArabic = str;
    }

    public void setAthkarDescription(String str) {
        this.athkarDescription = str;
    }

    public void setAthkarEnglish(String str) {
        this.athkarEnglish = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setReadTime(int i) {
        this.readTime = i;
    }

    public void setReadTimeCount(int i) {
        this.readTimeCount = i;
    }

    public void setReadTimeComplete(boolean z) {
        this.readTimeComplete = z;
    }
}
