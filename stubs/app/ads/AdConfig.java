// Stand-in for the ads library's configuration flags, which are not rebuilt here; it holds the ad request path.
package ads;

public final class AdConfig {
    public static final Setting urlPath = new Setting("ads.invalid/search");

    private AdConfig() {
    }

    public static final class Setting {
        private final String value;

        public Setting(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
