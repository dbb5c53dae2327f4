/*
 * Binds either dua categories (mode 0) or dua groups (mode 1) to rows, each mode with its own
 * layout and view holder. The mode is fixed by which constructor runs and every method branches on
 * it, so items must be DuaCategory objects in mode 0 and DuaGroup objects in mode 1. A row tap
 * creates an ActionClickListener with code 3 or 4, which passes the position back to the listener
 * field.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listener.ItemClickCallback;
import app.models.DuaCategory;
import app.models.DuaGroup;
import talderen.quran.tasbih.dua.R;

public final class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Set to 0 by the list-and-listener constructor and 1 by the no-argument one.
     * onCreateViewHolder and onBindViewHolder treat any value other than 0 like 1.
     */
    public final int mode;
    public List items;
    public ItemClickCallback listener;

    public CategoryAdapter(List catList, ItemClickCallback listener)
    {
        mode=0;
        items=catList;
        this.listener=listener;
    }

    /**
     * Assigns neither items nor listener. Both must be set before the list is shown, because
     * getItemCount reads items and row taps call listener.
     */
    public CategoryAdapter()
    {
        mode=1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view;
        switch(mode) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dua_category_single_item, parent, false);
                CategoryViewHolder vh = new CategoryViewHolder(view);
                vh.categoryEnglish = view.findViewById(R.id.categoryEnglish);
                vh.categoryArabic = view.findViewById(R.id.categoryArabic);
                vh.categoryCount = view.findViewById(R.id.categoryCount);
                return vh;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dua_count_single_item, parent, false);
                DuaCountViewHolder duaCountViewHolder = new DuaCountViewHolder(view);
                duaCountViewHolder.duaEnglish = view.findViewById(R.id.duaGroupNameEnglish);
                duaCountViewHolder.duaArabic = view.findViewById(R.id.duaGroupNameArabic);
                duaCountViewHolder.duaCount = view.findViewById(R.id.duaGroupCount);
                return duaCountViewHolder;
        }
    }

    @Override
    public int getItemCount()
    {
        switch(mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        switch(mode) {
            case 0:
                CategoryViewHolder cVh = (CategoryViewHolder) holder;
                cVh.categoryEnglish.setText(((DuaCategory) this.items.get(position)).getCategoryNameEng());
                String arabicName = ((DuaCategory) this.items.get(position)).getCategoryNameArb();
                cVh.categoryArabic.setText(arabicName);
                // The count comes from the model as a string and is shown unchanged.
                String categoryCount = ((DuaCategory) this.items.get(position)).getCategoryCount();
                cVh.categoryCount.setText(categoryCount);
                // A fresh listener is made on every bind, so the position it captures is the one
                // this row was last bound at.
                cVh.itemView.setOnClickListener(new ActionClickListener(this, position, 3));
                break;


            default:
                DuaCountViewHolder vh = (DuaCountViewHolder) holder;
                vh.duaEnglish.setText(((DuaGroup) this.items.get(position)).getDuaNameEng());
                String arabic = ((DuaGroup) this.items.get(position)).getDuaNameArb();
                vh.duaArabic.setText(arabic);
                String count = ((DuaGroup) this.items.get(position)).getDuaCount();
                vh.duaCount.setText(count);
                vh.itemView.setOnClickListener(new ActionClickListener(this, position, 4));
                break;
        }
    }
}
