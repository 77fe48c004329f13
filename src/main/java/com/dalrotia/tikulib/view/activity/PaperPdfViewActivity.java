/*
 * Renders an exam paper PDF from a local file path and offers export or share, answer-sheet and
 * delete actions. onCreate registers with EventBus, reads intent extras in getBundle, then
 * initViews finds the views, sets the title and button visibility, and renders the file; getBundle
 * must run before initViews because all of these read fields it fills. The answer-sheet button
 * asks the server about the paper's state, and toNext sends the JSON reply, chosen by type and
 * subType, to an answer sheet, a report or the mock exam page. An AuthCodeRefreshEvent closes the
 * screen.
 */
package com.dalrotia.tikulib.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.activity.objectivesheet.WriteAnswerSheetActivity;
import com.dalrotia.practice.bean.PdfLocalIsjoin;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseCustomTitleActivity;
import com.dalrotia.tikulib.constants.SpConstants;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import com.dalrotia.tikulib.sdk.TikuSdkManager;
import com.dalrotia.tikulib.utils.ActionUtil;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.Sputils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.downloadutils.DownloadController;
import com.dalrotia.view.widget.CustomDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.AuthCodeRefreshEvent;
import unnamed.JsonUtils;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;

public class PaperPdfViewActivity extends BaseCustomTitleActivity implements OnPageChangeListener,
        OnLoadCompleteListener, OnPageScrollListener, OnPageErrorListener {
    public PDFView mPdfView;

    /**
     * Filled only when the origin extra equals MOCK_EXAM; otherwise it stays null and is sent that
     * way in getIsDone.
     */
    public String mockSubjectId;// 模考科目id

    /**
     * When true, the bottom action bar is hidden and the scroll handle is not given that bar.
     */
    public boolean isMyManualPaperPdf;//是不是我的手写

    public int paperId;

    public TextView mExport;
    public TextView mAnswerCard;
    public TextView mDelete;
    /**
     * shareUrl also serves as the key passed to deleteDownload by the delete button.
     */
    public String shareTitle, shareUrl;
    public LinearLayout mBottomView;

    /**
     * Local PDF path that is both rendered and shared; if it is empty, afterViews renders nothing.
     */
    public String shareDownloadPath;//分享文件PDF的路径

    @Override
    public void loadComplete(int nbPages) {
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Remembers the current page; displayFromFile uses it as the default page, so a later
        // render would reopen at the last page shown.
        pageNumber = page;
    }

    @Override
    public void onPageError(int page, Throwable t) {
    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {
    }

    /**
     * Starts at 0, so the first render opens on the first page.
     */
    public Integer pageNumber = 0;

    private void displayFromFile() {
        PDFView.Configurator configurator = mPdfView.fromFile(new File(shareDownloadPath));
        // The configurator only collects settings; nothing is rendered until load() at the end of
        // this method.
        configurator.defaultPage(pageNumber)
                .onPageChange(this)
                .onPageScroll(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .spacing(10)
                .onPageError(this);

        if (isMyManualPaperPdf) {//如果是我的手写
            mBottomView.setVisibility(View.GONE);
            configurator.scrollHandle(new DefaultScrollHandle(this, null));
        } else {
            //默认情况下
            //设置滑动小标
            configurator.scrollHandle(new DefaultScrollHandle(this, mBottomView));
        }
        configurator.load();
    }

    /**
     * Origin extra, -1 when absent; it is only compared with MOCK_EXAM to decide whether to read
     * mock_subject_id.
     */
    public int orgin;

    /**
     * Paper pattern from extras, 0 when absent: 1 shows the answer-card button, and 2 or 3 make
     * export share at once without the first-time hint.
     */
    public int paperPattern;

    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shareTitle = bundle.getString("shareTitle");
            shareUrl = bundle.getString("shareUrl");
            orgin = bundle.getInt("origin", -1);
            paperId = bundle.getInt("paper_id", 0);

            paperPattern = bundle.getInt("paper_pattern", 0);
            isMyManualPaperPdf = bundle.getBoolean("is_my_manual_paper_pdf", false);
            if (orgin == PaperOrigin.MOCK_EXAM.getValue()) {
                mockSubjectId = bundle.getString("mock_subject_id");
            }
            shareDownloadPath = bundle.getString("shareDownloadPath");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_view_activity, "");
        // Unregistered in onDestroy, so refreshAuthCode only gets events while this activity
        // exists.
        EventBus.getDefault().register(this);
        initView();
        getBundle();
        initViews();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getIsDone() {
        showLoadingDialog();
        // Sends mockSubjectId, the logged-in user id and paperId as a string (paperId 123 goes as
        // "123"); the loading dialog is closed in both the success and the failure callback.
        callEnqueue(getPelvavexApi().getIsDone(mockSubjectId, LoginUtils.getLoginUserId(), String.valueOf(paperId)), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int status, String message, String data) {

                dismissLoadingDialog();
                // Only status 0 with non-empty data goes on to toNext; any other reply just closes
                // the loading dialog.
                if (status == 0) {
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    toNext(data);
                }
            }

            @Override
            public void onFailed(int status, String errorMsg) {
                super.onFailed(status, errorMsg);
                dismissLoadingDialog();
            }
        });
    }

    private void initListeners() {

        mExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Patterns 2 and 3 share the file directly; every other pattern goes through
                // firstShare, which may show a one-time hint first.
                if (paperPattern == 2 || paperPattern == 3) {
                    ActionUtil.jumpShare(shareDownloadPath, getSupportFragmentManager());
                } else {
                    firstShare();
                }
            }
        });

        mAnswerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIsDone();
            }
        });

        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the download entry keyed by shareUrl and then closes the screen.
                DownloadController.getController().deleteDownload(shareUrl);
                finish();
            }
        });

    }

    private void initViews() {
        mExport = (TextView) findViewById(R.id.export);
        mAnswerCard = (TextView) findViewById(R.id.answer_card);
        mDelete = (TextView) findViewById(R.id.delete);
        mPdfView = (PDFView) findViewById(R.id.pdfView);
        mBottomView = (LinearLayout) findViewById(R.id.bottom_view);

        // A null or empty share title gives a blank title rather than keeping earlier text.
        if (!TextUtils.isEmpty(shareTitle)) {
            titleTextView.setText(shareTitle);
        } else {
            titleTextView.setText("");
        }

        if (paperPattern == 1) {
            mAnswerCard.setVisibility(View.VISIBLE);
        } else {
            mAnswerCard.setVisibility(View.GONE);
        }


        // Rendering comes last because displayFromFile uses mPdfView and mBottomView, which are
        // only found above.
        afterViews();
    }


    public void afterViews() {
        if (!TextUtils.isEmpty(shareDownloadPath)) {
            displayFromFile();
        }
    }

    public void firstShare() {
        // The flag defaults to true, so the dialog appears on the first export ever; it is saved
        // as false right after the dialog is shown, so later exports share directly. Sharing from
        // the dialog happens only in rightClick, which is the OK button left by showOkButtonOnly.
        if (Sputils.getBoolean(SpConstants.FIRST_SHARE_PDF, true)) {
            CustomDialog customDialog = showCustomDialog(mActivity.getString(R.string.paper_export),
                    mActivity.getString(R.string.scan_text_tip),
                    mActivity.getString(R.string.tv_guide_know),
                    mActivity.getString(R.string.tv_guide_know),
                    new CustomDialogInterface() {
                        @Override
                        public void rightClick() {
                            ActionUtil.jumpShare(shareDownloadPath, getSupportFragmentManager());
                        }

                        @Override
                        public void leftClick() {

                        }
                    });
            customDialog.showOkButtonOnly();
            customDialog.setMessageColorRes(R.color.c2a2e3d);
            Sputils.saveBoolean(SpConstants.FIRST_SHARE_PDF, false);
        } else {
            ActionUtil.jumpShare(shareDownloadPath, getSupportFragmentManager());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAuthCode(AuthCodeRefreshEvent event) {
        finish();
    }

    public void toNext(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Returns without action when the reply cannot be turned into a PdfLocalIsjoin.
        PdfLocalIsjoin pdfLocalIsjoin = JsonUtils.fromJson(data, PdfLocalIsjoin.class);
        if (pdfLocalIsjoin == null) {
            return;
        }
        int type = pdfLocalIsjoin.getType();
        int subType = pdfLocalIsjoin.getSubType();

        // Type 1 is an ordinary paper (subType 1 opens the answer sheet, 2 the report). Type 2 is
        // a mock exam: subTypes 1, 2, 11 and 12 show a toast and open the mock page; 3, 13 and 4
        // open the answer sheet with mock ids; 5 to 8 show a status tip and open the mock page; 9
        // and 10 open the current report. Any other pair does nothing.
        switch (type) {
            case 1:
                switch (subType) {
                    case 1:
                        // This local variable hides the paperId field, so the answer sheet gets
                        // the id from the server reply, not the one from the extras.
                        String paperId = pdfLocalIsjoin.getPaper_id();
                        if (!TextUtils.isEmpty(paperId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("paper_id", paperId);
                            bundle.putInt("origin", PaperOrigin.PAPER.getValue());
                            toNextActivity(mActivity, WriteAnswerSheetActivity.class, bundle);
                        }
                        break;
                    case 2:
                        String paperId2 = pdfLocalIsjoin.getPaper_id();
                        //到报告
                        PageLauncher.openPaperReport(mActivity, paperId2, "本地试卷", LoginUtils.getUserExamId());
                        break;
                }
                break;
            case 2:
                switch (subType) {
                    case 1:
                        //去大赛主页
                        ActionUtil.refreshMockIndexPage();
                        ToastUtils.showToast("参加模考大赛请先从模考大赛首页进入考场");
                        TikuSdkManager.getInstance().onMokePage(mActivity);
                        break;
                    case 2:
                    case 12:
                    case 11:
                        ActionUtil.refreshMockIndexPage();
                        ToastUtils.showToast("参加模考大赛请先从模考大赛首页进入考场");
                        TikuSdkManager.getInstance().onMokePage(mActivity);
                        break;

                    case 3:
                    case 13:
                        ActionUtil.refreshMockIndexPage();
                        // With an empty paper id nothing is opened, although the mock index
                        // refresh above has already run.
                        String paper_id = pdfLocalIsjoin.getPaper_id();
                        if (!TextUtils.isEmpty(paper_id)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("paper_id", paper_id);
                            bundle.putInt("origin", PaperOrigin.MOCK_EXAM.getValue());
                            bundle.putString("mock_subject_id", pdfLocalIsjoin.getMock_subject_id());
                            bundle.putString("mock_id", pdfLocalIsjoin.getMock_id());
                            toNextActivity(mActivity, WriteAnswerSheetActivity.class, bundle);
                        }
                        break;
                    case 4:
                        ActionUtil.refreshMockIndexPage();
                        String paper_id2 = pdfLocalIsjoin.getPaper_id();
                        if (!TextUtils.isEmpty(paper_id2)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("paper_id", paper_id2);
                            bundle.putInt("origin", PaperOrigin.MOCK_EXAM.getValue());
                            bundle.putString("mock_subject_id", pdfLocalIsjoin.getMock_subject_id());
                            bundle.putString("mock_id", pdfLocalIsjoin.getMock_id());
                            toNextActivity(mActivity, WriteAnswerSheetActivity.class, bundle);
                        }
                        break;

                    case 5:
                        ActionUtil.refreshMockIndexPage();
                        ToastUtils.showToast(getString(R.string.mock_examed_tip));
                        TikuSdkManager.getInstance().onMokePage(mActivity);
                        break;
                    case 6:
                        ActionUtil.refreshMockIndexPage();
                        ToastUtils.showToast(getString(R.string.mock_examed_tip));
                        TikuSdkManager.getInstance().onMokePage(mActivity);
                        break;

                    case 7:
                        ActionUtil.refreshMockIndexPage();
                        ToastUtils.showToast(getString(R.string.mock_exam_calculating_tip));
                        TikuSdkManager.getInstance().onMokePage(mActivity);
                        break;
                    case 8:
                        ActionUtil.refreshMockIndexPage();
                        ToastUtils.showToast(getString(R.string.mock_exam_calculating_tip));
                        TikuSdkManager.getInstance().onMokePage(mActivity);
                        break;
                    case 9:
                        //去报告
                        ToastUtils.showToast(getString(R.string.mock_examed_tip));
                        // The record store is filled before the report opens; note that the mock
                        // subject id is stored as the course name and the paper id as the exam id
                        // value.
                        PracticeRecordStore.getInstance().setPackageId(pdfLocalIsjoin.getRecord_sub_id());
                        PracticeRecordStore.getInstance().setCourseName(pdfLocalIsjoin.getMock_subject_id());
                        PracticeRecordStore.getInstance().setExamIdValue(pdfLocalIsjoin.getPaper_id());
                        PageLauncher.openCurrentPaperReport(mActivity, "");
                        break;
                    case 10:
                        //去报告
                        ToastUtils.showToast(getString(R.string.mock_examed_tip));
                        PracticeRecordStore.getInstance().setPackageId(pdfLocalIsjoin.getRecord_sub_id());
                        PracticeRecordStore.getInstance().setCourseName(pdfLocalIsjoin.getMock_subject_id());
                        PracticeRecordStore.getInstance().setExamIdValue(pdfLocalIsjoin.getPaper_id());
                        PageLauncher.openCurrentPaperReport(mActivity, "");
                        break;
                }
                break;
        }


    }

}
