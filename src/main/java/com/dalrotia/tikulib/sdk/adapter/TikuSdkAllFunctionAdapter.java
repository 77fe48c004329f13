/*
 * Binds function entries to rows built from the layout id given to the constructor, showing an
 * icon chosen by each entry's function type. Both side views are hidden on every bind. A tap on a
 * row is passed to an optional listener with the bound entry. Data, recycling and view lookups
 * come from BaseQuickAdapter.
 */
package com.dalrotia.tikulib.sdk.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.bean.TikuSdkFunctionBean;

import java.util.List;

public class TikuSdkAllFunctionAdapter extends BaseQuickAdapter<TikuSdkFunctionBean, BaseViewHolder> {

    /**
     * May stay null; taps are then ignored.
     */
    public ItemClickListener clickListener;

    public void setItemClickListener(ItemClickListener listener){
        this.clickListener = listener;
    }

    public TikuSdkAllFunctionAdapter(int layoutResId, @Nullable List<TikuSdkFunctionBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TikuSdkFunctionBean item) {
        // With BaseQuickAdapter, setGone(id, false) hides the view (GONE), so both side views are
        // hidden on every bind.
        helper.setGone(R.id.view_function_left,false);
        helper.setGone(R.id.view_function_right,false);
        //功能类型：1.智能练习册 2.模拟考试 3.名校试卷 4.职位课程体系
        if (item.getFunctionType()== 1){
            helper.setImageResource(R.id.function_image,R.mipmap.tikusdk_ic_ai_exercise_book);
        }else if (item.getFunctionType()==2){
            helper.setImageResource(R.id.function_image,R.mipmap.tikusdk_ic_mock_exam);
        }else if (item.getFunctionType() == 3){
            helper.setImageResource(R.id.function_image,R.mipmap.tikusdk_ic_paper);
        }else if (item.getFunctionType() == 4){
            helper.setImageResource(R.id.function_image,R.mipmap.tikusdk_ic_position);
        }
        // The item is captured per bind, so a tap always reports the entry this row currently
        // shows.
        helper.itemView.setOnClickListener(v -> {
            if(clickListener!=null){
                clickListener.onItemClick(item);
            }
        });
    }

    public interface ItemClickListener{
        void onItemClick(TikuSdkFunctionBean item);
    }
}
