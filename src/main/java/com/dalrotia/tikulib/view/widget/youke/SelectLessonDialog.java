/*
 * Shows a bottom sheet for walking down a tree of OpenLessonBean nodes: an upper RecyclerView
 * lists the path chosen so far, from the root to the current node, and a lower one lists the
 * options at the current level. Choosing an option in the lower list rebuilds the path by walking
 * parent links up to the root, and appends a "please select" placeholder while the chosen node
 * still has children. Clicking a path entry reloads the lower list with that entry's siblings or,
 * for the placeholder, with the children of the entry before it. The handlers share hasSelectData,
 * openLessonBeans and mCurrentSelectNode, and the root-level options come from
 * initOpenLessonBeans.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.youke.SelectLessonDataAdapter;
import com.dalrotia.tikulib.adapters.youke.SelectLessonLineAdapter;
import com.dalrotia.tikulib.beans.youke.OpenLessonBean;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import ui.wegit.TimeLineItemDecoration;

import java.util.ArrayList;

/*
 * 选择课程节点的弹窗
 */
public class SelectLessonDialog extends Dialog {
    // 添加监听事件使得外部可以获取当前选择的节点
    public interface RefreshSelectLessonNodeText {
        /**
         * Called each time an option is picked in the lower list, with the picked node, after the
         * path has been rebuilt.
         */
        void onShowText(OpenLessonBean openLessonBean);
    }

    // 返回外部当前选择的节点
    public interface DismissSelectLessonNode {
        /**
         * Receives mCurrentSelectNode from dismiss(); on API levels above M this happens as soon
         * as the exit animation starts, not after the window is gone.
         */
        void onDismissNode(OpenLessonBean openLessonBean);
    }

    public DismissSelectLessonNode dismissSelectListener;
    public RefreshSelectLessonNodeText refreshSelectLessonNodeTextListener;
    /**
     * Root view of the layout; both slide animations run on it, and animateUp/animateDown do
     * nothing while it is null.
     */
    public View mContentView;
    /**
     * Milliseconds, shared by the slide-in and slide-out animations.
     */
    public final static int mAnimationDuration = 250;
    /**
     * True between the start and end callbacks of the exit animation; dismiss() returns early
     * while it is set, so a second dismiss cannot start another exit animation.
     */
    public boolean mIsAnimating = false;

    public Context context;

    // 已经选择的节
    public SelectLessonLineAdapter selectLessonLineAdapter;
    /**
     * Backing list of the path adapter, ordered root first; it is cleared and refilled in place,
     * then notifyDataSetChanged is called on the adapter.
     */
    public ArrayList<OpenLessonBean> hasSelectData = new ArrayList<>();

    public TimeLineItemDecoration selectLineItemDecoration;
    /**
     * Last node chosen in the lower list or passed to refreshCurrentSelectNode; dismiss() reports
     * it and it may still be null if nothing was chosen.
     */
    public OpenLessonBean mCurrentSelectNode;

    /**
     * Top-level options, shown in the lower list whenever the clicked or current node is a root.
     */
    public ArrayList<OpenLessonBean> openLessonBeans = new ArrayList<>();
    /**
     * Built in the field initializer so it already exists when the constructor calls init().
     */
    public SelectLessonDataAdapter selectLessonDataAdapter = new SelectLessonDataAdapter(R.layout.item_open_select_lesson_data);

    public SelectLessonDialog(Context context) {
        super(context, R.style.course_dialog);
        this.context = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Inflated without a parent; its size comes from the window attributes set at the end of
        // init().
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_lesson_layout, null);
        RecyclerView lv_has_selected = (RecyclerView) contentView.findViewById(R.id.lv_has_selected);
        lv_has_selected.setLayoutManager(new LinearLayoutManager(context));

        RecyclerView lv_no_selected = (RecyclerView) contentView.findViewById(R.id.lv_no_selected);
        lv_no_selected.setLayoutManager(new LinearLayoutManager(context));
        lv_no_selected.setAdapter(selectLessonDataAdapter);
        // A pick in the lower list updates the path and the external text listener;
        // refreshLessonDataAdapter is not called here.
        selectLessonDataAdapter.setAddListener(new SelectLessonDataAdapter.SelectNextListener() {
            @Override
            public void addSelectText(OpenLessonBean selectChildNode) {
                // 更新选择线adapter和操作列表adapter
                mCurrentSelectNode = selectChildNode;
                refreshLessonLineAdapter(selectChildNode);
                if (refreshSelectLessonNodeTextListener != null) {
                    refreshSelectLessonNodeTextListener.onShowText(selectChildNode);
                }
            }
        });

        ImageView iv_exit_select = (ImageView) contentView.findViewById(R.id.iv_exit_select);
        iv_exit_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mContentView = contentView;
        setContentView(contentView);

