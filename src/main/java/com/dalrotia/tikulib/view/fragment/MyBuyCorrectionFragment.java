/*
 * Loads pages of list items through getRightList and shows them in a RecyclerView, with an empty
 * or error view when nothing is loaded. The base class calls requestData, which sends the request;
 * on success showData parses the JSON, replaces or extends correctList, reports the page size to
 * finishRefreshA and hands the list to the adapter. The fragment registers on the default EventBus
 * in initView and unregisters in onDestroy; a DialogCorrectListEvent dismisses
 * myCorrectionListDialog. Tapping a row opens that item's detail through ActionUtil.
 */
package com.dalrotia.tikulib.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.mycorrect.MyBuyCorrectionAdapter;
import com.dalrotia.tikulib.base.BaseRefreshFragment;
import com.dalrotia.tikulib.beans.correction.MyBuyCorrectResponseBean;
import com.dalrotia.tikulib.events.DialogCorrectListEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.widget.MyCorrectDialogFragment;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

import unnamed.JsonUtils;

public class MyBuyCorrectionFragment extends BaseRefreshFragment {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.error_view)
    public ViewErrorView errorView;
    /**
     * The same list instance is given to the adapter, so adapter positions index straight into it.
     */
    public List<MyBuyCorrectResponseBean.ListBean> correctList = new ArrayList<>();
    public MyBuyCorrectionAdapter myBuyCorrectionAdapter;
    public MyCorrectDialogFragment myCorrectionListDialog;//我的批改弹窗dialog
    /**
     * The value "-1" selects the request without a type filter; any other value, null included, is
     * passed to the filtered request.
     */
    public String type;

    /**
     * Used by the system when it re-creates the page (rotation, process recreation); onAttach then
     * takes the type back from the arguments the other constructor stored.
     */
    public MyBuyCorrectionFragment() {
    }

    /**
     * Stores type both in the field and in the arguments, so it survives when the system
     * re-creates the fragment through the no-argument constructor.
     */
    public MyBuyCorrectionFragment(String type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_buy_coarrect_list;

    }

    @Override
    public void initListener() {
        // Relies on myBuyCorrectionAdapter having been created in initView; before that the field
        // is null.
        myBuyCorrectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works because the click position matches correctList, the list the adapter was
                // built with.
                MyBuyCorrectResponseBean.ListBean item = correctList.get(position);
                if (null != item) {
                    ActionUtil.myBuyCorrectListItemDetail(getActivity(),item);
                }
            }
        });

    }

    @Override
    public void initView() {
        myBuyCorrectionAdapter = new MyBuyCorrectionAdapter(R.layout.item_my_buy_correct, correctList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(myBuyCorrectionAdapter);
        // Pairs with the unregister call in onDestroy; registering twice without unregistering
        // would make EventBus throw.
        EventBus.getDefault().register(this);
    }

    /**
     * Because the subscription is sticky, the last event sent with postSticky is also delivered
     * right when this fragment registers, not only when new events arrive.
     */
    @Subscribe(sticky = true)
    public void CloseCorrectDialog(DialogCorrectListEvent event) {
        if (myCorrectionListDialog != null) {
            // Any exception from dismiss is printed and swallowed, so closing the dialog can never
            // crash the event delivery.
            try {
                myCorrectionListDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void requestData(boolean isRefresh) {
        getBuyCorrectList(isRefresh);
    }

    private void getBuyCorrectList(boolean isRefresh) {
        Call<String> call;
        // For example, type "-1" calls getRightList(page, count), while type "2" calls
        // getRightList("2", page, count).
        if ("-1".equals(type)) {
            call = getPelvavexApi().getRightList(currentPage, defaultPageCount);
        } else {
            call = getPelvavexApi().getRightList(type, currentPage, defaultPageCount);
        }
        callEnqueue(call, new SimpleCallBackA() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                super.onFailed(errorCode, errorMessage);
                ToastUtils.showToast(errorMessage);
                showError(errorCode);
            }

            @Override
            public void onSuccess(Call<String> call, int code, String message, String result) {
                // A code of 0 means success; any other code is shown as a toast and passed on to
                // showError.
                if (code == 0) {
                    errorView.setVisibility(View.GONE);
                    showData(result, isRefresh);
                } else {
                    ToastUtils.showToast(message);
                    showError(code);
                }
            }
        });
    }

    /**
     * Example: a refresh that returns 10 items clears the list, adds the 10 and calls
     * finishRefreshA(10). A later load-more page that comes back empty calls finishRefreshA(0) and
     * keeps the existing items.
     */
    private void showData(String result, boolean isRefresh) {
        MyBuyCorrectResponseBean correctResponseBean = JsonUtils.fromJson(result, MyBuyCorrectResponseBean.class);
        if (isRefresh) {
            correctList.clear();
        }
        if (correctResponseBean != null) {
            if (!ListUtils.isEmpty(correctResponseBean.getList())) {
                correctList.addAll(correctResponseBean.getList());
                finishRefreshA(correctResponseBean.getList().size());
            } else {
                finishRefreshA(0);
            }
        } else {
            finishRefreshA(0);
        }
        // Code 3 is the error code this path uses to configure the empty view.
        if (ListUtils.isEmpty(correctList)) {
            showError(3);
        }
        // Passes the same list instance again, so the adapter always shows correctList.
        myBuyCorrectionAdapter.setNewData(correctList);
    }

    /**
     * Always ends the refresh with 0 first. It then returns early when items are already shown, so
     * a failed load-more keeps the list and never covers it with the error view.
     */
    private void showError(int errorCode) {
        finishRefreshA(0);
        if (!ListUtils.isEmpty(correctList)) {
            return;
        }
        errorView.setVisibility(View.VISIBLE);
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                .setShowImageId(R.mipmap.my_correct_empty)
                .setErrorCode(errorCode)
                .setEmptyString(R.string.string_have_not_buy_manual_correct)
                .setRetryClickListener(v -> getBuyCorrectList(true));
        errorView.setConfig(builder.build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
