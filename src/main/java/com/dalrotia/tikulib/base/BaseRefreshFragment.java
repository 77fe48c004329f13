/*
 * Fragment counterpart of the refresh base. onCreateView inflates fragment_base_refresh, places
 * the subclass layout into fl_content and binds views. onActivityCreated then runs initView,
 * firstInit and initListener. Refresh and load-more set currentPage and call requestData, and the
 * finish methods record in hasMoreData whether the last page was full. onDestroyView releases the
 * dialog, the containers and the bindings. It also offers a loading dialog, a two-button confirm
 * dialog, service getters and activity navigation.
 */
package com.dalrotia.tikulib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.apis.PelvavexServices;
import com.dalrotia.tikulib.http.apis.PelvavexYoukeNewService;
import com.dalrotia.tikulib.http.apis.PelvavexYoukeService;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import com.dalrotia.tikulib.interfaces.ProgressDialogInterface;
import com.dalrotia.view.widget.CustomDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public abstract class BaseRefreshFragment extends StatisticsFragment implements OnRefreshListener, OnLoadMoreListener, ProgressDialogInterface {
    public FrameLayout flContent;
    public SmartRefreshLayout refreshLayout;
    public Activity mContext;
    /**
     * 是不是第一次进入当前的fragment
     */
    public boolean isFirstEnter = true;
    /**
     * 当前页数
     */
    public int currentPage = 1;

    /**
     * 每页默认请求个数
     */
    public int defaultPageCount = 20;
    /**
     * 是否还有更多
     */
    public boolean hasMoreData = true;
    /**
     * Created lazily by showLoadingDialog; onDestroyView dismisses it and sets it to null, so a
     * new view gets a new dialog.
     */
    public LoadingDialogS mProgressDialog;
    /**
     * Replaced on every showCustomDialog call; the click listeners dismiss whichever instance is
     * current.
     */
    public CustomDialog customDialog=null;

    /**
     * 页面第一次进入后,初始化完成会,会执行该方法.
     * 页面触摸刷新时,也会执行该方法
     *
     * @param isRefresh 是否为下拉刷新
     */
    public abstract void requestData(boolean isRefresh);

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 初始化相关监听
     */
    public abstract void initListener();

    /**
     * 布局资源id
     */
    public abstract int getLayout();

    public void initRefresh(View rootView) {
        flContent = ((FrameLayout) rootView.findViewById(R.id.fl_content));
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.srl_refresh);
        if (getLayout() != -1) {
            View.inflate(mContext, getLayout(), flContent);
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        initHeaderAndFooter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // isFirstEnter is never set back to true, so when the view is recreated on the same
        // fragment instance, no automatic refresh happens.
        firstInit();
        initListener();
    }

    /**
     * 如果第一次进入,自动刷新
     */
    public void firstInit() {
        if (isFirstEnter) {
            isFirstEnter = false;
            refreshLayout.autoRefresh();
        }
    }

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_refresh, container, false);
        initRefresh(view);
        // The Unbinder is kept so onDestroyView can release the bindings.
        unbinder=ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is the host activity; initRefresh and the dialogs use it as their context.
        mContext = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Steps run while the views are still attached; refreshLayout is set to null at the end,
        // so finishRefreshA returns early for replies that arrive after the view is gone.
        cancelAllCall();
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
            mProgressDialog = null;
        }
        flContent = null;
        super.onDestroyView();
        if (refreshLayout != null) {
            try {
                refreshLayout.destroyDrawingCache();
                refreshLayout.clearAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refreshLayout = null;
        // unbinder is set in onCreateView, which must have run for this call to succeed.
        unbinder.unbind();
    }

    //初始化刷新头尾
    public void initHeaderAndFooter() {
        //设置 Header 为 MaterialHeader
        refreshLayout.setRefreshHeader(new MaterialHeader(mContext).setColorSchemeColors(getResources().getColor(R.color
                .tikusdk_color_main)));
        // The footer is not kept in a field here, so this class has no way to hide it later.
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext).setSpinnerStyle(SpinnerStyle.FixedFront));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        currentPage = 1;
        this.requestData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Unlike the activity version, there is no connectivity check; the page always advances
        // before requestData(false).
        currentPage++;
        this.requestData(false);
    }

    /**
     * 结束刷新;不足一页时不再加载更多
     */
    public void finishRefreshA(int size) {
        if (null == refreshLayout) {
            return;
        }
        refreshLayout.finishRefresh();
        // With defaultPageCount 20, a reply of 15 items sets hasMoreData to false and shows the
        // no-more-data footer, while 20 items keep load-more enabled.
        if (size < defaultPageCount) {
            hasMoreData = false;
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            hasMoreData = true;
            refreshLayout.finishLoadMore();
        }
    }

    public void finishWithNoLoadMore() {
        refreshLayout.finishRefresh();
        hasMoreData = false;
        refreshLayout.finishLoadMoreWithNoMoreData();
    }


    @NonNull
    public final PelvavexServices getPelvavexApi() {
        return RetrofitServiceFactory.getNormalApi();
    }

    public final PelvavexYoukeService getYouKeApi() {
        return RetrofitServiceFactory.getYoukeApi();
    }

    public final PelvavexYoukeNewService getYouKeNewApi() {
        return RetrofitServiceFactory.getYouKeNewApi();
    }

    public void toNextActivity(Context context, Class<?> clazz) {
        if (context == null || clazz == null) {
        } else {
            toNextActivity(context, clazz, null);
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }


    @Override
    public void showLoadingDialog(@Nullable String message) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new LoadingDialogS(mContext);
            }
            // Uses getActivity(), so once the fragment is detached the call throws and the catch
            // skips showing the dialog.
            if (!getActivity().isFinishing() && !mProgressDialog.isShowing()) {
                mProgressDialog.showDialog();
                mProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void dismissLoadingDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.hide();
            }
        } catch (Exception e) {
        }
    }

    public void toNextActivity(Context context, Class<?> clazz, Bundle hashMap) {
        if (context == null || clazz == null) {
            return;
        }
        Intent i = new Intent();
        i.setClass(context, clazz);
        if (hashMap != null) {
            i.putExtras(hashMap);
        }
        // Unlike the activity version, the launch goes through the given context.
        context.startActivity(i);
    }


    /**
     * Builds a new cancelable dialog each call; an empty leftName or rightName falls back to a
     * built-in label. Each button dismisses the dialog and then calls leftClick or rightClick, so
     * customDialogInterface must be non-null. If setup throws, a fresh dialog that is never shown
     * is returned, so the result is never null.
     */
    public CustomDialog showCustomDialog(String title, String contet, String leftName, String rightName, final CustomDialogInterface customDialogInterface) {
        try{
            customDialog = new CustomDialog(mContext);
            customDialog.setTitleText(title);
            customDialog.setMessage(contet);
            customDialog.showAllButtons();
            customDialog.setCancelable(true);
            customDialog.setCancelButtonAndDismiss(TextUtils.isEmpty(leftName)?"删除":leftName, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    customDialogInterface.leftClick();
                }
            });

            customDialog.setOkButtonAndDismiss(TextUtils.isEmpty(rightName)?"取消":rightName, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    customDialogInterface.rightClick();
                }
            });


            if (!customDialog.isShowing()) {
                customDialog.show();
            }

        }catch (Exception e){
            e.printStackTrace();
            customDialog=new CustomDialog(mContext);
        }
        return customDialog;
    }


}
