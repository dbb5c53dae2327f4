// Stand-in for the ads library's signal processor, which is not rebuilt here; it adds its source's signal to a request address.
package ads;

import android.content.Context;
import android.net.Uri;

public class AdSignalProcessor {
    public interface SignalSource {
        String zzf(Context context);
    }

    public final SignalSource signalSource;

    public AdSignalProcessor(SignalSource signalSource) {
        this.signalSource = signalSource;
    }

    public static Uri processUri(Uri uri, String signal) throws AdSignalException {
        if (signal == null || signal.isEmpty()) {
            throw new AdSignalException("No ad signal to add to " + uri);
        }
        return uri.buildUpon().appendQueryParameter("signal", signal).build();
    }
}
