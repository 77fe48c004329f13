package com.dalrotia.onlinesdk.dynamic.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.dynamic.adapter.DynamicPagerAdapter;
import com.dalrotia.onlinesdk.dynamic.bean.DynamicTabBean;
import com.dalrotia.tikulib.learningpackage.activitys.NwnCaptureActivity;

import common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.BadgeView;
import ui.tablayout.TabLayout;

import unnamed.BasePresenter3;
import unnamed.CountEvent;
import unnamed.DynamicDataManager;
import unnamed.DynamicPresenter2;
import unnamed.DynamicTabListener;
import unnamed.ListUtils4;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.PermissionRationaleDialog2;
import unnamed.UserSession;

public class NewDynamicFragment extends BaseFragment implements DynamicTabListener, ClassManagerFragment.ClassManagerRefreshListener,
        CourseNoticeFragment.CourseNoticeListener, PreparationMaterialsFragment.PreparationMaterialListener,
        DynamicFragment.OnDynamicListener, DynamicDataManager.DynamicRefreshListener {

    public TextView backText;
    public BadgeView studyBadge;
    public RelativeLayout titleLayout;

    public int selectedTab;
    public boolean hideTitle;
    public ImageView scanView;
    public ImageView unreadMessageView;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public List<DynamicTabBean.ModuleBean> modules = new ArrayList<>();
    public DynamicPresenter2 presenter = new DynamicPresenter2(this);
    public DynamicPagerAdapter pagerAdapter;
    public List<SupportFragment> fragments = new ArrayList<>();

    public NewDynamicFragment() {
        this.hideTitle = false;
    }

    public NewDynamicFragment(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        Log.d("NewDynamicFragment", "onDestroy");
        super.onDestroy();
        if (DynamicDataManager.getInstance() != null) {
            DynamicDataManager.getInstance().setRefreshListener(null);
        }
        // Unregistered on destroy to pair with the registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Tabs are requested again on every visit, which keeps the red dots current.
        presenter.requestTabs(UserSession.getToken());
    }

    /**
     * Runs on the main thread because it updates the badge view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMessage(CountEvent countEvent) {
        int count = countEvent.getCount();
        // Counts above 99 show "99+". Example: 150 shows "99+", while 42 shows "42".
        if(count > 99) {
            studyBadge.setBadgeText("99+");
        } else if (count > 0) {
            studyBadge.setBadgeText("" + count);
        } else {//小于等于0的时候消除红点
            studyBadge.setBadgeText((String) null);
        }
    }

    @Override
    public List<BasePresenter3> getPresenters() {
        items.add(presenter);
        return items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_dynamic;
    }

    @Override
    public void initView4(View contentView, ViewGroup container) {

        if (DynamicDataManager.getInstance() != null) {
            DynamicDataManager.getInstance().setRefreshListener(this);
        }

        backText = (TextView) contentView.findViewById(R.id.tv_back);
        studyBadge = (BadgeView) contentView.findViewById(R.id.bv_icon_main_study);
        titleLayout = (RelativeLayout) contentView.findViewById(R.id.rl_title);

        // hideTitle comes from the constructor and lets a host that has its own title bar hide
        // this one.
        if (hideTitle) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
        }

        unreadMessageView = (ImageView) contentView.findViewById(R.id.v_un_read_message);
        scanView = (ImageView) contentView.findViewById(R.id.iv_scan_view);
        tabLayout = (TabLayout)contentView. findViewById(R.id.tl_dynamic);
        viewPager = (ViewPager) contentView.findViewById(R.id.vp_dynamic);

        if (DynamicDataManager.getInstance().hasUnreadMessage()) {
            unreadMessageView.setVisibility(View.VISIBLE);
        } else {
            unreadMessageView.setVisibility(View.GONE);
        }

        modules = buildDefaultModules();

        PreparationMaterialsFragment preparationMaterialsFragment = new PreparationMaterialsFragment();

        DynamicFragment dynamicFragment = new DynamicFragment();

        ClassManagerFragment classManagerFragment = new ClassManagerFragment();

        CourseNoticeFragment courseNoticeFragment = new CourseNoticeFragment();

        // This order must match buildDefaultModules, because tab titles come from the modules
        // while pages come from this list.
        fragments.clear();
        fragments.add(courseNoticeFragment);
        fragments.add(preparationMaterialsFragment);
        fragments.add(dynamicFragment);
        fragments.add(classManagerFragment);

        preparationMaterialsFragment.setOnPreparationMaterialListener(this);
        dynamicFragment.setOnDynamicListener(this);
        classManagerFragment.setOnClassManagerRefreshListener(this);
        courseNoticeFragment.setOnCourseNoticeListener(this);
        // All four pages are kept alive, so their listeners stay attached when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());

        pagerAdapter = new DynamicPagerAdapter(getChildFragmentManager(), fragments, modules);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabMode(1);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Remembered so that later rebuilds of the tabs and a recreated view reopen the
                // same tab.
                selectedTab = tab.getPosition();
                View tabView = tab.getCustomView();
                if (tabView == null) {
                    return;
                }
                TextView textView = tabView.findViewById(R.id.tv_tab_name);
                ImageView imageView = tabView.findViewById(R.id.iv_red_point);
                // Choosing a tab enlarges its label and hides its red point; the other callback
                // shrinks the label back to 14.
                textView.setTextSize(16f);
                imageView.setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_name);
                textView.setTextSize(14f);
            }
        });

        // selectedTab lives on the fragment rather than on the view, so the last chosen page is
        // restored when the view is recreated.
        viewPager.setCurrentItem(selectedTab);
        viewPager.setSelected(true);
        tabLayout.setSelected(true);

        unreadMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicDataManager.getInstance().openMessages(getFragmentContext(NewDynamicFragment.this));
            }
        });

        scanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan(NewDynamicFragment.this);
            }
        });

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Called on every tab response and on every API error, so an existing tab set may already be
     * present when new tabs are added.
     */
    private void populateTabs(List<DynamicTabBean.ModuleBean> module) {

        if (tabLayout.getTabCount() != 0) {
            tabLayout.removeAllTabs();
        }

        for (int i = 0; i < module.size(); i++) {
            //自定义tab的View
            View tabView = LayoutInflater.from(context).inflate(R.layout.layout_dynamic_custom_tab,null,false);
            TextView tv = tabView.findViewById(R.id.tv_tab_name);
            ImageView iv = tabView.findViewById(R.id.iv_red_point);

            // Only the tab stored in selectedTab starts with the enlarged 16 text size; all others
            // keep the layout default.
            if (selectedTab == i) {
                tv.setTextSize(16f);
            }

            if (module.get(i).getRed_dot() == 1) {
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }

            // Tab 的名字
            tv.setText(module.get(i).getName());

            //设置自定义tab的布局
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(tabView);

            if (selectedTab == i) {
                tabLayout.addTab(tab, true);
            } else {
                tabLayout.addTab(tab, false);
            }
        }
    }

    /**
     * Builds the four fixed tabs with module ids 1 to 4 in tab order; the default branch is never
     * reached for i from 0 to 3.
     */
    private List<DynamicTabBean.ModuleBean> buildDefaultModules() {
        List<DynamicTabBean.ModuleBean> modules = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            DynamicTabBean.ModuleBean moduleBean = new DynamicTabBean.ModuleBean();
            switch (i) {
                case 0:
                    moduleBean.setName("课程通知");
                    moduleBean.setModule_id(1);
                    modules.add(moduleBean);
                    break;
                case 1:
                    moduleBean.setName("备考资料");
                    moduleBean.setModule_id(2);
                    modules.add(moduleBean);
                    break;
                case 2:
                    moduleBean.setName("学习任务");
                    moduleBean.setModule_id(3);
                    modules.add(moduleBean);
                    break;
                case 3:
                    moduleBean.setName("班级管理");
                    moduleBean.setModule_id(4);
                    modules.add(moduleBean);
                    break;
                default:
                    break;
            }
        }
        return modules;
    }

    @Override
    public void showTab(DynamicTabBean dynamicTabBean) {
        // Red dots are copied by position, only up to the shorter of the two lists; names and
        // module ids always stay the local defaults. Example: 3 server modules against 4 defaults
        // update tabs 0 to 2, and tab 3 keeps its previous flag.
        List<DynamicTabBean.ModuleBean> module = dynamicTabBean.getModule();
        if (!ListUtils4.isEmpty(module)) {
            if (modules.size() >= module.size()) {
                for (int i = 0; i < module.size(); i++) {
                    modules.get(i).setRed_dot(module.get(i).getRed_dot());
                }
            } else {
                for (int i = 0; i < modules.size(); i++) {
                    modules.get(i).setRed_dot(module.get(i).getRed_dot());
                }
            }
            populateTabs(modules);
        } else {
            populateTabs(modules);
        }
    }

    @Override
    public void clearTabRedDot(int moduleId) {
        // Module ids 1 to 4 map to tab positions 0 to 3, which holds only while the default
        // modules and the fragment list keep the same order. Example: moduleId 3 clears the red
        // point on tab 2.
        int index = moduleId - 1;
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.setCustomView(tab.getCustomView());
            View tabView = tab.getCustomView();
            ImageView ivRedPoint = (ImageView) tabView.findViewById(R.id.iv_red_point);
            ivRedPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
        populateTabs(modules);
    }

    @Override
    public void setUnreadMessageVisible(boolean isVisible) {
        if (isVisible) {
            unreadMessageView.setVisibility(View.VISIBLE);
        } else {
            unreadMessageView.setVisibility(View.GONE);
        }
    }

    public static void startScan(NewDynamicFragment target){
        target.openScanner();
    }

    /**
     * These three helpers all return the same fragment context.
     */
    public static Context getIntentContext(NewDynamicFragment target){
        return target.context;
    }

    public static Context getHostContext(NewDynamicFragment target){
        return target.context;
    }

    public static Context getFragmentContext(NewDynamicFragment target){
        return target.context;
    }

    /**
     * Returns the value it stores, so the caller can use it directly.
     */
    public static int setSelectedTab(NewDynamicFragment target, int i){
        target.selectedTab = i;
        return i;
    }

    /**
     * The camera permission is needed before the capture screen can open; a rationale dialog is
     * shown when the system asks for one.
     */
    private void openScanner() {
        PermissionHelper.with(context)
                .runtime()
                .permission("android.permission.CAMERA")
                .rationale(new PermissionRationaleDialog2())
                .onGranted(new PermissionCallback<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> data) {
                        // Permissions are checked again inside the grant callback before the
                        // activity starts.
                        if (PermissionHelper.hasPermissions(getHostContext(NewDynamicFragment.this), data)) {
                            Intent intent = new Intent(getIntentContext(NewDynamicFragment.this), NwnCaptureActivity.class);
                            // NEW_TASK lets the start succeed even when the context is not an
                            // activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                }).start();
    }

}
