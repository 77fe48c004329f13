/*
 * Dialog fragment that summarizes one purchased correction item: total and remaining counts, a
 * title made from speed, type and name, and a pager with up to two child lists, papers and mocks,
 * chosen by the item's range values. The item comes from the constructor, or from the arguments
 * when onAttach restores it. initData builds the pages and then calls showData. onActivityCreated
 * makes the window full width and content height, anchors it at the bottom and applies an
 * animation style. Both child fragments get the same bundle of three joined id strings.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.CommonFragmentAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.base.BaseDialogFragment;
import com.dalrotia.tikulib.beans.correction.MyBuyCorrectResponseBean;
import com.dalrotia.tikulib.beans.correction.MyCorrectMockListResponseBean;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.view.fragment.MyCorrectMockFragment;
import com.dalrotia.tikulib.view.fragment.MyCorrectPaperFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCorrectDialogFragment extends BaseDialogFragment {
    /**
     * Read only by showData in this class, where a value of 1 clears myCorrectItemBeans.
     */
    public int currentPage = 1;//列表页数

    public List<MyCorrectMockListResponseBean.ListBean> myCorrectItemBeans = new ArrayList<>();
    public BaseActivity mContext;
    public MyBuyCorrectResponseBean.ListBean listBean;

    /**
     * These view fields are assigned by MyCorrectDialogFragment_ViewBinding from the layout, so
     * they must stay visible to that class.
     */
    @BindView(R.id.tv_total)
    public TextView tv_total;//已购批改次数

    @BindView(R.id.tv_remaining)
    public TextView tv_remaining;//剩余批改次数

    @BindView(R.id.tv_mock_list_title)
    public TextView tv_mock_list_title;//批改类型及试卷标题

    @BindView(R.id.head_mypaper_swithtitle)
    public HeadSwitchTitle headSwitchTitle;

    @BindView(R.id.vp_mypager)
    public ViewPager vp_mypager;

    public ArrayList<Fragment> listFragment;
    public String mockIds, examIds, paperIds;

    public MyCorrectMockFragment myCorrectMockFragment;
    public MyCorrectPaperFragment myCorrectPaperFragment;

    /**
     * Used by the system when it re-creates the dialog (rotation, process recreation); onAttach
     * then takes the item back from the arguments the other constructor stored.
     */
    public MyCorrectDialogFragment() {
    }

    /**
     * listBean must be non-null. Its id lists are joined with "," once, here, and later passed to
     * both child fragments. It is also kept in the arguments for a re-created dialog.
     */
    public MyCorrectDialogFragment(BaseActivity baseActivity, MyBuyCorrectResponseBean.ListBean listBean) {
        this.mContext = baseActivity;
        this.listBean = listBean;
        List<String> mockList = listBean.getMock_ids();
        List<String> examList = listBean.getExam_ids();
        mockIds = ListUtils.listToString(mockList, ",");
        examIds = ListUtils.listToString(examList, ",");
        List<String> paperList = listBean.getPaper_ids();
        paperIds = ListUtils.listToString(paperList, ",");
        Bundle arguments = new Bundle();
        arguments.putSerializable("correct_list_bean", listBean);
        setArguments(arguments);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Re-created by the system through the no-arg constructor: the item and its joined ids
        // come back from the arguments, and the new host activity is the context.
        if (listBean == null) {
            mContext = (BaseActivity) context;
            listBean = (MyBuyCorrectResponseBean.ListBean) getArguments().getSerializable("correct_list_bean");
            mockIds = ListUtils.listToString(listBean.getMock_ids(), ",");
            examIds = ListUtils.listToString(listBean.getExam_ids(), ",");
            paperIds = ListUtils.listToString(listBean.getPaper_ids(), ",");
        }
    }

    @Override
    public void initData() {
        // Removes the title bar and makes the window background transparent, so only the layout's
        // own background shows.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        listFragment = new ArrayList<>();

        headSwitchTitle.setGreen_left_text(R.string.main_old_exam);
        headSwitchTitle.setGreen_right_text(R.string.main_competition1);
        // The page-change listener is empty; switching pages needs no extra work here.
        headSwitchTitle.setViewPager(vp_mypager, new HeadSwitchTitle.onPageChangeListener() {
            @Override
            public void onPageChange(int currentPage) {
            }
        });
        // A single Bundle is shared, so both child fragments read the same three keys.
        Bundle bundle = new Bundle();
        bundle.putString("correct_mock_ids", mockIds);
        bundle.putString("correct_exam_ids", examIds);
        bundle.putString("correct_paper_ids", paperIds);

        myCorrectMockFragment = new MyCorrectMockFragment();
        myCorrectMockFragment.setArguments(bundle);
        myCorrectPaperFragment = new MyCorrectPaperFragment();
        myCorrectPaperFragment.setArguments(bundle);

        // A range of 1 or 2 enables a page, and any other value leaves it out. Papers are added
        // first, so with both pages present papers are page 0 and mocks page 1.
        if (listBean.getPaper_range() == 2 || listBean.getPaper_range() == 1) {
            listFragment.add(myCorrectPaperFragment);
        }
        if (listBean.getMock_range() == 2 || listBean.getMock_range() == 1) {
            listFragment.add(myCorrectMockFragment);
        }
        // The switch header appears only with two pages; with one or none it is hidden.
        if (listFragment.size() == 2) {
            headSwitchTitle.setVisibility(View.VISIBLE);
        } else {
            headSwitchTitle.setVisibility(View.GONE);
        }
        // With no qualifying page the pager gets no adapter and stays empty.
        if (listFragment.size() > 0) {
            // The child fragment manager ties the pages' lifecycle to this dialog fragment.
            CommonFragmentAdapter commonFragmentAdapter = new CommonFragmentAdapter(getChildFragmentManager(), listFragment);
            vp_mypager.setAdapter(commonFragmentAdapter);
        }
        showData();
    }

    @Override
    public int getLayout() {
        return R.layout.view_my_correct_mock_list_dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each helper reads the window attributes and writes them back whole, so fields it does
        // not touch keep their values.
        setWidthHeight();
        setLocation();
        setAnimation();
    }

    private void setWidthHeight() {
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
    }

    private void setLocation() {
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(wlp);
    }

    private void setAnimation() {
        getDialog().getWindow().setWindowAnimations(R.style.ActionSheetDialog_Animation);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }


    private void showData() {
        // A total of 99999 selects the unlimited wording instead of a count; a total of 5 gives
        // "已购批改5次，剩余批改".
        if (listBean.getTotal() == 99999) {
            tv_total.setText("已购批改不限次，剩余批改");
        } else {
            tv_total.setText("已购批改" + listBean.getTotal() + "次，剩余批改");
        }
        // The remaining count follows the same rule: 99999 shows "不限", and 3 shows "3".
        if (listBean.getRemaining() == 99999) {
            tv_remaining.setText("不限");
        } else {
            tv_remaining.setText(listBean.getRemaining() + "");
        }

        if (currentPage == 1) {
            myCorrectItemBeans.clear();
        }
        // The title is the speed label, ">", the type label, ">", and the item title. Expedited 1,
        // type 3 and title T give my_correct_now text + ">套卷>T"; an unknown type leaves an empty
        // label, giving ">>T".
        StringBuffer title = new StringBuffer();
        if (listBean.getExpedited() == 1) {
            // mContext must be set by this point, either by the constructor or by onAttach.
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
        title.append(paperType).append(">" + listBean.getTitle());
        tv_mock_list_title.setText(title.toString());
    }
}
