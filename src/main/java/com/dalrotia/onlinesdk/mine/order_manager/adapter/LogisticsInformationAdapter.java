/*
 * Binds one row per shipment part: a shipped-state heading, a count of its lecture names, a nested
 * non-scrolling list of those names capped at six until "see all" is tapped, and courier details
 * with a copy button. The isShipped flag decides whether the courier block or a waiting tip is
 * visible. Tapping "see all" changes the bean's show flag and rebinds every row.
 */
package com.dalrotia.onlinesdk.mine.order_manager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.order_manager.bean.PartPostBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClipboardUtils;
import unnamed.ListUtils4;
import unnamed.ToastUtils5;

public class LogisticsInformationAdapter extends BaseQuickAdapter<PartPostBean, BaseViewHolder> {

    public LogisticsInformationAdapter(int layoutResId, @Nullable List<PartPostBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PartPostBean item) {
        TextView tvLectureName = (TextView) helper.itemView.findViewById(R.id.tv_lecture_name);
        TextView tvLectureNumber = (TextView) helper.itemView.findViewById(R.id.tv_lecture_number);
        RecyclerView rvLectureDetail = (RecyclerView) helper.itemView.findViewById(R.id.rv_lecture_detail);
        TextView tvSeeAll = (TextView) helper.itemView.findViewById(R.id.tv_see_all);

        RelativeLayout rlLogisticsInfoLayout=helper.itemView.findViewById(R.id.rl_logistics_information);
        TextView tvMoreLogisticsInfoTip=helper.itemView.findViewById(R.id.tv_more_logistics_information_tip);
        ImageView ivMoreLogisticsInfo=helper.itemView.findViewById(R.id.iv_more_logistics_information);
        TextView tvCourierCompanyTitle= helper.itemView.findViewById(R.id.tv_delivery_time);
        TextView tvCourierCompany=helper.itemView.findViewById(R.id.tv_courier_company);
        TextView tvCourierNum=helper.itemView.findViewById(R.id.tv_courier_num);
        TextView tvCopy=helper.itemView.findViewById(R.id.tv_copy);
        // Always hidden in this adapter.
        ivMoreLogisticsInfo.setVisibility(View.GONE);




        String courier_number = item.getCourier_number();
        String delivery_time = item.getDelivery_time();
        List<String> list = item.getList();
        String logistics_company = item.getLogistics_company();

        // True shows the R.string.shipped heading and the courier block; false shows
        // R.string.has_shipped with the waiting tip instead.
        if (item.isShipped()){
            tvLectureName.setText(mContext.getResources().getString(R.string.shipped));
            rlLogisticsInfoLayout.setVisibility(View.VISIBLE);
            tvMoreLogisticsInfoTip.setVisibility(View.GONE);
        }else {
            tvLectureName.setText(mContext.getResources().getString(R.string.has_shipped));
            rlLogisticsInfoLayout.setVisibility(View.GONE);
            tvMoreLogisticsInfoTip.setText(mContext.getString(R.string.logistics_information_wait_tip));
            tvMoreLogisticsInfoTip.setVisibility(View.VISIBLE);
        }



        List<String> subList = new ArrayList<>();



        boolean show = item.isShow();

        // The count is taken from the list itself, so a part with 9 names shows 9 even while only
        // 6 rows are listed.
        int total_count=list.size();
        tvLectureNumber.setText(mContext.getString(R.string.lecture_number,total_count));

        if (!ListUtils4.isEmpty(list)) {
            // subList is new on each bind and empty at the check below, so more than six names
            // with show false lists the first six plus "see all"; six or fewer names, or show
            // true, lists all of them.
            if (list.size() > 6) {
                if (show) {
                    subList.clear();
                    subList.addAll(list);
                    tvSeeAll.setVisibility(View.GONE);
                } else {
                    if (ListUtils4.isEmpty(subList)) {
                        tvSeeAll.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 6; i++) {
                            subList.add(list.get(i));
                        }
                    } else {
                        tvSeeAll.setVisibility(View.GONE);
                        subList.clear();
                        subList.addAll(list);
                    }
                }

            } else {
                subList.clear();
                subList.addAll(list);
                tvSeeAll.setVisibility(View.GONE);
            }
            // Non-scrolling so the nested list takes its full height inside the row.
            rvLectureDetail.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            LectureDetailAdapter detailAdapter = new LectureDetailAdapter(R.layout.layout_lecture_detail_item, subList);
            rvLectureDetail.setAdapter(detailAdapter);
            detailAdapter.setNewData(subList);
            // Courier number, company and delivery time are set only when the list has names; the
            // time goes into the view bound from tv_delivery_time.
            tvCourierNum.setText(courier_number);
            tvCourierCompany.setText(logistics_company);
            tvCourierCompanyTitle.setText(delivery_time);
            // Marks the bean so the next bind shows every name; notifyDataSetChanged rebinds the
            // whole list.
            tvSeeAll.setOnClickListener(v -> {
                item.setShow(true);
                notifyDataSetChanged();
            });
        }
        // Copies whatever tvCourierNum shows at tap time, trimmed, then toasts the success text.
        tvCopy.setOnClickListener(view -> {
            ClipboardUtils.copyText(tvCourierNum.getText().toString().trim(),mContext);
            ToastUtils5.show(mContext.getString(R.string.str_copy_success));

        });

    }
}
