/*
 * Lists evaluation options as toggleable text rows and keeps the chosen ones in a separate
 * selection list. A tap flips the row's selected state, adds or removes its bean, and hands the
 * whole selection to the listener. Binding reads the selection back so recycled rows show the
 * right state, and adding options empties the selection.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quanoto.base.adapter.BaseRecyclerViewAdapter;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEvaluateOptionBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.StringValidator;
import unnamed.ViewHolder2;

public class ZGLEvaluateOptionAdapter extends BaseRecyclerViewAdapter<ZGLEvaluateOptionBean> {

    /**
     * Holds the selected options, not the displayed ones, which come from getItem. Membership
     * tests and removal go through the bean's equals.
     */
    public List<ZGLEvaluateOptionBean> mList = new ArrayList<>();

    public ZGLEvaluateOptionAdapter(Context context) {
        super(context);
    }

    public ZGLEvaluateOptionAdapter(Context context, List List) {
        super(context, List);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_evaluate_option;
    }

    @Override
    public void bindItemViewHolder(ViewHolder2 holder, int pos) {
        TextView tvContent = holder.getTextView(R.id.tv_content);
        ZGLEvaluateOptionBean bean = getItem(pos);

        tvContent.setText(bean.evaluateValue);

        // With nothing selected, a recycled row's selected state is cleared. Otherwise the view
        // shows whether this option is in the selection.
        if (StringValidator.isEmpty(mList)) {
            tvContent.setSelected(false);
        } else {
            tvContent.setSelected(mList.contains(bean));
        }

        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view's new state decides the list change: tapping an unselected row selects
                // it and adds the bean, and tapping it again unselects it and removes the bean.
                tvContent.setSelected(!tvContent.isSelected());
                if (tvContent.isSelected()) {
                    mList.add(bean);
                } else {
                    mList.remove(bean);
                }
                // The listener receives the live selection list itself, the same object that
                // getItemList returns.
                if (onItemChangedListener != null)
                    onItemChangedListener.onItemChanged(mList);
            }
        });
    }

    @Override
    public void addAll(Collection<ZGLEvaluateOptionBean> chapterList) {
        super.addAll(chapterList);
        // Cleared after the parent call, so a freshly added set of options starts with nothing
        // selected.
        mList.clear();
    }

    /**
     * 获取已选项列表
     *
     * @return
     */
    public List<ZGLEvaluateOptionBean> getItemList() {
        return mList;
    }

    public OnItemChangedListener onItemChangedListener;

    public void setOnItemChangedListener(OnItemChangedListener onItemChangedListener) {
        this.onItemChangedListener = onItemChangedListener;
    }

    public interface OnItemChangedListener {

        /**
         * 获取选项列表
         *
         * @param list
         */
        void onItemChanged(List<ZGLEvaluateOptionBean> list);
    }

}
