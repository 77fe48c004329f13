/*
 * Pager adapter backed by parallel lists of fragments and titles, held by reference, so both lists
 * must have an entry for each page index. Returning POSITION_NONE from getItemPosition makes every
 * page count as changed, so notifyDataSetChanged destroys and rebuilds all pages from the current
 * lists.
 */
package common.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseViewPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<SupportFragment> fragments;
    public ArrayList<String> titles;

    public BaseViewPagerAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<SupportFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from fragments only; a shorter titles list makes getPageTitle throw
        // IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

}
