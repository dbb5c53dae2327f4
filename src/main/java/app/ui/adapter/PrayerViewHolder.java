package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views start null; ItemAdapter for prayer times assigns them after inflating the row.
 */
public final class PrayerViewHolder extends RecyclerView.ViewHolder {
    public TextView prayerName;
    public TextView prayerTime;

    public PrayerViewHolder(View itemView)
    {
        super(itemView);
    }
}
