/*
 * Binds a teacher row's subjects to a RecyclerView, inflating item_qa_teacher_subject once per
 * entry and writing the subject's name into tv_subject_name.
 */
package com.dalrotia.onlinesdk.qa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.qa.bean.QATeacherListBeanItem;

import java.util.List;

/**
 * The subjects of a teacher row, one chip each.
 */
public class SubjectAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SubjectAdapter(List<MultiItemEntity> data) {
        super(R.layout.item_qa_teacher_subject, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cast expects each entry to be a QATeacherListBeanItem.Subject; any other
        // MultiItemEntity in the list throws ClassCastException when its row is bound.
        helper.setText(R.id.tv_subject_name, ((QATeacherListBeanItem.Subject) item).getName());
    }
}
