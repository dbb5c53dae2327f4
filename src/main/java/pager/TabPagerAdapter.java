/*
 * Supplies a ViewPager with fragments and tab titles kept in two lists that callers fill in step.
 * Position n takes the n-th fragment and the n-th title. The page count comes only from the
 * fragment list.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * <p>Pages of fragments with their titles; fragments and titles are parallel lists.</p>
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If the title list is shorter than the fragment list, this throws
        // IndexOutOfBoundsException for the missing positions.
        return (CharSequence) titles.get(position);
    }
}
