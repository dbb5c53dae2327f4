// Stand-in for the ads library's request parameters, which are not rebuilt here; it carries what its constructor is given.
package adrequest;

import java.util.TreeMap;

public class AdRequestParams {
    public final String query;
    public final String publisherId;
    public final String appVersion;
    public final TreeMap<String, String> extraParameters = new TreeMap<>();

    public AdRequestParams(String query, String publisherId, String appVersion) {
        this.query = query;
        this.publisherId = publisherId;
        this.appVersion = appVersion;
    }
}
