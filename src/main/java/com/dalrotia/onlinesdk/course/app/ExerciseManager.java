/*
 * Sends a tapped lesson item to the page that fits it. goToPaperInfoActivity handles papers,
 * jumpToTestActivity handles exercises and practice, and toMockDetail forwards to TikuSdkUtil.
 * Work lessons go through NewIIPManager.getCurrentInstance(). Other items fill the shared
 * PracticeRecordStore, then a page is chosen through PageLauncher or PracticeNavigator by
 * paper_pattern, show_status, has_level or is_done, and StudyRecordHelper.recordAction logs the
 * visit. The shared instance is a static created on first use through the Companion.
 */
package com.dalrotia.onlinesdk.course.app;

import android.app.Activity;
import android.content.Context;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.app.NewIIPManager;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean.IIPListBean.IIPChildrenBean;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.practice.bean.shenlun.ShenLunNotesBeforeArgument;
import com.dalrotia.tikulib.sdk.TikuSdkUtil;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;
import unnamed.PageLauncher;
import unnamed.PracticeRecordStore;
import unnamed.PracticeNavigator;
import unnamed.StudyRecordHelper;
import unnamed.ToastHelper;
import unnamed.ToastUtils;

/**
 * Opens the paper, exercise or report page that matches a lesson item.
 */
public final class ExerciseManager {

    /**
     * Has no instance fields. Every method reads only its arguments and shared stores, so any
     * instance behaves the same.
     */
    public ExerciseManager() {}

    /**
     * Set by the first Companion.get() (through getInstance) or by setInstance.
     */
    public static ExerciseManager instance;
    /**
     * The only Companion; its get() creates and stores the shared instance.
     */
    public static final Companion companion = new Companion();

    /**
     * The shared instance, created by Companion.get() on first use (the callers use it at once).
     */
    public static final ExerciseManager getInstance() {
        return companion.get();
    }


    /**
     * Picks by show_status. Values 0 and 2 open the notes-before page built by
     * createShenLunNotesBeforeArg, 3 shows the nwn_paper_correcting toast, 1 opens the report, and
     * any other number does nothing. show_status is parsed on each check, so null or non-numeric
     * text throws NumberFormatException.
     */
    private final void computerCorrect(IIPChildrenBean item, Context mContext) {
        if (Integer.parseInt(item.getShow_status()) == 0) {
            PageLauncher.openShenLunNotesBefore(mContext, this.createShenLunNotesBeforeArg(item));
        } else if (Integer.parseInt(item.getShow_status()) == 2) {
            PageLauncher.openShenLunNotesBefore(mContext, this.createShenLunNotesBeforeArg(item));
        } else if (Integer.parseInt(item.getShow_status()) == 3) {
            ToastUtils.showToast(mContext.getString(R.string.nwn_paper_correcting));
        } else if (Integer.parseInt(item.getShow_status()) == 1) {
            // Only reached with status 1. For example, is_correct 1 sends status 1 and true;
            // is_correct 0 sends status 1 and false.
            PageLauncher.openPaperReportWithPart(mContext, item.getExam_id(),  "学习包", Integer.parseInt(item.getShow_status()), item.getIs_correct() == 1, item.getAnswer_enable(), "");
        }

    }

