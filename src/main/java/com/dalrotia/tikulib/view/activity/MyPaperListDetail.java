/*
 * Shows saved questions one per page in a ViewPager. It starts from a list, a position, a page
 * number and a page size handed over through static fields of MyPaperDoExercise, and fetches more
 * questions from the server when the user reaches the last loaded one. Clicks can delete the
 * current question's note on the server and then locally, open its draft paper, or show a menu for
 * feedback and font size. listDataDetails is the single list shared by the adapter and every
 * handler, and each handler indexes it by mCurrentShowPosition. EventBus registration in initData
 * is paired with unregistration in onDestroy, and note edits posted elsewhere are copied into the
 * matching cached item.
 */
package com.dalrotia.tikulib.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.helpers.FontSizeEnum;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.widget.AnalysisTitleMorePopupDialog;
import com.dalrotia.practice.widget.dialog.FontSizeDialog;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.mypaperlist.MyPaperDoExerciseAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.analysis.MyPaperNoLevelListDataDetail;
import com.dalrotia.tikulib.beans.mypaper.MyPaperDoExercise;
import com.dalrotia.tikulib.beans.mypaper.MyPaperNoLevelListData;
import com.dalrotia.tikulib.events.DeleteMyPaperEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.sdk.TikuSdkConfig;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.SystemUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.google.gson.Gson;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;
import com.ui.libui.DragFloatActionButton;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.ListUtils4;
import unnamed.FeedbackInfo2;
import unnamed.FontSizeSetting;
import unnamed.JsonUtils;
import unnamed.PageLauncher;
import unnamed.ShareManager;

public class MyPaperListDetail extends BaseActivity implements View.OnClickListener {
    /**
     * Static join point describing onClick, built once in the static initializer and passed with
     * each click to ViewOnClickAspect.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(5881)
    public TextView tvMypaperDetialTitle;
    @BindView(5879)
    public TextView detailPaperNum;
    @BindView(6314)
    public ViewPager vpMyPaperList;
    @BindView(4456)
    public ImageView ivPaperDetail;
    @BindView(5026)
    public LinearLayout removeNoteLl;
    @BindView(4052)
    public LinearLayout draftPaperLl;
    @BindView(3685)
    public LinearLayout analysisMoreLl;
    @BindView(4373)
    public DragFloatActionButton ivCollect;
    @BindView(5463)
    public View titleBar;
    public int catalogId;
    public String catalogName;
    /**
     * Note filter read from the intent extra "has_note" and sent unchanged with every page
     * request.
     */
    public int has_note;
    /**
     * Number of items currently loaded in listDataDetails; selecting its last index starts the
     * next page load.
     */
    public int currentPageTotalSize;
    public MyPaperDoExerciseAdapter myPaperDoExerciseAdapter;
    /**
     * Server page number of the last page fetched; it is incremented before a request and
     * decremented when that request fails, so a retry asks for the same page.
     */
    public int currentRequestPage;
    public List<MyPaperNoLevelListDataDetail> listDataDetails = new ArrayList<>();
    public int mCurrentShowPosition;
    /**
     * Server-reported total of questions, shown as the counter's denominator and reduced by one
     * for each deletion.
     */
    public int totalPageSize = 0;
    /**
     * Page size sent with each request and compared with the response size to detect the final
     * page; overwritten from MyPaperDoExercise in initData.
     */
    public int defaultPageCount = 20;
    /**
     * Set once a response brings fewer than defaultPageCount items, no items or unparsable data;
     * after that getLoadMoreData returns at once.
     */
    public boolean noMoreData = false;

    static {
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("MyPaperListDetail.java", MyPaperListDetail.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalrotia.tikulib.view.activity.MyPaperListDetail",
                        "android.view.View", "v", "", "void"), 197);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mypaper_detial;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

        // The guard keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }
        currentRequestPage = 1;
        mCurrentShowPosition = 0;

        // The static list is copied and then cleared, so the handoff is consumed once and a later
        // launch cannot see stale questions.
        listDataDetails.addAll(MyPaperDoExercise.mypaperDoExercise);
        MyPaperDoExercise.mypaperDoExercise.clear();

