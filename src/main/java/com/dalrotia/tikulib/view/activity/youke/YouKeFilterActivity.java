/*
 * Shows a reorderable list of exam entries, passed in through the intent under "title", as an
 * animated overlay from which the user can pick one. Drags swap entries in the shared data list,
 * refresh the affected rows and set isChange. A tap marks the entry as selected, posts a
 * FilterEvent with its position and finishes. If any reorder happened, onDestroy posts a second
 * FilterEvent with position -1 carrying the new order. initView must call findViewAtPosition
 * before adapter.setList, because the adapter is created there; window focus plays the show
 * animation and finish plays the hide animation.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;

import com.dalrotia.filter_lib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.YouKeFilterAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.youke.YouKeExamBean;
import com.dalrotia.tikulib.events.youke.FilterEvent;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.tikulib.view.widget.ItemCallBack;
import com.dalrotia.tikulib.view.widget.YouKeFilterRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.SimpleAnimationListener;

/**
 * @Description 优课过滤的Activity
 */
public class YouKeFilterActivity extends BaseActivity {

    @BindView(R2.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R2.id.iv_close)
    public ImageView ivClose;
    @BindView(R2.id.rl_content)
    public RelativeLayout rlContent;
    @BindView(R2.id.you_ke_filter_recycler_view)
    public YouKeFilterRecyclerView youKeFilterRecyclerView;
    @BindView(R2.id.view_bg)
    public View viewBg;

    /**
     * Shared by the drag listener, the adapter and postEvent. initView replaces it with the
     * intent's list before the adapter is built, so all three work on the same list object.
     */
    public List<YouKeExamBean> data = new ArrayList<>();
    public YouKeFilterAdapter adapter;
    /**
     * Loaded in initAnimation; the two alpha animations play on rlRoot and the other two play on
     * rlContent.
     */
    public Animation dismissAnimation, occurAnimation, alphaDismissAnimation, alphaOccurAnimation;
    /**
     * Set by every successful drag move and never reset here; onDestroy reads it to decide whether
     * to post the reordered list.
     */
    public boolean isChange;//是否进行了顺序改变

    @Override
    public int getLayout() {
        return com.dalrotia.tikulib.R.layout.fragment_you_ke_filter_dialog;
    }

    @Override
    public void initView() {
        //接收拖拽数据
        ArrayList<YouKeExamBean> titleList = (ArrayList<YouKeExamBean>) getIntent().getSerializableExtra("title");
        String selectId = getIntent().getStringExtra("selectId");
        // Must happen before findViewAtPosition, because the adapter is constructed with whatever
        // list data holds at that moment.
        data = titleList;
        // Looks up the recycler view directly, so the field is set before the touch helper and
        // adapter are attached to it.
        youKeFilterRecyclerView = findViewById(com.dalrotia.tikulib.R.id.you_ke_filter_recycler_view);
        findViewAtPosition();
        initAnimation();

        // An empty list leaves nothing to choose, so the user is asked to fetch the data again and
        // the screen is closed.
        if (ListUtils.isEmpty(data)) {
            ToastUtils.showToast("请重新获取数据");
            finish();
        }

        // selectId from the intent tells the adapter which entry to show as selected.
        adapter.setList(data, selectId);

        // Converts 20 dp and 15 dp to pixels for the current screen density; the cast below
        // assumes the recycler view's parent is a RelativeLayout.
        int bottom = UIUtils.dp2px(mActivity, 20);
        int left = UIUtils.dp2px(mActivity, 15);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) youKeFilterRecyclerView.getLayoutParams();
        layoutParams.bottomMargin = bottom;
        layoutParams.leftMargin = left;
        youKeFilterRecyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void initListener() {
        ivClose.setOnClickListener(v -> {
            finish();
        });

        // Tapping the background view closes the screen the same way as the close icon.
        viewBg.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {

    }

    /**
     * 初始化拖拽排序和列表适配器
     */
    public void findViewAtPosition() {
        // Swaps the dragged entry with the target entry in data. Returning false on an empty list
        // tells the touch helper the move was refused.
        ItemCallBack.DefaultItemTouchListener defaultItemTouchListener = new ItemCallBack.DefaultItemTouchListener() {
            @Override
            public boolean moveItem(int oldPosition, int newPosition) {
                if (!ListUtils.isEmpty(data)) {
                    Collections.swap(data, oldPosition, newPosition);
                    adapter.notifyItemMoved(oldPosition, newPosition);
                    // Rebinds every row between the two positions so each shows its new content;
                    // for example, a move from 2 to 5 refreshes 4 rows, positions 2 through 5.
                    adapter.notifyItemRangeChanged(Math.min(oldPosition, newPosition), Math.abs(oldPosition - newPosition) + 1);//实时更新adapter里item名称
                    isChange = true;
                    return true;
                }
                return false;
            }
        };
        // 实例化
        ItemCallBack longPressDragEnableCallback = new ItemCallBack(defaultItemTouchListener);
        // 打开拖拽
        longPressDragEnableCallback.setDragEnable(true);
        // 创建 ItemTouchHelper
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(longPressDragEnableCallback);
        itemTouchHelper.attachToRecyclerView(youKeFilterRecyclerView);
        adapter = new YouKeFilterAdapter(data, mActivity);
        adapter.setFilterListener(new YouKeFilterAdapter.OnFilterListener() {
            @Override
            public void onItemClick(int position, YouKeExamBean youKeExamBean) {
                ToastUtils.showToast(youKeExamBean.getName());
                // Marks the tapped entry as selected in the adapter before the event is posted and
                // the screen closes.
                adapter.setList(data, data.get(position).getId());
                // If the order was changed earlier, onDestroy posts a second event with position
                // -1 after this one.
                postEvent(position);
                finish();
            }
        });
        youKeFilterRecyclerView.setAdapterA(adapter);
    }

    private void initAnimation() {
        SimpleAnimationListener occurListener = new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            }
        };
        occurAnimation = android.view.animation.AnimationUtils.loadAnimation(mActivity, R.anim.top_in);
        occurAnimation.setAnimationListener(occurListener);

