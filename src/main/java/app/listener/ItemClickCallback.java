package app.listener;

/**
 * <p>Receives the position of a tapped row of the dua category and group lists.</p>
 */
public interface ItemClickCallback {
    void onItemClick(int position);
}
