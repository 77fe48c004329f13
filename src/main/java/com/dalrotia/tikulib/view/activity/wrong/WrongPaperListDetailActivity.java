/*
 * Shows wrong-question notebook entries one per ViewPager page, starting from lists and settings
 * that initData copies out of static fields on MyPaperDoExercise. When the user pages onto the
 * last loaded item, getLoadMoreData asks the server for the next page, and callBackA appends the
 * result to the shared list behind the adapter. The collect button works as a toggle on the
 * current item's note_exist flag. When the flag is 0 it opens a folder dialog and collects the
 * question into a chosen or newly created folder. Otherwise it deletes the note and removes the
 * page through deletePage. myPaperNoLevelListDataDetail tracks the item at mCurrentShowPosition,
 * and the collect icon and the request handlers use it.
 */
package com.dalrotia.tikulib.view.activity.wrong;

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
import com.dalrotia.practice.bean.CollectFoldeListBean;
import com.dalrotia.practice.event.AnalysisEditNoteEvent;
import com.dalrotia.practice.widget.AnalysisTitleMorePopupDialog;
import com.dalrotia.practice.widget.dialog.ExerciseCollectionDialog;
import com.dalrotia.practice.widget.dialog.FontSizeDialog;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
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
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.PageLauncher;
import unnamed.ShareManager;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

/**
 * Handles clicks for the back, collect, draft and more views. initListener attaches it to those
 * four views.
 */