        // Both dismiss animations set rlRoot to GONE when they end, whichever of them ends first.
        SimpleAnimationListener alphaDismissListener = new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                rlRoot.setVisibility(View.GONE);
            }
        };
        SimpleAnimationListener dismissListener = new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                rlRoot.setVisibility(View.GONE);
            }
        };
        dismissAnimation = android.view.animation.AnimationUtils.loadAnimation(mActivity, R.anim.top_out);
        dismissAnimation.setAnimationListener(dismissListener);
        alphaDismissAnimation = android.view.animation.AnimationUtils.loadAnimation(mActivity, R.anim.alpha_to_zero);
        // Overrides the duration from the animation resource so both fades take 300 ms.
        alphaDismissAnimation.setDuration(300);
        alphaDismissAnimation.setAnimationListener(alphaDismissListener);

        alphaOccurAnimation = android.view.animation.AnimationUtils.loadAnimation(mActivity, R.anim.alpha_to_one);
        alphaOccurAnimation.setDuration(300);
    }


    @Override
    public void finish() {
        super.finish();

        //保证退出页面不出现动画，用给页面退出以及页面展现都设置 0 实现
        overridePendingTransition(0, 0);
        // Starts the fade and slide-out after the close has been requested; when they end, rlRoot
        // becomes GONE.
        hideAnimation();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Replays the show animation each time the window gains focus, including the first time it
        // appears.
        if (hasFocus) {
            showAnimation();
        }
    }


    @Override
    public void onDestroy() {
        // Position -1 signals a reorder with no entry picked, and it is sent before
        // super.onDestroy.
        if (isChange) {
            postEvent(-1);
        }
        super.onDestroy();
    }

    private void hideAnimation() {
        rlRoot.startAnimation(alphaDismissAnimation);
        rlContent.startAnimation(dismissAnimation);
    }

    private void showAnimation() {
        rlRoot.setVisibility(View.VISIBLE);
        rlRoot.startAnimation(alphaOccurAnimation);
        rlContent.startAnimation(occurAnimation);
    }

    private void postEvent(int pos) {
        FilterEvent msg = new FilterEvent();
        // The cast holds because data is either the ArrayList from the intent or the ArrayList it
        // was initialised with.
        msg.setData((ArrayList<YouKeExamBean>) data);
        // A real position comes from a tap, and -1 comes from onDestroy for a reorder only.
        msg.setPosition(pos);
        EventBus.getDefault().post(msg);
    }
}
