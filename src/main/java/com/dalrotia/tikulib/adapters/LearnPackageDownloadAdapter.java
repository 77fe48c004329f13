/*
 * Binds a sectioned download list. Header entries show their header text; every other entry is
 * cast to ComponentModel and shows its name, a downloaded label when downloadStatus is 2, and a
 * selected or normal icon. Taps go to the listener, and the adapter never toggles selection
 * itself.
 */
package com.dalrotia.tikulib.adapters;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;

import java.util.List;

/**
 * Download picker rows: section headers, and components with their selection and downloaded
 * state (downloadStatus 2). A tap on a component row goes to the OnClickListener.
 */
public class LearnPackageDownloadAdapter extends BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> {
    public OnClickListener listener;

    public interface OnClickListener {
        void onDownloadClick(ComponentModel o);
    }

    public LearnPackageDownloadAdapter(int layoutResId, int sectionHeadResId, List<SectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        helper.setText(R.id.tv_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionEntity item) {
        // Every non-header item must be a ComponentModel, or this cast throws ClassCastException.
        ComponentModel model = (ComponentModel) item;
        boolean downloaded = model.getDownloadStatus() == 2;
        helper.setText(R.id.tv_title, model.getName());
        // Any downloadStatus other than 2 shows an empty status label.
        helper.setText(R.id.tv_status, downloaded ? mContext.getString(R.string.has_download) : "");
        helper.setImageResource(R.id.iv_select, model.isSelected() ? R.mipmap.icon_you_ke_download_select : R.mipmap.icon_you_ke_download_normal);
        helper.itemView.setOnClickListener(v -> {
            // With no listener set, taps are ignored.
            if (listener != null) {
                listener.onDownloadClick(model);
            }
        });
    }
}
