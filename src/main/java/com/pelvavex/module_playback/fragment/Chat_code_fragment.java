/*
 * Hosts a CustomViewPager that holds a single Chat_histroy_fragment page, with two tab labels,
 * chartText and tvScan, whose selected state follows the current page. onCreateView binds the
 * views with ButterKnife before setupViewPager runs, because setup uses those bound fields. The
 * fragment listens to its own pager, so swipes and chartText clicks both end in the same selected
 * states.
 */
package com.pelvavex.module_playback.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavex.module_playback.R;
import com.pelvavex.module_playback.R2;
import com.pelvavex.module_playback.adapter.LiveReplayPagerAdapter;
import com.pelvavex.module_playback.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class Chat_code_fragment extends Fragment implements ViewPager.OnPageChangeListener {

    @BindView(R2.id.chartText)
    public TextView chartText;
    @BindView(R2.id.tvScan)
    public TextView tvScan;
    @BindView(R2.id.viewpager)
    public CustomViewPager viewpager;

    /**
     * 所有的页面
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Called from onCreateView after binding, so chartText and viewpager are already set.
     */
    private void setupViewPager() {
        chartText.setSelected(true);
        Chat_histroy_fragment allClassFragment = new Chat_histroy_fragment();
        // onCreateView runs again whenever the view is recreated, and clearing first keeps the
        // list at exactly one page instead of adding a duplicate each time.
        fragments.clear();
        fragments.add(allClassFragment);

        viewpager.setScanScroll(true);
        viewpager.setOffscreenPageLimit(1);
        // The child fragment manager makes the page fragments nested under this fragment, so they
        // follow its lifecycle.
        LiveReplayPagerAdapter adapter = new LiveReplayPagerAdapter(getChildFragmentManager(),
                fragments);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.playback_chat_code_fragment, null);
        // Binding must come before setupViewPager, which reads the bound fields.
        ButterKnife.bind(this, view);
        setupViewPager();
        return view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 is the chat page, so chartText is marked selected and tvScan is cleared. Any
        // other index selects tvScan instead.
        if (position == 0) {
            chartText.setSelected(true);
            tvScan.setSelected(false);
        } else {
            tvScan.setSelected(true);
            chartText.setSelected(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The annotation uses R2 ids because ButterKnife needs constant values in a library module,
     * while the runtime check below compares against R ids.
     */
    @OnClick({R2.id.chartText, R2.id.tvScan})
    public void onViewClicked(View view) {
        // Only chartText is handled here: it selects itself and moves the pager to page 0.
        if (view.getId() == R.id.chartText) {
            chartText.setSelected(true);
            tvScan.setSelected(false);
            viewpager.setCurrentItem(0);
        }
    }
}
