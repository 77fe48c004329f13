/*
 * Drives a drill-down picker over a tree of lesson entries: each row shows a name and, when its
 * coding matches currentOpenLessonBean, a check icon and the main colour. A tap first reports the
 * row to addListener, then either hands a leaf entry to listener or replaces the adapter's data
 * with the row's children, moving one level down in place.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.OpenLessonBean;
import com.dalrotia.tikulib.utils.ListUtils;

public class SelectLessonDataAdapter extends BaseQuickAdapter<OpenLessonBean, BaseViewHolder> {

    public SelectNextListener addListener;

    public OpenLessonBean currentOpenLessonBean;

    public SelectListener listener;

    public void setAddListener(SelectNextListener addListener) {
        this.addListener = addListener;
    }

    public void setCurrentOpenLessonBean(OpenLessonBean currentOpenLessonBean) {
        this.currentOpenLessonBean = currentOpenLessonBean;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter starts without data; rows appear once the owner sets a list.
     */
    public SelectLessonDataAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(BaseViewHolder helper, final OpenLessonBean item) {

        // With no current bean every row is drawn unselected; otherwise codings are compared with
        // TextUtils.equals, which also counts two null codings as equal.
        if (currentOpenLessonBean==null){
            helper.setGone(R.id.iv_select_lesson_data,false);
            helper.setTextColor(R.id.tv_select_lesson_data_name, mContext.getResources().getColor(R.color.c333333));
        }else {
            if (TextUtils.equals(currentOpenLessonBean.getCoding(),item.getCoding())){
                helper.setGone(R.id.iv_select_lesson_data,true);
                helper.setTextColor(R.id.tv_select_lesson_data_name, mContext.getResources().getColor(R.color.tikusdk_color_main));
            }else {
                helper.setGone(R.id.iv_select_lesson_data,false);
                helper.setTextColor(R.id.tv_select_lesson_data_name, mContext.getResources().getColor(R.color.c333333));
            }
        }

        // A blank name hides the text view instead of leaving an empty line.
        if (TextUtils.isEmpty(item.getName())) {
            helper.setGone(R.id.tv_select_lesson_data_name, false);
        } else {
            helper.setGone(R.id.tv_select_lesson_data_name, true);
            helper.setText(R.id.tv_select_lesson_data_name, item.getName());
        }


        RelativeLayout relativeLayout = helper.getView(R.id.rl_select_lesson_data);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // addListener fires on every tap, leaf or not, so the owner sees the choice made
                // at each level in tap order.
                if (addListener != null) {
                    addListener.addSelectText(item);
                }
                if (ListUtils.isEmpty(item.getChildren())) {
                    if (listener!=null){
                        listener.selectText(item);
                    }

                } else {
                    // setNewData swaps the list and redraws, so the current level's rows are
                    // replaced by the tapped entry's children; moving back up a level is not
                    // handled in this adapter.
                    setNewData(item.getChildren());
                }
            }
        });



    }


    public interface SelectNextListener {
        void addSelectText(OpenLessonBean lessonBean);
    }

    public interface SelectListener {
        void selectText(OpenLessonBean lessonBean);
    }




}
