// Stand-in for the ads library's signal-processing failure, which is not rebuilt here.
package ads;

public class AdSignalException extends Exception {
    public AdSignalException(String message) {
        super(message);
    }
}
