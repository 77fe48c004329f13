/*
 * Binds a flat list of documents; each row shows the document name and either a download-selection
 * icon or a more button. If downloadEnable is false, both are hidden. Otherwise chooseStatus
 * decides: when true, the selection icon is shown (select, then done for status 2, then normal,
 * tested in that order) and more is hidden; when false, more is shown and the icon is hidden. Taps
 * on the icon, the row and the more button go to one OnItemClick with the bound item. Neither
 * setter refreshes the list, so callers notify the adapter themselves.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.DocumentBean;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CourseNoteAdapter extends BaseQuickAdapter<DocumentBean, BaseViewHolder> {

    public boolean chooseStatus;
    /**
     * Defaults to true, so rows show the more button until the caller changes the flags.
     */
    public boolean downloadEnable = true;


    public void setChooseStatus(boolean chooseStatus) {
        this.chooseStatus = chooseStatus;
    }

    public void setDownloadEnable(boolean downloadEnable) {
        this.downloadEnable = downloadEnable;
    }

    public OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public CourseNoteAdapter(int layoutResId, @Nullable List<DocumentBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DocumentBean item) {
        helper.setText(R.id.tv_document_name, item.getName());
        ImageView ivSelect = helper.getView(R.id.iv_select_download);
        // Every branch sets the visibility of both ivSelect and the more button, so a recycled row
        // is fully reset.
        if (downloadEnable) {
            if (chooseStatus) {
                ivSelect.setVisibility(View.VISIBLE);
                if (item.isDownloadSelected()) {
                    ivSelect.setImageResource(R.mipmap.icon_you_ke_download_select);
                } else if (item.getDownloadStatus() == 2) {
                    ivSelect.setImageResource(R.mipmap.icon_you_ke_download_done);
                } else {
                    ivSelect.setImageResource(R.mipmap.icon_you_ke_download_normal);
                }
                //隐藏更多
                helper.setGone(R.id.iv_course_more, false);
            } else {
                //显示更多
                helper.setGone(R.id.iv_course_more, true);
                ivSelect.setVisibility(View.GONE);
            }
        } else {
            helper.setGone(R.id.iv_course_more, false);
            ivSelect.setVisibility(View.GONE);
        }
        // This listener is attached even while the icon is GONE; a GONE view receives no taps.
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reports the click to the click aspect once handled
                Factory factory = new Factory("CourseNoteAdapter.java", getClass());
                JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.dalrotia.tikulib.adapters.youke.CourseNoteAdapter$1",
                                "android.view.View", "v", "", "void"), 66);
                JoinPoint point = Factory.makeJP(staticPart, this, this, v);
                // finally makes sure the aspect call runs even when onItemSelect throws.
                try {
                    if (onItemClick != null) {
                        onItemClick.onItemSelect(item);
                    }
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });
        helper.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(item);
            }
        });
        helper.getView(R.id.iv_course_more).setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onItemMoreClick(item);
            }
        });
    }

    public interface OnItemClick {
        void onItemSelect(DocumentBean item);

        void onItemMoreClick(DocumentBean item);

        void onItemClick(DocumentBean item);
    }
}
