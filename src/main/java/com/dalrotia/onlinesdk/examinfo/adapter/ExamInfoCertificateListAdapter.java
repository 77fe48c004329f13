/*
 * Shows the chosen certificate names, one row per string.
 */
package com.dalrotia.onlinesdk.examinfo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;

import java.util.List;

/**
 * 已选资格证书名称
 */
public class ExamInfoCertificateListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ExamInfoCertificateListAdapter(List<String> data) {
        super(R.layout.item_exam_certificate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Shows the string as it is, with no formatting.
        helper.setText(R.id.tv_certificate_name, item);
    }
}
