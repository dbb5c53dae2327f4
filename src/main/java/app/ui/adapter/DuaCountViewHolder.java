/*
 * Holds the English name, Arabic name and count views of a dua group row set by CategoryAdapter
 * mode 1.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DuaCountViewHolder extends RecyclerView.ViewHolder {

    public TextView duaArabic;
    public TextView duaEnglish;
    public TextView duaCount;

    public DuaCountViewHolder(View itemView)
    {
        super(itemView);
    }
}
