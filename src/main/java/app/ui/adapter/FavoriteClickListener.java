/*
 * Toggles the favourite flag of one dua or verse when its heart icon is tapped. It updates the
 * icon at once and then saves the item through the adapter's DatabaseHelper. The adapter, position
 * and holder are captured when DuaAdapter binds the row. Mode 0 treats them as a Dua row and any
 * other mode as a QuranVerse row.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.db.DatabaseHelper;
import app.models.Dua;
import app.models.QuranVerse;
import talderen.quran.tasbih.dua.R;

public final class FavoriteClickListener implements View.OnClickListener
{

    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * Icon changes go straight to this holder without notifying the adapter, so the row is not
     * rebound.
     */
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public FavoriteClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int mode)
    {
        this.mode=mode;
        this.adapter=adapter;
        this.position=position;
        this.holder=holder;
    }

    public void onClick(View v)
    {
        switch(mode)
        {
            case 0:
                DuaAdapter listAdapter=(DuaAdapter) adapter;

                // "0" becomes "1" and any other value becomes "0", so an unexpected flag is
                // cleared, not set.
                if (((Dua) listAdapter.items.get(position)).getFavorite().equals("0")) {
                    ((DuaViewHolder) holder).favoriteIcon.setImageResource(R.drawable.heart_red);
                    ((Dua) listAdapter.items.get(position)).setFavorite("1");
                }
                else {
                    ((DuaViewHolder) holder).favoriteIcon.setImageResource(R.drawable.heart_grey);
                    ((Dua) listAdapter.items.get(position)).setFavorite("0");
                }

                // The model is changed before this call, so the stored row carries the new flag.
                listAdapter.databaseHelper.updateDuaFavorite((Dua) listAdapter.items.get(position));
                break;


            default:
                listAdapter=(DuaAdapter) adapter;

                if (((QuranVerse) listAdapter.items.get(position)).getFavorite().equals("0")) {
                    ((QuranVerse) listAdapter.items.get(position)).setFavorite("1");
                    ((VerseViewHolder) holder).favoriteIcon.setImageResource(R.drawable.heart_red);
                }
                else {
                    ((QuranVerse) listAdapter.items.get(position)).setFavorite("0");
                    ((VerseViewHolder) holder).favoriteIcon.setImageResource(R.drawable.heart_grey);
                }

                listAdapter.databaseHelper.updateQuranFavorite((QuranVerse) listAdapter.items.get(position));
                break;
        }
    }
}
