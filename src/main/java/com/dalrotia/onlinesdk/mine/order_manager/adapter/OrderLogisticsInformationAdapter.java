/*
 * Binds each MailDataBean to one card in the order logistics list. Express details fill three text
 * views, and the isShipped flag picks the state text and shows either the logistics block or a
 * waiting tip. The mail book entries go into a nested RecyclerView that uses OrderDetailAdapter.
 * Lists longer than six entries show only six until "see all" is tapped, and the tap stores the
 * expanded state on the bean itself.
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
import com.dalrotia.onlinesdk.mine.order_manager.bean.ExpressDataBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.MailDataBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderMailBookBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils4;

/**
 * 描述: 订单物流信息列表的适配器
 */
public class OrderLogisticsInformationAdapter extends BaseQuickAdapter<MailDataBean, BaseViewHolder> {

    public OrderLogisticsInformationAdapter(int layoutResId, @Nullable List<MailDataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs on every bind, including rebinds after notifyDataSetChanged. The nested list and its
     * adapter are rebuilt from the item each time, so no list state is kept in the view holder.
     */
    @Override
    public void convert(BaseViewHolder helper, final MailDataBean item) {

        final TextView tvOrderState = helper.getView(R.id.tv_order_state);
        final TextView tvLectureName = helper.itemView.findViewById(R.id.tv_lecture_name);
        final TextView tvLectureNumber = helper.itemView.findViewById(R.id.tv_lecture_number);
        final RecyclerView rvLectureDetail = helper.itemView.findViewById(R.id.rv_lecture_detail);
        final TextView tvSeeAll = helper.itemView.findViewById(R.id.tv_see_all);
        RelativeLayout rlLogisticsInformation = helper.itemView.findViewById(R.id.rl_logistics_information);
        TextView tvMoreLogisticsInformationTip = helper.itemView.findViewById(R.id.tv_more_logistics_information_tip);
        ImageView ivMoreLogisticsInformation = helper.itemView.findViewById(R.id.iv_more_logistics_information);
        TextView tvDeliveryTime = helper.itemView.findViewById(R.id.tv_delivery_time);
        TextView tvCourierCompany = helper.itemView.findViewById(R.id.tv_courier_company);
        TextView tvCourierNum = helper.itemView.findViewById(R.id.tv_courier_num);

        // The arrow icon is hidden for every row whatever the shipping state.
        ivMoreLogisticsInformation.setVisibility(View.GONE);

        // The three express texts are only written when the item carries express data.
        ExpressDataBean expressDataBean = item.getExpressData();
        if (expressDataBean != null) {
            String courierNumber = expressDataBean.getCourierNumber();
            String deliveryTime = expressDataBean.getDeliveryTime();
            String logisticsCompany = expressDataBean.getLogisticsCompany();

            tvCourierNum.setText(courierNumber);
            tvCourierCompany.setText(logisticsCompany);
            tvDeliveryTime.setText(deliveryTime);
        }

        final List<OrderMailBookBean> data = item.getMailBook();
        boolean shipped = item.isShipped();
        // The two branches are exclusive: a row shows either the logistics block or the waiting
        // tip, never both.
        if (!shipped) {
            tvOrderState.setText(mContext.getResources().getString(R.string.shipped));
            rlLogisticsInformation.setVisibility(View.VISIBLE);
            tvMoreLogisticsInformationTip.setVisibility(View.GONE);
        } else {
            tvOrderState.setText(mContext.getResources().getString(R.string.has_shipped));

            rlLogisticsInformation.setVisibility(View.GONE);
            tvMoreLogisticsInformationTip.setText(mContext.getString(R.string.logistics_information_wait_tip));
            tvMoreLogisticsInformationTip.setVisibility(View.VISIBLE);
        }

        // A new list on each bind that becomes the nested adapter's data, filled with references
        // from the bean's mail book.
        final List<OrderMailBookBean> lectureAdapterList = new ArrayList<>();
        final boolean show = item.isShow();
        // A null mail book counts as zero, so the count text shows 0 before the early return
        // below.
        final int lectureNumber = data == null ? 0 : data.size();
        tvLectureNumber.setText(mContext.getString(R.string.lecture_number, lectureNumber));

        // With no entries the method returns here, so the nested list and the "see all" listener
        // are not configured for this row.
        if (ListUtils4.isEmpty(data)) {
            return;
        } else {
            // Example: with 9 entries and show false, indices 0 to 5 are shown and "see all" is
            // visible. After the tap sets show to true, the rebind shows all 9 and hides "see
            // all". With 6 or fewer entries, all are shown and "see all" is hidden, whatever show
            // is.
            if (data.size() > 6) {
                if (show) {
                    //状态为展开
                    lectureAdapterList.clear();
                    lectureAdapterList.addAll(data);
                    tvSeeAll.setVisibility(View.GONE);
                } else {
                    //状态为点击查看更多
                    if (ListUtils4.isEmpty(lectureAdapterList)) {
                        tvSeeAll.setVisibility(View.VISIBLE);
                        // Indices 0 to 5 exist because this branch is only reached with more than
                        // six entries.
                        for (int i = 0; i < 6; i++) {
                            lectureAdapterList.add(data.get(i));
                        }
                    } else {
                        tvSeeAll.setVisibility(View.GONE);
                        lectureAdapterList.clear();
                        lectureAdapterList.addAll(data);
                    }
                }
            } else {
                //个数小于等于6时显示
                lectureAdapterList.clear();
                lectureAdapterList.addAll(data);
                tvSeeAll.setVisibility(View.GONE);
            }

            // Vertical scrolling is turned off so the nested list does not scroll on its own
            // inside the outer row.
            LinearLayoutManager lectureLinearLayoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvLectureDetail.setLayoutManager(lectureLinearLayoutManager);

            BaseQuickAdapter<OrderMailBookBean, BaseViewHolder> lectureDetailAdapter = new OrderDetailAdapter(R.layout.layout_lecture_detail_item, lectureAdapterList);
            rvLectureDetail.setAdapter(lectureDetailAdapter);
            lectureDetailAdapter.setNewData(lectureAdapterList);


            // The listener is replaced on each bind and captures this row's item. The full refresh
            // runs convert again, which reads the flag back through isShow.
            tvSeeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.setShow(true);
                    OrderLogisticsInformationAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
