/*
 * Shows either duas (mode 0) or Quran verses (any other mode), each row with share and favourite
 * icons, and verse rows also with a play icon. Favourite state lives in each model as a string
 * flag. FavoriteClickListener toggles it and writes it back through this adapter's databaseHelper.
 * Dua sharing goes through ActionClickListener code 2 and verse icons through ItemClickListener.
 * The context field serves both the helper and the share chooser.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.db.DatabaseHelper;
import app.models.Dua;
import app.models.QuranVerse;
import talderen.quran.tasbih.dua.R;

public final class DuaAdapter extends RecyclerView.Adapter
{
    /**
     * 0 selects dua rows; every other value selects verse rows in all three methods.
     */
    public final int mode;
    public final DatabaseHelper databaseHelper;
    public final Context context;
    /**
     * Holds Dua objects in mode 0 and QuranVerse objects otherwise. Listeners index it by the
     * position captured at bind.
     */
    public final List items;

    public DuaAdapter(Context context, List storeList, int mode) {
        this.mode = mode;
        this.context = context;
        this.items = storeList;
        // Each adapter opens its own DatabaseHelper. Mode 1 passes 3 and every other mode passes
        // 1.
        this.databaseHelper = new DatabaseHelper(context, mode == 1 ? 3 : 1);
    }

    @Override
    public int getItemCount()
    {
        switch(mode) {
            default:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        switch(mode) {
            case 0:
                DuaViewHolder vh = (DuaViewHolder) holder;
                vh.duaArabic.setText(((Dua) this.items.get(position)).getDuaArabic());
                String english = ((Dua) this.items.get(position)).getDuaTranslation();
                vh.duaEnglish.setText(english);
                // Only the flag "1" shows the red heart; any other value shows grey.
                boolean imageSelector = ((Dua) this.items.get(position)).getFavorite().equals("1");
                vh.favoriteIcon.setImageResource(imageSelector ? R.drawable.heart_red : R.drawable.heart_grey);
                vh.shareIcon.setOnClickListener(new ActionClickListener(this, position, 2));
                vh.favoriteIcon.setOnClickListener(new FavoriteClickListener(this, position, vh, 0));
                break;


            default:
                VerseViewHolder verseVH = (VerseViewHolder) holder;
                verseVH.verseText.setText(((QuranVerse) this.items.get(position)).getSlok());
                // The reference is sura and aya joined by " - ", so sura 2, aya 255 reads "2 -
                // 255".
                String source = ((QuranVerse) this.items.get(position)).getSura() + " - "+((QuranVerse) this.items.get(position)).getAya();
                verseVH.referenceText.setText(source);
                // This is the opposite test to the dua branch: only "0" shows grey and any other
                // value shows red, so a flag outside "0" and "1" looks different in the two modes.
                boolean selector = ((QuranVerse) this.items.get(position)).getFavorite().equals("0");
                verseVH.favoriteIcon.setImageResource(selector ? R.drawable.heart_grey : R.drawable.heart_red);
                // The share and play icons get ItemClickListener with codes 0 and 1 respectively.
                verseVH.shareIcon.setOnClickListener(new ItemClickListener(this, position, 0));
                verseVH.playIcon.setOnClickListener(new ItemClickListener(this, position, 1));
                // Mode 1 in FavoriteClickListener selects its verse branch, which matches this
                // VerseViewHolder.
                verseVH.favoriteIcon.setOnClickListener(new FavoriteClickListener(this, position, verseVH, 1));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch(mode) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dua_single_item, parent, false);
                DuaViewHolder duaVH = new DuaViewHolder(view);
                duaVH.duaArabic = view.findViewById(R.id.duaArabic);
                duaVH.duaEnglish = view.findViewById(R.id.duaEnglish);
                duaVH.shareIcon = view.findViewById(R.id.an_share_icon);
                duaVH.favoriteIcon = view.findViewById(R.id.favoriteIcon);
                return duaVH;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.verse_single_item, parent, false);
                VerseViewHolder vh = new VerseViewHolder(view);
                vh.verseText = view.findViewById(R.id.slok);
                vh.referenceText = view.findViewById(R.id.serialNumber);
                vh.playIcon = view.findViewById(R.id.audioIcon);
                vh.shareIcon = view.findViewById(R.id.an_share_icon);
                vh.favoriteIcon = view.findViewById(R.id.favoriteIcon);
                return vh;
        }
    }
}