    public final void goToPaperInfoActivity(@NotNull Context context, @NotNull IIPLessonBean.IIPListBean.IIPChildrenBean iipChildrenBean) {
        if (iipChildrenBean.isWorkLesson()) {
            if (iipChildrenBean.getModule_type() == 22) {
                if (iipChildrenBean.f2fgoToPaper()) {
                    NewIIPManager manager = NewIIPManager.getCurrentInstance();
                    LessonOrderInfo lessonOrderInfo = iipChildrenBean.getLessonOrderInfo();
                    int paperPattern = iipChildrenBean.getPaper_pattern();
                    int answerEnable = iipChildrenBean.getAnswer_enable();
                    String tId = iipChildrenBean.getT_id();
                    String name = iipChildrenBean.getName();
                    String sId = iipChildrenBean.getS_id();
                    int downloadEnable = iipChildrenBean.getDownload_enable();
                    String endSubmitTime = iipChildrenBean.getEnd_submit_time();
                    Integer isForce = StringsKt.toIntOrNull(iipChildrenBean.getIs_force());
                    // is_force is parsed leniently: "1" gives 1, and non-numeric text such as "x"
                    // gives 0 instead of throwing.
                    int force = isForce != null ? isForce.intValue() : 0;
                    String serviceId = iipChildrenBean.getService_id();
                    String bcId = iipChildrenBean.getBc_id();
                    manager.toDoPaper(lessonOrderInfo, paperPattern, context, answerEnable, tId, name, sId, downloadEnable, endSubmitTime, force, serviceId, bcId, iipChildrenBean.getAllow_repeat());
                } else {
                    NewIIPManager manager = NewIIPManager.getCurrentInstance();
                    LessonOrderInfo lessonOrderInfo = iipChildrenBean.getLessonOrderInfo();
                    int answerEnable = iipChildrenBean.getAnswer_enable();
                    String tId = iipChildrenBean.getT_id();
                    String name = iipChildrenBean.getName();
                    String sId = iipChildrenBean.getS_id();
                    int downloadEnable = iipChildrenBean.getDownload_enable();
                    int isCorrect = iipChildrenBean.getIs_correct();
                    String serviceId = iipChildrenBean.getService_id();
                    String bcId = iipChildrenBean.getBc_id();
                    manager.toPaperReportDetail(context, lessonOrderInfo, answerEnable, tId, name, sId, downloadEnable, isCorrect, serviceId, bcId, iipChildrenBean.getAllow_repeat());
                }
            } else if (iipChildrenBean.getShow_status() != null && Integer.parseInt(iipChildrenBean.getShow_status()) == 1) {
                NewIIPManager manager = NewIIPManager.getCurrentInstance();
                LessonOrderInfo lessonOrderInfo = iipChildrenBean.getLessonOrderInfo();
                int answerEnable = iipChildrenBean.getAnswer_enable();
                String tId = iipChildrenBean.getT_id();
                String name = iipChildrenBean.getName();
                String sId = iipChildrenBean.getS_id();
                manager.toPaperReportDetail(context, lessonOrderInfo, answerEnable, tId, name, sId, iipChildrenBean.getDownload_enable(), iipChildrenBean.getIs_correct());
            } else {
                NewIIPManager manager = NewIIPManager.getCurrentInstance();
                LessonOrderInfo lessonOrderInfo = iipChildrenBean.getLessonOrderInfo();
                int paperPattern = iipChildrenBean.getPaper_pattern();
                int answerEnable = iipChildrenBean.getAnswer_enable();
                String tId = iipChildrenBean.getT_id();
                String name = iipChildrenBean.getName();
                String sId = iipChildrenBean.getS_id();
                int downloadEnable = iipChildrenBean.getDownload_enable();
                String endSubmitTime = iipChildrenBean.getEnd_submit_time();
                Integer isForce = StringsKt.toIntOrNull(iipChildrenBean.getIs_force());
                // Same is_force fallback as above, but this overload takes no service id, bc id or
                // allow_repeat.
                manager.toDoPaper(lessonOrderInfo, paperPattern, context, answerEnable, tId, name, sId, downloadEnable, endSubmitTime, isForce != null ? isForce.intValue() : 0);

            }
        } else if (iipChildrenBean.getPaper_pattern() != 1 && iipChildrenBean.getPaper_pattern() != 2 && iipChildrenBean.getPaper_pattern() != 3) {
            ToastHelper.show(context.getString(R.string.not_support));
        } else {
            // The shared PracticeRecordStore is filled before any page opens. This happens the same
            // way for patterns 1, 2 and 3.
            PracticeRecordStore.getInstance().setLessonType(1);
            PracticeRecordStore.getInstance().setShowStatus(iipChildrenBean.getAnswer_enable());
            // paper_id and nwn_exam_id are stored as strings; a null value is stored as null.
            PracticeRecordStore.getInstance().setExamIdValue(iipChildrenBean.getPaper_id() != null ? iipChildrenBean.getPaper_id().toString() : null);
            PracticeRecordStore.getInstance().setPaperName(iipChildrenBean.getName());
            PracticeRecordStore.getInstance().setAppShow(iipChildrenBean.getName());
            PracticeRecordStore.getInstance().setVersion(iipChildrenBean.getPackage_id());
            PracticeRecordStore.getInstance().setCoding(iipChildrenBean.getNwn_exam_id() != null ? iipChildrenBean.getNwn_exam_id().toString() : null);
            PracticeRecordStore.getInstance().setAnswerEnable(2);
            // Pattern 2 goes to dispatchPaper, which chooses by is_correct. Patterns 1 and 3 are
            // handled inline below.
            if (iipChildrenBean.getPaper_pattern() != 1 && iipChildrenBean.getPaper_pattern() != 3) {
                if (iipChildrenBean.getPaper_pattern() == 2) {
                    this.dispatchPaper(context, iipChildrenBean);
                } else {
                    ToastHelper.show(context.getString(R.string.not_support));
                }
            } else {
                // show_status 0 or 2 opens the cover page. Each check guards against null, so a
                // null status opens nothing here but is still recorded.
                if (iipChildrenBean.getShow_status() != null && Integer.parseInt(iipChildrenBean.getShow_status()) == 0
                        || iipChildrenBean.getShow_status() != null && Integer.parseInt(iipChildrenBean.getShow_status()) == 2) {



                    String paperId = iipChildrenBean.getPaper_id();
                    // The paper id becomes an int that defaults to 0. For example, "123" gives
                    // 123, while "12a" or null gives 0; the raw string is passed as well.
                    int paperIdValue = 0;
                    if (paperId != null) {
                        Integer parsedPaperId = StringsKt.toIntOrNull(paperId);
                        if (parsedPaperId != null) {
                            paperIdValue = parsedPaperId.intValue();
                        }
                    }

                    PageLauncher.openCoverActivity(context, paperIdValue, iipChildrenBean.getSubmit_time(), iipChildrenBean.getPaper_id(), "");

                } else if (iipChildrenBean.getShow_status() != null && Integer.parseInt(iipChildrenBean.getShow_status()) == 3) {
                    // Status 3 shows the nwn_paper_correcting toast instead of opening a page.
                    ToastHelper.show(context.getResources().getString(R.string.nwn_paper_correcting));
                } else {
                    if (iipChildrenBean.getShow_status() != null && Integer.parseInt(iipChildrenBean.getShow_status()) == 1) {

                        String paperId = iipChildrenBean.getPaper_id();
                        String showStatus = iipChildrenBean.getShow_status();
                        // Inside this branch showStatus is non-null and equals 1, so the status
                        // passed is 1.
                        PageLauncher.openPaperReportWithPart(context, paperId, "学习包", showStatus != null ? Integer.parseInt(showStatus) : 0, iipChildrenBean.getIs_correct() == 1, iipChildrenBean.getAnswer_enable(), "");
                    }
                }
            }
            // Runs for patterns 1 to 3 whichever branch ran, including when no page opened.
            StudyRecordHelper.recordAction(iipChildrenBean.getLessonOrderInfo(), "1", "1", "0");
        }
    }