        // 设置line相关属性
        selectLineItemDecoration = new TimeLineItemDecoration(context);
        // Line decoration for the path list; setLastNodeNotFull(true) matches the initial state,
        // where the only entry is the placeholder.
        selectLineItemDecoration.setLocation(102);
        selectLineItemDecoration.setFillTimePointColor(true);
        selectLineItemDecoration.setOffsetLeft(25);
        selectLineItemDecoration.setmOffsetTop(0);
        selectLineItemDecoration.setFillTimePointColor(context.getResources().getColor(R.color.tikusdk_color_main));
        selectLineItemDecoration.setTimeLineColor(context.getResources().getColor(R.color.tikusdk_color_main));
        selectLineItemDecoration.setLastNodeNotFull(true);
        // 设置点的半径
        selectLineItemDecoration.setTimeNodeRadius(3);
        lv_has_selected.addItemDecoration(selectLineItemDecoration);
        // The cast requires the path RecyclerView to sit inside a LinearLayout; the params are
        // changed below, before the adapter is attached.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) lv_has_selected.getLayoutParams();
        // 初始化提示添加的选择
        OpenLessonBean initSelect = new OpenLessonBean();
        initSelect.setName(context.getString(R.string.course_please_select));
        initSelect.setType(SelectLessonLineAdapter.SELECT);
        // The path starts with just the placeholder, so the first click on it is ignored by the
        // size check below.
        hasSelectData.add(initSelect);
        selectLessonLineAdapter = new SelectLessonLineAdapter(R.layout.adapter_select_lessons_item, hasSelectData);
        selectLessonLineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OpenLessonBean openLessonBean = hasSelectData.get(position);
                // 如果点击了自己提示关于选择课程和班级的信息则返回上一级
                if (openLessonBean.getType() == SelectLessonLineAdapter.SELECT) {
                    // With fewer than two entries there is no entry before the placeholder, so
                    // position - 1 would be -1.
                    if (hasSelectData.size() < 2) {
                        return;
                    }
                    selectLessonLineAdapter.setmCurrentOpenLessonBean(null);
                    selectLessonLineAdapter.notifyDataSetChanged();
                    // 更新操作列表--显示的是当前选择实体父级数据
                    selectLessonDataAdapter.setNewData(hasSelectData.get(position - 1).getChildren());
                } else {
                    selectLessonLineAdapter.setmCurrentOpenLessonBean(openLessonBean);
                    selectLessonLineAdapter.notifyDataSetChanged();

                    // 更新操作列表,显示的是被点击实体的父级数据
                    selectLessonDataAdapter.setCurrentOpenLessonBean(openLessonBean);

                    if (!openLessonBean.isRoot()) {
                        selectLessonDataAdapter.setNewData(openLessonBean.getParent().getChildren());
                    } else {
                        selectLessonDataAdapter.setNewData(openLessonBeans);
                    }
                }
            }
        });

        linearLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        linearLayoutParams.width = UIUtils.getScreenWidth();
        lv_has_selected.setAdapter(selectLessonLineAdapter);

        // 设置弹框的样式属性
        Window window = this.getWindow();
        WindowManager.LayoutParams windowManager = window.getAttributes();
        // Full screen width with wrapped height, anchored to the bottom, so the dialog opens as a
        // bottom sheet.
        windowManager.width = UIUtils.getScreenWidth();
        windowManager.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowManager);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * 初始化课程列表数据
     */
    public void initOpenLessonBeans(ArrayList<OpenLessonBean> data) {
        // Copies into the shared list instead of keeping the caller's list, so the root branch
        // keeps working if the caller changes its own list later.
        openLessonBeans.clear();
        openLessonBeans.addAll(data);
        selectLessonDataAdapter.setNewData(data);
    }

    /**
     * 刷新全局当前操作实体
     * @param mCurrentSelectNode
     */
    public void refreshCurrentSelectNode(OpenLessonBean mCurrentSelectNode) {
        // Sets the state from outside, such as restoring an earlier choice, and updates both lists
        // without calling the text listener.
        this.mCurrentSelectNode = mCurrentSelectNode;
        refreshLessonLineAdapter(mCurrentSelectNode);
        refreshLessonDataAdapter(mCurrentSelectNode);
    }

    /**
     * 设置选择列表监听
     * @param selectListener
     */
    public void setSelectListener(SelectLessonDataAdapter.SelectListener selectListener) {
        this.selectLessonDataAdapter.setListener(selectListener);
    }

    /**
     * 刷新选择线条的adapter
     * @param openLessonBean
     */
    private void refreshLessonLineAdapter(OpenLessonBean openLessonBean) {
        // 需要调用者提供一个当前完成的父类节点实体
        ArrayList<OpenLessonBean> hasSelectNodes = new ArrayList<>();
        getHasSelectNode(openLessonBean, hasSelectNodes);
        hasSelectData.clear();
        hasSelectData.addAll(hasSelectNodes);
        if (ListUtils.isEmpty(openLessonBean.getChildren())) {
            // 没有子节点，选择线全部画满
            selectLineItemDecoration.setLastNodeNotFull(false);
            // 设置当前操作实体为当前被点击的实体
            selectLessonLineAdapter.setmCurrentOpenLessonBean(openLessonBean);
        } else {
            // 设置选择线要空出一个节点来提示用户选择选项
            selectLineItemDecoration.setLastNodeNotFull(true);
            // 添加一个提示选择的选项
            OpenLessonBean selectLesson = new OpenLessonBean();
            selectLesson.setName(context.getString(R.string.course_please_select));
            // The placeholder gets type -1 here, while init() uses SelectLessonLineAdapter.SELECT.
            selectLesson.setType(-1);
            hasSelectData.add(selectLesson);
            // 设置当前操作实体为null
            selectLessonLineAdapter.setmCurrentOpenLessonBean(null);
        }
        selectLessonLineAdapter.notifyDataSetChanged();
    }


    /**
     * 获取从上而下的实体的节点--用于展示已经选择的从上而下的分类
     *
     * @param openLessonBean
     * @param hasSelectNodes
     */
    private void getHasSelectNode(OpenLessonBean openLessonBean, ArrayList<OpenLessonBean> hasSelectNodes) {
        // Recurses up to the root before adding, so ancestors come first: C with parent B and
        // grandparent A gives [A, B, C]. A null node leaves the list empty, and the depth of
        // recursion equals the depth of the node.
        if (openLessonBean == null) {
            return;
        }
        // 记录当前实体的父级
        if (openLessonBean != null && openLessonBean.getParent() != null) {
            getHasSelectNode(openLessonBean.getParent(), hasSelectNodes);
        }
        if (openLessonBean != null)
            // 将本当前实体自己加入
            hasSelectNodes.add(openLessonBean);
    }


    public void setDismissSelectListener(DismissSelectLessonNode dismissSelectListener) {
        this.dismissSelectListener = dismissSelectListener;
    }

    /**
     * 设置选择节点改变时的监听
     *
     * @param refreshSelectLessonNodeTextListener
     */
    public void setRefreshSelectLessonNodeTextListener(RefreshSelectLessonNodeText refreshSelectLessonNodeTextListener) {
        this.refreshSelectLessonNodeTextListener = refreshSelectLessonNodeTextListener;
    }


    // 刷新选择列表的adapter
    private void refreshLessonDataAdapter(OpenLessonBean openLessonBean) {
        // A non-root node whose parent is missing or has no children leaves the lower list
        // unchanged.
        if (openLessonBean == null) {
            return;
        }
        selectLessonDataAdapter.setCurrentOpenLessonBean(openLessonBean);
        if (!openLessonBean.isRoot()) {
            OpenLessonBean parent = openLessonBean.getParent();
            if (parent == null || ListUtils.isEmpty(parent.getChildren())) {
                return;
            }
            selectLessonDataAdapter.setNewData(parent.getChildren());
        } else {
            selectLessonDataAdapter.setNewData(openLessonBeans);
        }
    }

    private void animateDown() {
        if (mContentView == null) {
            return;
        }
        // Y goes from 0 to 1.0 of the view's own height, so the content slides down out of sight.
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        AnimationSet mmAnimationSet = new AnimationSet(true);
        mmAnimationSet.addAnimation(ta);
        mmAnimationSet.setInterpolator(new DecelerateInterpolator());
        mmAnimationSet.setDuration(mAnimationDuration);
        // Keeps the view at its final, hidden position, so it does not jump back before the window
        // is removed.
        mmAnimationSet.setFillAfter(true);
        mmAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // The real dismiss is posted so it runs after the animation callback has returned;
                // any exception from it is swallowed.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SelectLessonDialog.super.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(mmAnimationSet);
    }

    @Override
    public void show() {
        super.show();
        // Slide animations are used only above API level M; older levels show and hide without
        // them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            animateUp();
        }
    }

    @Override
    public void dismiss() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (mIsAnimating) {
                return;
            }
            animateDown();
        } else {
            super.dismiss();
        }
        // Runs on both paths, but not when an exit animation is already running, because of the
        // early return above.
        if (dismissSelectListener != null) {
            dismissSelectListener.onDismissNode(mCurrentSelectNode);
        }
    }

    private void animateUp() {
        if (mContentView == null) {
            return;
        }
        // Mirror of animateDown: Y goes from 1.0 of the view's own height to 0, so the content
        // slides up into place.
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        AnimationSet mmAnimationSet = new AnimationSet(true);
        mmAnimationSet.addAnimation(ta);
        mmAnimationSet.setInterpolator(new DecelerateInterpolator());
        mmAnimationSet.setDuration(mAnimationDuration);
        mmAnimationSet.setFillAfter(true);
        mContentView.startAnimation(mmAnimationSet);
    }
}
