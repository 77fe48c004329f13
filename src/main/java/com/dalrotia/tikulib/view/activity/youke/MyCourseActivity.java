/*
 * Shows the signed-in user's purchased courses as a refreshable list, with a hidden-by-default
 * header of live lessons above it, and opens the right screen or dialog when a lesson or course is
 * tapped. Each refresh runs requestData, which fetches the live list first and then, on success or
 * failure alike, the course list, so the header and the list are filled by two chained requests.
 * New-style courses open a bottom sheet of grouped nodes with a type filter. Old-style courses
 * either show a child-course dialog or go straight to course detail. The isSave flag, kept in step
 * with the save-state and resume callbacks, stops that dialog from being shown once state is
 * saved.
 */
package com.dalrotia.tikulib.view.activity.youke;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.youke.MyCourseAdapter;
import com.dalrotia.tikulib.adapters.youke.MyCourseHeadAdapter;
import com.dalrotia.tikulib.adapters.youke.MyCourseNodeAdapter;
import com.dalrotia.tikulib.adapters.youke.MyCourseNodeSearchAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.base.BaseRefreshActivity;
import com.dalrotia.tikulib.beans.youke.CourseBeanOld;
import com.dalrotia.tikulib.beans.youke.CourseLeafBean;
import com.dalrotia.tikulib.beans.youke.CourseLiveModel;
import com.dalrotia.tikulib.beans.youke.CourseModel;
import com.dalrotia.tikulib.beans.youke.CourseOrderListBean;
import com.dalrotia.tikulib.beans.youke.CourseOrderLiveListBean;
import com.dalrotia.tikulib.beans.youke.LiveBean;
import com.dalrotia.tikulib.beans.youke.MyCourseListBean;
import com.dalrotia.tikulib.beans.youke.MyCourseLiveListBean;
import com.dalrotia.tikulib.beans.youke.NodeChildModel;
import com.dalrotia.tikulib.beans.youke.NodeParentModel;
import com.dalrotia.tikulib.beans.youke.NodeResponseModel;
import com.dalrotia.tikulib.beans.youke.NodeSearchModel;
import com.dalrotia.tikulib.beans.youke.NodeSectionEntity;
import com.dalrotia.tikulib.beans.youke.SaveYouKeRecordBean;
import com.dalrotia.tikulib.beans.youke.Xiaoyu;
import com.dalrotia.tikulib.events.youke.CourseRefreshEvent;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.manager.youke.StudyRecordManager;
import com.dalrotia.tikulib.presenter.youke.LiveAuthPresenter;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.CustomerChatDialogUtil;
import com.dalrotia.tikulib.utils.ExerciseInitUtil;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.YoukeInitUtil;
import com.dalrotia.tikulib.utils.youke.AssemblyRecordData;
import com.dalrotia.tikulib.utils.youke.CourseSkipUtils;
import com.dalrotia.tikulib.utils.youke.LiveUtil;
import com.dalrotia.tikulib.utils.youke.XiaoYuSdkUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.dalrotia.tikulib.view.widget.mockExam.NoScrollRecyclerView;
import ui.wegit.BottomSheetDialogListView;
import com.dalrotia.tikulib.view.widget.youke.ChildCourseDialogFragment;
import ui.wegit.SpringBackBottomSheetDialog;
import com.pelvavex.live.bean.ZGLEnumVideoType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;

/**
 * 我的课程列表
 */

public class MyCourseActivity extends BaseRefreshActivity {

    @BindView(R.id.common_title_bar)
    public CommonTitleBar commonTitleBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Built in initView and used by initHeadView, initListener and showError, so initView must run
     * before any of them.
     */
    public MyCourseAdapter courseAdapter;
    /**
     * Shared with courseAdapter, so clearing and refilling it changes what the adapter shows. Its
     * size also decides whether showError installs the empty view.
     */
    public List<MyCourseListBean> courseBeans = new ArrayList<>();

    /**
     * The same list object is handed to myCourseHeadAdapter, so parseLiveBean refills it in place
     * instead of replacing it.
     */
    public List<MyCourseLiveListBean> liveBeanList = new ArrayList<>();
    public MyCourseHeadAdapter myCourseHeadAdapter;
    /**
     * Inflated once by initHeadView; a non-null value marks that the header is already attached to
     * courseAdapter.
     */
    public View headView;
    public RelativeLayout rlHeadView;
    /**
     * Bottom sheet for course nodes, reused across taps; closeCustomSheet sets it to null so the
     * next showNodeData builds a fresh one.
     */
    public SpringBackBottomSheetDialog dialog;
    /**
     * True from onSaveInstanceState until the next onResume; while true, showChildDialog does not
     * show its fragment.
     */
    public boolean isSave;

