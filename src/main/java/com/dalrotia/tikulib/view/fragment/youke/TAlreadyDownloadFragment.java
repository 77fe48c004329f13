/*
 * Builds the downloaded-content screen: a pager of five item fragments, each created with a
 * different number, with tab titles from a string array and an indicator bound to the pager. It
 * loads no data and sets no listeners of its own.
 */
package com.dalrotia.tikulib.view.fragment.youke;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.CommonFragmentPagerAdapter;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.ui.libui.pageindicator.mine.DalrotiaMagicIndicator;

import java.util.ArrayList;
import java.util.List;

public class TAlreadyDownloadFragment extends BaseFragment {
  @BindView(R2.id.tab_layout) public DalrotiaMagicIndicator tabLayout;
  @BindView(R2.id.view_pager) public NoScrollViewPager viewPager;

  @Override
  public int getLayout() {
    return R.layout.fragment_already_download;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    List<Fragment> fragments = new ArrayList<>();
    // Titles match the fragments by index, so the array's order must follow the order of the
    // newInstance calls below.
    String[] strings = UIUtils.getStringArray(R.array.downloadDone);
    // Each number is passed as-is to the item fragment, and the order of these calls sets the tab
    // order.
    fragments.add(TAlreadyDownloadItemFragment.newInstance(0));
    fragments.add(TAlreadyDownloadItemFragment.newInstance(3));
    fragments.add(TAlreadyDownloadItemFragment.newInstance(2));
    fragments.add(TAlreadyDownloadItemFragment.newInstance(4));
    fragments.add(TAlreadyDownloadItemFragment.newInstance(11));
    viewPager.setAdapter(new CommonFragmentPagerAdapter(getChildFragmentManager(), fragments, strings));
    // The indicator is bound only after the pager has its adapter.
    tabLayout.bindViewPager(viewPager);
  }

  @Override
  public void initListener() {

  }
}
