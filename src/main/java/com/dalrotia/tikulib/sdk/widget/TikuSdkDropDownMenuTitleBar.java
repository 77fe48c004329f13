/*
 * Builds an exam-area title bar with a drop-down grid of exams under it. Persisted and fetched
 * MainTitleBean lists drive the title text, the grid and the stored user exam. onFinishInflate
 * wraps the inflated content view: TikuSdkHomeDropTitleBar goes on top, and a dimmed FrameLayout
 * overlay covers the content and holds the menu panel. setMenuAdapter has to run before the menu
 * is shown or closed, because it builds the grid and its adapter. Selection, deletion and data
 * loading are passed out through DropMenuListener. The host reports results back through
 * getUserAreaOk, setDefaultExamOk and deleteIsOk.
 */
package com.dalrotia.tikulib.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalrotia.filter_lib.R;
import com.dalrotia.tikulib.beans.indexbean.MainTitleBean;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.sdk.TikuSdkConfig;
import com.dalrotia.tikulib.sdk.adapter.TikuSdkSimpleMainFilterAdapter;
import com.dalrotia.tikulib.sdk.event.TikuSdkChangeUserExamEvent;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.dalrotia.view.widget.CustomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.CommonUtils;
import unnamed.DensityUtil;
import unnamed.SimpleAnimationListener;

/**
 * The panel and grid are built lazily by setMenuAdapter; the title bar and overlay are built by
 * setContentView.
 */
public class TikuSdkDropDownMenuTitleBar extends RelativeLayout {
    public static final String TAG = "DropDownMenuTitleBar";
    public FrameLayout frameLayoutContainer;//内容容器
    public Animation occurAnimation;
    public Animation dismissAnimation;
    public Animation alphaDismissAnimation;
    public Animation alphaOccurAnimation;
    public View currentView;//菜单子显示
    /**
     * Cached exam list, replaced wholesale from the local store in findViewAtPosition and from
     * fetched results in getUserAreaOk.
     */
    public List<MainTitleBean> data = new ArrayList<>();
    /**
     * Exam last picked by a tap, by getUserAreaOk's default or by the fallback in deleteIsOk.
     */
    public MainTitleBean currentTitleBean;//主标题数据
    public DropMenuListener dropMenuListener;//下拉菜单中各个操作的调用接口
    public TikuSdkHomeDropTitleBar dropTitleBar;//标题栏
    public TikuSdkSimpleMainFilterAdapter adapter;//数据源

    public TikuSdkDropDownMenuTitleBar(Context context) {
        super(context);
    }


    public TikuSdkDropDownMenuTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikuSdkDropDownMenuTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 是否包含了这个数据
     *
     * @param mainTitleBean
     * @return
     */
    private boolean containItem(MainTitleBean mainTitleBean) {
        for (MainTitleBean bean : data) {
            if (bean.getExamId().equals(mainTitleBean.getExamId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取选中的考试区域
     *
     * @return
     */
    private MainTitleBean getSelectItem() {
        // Returns the first bean whose if_default is 1, or else the first bean. For example,
        // [A(0), B(1)] gives B, and [A(0), B(0)] gives A. data must be non-empty, or get(0)
        // throws.
        for (MainTitleBean bean : data) {
            if (bean.getIf_default() == 1) {
                return bean;
            }
        }
        return data.get(0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Takes the inflated child with id mFilterContentView and rebuilds the whole hierarchy
        // around it.
        setContentView(findViewById(com.dalrotia.tikulib.R.id.mFilterContentView));
    }

    public void setContentView(View contentView) {
        // Clearing detaches the content view from this layout so it can be added again below the
        // new title bar without a second parent.
        this.removeAllViews();

        dropTitleBar = new TikuSdkHomeDropTitleBar(getContext());
        dropTitleBar.setId(com.dalrotia.tikulib.R.id.common_title);
        dropTitleBar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(com.dalrotia.tikulib.R.dimen.dpsize_48)));
        addView(dropTitleBar, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(getContext(), 48));
        //内容容器
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The content view and the overlay share these params, so the dim layer covers only the
        // area under the title bar. The title stays reachable while the menu is open.
        params.addRule(RelativeLayout.BELOW, com.dalrotia.tikulib.R.id.common_title);
        addView(contentView, params);

        frameLayoutContainer = new FrameLayout(getContext());
        frameLayoutContainer.setBackgroundColor(getResources().getColor(com.dalrotia.tikulib.R.color.c80000000));

        addView(frameLayoutContainer, params);
        // The overlay starts hidden. initListener runs only after dropTitleBar and
        // frameLayoutContainer exist, because it registers clicks on both.
        frameLayoutContainer.setVisibility(GONE);
        initListener();
        initAnimation();

    }


    /**
     * 初始化动画
     */
    private void initAnimation() {
        SimpleAnimationListener alphaOccurListener = new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // When the panel's slide-in animation ends, the listener is asked to reload the
                // user's exam areas.
                if (dropMenuListener != null) {
                    dropMenuListener.getUserArea();
                }
            }
        };
        occurAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.top_in);
        occurAnimation.setAnimationListener(alphaOccurListener);
        SimpleAnimationListener alphaDismissListener = new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Both dismiss animations end by hiding the overlay, and that visibility is what
                // isShowing reports.
                frameLayoutContainer.setVisibility(GONE);
            }
        };
        SimpleAnimationListener dismissListener = new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                frameLayoutContainer.setVisibility(GONE);
            }
        };
        dismissAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.top_out);
        dismissAnimation.setAnimationListener(dismissListener);

        alphaDismissAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_to_zero);
        // The overlay fades in and out over a fixed 300 ms, whatever duration the animation
        // resources declare.
        alphaDismissAnimation.setDuration(300);
        alphaDismissAnimation.setAnimationListener(alphaDismissListener);
        alphaOccurAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_to_one);
        alphaOccurAnimation.setDuration(300);

    }


    /**
     * 设置菜单内容列表
     *
     * @param offsetTop
     */
    public void setMenuAdapter(int offsetTop) {
        verifyContainer();
        // Because the container is emptied first, findViewAtPosition always finds index 0 empty.
        // Each call therefore builds a fresh grid and adapter from the stored list.
        if (frameLayoutContainer != null && frameLayoutContainer.getChildCount() > 0) {
            frameLayoutContainer.removeAllViews();
        }
        View findViewAtPosition = findViewAtPosition();
        setPositionView(findViewAtPosition, offsetTop);

    }


    /**
     * 设置view
     *
     * @param view
     * @param offsetTop
     */
    private void setPositionView(View view, int offsetTop) {
        verifyContainer();
        // A view that still has a parent cannot be added to another ViewGroup; addView would throw
        // IllegalStateException.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(getContext().getResources().getColor(com.dalrotia.tikulib.R.color.cf5f5f5));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The grid sits 15 dp in from the left and dpsize_2 below the divider drawn above it.
        layoutParams.setMargins(UIUtils.dp2px(getContext(), 15), getContext().getResources().getDimensionPixelSize(com.dalrotia.tikulib.R.dimen.dpsize_2), 0, 0);
        //添加分割线
        View divideLine = new View(getContext());
        FrameLayout.LayoutParams divParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(0.5f));
        divideLine.setLayoutParams(divParams);
        divideLine.setBackgroundColor(getContext().getResources().getColor(com.dalrotia.tikulib.R.color.ce6e6e6));
        linearLayout.addView(divideLine);
        linearLayout.addView(view, layoutParams);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The offset becomes the panel's bottom margin at half its value; for example, offsetTop
        // 200 gives a 100 px margin.
        fl.bottomMargin = offsetTop / 2;
        // The panel is inserted at index 0 because showDropMenu and findViewAtPosition look it up
        // with getChildAt(0).
        frameLayoutContainer.addView(linearLayout, 0, fl);

        view.setVisibility(View.VISIBLE);

        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the panel outside any grid item leaves the adapter's delete mode.
                // adapter exists by this point because findViewAtPosition built it before this
                // method ran.
                if (adapter.getIsDeleteState()) {
                    adapter.setDeleteState(false);
                }
            }
        });
    }


    private void verifyContainer() {
        if (frameLayoutContainer == null) {
            throw new IllegalStateException("you must initiation setContentView() before");
        }
    }

    /**
     * find current view
     *
     * @return
     */
    public View findViewAtPosition() {
        verifyContainer();
        View findViewAtPosition = frameLayoutContainer.getChildAt(0);
        if (null == findViewAtPosition) {
            // The list is reloaded from the local store. When it is empty, the listener is asked
            // to fetch the user's areas, and the grid is still built around the empty list.
            data = BoxStoreManager.getInstance().selectAll(MainTitleBean.class);
            if (ListUtils.isEmpty(data)) {
                if (dropMenuListener != null) {
                    dropMenuListener.getUserArea();
                }
            }
            TikuSdkFilterRecyclerView recyclerView = new TikuSdkFilterRecyclerView(getContext());
            findViewAtPosition = recyclerView;
            adapter = new TikuSdkSimpleMainFilterAdapter(data, getContext());
            adapter.setFilterListener(new TikuSdkSimpleMainFilterAdapter.OnFilterListener() {
                @Override
                public void onItemClick(int position, MainTitleBean bean) {
                    currentTitleBean = bean;
                    if (currentTitleBean != null) {
                        String examId = currentTitleBean.getExamId();
                        // setDefaultExam is requested only when the tapped exam differs from the
                        // exam id already saved for the user; tapping the current exam does
                        // nothing.
                        if (!LoginUtils.getUserExamId().equals(examId)) {
                            setMainTitleData();
                        }
                    }
                }

                @Override
                public void onDelete(final MainTitleBean mainTitleBean) {
                    showExamDeleteDialog(mainTitleBean);

                }
            });
            ((TikuSdkFilterRecyclerView) findViewAtPosition).setAdapterA(adapter);
        }
        return findViewAtPosition;
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        frameLayoutContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored so one gesture cannot close and reopen the menu.
                if (CommonUtils.isDoubleClick()) {
                    return;
                }
                if (isShowing()) {
                    closeDropMenu();
                }
            }
        });
        dropTitleBar.setMiddleClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isDoubleClick()) {
                    return;
                }

                // The listener returns true from showDropMenu when it handles the tap itself. With
                // no listener set, the middle area never toggles the menu.
                if (dropMenuListener != null && !dropMenuListener.showDropMenu()) {
                    if (isShowing()) {
                        closeDropMenu();
                    } else {
                        showDropMenu();
                    }
                }


            }
        });
        dropTitleBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap elsewhere on the title bar only closes an open menu; it never opens one.
                if (isShowing()) {
                    closeDropMenu();
                }
            }
        });

    }


    /**
     * 设置主标题的数据
     */
    private void setMainTitleData() {
        if (dropMenuListener != null) {
            dropMenuListener.setDefaultExam(currentTitleBean);
        }
    }


    public void setDropMenuListener(DropMenuListener dropMenuListener) {
        this.dropMenuListener = dropMenuListener;
    }

    /**
     * 获取数据
     *
     * @return
     */
    public List<MainTitleBean> getData() {
        return data;
    }

    /**
     * 获取标题栏
     *
     * @return
     */
    public TikuSdkHomeDropTitleBar getDropTitleBar() {
        return dropTitleBar;
    }

    /**
     * 菜单是否显示
     *
     * @return
     */
    public boolean isShowing() {
        verifyContainer();
        // isShown is true only when the overlay and every ancestor are visible, so a hidden parent
        // also reads as closed.
        return frameLayoutContainer.isShown();
    }

    /**
     * 收起菜单
     */
    public void closeDropMenu() {

        // With a single configured exam the menu is disabled, so both close and show return at
        // once.
        if (TikuSdkConfig.isOnlyOneExam()) {
            return;
        }

        // adapter is created by setMenuAdapter, which must have run before this call. Delete mode
        // is cleared and the arrow is reset even when the menu is already closed.
        if (adapter.getIsDeleteState()) {
            adapter.setDeleteState(false);
        }

        dropTitleBar.setTitleDrawableClose();

        if (!isShowing()) {
            return;
        }

        // The overlay fades and the panel slides out at the same time, and the overlay is hidden
        // when either animation ends.
        frameLayoutContainer.startAnimation(alphaDismissAnimation);


        if (currentView != null) {
            currentView.startAnimation(dismissAnimation);
        }

    }

    /**
     * 展开下拉菜单
     */
    public void showDropMenu() {

        if (TikuSdkConfig.isOnlyOneExam()) {
            return;
        }

        // The adapter is refreshed with the cached list before opening, so results loaded since
        // the grid was built appear.
        if (!ListUtils.isEmpty(data)) {
            adapter.setList(data);
        }
        currentView = frameLayoutContainer.getChildAt(0);
        if (null == currentView) {
            return;
        }
        // If the overlay is already visible, it is hidden at once without the dismiss animations.
        if (!isShowing()) {
            frameLayoutContainer.setVisibility(VISIBLE);
            frameLayoutContainer.startAnimation(alphaOccurAnimation);
            currentView.startAnimation(occurAnimation);
            dropTitleBar.setTitleDrawableOpen();
        } else {
            frameLayoutContainer.setVisibility(GONE);
        }
    }

    /**
     * 设置标题.返回的标题
     *
     * @param title
     */
    public void setTitle(String title) {
        dropTitleBar.setTitle(title);
        if (TikuSdkConfig.isOnlyOneExam()) {
            // With a single exam there is nothing to choose, so the title's drop-down icon is
            // removed.
            dropTitleBar.setNoTitleDrawable();
        }
    }

    public void setScanListen(View.OnClickListener lisnen) {
        dropTitleBar.setScanListener(lisnen);
    }

    public void setSearchListen(View.OnClickListener lisnen) {
        dropTitleBar.setSearchListener(lisnen);
    }

    /**
     * 获取区域数据
     *
     * @param data
     */
    public void getUserAreaOk(List<MainTitleBean> data) {

        // Handles a fetched exam list. A non-empty list replaces the cache, is persisted, picks
        // the selected exam, updates the title and grid, and saves that exam as the user's. An
        // empty list keeps only the current exam, in the store and in the grid.
        if (!ListUtils.isEmpty(data)) {
            if (!ListUtils.isEmpty(this.data)) {
                MainTitleBean item = getSelectItem();
                // If the selection in the previous cache differs from the saved user exam, the
                // listener is told to refresh before the cache is replaced.
                if (!item.getExamId().equals(LoginUtils.getUserExamId())) {
                    if (dropMenuListener != null) {
                        dropMenuListener.refreshChangeData();
                    }
                }
            }
            this.data = data;
            Log.d(TAG, "getUserAreaOk: " + LoginUtils.getUserExamId());
            BoxStoreManager.getInstance().saveOrUpdateList(MainTitleBean.class, this.data);//save
            currentTitleBean = getSelectItem();

            dropTitleBar.setTitle(currentTitleBean.getExamName());
            adapter.setList(this.data);
            // The user's exam id, type and area name are written only when the selected exam
            // differs from the saved id.
            if (!LoginUtils.getUserExamId().equals(currentTitleBean.getExamId())) {
                LoginUtils.saveUserExamId(currentTitleBean.getExamId());
                LoginUtils.saveUserExamType(currentTitleBean.getExam_Type());
                LoginUtils.saveUserExamArea(currentTitleBean.getExamName());
            }
            return;
        }
        // With an empty result and no current exam, the store and the grid are left as they are.
        if (currentTitleBean != null) {
            BoxStoreManager.getInstance().deleteAll(MainTitleBean.class);
            adapter.setList(Collections.singletonList(currentTitleBean));
            BoxStoreManager.getInstance().saveOrUpdateList(MainTitleBean.class, Collections.singletonList(currentTitleBean));
            return;
        }
    }


    public interface DropMenuListener {
        boolean showDropMenu();

        void getUserArea();

        void setDefaultExam(MainTitleBean item);

        void onDelete(MainTitleBean item);

        void refreshChangeData();
    }

    /**
     * Saves the chosen exam as the user's, shows its name and posts a change event on the default
     * EventBus. isJumpMock travels in the event so subscribers can decide where to navigate.
     */
    public void setDefaultExamOk(MainTitleBean item, boolean isJumpMock) {
        LoginUtils.saveUserExamId(item.getExamId());
        LoginUtils.saveUserExamType(item.getExam_Type());
        LoginUtils.saveUserExamArea(item.getExamName());
        dropTitleBar.setTitle(item.getExamName());
        TikuSdkChangeUserExamEvent changeEvent = new TikuSdkChangeUserExamEvent();
        changeEvent.setNeedJumpToMockPage(isJumpMock);
        EventBus.getDefault().post(changeEvent);

    }

    /**
     * 展示考试区域删除弹窗
     *
     * @param mainTitleBean
     */
    private void showExamDeleteDialog(final MainTitleBean mainTitleBean) {
        // Any exception while building or showing the dialog is printed and swallowed, so the
        // confirmation is simply skipped.
        try {
            CustomDialog dialog = new CustomDialog(getContext());
            dialog.setTitleText(getContext().getResources().getString(com.dalrotia.tikulib.R.string.ensure_delete));
            dialog.setMessage(getContext().getResources().getString(com.dalrotia.tikulib.R.string.test_delete_tip));
            dialog.setCancelButtonAndDismiss(getContext().getResources().getString(com.dalrotia.tikulib.R.string.str_cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            dialog.setOkButtonAndDismiss(getContext().getResources().getString(com.dalrotia.tikulib.R.string.str_delete), true, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming only forwards the bean to the listener. The local list and the
                    // store change only when deleteIsOk is called.
                    if (dropMenuListener != null) {
                        dropMenuListener.onDelete(mainTitleBean);
                    }
                    dialog.dismiss();
                }
            });
            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteIsOk(MainTitleBean mainTitleBean) {

        // Removes the exam from the store and the cache, then makes the first remaining exam the
        // default and shows it. At least one exam must remain, or data.get(0) throws.
        BoxStoreManager.getInstance().delete(mainTitleBean, MainTitleBean.class);
        data.remove(mainTitleBean);
        adapter.setList(data);
        currentTitleBean = data.get(0);
        currentTitleBean.setIf_default(1);
        dropTitleBar.setTitle(currentTitleBean.getExamName());
        if (currentTitleBean != null) {
            String examId = currentTitleBean.getExamId();
            // As with a tap, setDefaultExam is requested only when the new default differs from
            // the saved user exam id.
            if (!LoginUtils.getUserExamId().equals(examId)) {
                setMainTitleData();
            }
        }
    }
}
