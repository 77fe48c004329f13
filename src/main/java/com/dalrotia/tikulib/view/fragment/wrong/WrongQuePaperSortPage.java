/*
 * Shows the subject's question records grouped in a three-level category tree from
 * getWrongNoteBookByCate, using an expandable adapter. initData (when a subject is set), a subject
 * change, a filter change, a retry and a deferred reload after DeleteMyPaperEvent all call
 * getCurrentCitySortQuestion, which wraps the request in a loading dialog. The reply goes to
 * handListData, which numbers each level, flags the last child and gives only the top-level items
 * to the adapter. The total is then posted as MypaperTotalNum tagged 1. Failures and empty results
 * set an error view as the adapter's empty view instead of hiding the list.
 */
package com.dalrotia.tikulib.view.fragment.wrong;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.beans.mypaper.MyPaperInnerListBean;
import com.dalrotia.tikulib.beans.mypaper.MyPaperLevelA;
import com.dalrotia.tikulib.beans.mypaper.MyPaperLevelB;
import com.dalrotia.tikulib.beans.mypaper.MyPaperLevelC;
import com.dalrotia.tikulib.constants.SpConstants;
import com.dalrotia.tikulib.events.DeleteMyPaperEvent;
import com.dalrotia.tikulib.events.MypaperTotalNum;
import com.dalrotia.tikulib.events.SelectProjectEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.view.fragment.wrong.adapter.WrongQuePaperTypeSortAdapter;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;

public class WrongQuePaperSortPage extends BaseFragment  {
    @BindView(R2.id.rcv_mypaper_view)
    public RecyclerView rcvMyPaperView;

    public WrongQuePaperTypeSortAdapter myPaperAdapter;
    public String subjectId = "";
    /**
     * Filter sent with each request; it also decides whether an empty result clears the saved
     * subject id.
     */
    public int has_note_only;

    @Override
    public int getLayout() {
        return R.layout.fragment_mypager_sort_list;
    }

