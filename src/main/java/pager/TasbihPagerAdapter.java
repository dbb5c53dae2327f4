/*
 * Feeds a ViewPager with one page per tasbih entry. instantiateItem inflates a page, fills its
 * three text views from the entry at that position, adds the page to the container and returns it
 * as the pager's key. destroyItem removes that same view again. count follows items.size(), so
 * items must be set before the pager asks.
 */
package pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.models.Tasbih;
import talderen.quran.tasbih.dua.R;

/**
 * <p>One page a tasbih entry: its Arabic, English and translation. context and items are set
 * before the adapter is attached.</p>
 */
public final class TasbihPagerAdapter extends PagerAdapter {
    public Context context;
    public List items;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing by identity works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflates without attaching to the root, because the page is added to the container
        // explicitly below.
        View page = LayoutInflater.from(context).inflate(R.layout.tasbih_page, container, false);
        Tasbih tasbih = (Tasbih) items.get(position);
        ((TextView) page.findViewById(R.id.tasbihArabic)).setText(tasbih.getTasbihArabic());
        ((TextView) page.findViewById(R.id.tasbihEnglish)).setText(tasbih.getTasbihEnglish());
        ((TextView) page.findViewById(R.id.tasbihTranslation)).setText(tasbih.getTasbihTranslation());
        // PagerAdapter leaves adding the page to instantiateItem; if this were skipped, the page
        // would never be shown.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object received here is the view returned by instantiateItem, so the cast always
        // holds.
        container.removeView((View) object);
    }
}
