/*
 * Binds saved delivery addresses into list rows: name, phone, and one address line joined from
 * province, city, district and detail. When the bean's default flag is 1, the address line starts
 * with a badge image; otherwise it is plain text. The edit button opens EditAddressActivity with
 * the whole bean, and the delete button hands only the address id to the listener set through
 * setOnDeleteAddressLisenter. The row root's layout params are kept in a view tag keyed by
 * R.id.rl_item_root, so a recycled row can switch between first-row margins and its inflated
 * params.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.AddressNewBean;
import com.dalrotia.tikulib.view.activity.youke.EditAddressActivity;
import com.dalrotia.tikulib.utils.youke.CenterImageSpan;
import com.dalrotia.view.widget.ShapeTextView;

import java.util.List;

import unnamed.DensityUtils;

/**
 * description 地址管理适配器
 */
public class AddressManagerAdapter extends BaseQuickAdapter<AddressNewBean, BaseViewHolder> {
    public AddressManagerAdapter(int layoutResId, @Nullable List<AddressNewBean> data) {
        super(layoutResId, data);
    }

    //对外暴露方法
    public void setOnDeleteAddressLisenter(OnDeleteAddressLisenter deleteAddressLisenter) {
        onDeleteAddressLisenter = deleteAddressLisenter;
    }

    /**
     * Null until a listener is set; delete taps are then ignored.
     */
    public AddressManagerAdapter.OnDeleteAddressLisenter onDeleteAddressLisenter;

    /**
     * 对外暴露接口
     */
    public interface OnDeleteAddressLisenter {
        void deleteAddressLisenter(String address_id);
    }

    @Override
    public void convert(BaseViewHolder helper, AddressNewBean displayBean) {
        RelativeLayout rlItemRoot = helper.itemView.findViewById(R.id.rl_item_root);
        TextView tvUserName = helper.itemView.findViewById(R.id.tv_user_name);
        TextView tvUserPhone = helper.itemView.findViewById(R.id.tv_user_phone);
        TextView tvDetailedAddress = helper.itemView.findViewById(R.id.tv_detailed_address);
        RelativeLayout rlEditAddress = helper.itemView.findViewById(R.id.rl_edit_address);
        ShapeTextView tvEdit = helper.itemView.findViewById(R.id.tv_edit);
        ShapeTextView tvDelete = helper.itemView.findViewById(R.id.tv_delete);
        // Only the first row gets fresh params: 10dp margin on top, left and right, full width and
        // wrapped height. Other rows get back the params their view was inflated with.
        Object inflatedParams = rlItemRoot.getTag(R.id.rl_item_root);
        if (inflatedParams == null) {
            inflatedParams = rlItemRoot.getLayoutParams();
            rlItemRoot.setTag(R.id.rl_item_root, inflatedParams);
        }
        if (helper.getAdapterPosition() == 0) {
            ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtils.dp2px(10);
            layoutParams.leftMargin = DensityUtils.dp2px(10);
            layoutParams.rightMargin = DensityUtils.dp2px(10);
            rlItemRoot.setLayoutParams(layoutParams);
        } else if (inflatedParams instanceof ViewGroup.LayoutParams) {
            rlItemRoot.setLayoutParams((ViewGroup.LayoutParams) inflatedParams);
        }
        String name = displayBean.getPerson_name();
        String phone = displayBean.getContact_phone();
        final String address_id = displayBean.getAddress_id();
        final int is_default = displayBean.getIs_default();
        String provieaStr = displayBean.getProvince();
        String cityStr = displayBean.getCity();
        String areaStr = displayBean.getDistrict();
        String detailed = displayBean.getLocation_detail();
        tvUserName.setText(name);
        tvUserPhone.setText(phone);
        // The leading "图" is a one-character placeholder that the span at 0..1 covers with the
        // badge, and the space keeps the badge apart from the text. A null field is joined as the
        // text "null".
        SpannableString spannableString = new SpannableString("图 " + provieaStr + cityStr + areaStr + detailed);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.address_deflute);
        // The badge is drawn at 36 by 15 dp whatever the drawable's own size.
        drawable.setBounds(0, 0, DensityUtils.dp2px(36), DensityUtils.dp2px(15));
        if (is_default == 1) {
            spannableString.setSpan(new CenterImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvDetailedAddress.setText(spannableString);
        } else {
            // Any flag other than 1, such as 0, drops the placeholder so no stray character shows.
            tvDetailedAddress.setText(provieaStr + cityStr + areaStr + detailed);
        }
        tvEdit.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, EditAddressActivity.class);
            // The bean travels under the key "address", which the receiving screen must read.
            intent.putExtra("address", displayBean);
            mContext.startActivity(intent);
        });
        // address_id is captured at bind time, so the row reports the id of the item it last
        // showed.
        tvDelete.setOnClickListener(v -> {
            if (null != onDeleteAddressLisenter) {
                onDeleteAddressLisenter.deleteAddressLisenter(address_id);
            }
        });
    }
}
