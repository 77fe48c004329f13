/*
 * Loads a page of UI components described by the server into a fragment, and shows an error view
 * when loading fails. newInstance stores the request ids in static fields, and each new instance
 * copies them into final fields when it is constructed. requestData sends those copies with the
 * user's phone and the paging fields pageIndex and pageSize. On success, page 1 clears the layout,
 * a ComponentViewDispatcher builds views from the response into mViewLayout and topFrameLayout,
 * and the page's link is opened by name. Failures go to showErrorView, whose retry button calls
 * requestData again.
 */
package com.dalrotia.commoncomponent.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalrotia.commoncomponent.R;
import com.dalrotia.commoncomponent.R2;
import com.dalrotia.commoncomponent.util.SdkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiCaller;
import unnamed.ComponentViewDispatcher;
import unnamed.ErrorViewConfig;
import unnamed.ResponseCallback;
import unnamed.SchedulerProvider;
import unnamed.ServiceGenerator;

import landaria.zjbase.BaseLazyFragment;
import landaria.zjwidget.emptyview.CommonViewErrorView;

public class UiModelFragment extends BaseLazyFragment {

    // Request arguments, set by newInstance and shared by all instances
    public static String categoryId;
    public static String moduleId;
    public static String lessonId;
    public static String stageId;
    public static boolean isPreview;
    // Per-instance copies of the request arguments, taken when the instance is created
    private final String mCategoryId = categoryId;
    private final String mModuleId = moduleId;
    private final String mLessonId = lessonId;
    private final String mStageId = stageId;
    /**
     * Filled from the response's pageConfig.page_name on a successful load; null until then.
     */
    public String pageName;

    @BindView(R2.id.mViewLayout)
    public LinearLayout mViewLayout;

    @BindView(R2.id.srlRefresh)
    public SmartRefreshLayout srlRefresh;
    @BindView(R2.id.topFrameLayout)
    public FrameLayout topFrameLayout;

    @BindView(R2.id.emptyView)
    public CommonViewErrorView emptyView;
    public ComponentViewDispatcher listAdapter;


    @Override
    public int getLayout() {
        return R.layout.appearance_zj_ui_model_fragment;
    }

    @Override
    public void initView() {
        initRefreshLayout(srlRefresh);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // showErrorView and the success callback return early when mViewLayout is null, so
        // clearing it here stops callbacks that arrive after the view is gone from touching views.
        mViewLayout = null;

    }
    @Override
    public void showErrorView(int code) {
        if (mViewLayout == null) {
            return;
        }
        finishRefreshA(0);
        // Swaps the content for the error view; the success path swaps them back.
        emptyView.setVisibility(View.VISIBLE);
        mViewLayout.setVisibility(View.GONE);
        ErrorViewConfig.Builder builder = new ErrorViewConfig.Builder()
                .setIcon(R.mipmap.zicon_tip_ques_zixun).setErrorCode(code).setText("   ").setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reruns the request with the current pageIndex, which is not
                        // necessarily page 1.
                        requestData();
                    }
                });
        emptyView.setConfig(builder.build());
    }


    @Override
    public void requestData() {
        // A fresh dispatcher is made on every request, so each page's views are added by a new
        // instance.
        listAdapter = new ComponentViewDispatcher();
        showLoadingDialog();
        ApiCaller.request(ServiceGenerator.getDefaultService().getUiModelPage(mCategoryId, mModuleId, mLessonId, mStageId, SdkUtil.getUserInfo().getUserPhone(), pageIndex, pageSize),
                        new ResponseCallback() {
                            @Override
                            public void onSuccess(String response) {
                                dismissLoadingDialog();
                                // The response may arrive while the activity is finishing or after
                                // the view is destroyed. The dialog is dismissed before this
                                // check, so it closes even when the rest is skipped.
                                if (getActivity() == null || getActivity().isFinishing() || mViewLayout == null) {
                                    return;
                                }
                                // First page replaces the previously shown components
                                if (pageIndex == 1) {
                                    mViewLayout.removeAllViews();
                                }
                                try {
                                    JSONObject jo = new JSONObject(response);
                                    // Only code 0 counts as success. A missing code defaults to -1
                                    // and, like a missing data object, leads to error code 3.
                                    if (jo.optInt("code", -1) == 0) {
                                        JSONObject data = jo.optJSONObject("data");
                                        if (data != null) {
                                            emptyView.setVisibility(View.GONE);
                                            mViewLayout.setVisibility(View.VISIBLE);

                                            JSONArray array = data.optJSONArray("list");
                                            // The refresh is finished with the number of list
                                            // items, 0 when the list is absent; a list of 10 items
                                            // passes 10.
                                            finishRefreshA(array == null ? 0 : array.length());
                                            // The dispatcher gets the raw response string, not the
                                            // parsed data. When pageIndex is not 1 it appends
                                            // rather than replaces.
                                            listAdapter.addViewList(getActivity(), SchedulerProvider.INSTANCE.getScheduler(), mViewLayout, topFrameLayout, response, pageIndex != 1, null);
                                            // The cast throws if pageConfig is present but not an
                                            // object, and getString throws if page_name is
                                            // missing; both end in the catch below.
                                            JSONObject page_config = (JSONObject) data.opt("pageConfig");
                                            if (page_config != null) {
                                                pageName = page_config.getString("page_name");
                                                SdkUtil.getOnBtnClickListener().openLink(pageName);
                                            }
                                        } else {
                                            showErrorView(3);
                                        }
                                    } else {
                                        showErrorView(3);
                                    }
                                } catch (Exception e) {
                                    // Parse failures print the trace. On the first page the error
                                    // view is shown; on later pages the old content stays.
                                    e.printStackTrace();
                                    if (pageIndex == 1) {
                                        showErrorView(3);
                                    }
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                // The base callback's handling runs first. The error view then
                                // replaces the content even on later pages, unlike the
                                // parse-failure path. The dialog is dismissed even when
                                // showErrorView returns early.
                                super.onError(code, msg);
                                showErrorView(code);
                                dismissLoadingDialog();
                            }
                        });


    }



    /**
     * Returns null until a successful load that carries a pageConfig.
     */
    public String getPageName() {
        return pageName;
    }

    /**
     * The arguments go into static fields, and each instance keeps a copy of the values current
     * when it is created.
     */
    public static UiModelFragment newInstance(String cat, String mid, String id, String sid, boolean preview) {
        // Later calls overwrite these statics, but an instance that already exists keeps its own
        // copies.
        UiModelFragment.categoryId = cat;
        UiModelFragment.moduleId = mid;
        UiModelFragment.lessonId = id;
        UiModelFragment.stageId = sid;
        UiModelFragment.isPreview = preview;
        return new UiModelFragment();
    }


}
