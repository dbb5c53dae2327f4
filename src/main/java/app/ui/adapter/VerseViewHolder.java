package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views start null; DuaAdapter in its verse mode assigns them after inflating the row.
 */
public final class VerseViewHolder extends RecyclerView.ViewHolder {
    public TextView verseText;
    public TextView referenceText;
    public ImageView playIcon;
    public ImageView shareIcon;
    public ImageView favoriteIcon;

    public VerseViewHolder(View itemView)
    {
        super(itemView);
    }
}
