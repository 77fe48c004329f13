/*
 * Binds study packages into rows with a cover image, title, optional lesson-hour and component
 * counts, and an online time text.
 */
package com.dalrotia.tikulib.adapters.youke;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.PackageListModel;
import com.dalrotia.tikulib.view.widget.RoundImageView;

public class StudyPackageListAdapter extends BaseQuickAdapter<PackageListModel, BaseViewHolder> {


    public StudyPackageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, final PackageListModel item) {


        RoundImageView riv_pic = helper.getView(R.id.riv_pic);
        // The default loading image serves as both placeholder and error image, so a cover that is
        // missing or fails to load still shows it.
        Glide.with(mContext).load(item.getImg()).placeholder(R.mipmap.default_loading).error(R.mipmap.default_loading).into(riv_pic);

        helper.setText(R.id.tv_title,item.getName());

        // A count of 0 hides its label; otherwise the label is shown with its unit, so 24 hours
        // gives "24课时" and, below, a level count of 3 gives "3个组件".
        if (item.getHour()==0){
            helper.setGone(R.id.tv_class,false);
        }else{
            helper.setGone(R.id.tv_class,true);
            helper.setText(R.id.tv_class,item.getHour()+"课时");
        }

        if (item.getLevel_count()==0){
            helper.setGone(R.id.tv_component_num,false);
        }else{
            helper.setGone(R.id.tv_component_num,true);
            helper.setText(R.id.tv_component_num,item.getLevel_count()+"个组件");
        }
        helper.setText(R.id.tv_time,item.getOnline_time());


    }


}
