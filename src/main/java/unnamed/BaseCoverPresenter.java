/*
 * Drives the paper cover page for one kind of paper. The page calls the public steps, and each
 * step runs a fixed sequence of hook methods that do nothing here, so subclasses override only the
 * hooks their paper needs. The fields hold the page and paper state that those hooks share. The
 * order of hooks inside each step is part of the contract: for example, pause stops the timer
 * before it saves the record.
 */
package unnamed;

import android.view.View;

import com.dalrotia.papercover.ui.CoverActivity;
import com.dalrotia.practice.event.BlockQuestionsDoneCountEvent;
import com.dalrotia.practice.widget.dialog.SubmitPaperDialog;

/**
 * Drives the paper cover page (CoverActivity) for one kind of paper. The page calls the steps
 * below; each kind overrides the hooks it needs, the others do nothing.
 * type is the page's origin (CoverActivity.TYPE_*).
 */
public abstract class BaseCoverPresenter {

    public CoverActivity activity;
    public int type;
    public String recordId;
    public String title;
    public String paperTitle;
    public int paperPattern;
    /** 1 倒计时（到时强制交卷）, 2 正计时 */
    public int forceSubmit;

    public BaseCoverPresenter(CoverActivity activity) {
        this.activity = activity;
        // The origin is read from the launching intent's "origin" extra in the constructor, with 0
        // when it is absent, so it is set before init runs.
        this.type = activity.getIntent().getIntExtra("origin", 0);
    }

    /** 读取页面参数 */
    public void init() {
        // Extras and arguments are read before onCreate, so subclasses can rely on those fields in
        // onCreate.
        readIntentExtras();
        readIntentArgs();
        initFromIntent();
        onCreate();
    }

    public void prepare() {
        setTitle();
    }

    /**
     * The three hooks run one after another in this order, and each receives the same flag.
     */
    public void loadData(boolean pullToRefresh) {
        loadPaper(pullToRefresh);
        requestCoverData(pullToRefresh);
        submitPaper(pullToRefresh);
    }

    public void onTimerClick() {
        togglePause();
    }

    public void onMoreClick() {
        showMoreDialog();
    }

    /** 开始答题 */
    public void startExercise() {
        startPaper();
        startDoExercise();
        startDefaultBlock();
        loadMockPaper();
    }

    public void handleBack() {
        showExitDialog();
    }

    public void saveTotalCount(int totalCount) {
        reportProgress(totalCount);
        saveProgress(totalCount);
    }

    public void onBlockQuestionsDoneCount(BlockQuestionsDoneCountEvent event) {
        // A null list counts as zero questions done.
        onCountChanged(event.getList() == null ? 0 : event.getList().size());
    }

    /**
     * Subclass pause work runs first, then the timer stops, and then the record is saved, so the
     * saved record holds the time as of the pause.
     */
    public void pause() {
        onPause();
        pauseTimer();
        saveRecord();
    }

    public void resume() {
        onResume();
    }

    public void afterResume() {
        resumeTimer();
    }

    /**
     * Dialogs are dismissed before the stop and destroy hooks, and the cache is released last.
     */
    public void release() {
        dismissDialogs();
        onStop();
        onDestroy();
        releaseCache();
    }

    /** 更多：显示更多入口 */
    public void initMoreMenu() {
        // Any tap on the more area goes through onMoreClick, and from there to the showMoreDialog
        // hook.
        activity.moreLl.setOnClickListener(view -> onMoreClick());
    }

    public void initMoreView() {
        initMoreMenu();
    }

    public void showContent() {
        activity.errorView.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
    }

    public void afterPaperRequest() {
        showContent();
    }

    /** 时间到：交卷 */
    public void submitPaper() {
        // This overload is separate from the submitPaper(boolean) hook: it always opens a dialog
        // that allows submitting.
        SubmitPaperDialog submitPaperDialog = new SubmitPaperDialog(activity);
        submitPaperDialog.setCanSubmit(true);
        submitPaperDialog.show();
    }

    /**
     * Returns the origin that was read from the intent in the constructor.
     */
    public int getOrigin() {
        return type;
    }

    public int getPaperOrigin() {
        return getOrigin();
    }

    public void readIntentExtras() {
    }

    public void readIntentArgs() {
    }

    public void initFromIntent() {
    }

    public void onCreate() {
    }

    public void setTitle() {
    }

    public void loadPaper(boolean pullToRefresh) {
    }

    public void requestCoverData(boolean pullToRefresh) {
    }

    public void submitPaper(boolean force) {
    }

    public void onDataError(int code) {
    }

    public void togglePause() {
    }

    public void showMoreDialog() {
    }

    public void startPaper() {
    }

    public void startDoExercise() {
    }

    public void startDefaultBlock() {
    }

    public void loadMockPaper() {
    }

    public void showExitDialog() {
    }

    public void reportProgress(int countTime) {
    }

    public void saveProgress(int countTime) {
    }

    public void onCountChanged(int size) {
    }

    public void onPause() {
    }

    public void pauseTimer() {
    }

    public void saveRecord() {
    }

    public void onResume() {
    }

    public void resumeTimer() {
    }

    public void refreshActionViews() {
    }

    public void cachePaperId() {
    }

    public void dismissDialogs() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void releaseCache() {
    }
}
