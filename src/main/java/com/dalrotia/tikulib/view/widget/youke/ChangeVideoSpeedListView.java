/*
 * Shows a vertical list of playback speed choices. The constructors inflate the layout and fill a
 * RecyclerView with a ChangeVideoSpeedAdapter, then bridge the adapter's pick callback to the
 * OnSpeedChange listener set by setChangeSpeed. setCurrentSpeed passes the active speed through to
 * the adapter. initUi must run before setListener, because setListener registers on mAdapter.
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
import com.dalrotia.tikulib.adapters.youke.ChangeVideoSpeedAdapter;
import com.dalrotia.tikulib.beans.youke.VideosSpeedChangeBean;

public class ChangeVideoSpeedListView extends RelativeLayout {



    public Context mContext;
    public RecyclerView mRecyclerView;

    public ChangeVideoSpeedAdapter mAdapter;

    public ChangeVideoSpeedListView(Context context) {
        super(context);
        mContext = context;
        initUi();
         setListener();
    }

    public ChangeVideoSpeedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initUi();
         setListener();
    }

    private void initUi() {
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_video_change_speed, this);

        mRecyclerView = view.findViewById(R.id.speed_recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new ChangeVideoSpeedAdapter(R.layout.layout_change_video_speed_item);
        //去除分割线
        mAdapter.setHideDividerLine(true);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * The listener field is read when each pick happens, so setChangeSpeed may be called after
     * construction; picks made while it is null are dropped.
     */
    private void setListener() {
        mAdapter.setChangeSpeed(bean -> {
            if (changeSpeed != null) {
                changeSpeed.changeSpeed(bean);
            }
        });
    }

    public interface OnSpeedChange{
        void changeSpeed(VideosSpeedChangeBean bean);
    }

    public OnSpeedChange changeSpeed;

    public void setChangeSpeed(OnSpeedChange changeSpeed) {
        this.changeSpeed = changeSpeed;
    }

    @Override
    public int getVisibility() {
        return super.getVisibility();
    }

    /**
     * The value is passed to the adapter unchanged; how it is matched against the list items is up
     * to the adapter.
     */
    public void setCurrentSpeed(String currentSpeed) {
        mAdapter.setCurrentSpeed(currentSpeed);
    }
}
