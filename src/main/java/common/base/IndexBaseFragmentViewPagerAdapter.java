/*
 * Subclass of BaseViewPagerAdapter that only forwards its constructor arguments and adds no
 * behavior of its own.
 */
package common.base;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

public class IndexBaseFragmentViewPagerAdapter extends BaseViewPagerAdapter {
    public IndexBaseFragmentViewPagerAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<SupportFragment> fragments) {
        super(fm, titles, fragments);
    }

}
