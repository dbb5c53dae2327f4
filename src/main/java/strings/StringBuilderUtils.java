package strings;

/**
 * <p>StringBuilder helpers.</p>
 */
public final class StringBuilderUtils {
    /**
     * Appends both parts to builder and returns its whole text.
     */
    public static String append(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
