/*
 * Lists addresses for picking one, showing receiver, phone and a joined address line, with a badge
 * before default addresses. A check mark is shown on the row whose address id equals mAddressId.
 * The first row gets 10 dp margins on top, left and right; its inflated layout params are kept in
 * a view tag keyed by R.id.rl_item_root and put back when that view is reused at another position.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.AddressBean;
import com.dalrotia.tikulib.utils.youke.CenterImageSpan;

import java.util.List;

import unnamed.DensityUtils;

/**
 * description 选择地址适配器
 */
public class ChoiceAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    /**
     * Set through setAddressId, which does not refresh; rows on screen change only on their next
     * bind.
     */
    public String mAddressId;

    public ChoiceAddressAdapter(int layoutResId, @Nullable List<AddressBean> data) {
        super(layoutResId, data);
    }

    //对外暴露方法
    public void setAddressId(String address_id) {
        mAddressId = address_id;
    }

    @Override
    public void convert(BaseViewHolder helper, AddressBean displayBean) {
        RelativeLayout rlItemRoot = helper.itemView.findViewById(R.id.rl_item_root);
        TextView tvUserName = helper.itemView.findViewById(R.id.tv_user_name);
        TextView tvUserPhone = helper.itemView.findViewById(R.id.tv_user_phone);
        TextView tvDetailedAddress = helper.itemView.findViewById(R.id.tv_detailed_address);
        ImageView ivSelected = helper.itemView.findViewById(R.id.iv_selected);
        if (helper.getAdapterPosition() == 0) {
            // Saving only when the tag is empty keeps the inflated params, so binding the same
            // view at position 0 again does not store the margin params over them.
            if (rlItemRoot.getTag(R.id.rl_item_root) == null) {
                rlItemRoot.setTag(R.id.rl_item_root, rlItemRoot.getLayoutParams());
            }
            ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DensityUtils.dp2px(10);
            layoutParams.leftMargin = DensityUtils.dp2px(10);
            layoutParams.rightMargin = DensityUtils.dp2px(10);
            rlItemRoot.setLayoutParams(layoutParams);
        } else if (rlItemRoot.getTag(R.id.rl_item_root) != null) {
            rlItemRoot.setLayoutParams((ViewGroup.LayoutParams) rlItemRoot.getTag(R.id.rl_item_root));
            rlItemRoot.setTag(R.id.rl_item_root, null);
        }
        String name = displayBean.getReceiver();
        String phone = displayBean.getPhone();
        final int is_default = displayBean.getIs_default();
        String provieaStr = displayBean.getProvince();
        String cityStr = displayBean.getCity();
        String areaStr = displayBean.getArea();
        String detailed = displayBean.getDetail_address();
        final String address_id = displayBean.getAddress_id();
        if(!TextUtils.isEmpty(address_id)){
            // A null mAddressId never matches, so no row shows the check mark.
            if(address_id.equals(mAddressId)){
                ivSelected.setVisibility(View.VISIBLE);
            }else{
                ivSelected.setVisibility(View.GONE);
            }
        }
        tvUserName.setText(name);
        tvUserPhone.setText(phone);
        // The "图" placeholder at index 0 is covered by the badge span, and the space separates it
        // from the address text. Null fields appear as "null".
        SpannableString spannableString = new SpannableString("图 " + provieaStr + cityStr + areaStr + detailed);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.address_deflute);
        drawable.setBounds(0, 0, DensityUtils.dp2px(36), DensityUtils.dp2px(15));
        // Only a flag of exactly 1 shows the badge; other values print the plain joined address.
        if (1 == is_default) {
            spannableString.setSpan(new CenterImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvDetailedAddress.setText(spannableString);
        } else {
            tvDetailedAddress.setText(provieaStr + cityStr + areaStr + detailed);
        }
    }
}