    /**
     * For work lessons, session, practice and catalog ids are stored first. has_level is checked
     * before is_done, so a levelled item opens practice even if it is done.
     */
    public final void jumpToTestActivity( @NotNull Context mContext, @NotNull IIPLessonBean.IIPListBean.IIPChildrenBean iipChildrenBean) {
        boolean workLesson = iipChildrenBean.isWorkLesson();
        // Only the exact value 1 counts as set; for example is_done 2 becomes 0.
        int isDone = iipChildrenBean.getIs_done() == 1 ? 1 : 0;
        int hasLevel = iipChildrenBean.getHas_level() == 1 ? 1 : 0;
        if (workLesson) {
                    PracticeRecordStore.getInstance().setSessionTitle(iipChildrenBean.getS_id());
                    PracticeRecordStore.getInstance().setPracticeId(iipChildrenBean.getService_id());
                    PracticeRecordStore.getInstance().setCatalogId(iipChildrenBean.getBc_id());
                    if (hasLevel != 0) {
                        String practiceId = iipChildrenBean.getPractice_id();
                        // Work-lesson practice passes true and the item's s id, then records the
                        // action. The report and do-exercise branches below record nothing.
                        PracticeNavigator.openPractice(mContext, practiceId, iipChildrenBean.getLessonOrderInfo().getPackageId(), iipChildrenBean.getName(),true, iipChildrenBean.getSId(),0);                        StudyRecordHelper.recordAction(iipChildrenBean.getLessonOrderInfo(), "1", "1", "0");
                    } else if (isDone != 0) {
                        NewIIPManager manager = NewIIPManager.getCurrentInstance();
                        LessonOrderInfo lessonOrderInfo = iipChildrenBean.getLessonOrderInfo();
                        String tId = iipChildrenBean.getT_id();
                        String recordId = iipChildrenBean.getRecord_id();
                        String sId = iipChildrenBean.getS_id();
                        String name = iipChildrenBean.getName();
                        int paperPattern = iipChildrenBean.getPaper_pattern();
                        String correctState = iipChildrenBean.getCorrect_state();
                        // correct_state goes through parseInt, so null or non-numeric text throws
                        // NumberFormatException.
                        manager.toExerciseReport(lessonOrderInfo, tId, recordId, sId, name, paperPattern, Integer.parseInt(correctState), true, mContext);
                    } else {
                        NewIIPManager manager = NewIIPManager.getCurrentInstance();
                        LessonOrderInfo lessonOrderInfo = iipChildrenBean.getLessonOrderInfo();
                        String sId = iipChildrenBean.getS_id();
                        String tId = iipChildrenBean.getT_id();
                        String recordId = iipChildrenBean.getRecord_id();
                        int paperPattern = iipChildrenBean.getPaper_pattern();
                        String serviceId = iipChildrenBean.getService_id();
                        // An item that is not done opens the exercise itself, passing the service
                        // id and true.
                        manager.toDoExercise(lessonOrderInfo, sId, tId, recordId, paperPattern, serviceId, true, mContext);
                    }
        } else {
                    String practiceId = iipChildrenBean.getPractice_id();
                    // Non-work items open practice with false and an empty s id, then record the
                    // action.
                    PracticeNavigator.openPractice(mContext, practiceId, iipChildrenBean.getLessonOrderInfo().getPackageId(), iipChildrenBean.getName(), false, "",0);
                    StudyRecordHelper.recordAction(iipChildrenBean.getLessonOrderInfo(), "1", "1", "0");
        }
    }

