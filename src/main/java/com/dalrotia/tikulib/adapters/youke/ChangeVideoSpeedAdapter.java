/*
 * Shows a fixed list of six playback speeds and colours the one whose label equals currentSpeed.
 * Rows are built once in the constructor from two parallel arrays, and a tap passes the row's bean
 * to the OnChangeSpeed listener. hideDividerLine switches to white text with no divider.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.VideosSpeedChangeBean;

import java.util.ArrayList;
import java.util.List;

public class ChangeVideoSpeedAdapter extends BaseQuickAdapter<VideosSpeedChangeBean, BaseViewHolder>{

    /**
     * Labels and floats are paired by index, so both arrays must keep the same length and order; a
     * shorter speedListF makes getSpeedList throw.
     */
    public String[] speedList = {"0.8X","1.0X","1.2X","1.5X","1.7X","1.9X"};
    public float[] speedListF = {0.8f,1.0f,1.2f,1.5f,1.7f,1.9f};

    public ChangeVideoSpeedAdapter(int layoutResId) {
        super(layoutResId);
        // Field initializers have already run by this line, so both arrays are filled.
        setNewData(getSpeedList());
    }
    /**
     * "1.0X" matches the second entry, so that row is highlighted until setCurrentSpeed is called.
     */
    public String currentSpeed = "1.0X";
    private List<VideosSpeedChangeBean> getSpeedList() {
        List<VideosSpeedChangeBean> list = new ArrayList<>();

        for (int i = 0; i < speedList.length; i++) {
            VideosSpeedChangeBean bean = new VideosSpeedChangeBean(speedList[i],speedListF[i]);
            list.add(bean);
        }

        return list;
    }

    public void setChangeSpeed(OnChangeSpeed speed){
        changeSpeed = speed;
    }
    public OnChangeSpeed changeSpeed;

    /**
     * Matching is an exact string compare, so pass the label form, e.g. "1.5X", not "1.5".
     */
    public void setCurrentSpeed(String speed){
        currentSpeed = speed;
        notifyDataSetChanged();
    }

    public boolean hideDividerLine = false;

    /**
     * No refresh happens here; set it before rows are bound or call notifyDataSetChanged
     * afterwards.
     */
    public void setHideDividerLine(boolean hide) {
        hideDividerLine = hide;
    }

    @Override
    public void convert( @NonNull BaseViewHolder helper, VideosSpeedChangeBean displayBean) {
        TextView tv_speed_text = helper.getView(R.id.tv_speed_text);

        tv_speed_text.setText(displayBean.getVideoSpeed());
        // The selected colour wins over both styles; an empty or null currentSpeed highlights
        // nothing.
        if (!TextUtils.isEmpty(currentSpeed) &&
                displayBean.getVideoSpeed().equals(currentSpeed)) {
            tv_speed_text.setTextColor(mContext.getResources().getColor(R.color.tikusdk_color_main));
        } else if (hideDividerLine) {
            tv_speed_text.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tv_speed_text.setTextColor(mContext.getResources().getColor(R.color.c2a2e3d));
        }

        // With BaseViewHolder.setGone, false hides the divider and true shows it.
        if (hideDividerLine) {
            helper.setGone(R.id.view_divider_line,false);
        } else {
            helper.setGone(R.id.view_divider_line,true);
        }

        helper.itemView.setOnClickListener(view -> {
                    if (null != changeSpeed){
                        changeSpeed.changeSpeed(displayBean);
                    }
                }
        );
    }

    public interface OnChangeSpeed{
        void changeSpeed(VideosSpeedChangeBean bean);
    }
}
