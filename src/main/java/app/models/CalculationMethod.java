package app.models;

public final class CalculationMethod {
    /**
     * fajr and isha are kept as text; their format is not checked here.
     */
    String fajr;
    String id;
    String isha;
    String methodName;

    public String getFajr() {
        return this.fajr;
    }

    public String getId() {
        return this.id;
    }

    public String getIsha() {
        return this.isha;
    }

    public String getMethodName() {
        return this.methodName;
    }

    public void setFajr(String str) {
        this.fajr = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setIsha(String str) {
        this.isha = str;
    }

    public void setMethodName(String str) {
        this.methodName = str;
    }

    @Override
    public String toString() {
        return this.methodName;
    }
}
