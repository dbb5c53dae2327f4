/*
 * Holds the English, Arabic and count views of a dua category row filled by CategoryAdapter mode
 * 0.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public TextView categoryArabic;
    public TextView categoryCount;
    public TextView categoryEnglish;

    public CategoryViewHolder(View itemView)
    {
        super(itemView);
    }
}
