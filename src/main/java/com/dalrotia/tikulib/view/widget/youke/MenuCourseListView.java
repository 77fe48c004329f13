/*
 * Shows a vertical list of course entries and reports taps to one listener set by the owner. Both
 * constructors inflate the layout into this view, attach MenuCourseAdapter to the RecyclerView,
 * and then wire the adapter's click to the listener. update swaps in a new list and moves the
 * adapter's play position.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.youke.MenuCourseAdapter;
import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuCourseListView extends RelativeLayout{

    public RecyclerView mRecyclerView;
    public MenuCourseAdapter mAdapter;
    /**
     * The adapter starts on this list, which is empty at first; update replaces it.
     */
    public List<CourseListBean> listBeans = new ArrayList<>();
    /**
     * May be null; taps that arrive before setOnMenuItemClick is called are ignored.
     */
    public OnMenuItemClickListener onMenuItemClickListener;

    public MenuCourseListView(Context context) {
        super(context);
        // initUi must come before setListener, because setListener registers on mAdapter, which
        // initUi creates.
        initUi();
        setListener();
    }

    public MenuCourseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUi();
        setListener();
    }

    private void initUi(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout straight into this RelativeLayout.
        View view = inflater.inflate(R.layout.menu_course_list_layout, this);
        mRecyclerView = view.findViewById(R.id.menu_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MenuCourseAdapter(R.layout.layout_menu_video_item, R.layout.layout_common_icon_textview,listBeans);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener(){
        mAdapter.setClickItemListener(new MenuCourseAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(CourseListBean itemBean, int position) {
                // The click is only passed on if a listener has been set.
                if(onMenuItemClickListener!=null){
                    onMenuItemClickListener.menuItemClick(itemBean,position);
                }
            }
        });
    }

    @Override
    public int getVisibility() {
        // Only calls the superclass, so visibility behaves the same as in RelativeLayout.
        return super.getVisibility();
    }

    /**
     * 设置播放列表选集点击事件
     */
    public void setOnMenuItemClick(OnMenuItemClickListener onMenuItemClickListener){
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public interface OnMenuItemClickListener {
        void menuItemClick(CourseListBean itemBean, int position);
    }

    /**
     * A list that ListUtils.isEmpty reports as empty keeps the old entries. A negative
     * currentPosition, such as -1, leaves the play position as it was, while 0 or higher is passed
     * to the adapter.
     */
    public void update(List<CourseListBean> listBeans,int currentPosition){
        if(!ListUtils.isEmpty(listBeans)){
            this.listBeans = listBeans;
            mAdapter.setNewData(this.listBeans);
        }
        if (currentPosition >= 0) {
            mAdapter.setPlayPosition(currentPosition);
        }
    }
}