    @Override
    public void initData() {
        // With no subject yet, no request is sent and the code-3 error view stays until a subject
        // or filter change triggers a fetch.
        if (TextUtils.isEmpty(subjectId)) {
            showError(3);
            return;
        }
        getCurrentCitySortQuestion();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        List<MultiItemEntity> temp = new ArrayList<>();
        myPaperAdapter = new WrongQuePaperTypeSortAdapter(temp);
        //设置适配器
        rcvMyPaperView.setAdapter(myPaperAdapter);
        rcvMyPaperView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Set by DeleteMyPaperEvent and cleared by whichever of setUserVisibleHint or onResume reloads
     * first, so one delete leads to a single fetch.
     */
    public boolean reload = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteFormDetial(DeleteMyPaperEvent event) {
        reload = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && reload) {
            getCurrentCitySortQuestion();
            reload = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reload) {
            getCurrentCitySortQuestion();
            reload = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectProject(SelectProjectEvent event) {
        subjectId = event.getSubjectId();
        // A subject change fetches at once, even when this page is not the visible one.
        getCurrentCitySortQuestion();
    }

    private void getCurrentCitySortQuestion() {
        // The dialog is dismissed in both callbacks, so each reply or failure closes it.
        showLoadingDialog();
        String mUserId = LoginUtils.getLoginUserId();
        Call<String> call = getPelvavexApi().getWrongNoteBookByCate(has_note_only,mUserId, subjectId, "1");
        callEnqueue(call, new SimpleCallBackA() {

            @Override
            public void onFailed(int errCode, String msg) {
                super.onFailed(errCode, msg);
                dismissLoadingDialog();
                showError(errCode);
            }

            @Override
            public void onSuccess(Call<String> call, int rspCode, String showMsg, String rspContent) {
                dismissLoadingDialog();
                if (rspCode == 0 && !TextUtils.isEmpty(rspContent)) {
                    MyPaperInnerListBean myPaperInnerListBean = JsonUtils.fromJson(rspContent, MyPaperInnerListBean.class);
                    if (myPaperInnerListBean != null) {
                        // Only the unfiltered list (0) clears SUBJECT_ID when empty; an empty
                        // note-only result leaves the saved subject alone.
                        if (ListUtils.isEmpty(myPaperInnerListBean.getData()) && has_note_only == 0) {
                            //如果获取的listbean为空，清空保存的subjectId
                            Sputils.saveString(SpConstants.SUBJECT_ID,"");
                        }
                        handListData(myPaperInnerListBean);
                        // The total is posted after handListData even when the tree is empty.
                        EventBus.getDefault().post(new MypaperTotalNum(myPaperInnerListBean.getTotal(), 1));
                    } else {
                        showError(3);
                    }
                } else {
                    showError(3);
                }
            }

        });
    }

    /**
     * For example, one top item with 3 children gives the children positions 0, 1 and 2, with the
     * child at 2 flagged as last; the list handed to the adapter holds only the top item.
     */
    private void handListData(MyPaperInnerListBean myPaperInnerListBean) {
        List<MyPaperLevelA> mLevelAList = myPaperInnerListBean.getData();
        List<MultiItemEntity> temp = new ArrayList<>();
        // 标记各层级的位置及每层最后一项
        if (mLevelAList != null && mLevelAList.size() > 0) {
            int mATotalA = mLevelAList.size();
            // a层循环
            for (int i = 0; i < mATotalA; i++) {
                //bean数据待处理
                MyPaperLevelA mPaperLevelA = mLevelAList.get(i);
                // Each level stores its index within its own parent, not within the whole tree.
                mPaperLevelA.setItemPosition(i);
                // b层数据处理
                if (mPaperLevelA.hasSubItem()) {
                    List<MyPaperLevelB> mSubLevelB = mPaperLevelA.getSubItems();
                    int mBTotalB = mSubLevelB.size();
                    for (int ii = 0; ii < mBTotalB; ii++) {
                        MyPaperLevelB mLevelb = mSubLevelB.get(ii);
                        mLevelb.setItemPosition(ii);
                        if (ii == (mBTotalB - 1)) {
                            //最后一个B
                            mLevelb.setLevelLast(true);
                        }
                        // c 层数据处理
                        if (mLevelb.hasSubItem()) {
                            List<MyPaperLevelC> mSubLevelC = mLevelb.getSubItems();
                            int mSubLevelSizeC = mSubLevelC.size();
                            for (int iii = 0; iii < mSubLevelSizeC; iii++) {
                                MyPaperLevelC mLevelC = mSubLevelC.get(iii);
                                mLevelC.setItemPosition(iii);
                                if (iii == (mSubLevelSizeC - 1)) {
                                    //最后一个C
                                    mLevelC.setLastItem(true);
                                }
                            }
                        }
                    }
                }
                // Only top-level items enter the adapter list; the second and third levels stay
                // nested as sub-items.
                temp.add(mPaperLevelA);
            }
        } else {
            temp.clear();
            // An empty tree sets the error view as the empty view, and the empty setNewData below
            // then shows it.
            showError(3);
        }
        // Subject and filter are set on the adapter before the new data, so rows bound from it see
        // the current values.
        myPaperAdapter.setSubjectId(subjectId);
        myPaperAdapter.setHas_note_only(has_note_only);
        myPaperAdapter.setNewData(temp);
    }

    private void showError(final int errorCode) {
        // A new error view is built on every call and replaces the adapter's previous empty view;
        // its retry fetches again.
        ViewErrorView viewErrorView = new ViewErrorView(mContext);
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder().setErrorCode(errorCode);
        builder.setRetryClickListener(view ->
                getCurrentCitySortQuestion()
        );
        viewErrorView.setConfig(builder.build());
        if (null != myPaperAdapter) {
            myPaperAdapter.setEmptyView(viewErrorView);
        }
    }

    /**
     * 判断当前数据页是普通试卷还是只带笔记试卷
     * @param has_note_only 1 为只带笔记试卷 0为普通试卷
     */
    public void setHasNoteOnly(int has_note_only) {
        this.has_note_only = has_note_only;
        // Changing the filter refetches at once.
        getCurrentCitySortQuestion();
    }
}
