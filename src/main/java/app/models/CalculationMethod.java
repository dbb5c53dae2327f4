/*
 * Holds one prayer-time calculation method: an id, a display name and fajr and isha values, all as
 * strings with no parsing or validation.
 */
package app.models;

public final class CalculationMethod {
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

    public void setFajr(String fajr) {
        this.fajr = fajr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsha(String isha) {
        this.isha = isha;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /**
     * Returns the method name alone, which is null if never set.
     */
    @Override
    public String toString() {
        return this.methodName;
    }
}
