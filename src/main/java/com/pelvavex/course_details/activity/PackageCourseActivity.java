/*
 * Shows the courses of a package as tabs, one page per course. start() stores a CourseDataEntity
 * under the key "couserDetailBean". onCreate reads that entity back and builds one
 * PackageContentFragment per package course. It then attaches the pages to a ViewPager and links
 * that pager to a TabLayout. The back icon closes the screen.
 */
package com.pelvavex.course_details.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.R2;
import com.pelvavex.course_details.adapter.ViewPagerAdapter;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.bean.PackageBean;
import com.pelvavex.course_details.fragment.PackageContentFragment;
import com.pelvavex.course_details.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *  套餐内容
 */
public class PackageCourseActivity extends CourseBaseActivity {

    @BindView(R2.id.tv_head_title)
    public TextView tv_head_title;

    @BindView(R2.id.tab_layout_coursedetail)
    public TabLayout mTabLayout;
    @BindView(R2.id.view_pager_coursedetail)
    public ViewPager mViewPager;
    public ViewPagerAdapter pagerAdapter;

    public CourseDataEntity courseDetail;

    /**
     * Callers must launch through this method so onCreate finds the entity under the same key.
     */
    public static void start(Context context, CourseDataEntity couserDetailBean){
        Intent intent = new Intent();
        intent.setClass(context, PackageCourseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("couserDetailBean", couserDetailBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_details_activity_package_content);
        // Binding must follow setContentView so the annotated views exist when ButterKnife looks
        // them up.
        ButterKnife.bind(this);
        // 标题设置
        tv_head_title.setText("套餐详情");
        // The cast and key match what start() put into the bundle.
        courseDetail = (CourseDataEntity) getIntent().getExtras().getSerializable("couserDetailBean");

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        List<String> titleList = new ArrayList<>();
        // Any exception while building the pages, for example a null course list or a null
        // package_course_id, is caught. A toast then asks the user to reopen the screen, and the
        // pager is left without an adapter.
        try {
            for(int i=0; i<courseDetail.getCourses_in_package().size();i++){
                // The first argument is null; only the package course id, turned into a string,
                // tells each page which course to show.
                fragmentList.add(PackageContentFragment.newInstance(null, courseDetail.getCourses_in_package().get(i).getPackage_course_id().toString()));
                // i counts from zero, so three courses give the tabs 套餐1, 套餐2 and 套餐3.
                titleList.add("套餐" + (i+1));
            }

            // The titles are copied into an array because setFragments takes a String array; its
            // order matches fragmentList.
            String titles[] = new String[titleList.size()];//存放标题
            for (int i = 0; i < titleList.size(); i++) {
                titles[i] = titleList.get(i);
            }

            pagerAdapter.setFragments(fragmentList, titles);
            mViewPager.setAdapter(pagerAdapter);//给ViewPager设置适配器
            // The tabs are created from the pager's adapter, so this call comes after setAdapter.
            mTabLayout.setupWithViewPager(mViewPager);//将TabLayout和ViewPager关联起来
        }catch (Exception e){
            e.printStackTrace();
            ToastHelper.getInstance().showToast("数据异常，请重新进入当前页面");
        }

    }

    @OnClick(R2.id.iv_head_back)
    public void onViewClicked() {
        finish();
    }
}
