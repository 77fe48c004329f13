/*
 * Pager adapter that serves fragments and titles by page position from two parallel lists, which
 * it stores by reference.
 */
package landaria.zjbase;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager适配器
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<BaseLazyFragment> fragments;
    public ArrayList<String> titles;

    public BaseViewPagerAdapter(FragmentManager fragmentManager, ArrayList<String> titles, ArrayList<BaseLazyFragment> fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, or this throws IndexOutOfBoundsException
        // for the extra pages.
        return titles.get(position);
    }

    /**
     * Position doubles as the item id, so each fragment is identified by its index in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}
