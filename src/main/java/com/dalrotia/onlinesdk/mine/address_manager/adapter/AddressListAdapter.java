/*
 * Binds UserAddress items into list rows showing name, phone and a detail line that gains a tag
 * when the address is the default. The editMode flag decides whether the divider and the edit and
 * delete buttons show. Taps on those buttons go, with the row's position, to the listener set
 * through setOnBtnListener.
 */
package com.dalrotia.onlinesdk.mine.address_manager.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;
import com.dalrotia.onlinesdk.weiget.TagTextView;

import java.util.ArrayList;

public class AddressListAdapter extends BaseQuickAdapter<UserAddress, BaseViewHolder> {

    /**
     * Read only inside convert, so a change through setEditMode shows on rows only once they are
     * rebound, for example after notifyDataSetChanged.
     */
    public boolean editMode = false;

    public AddressListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, UserAddress item) {
        // Captured at bind time and used later by the click lambdas, so a row that is not rebound
        // after items are inserted or removed can report an outdated position.
        final int adapterPosition = helper.getAdapterPosition();
        TextView nameTv = (TextView) helper.itemView.findViewById(R.id.tv_address_name);
        TextView phoneTv = (TextView) helper.itemView.findViewById(R.id.tv_address_phone);
        TextView editTv = (TextView) helper.itemView.findViewById(R.id.tv_address_edit);
        TextView deleteTv = (TextView) helper.itemView.findViewById(R.id.tv_address_delete);
        TagTextView detailTv = (TagTextView) helper.itemView.findViewById(R.id.tv_address_info);

        String name = item.getPerson_name();
        String phone = item.getContact_phone();
        nameTv.setText(name);
        phoneTv.setText(phone);
        helper.addOnClickListener(R.id.tv_address_edit);
        helper.addOnClickListener(R.id.tv_address_delete);
        // The listener is looked up at click time, so taps before setOnBtnListener, or after it is
        // set to null, do nothing.
        deleteTv.setOnClickListener(view -> {
            if (btnListener != null) {
                btnListener.onDelete(view, adapterPosition);
            }
        });
        editTv.setOnClickListener(view -> {
            if (btnListener != null) {
                btnListener.onEdit(view, adapterPosition);
            }
        });

        // In this library's BaseViewHolder, setGone(id, false) sets the view to GONE, removing it
        // from the layout, while setVisible(id, true) makes it VISIBLE.
        if (!editMode) {
            helper.setGone(R.id.view_id_line, false);
            helper.setGone(R.id.tv_address_edit, false);
            helper.setGone(R.id.tv_address_delete, false);
        } else {
            helper.setVisible(R.id.view_id_line, true);
            helper.setVisible(R.id.tv_address_edit, true);
            helper.setVisible(R.id.tv_address_delete, true);
        }
        //"is_default": "0", //0:非默认地址；1:默认地址
        if (TextUtils.equals(item.getIs_default(), "1")) {
            ArrayList<String> tags = new ArrayList<>();
            tags.add(mContext.getString(R.string.default_des));
            detailTv.setTagTexts(item.getDetailAddress(), tags, R.drawable.shape_4_green, 10, R.color.white);
        } else {
            detailTv.setText(item.getDetailAddress());
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public AddressListAdapter.OnItemButtonListener btnListener;

    public void setOnBtnListener(AddressListAdapter.OnItemButtonListener listener) {
        this.btnListener = listener;
    }

    public interface OnItemButtonListener {

        void onDelete(View view, int position);
        void onEdit(View view, int position);
    }

}