        // With nothing handed over, the method stops before the title, counter and adapter are
        // set, leaving the pager empty.
        if (listDataDetails == null || listDataDetails.size() == 0) {
            return;
        }

        //刚进入从第几页开始找起
        mCurrentShowPosition = MyPaperDoExercise.toPaperPosition;
        currentRequestPage = MyPaperDoExercise.toPaperRequestPosition;
        defaultPageCount = MyPaperDoExercise.mDefaultPageCount;
        Bundle extras = this.getIntent().getExtras();
        has_note = extras.getInt("has_note");
        catalogId = extras.getInt("catalog_id", 0);
        catalogName = extras.getString("catalog_name", "题目收藏");
        tvMypaperDetialTitle.setText(catalogName);
        totalPageSize = MyPaperDoExercise.totalPage;
        currentPageTotalSize = listDataDetails.size();
        // The counter is 1-based: for mCurrentShowPosition 4 and totalPageSize 37 it receives 5
        // and 37.
        detailPaperNum.setText(getString(R.string.mypaper_page_count, mCurrentShowPosition + 1, totalPageSize));
        myPaperDoExerciseAdapter = new MyPaperDoExerciseAdapter(getSupportFragmentManager(), listDataDetails);
        vpMyPaperList.setAdapter(myPaperDoExerciseAdapter);
        vpMyPaperList.setCurrentItem(mCurrentShowPosition);
    }

    @Override
    public void initListener() {
        ivCollect.setOnClickListener(this);
        draftPaperLl.setOnClickListener(this);
        ivPaperDetail.setOnClickListener(this);
        analysisMoreLl.setOnClickListener(this);

        // Only onPageSelected does work; it keeps mCurrentShowPosition in step with the pager, and
        // the delete, draft and feedback handlers index by that value.
        vpMyPaperList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentShowPosition = position;
                detailPaperNum.setText(getString(R.string.mypaper_page_count, position + 1, totalPageSize));
                // Loading starts when the last loaded item becomes visible: with 20 items loaded,
                // selecting index 19 requests the next page.
                if (position == (currentPageTotalSize - 1)) {
                    getLoadMoreData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 拉取下一页数据
     */
    private void getLoadMoreData() {
        if (noMoreData) return;

        // The page number advances before the call; callBackA undoes it on failure or on a
        // non-zero service code.
        currentRequestPage++;
        String user_id = LoginUtils.getLoginUserId();
        String examId = LoginUtils.getUserExamId();
        int requestDataPageType = MyPaperDoExercise.requestDataPageType;
        String mSubjectId = MyPaperDoExercise.mSubjectId;
        showLoadingDialog();
        // requestDataPageType picks the endpoint: 2 queries by category and level, 3 by time, and
        // both pass the same page number, page size and catalog id.
        if (requestDataPageType == 2) {
            String cateId = MyPaperDoExercise.cateId;
            int level = MyPaperDoExercise.level;
            callEnqueue(getPelvavexApi().getNoteBookByCateId(has_note, examId, user_id, cateId, level, currentRequestPage, defaultPageCount, mSubjectId, catalogId), callBackA);
        } else if (requestDataPageType == 3) {
            callEnqueue(getPelvavexApi().getNoteBookByTime(has_note, user_id, mSubjectId, currentRequestPage, defaultPageCount, catalogId), callBackA);
        }
    }

    /**
     * Shared callback for page loads; each path dismisses the loading dialog that getLoadMoreData
     * showed.
     */
    public SimpleCallBackA callBackA = new SimpleCallBackA() {
        @Override
        public void onFailed(int status, String msg) {
            super.onFailed(status, msg);
            dismissLoadingDialog();
            currentRequestPage--;
        }

        @Override
        public void onSuccess(Call<String> call, int serviceCode, String message, String data) {
            dismissLoadingDialog();
            // A service code of 0 means success. Any other code shows the server message and
            // keeps the page counter on the last page fetched.
            if (serviceCode == 0) {
                parseResponseData(data);
            } else {
                currentRequestPage--;
                ToastUtils.showToast(message);
            }
        }
    };

    private void parseResponseData(String data) {
        MyPaperNoLevelListData myPaperListData = JsonUtils.fromJson(data, MyPaperNoLevelListData.class);
        if (myPaperListData != null) {
            List<MyPaperNoLevelListDataDetail> list = myPaperListData.getData();
            // A short page marks the end: with defaultPageCount 20, a response of 13 items is
            // still appended, but noMoreData is set, so the next swipe to the end sends no
            // request.
            if (list != null && list.size() > 0) {
                //说明当前请求不满下一页
                if (list.size() < defaultPageCount) {
                    noMoreData = true;
                }

                listDataDetails.addAll(list);
                myPaperDoExerciseAdapter.notifyDataSetChanged();
                // Refreshed only after a successful append, so the load trigger in onPageSelected
                // moves to the new last item.
                currentPageTotalSize = listDataDetails.size();
            } else {
                noMoreData = true;
            }
        } else {
            noMoreData = true;
        }
    }

    @Override
    public void onClick(View v) {
        //代码被注入
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        // Dispatch runs inside try so the aspect call in finally receives the click even when a
        // handler throws.
        try {
            int id = v.getId();
            // The back-arrow image bound to ivPaperDetail ends the activity.
            if (id == R.id.iv_mypaper_deital_back) {
                finish();
            } else if (id == R.id.iv_collect) {
                deleteNote();
                clickEvent(getString(R.string.mypaper_doexercise_delete));
            } else if (id == R.id.draft_paper_ll) {
                showDraftPaper();
                clickEvent(getString(R.string.mypaper_doexercise_palette));
            } else if (id == R.id.analysis_more) {
                showMoreTitleDialog();
            }
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
        }

    }

    private void showFontSizeDialog() {
        FontSizeDialog dialog = new FontSizeDialog(this);
        // The chosen size is broadcast as a FontSizeSetting event instead of being applied here,
        // so any subscribed page can react.
        dialog.setOnSizeSelectedListener(new FontSizeDialog.OnSizeSelectedListener() {
            @Override
            public void onSizeSelected(FontSizeEnum fontSize) {
                FontSizeSetting setting = new FontSizeSetting();
                setting.setFontSize(fontSize);
                EventBus.getDefault().post(setting);
            }
        });
        dialog.show();
    }

    private void showMoreTitleDialog() {
        AnalysisTitleMorePopupDialog fragment = new AnalysisTitleMorePopupDialog();
        fragment.setMoreMenuListener(new AnalysisTitleMorePopupDialog.MoreMenuListener() {
            @Override
            public void onFeedBackClick() {
                feedBack();
            }

            @Override
            public void onFontClick() {

                PageLauncher.showFontSizeDialog(mActivity);

            }
        });

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The popup receives the title bar's bottom edge in pixels so it can place itself just
        // below the bar.
        bundle.putInt("showYPosition", titleBar.getBottom());
        fragment.setArguments(bundle);
        fragment.show(fragmentTransaction, "analysisMorePopMyNotes");

    }


    /**
     * 题目反馈
     */
    private void feedBack() {
        clickEvent(this.getString(R.string.mypaper_doexercise_question_feedback));
        try {
            // An empty list or an out-of-range position makes this lookup throw; the catch below
            // absorbs it, and no feedback is sent.
            MyPaperNoLevelListDataDetail dataDetail = listDataDetails.get(mCurrentShowPosition);
            FeedbackInfo2 feedbackInfo = new FeedbackInfo2(LoginUtils.getLoginPhone(), LoginUtils.getLoginNickName(), SystemUtils.getSdkVersion(), TikuSdkConfig.getAppId(), TikuSdkConfig.getChannel(), "题目收藏", null, dataDetail.getNotebook_id());
            // The feedback data is serialized to JSON and passed to the callback registered with
            // ShareManager; with no callback registered nothing is sent.
            ShareManager.ShareCompleteCallback callback = ShareManager.getInstance().getCompleteCallback();
            if (callback != null) {
                String feedBackInfo = new Gson().toJson(feedbackInfo);
                callback.onComplete(this, feedBackInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开当前题目的草稿纸
     */
    private void showDraftPaper() {
        if (listDataDetails.size() <= 0) {
            return;
        }

        // The draft paper opens with the current question's stored paths and undoPaths.
        MyPaperNoLevelListDataDetail myPaperNoLevelListDataDetail = listDataDetails.get(mCurrentShowPosition);
        if (myPaperNoLevelListDataDetail != null) {
            PageLauncher.openExerciseDraftPaper(mActivity, myPaperNoLevelListDataDetail.paths, myPaperNoLevelListDataDetail.undoPaths);
        }

    }

    /**
     * 删除笔记
     */
    private void deleteNote() {
        // Returns without a request when the list is empty, because the lookup below would throw.
        if (listDataDetails.size() <= 0) {
            return;
        }
        showLoadingDialog();
        MyPaperNoLevelListDataDetail dataDetail = listDataDetails.get(mCurrentShowPosition);
        String questionId = dataDetail.getQuestion_id();
        // Deletion is keyed by question id and user id; the local removal in deletePage happens
        // only after the server replies with service code 0.
        callEnqueue(getPelvavexApi().deleteNoteFromQuestion(questionId, LoginUtils.getLoginUserId()), new SimpleCallBackA() {
            @Override
            public void onFailed(int status, String msg) {
                super.onFailed(status, msg);
                dismissLoadingDialog();
                // Status 0 selects a different message resource from all other failure statuses.
                if (status == 0) {
                    ToastUtils.showToast(mActivity.getString(R.string.delete_paper_error_net));
                } else {
                    ToastUtils.showToast(mActivity.getString(R.string.delete_pager_error));
                }
            }

            @Override
            public void onSuccess(Call<String> call, int serviceCode, String message, String data) {
                dismissLoadingDialog();
                if (serviceCode == 0) {
                    deletePage();
                } else {
                    ToastUtils.showToast(message);
                }

            }

        });
    }

    private void deletePage() {
        // Two events are posted before any local change, one tagged with the current request type
        // and one tagged 4, so listeners for either can refresh.
        EventBus.getDefault().post(new DeleteMyPaperEvent(MyPaperDoExercise.requestDataPageType));
        EventBus.getDefault().post(new DeleteMyPaperEvent(4));

        // Both branches behave the same way: a lone remaining item closes the activity with a hint
        // instead of leaving an empty pager; otherwise the item at the current position is removed
        // and the adapter refreshed.
        if (mCurrentShowPosition == (currentPageTotalSize - 1)) {
            if (currentPageTotalSize == 1) {
                ToastUtils.showToast(getString(R.string.collect_page_delete_none));
                finish();
                return;
            }

            listDataDetails.remove(mCurrentShowPosition);
            myPaperDoExerciseAdapter.notifyDataSetChanged();

        } else {
            if (currentPageTotalSize == 1) {
                ToastUtils.showToast(getString(R.string.collect_page_delete_none));
                finish();
                return;
            }
            listDataDetails.remove(mCurrentShowPosition);
            myPaperDoExerciseAdapter.notifyDataSetChanged();
        }

        // Example: 20 loaded and 37 in total become 19 and 36, and the counter keeps the same
        // 1-based index, which now shows the item that moved into this slot.
        currentPageTotalSize = listDataDetails.size();
        totalPageSize = totalPageSize - 1;
        detailPaperNum.setText(getString(R.string.mypaper_page_count, mCurrentShowPosition + 1, totalPageSize));
        ToastUtils.showToast(getString(R.string.mypaper_page_remove_hint));
        // When only one item remains loaded, the next page is requested so swiping can continue.
        if (currentPageTotalSize == 1) {
            getLoadMoreData();
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //富文本
        RichText.initCacheDir(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.recycle();
        EventBus.getDefault().unregister(mActivity);
    }

    /**
     * 解析AnalysisEditNoteEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // The bounds check covers events that arrive while the list is empty or shorter than the
        // current position, for example after deletions.
        if (ListUtils4.isEmpty(listDataDetails) || listDataDetails.size() <= mCurrentShowPosition) {
            return;
        }
        MyPaperNoLevelListDataDetail dataDetail = listDataDetails.get(mCurrentShowPosition);
        // Only the question on screen is updated, and only when its id matches the event's; edits
        // for other questions are ignored.
        if (dataDetail != null && dataDetail.getQuestion_id().equals(event.getQuestionId())) {
            dataDetail.setNote(event.getNoteContent());
        }
    }

}
