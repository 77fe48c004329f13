/*
 * Binds each DiligentDataBean to one list row: the title goes into a custom text view, and the
 * unit plus the value and contrast pair go into a custom line progress bar. When the text view
 * reports a tap on its name tip, a popup shows the full title at the reported coordinates. The
 * nested ViewHolder finds the same two views by id, but convert reads them through helper.getView
 * instead.
 */
package com.dalrotia.tikulib.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.DiligentDataBean;
import com.dalrotia.tikulib.view.widget.DiligentDataCustomLineProgressBar;
import com.dalrotia.tikulib.view.widget.DiligentDataCustomTextView;
import com.dalrotia.tikulib.view.widget.DiligentDataNameTipPop;

import java.util.List;

public class DiligentDataAdapter extends BaseQuickAdapter<DiligentDataBean, DiligentDataAdapter.ViewHolder> {
    public DiligentDataAdapter(@Nullable List<DiligentDataBean> data) {
        super(R.layout.item_diligent_data, data);
    }

    /**
     * Every bind sets a new tip listener on the text view. A recycled row therefore always pops up
     * the title of the item it currently shows, not the title of an item it held earlier.
     */
    @Override
    public void convert(@NonNull ViewHolder helper, DiligentDataBean item) {
        DiligentDataCustomLineProgressBar progressBar = (DiligentDataCustomLineProgressBar) helper.getView(R.id.progress_bar);
        DiligentDataCustomTextView textView = (DiligentDataCustomTextView) helper.getView(R.id.tv_name);
        textView.setText(item.getTitle());
        progressBar.setUnit(item.getUnit());
        // Value and contrast are passed together in one call, so the bar gets both numbers at once
        // instead of through two separate setters.
        progressBar.setLine(item.getValue(), item.getContrast());
        textView.setTipListener(new DiligentDataCustomTextView.TipListener() {
            @Override
            public void rightIconListener() {

            }

            @Override
            public void popListener(View view, float x, float y) {
                // A new popup object is built on every tap, using the adapter's mContext. It is
                // anchored to the text view and placed at the x and y that the text view passed to
                // popListener.
                DiligentDataNameTipPop namePop = new DiligentDataNameTipPop(mContext);
                namePop.showTimeTip(textView, item.getTitle(), x, y);
            }
        });
    }

    /**
     * Caches the progress bar and the name view when the row is created. This is a non-static
     * inner class, so each holder also keeps a reference to its adapter.
     */
    public class ViewHolder extends BaseViewHolder {
        public DiligentDataCustomLineProgressBar progressBar;
        public DiligentDataCustomTextView textView;

        public ViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progress_bar);
            textView = view.findViewById(R.id.tv_name);
        }
    }

    /**
     * 设置屏幕背景透明度
     *
     * @param alpha
     */
    private void bgAlpha(Context context, float alpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

}