    /**
     * 重新请求课程列表
     */
    private void getCourseLiveList() {
        // The course list request is started from both callbacks, so a failed live request never
        // blocks the main list. The header is only hidden in that case.
        callEnqueue(getYouKeNewApi().getUserOrderLiveList(), new SimpleCallBackA() {
            @Override
            public void onFailed(int reason, String msg) {
                super.onFailed(reason, msg);
                getUserCourseList();
                if (rlHeadView != null){
                    rlHeadView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String nowTime) {
                // Starts the course list before parsing the live body, so both parts of the screen
                // refresh even if the live data is empty.
                getUserCourseList();
                if (code == 0 && !TextUtils.isEmpty(nowTime)) {
                    parseLiveBean(nowTime);
                }else {
                    if (rlHeadView != null){
                        rlHeadView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 重新请求课程列表
     */
    private void getUserCourseList() {
        String authCode = LoginUtils.getAuthCode();
        callEnqueue(getYouKeNewApi().getUserOrderList(authCode), new SimpleCallBackA() {
            @Override
            public void onFailed(int reason, String msg) {
                super.onFailed(reason, msg);
                // Passes the failure reason to the empty view. If courses are already listed,
                // showError leaves them visible.
                showError(reason);
            }
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String nowTime) {
                if (code == 0 && !TextUtils.isEmpty(nowTime)) {
                    parseCourseBean(nowTime);
                    // Ends the refresh animation once the body is parsed; load-more stays off
                    // because this list is a single page.
                    finishWithNoLoadMore();
                } else {
                    // Reason 3 is the same code initView and parseCourseBean pass to showError.
                    showError(3);
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.layout_common_recycleview;
    }

    /**
     * 创建头部课程列表
     */
    public void initHeadView(){
        // Guard makes the method idempotent: parseLiveBean calls it on every successful live
        // response, but the header is inflated and added to courseAdapter only once.
        if (headView == null){
            headView = getLayoutInflater().inflate(R.layout.layout_youke_mycourse_live_item, null);
            rlHeadView = headView.findViewById(R.id.rl_head_view);
            NoScrollRecyclerView noScrollRecyclerView = headView.findViewById(R.id.youke_my_course_recycle_view);
            noScrollRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            // Shares liveBeanList with the header adapter, so later setNewData calls on that same
            // list only refresh the rows.
            myCourseHeadAdapter = new MyCourseHeadAdapter(R.layout.layout_live_course_item, liveBeanList);
            myCourseHeadAdapter.setLiveClickListener(new MyCourseHeadAdapter.OnLiveClickListener() {
                @Override
                public void onLiveClick(MyCourseLiveListBean myCourseLiveListBean) {
                    jumpLive(myCourseLiveListBean);
                }
            });
            noScrollRecyclerView.setAdapter(myCourseHeadAdapter);
            // Starts hidden; parseLiveBean shows it only when the live list is non-empty.
            rlHeadView.setVisibility(View.GONE);
            courseAdapter.addHeaderView(headView);
            // After the header is inserted at the top, scrolling to position 0 keeps it in view
            // instead of leaving the list scrolled past it.
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * 跳转学习
     * @param myCourseLiveListBean
     */
    private void jumpLive(MyCourseLiveListBean myCourseLiveListBean) {
        // Live type 1 carries an old LiveBean and takes the legacy path; every other type reads
        // the order live model.
        if (myCourseLiveListBean.getLiveType() == 1){
            jumpLiveOld(myCourseLiveListBean.getLiveBean());
        }else {
            CourseLiveModel courseLiveModel = myCourseLiveListBean.getOrderLiveBean();
            if (courseLiveModel == null){
                return;
            }
            // The last argument is true when the offline code is "1". Only state 2 goes on; any
            // other state returns without feedback to the user.
            int liveState = LiveUtil.getLiveState(courseLiveModel.getStart_time(), courseLiveModel.getEnd_time(), TextUtils.equals(courseLiveModel.getOffline_code(), "1"));
            if (liveState != 2){
                return;
            }
            // Lesson type 9 needs a password request before the SDK can start, so it goes through
            // getPassWordXiaoYu with the LIVE video type.
            if (courseLiveModel.getLesson_type() == 9){
                getPassWordXiaoYu(courseLiveModel, ZGLEnumVideoType.LIVE);
            }else if (courseLiveModel.getLesson_type() == 20){
                ToastUtils.showToast(getString(R.string.this_type_is_not_supported));
            }else if (courseLiveModel.getLesson_type() == 3){
                ActionUtil.to19LivePlay(mActivity, getString(R.string.main_me), courseLiveModel.getUrl_liveshow());
                // The study record is only written for the youke product, with "1" as the last
                // argument.
                if (YoukeInitUtil.isYoukeProduct()) {
                    StudyRecordManager.addStudy(courseLiveModel.getSystem_order(), courseLiveModel.getCid(),
                            courseLiveModel.getCourse_id(), courseLiveModel.getLesson_id(), "1");
                }
            }else {
                ToastUtils.showToast(getString(R.string.this_type_is_not_supported));
            }
        }
    }
    /**
     * 获取签名
     * @param courseLiveModel
     */
    private void getPassWordXiaoYu(CourseLiveModel courseLiveModel, ZGLEnumVideoType type) {
        // The loading dialog is dismissed in both callbacks, so it cannot stay on screen after the
        // request ends.
        showLoadingDialog();
        callEnqueue(RetrofitServiceFactory.getYouKeNewApi().getZhongGongLivePassWord(courseLiveModel.getExtend_xiaoyu()), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String nowTime) {
                dismissLoadingDialog();
                if (code == 0){
                    // Only code 0 reaches parsing; the body string is turned into the Xiaoyu
                    // object handed to getXiaoYu.
                    Xiaoyu xiaoyu = JsonUtils.fromJson(nowTime, Xiaoyu.class);
                    getXiaoYu(xiaoyu, type, courseLiveModel);
                }else {
                    ToastUtils.showToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                dismissLoadingDialog();
                ToastUtils.showToast(error);
            }
        });
    }

    public void getXiaoYu(Xiaoyu xiaoyu, ZGLEnumVideoType type, CourseLiveModel courseLiveModel){
        // Only a lesson of type 20 whose package course type is 2 uses the overload without the
        // course model; all other lessons pass the model along.
        if (courseLiveModel.getLesson_type() == 20 && courseLiveModel.getPackage_course_type() == 2){
            XiaoYuSdkUtils.processXiaoYu(mActivity, xiaoyu, type);
        }else {
            XiaoYuSdkUtils.processXiaoYu(mActivity, xiaoyu, type, courseLiveModel);
        }
    }

    /**
     * 跳转旧版直播
     * @param liveBean
     */
    private void jumpLiveOld(LiveBean liveBean){
        // A live-type-1 row without a LiveBean is ignored without feedback.
        if (liveBean == null){
            return;
        }
        // Builds the study record that goes to authentication or the web view: marked as live,
        // online and not complete, with lid taken from the live bean id and type "3".
        SaveYouKeRecordBean bean = new SaveYouKeRecordBean();
        bean.setIs_complete("0");
        bean.setDevice_source("205");
        bean.setIs_online("1");
        bean.setCourse_type(liveBean.getCourse_type());
        bean.setIs_live("1");
        bean.setCid(liveBean.getCid());
        bean.setLid(liveBean.getId());
        bean.setDevice_source("205");
        bean.setLiveInfo(liveBean.getLiveInfo());
        bean.setType(String.valueOf(3));
        bean.setlType(1);
        // Copies the bean's level data into the record before it is used below.
        AssemblyRecordData.assemblyLevels(liveBean.getLevels(), bean);
        // Live types 1 and 2 need authentication first; the callback given to the presenter is
        // what hides the loading dialog shown just before.
        if (liveBean.getLive_type() == 2 || liveBean.getLive_type() == 1) {
            showLoadingDialog();
            new LiveAuthPresenter().toAuthentication((BaseActivity) mActivity, bean, this::dismissLoadingDialog);
        } else if (liveBean.getLive_type() == 3){
            //类型3跳转web
            if (!TextUtils.isEmpty(liveBean.getLiveUrl())) {
                Bundle webBundle = new Bundle();
                webBundle.putString("url", liveBean.getLiveUrl());
                // The record bean goes into the bundle as a Serializable under
                // "save_you_ke_record", next to the URL.
                webBundle.putSerializable("save_you_ke_record", bean);
                toNextActivity(mActivity, LiveWebViewActivity.class, webBundle);
            }
        }else {
            ToastUtils.showToast(getString(R.string.this_type_is_not_supported));
        }
    }

    @Override
    public void initView() {
        ExerciseInitUtil.initModuleExercise(3);
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        Bundle bundle = getIntent().getExtras();
        // The back label defaults to the main_me string and is replaced by the caller's "from"
        // extra when one is given.
        String from = getString(R.string.main_me);
        if (bundle != null){
            from = bundle.getString("from", from);
        }
        commonTitleBar.setLeftText(from);
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setBackgroundColor(Color.WHITE);
        commonTitleBar.setLeftClick(v -> finish());
        commonTitleBar.setMiddleText(getString(R.string.me_class));
        mImmersionBar.keyboardEnable(true);

        courseAdapter = new MyCourseAdapter(R.layout.layout_my_open_course_item, courseBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(courseAdapter);

        // Installs the empty view before any data arrives, so the screen is not blank while the
        // first request runs; courseBeans is still empty here.
        showError(3);
        // Both list requests return the full data in one response, so paging is turned off.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        // Course type 0 marks a new-style course that opens the node sheet; any other type is an
        // old course opened by cid.
        courseAdapter.setClickListener(new MyCourseAdapter.OnCourseClickListener() {
            @Override
            public void onCourseClick(MyCourseListBean bean) {
                // A row whose model for its type is null is ignored.
                if (bean.getCourseType() == 0){
                    CourseModel courseModel = bean.getCourseModel();
                    if (courseModel != null){
                        getCourseNodes(courseModel);
                    }
                }else {
                    CourseBeanOld courseBeanOld = bean.getCourseBeanOld();
                    if (courseBeanOld != null){
                        requestCidLeaf(courseBeanOld.getCid(), courseBeanOld.getName());
                    }
                }
            }
        });
    }

    private void requestCidLeaf(String mCid, String courseName) {
        showLoadingDialog();
        // Fetches the old course's child leaves; the result decides between the child dialog and
        // the detail screen.
        callEnqueue(getYoukeApi().getYouKeCourseChild(mCid), new SimpleCallBackA() {
            @Override
            public void onFailed(int reason, String msg) {
                super.onFailed(reason, msg);
                ToastUtils.showToast(msg);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String nowTime) {
                dismissLoadingDialog();
                if (code == 0 && !TextUtils.isEmpty(nowTime)) {
                    parseData(nowTime, mCid, courseName);
                }else {
                    // A non-zero code or an empty body falls back to the detail screen, so a tap
                    // always leads somewhere unless the request itself fails.
                    jumpToDetail(mCid, courseName);
                }
            }
        });
    }

    private void parseData(String nowTime, String mCid, String courseName) {
        List<CourseLeafBean> courseLeafBeans = JsonUtils.fromJsonList(nowTime, CourseLeafBean.class);
        // With at least one leaf, the list and name are stored in the CourseSkipUtils singleton,
        // since ChildCourseDialogFragment is created below with no arguments; an empty list goes
        // to detail instead.
        if (courseLeafBeans.size() > 0){
            CourseSkipUtils.getInstance().courseLeafBeans = courseLeafBeans;
            CourseSkipUtils.getInstance().courseLeafName = courseName;
            showChildDialog(mCid, courseName);
        }else {
            jumpToDetail(mCid, courseName);
        }
    }

    private void showChildDialog(String mCid, String courseName) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            if (manager != null){
                Fragment childDialogFragment = manager.findFragmentByTag("ChildCourseDialogFragment");
                // When a fragment with this tag is already attached, nothing happens, so repeated
                // taps do not stack dialogs.
                if (childDialogFragment == null){
                    DialogFragment fragment = new ChildCourseDialogFragment();
                    //状态已保存后不再显示对话框
                    if (isSave){
                        return;
                    }
                    fragment.show(getSupportFragmentManager(), "ChildCourseDialogFragment");
                    return;
                }
            }else {
                jumpToDetail(mCid, courseName);
            }
        }catch (Exception e){
            jumpToDetail(mCid, courseName);
        }
    }

    private void jumpToDetail(String mCid, String courseName) {
        ActionUtil.toCourseDetail(mActivity, mCid, courseName);
    }
    private void parseCourseBean(String nowTime) {

        // courseBeans is only cleared once a response is parsed, so a null parse keeps the
        // previous list.
        CourseOrderListBean liveBean = JsonUtils.fromJson(nowTime, CourseOrderListBean.class);
        //默认无数据
        if (liveBean != null){
            courseBeans.clear();
            // Refills the shared list in place; setNewData then gets the same list object the
            // adapter already holds.
            courseBeans.addAll(liveBean.getMyCourseListBean());
            courseAdapter.setNewData(courseBeans);
        }else {
            showError(3);
        }
    }

    private void parseLiveBean(String nowTime) {
        // A null parse leaves liveBeanList and the header as they were.
        CourseOrderLiveListBean liveBean = JsonUtils.fromJson(nowTime, CourseOrderLiveListBean.class);
        //默认无数据
        if (liveBean != null){
            liveBeanList.clear();
            liveBeanList.addAll(liveBean.getMyCourseLive());
            initHeadView();
            myCourseHeadAdapter.setNewData(liveBeanList);
            if (rlHeadView != null){
                // The header is visible only when at least one live item remains after the refill.
                if (ListUtils.isEmpty(liveBeanList)){
                    rlHeadView.setVisibility(View.GONE);
                }else {
                    rlHeadView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 展示错误页面
     * @param reason
     */
    private void showError(int reason) {
        // Always ends the refresh first, even when the empty view is not needed.
        finishWithNoLoadMore();
        // With courses already listed, a failed refresh keeps them on screen instead of swapping
        // in the error view.
        if (courseBeans.size() > 0){
            return;
        }
        ViewErrorView emptyView = new ViewErrorView(mActivity);
        emptyView.setConfig(new EmptyViewConfig.Builder()
                .setShowImageId(R.mipmap.icon_error_no_course)
                .setErrorCode(reason)
                .setEmptyString(R.string.my_course_no_course)
                .setRetryClickListener(view -> requestData(true))
                .build());
        courseAdapter.setEmptyView(emptyView);
    }

    @Override
    public void requestData(boolean first) {
        // The first flag is not used; every refresh runs the live request, which then starts the
        // course request.
        getCourseLiveList();
    }

    /**
     * 获取课程节点列表
     */
    public void getCourseNodes(CourseModel courseModel) {
        showLoadingDialog();
        // Nodes are looked up by the order number of the course that was tapped.
        callEnqueue(RetrofitServiceFactory.getYouKeNewApi().getCourseList(courseModel.getSystem_order_num()), new SimpleCallBackA() {
            @Override
            public void onFailed(int reason, String msg) {
                dismissLoadingDialog();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String nowTime) {
                dismissLoadingDialog();
                // A non-zero code or empty body only shows the server message; no sheet opens.
                if (code == 0 && !TextUtils.isEmpty(nowTime)) {
                    NodeResponseModel model = JsonUtils.fromJson(nowTime, NodeResponseModel.class);
                    parseNodeData(model, courseModel);
                }else {
                    ToastUtils.showToast(msg);
                }
            }
        });
    }

    /**
     * 解析节点数据
     *
     * @param model
     * @param courseModel
     */
    private void parseNodeData(NodeResponseModel model, CourseModel courseModel) {
        // A missing response or missing course list shows the "no course" toast instead of an
        // empty sheet.
        if (model == null || model.getCourse_list() == null) {
            ToastUtils.showToast(getString(R.string.course_no_course));
            return;
        }
        List<NodeSectionEntity> nodeSectionEntities = new ArrayList<>();
        for (NodeParentModel node : model.getCourse_list()) {

            List<NodeChildModel> list = node.getList();
            // Parents without children are skipped, so the sheet never shows a header with nothing
            // under it.
            if (list == null || list.size() == 0) continue;
            // Flattens the tree into one list: a header entity with the parent name, followed by
            // one entity per child. For example, parents A{x,y} and B{} become [A, x, y].
            NodeSectionEntity nodeSectionEntity = new NodeSectionEntity(true, node.getName());
            nodeSectionEntities.add(nodeSectionEntity);
            for (NodeChildModel child : list) {
                nodeSectionEntity = new NodeSectionEntity(child);
                nodeSectionEntities.add(nodeSectionEntity);
            }
        }
        if (dialog == null) {
            dialog = new SpringBackBottomSheetDialog(mActivity);
        }
        // The filter options from the same response go to showNodeData along with the flat list.
        showNodeData(nodeSectionEntities, model.getSearch(), courseModel);
    }

    /**
     * 展示节点数据
     * spring back sheet dialog
     *
     * @param nodeSectionEntities
     * @param search
     * @param courseModel
     */
    public void showNodeData(List<NodeSectionEntity> nodeSectionEntities, List<NodeSearchModel> search, CourseModel courseModel) {
        // Also guards the case where every parent was skipped for having no children.
        if (nodeSectionEntities == null || nodeSectionEntities.size() == 0) {
            ToastUtils.showToast(getString(R.string.course_no_course));
            return;
        }
        // The sheet is created lazily here too, so this public method works even when called
        // without parseNodeData.
        if (dialog == null) {
            dialog = new SpringBackBottomSheetDialog(mActivity);
        }
        View view = View.inflate(mActivity, R.layout.my_course_dialog_node, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_search = view.findViewById(R.id.tv_search);
        BottomSheetDialogListView dialog_recyclerview = view.findViewById(R.id.dialog_recyclerview);
        RecyclerView dialog_search = view.findViewById(R.id.dialog_search);
        if (!TextUtils.isEmpty(courseModel.getName())) {
            tv_title.setText(courseModel.getName());
        }
        dialog_recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        MyCourseNodeAdapter nodeAdapter = new MyCourseNodeAdapter(R.layout.my_course_dialog_node_item, R.layout.my_course_dialog_node_header, nodeSectionEntities);
        dialog_recyclerview.setAdapter(nodeAdapter);
        nodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While the filter list is open, the first tap on a node only closes it and opens
                // nothing.
                if (dialog_search.getVisibility() == View.VISIBLE) {
                    dialog_search.setVisibility(View.GONE);
                    return;
                }
                NodeSectionEntity item = (NodeSectionEntity) adapter.getItem(position);
                // Headers and entities without a child model cannot be opened.
                if (item == null || item.isHeader || item.getNodeChildModel() == null) return;
                NodeChildModel n = item.getNodeChildModel();
                // End time is treated as seconds and scaled to milliseconds, e.g. 1500 becomes
                // 1500000 ms. Any node whose end has passed only shows the expired toast.
                if (System.currentTimeMillis() > n.getEnd_time() * 1000L){
                    ToastUtils.showToast(getString(R.string.course_our_time));
                    return;
                }
                int type = n.getType();
                switch (type) {
                    case 99:
                        // Only this branch closes the sheet before leaving, and closeCustomSheet
                        // drops the instance, so the next tap on a course builds a new one.
                        closeCustomSheet();
                        Intent intent = new Intent(mActivity, OpenLessonActivity.class);
                        intent.putExtra("course_name", n.getName());
                        intent.putExtra("courseId", n.getCoding());
                        intent.putExtra("order_id", courseModel.getSystem_order_num());
                        startActivity(intent);
                        break;
                    case 5:
                        Bundle bundle = new Bundle();
                        bundle.putString("system_order", courseModel.getSystem_order_num());
                        toNextActivity(mActivity, MyOrderActivity.class, bundle);
                        break;
                    case 6:
                    // Types 6 and 7 open the same resume screen; the type is passed along so that
                    // screen can tell them apart.
                    case 7:Intent i = new Intent(mActivity, EditResumeActivity.class);
                        i.putExtra("node_child_name", n.getName());
                        i.putExtra("node_child_type", n.getType());
                        startActivity(i);
                        break;
                    case 8:
                        String android_key = n.getAndroid_key();
                        // Type 8 needs a non-empty Android key; without one the tap does nothing.
                        if (!TextUtils.isEmpty(android_key)) {
                            CustomerChatDialogUtil.joinQQGroup(mActivity, android_key);
                        }
                        break;
                    case 11:
                        Intent intent0 = new Intent(mActivity, StudyPackageListActivity.class);
                        intent0.putExtra("order_id", courseModel.getSystem_order_num());
                        intent0.putExtra("courseId", n.getCoding());
                        intent0.putExtra("course_name", n.getName());
                        startActivity(intent0);
                        break;
                    case 4:
                        ToastUtils.showToast(getString(R.string.course_not_support_face));
                        // Types not listed in this switch are ignored.
                        break;
                }
            }
        });
        dialog_search.setLayoutManager(new LinearLayoutManager(mActivity));
        // The search adapter keeps the current key; the node list is filtered from the full
        // nodeSectionEntities each time, never from the last result.
        MyCourseNodeSearchAdapter searchAdapter = new MyCourseNodeSearchAdapter(R.layout.my_course_dialog_node_search_item, search);
        dialog_search.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dialog_search.setVisibility(View.GONE);
                NodeSearchModel searchModel = (NodeSearchModel) adapter.getItem(position);
                if (searchModel != null) {
                    //当前筛选与上次筛选一样
                    if (searchModel.getKey() == searchAdapter.getCurrentKey()) {
                        return;
                    }
                    searchAdapter.setCurrentKey(searchModel.getKey());
                    // Redraws the filter rows so the new current key is shown, then scrolls to the
                    // top before the node list is swapped.
                    adapter.notifyDataSetChanged();
                    dialog_recyclerview.scrollToPosition(0);
                    nodeAdapter.setNewData(getSelectNodeData(nodeSectionEntities, searchModel.getKey()));
                }
            }
        });
        // Toggles the filter list. A tap on a node also hides it, as handled above.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_search.getVisibility() == View.VISIBLE) {
                    dialog_search.setVisibility(View.GONE);
                } else {
                    dialog_search.setVisibility(View.VISIBLE);
                }
            }
        });
        // Setting the content on a reused sheet replaces the view from any earlier course.
        dialog.setContentView(view);
        // Binds the list to the sheet's view so the list can work with the sheet when scrolled.
        dialog_recyclerview.bindBottomSheetDialog(view);
        dialog.addSpringBackDisLimit(-1);
        dialog.show();
    }
    /**
     * Key 0 returns the original list unchanged. Any other key keeps matching children and puts
     * each section header once, just before its first match. For example, [H1, a(6), b(5), H2,
     * c(5)] gives [H1, a] with key 100 and [H1, b, H2, c] with key 5.
     */
    private List<NodeSectionEntity> getSelectNodeData(List<NodeSectionEntity> nodeSectionEntities, int key) {
        if (nodeSectionEntities == null) return null;
        if (key == 0) return nodeSectionEntities;
        List<NodeSectionEntity> mNodeSectionEntities = new ArrayList<>();
        NodeSectionEntity title = null;
        boolean noAddHeader = true;
        for (NodeSectionEntity entity : nodeSectionEntities) {
            if (entity.isHeader) {
                title = entity;
                // A new header resets the flag, so a header is only added once one of its own
                // children matches.
                noAddHeader = true;
            } else {
                if (entity.getNodeChildModel() == null) continue;
                int type = entity.getNodeChildModel().getType();
                boolean b = nodeSearchTypeMatch(type, key);
                if (b) {
                    if (noAddHeader) {
                        noAddHeader = false;
                        // A matching child that comes before any header is added without one.
                        if (title != null) mNodeSectionEntities.add(title);
                    }
                    mNodeSectionEntities.add(entity);
                }
            }
        }
        return mNodeSectionEntities;
    }
    private boolean nodeSearchTypeMatch(int type, int key) {
        // Key 100 is a group key matching types 6 through 10; every other key must equal the type.
        // So key 100 does not match a type-100 node.
        if (key == 100) {
            if ((type == 6 ||
                    type == 7 ||
                    type == 8 ||
                    type == 9 || type == 10)) {
                return true;
            }
        } else if (type == key) {
            return true;
        }
        return false;
    }

    private void closeCustomSheet() {
        // Only a sheet that is showing is dismissed and dropped; a hidden one stays for reuse.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onResume() {
        // Cleared before super.onResume, so fragments can be shown again once the activity is back
        // in front.
        isSave = false;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after the state is saved; from here until onResume, showChildDialog will not commit
        // its fragment.
        isSave = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears three shared CourseSkipUtils fields when the screen is destroyed, so their data
        // does not stay in the singleton.
        CourseSkipUtils.getInstance().courseListBeans = null;
        CourseSkipUtils.getInstance().componentList = null;
        CourseSkipUtils.getInstance().componentListTitle = null;
    }

    /**
     * Runs on the main thread, so it can drive the refresh layout directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseRefreshEvent(CourseRefreshEvent event){
        if (refreshLayout != null){
            // autoRefresh starts a refresh through the refresh layout and does not call
            // requestData here; the null check covers an event that arrives before the layout is
            // bound.
            refreshLayout.autoRefresh();
        }
    }
}
