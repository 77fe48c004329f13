/*
 * Wraps a vertical RecyclerView of ComponentModel items, inflated from menu_course_list_layout and
 * fed through MenuNewCourseAdapter. Both constructors build the list and adapter first and only
 * then register the click bridge, because setListener needs mAdapter to exist. Item clicks travel
 * from the adapter's listener to the optional onMenuItemClickListener set by the host. update
 * swaps in new data and a play position.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.youke.MenuNewCourseAdapter;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class YoukeCourseListView extends RelativeLayout {
    public RecyclerView mRecyclerView;
    public List<ComponentModel> listBeans = new ArrayList<>();
    public MenuNewCourseAdapter mAdapter;

    public YoukeCourseListView(Context context) {
        super(context);
        initUi();
        setListener();

    }


    public YoukeCourseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUi();
        setListener();
    }

    /**
     * Inflates with this view as root, so the layout's children become this RelativeLayout's
     * children and viewGroup is this view itself; the adapter starts out holding the still empty
     * listBeans.
     */
    private void initUi() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //填充layout
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.menu_course_list_layout, this);
        mRecyclerView = (RecyclerView) viewGroup.findViewById(R.id.menu_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MenuNewCourseAdapter(R.layout.layout_menu_video_item, R.layout.layout_common_icon_textview, listBeans);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The outer listener is read at click time, so a host may call setOnMenuItemClick after
     * construction; until then the null check lets clicks pass without effect.
     */
    private void setListener() {
        mAdapter.setClickItemListener(new MenuNewCourseAdapter.OnClickItemListener() {
            @Override
            public void onItemClick(ComponentModel component, int position) {
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.menuItemClick(component, position);
                }
            }
        });
    }

    @Override
    public int getVisibility() {
        return super.getVisibility();
    }

    public OnMenuItemClickListener onMenuItemClickListener;

    public void setOnMenuItemClick(OnMenuItemClickListener onMenuItemClick) {
        this.onMenuItemClickListener = onMenuItemClick;
    }

    public interface OnMenuItemClickListener {
        void menuItemClick(ComponentModel componentModel, int position);
    }

    /**
     * Data is replaced only when ListUtils.isEmpty reports adapterData as not empty, so an empty
     * or null list keeps the current items on screen. A negative playPosition such as -1 leaves
     * the adapter's play position untouched, while 0 or above is passed on.
     */
    public void update(List<ComponentModel> adapterData, int playPosition) {

        if (!ListUtils.isEmpty(adapterData)) {
            listBeans = adapterData;
            mAdapter.setNewData(listBeans);
        }
        if (playPosition >= 0)
            mAdapter.setPlayPosition(playPosition);
    }


}
