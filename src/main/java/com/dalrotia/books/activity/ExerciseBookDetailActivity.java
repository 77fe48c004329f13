/*
 * Shows the detail screen of one exercise book. It reads an ExerciseToDetail from the intent
 * extras, requests the book detail from the server and parses the JSON into a catalogue tree. From
 * that tree it picks the practice node, a header variant and the tab pages, then posts the parsed
 * book to the page fragments as an ExerciseDisplayEvent. Parsing fills fields such as bookCateId,
 * questionType, recordId and selectedLevel, and the click handlers and dialogs read them later, so
 * those actions rely on a completed load. Resetting a whole book, resetting one level and
 * list-refresh events all end in loadExerciseData again; the pager and its fragments are built
 * only once, and later loads only post a new event.
 */
package com.dalrotia.books.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dalrotia.books.adapter.BookFragmentAdapter;
import com.dalrotia.books.bean.ExerciseDetailBean;
import com.dalrotia.books.bean.ExerciseDetailHead;
import com.dalrotia.books.bean.ExerciseDoBean;
import com.dalrotia.books.bean.ExerciseToDetail;
import com.dalrotia.books.bean.detail.ExerciseDetailLevelBase;
import com.dalrotia.books.bean.detail.ExerciseDetailLevelFirst;
import com.dalrotia.books.bean.detail.ExerciseDetailLevelSecond;
import com.dalrotia.books.bean.detail.ExerciseDetialLevelThird;
import com.dalrotia.books.fragment.BaseExerciseDetailFragment;
import com.dalrotia.books.fragment.ExerciseBookDescribeText;
import com.dalrotia.books.fragment.ExerciseDetailNoParentFragment;
import com.dalrotia.books.fragment.ExerciseDetailShowLockedFragment;
import com.dalrotia.books.fragment.ExerciseDetailShowParentFragment;
import com.dalrotia.books.widget.ExerciseBookHeader;
import com.dalrotia.books.widget.ExerciseBookLockedSoloHeader;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.bean.CommentArgument;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.bean.QuestionAnalysisArgument;
import com.dalrotia.practice.bean.ScoreReportWrongItem;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.dalrotia.practice.widget.dialog.DownloadDialog;
import com.dalrotia.view.widget.CustomDialog;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.ui.libui.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.ListUtils4;
import unnamed.PracticeRecordStore;
import unnamed.JsonResponseHandler;
import com.dalrotia.tikulib.http.callback.SimpleCallBackB;
import unnamed.ToastUtils3;
import unnamed.PageLauncher;
import unnamed.LeafReStudyEvent;
import unnamed.LeafSeeAnalysisEvent;
import unnamed.ExerciseDisplayEvent;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import unnamed.MainListRefreshEvent;
import unnamed.AppConfig;
import unnamed.MainListRefreshEvent2;

public class ExerciseBookDetailActivity extends EBaseActivity {

    /**
     * Views are bound by ButterKnife through the R2 ids; they are only usable once binding has run
     * in the base activity.
     */
    @BindView(R2.id.common_title_bar)
    public ECommonTitleBar commonTitleBar;
    @BindView(R2.id.appbarlayout)
    public AppBarLayout appBarLayout;
    @BindView(R2.id.tv_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.exercise_book_header)
    public ExerciseBookHeader exerciseBookHeader;
    @BindView(R2.id.exercise_locked_header)
    public ExerciseBookLockedSoloHeader lockedSoloHeader;
    @BindView(R2.id.ll_tab_layout)
    public LinearLayout llTabLayout;
    //练习包名称
    public String bookName;
    //练习包id
    public String packageId;
    //用户做题的练习id
    public String practiceId;
    //问题类型
    public int questionType;
    //分类id
    public String bookCateId;
    //分类等级
    public String bookCateLevel;
    //是否是任务
    public boolean task;
    //任务id
    public String workId = "";
    //批改状态
    public int correctStatus;
    //fragment适配器
    public BookFragmentAdapter fragmentAdapter;
    //tab名称
    public ArrayList<String> tabTitles = new ArrayList<>();
    public final String modeOne = "1", modeTwo = "2";
    /**
     * typeFirst is compared with questionType: value 1 routes to the book practice page, and value
     * 2 is handled as a separate literal in the routing code.
     */
    public final int typeFirst = 1, typeNone = 0;
    /**
     * showReviews and showWriteCard are derived by updateRightButtons from the selected level's
     * redo list and decide which buttons DownloadDialog shows; jump comes from the response and is
     * passed to the catalogue fragment factories.
     */
    public boolean showReviews = false, showWriteCard = false, jump;
    /**
     * Filled from the response head; it stays empty until a load succeeds, yet comment, analysis
     * and practice arguments all carry it.
     */
    public String recordId = "";
    /**
     * Backing list for the pager adapter; its order is the tab order, so index 0 is the
     * description page whenever one was added.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ExerciseBookDescribeText describeFragment;
    /**
     * Set only by resolveSingleLevel when the catalogue reduces to a single path; while null the
     * title bar's right button is hidden and its click does nothing.
     */
    public ExerciseDetailLevelBase selectedLevel = null;
    /**
     * Non-null once a catalogue page has been created; both showFragments and setupTabs use it as
     * the "pager already built" check.
     */
    public BaseExerciseDetailFragment catalogFragment;