public class WrongPaperListDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by WrongPaperListDetailActivity_ViewBinding, which finds each id in
     * the layout and casts the view to the field's type.
     */
    @BindView(R2.id.vp_mypaper_list)
    public ViewPager vpMyPaperList;
    @BindView(R2.id.iv_mypaper_deital_back)
    public ImageView ivPaperDetail;
    @BindView(R2.id.tv_mypaper_detial_page_num)
    public TextView detailPaperNum;
    @BindView(R2.id.remove_note_ll)
    public LinearLayout removeNoteLl;
    @BindView(R2.id.draft_paper_ll)
    public LinearLayout draftPaperLl;
    @BindView(R2.id.iv_collect)
    public DragFloatActionButton ivCollect;
    @BindView(R2.id.title)
    public View titleBar;
    @BindView(R2.id.analysis_more)
    public LinearLayout analysisMoreLl;

    // 当前页面全部试卷数据
    public List<MyPaperNoLevelListDataDetail> listDataDetails = new ArrayList<>();
    // 当前请求的页面数
    public int currentRequestPage = 1;

    // 总页数
    public int totalPageSize = 0;
    // 当前页面所有试卷数据的尺寸
    public int currentPageTotalSize;
    // 正在显示试卷的位置
    public int mCurrentShowPosition = 0;
    // 请求页面数据的尺寸
    public int defaultPageCount = 20;

    /**
     * Set to true when a page is unparsable, empty or shorter than defaultPageCount. Once set,
     * getLoadMoreData returns at once, and nothing here resets it.
     */
    public boolean noMoreData = false;

    /**
     * Built over the same listDataDetails instance. Every add or remove on that list must be
     * followed by notifyDataSetChanged.
     */
    public MyPaperDoExerciseAdapter myPaperDoExerciseAdapter;

    /**
     * The item on screen, reassigned on each page change and after a middle-page delete. The
     * collect, folder and delete callbacks read and update its note flag.
     */
    public MyPaperNoLevelListDataDetail myPaperNoLevelListDataDetail;
    public int note_exist;

    /**
     * Created anew each time collect is tapped on an uncollected item. The folder-list and
     * new-folder responses call showFolders on it.
     */
    public ExerciseCollectionDialog dialog;

    /**
     * 错题列表的flag
     */
    public int has_note;

    @Override
    public int getLayout() {
        return R.layout.activity_mypaper_detial;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(mActivity)) {
            EventBus.getDefault().register(mActivity);
        }
        // The static list is copied before it is cleared, so the local list keeps the items while
        // the static handoff is left empty.
        listDataDetails.addAll(MyPaperDoExercise.mypaperDoExercise);
        MyPaperDoExercise.mypaperDoExercise.clear();
        // With no items, the method returns before the pager gets an adapter.
        if (listDataDetails == null || listDataDetails.size() == 0) return;
        // 当前显示的item
        mCurrentShowPosition = MyPaperDoExercise.toPaperPosition;
        // 当前请求的页面数
        currentRequestPage = MyPaperDoExercise.toPaperRequestPosition;
        // 请求页面数据尺寸
        defaultPageCount = MyPaperDoExercise.mDefaultPageCount;

        // Forwarded unchanged to both load-more requests.
        has_note = getIntent().getExtras().getInt("has_note");

        // 总的页数
        totalPageSize = MyPaperDoExercise.totalPage;
        // 当前页面的数据总数
        currentPageTotalSize = listDataDetails.size();
        // The label is one-based against the server total, not the loaded size. For example, index
        // 0 with totalPage 35 shows 1 and 35.
        detailPaperNum.setText(getString(R.string.mypaper_page_count, mCurrentShowPosition + 1, totalPageSize));

        myPaperDoExerciseAdapter = new MyPaperDoExerciseAdapter(getSupportFragmentManager(), listDataDetails);
        vpMyPaperList.setAdapter(myPaperDoExerciseAdapter);
        vpMyPaperList.setCurrentItem(mCurrentShowPosition);
        // Sets the collect icon for the initial item. Later pages update it in onPageSelected.
        if (listDataDetails.size() > 0) {
            myPaperNoLevelListDataDetail = listDataDetails.get(mCurrentShowPosition);
            if (myPaperNoLevelListDataDetail.getNote_exist() == 1) {
                isCollect(true);
            } else {
                isCollect(false);
            }
        }
    }

    @Override
    public void initListener() {
        ivCollect.setOnClickListener(this);
        draftPaperLl.setOnClickListener(this);
        ivPaperDetail.setOnClickListener(this);
        analysisMoreLl.setOnClickListener(this);
        vpMyPaperList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentShowPosition = position;

                detailPaperNum.setText(getString(R.string.mypaper_page_count, position + 1, totalPageSize));

                // Loading triggers on reaching the last loaded item. With 20 items loaded,
                // selecting index 19 requests the next page.
                if (position == currentPageTotalSize - 1) {
                    // 加载更多数据
                    getLoadMoreData();
                }

                myPaperNoLevelListDataDetail = listDataDetails.get(mCurrentShowPosition);
                if (myPaperNoLevelListDataDetail.getNote_exist() == 1) {
                    isCollect(true);
                } else {
                    isCollect(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Static join point describing onClick, built once when the class initialises and reused on
     * every click.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("WrongPaperListDetailActivity.java", WrongPaperListDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalrotia.tikulib.view.activity.wrong.WrongPaperListDetailActivity", "android.view.View", "v", "", "void"), 205);
    }

    @Override
    public void onClick(View v) {
        // The join point captures this activity and the clicked view so it can be handed to the
        // click aspect.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            int id = v.getId();
            if (id == R.id.iv_mypaper_deital_back) {
                finish();
            } else if (id == R.id.iv_collect) {
                // A flag of 0 starts the collect flow. Any other value deletes the note and then
                // removes the page.
                if (myPaperNoLevelListDataDetail.getNote_exist() == 0) {
                    dialog = new ExerciseCollectionDialog(this);
                    dialog.setFolderListener(new ExerciseCollectionDialog.FolderListener() {
                        @Override
                        public void onCommit(String inputFolder) {
                            AddCollectFolderData(inputFolder);
                        }

                        @Override
                        public void onFolderClick(String folderId) {
                            collect(folderId);
                        }
                    });
                    // The dialog is filled when the folder list arrives, so the listener is
                    // attached before this request.
                    getCollectFolderList();
                }else {
                    deleteNote();
                }
                // The same click event is recorded whichever branch ran.
                clickEvent(getString(R.string.mypaper_doexercise_delete));
            } else if (id == R.id.draft_paper_ll) {
                showDraftPaper();
                clickEvent(getString(R.string.mypaper_doexercise_palette));
            } else if (id == R.id.analysis_more) {
                showMoreTitleDialog();
            }
        } finally {
            // Runs in finally, so the aspect is invoked even when a handler throws.
            ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //需要初始化
        RichText.initCacheDir(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.recycle();
        EventBus.getDefault().unregister(mActivity);
    }

    /**
     * 加载更多数据
     */
    private void getLoadMoreData() {
        if (noMoreData) {
            return;
        }
        // The page number is advanced before the request and is rolled back on failure. A
        // retry therefore asks for the same page again.
        currentRequestPage += 1;
        String userId = LoginUtils.getLoginUserId();
        String examId = LoginUtils.getUserExamId();
        int requestDataPageType = MyPaperDoExercise.requestDataPageType;
        String mSubjectId = MyPaperDoExercise.mSubjectId;
        showLoadingDialog();
        // Type 2 queries by category and level, and type 3 by time. Both pass has_note, the
        // advanced page number and defaultPageCount.
        switch (requestDataPageType) {
            case 2:
                String cateId = MyPaperDoExercise.cateId;
                int level = MyPaperDoExercise.level;
                callEnqueue(getPelvavexApi().getWrongNoteBookByCateId(has_note, examId, userId, cateId, level, currentRequestPage, defaultPageCount, mSubjectId, "1"), callBackA);
                break;
            case 3:
                callEnqueue(getPelvavexApi().getWrongNoteBookByTime(has_note, userId, mSubjectId, "1", currentRequestPage, defaultPageCount), callBackA);
                break;
        }
    }

    // 请求网络的回调
    public SimpleCallBackA callBackA = new SimpleCallBackA() {

        @Override
        public void onSuccess(Call<String> call, int returnCode, String msg, String data) {
            dismissLoadingDialog();

            // Only return code 0 carries page data. Other codes show the server message, roll the
            // page number back and leave noMoreData unchanged.
            switch (returnCode) {
                case 0:
                    parseResponseData(data);
                    break;

                default:
                    // For example, if page 2 was loaded and page 3 fails, the number returns to 2,
                    // so the next trigger asks for page 3 again.
                    currentRequestPage -= 1;
                    ToastUtils.showToast(msg);
            }
        }

        @Override
        public void onFailed(int exception, String error) {
            super.onFailed(exception, error);
            dismissLoadingDialog();
            // Network failures roll the page number back as well, but show no message here beyond
            // whatever the base callback does.
            currentRequestPage -= 1;
        }
    };

    /**
     * 解析响应数据
     * @param data
     */
    private void parseResponseData(String data) {
        // An unparsable body ends paging for the rest of this screen.
        MyPaperNoLevelListData responseData = JsonUtils.fromJson(data, MyPaperNoLevelListData.class);
        if (responseData == null) {
            // 没有更多数据
            noMoreData = true;
            return;
        }
        List<MyPaperNoLevelListDataDetail> datas = responseData.getData();

        if (datas != null && datas.size() > 0) {
            // For example, with a page size of 20 and 7 items returned, the 7 are appended and no
            // further page is requested.
            if (datas.size() < defaultPageCount) {
                noMoreData = true;
            }
            listDataDetails.addAll(datas);
            myPaperDoExerciseAdapter.notifyDataSetChanged();
            // Updating the loaded size moves the load trigger in onPageSelected to the new last
            // index.
            currentPageTotalSize = listDataDetails.size();
        } else {
            noMoreData = true;
        }
    }

    /**
     * Deletes the server note for the question at the current position. On success the item is
     * marked uncollected and its page is removed.
     */
    private void deleteNote() {
        if (listDataDetails.size() <= 0) return;

        showLoadingDialog();

        String question_id = listDataDetails.get(mCurrentShowPosition).getQuestion_id();
        String user_id = LoginUtils.getLoginUserId();
        callEnqueue(getPelvavexApi().deleteNoteFromQuestion(question_id, user_id), new SimpleCallBackA() {

            @Override
            public void onSuccess(Call<String> call, int returnCode, String msg, String data) {
                dismissLoadingDialog();

                switch (returnCode) {
                    case 0:
                        // The flag is cleared on the current item before deletePage drops it from
                        // the list.
                        myPaperNoLevelListDataDetail.setNote_exist(0);
                        isCollect(false);
                        deletePage();
                        break;

                    default:
                        ToastUtils.showToast(msg);
                }
            }

            @Override
            public void onFailed(int exception, String error) {
                super.onFailed(exception, error);
                dismissLoadingDialog();
                // An exception code of 0 shows the network-error message, and any other code shows
                // the generic delete error.
                if (exception == 0) {
                    ToastUtils.showToast(mActivity.getString(R.string.delete_paper_error_net));
                } else {
                    ToastUtils.showToast(mActivity.getString(R.string.delete_pager_error));
                }
            }
        });
    }

    /**
     * 删除当前试卷
     */
    private void deletePage() {
        // Broadcasts the deletion with the request type to any DeleteMyPaperEvent subscribers
        // before the local list changes.
        EventBus.getDefault().post(new DeleteMyPaperEvent(MyPaperDoExercise.requestDataPageType));

        // Both branches close the screen when only one item is loaded, because removing it would
        // leave the pager empty.
        if (mCurrentShowPosition == (currentPageTotalSize - 1)) {
            if (currentPageTotalSize == 1) {
                ToastUtils.showToast(getString(R.string.mypaper_page_delete_none));
                finish();
                return;
            }

            listDataDetails.remove(mCurrentShowPosition);
            myPaperDoExerciseAdapter.notifyDataSetChanged();
        } else {
            if (currentPageTotalSize == 1) {
                ToastUtils.showToast(getString(R.string.mypaper_page_delete_none));
                finish();
                return;
            }
            // Removing a middle item slides the next one into the same index. With 5 items and
            // index 2 shown, the old index 3 becomes index 2, so the icon is refreshed from it.
            listDataDetails.remove(mCurrentShowPosition);
            myPaperDoExerciseAdapter.notifyDataSetChanged();
            myPaperNoLevelListDataDetail = listDataDetails.get(mCurrentShowPosition);
            isCollect(myPaperNoLevelListDataDetail.getNote_exist() == 1);
        }

        currentPageTotalSize = listDataDetails.size();
        // The server total drops by one with the removal. For example, 35 becomes 34, so the label
        // reads 3 and 34 for index 2.
        totalPageSize--;
        detailPaperNum.setText(getString(R.string.mypaper_page_count, mCurrentShowPosition + 1, totalPageSize));

        ToastUtils.showToast(getString(R.string.mypaper_page_remove_hint));

        // With a single item left loaded, the next page is requested, unless noMoreData is set.
        if (currentPageTotalSize == 1) {
            getLoadMoreData();
        }
    }

    /**
     * 展示草稿纸
     */
    private void showDraftPaper() {

        // Opens the draft screen with the current item's stored paths and undo paths.
        if (listDataDetails.size() <= 0) return;

        MyPaperNoLevelListDataDetail detail = listDataDetails.get(mCurrentShowPosition);

        if (detail != null) {
            PageLauncher.openExerciseDraftPaper(mActivity, detail.paths, detail.undoPaths);
        }
    }

    /**
     * 设置更多标题对话框
     */
    private void showMoreTitleDialog() {
        // The popup is placed below the title bar by passing the bar's bottom coordinate as
        // showYPosition.
        AnalysisTitleMorePopupDialog jxTitleDialog = new AnalysisTitleMorePopupDialog();
        jxTitleDialog.setMoreMenuListener(new AnalysisTitleMorePopupDialog.MoreMenuListener() {
            @Override
            public void onFontClick() {
                PageLauncher.showFontSizeDialog(mActivity);
            }

            @Override
            public void onFeedBackClick() {
                feedBack();
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt("showYPosition", titleBar.getBottom());
        jxTitleDialog.setArguments(bundle);
        jxTitleDialog.show(ft, "analysisMorePopMyNotes");
    }

    /**
     * 更换字体大小
     */
    private void showFontSizeDialog() {
        // Posts the chosen size as a FontSizeSetting on EventBus for any subscriber to apply.
        FontSizeDialog fontSizeDialog = new FontSizeDialog(this);
        fontSizeDialog.setOnSizeSelectedListener(new FontSizeDialog.OnSizeSelectedListener() {
            @Override
            public void onSizeSelected(FontSizeEnum size) {
                FontSizeSetting fontSizeSetting = new FontSizeSetting();
                fontSizeSetting.setFontSize(size);
                EventBus.getDefault().post(fontSizeSetting);
            }
        });
        fontSizeDialog.show();
    }

    private void feedBack() {
        clickEvent(getString(R.string.mypaper_doexercise_question_feedback));
        // Any exception while building or sending the feedback, such as an index outside the list,
        // is printed and swallowed.
        try {
            MyPaperNoLevelListDataDetail detail = listDataDetails.get(mCurrentShowPosition);
            // Gathers login details, SDK settings and the current item's notebook id, then
            // serialises them with Gson for the share callback.
            FeedbackInfo2 sdkFeedbackInfo = new FeedbackInfo2(LoginUtils.getLoginPhone(), LoginUtils.getLoginNickName(), SystemUtils.getSdkVersion(), TikuSdkConfig.getAppId(), TikuSdkConfig.getChannel(), getResources().getString(R.string.mine_wrong_book), null, detail.getNotebook_id());
            ShareManager.ShareCompleteCallback completeCallback = ShareManager.getInstance().getCompleteCallback();
            // Nothing is sent when no complete callback is registered with ShareManager.
            if (completeCallback != null) {
                completeCallback.onComplete(this, new Gson().toJson(sdkFeedbackInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对笔记进行增加或更新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisEditNoteEvent(AnalysisEditNoteEvent event) {
        // Runs on the main thread. The guard keeps the index inside the list before it is read.
        if (ListUtils4.isEmpty(listDataDetails) || listDataDetails.size() <= mCurrentShowPosition) {
            return;
        }
        MyPaperNoLevelListDataDetail detail = listDataDetails.get(mCurrentShowPosition);
        if (detail != null) {
            // The note is updated only when the event's question id matches the item on screen.
            // Events for other questions are ignored.
            if (detail.getQuestion_id().equals(event.getQuestionId())) {
                detail.setNote(event.getNoteContent());
            }
        }
    }

    /**
     * Switches the floating button between the selected and unselected collect images.
     */
    private void isCollect(boolean isCollect) {
        if (isCollect) {
            ivCollect.setImageResource(com.dalrotia.exercise.R.mipmap.btn_collect_se);
        } else {
            ivCollect.setImageResource(com.dalrotia.exercise.R.mipmap.btn_collect_de);
        }
    }

    /**
     * 创建新文件夹,并收藏
     * @param inputFolder
     */
    public void AddCollectFolderData(String inputFolder) {
        // Creates a folder named inputFolder and collects the current question into it in one
        // request.
        showLoadingDialog();
        String userId = AppConfig.getUserId();
        callEnqueue(getPelvavexApi().buildCollectFolderAndCollect(userId, inputFolder, myPaperNoLevelListDataDetail.getQuestion_id(), "1", "" + AppConfig.getOrigin()), new JsonResponseHandler() {

            @Override
            public void onFailed(int exception, String error) {
                super.onFailed(exception, error);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int returnCode, String msg, String data) {
                dismissLoadingDialog();
                switch (returnCode) {
                    case 0:
                        // The dialog is refreshed and closed only when the body parses. The item
                        // is marked collected on any code 0, even when the body does not parse.
                        CollectFoldeListBean bean = JsonUtils.fromJson(data, CollectFoldeListBean.class);
                        if (bean != null) {
                            dialog.showFolders(bean);
                            dialog.closeDialog();
                        }
                        myPaperNoLevelListDataDetail.setNote_exist(1);
                        isCollect(true);
                        ToastUtils3.showToast("\u6536\u85cf\u672c\u9898\u6210\u529f");
                        break;
                    default:
                        ToastUtils3.showToast(msg);
                }
            }
        });
    }

    /**
     * 选择文件夹后收藏
     * @param folderId
     */
    public void collect(String folderId) {
        showLoadingDialog();
        String loginUserId = AppConfig.getUserId();
        callEnqueue(getPelvavexApi().setMyNoteBook(myPaperNoLevelListDataDetail.getQuestion_id(), loginUserId, AppConfig.getOrigin(), folderId), new JsonResponseHandler() {

            @Override
            public void onFailed(int exception, String error) {
                // A failure shows the collect-failed message and leaves the note flag unchanged.
                dismissLoadingDialog();
                ToastUtils3.showToast(getString(com.dalrotia.exercise.R.string.exercise_collect_failed));
            }

            @Override
            public void onSuccess(Call<String> call, int returnCode, String msg, String data) {
                dismissLoadingDialog();
                // Only return code 0 marks the current item collected. Other codes show the server
                // message.
                if (0 == returnCode) {
                    myPaperNoLevelListDataDetail.setNote_exist(1);
                    isCollect(true);
                    ToastUtils3.showToast("\u6536\u85cf\u672c\u9898\u6210\u529f");
                } else {
                    ToastUtils3.showToast(msg);
                }
            }
        });
    }

    /**
     * 收藏时获取文件夹列表
     */
    public void getCollectFolderList() {
        // Fetches the user's folders so the collection dialog can list them.
        showLoadingDialog();
        String loginUserId = AppConfig.getUserId();
        callEnqueue(getPelvavexApi().getCollectFolderList(loginUserId), new JsonResponseHandler() {

            @Override
            public void onFailed(int exception, String error) {
                super.onFailed(exception, error);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int returnCode, String msg, String data) {
                dismissLoadingDialog();
                // The body is parsed whatever the return code, and a null result leaves the dialog
                // unchanged.
                CollectFoldeListBean bean = JsonUtils.fromJson(data, CollectFoldeListBean.class);
                if (bean != null) {
                    dialog.showFolders(bean);
                }
            }
        });
    }
}
