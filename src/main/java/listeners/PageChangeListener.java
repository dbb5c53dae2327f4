package listeners;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import talderen.quran.tasbih.dua.Activity.AthkarActivity;

/**
 * <p>Page changes of the athkar pager (mode 16): the header of the shown page is marked.</p>
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public static final int MARKED = Color.LTGRAY;

    public final int mode;
    public final AthkarActivity activity;

    public PageChangeListener(int mode, AthkarActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // The header whose tap shows the page (AthkarClickListener: eveningLayout shows page 0).
        activity.eveningLayout.setBackgroundColor(position == 0 ? MARKED : Color.TRANSPARENT);
        activity.morningLayout.setBackgroundColor(position == 1 ? MARKED : Color.TRANSPARENT);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
