/*
 * Pages through a list of wrong-answer records with one fragment per record. Records with no
 * material content get the plain ErrorExerciseFragment, and the others get
 * ErrorMaterialExerciseFragment. Each fragment receives its whole record as a Serializable
 * argument under the key "error_record", which the shared fragment base reads to render the
 * question.
 */
package com.dalrotia.tikulib.adapters.exerciserecord;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.exerciserecord.ErrorExerciseRecordListBean;
import com.dalrotia.tikulib.view.fragment.exerciserecord.BaseErrorRecordFragment;
import com.dalrotia.tikulib.view.fragment.exerciserecord.ErrorMaterialExerciseFragment;

import java.util.List;

/**
 * 错题记录详情的翻页：每道错题一页，有材料的题用材料页，其余用题目页；页面从参数 "error_record" 读题。
 */
public class ErrorExerciseRecordDetialPagerAdapter extends FragmentStatePagerAdapter {
    public List<ErrorExerciseRecordListBean> list;

    public ErrorExerciseRecordDetialPagerAdapter(FragmentManager fm, List<ErrorExerciseRecordListBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        ErrorExerciseRecordListBean item = list.get(position);
        // TextUtils.isEmpty treats null and empty material alike, so both choose the plain page.
        Fragment fragment = TextUtils.isEmpty(item.getMaterial_content()) ? new ErrorExerciseFragment() : new ErrorMaterialExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("error_record", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so
        // changes to list replace the shown fragments instead of leaving stale ones.
        return POSITION_NONE;
    }

    /**
     * 无材料的错题页：题干、选项和解析都由 BaseErrorRecordFragment 显示。
     */
    public static class ErrorExerciseFragment extends BaseErrorRecordFragment {
        @Override
        public int getLayout() {
            return R.layout.fragment_error_exercise;
        }
    }
}
