/*
 * Serves three lists from one adapter, chosen by constructor: athkar cards (mode 0), Quran
 * chapters (mode 1) and cities (mode 2). Each mode inflates its own layout into its own view
 * holder and attaches an ActionClickListener whose code decides what a tap does. Athkar rows also
 * get a ReadCountClickListener that counts recitations against each item's target. The host field
 * keeps whatever the constructor received, and the listeners cast it back: to a Context for
 * sharing, the Quran reader and the counter colour, and to LocationActivity for city picks.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.CityListHost;
import app.models.AthkarModel;
import app.models.CityInfo;
import app.models.QuranChapter;
import talderen.quran.tasbih.dua.R;

public final class ContentAdapter extends RecyclerView.Adapter
{
    /**
     * Fixed per constructor: 1 with a Context, 2 with a CityListHost, 0 with no arguments.
     */
    public final int mode;
    public List items;
    /**
     * Typed as Object because it may be a Context or a CityListHost. The listeners cast it, so its
     * runtime class must match what they expect.
     */
    public Object host;

    public ContentAdapter(Context context, List list)
    {
        mode=1;

        host=context;
        items=list;
    }

    public ContentAdapter(List list, CityListHost cb)
    {
        mode=2;

        items = list;
        host = cb;
    }

    /**
     * Assigns neither items nor host. Both must be set before binding, since getItemCount reads
     * items and the share and read-count listeners cast host to Context.
     */
    public ContentAdapter()
    {
        mode=0;
    }

    @Override
    public int getItemCount()
    {
        switch(mode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        switch(mode) {
            case 0:
                // The target number of recitations for this athkar.
                int readCount;
                AthkarViewHolder vh = (AthkarViewHolder) holder;
                readCount = ((AthkarModel) items.get(position)).getReadTime();
                vh.arabicText.setText(((AthkarModel) items.get(position)).getAthkarArabic());
                String description = ((AthkarModel) items.get(position)).getAthkarDescription();
                vh.descriptionText.setText(description);
                String english = ((AthkarModel) items.get(position)).getAthkarEnglish();
                vh.englishText.setText(english);
                // position + 1 is added as integers before the string join, so the first of 5
                // items reads "1-5".
                String pageNo = position + 1 + "-" + items.size();
                vh.numberText.setText(pageNo);
                // A completed item shows its full count again when rebound, for example "3/3" for
                // a target of 3.
                if (((AthkarModel) items.get(position)).isReadTimeComplete()) {
                    ((AthkarModel) items.get(position)).setReadTimeCount(readCount);
                }
                String count = ((AthkarModel) items.get(position)).getReadTimeCount() + "/" + readCount;
                vh.readCountView.setText(count);
                // The listener keeps this holder so it can change the counter text and colour in
                // place, without a rebind.
                vh.readCountView.setOnClickListener(new ReadCountClickListener(this, position, readCount, vh));

                vh.shareButton.setOnClickListener(new ActionClickListener(this, position, 0));


                break;


            case 1:
                String name="";
                SurahViewHolder surahVh=(SurahViewHolder) holder;
                name = ""+((QuranChapter) items.get(position)).getNameArabic();
                surahVh.arabicName.setText(name);
                name=""+((QuranChapter) items.get(position)).getNameTranslation();
                surahVh.translationName.setText(name);
                // The number shown is the row position plus one, not a value read from the
                // chapter.
                name=""+(position+1);
                surahVh.numberText.setText(name);

                // Code 5 reaches the default branch of ActionClickListener, which opens
                // QuranActivity at this position.
                surahVh.itemView.setOnClickListener(new ActionClickListener(this, position, 5));
                break;


            default:
                CityViewHolder cVh = (CityViewHolder) holder;
                cVh.cityName.setText(((CityInfo) items.get(position)).getCity());

                // Code 1 makes a tap store this city and close the LocationActivity host.
                cVh.itemView.setOnClickListener(new ActionClickListener(this, position, 1));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = null;
        switch(mode) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.athkar_single_item, parent, false);

                AthkarViewHolder holder = new AthkarViewHolder(view);
                holder.arabicText = view.findViewById(R.id.an_text_arabic);
                holder.descriptionText = view.findViewById(R.id.athkar_desc);
                holder.englishText = view.findViewById(R.id.an_text_english);
                holder.numberText = view.findViewById(R.id.sonaCount);
                holder.readCountView = view.findViewById(R.id.an_read_time);
                holder.shareButton = view.findViewById(R.id.an_share_icon);
                return holder;


            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quran_single_item, parent, false);

                SurahViewHolder surahHolder = new SurahViewHolder(view);
                surahHolder.arabicName = view.findViewById(R.id.surahName);
                surahHolder.translationName = view.findViewById(R.id.translationName);
                surahHolder.numberText = view.findViewById(R.id.serialNumber);
                return surahHolder;


            default:
                // City rows inflate athkar_category_item and use only its an_city_name view.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.athkar_category_item, parent, false);
                CityViewHolder cityViewHolder = new CityViewHolder(view);
                cityViewHolder.cityName = view.findViewById(R.id.an_city_name);
                return cityViewHolder;
        }
    }

    // athkar rows use their position as view type
    @Override
    public int getItemViewType(int position) {
        switch (mode) {
            case 0:
                // RecyclerView reuses a holder only for rows of the same view type. Each athkar
                // row therefore keeps its own holder, and state set on it, such as the completed
                // colour, never shows up on another row.
                return position;
            default:
                return super.getItemViewType(position);

        }
    }
}
