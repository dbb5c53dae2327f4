/*
 * Holds the Arabic and English name views of one row built by ItemAdapter type 0.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NameViewHolder extends RecyclerView.ViewHolder {
    public TextView arabicName;
    public TextView englishName;

    public NameViewHolder(View itemView)
    {
        super(itemView);
    }
}
