/*
 * Shows the details of one purchased correction package and lets the user open the package's
 * past-paper and mock correction lists as pages. The package bean comes in the launching intent
 * under "list_beans", and initView reads it into listBean and three comma-joined id strings.
 * initData relies on those fields being set first: it builds one shared argument Bundle and
 * chooses which fragments and tab titles to add from the bean's range values. Its last step fills
 * the header texts through showData. A DialogCorrectListEvent delivered on the main thread closes
 * the screen.
 */
package com.dalrotia.tikulib.view.activity.mycorrect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.CommonFragmentAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.correction.MyBuyCorrectResponseBean;
import com.dalrotia.tikulib.beans.correction.MyCorrectMockListResponseBean;
import com.dalrotia.tikulib.events.DialogCorrectListEvent;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.view.fragment.MyCorrectMockFragment;
import com.dalrotia.tikulib.view.fragment.MyCorrectPaperFragment;
import com.ui.libui.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述： 我的批改 详情
 */
public class MyBuyCorrectListItemDetailAty extends BaseActivity {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.tv_total)
    public TextView tv_total;
    @BindView(R.id.tv_remaining)
    public TextView tv_remaining;
    @BindView(R.id.tv_mock_list_title)
    public TextView tv_mock_list_title;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.vp_mypager)
    public ViewPager vp_mypager;
    /**
     * Comma-joined id lists built in initView; each fragment receives them through the shared
     * argument Bundle.
     */
    public String mockIds, examIds, paperIds;
    public int currentPage = 1;
    /**
     * Cleared in showData when currentPage is 1, which is its starting value.
     */
    public  List<MyCorrectMockListResponseBean.ListBean> myCorrectItemBeans = new ArrayList<>();
    public MyBuyCorrectResponseBean.ListBean listBean;
    public ArrayList<Fragment> listFragment;
    public MyCorrectMockFragment myCorrectMockFragment;
    public MyCorrectPaperFragment myCorrectPaperFragment;
    public ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_mybuy_correct_list_item_detail;
    }

    @Override
    public void initData() {

        listFragment = new ArrayList<>();
        Bundle bundle = new Bundle();
        // One Bundle object is given to both fragments, so both receive the same three id strings
        // under the same keys.
        bundle.putString("correct_mock_ids", mockIds);
        bundle.putString("correct_exam_ids", examIds);
        bundle.putString("correct_paper_ids", paperIds);
        myCorrectMockFragment = new MyCorrectMockFragment();
        myCorrectMockFragment.setArguments(bundle);
        myCorrectPaperFragment = new MyCorrectPaperFragment();
        myCorrectPaperFragment.setArguments(bundle);
        // A range of 1 or 2 adds a page and any other value leaves it out. The paper page is added
        // before the mock page, so when both are present the paper list is the first page. For
        // example, paper_range 1 with mock_range 0 gives one paper page.
        if (listBean.getPaper_range() == 2 || listBean.getPaper_range() == 1) {
            listFragment.add(myCorrectPaperFragment);
            tabTitles.add(getResources().getString(R.string.main_old_exam));
        }
        if (listBean.getMock_range() == 2 || listBean.getMock_range() == 1) {
            listFragment.add(myCorrectMockFragment);
            tabTitles.add(getResources().getString(R.string.main_competition1));
        }

        // The tab strip is shown only when both pages exist. With a single page it is hidden, and
        // with none the pager gets no adapter.
        if (listFragment.size() == 2) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        if (listFragment.size() > 0) {
            CommonFragmentAdapter mAdapter = new CommonFragmentAdapter(
                    getSupportFragmentManager(), listFragment);
            vp_mypager.setAdapter(mAdapter);
            // Copies the titles into an array because the tab layout takes a String[]. The index
            // order matches listFragment, so each title labels the page at the same index.
            String titles[] = new String[tabTitles.size()];
            for (int i = 0; i < tabTitles.size(); i++) {
                titles[i] = tabTitles.get(i);
            }
            tabLayout.setViewPager(vp_mypager, titles);
        }
        showData();


    }

    @Override
    public void initView() {
        // The intent must carry a MyBuyCorrectResponseBean.ListBean under "list_beans", because
        // every later method reads listBean without a null check.
        listBean = (MyBuyCorrectResponseBean.ListBean) getIntent().getSerializableExtra("list_beans");
        mockIds = ListUtils.listToString(listBean.getMock_ids(), ",");
        examIds = ListUtils.listToString(listBean.getExam_ids(), ",");
        paperIds = ListUtils.listToString(listBean.getPaper_ids(), ",");
    }

    @Override
    public void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showData() {
        // A total of 99999 gets fixed wording with no count. Any other value is put into the
        // sentence, so a total of 5 reads as the count 5.
        if (listBean.getTotal() == 99999) {
            tv_total.setText("已购批改不限次，剩余批改");
        } else {
            tv_total.setText("已购批改" + listBean.getTotal() + "次，剩余批改");
        }
        // A remaining count of 99999 gets a fixed label in the same way; any other number is shown
        // as plain text.
        if (listBean.getRemaining() == 99999) {
            tv_remaining.setText("不限");
        } else {
            tv_remaining.setText(listBean.getRemaining() + "");
        }
        if (currentPage == 1) {
            myCorrectItemBeans.clear();
        }
        String typeName = "";
        StringBuffer sb1 = new StringBuffer();
        // Builds a breadcrumb from the expedited label, the type name and the title, joined by
        // ">".
        sb1.append(listBean.getExpedited() == 1 ? getResources().getString(R.string.my_correct_now) : getResources().getString(R.string.my_correct_normal)).append(">");
        if (listBean.getType() == 1) {
            typeName = "作文题";
        } else if (listBean.getType() == 2) {
            typeName = "非作文题";
        } else if (listBean.getType() == 3) {
            typeName = "套卷";
        }
        // A type outside 1 to 3 leaves typeName empty. Type 4 with title "T" then gives the speed
        // label followed by ">>T".
        sb1.append(typeName).append(">" + listBean.getTitle());
        tv_mock_list_title.setText(sb1.toString());

    }


    /**
     * Runs on the main thread and ends this screen whenever a DialogCorrectListEvent is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseCorrectDialog(DialogCorrectListEvent event) {
        finish();
    }


}
