/*
 * Shows a two-page mock-exam screen: a pager holding a MockFragment and an OtherMockFragment,
 * titled from a string array and driven by a sliding tab bar. initListener uses mockFragment
 * created in initData, so initData must run first. Half a second after setup, a one-time guide
 * popup points at the second tab, gated by a stored flag. Moving to the second page, through the
 * tab or through the first page's callback, reports a click event. The scan icon opens the camera
 * scanner after a network check and a camera permission request.
 */
package com.dalrotia.tikulib.view.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.CommonStatusPagerAdapter;
import com.dalrotia.tikulib.base.BaseImmersionBarFragment;
import com.dalrotia.tikulib.utils.NetUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.activity.CaptureActivity;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.dalrotia.tikulib.view.widget.OtherMockFirstPopup;
import com.ui.libui.tablayout.SlidingTabLayout;
import com.ui.libui.tablayout.listener.OnTabSelectListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.PermissionDialogHelper;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;

/**
 * 模考大赛
 */
public class MainMockFragment extends BaseImmersionBarFragment {

    @BindView(R2.id.iv_back)
    public ImageView iv_back;
    @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.vp_pager)
    public NoScrollViewPager vpPager;
    @BindView(R2.id.iv_scan)
    public ImageView ivScan;

    /**
     * Both child pages are created in initData and reused later by initListener and refreshData.
     */
    public MockFragment mockFragment;
    public OtherMockFragment otherMockFragment;
    /**
     * Holds the guide timer's subscription so onDestroy can cancel it if it has not fired yet.
     */
    public Disposable disposable;
    /**
     * True when the fragment has an activity of its own: the back arrow shows and the tabs are
     * centred. False hides the arrow and aligns the tabs to the start.
     */
    public boolean loadInActivity;

    public MainMockFragment(boolean loadInActivity) {
        this.loadInActivity = loadInActivity;
    }

    /**
     * The no-argument constructor leaves loadInActivity false, which gives the embedded layout.
     */
    public MainMockFragment() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_mock;
    }

    @Override
    public void initData() {
        // Page order fixes the indices: 0 is MockFragment and 1 is OtherMockFragment. The tab-1
        // checks, setCurrentItem(1) and the guide anchor all depend on this order.
        ArrayList<Fragment> fragments = new ArrayList<>();
        mockFragment = new MockFragment();
        otherMockFragment = new OtherMockFragment();
        fragments.add(mockFragment);
        fragments.add(otherMockFragment);
        // Titles come from R.array.mock in array order and are passed alongside the fragments in
        // the same order.
        String[] titles = getResources().getStringArray(R.array.mock);
        List<String> list = new ArrayList<>(Arrays.asList(titles));
        vpPager.setAdapter(new CommonStatusPagerAdapter(getChildFragmentManager(),
                fragments, list));
        tabLayout.setViewPager(vpPager);
        // The timer emits one value after 500 ms and then completes. The guide work is in
        // onComplete, which runs on the main thread.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        //引导
                        if (Sputils.getBoolean("other_mock_show", true)) {
                            Sputils.saveBoolean("other_mock_show", false);
                            OtherMockFirstPopup otherMockFirstPopup =
                                    new OtherMockFirstPopup(getContext());
                            // Anchors the popup to the title view of tab 1, the other-mocks tab.
                            otherMockFirstPopup.showNotesGuideFirst(tabLayout.getTitleView(1));
                        }
                    }
                });

    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void initListener() {
        // When the first page asks to switch, the pager jumps to page 1 and the same event is
        // reported as for tapping that tab.
        mockFragment.setSwitchOtherListener(new MockFragment.SwitchOtherFragmentListener() {
            @Override
            public void onSwitchFragment() {
                vpPager.setCurrentItem(1);
                //切换到其他模考的点击
                clickEvent(getString(R.string.all_to_other_mock));
            }
        });

        //事件上报 切换到其他模考的点击
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only selecting the second tab is reported. Reselecting a tab does nothing.
                if(position == 1){
                    //切换到其他模考的点击
                    clickEvent(getString(R.string.all_to_other_mock));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a data connection, only a toast appears and no permission is requested.
                if (NetUtils.hasDataConnection(UIUtils.getContext())) {
                    toScanPage();

                } else {
                    ToastUtils.showToast(getString(R.string.check_net_work));
                }
            }
        });

    }

    @Override
    public void refreshData() {
        // Resets to the first page before refreshing both child pages.
        vpPager.setCurrentItem(0);
        mockFragment.refreshData();
        otherMockFragment.refreshData();
    }

    private void toScanPage() {
        // Requests CAMERA at runtime and opens CaptureActivity once it is granted. On denial, the
        // settings dialog appears only when hasAlwaysDeniedPermission reports the denied list. Its
        // message holds the permission names joined with no separator.
        PermissionHelper.with(mContext)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .rationale(new PermissionRationale())
                .onGranted(list -> toNextActivity(mContext, CaptureActivity.class))
                .onDenied(list -> {
                    if (PermissionHelper.hasAlwaysDeniedPermission(mContext, list)) {
                        List<String> permissionName = PermissionNames.toNames(mContext, list);
                        String message = mContext.getString(R.string.message_permission_rationale, TextUtils.join("", permissionName));
                        PermissionDialogHelper.getInstance().showSettingDialog(message, getActivity());
                    }
                }).start();
    }

    @Override
    public void initImmersionBar() {
        mImmersionBar.keyboardEnable(true)
                .fitsSystemWindows(true)
                .navigationBarWithKitkatEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.cf5f5f5)
                .init();
    }

    @Override
    public void initView() {

        // Both branches add a rule to the tab bar's existing RelativeLayout params, so the tab bar
        // must sit in a RelativeLayout or the cast fails.
        if (loadInActivity) {
            iv_back.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tabLayout.setLayoutParams(layoutParams);
        } else {
            iv_back.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            tabLayout.setLayoutParams(layoutParams);
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity. The arrow is visible only when loadInActivity is
                // true.
                _mActivity.finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the guide timer if the fragment is destroyed within the 500 ms, so onComplete
        // does not touch views that are gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }
}
