/*
 * Shows the same correction summary and paged lists as MyCorrectDialogFragment, but as a
 * CorrectSheetDialog that finds its views by id and hosts its pages in the child fragment manager
 * of a fragment passed in. The constructor joins the item's id lists once. onCreateContentView
 * inflates the layout and finds the views, and onCreateInvoked then runs initData, which builds
 * the pages and fills in the text. Because initData uses those views, the content view must be
 * created first. The header labels use sort-by-type and sort-by-time strings.
 */
package com.dalrotia.tikulib.view.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.CommonFragmentAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.correction.MyBuyCorrectResponseBean;
import com.dalrotia.tikulib.beans.correction.MyCorrectMockListResponseBean;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.view.fragment.MyCorrectMockFragment;
import com.dalrotia.tikulib.view.fragment.MyCorrectPaperFragment;
import com.dalrotia.view.widget.CorrectSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class MyCorrectionMockListDialog extends CorrectSheetDialog {
    /**
     * The pages live in this fragment's child fragment manager, so it must be non-null and
     * attached when initData runs; an unattached fragment makes getChildFragmentManager throw.
     */
    public Fragment fragment;
    public int currentPage = 1;//列表页数

    public List<MyCorrectMockListResponseBean.ListBean> myCorrectItemBeans = new ArrayList<>();
    public BaseActivity mContext;
    public MyBuyCorrectResponseBean.ListBean listBean;

    public TextView tv_total;//已购批改次数

    public TextView tv_remaining;//剩余批改次数

    public TextView tv_mock_list_title;//批改类型及试卷标题

    public HeadSwitchTitle headSwitchTitle;

    public ViewPager vp_mypager;

    public ArrayList<Fragment> listFragment;
    public String mockIds, examIds, paperIds;

    public MyCorrectMockFragment myCorrectMockFragment;
    public MyCorrectPaperFragment myCorrectPaperFragment;

    public MyCorrectionMockListDialog(BaseActivity baseActivity, Fragment fragment, MyBuyCorrectResponseBean.ListBean listBean) {
        super(baseActivity, R.style.correct_buy_list_dialog);
        this.mContext = baseActivity;
        this.listBean = listBean;
        this.fragment = fragment;
        // listBean must be non-null; its three id lists are joined with "," here and later passed
        // to both pages.
        List<String> mockList = listBean.getMock_ids();
        List<String> examList = listBean.getExam_ids();
        mockIds = ListUtils.listToString(mockList, ",");
        examIds = ListUtils.listToString(examList, ",");
        List<String> paperList = listBean.getPaper_ids();
        paperIds = ListUtils.listToString(paperList, ",");
    }

    private View buildViews() {
        // Inflated with a null root, so the layout's root LayoutParams are not applied.
        View view = LayoutInflater.from(getContext()).inflate(getContentViewLayoutId(), null, false);
        // findViewById returns null for an id missing from the layout, and initData and showData
        // would then fail on first use.
        headSwitchTitle = view.findViewById(R.id.head_mypaper_swithtitle);
        vp_mypager = view.findViewById(R.id.vp_mypager);
        tv_total = view.findViewById(R.id.tv_total);
        tv_remaining = view.findViewById(R.id.tv_remaining);
        tv_mock_list_title = view.findViewById(R.id.tv_mock_list_title);
        return view;
    }


    private void initData() {
        listFragment = new ArrayList<>();

        headSwitchTitle.setGreen_left_text(R.string.mypaper_sort_by_type);
        headSwitchTitle.setGreen_right_text(R.string.mypaper_sort_by_time);
        headSwitchTitle.setViewPager(vp_mypager, new HeadSwitchTitle.onPageChangeListener() {
            @Override
            public void onPageChange(int currentPage) {
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("correct_mock_ids", mockIds);
        bundle.putString("correct_exam_ids", examIds);
        bundle.putString("correct_paper_ids", paperIds);

        myCorrectMockFragment = new MyCorrectMockFragment();
        myCorrectMockFragment.setArguments(bundle);
        myCorrectPaperFragment = new MyCorrectPaperFragment();
        myCorrectPaperFragment.setArguments(bundle);

        // Same rule as in the dialog fragment: a range of 1 or 2 adds a page, and papers come
        // first.
        if (listBean.getPaper_range() == 2 || listBean.getPaper_range() == 1) {
            listFragment.add(myCorrectPaperFragment);
        }
        if (listBean.getMock_range() == 2 || listBean.getMock_range() == 1) {
            listFragment.add(myCorrectMockFragment);
        }
        if (listFragment.size() == 2) {
            headSwitchTitle.setVisibility(View.VISIBLE);
        } else {
            headSwitchTitle.setVisibility(View.GONE);
        }

        // The adapter is set even when no page qualifies, leaving an empty pager.
        CommonFragmentAdapter commonFragmentAdapter = new CommonFragmentAdapter(fragment.getChildFragmentManager(), listFragment);
        vp_mypager.setAdapter(commonFragmentAdapter);
        showData();
    }


    @Override
    public View onCreateContentView() {
        return buildViews();
    }

    @Override
    public void onCreateInvoked(View rootView) {
        super.onCreateInvoked(rootView);
        // super runs first, then the pages and text are filled into the views from buildViews.
        initData();
    }

    public int getContentViewLayoutId() {
        return R.layout.view_my_correct_mock_list_dialog;
    }


    private void showData() {
        // A total or remaining count of 99999 shows the unlimited wording. A total of 12 with 4
        // remaining shows "已购批改12次，剩余批改" and "4".
        if (listBean.getTotal() == 99999) {
            tv_total.setText("已购批改不限次，剩余批改");
        } else {
            tv_total.setText("已购批改" + listBean.getTotal() + "次，剩余批改");
        }
        if (listBean.getRemaining() == 99999) {
            tv_remaining.setText("不限");
        } else {
            tv_remaining.setText(listBean.getRemaining() + "");
        }

        if (currentPage == 1) {
            myCorrectItemBeans.clear();
        }
        StringBuffer title = new StringBuffer();
        if (listBean.getExpedited() == 1) {
            title.append(mContext.getString(R.string.my_correct_now)).append(">");
        } else {
            title.append(mContext.getString(R.string.my_correct_normal)).append(">");
        }
        String paperType;
        if (listBean.getType() == 1) {
            paperType = "作文题";
        } else if (listBean.getType() == 2) {
            paperType = "非作文题";
        } else if (listBean.getType() == 3) {
            paperType = "套卷";
        } else {
            paperType = "";
        }
        // An unknown type leaves an empty label, so the title ends in ">>" followed by the item
        // title.
        title.append(paperType).append(">" + listBean.getTitle());
        tv_mock_list_title.setText(title.toString());
    }
}
