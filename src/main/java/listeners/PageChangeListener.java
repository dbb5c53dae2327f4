package listeners;

import androidx.viewpager.widget.ViewPager;

import talderen.quran.tasbih.dua.Activity.AthkarActivity;
import talderen.quran.tasbih.dua.R;

/**
 * <p>Page changes of the athkar pager (mode 16): the header of the shown page is marked
 * (tabMarked), the other keeps colorPrimary. The layout marks page 0's header at opening.</p>
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final int mode;
    public final AthkarActivity activity;

    public PageChangeListener(int mode, AthkarActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // The header whose tap shows the page (AthkarClickListener: morningLayout shows page 0).
        int marked = activity.getResources().getColor(R.color.tabMarked);
        int unmarked = activity.getResources().getColor(R.color.colorPrimary);
        activity.morningLayout.setBackgroundColor(position == 0 ? marked : unmarked);
        activity.eveningLayout.setBackgroundColor(position == 1 ? marked : unmarked);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