    @Override
    public int getLayout() {
        return R.layout.activity_exercise_detail;
    }

    @Override
    public void initView() {
        //设置标题
        commonTitleBar.setTypes(ECommonTitleBar.LeftType.ICON_BACK, ECommonTitleBar.MiddleType.TEXT, ECommonTitleBar.RightType.ICON_IMAGE);
        commonTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        commonTitleBar.setRightImage(R.mipmap.class_icon_more);
        // Right-image click: opens the options dialog for the single resolved level, if one
        // exists.
        commonTitleBar.setScanOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedLevel!=null){
                    startLevel(selectedLevel);
                }
            }
        });
    }

    @Override
    public void initListener() {
        // The normal header offers refresh, which asks first and then reloads with refreshType 1,
        // and restart, which asks before resetting all progress.
        exerciseBookHeader.setOnChangeClickListener(new ExerciseBookHeader.OnChangeClickListener() {
            @Override
            public void onRefresh() {
                showRefreshConfirm();
            }

            @Override
            public void onRestart() {
                //重新学习
                showRelearnConfirm();
            }
        });
        lockedSoloHeader.setOnLockedChangeClickListener(new ExerciseBookLockedSoloHeader.OnLockedChangeClickListener() {
            @Override
            public void onShowParsing() {
                loadQuestionAnalysis(bookCateId);
            }

            @Override
            public void onRestart() {
                showRelearnConfirm();
            }

            // Dispatches on the button label text itself, so each case must match the header's
            // label exactly; an unknown label falls through and does nothing.
            @Override
            public void onStudyClick(String text, ExerciseDetailLevelBase levelBase) {
                switch (text) {
                    case "未开始":
                        showUnlockMessage(levelBase.getUnlock_title(), levelBase.getUnlock_msg());
                        break;
                    case "立即练习":
                        // "立即练习" and "继续练习" both start the same practice; the server decides where
                        // to resume.
                        startPractice();
                        break;
                    case "继续练习":
                        startPractice();
                        break;
                    case "改日再练":
                        showCompleteDialog();
                        break;
                    case "补练习":
                        showUnfinishedDialog();
                        break;
                    case "重新练习":
                        showRelearnConfirm();
                        break;
                }

            }
        });
        // The title text is hidden while the header is fully expanded, fully opaque once collapsed
        // and faint in between, so the title only shows after the header has scrolled away.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    commonTitleBar.getMiddleTextView().setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    commonTitleBar.getMiddleTextView().setVisibility(View.VISIBLE);
                    commonTitleBar.getMiddleTextView().setAlpha(1);
                } else {
                    //中间状态
                    commonTitleBar.getMiddleTextView().setAlpha(0.2f);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Missing extras or a missing ExerciseToDetail closes the screen at once without any
        // request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ExerciseToDetail exerciseToDetail = (ExerciseToDetail) bundle.getSerializable("exercise_item_detial");
            if (exerciseToDetail == null) {
                finish();
            } else {
                practiceId = exerciseToDetail.getPractice_id();
                packageId = exerciseToDetail.getPackageId();
                bookName = exerciseToDetail.getBookName();
                task = exerciseToDetail.isTask();
                workId = exerciseToDetail.getWorkId();
                correctStatus = exerciseToDetail.getCorrectStatus();
                // refreshType 0 is the ordinary load; only the refresh confirmation passes 1.
                loadExerciseData(0);
            }
        } else {
            finish();
        }
    }

    /**
     * 加载网络数据
     */
    private void loadExerciseData(int refreshType) {
        // The loading dialog is dismissed on every path: success, non-zero status, parse exception
        // and transport failure.
        showLoadingDialog();
        // The task flag is sent as 1 or 0; the user, exam and channel come from AppConfig, and the
        // rest from the intent extras.
        callEnqueue(getPelvavexApi().getExerciseDetail(AppConfig.getUserId(), practiceId, AppConfig.getExamId(),
                        AppConfig.getChannel(), refreshType, packageId, task ? 1 : 0),
                new JsonResponseHandler() {
                    @Override
                    public void onSuccess(Call<String> call, int status, String msg, String result) {
                        try {
                            dismissLoadingDialog();
                            // Status 0 means the response body is usable; any other status shows
                            // the server message and builds the error pages with status 3.
                            if (status == 0) {
                                parseData(result);
                            } else {
                                ToastUtils3.showToast(msg);
                                showFragments(3);
                            }
                        } catch (Exception e) {
                            ToastUtils3.showToast(getString(R.string.exercise_tvstring_error_data));
                            showFragments(3);
                        }
                    }

                    @Override
                    public void onFailed(int status, String msg) {
                        super.onFailed(status, msg);
                        dismissLoadingDialog();
                        ToastUtils3.showToast(msg);
                        // On a transport failure the failure status itself, not 3, is forwarded to
                        // the fragments.
                        showFragments(status);
                    }
                });
    }

    /**
     * Error path: when no catalogue page exists yet, it builds a fixed two-tab pager (description
     * plus parent-style catalogue) so the error has somewhere to appear. Then it puts the
     * description page into its error state and posts an event with no book and the given status.
     */
    private void showFragments(int status) {
        if (catalogFragment == null) {
            describeFragment = new ExerciseBookDescribeText();
            fragments.add(describeFragment);
            tabTitles.add("详情");
            catalogFragment = ExerciseDetailShowParentFragment.newInstance(task, workId, recordId, correctStatus, jump);
            fragments.add(catalogFragment);
            tabTitles.add("目录");
            fragmentAdapter = new BookFragmentAdapter(getSupportFragmentManager(), fragments);
            fragmentAdapter.setPageTitle(tabTitles);
            viewPager.setAdapter(fragmentAdapter);
            slidingTabLayout.setViewPager(viewPager);
        }
        if (describeFragment != null) {
            describeFragment.showErrorState();
        }
        // The null book and the false flag tell subscribers that no data arrived; the status lets
        // the catalogue page choose its error display.
        EventBus.getDefault().post(new ExerciseDisplayEvent(status, null, false));
    }

    /**
     * 处理网络数据
     */
    private void parseData(String result) {
        // An empty body is treated like an error status and goes through showFragments(3).
        if (!TextUtils.isEmpty(result)) {
            // The parsed bean and its cataMsg are used without null checks; a null there throws,
            // and loadExerciseData catches it as a data error.
            ExerciseDetailBean book = JsonUtils.fromJson(result, ExerciseDetailBean.class);
            jump = book.isJump();
            ExerciseDetailHead bookMsg = book.getPracticeMsg();
            ExerciseDoBean cataMsg = book.getCataMsg();
            //解析试题
            List<ExerciseDetailLevelFirst> catalog = book.getCatalog();
            // Must run before the action handlers are used, because it leaves questionType,
            // bookCateId and bookCateLevel pointing at the practice node.
            parseCatalog(catalog);
            // is_first_study selects the starting tab below: 0 opens page 1 and 1 opens page 0;
            // any other value leaves the current page.
            int allDown = cataMsg.getIs_first_study();
            boolean hasDescribe = false;
            boolean displayParentNode = false, soloPaper = false;
            if (bookMsg != null) {
                String extraDescribe = bookMsg.getPractice_detail();
                hasDescribe = !TextUtils.isEmpty(extraDescribe);
                //是否显示父级
                displayParentNode = bookMsg.isDisplayParentNode();
                //加锁逻辑
                soloPaper = bookMsg.getUnlock_mode().equals("2");
                recordId = bookMsg.getRecord_id();
            }
            //判断是否是单套试卷
            boolean isSingleLevel = resolveSingleLevel(book, false);
            updateRightButtons(selectedLevel);
            //显示界面
            setupTabs(hasDescribe, displayParentNode, soloPaper, isSingleLevel);
            if (allDown == 0) {
                //选择目录
                viewPager.setCurrentItem(1);
            } else if (1 == allDown) {
                viewPager.setCurrentItem(0);
            }
            updateHeader(book, bookMsg, allDown, soloPaper, isSingleLevel);
            // Status -1 together with a non-null book marks a successful load for the subscribing
            // fragments.
            ExerciseDisplayEvent displayEvent = new ExerciseDisplayEvent(-1, book, true);
            displayEvent.setDisplayParentNode(displayParentNode);
            EventBus.getDefault().post(displayEvent);
        } else {
            showFragments(3);
        }
        // The name comes from the intent extras, not the response, so it is applied even when the
        // body was empty.
        if (!TextUtils.isEmpty(bookName)) {
            exerciseBookHeader.setBookName(bookName);
        }
    }

    /**
     * Walks the catalogue depth-first and overwrites questionType, bookCateId and bookCateLevel at
     * every node, so they end up holding the last node visited. Example: first-level A with
     * children B and C, where C has D and E, is visited A, B, C, D, E, and the fields end at E. An
     * empty catalogue leaves the fields unchanged.
     */
    private void parseCatalog(List<ExerciseDetailLevelFirst> catalog) {
        int catSize = catalog.size();
        for (int a = 0; a < catSize; a++) {
            ExerciseDetailLevelFirst levelFirstBean = catalog.get(a);
            questionType = levelFirstBean.getQuestion_type();
            bookCateId = String.valueOf(levelFirstBean.getId());
            bookCateLevel = levelFirstBean.getType();
            //是否存在二级
            if (levelFirstBean.hasSubItem()) {
                List<ExerciseDetailLevelSecond> secondBeans = levelFirstBean.getSubItems();
                int secondSize = secondBeans.size();
                for (int b = 0; b < secondSize; b++) {
                    ExerciseDetailLevelSecond levelSecondBean = secondBeans.get(b);
                    questionType = levelSecondBean.getQuestion_type();
                    bookCateId = String.valueOf(levelSecondBean.getId());
                    bookCateLevel = levelSecondBean.getType();
                    //是否存在三级
                    if (levelSecondBean.hasSubItem()) {
                        List<ExerciseDetialLevelThird> thirdBeans = levelSecondBean.getSubItems();
                        // The third level is also checked for emptiness, while the second level
                        // relies only on hasSubItem.
                        if (!ListUtils4.isEmpty(thirdBeans)) {
                            int thirdSize = thirdBeans.size();
                            for (int c = 0; c < thirdSize; c++) {
                                ExerciseDetialLevelThird levelThirdBean = thirdBeans.get(c);
                                questionType = levelThirdBean.getQuestion_type();
                                bookCateId = String.valueOf(levelThirdBean.getId());
                                bookCateLevel = levelThirdBean.getType();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新右侧按钮显示
     */
    private void updateRightButtons(ExerciseDetailLevelBase selectedLevel) {
        // No single resolved level means no level options, so the right button is hidden.
        if (selectedLevel == null) {
            commonTitleBar.setRightVisible(false);
        } else {
            // Matches the server's redo names against two localized string resources; the names
            // must equal those strings exactly, or the matching button stays hidden. The right
            // button shows if either one matches.
            ExerciseDetailLevelBase.redoArr[] redoBeans = selectedLevel.getRedo_arr();
            ArrayList<String> nameList = new ArrayList<>();
            for (ExerciseDetailLevelBase.redoArr redoBean : redoBeans) {
                nameList.add(redoBean.getName());
            }
            showReviews = nameList.contains(getString(R.string.exercise_show_exercise_reviews));
            showWriteCard = nameList.contains(getString(R.string.exercise_scan_write_card));
            commonTitleBar.setRightVisible(showReviews || showWriteCard);
        }
    }

    private void showRefreshConfirm() {
        // Only the OK button is shown. Confirming closes the dialog and reloads with refreshType
        // 1, and the left callback is empty.
        showCustomDialog(getString(R.string.refresh_exercise_list),
                "", "", getString(R.string.tv_guide_know), new CustomDialogInterface() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        customDialogClose();
                        loadExerciseData(1);
                    }
                });
        customDialog.showOkButtonOnly();
    }

    /**
     * Confirming calls resetStudy directly; closing the dialog is only done on cancel here.
     */
    private void showRelearnConfirm() {
        showCustomDialog(getString(R.string.learn_again_will_reset_familiarty),
                "", "取消", "重新学习", new CustomDialogInterface() {
                    @Override
                    public void leftClick() {
                        customDialogClose();
                    }

                    @Override
                    public void rightClick() {
                        resetStudy();
                    }
                });
    }

    /**
     * 显示未完成对话框
     */
    private void showUnfinishedDialog() {
        // A local dialog built separately from the base class's customDialog.
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitleText("当前练习的训练任务已完成");
        customDialog.setMessage("之前解锁练习的训练任务还未完成");
        customDialog.setCancelButtonAndDismiss("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        // Launches practice the same way startPractice does, using the node fields left by the
        // last catalogue walk.
        customDialog.setOkButtonText("补练习", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //补练习页面
                DoBookArgument bookArgument = new DoBookArgument();
                bookArgument.setPractice_id(practiceId);
                // bookCateId holds a node id turned into a string by String.valueOf in
                // parseCatalog, so parsing it back to an int matches the numeric getId.
                bookArgument.setBookCateId(Integer.parseInt(bookCateId));
                bookArgument.setBookCateLevel(bookCateLevel);
                bookArgument.setRecordId(recordId);
                bookArgument.setNodeId(bookCateId);
                bookArgument.setTask(task);
                if (task) {
                    bookArgument.setWorkId(workId);
                }
                bookArgument.setFromWhere(getString(R.string.exercise_list_detial));
                // Question type 1 opens book practice; type 2 opens the task or non-task variant
                // depending on task; any other type only shows an update prompt.
                if(questionType==typeFirst){
                    PageLauncher.routeToDoBookPractice(ExerciseBookDetailActivity.this,bookArgument);
                }else if(questionType==2){
                    if(task){
                        PageLauncher.openTaskPracticeBook(ExerciseBookDetailActivity.this,bookArgument,new DoPaperArgument());
                    }else{
                        PageLauncher.openZhuGuanEBookPracticeTemp(ExerciseBookDetailActivity.this,bookArgument,new DoPaperArgument());
                    }
                }else{
                    ToastUtils3.showToast(getResources().getString(R.string.exercise_please_update_new_version));
                }
                customDialog.dismiss();
            }
        });
        customDialog.setOkTextColor(getResources().getColor(R.color.exercise_c007aff));
        customDialog.showAllButtons();
        customDialog.show();
    }

    /**
     * 显示结束对话框
     */
    private void showCompleteDialog() {
        // Only an acknowledge button; dismissing it starts nothing.
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitleText("当前练习的训练任务已完成\n剩余内容尚未解锁");
        customDialog.setMessage("");
        customDialog.setOkButtonText("休息一下，改日再练", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setOkTextColor(getResources().getColor(R.color.exercise_c007aff));
        customDialog.showOkButtonOnly();
        customDialog.show();
    }

    /**
     * 开始练习
     */
    private void startPractice() {
        // Targets the node chosen by parseCatalog, which is the last node of the catalogue walk,
        // so it needs a completed load.
        DoBookArgument bookArgument = new DoBookArgument();
        bookArgument.setPractice_id(practiceId);
        bookArgument.setBookCateId(Integer.parseInt(bookCateId));
        bookArgument.setBookCateLevel(bookCateLevel);
        bookArgument.setRecordId(recordId);
        bookArgument.setNodeId(bookCateId);
        bookArgument.setTask(task);
        if (task) {
            bookArgument.setWorkId(workId);
        }
        bookArgument.setFromWhere(getString(R.string.exercise_list_detial));
        // Same type routing as the unfinished-dialog button: 1 goes to book practice, 2 to a task
        // or non-task page, other values to an update toast.
        if (questionType == typeFirst) {
            PageLauncher.routeToDoBookPractice(this, bookArgument);
        } else if (questionType == 2) {
            if (task) {
                PageLauncher.openTaskPracticeBook(this, bookArgument, new DoPaperArgument());
            } else {
                PageLauncher.openZhuGuanEBookPracticeTemp(this, bookArgument, new DoPaperArgument());
            }
        } else {
            ToastUtils3.showToast(getResources().getString(R.string.exercise_please_update_new_version));
        }
    }

    /**
     * Each level class supplies its own DoBookArgument, and the third level uses
     * getDoBookArgument. The task, work id and origin are stamped onto it before the options
     * dialog opens. Other subclasses are ignored.
     */
    private void startLevel(ExerciseDetailLevelBase levelBase) {
        if (levelBase instanceof ExerciseDetailLevelFirst) {
            DoBookArgument bookArgument = ((ExerciseDetailLevelFirst) levelBase).getBookArgument();
            bookArgument.setTask(task);
            if (task) {
                bookArgument.setWorkId(workId);
            }
            bookArgument.setFromWhere(getString(R.string.exercise_list_detial));
            showDownloadDialog(bookArgument, levelBase);
        } else if (levelBase instanceof ExerciseDetailLevelSecond) {
            DoBookArgument bookArgument = ((ExerciseDetailLevelSecond) levelBase).getBookArgument();
            bookArgument.setTask(task);
            if (task) {
                bookArgument.setWorkId(workId);
            }
            bookArgument.setFromWhere(getString(R.string.exercise_list_detial));
            showDownloadDialog(bookArgument, levelBase);
        } else if (levelBase instanceof ExerciseDetialLevelThird) {
            DoBookArgument bookArgument = ((ExerciseDetialLevelThird) levelBase).getDoBookArgument();
            bookArgument.setTask(task);
            if (task) {
                bookArgument.setWorkId(workId);
            }
            bookArgument.setFromWhere(getString(R.string.exercise_list_detial));
            showDownloadDialog(bookArgument, levelBase);
        }
    }

    private void showDownloadDialog(final DoBookArgument bookArgument, ExerciseDetailLevelBase levelBase) {
        bookArgument.setTask(task);
        if (task)
            bookArgument.setWorkId(workId);
        /* 显示对话框供用户选择评论或者扫描答题卡 */
        DownloadDialog dialog = new DownloadDialog(this);
        // Button visibility follows the flags computed by updateRightButtons for the same selected
        // level.
        if (showReviews) {
            dialog.setReExerciseVisible(true);
            dialog.setReExerciseTxt(getString(R.string.exercise_show_exercise_reviews));
        } else {
            dialog.setReExerciseVisible(false);
        }

        if (showWriteCard) {
            dialog.setWriteSheetBtnVisible();
            dialog.setWriteSheetTxt(getString(R.string.exercise_scan_write_card));
        } else {
            dialog.setWriteSheetBtnGone();
        }
        // Both labels take their color from the resources of the re-exercise view.
        dialog.reExerciseTextView.setTextColor(dialog.reExerciseTextView.getResources().getColor(R.color.book_c2a2e3d));
        dialog.writeSheetTextView.setTextColor(dialog.reExerciseTextView.getResources().getColor(R.color.book_c2a2e3d));
        // The write-sheet button opens the answer-card page with the prepared level argument.
        dialog.writeSheet(v -> {
            PageLauncher.openBookWriteCard(this, bookArgument);
            //答题板
        });
        // 打开讨论区
        dialog.setReExerciseListener(v -> {
            CommentArgument argument = new CommentArgument(PaperOrigin.BOOK.getValue(), recordId);
            PageLauncher.openCommentPage(mActivity, argument, getString(R.string.exercise_total_comment));
        });
        dialog.show();
    }

    /**
     * Title and message come from the level's unlock fields; the only button just dismisses.
     */
    private void showUnlockMessage(String title, String message) {
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitleText(title);
        customDialog.setMessage(message);
        customDialog.setOkButtonText("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setOkTextColor(getResources().getColor(R.color.exercise_c007aff));
        customDialog.showOkButtonOnly();
        customDialog.show();
    }

    private void resetStudy() {
        showLoadingDialog();
        String userId = AppConfig.getUserId();
        // The last argument is 1 when PracticeRecordStore holds a non-empty coding, else 0.
        callEnqueue(getPelvavexApi().resetPracticeStudy(userId, practiceId, !TextUtils.isEmpty(PracticeRecordStore.getInstance().getCoding()) ? 1 : 0),
                new JsonResponseHandler() {
                    @Override
                    public void onSuccess(Call<String> call, int status, String msg, String result) {
                        dismissLoadingDialog();
                        if (status == 0) {
                            // Posts refresh type 2 for other screens; this activity's own
                            // MainListRefreshEvent2 handler ignores type 2, so the only reload
                            // here is the explicit one below.
                            EventBus.getDefault().post(new MainListRefreshEvent2(2));
                            // Marks the header as not done and refreshes its restart button before
                            // the new data arrives.
                            exerciseBookHeader.setIsStudyDone(0);
                            exerciseBookHeader.updateRestartButton();
                            //重新加载接口
                            loadExerciseData(0);
                        } else {
                            ToastUtils3.showToast(msg);
                        }
                    }

                    @Override
                    public void onFailed(int status, String msg) {
                        // Only the loading dialog is closed here; unlike the other requests, no
                        // message is shown.
                        super.onFailed(status, msg);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 根据数据获取当前选中的试卷
     */
    private boolean resolveSingleLevel(ExerciseDetailBean book, boolean defaultSingle) {
        // A catalogue counts as single only when it has exactly one first-level node and either no
        // second level, or exactly one second-level node with zero or one third-level node. The
        // deepest such node becomes selectedLevel. Example: A→B with no children selects B; A→B→C
        // selects C; A→B→(C, D) or A→(B, C) returns defaultSingle and leaves selectedLevel
        // unchanged. The sub-item lists are sized without null checks.
        List<ExerciseDetailLevelFirst> catalogList = book.getCatalog();
        boolean isSingle = defaultSingle;
        //如果是一套试卷
        if (catalogList.size() == 1) {
            ExerciseDetailLevelFirst levelFirstBean = catalogList.get(0);
            List<ExerciseDetailLevelSecond> secondList = levelFirstBean.getSubItems();
            if (secondList.size() == 1) {
                ExerciseDetailLevelSecond levelSecondBean = secondList.get(0);
                List<ExerciseDetialLevelThird> thirdList = levelSecondBean.getSubItems();
                if (thirdList.size() > 1) {
                    isSingle = defaultSingle;
                } else if (thirdList.size() == 0) {
                    isSingle = true;
                    selectedLevel = levelSecondBean;
                } else {
                    isSingle = true;
                    selectedLevel = thirdList.get(0);
                }
            } else if (secondList.isEmpty()) {
                isSingle = true;
                selectedLevel = levelFirstBean;
            }
        } else {
            isSingle = defaultSingle;
        }
        return isSingle;
    }

    /**
     * 根据当前level显示header
     */
    private void updateHeader(ExerciseDetailBean book, ExerciseDetailHead bookMsg, int allDown, boolean soloPaper, boolean isSingleLevel) {
        // Exactly one header is visible: the locked solo header for a single paper in unlock mode
        // 2, otherwise the normal book header.
        lockedSoloHeader.setVisibility((isSingleLevel && soloPaper) ? View.VISIBLE : View.GONE);
        exerciseBookHeader.setVisibility((isSingleLevel && soloPaper) ? View.GONE : View.VISIBLE);
        if (bookMsg != null) {
            int allCount = bookMsg.getDone_count();
            // Collapses the app bar when the book is not done, the catalogue tab was chosen
            // (is_first_study 0) and some questions are already done.
            if (bookMsg.getIs_done() == 0 && allDown == 0 && (allCount != 0)) {
                appBarLayout.setExpanded(false);
            }
            if (isSingleLevel && soloPaper) {
                lockedSoloHeader.bindData(book);
                boolean showCommentShare = false;
                if (!book.getCatalog().isEmpty()) {
                    ExerciseDetailLevelFirst firstBean = book.getCatalog().get(0);
                    // The share/comment image shows only when the first catalogue node has
                    // question type 1.
                    if (firstBean.getQuestion_type() == typeFirst) {
                        showCommentShare = true;
                    }
                }
                commonTitleBar.setRightImgVisible(showCommentShare);
            } else {
                exerciseBookHeader.bindData(bookMsg);
            }
            //设置标题
            String commonTitleBarText = bookMsg.getBig_title() + bookMsg.getSmall_title();
            commonTitleBar.setMiddleText(commonTitleBarText);
            String describe = bookMsg.getPractice_detail();
            // The HTML description is only shown if setupTabs created the description page on a
            // load whose response had a description.
            if (!TextUtils.isEmpty(describe)) {
                if (describeFragment != null) {
                    describeFragment.showHtml(describe);
                }
            }
        } else {
            // Without a response head the description page shows its error state instead.
            if (describeFragment != null) {
                describeFragment.showErrorState();
            }
        }
    }

    private void setupTabs(boolean hasDescribe, boolean displayParentNode, boolean soloPaper, boolean isSingleLevel) {
        // The description tab is considered only while none exists; when the response has no
        // description, the whole tab strip is hidden.
        if (describeFragment == null) {
            if (hasDescribe) {
                llTabLayout.setVisibility(View.VISIBLE);
                describeFragment = new ExerciseBookDescribeText();
                fragments.add(describeFragment);
                tabTitles.add("详情");
            } else {
                llTabLayout.setVisibility(View.GONE);
            }
        }
        // The catalogue page is chosen once. A tree in locked mode gets the locked page, except
        // for a single level that has a description, where no catalogue tab is added and the
        // locked header takes its place. A tree in unlocked mode gets the parent page, and a flat
        // list gets the no-parent page, which receives no correctStatus.
        if (catalogFragment == null) {
            //如果是树形结构
            if (displayParentNode) {
                //加锁
                if (soloPaper) {
                    if (!isSingleLevel || !hasDescribe) {
                        catalogFragment = ExerciseDetailShowLockedFragment.newInstance(task, workId, recordId, correctStatus, jump);
                    }
                } else {
                    catalogFragment = ExerciseDetailShowParentFragment.newInstance(task, workId, recordId, correctStatus, jump);
                }
            } else {
                catalogFragment = ExerciseDetailNoParentFragment.newInstance(task, workId, recordId, jump);
            }
            if (catalogFragment != null) {
                tabTitles.add("目录");
                fragments.add(catalogFragment);
            }
            // The adapter is created once, over the shared fragments list and titles, as soon as
            // at least one page exists.
            if (catalogFragment != null || describeFragment != null) {
                if (fragmentAdapter == null) {
                    fragmentAdapter = new BookFragmentAdapter(getSupportFragmentManager(), fragments);
                    fragmentAdapter.setPageTitle(tabTitles);
                    viewPager.setAdapter(fragmentAdapter);
                    slidingTabLayout.setViewPager(viewPager);
                }
            }
        }
    }

    /**
     * sectionId is bookCateId when called from the locked header, or the level id carried by a
     * LeafSeeAnalysisEvent.
     */
    private void loadQuestionAnalysis(String sectionId) {
        showLoadingDialog();
        callEnqueue(getPelvavexApi().getQuestionIds(AppConfig.getUserId(), practiceId, recordId, sectionId),
                new SimpleCallBackB() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingDialog();
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject object = null;
                            try {
                                object = new JSONObject(result);
                            } catch (JSONException e) {
                                ToastUtils3.showToast("试题ids获取失败");
                                return;
                            }
                            // A missing retcode defaults to -1 and is treated as a failure, like
                            // an empty id list.
                            int retcode = object.optInt("retcode", -1);
                            String questionStr = object.optString("questionIds", "");
                            if (retcode == 0 && !TextUtils.isEmpty(questionStr)) {
                                // Comma-separated ids become items numbered from 1; for example
                                // "11,12,13" gives numbers 1, 2, 3 and a question count of 3, all
                                // under the current recordId.
                                String[] questionIds = questionStr.split(",");
                                ArrayList<ScoreReportWrongItem> dataSource = new ArrayList<>();
                                for (int i = 0; i < questionIds.length; i++) {
                                    ScoreReportWrongItem wrongItem = new ScoreReportWrongItem();
                                    wrongItem.setQuestion_id(questionIds[i]);
                                    wrongItem.setQuestion_number(i + 1);
                                    wrongItem.setRecord_id(recordId);
                                    dataSource.add(wrongItem);
                                }
                                QuestionAnalysisArgument analysisArgument = new QuestionAnalysisArgument();
                                analysisArgument.setItems(dataSource);
                                // Origin 0 and begin position 0 open the analysis at the first
                                // question.
                                analysisArgument.setOrigin(0);
                                analysisArgument.setBeginPosition(0);
                                analysisArgument.setQuweiMock(false);
                                analysisArgument.setCorrectStatus(correctStatus);
                                analysisArgument.setWorkId(workId);
                                analysisArgument.setQuestionCount(questionIds.length);
                                PageLauncher.openErrorAnalysis(ExerciseBookDetailActivity.this, analysisArgument);
                            } else {
                                ToastUtils3.showToast("试题ids获取失败");
                            }
                        } else {
                            ToastUtils3.showToast("试题ids获取失败");
                        }
                    }

                    @Override
                    public void onFailed(int status, String msg) {
                        super.onFailed(status, msg);
                        dismissLoadingDialog();
                        ToastUtils3.showToast(msg);
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so events are only
        // delivered while the activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMainList(MainListRefreshEvent event) {
        loadExerciseData(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMainList(MainListRefreshEvent2 event) {
        int refreshType = event.getType();
        // Type 2 is skipped because resetStudy and markLevelStudied post it themselves and already
        // reload.
        if (refreshType == 2) {
            return;
        }
        loadExerciseData(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void leafReStudyEvent(LeafReStudyEvent event) {
        // Events without a level are ignored.
        if (event.getLevel() == null) {
            return;
        }
        markLevelStudied(event.getLevel());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void leafSeeAnalysisEvent(LeafSeeAnalysisEvent event) {
        if (event.getLevel() == null) {
            return;
        }
        // Opens the analysis scoped to the event's level id rather than bookCateId.
        loadQuestionAnalysis(String.valueOf(event.getLevel().getId()));
    }

    /**
     * Same flow as resetStudy, but scoped to one level by its id and type under the current
     * recordId. On success it posts type 2 and reloads; on a failure status or transport failure
     * it shows the message.
     */
    private void markLevelStudied(ExerciseDetailLevelBase levelBase) {
        showLoadingDialog();
        callEnqueue(getPelvavexApi().resetLevelStudy(practiceId, AppConfig.getUserId(), String.valueOf(levelBase.getId()), levelBase.getType(), recordId),
                new JsonResponseHandler() {
                    @Override
                    public void onSuccess(Call<String> call, int status, String msg, String result) {
                        dismissLoadingDialog();
                        if (status == 0) {
                            EventBus.getDefault().post(new MainListRefreshEvent2(2));
                            exerciseBookHeader.setIsStudyDone(0);
                            exerciseBookHeader.updateRestartButton();
                            //重新加载接口
                            loadExerciseData(0);
                        } else {
                            ToastUtils3.showToast(msg);
                        }
                    }

                    @Override
                    public void onFailed(int status, String msg) {
                        super.onFailed(status, msg);
                        dismissLoadingDialog();
                        ToastUtils3.showToast(msg);
                    }
                });
    }

}