    /**
     * Uses exam_id rather than paper_id. The teacher-correct flag is true only when is_correct
     * equals 1.
     */
    private final ShenLunNotesBeforeArgument createShenLunNotesBeforeArg(IIPChildrenBean iipChildrenBean) {
        ShenLunNotesBeforeArgument data = new ShenLunNotesBeforeArgument();
        data.setPaperId(iipChildrenBean.getExam_id());
        data.setPaperNameReceivedFromOut(iipChildrenBean.getName());
        data.setSubmitTime(iipChildrenBean.getSubmit_time());
        data.setTeacherCorrect(iipChildrenBean.getIs_correct() == 1);
        return data;
    }

    /**
     * Maps show_status exactly as computerCorrect does, with the same parsing behaviour.
     */
    private final void teacherCorrect(IIPChildrenBean item, Context mContext) {
        if (Integer.parseInt(item.getShow_status()) == 0) {
            PageLauncher.openShenLunNotesBefore(mContext, this.createShenLunNotesBeforeArg(item));
        } else if (Integer.parseInt(item.getShow_status()) == 2) {
            PageLauncher.openShenLunNotesBefore(mContext, this.createShenLunNotesBeforeArg(item));
        } else if (Integer.parseInt(item.getShow_status()) == 3) {
            ToastUtils.showToast(mContext.getString(R.string.nwn_paper_correcting));
        } else if (Integer.parseInt(item.getShow_status()) == 1) {
            PageLauncher.openPaperReportWithPart(mContext, item.getExam_id(),  "学习包", Integer.parseInt(item.getShow_status()), item.getIs_correct() == 1, item.getAnswer_enable(), "");

        }
    }

    public final void toMockDetail(@NotNull Activity mActivity, @NotNull String mockId, @NotNull String mockUintId) {
            // Passes an empty string as the third argument and the unit id as the fourth.
            TikuSdkUtil.toMockDetail(mActivity, mockId, "", mockUintId);
    }

    /**
     * is_correct 1 goes to computerCorrect; any other value goes to teacherCorrect.
     */
    private void dispatchPaper(Context context, IIPChildrenBean bean){
        if(bean.getIs_correct() == 1){
            this.computerCorrect(bean,context);
        }else{
            this.teacherCorrect(bean,context);
        }
    }

    public static final class Companion {

        @NotNull
        public final ExerciseManager get() {
            return this.getOrCreateInstance();
        }


        /**
         * Creates the manager only while the static field is null; later calls return the stored
         * one.
         */
        private final ExerciseManager getOrCreateInstance() {
            if (ExerciseManager.instance == null) {
                companion.setInstance(new ExerciseManager());
            }

            return ExerciseManager.instance;
        }


        private final void setInstance(ExerciseManager manager){
            // Goes through the static setInstance, so this path and outside callers write the same
            // field.
            ExerciseManager.setInstance(manager);
        }

    }

    /**
     * Replaces the shared instance that the next getInstance returns. Setting null makes the next
     * call create a new one.
     */
    public static final void setInstance(ExerciseManager manager){
        instance = manager;
    }


}
