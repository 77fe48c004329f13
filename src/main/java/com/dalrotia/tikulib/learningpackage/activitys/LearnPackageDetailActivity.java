/*
 * Shows one learning package as a ViewPager holding a catalog page and, when the package has an
 * introduction, an introduction page. initData reads the launch extras, builds matching fragment
 * and title lists, and attaches the tab strip to the pager; with no extras the screen closes. The
 * download button gives the catalog's component list and the package name to the CourseSkipUtils
 * singleton before opening the download screen. When skip_from_type is absent or 0, a guide dialog
 * appears only while a stored preference flag is still true.
 */
package com.dalrotia.tikulib.learningpackage.activitys;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.adapters.LearnPackageDetailAdapter;
import com.dalrotia.tikulib.learningpackage.base.NwnBaseActivity;
import com.dalrotia.tikulib.learningpackage.fragments.LearnPackageDetailIntroduceFragment;
import com.dalrotia.tikulib.learningpackage.fragments.PackageCatalogFragment;
import com.dalrotia.tikulib.learningpackage.nwninterface.NwnCustomDialogInterface;
import com.dalrotia.tikulib.utils.youke.CourseSkipUtils;
import com.ui.libui.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceStore;
import unnamed.AppConfig;

/**
 * 学习包详情
 */
public class LearnPackageDetailActivity extends NwnBaseActivity {
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView tvTitle;
    public TextView tvDownload;
    public ImageView ivBack;

    /**
     * 目录
     */
    public PackageCatalogFragment learnPackageDetailCatalogFragment;
    public LearnPackageDetailAdapter learnPackageDetailAdapter;
    /**
     * 业务来源：0，领课
     */
    public int fromType;
    /**
     * 学习包id
     */
    public int learnPackageId;
    /**
     * 学习包名称
     */
    public String packageName;

    @Override
    public int getLayout() {
        return R.layout.nwn_learn_activity_learnpackage_detail;
    }

    @Override
    public void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDownload = (TextView) findViewById(R.id.tv_download);
        tvDownload.setVisibility(View.VISIBLE);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        // The tab indicator takes the skin's main color, which AppConfig supplies as a color
        // resource id.
        tabLayout.setIndicatorColor(getResources().getColor(AppConfig.getSkinMainColor()));
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(v -> onBackPressedSupport());
        tvDownload.setOnClickListener((View v) -> {
            toDownloadPage();
        });
    }

    /**
     * 跳转下载页面
     */
    public void toDownloadPage() {
        // Nothing happens while the catalog has no component list. The singleton's list is created
        // or cleared, then the field is replaced by whatever getComponentList returns, and the
        // package name becomes the download screen's title.
        if (learnPackageDetailCatalogFragment.getComponentList() != null) {
            if (CourseSkipUtils.getInstance().componentList == null) {
                CourseSkipUtils.getInstance().componentList = new ArrayList<>();
            } else {
                CourseSkipUtils.getInstance().componentList.clear();
            }
            CourseSkipUtils.getInstance().componentList = learnPackageDetailCatalogFragment.getComponentList();
            CourseSkipUtils.getInstance().componentListTitle = packageName;
            toNextActivity(mActivity, LearnPackageDownloadActivity.class);
        }
    }

    @Override
    public void initData() {
        // package_id falls back to -1 and learn_package_has_detail to true. When launched from the
        // package list, courseId and order_id are not in the intent, so both are null here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            learnPackageId = getIntent().getIntExtra("package_id", -1);
            fromType = getIntent().getIntExtra("skip_from_type", 0);
            packageName = getIntent().getStringExtra("learn_package_name");
            if (!TextUtils.isEmpty(packageName)) {
                tvTitle.setText(packageName);
            }
            boolean hasDetail = bundle.getBoolean("learn_package_has_detail", true);
            List<String> titles = new ArrayList<>();
            List<Fragment> fragments = new ArrayList<>();
            String courseId = getIntent().getStringExtra("courseId");
            /**
             * 目录
             */
            learnPackageDetailCatalogFragment = PackageCatalogFragment.getInstance(0, getIntent().getStringExtra("order_id"), courseId, learnPackageId);
            fragments.add(learnPackageDetailCatalogFragment);
            titles.add(mActivity.getString(R.string.nwn_learn_package_detail_catalog));

            // titles and fragments grow together so that index i of each names the same page. A
            // package without an intro gets one page, so the tab strip is hidden because there is
            // nothing to switch between.
            if (hasDetail) {
                LearnPackageDetailIntroduceFragment learnPackageDetailIntroduceFragment = new LearnPackageDetailIntroduceFragment();
                Bundle args = new Bundle();
                args.putInt("package_id", learnPackageId);
                learnPackageDetailIntroduceFragment.setArguments(args);
                fragments.add(learnPackageDetailIntroduceFragment);
                titles.add(mActivity.getString(R.string.nwn_learn_package_detail_introduce));
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
            }

            learnPackageDetailAdapter = new LearnPackageDetailAdapter(getSupportFragmentManager(), fragments, titles);
            viewPager.setAdapter(learnPackageDetailAdapter);
            tabLayout.setViewPager(viewPager);
            if (fromType == 0) {
                showCustomDialog();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    /**
     * 辅导弹窗
     */
    private void showCustomDialog() {
        // The flag defaults to true, so the guide appears on the first entry, and it is written
        // false right afterwards so later entries skip it. Both button callbacks are empty, so the
        // dialog only informs. It is then limited to its OK button with a custom message color.
        if (PreferenceStore.getBoolean("learn_package_detail", true)) {
            showCustomDialog(mActivity.getString(R.string.nwn_get_success)
                    , mActivity.getString(R.string.nwn_get_success_content)
                    , mActivity.getString(R.string.nwn_me_guide_know)
                    , mActivity.getString(R.string.nwn_me_guide_know), new NwnCustomDialogInterface() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {

                        }
                    });
            customDialog.showOkButtonOnly();
            customDialog.setMessageColorRes(R.color.nwn_c2a2e3d);
            PreferenceStore.putBoolean("learn_package_detail", false);
        }
    }

}
