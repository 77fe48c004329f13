/*
 * Shows one mock-exam record as a card inside a view pager. initData pulls a MockBean from the
 * fragment arguments into mockBean, and initListener then writes its fields into the bound text
 * views, so initListener depends on initData having run first; loadData and initView do nothing.
 */
package com.dalrotia.tikulib.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseViewPagerFragment;
import com.dalrotia.tikulib.beans.datareportlist.MockBean;
import com.dalrotia.tikulib.utils.StringUtils;

import unnamed.TimeFormatUtils2;

/**
 * 模考测试卡片 页面
 */
public class MoldTestCardFragment extends BaseViewPagerFragment {
    @BindView(R2.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R2.id.tv_number_of_time)
    public TextView tvNumberOfTime;
    @BindView(R2.id.tv_test_name)
    public TextView tvTestName;
    @BindView(R2.id.tv_used_time)
    public TextView tvUsedTime;
    @BindView(R2.id.tv_score)
    public TextView tvScore;
    @BindView(R2.id.tv_degree_of_difficulty)
    public TextView tvDegreeOfDifficulty;
    @BindView(R2.id.tv_win_rate)
    public TextView tvWinRate;

    public MockBean mockBean;

    @Override
    public int getLayout() {
        return R.layout.layout_pager;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // The record is stored under the key "page" and must be a MockBean, otherwise the cast
        // fails.
        mockBean = (MockBean) bundle.getSerializable("page");
    }

    @Override
    public void initListener() {
        // Frequency is wrapped as an ordinal label, e.g. a frequency of 3 becomes 第3次.
        tvNumberOfTime.setText("第" + mockBean.getFrequency() + "次");
        tvTestName.setText(mockBean.getTitle());
        tvDegreeOfDifficulty.setText(mockBean.getDifficulty());
        String score = mockBean.getScore();
        // A null or empty score is shown as 0; any other text must parse as a number or
        // Double.valueOf throws NumberFormatException.
        Double aDouble = TextUtils.isEmpty(score) ? 0.00 : Double.valueOf(score);
        tvScore.setText(StringUtils.format2(aDouble));

        long time = mockBean.getDuration();
        String notice = mockBean.getNotice();
        long end = mockBean.getEnd();
        String defeat = mockBean.getDefeat();
        // When the bean has no defeat text, the card falls back to a fixed string resource.
        if (!TextUtils.isEmpty(defeat)) {
            tvWinRate.setText(defeat);
        }else {
            tvWinRate.setText(getString(R.string.defeat_rate_100_percent_style2));
        }
        // 结束时间，后接用时或提示
        tvUsedTime.setText(TimeFormatUtils2.formatDate(end) + (TextUtils.isEmpty(notice) ? "-用时 " + StringUtils.getStringTime(time) : "-" + notice));
    }

}
