package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views start null; ContentAdapter mode 1 assigns them after inflating the row.
 */
public final class SurahViewHolder extends RecyclerView.ViewHolder {
    public TextView arabicName;
    public TextView translationName;
    public TextView numberText;

    public SurahViewHolder(View itemView)
    {
        super(itemView);
    }
}
