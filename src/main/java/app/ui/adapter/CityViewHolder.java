/*
 * Holds the single city-name view of a city row built by ContentAdapter.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CityViewHolder extends RecyclerView.ViewHolder {

    public TextView cityName;

    public CityViewHolder(View itemView)
    {
        super(itemView);
    }
}
