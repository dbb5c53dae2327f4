/*
 * Holds the text and icon views of one dua row. DuaAdapter mode 0 fills the fields, and
 * FavoriteClickListener later swaps the favourite icon through this holder.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DuaViewHolder extends RecyclerView.ViewHolder {

    public ImageView favoriteIcon;
    public TextView duaArabic;
    public ImageView shareIcon;
    public TextView duaEnglish;
    public DuaViewHolder(View itemView)
    {
        super(itemView);
    }
}
