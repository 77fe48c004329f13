/*
 * Lets the user pick one lesson from a lesson tree and open it for an order. initView reads the
 * order and course ids from the intent, wires the controls and asks OpenLessonPresenter for the
 * selectable lessons. The presenter answers through showAllLesson, showEmpty, openLessonResult and
 * the other IOpenLesson callbacks. The tree is browsed in a SelectLessonDialog, and all its
 * callbacks go through setSelectNode, which keeps selectOpenLesson, the path label and the open
 * button in step.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.youke.SelectLessonDataAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.youke.OpenLessonBean;
import com.dalrotia.tikulib.events.youke.CourseRefreshEvent;
import com.dalrotia.tikulib.presenter.youke.OpenLessonPresenter;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.iview.youke.IOpenLesson;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.youke.SelectLessonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OpenLessonActivity extends BaseActivity implements IOpenLesson {
    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;
    @BindView(R2.id.tv_open_lesson_select)
    public TextView mSelectLesson;
    @BindView(R2.id.vs_open_fail)
    public ViewStub noCanOpenLessonViewStub;
    /**
     * Inflated from the stub the first time showNoCanOpenLessonLayout runs, then reused.
     */
    public RelativeLayout noCanOpenLessonLayout = null;
    @BindView(R2.id.rl_open_lesson_start)
    public RelativeLayout openLessonLayout;
    @BindView(R2.id.btn_open_lesson)
    public Button btnOpenLesson;
    public OpenLessonPresenter openLessonPresenter = new OpenLessonPresenter(this);

    /**
     * Current node picked in the dialog; null until the first pick, and compared by reference in
     * setSelectNode.
     */
    public OpenLessonBean selectOpenLesson;
    /**
     * Root list of the lesson tree set by showAllLesson; null until then, and while it is null or
     * empty the select label ignores clicks.
     */
    public ArrayList<OpenLessonBean> openLessonBeanArrayList;

    /**
     * Builds the path root-first: it recurses up through getParent before appending its own name,
     * and adds "/" after every name whose node has children. For a leaf "Algebra" under "Math"
     * this yields "Math/Algebra"; passing "Math" itself yields "Math/".
     */
    private void getName(OpenLessonBean bean, StringBuffer sb) {
        if (bean != null && bean.getParent() != null) {
            getName(bean.getParent(), sb);
        }
        if (bean != null) {
            sb.append(bean.getName());
            if (!ListUtils.isEmpty(bean.getChildren()))
                sb.append("/");
        }
    }

    /**
     * A repeat of the same node object is ignored, so dialog callbacks that echo the current
     * selection change nothing.
     */
    final void setSelectNode(OpenLessonBean bean){
        if (bean == selectOpenLesson){
            return;
        }
        selectOpenLesson = bean;
        StringBuffer sb = new StringBuffer();
        getName(selectOpenLesson, sb);
        String name = sb.toString();

        // Strips the trailing "/" left when the chosen node is a branch, so "Math/" is shown as
        // "Math".
        if (!TextUtils.isEmpty(name) && name.endsWith("/")) {
            name = name.substring(0, name.lastIndexOf("/"));
        }
        mSelectLesson.setText(name);
        // Only a leaf (no children) can be opened; picking a branch disables the button again.
        if (ListUtils.isEmpty(selectOpenLesson.getChildren())) {
            btnOpenLesson.setEnabled(true);
        } else {
            btnOpenLesson.setEnabled(false);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_open_lesson;
    }

    @Override
    public void initView() {
        String orderID = getIntent().getStringExtra("order_id");
        String codIng = getIntent().getStringExtra("courseId");
        // Stays disabled until setSelectNode sees a leaf, so the click handler below only runs
        // once a lesson is selected.
        btnOpenLesson.setEnabled(false);
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        // The selection is read at click time, so the latest node's coding is sent along with the
        // order and course ids from the intent.
        btnOpenLesson.setOnClickListener(v -> openLessonPresenter.openLesson(orderID, codIng, selectOpenLesson.getCoding()));
        commonTitleBar.setLeftClick(v -> finish());

        String courseTitle = getIntent().getStringExtra("course_name");
        if (!TextUtils.isEmpty(courseTitle)) {
            commonTitleBar.setMiddleText(courseTitle);
        }


        mSelectLesson.setOnClickListener(v -> {
            // Before the presenter has delivered lessons there is nothing to show, so the click
            // does nothing.
            if (ListUtils.isEmpty(openLessonBeanArrayList)){
                return ;
            }
            SelectLessonDialog selectDialog = new SelectLessonDialog(mActivity);
            selectDialog.initOpenLessonBeans(openLessonBeanArrayList);
            // Pre-selects the current node so the dialog opens at the user's last choice.
            if (selectOpenLesson != null){
                selectDialog.refreshCurrentSelectNode(selectOpenLesson);
            }
            // A direct pick updates the label and closes the dialog; the dismiss and refresh
            // callbacks below only update the label.
            selectDialog.setSelectListener(new SelectLessonDataAdapter.SelectListener() {
                @Override
                public void selectText(OpenLessonBean openLessonBean) {
                    setSelectNode(openLessonBean);
                    selectDialog.dismiss();
                }
            });
            selectDialog.setDismissSelectListener(new SelectLessonDialog.DismissSelectLessonNode() {
                @Override
                public void onDismissNode(OpenLessonBean openLessonBean) {
                    setSelectNode(openLessonBean);
                }
            });
            selectDialog.setRefreshSelectLessonNodeTextListener(new SelectLessonDialog.RefreshSelectLessonNodeText() {
                @Override
                public void onShowText(OpenLessonBean openLessonBean) {
                    setSelectNode(openLessonBean);
                }
            });
            selectDialog.show();
        });

        //开始根据课程id获取开课信息
        openLessonPresenter.getAllSelectLesson(orderID, codIng);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @Override
    public void showErrorView(int errorCode) {
    }

    @Override
    public void openLessonResult(boolean result) {
        dismissLoadingDialog();
        if (result) {
            ToastUtils.showToast(this.getString(R.string.course_open_lessson_success));
            finish();
            // Tells EventBus subscribers to reload course data now that the lesson is open.
            EventBus.getDefault().post(new CourseRefreshEvent());
        } else {
            ToastUtils.showToast(this.getString(R.string.course_open_lessson_failed));
        }
    }

    @Override
    public void showAllLesson(List<OpenLessonBean> openLessonBeans) {
        // Stores the presenter's list as the dialog's data source; the cast requires the presenter
        // to pass an ArrayList.
        openLessonBeanArrayList = (ArrayList<OpenLessonBean>)openLessonBeans;
    }

    /**
     * Used when no lesson can be opened: the failure layout replaces the start layout.
     */
    public void showEmpty() {
        dismissLoadingDialog();
        showNoCanOpenLessonLayout();
    }

    public void showError(String message) {
        ToastUtils.showToast(message);
    }


    private void showNoCanOpenLessonLayout() {
        // A ViewStub can be inflated only once, so the result is cached and later calls only
        // toggle visibility.
        if (noCanOpenLessonLayout == null) {
            noCanOpenLessonLayout = (RelativeLayout) noCanOpenLessonViewStub.inflate();
        }
        noCanOpenLessonLayout.setVisibility(View.VISIBLE);
        openLessonLayout.setVisibility(View.GONE);
    }
}
