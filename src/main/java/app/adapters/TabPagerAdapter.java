/*
 * Feeds a ViewPager with fragments and tab titles kept in two parallel lists. addFragment appends
 * to both lists together, so index i in each belongs to the same page. The page count is the
 * fragment count, and getItem returns the stored instance instead of creating a new one.
 * addFragment does not notify the pager, so pages are meant to be added before the adapter is
 * attached.
 */
package app.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();


    public TabPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);

    }

    /**
     * A null title is stored as is, so titles keeps one entry per fragment.
     */
    public void addFragment(Fragment fragment, String title) {

        fragments.add(fragment);
        titles.add(title);

    }
}
