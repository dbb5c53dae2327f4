/*
 * Builds display-only rows for one of two lists chosen by the constructor's type, each with its
 * own layout and view holder. No taps are handled. Prayer times go through TimeFormatter before
 * display, while names are shown as stored.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.models.PrayerTime;
import app.models.AllahName;
import app.util.TimeFormatter;
import talderen.quran.tasbih.dua.R;

/**
 * Lists the names of Allah when type is 0 and prayer times for any other type. Items must be
 * AllahName objects in type 0 and PrayerTime objects otherwise, or the casts in onBindViewHolder fail.
 */
public final class ItemAdapter extends RecyclerView.Adapter {

    /**
     * Fixed at construction. The methods branch on 0 and treat every other value alike.
     */
    public final int type;
    /**
     * Not set by the constructor. It must be assigned before the adapter is attached, because
     * getItemCount reads it.
     */
    public List items;

    public ItemAdapter(int type)
    {
        this.type=type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch(this.type)
        {
            case 0:
                // Name rows use learn_item, reading its nameEnglish and nameArabic views.
                View nameLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.learn_item, parent, false);

                NameViewHolder nameHolder = new NameViewHolder(nameLayout);
                nameHolder.englishName = nameLayout.findViewById(R.id.nameEnglish);
                nameHolder.arabicName = nameLayout.findViewById(R.id.nameArabic);

                return nameHolder;


            default:
                View prayerLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.prayer_single_item, parent, false);

                PrayerViewHolder prayerTimeHolder = new PrayerViewHolder(prayerLayout);
                prayerTimeHolder.prayerName = prayerLayout.findViewById(R.id.prayerName);
                prayerTimeHolder.prayerTime = prayerLayout.findViewById(R.id.prayerTime);

                return prayerTimeHolder;
        }
    }

    @Override
    public int getItemCount()
    {
        switch(this.type)
        {
            case 0:
                return items.size();


            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos)
    {
        switch(this.type)
        {
            case 0:
                NameViewHolder vh = (NameViewHolder) holder;
                vh.arabicName.setText(((AllahName) items.get(pos)).getArabicName());
                String englishName = ((AllahName) items.get(pos)).getEnglishName();
                vh.englishName.setText(englishName);
                break;


            default:
                PrayerViewHolder prayVh = (PrayerViewHolder) holder;
                prayVh.prayerName.setText(((PrayerTime) items.get(pos)).getPrayerName());
                // The raw value from getPrayerTime is shown only after TimeFormatter converts it,
                // so its on-screen form depends on that helper.
                String prayerTime = TimeFormatter.format(((PrayerTime) items.get(pos)).getPrayerTime());
                prayVh.prayerTime.setText(prayerTime);
                break;
        }
    }

}
