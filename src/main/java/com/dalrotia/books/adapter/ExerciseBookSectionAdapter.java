/*
 * Binds a sectioned list in which header rows show a text label and item rows show one
 * ExerciseDetialLevelThird node. An item row shows the node's name and its done/total progress;
 * question type 1 rows also show a correct rate with a rise or decline marker. The public flags
 * (task, locked, testCenter, workId, practiceId) are set from outside and read both while binding
 * and later inside click handlers, so changing them after binding affects later clicks. Tapping a
 * row goes through openExercise, which opens a score report when done equals total and a practice
 * page otherwise. The more button opens a DownloadDialog whose two actions lead to the write-card
 * page or the comment page.
 */
package com.dalrotia.books.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.books.bean.detail.ExerciseDetialLevelThird;
import com.dalrotia.books.bean.detail.ExerciseNotShowParentNode;
import com.dalrotia.exercise.R;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.CommentArgument;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.widget.dialog.DownloadDialog;

import java.util.List;

import unnamed.PageLauncher;
import unnamed.PracticeNavigator;
import unnamed.ToastUtils3;

public class ExerciseBookSectionAdapter extends BaseSectionQuickAdapter<ExerciseNotShowParentNode, BaseViewHolder> {

    /**
     * Copied onto outgoing arguments only while task is true; otherwise those arguments keep
     * whatever work id they already carry.
     */
    public String workId;
    /**
     * Required, together with node.showComment(), for the dialog's comment action; in openExercise
     * it also chooses the task practice route for question type 2.
     */
    public boolean task;
    public boolean editable;
    /**
     * When true, question type 1 rows offer no write-card action.
     */
    public boolean locked;
    /**
     * Goes into the CommentArgument built by the dialog's comment action in place of any id taken
     * from the node.
     */
    public String practiceId;
    /**
     * Switches the correct-rate text to the test-center string and, like locked, removes the
     * write-card action.
     */
    public boolean testCenter;

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }

    public void setTask(boolean task) {
        this.task = task;
    }

    public void setTestCenter(boolean testCenter) {
        this.testCenter = testCenter;
    }

    /**
     * layoutResId inflates item rows and sectionHeadResId inflates header rows; data holds header
     * and item entries mixed in one list.
     */
    public ExerciseBookSectionAdapter(int layoutResId, int sectionHeadResId, List<ExerciseNotShowParentNode> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    /**
     * Fills an item row from item.t; when that node is null no view is touched, so a recycled row
     * keeps whatever it last showed.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, final ExerciseNotShowParentNode item) {
        final ExerciseDetialLevelThird node = item.t;
        if (node != null) {
            helper.setText(R.id.tv_floor_title, node.getName());
            final int totalCount = node.getTotal_count();
            int doneCount = node.getDone_count();
            int rateStatus = node.getRate_trend();
            final String correctRate = node.getKpoint_rate();
            // The comment action needs both the adapter in task mode and a node that allows
            // comments.
            boolean showDownLoad = task && node.showComment();
            boolean showWriteCard = false;
            // Only question type 1 shows the correct-rate block and can offer the write card;
            // every other type hides all four rate views.
            if (1 == node.getQuestion_type()) {
                helper.setVisible(R.id.view_progress_divider, true);
                helper.setVisible(R.id.tv_floor_correct_rate, true);
                helper.setVisible(R.id.tv_correct_rate, true);
                showWriteCard = !locked && !testCenter;
                if (!testCenter) {
                    helper.setText(R.id.tv_correct_rate, mContext.getString(R.string.main_correct_rate,correctRate));
                }else{
                    helper.setText(R.id.tv_correct_rate, mContext.getString(R.string.test_center_main_correct_rate,correctRate));
                }
                // Only the sign of rate_trend matters: 0 hides the marker, a positive value shows
                // the rise text in book_c6494fe, and a negative value shows the decline text in
                // book_c7d829a; a trend of -3, for example, takes the decline branch.
                if (rateStatus == 0) {
                    helper.setTextColor(R.id.tv_correct_rate, mContext.getResources().getColor(R.color.book_c7d829a));
                    helper.setVisible(R.id.tv_correct_rate_status, false);
                } else {
                    helper.setVisible(R.id.tv_correct_rate_status, true);
                    if (rateStatus > 0) {
                        helper.setTextColor(R.id.tv_correct_rate, mContext.getResources().getColor(R.color.book_c6494fe));
                        helper.setText(R.id.tv_correct_rate_status, mContext.getString(R.string.correct_rate_rise));
                        helper.setTextColor(R.id.tv_correct_rate_status,  mContext.getResources().getColor(R.color.book_c6494fe));
                    } else {
                        helper.setTextColor(R.id.tv_correct_rate, mContext.getResources().getColor(R.color.book_c7d829a));
                        helper.setText(R.id.tv_correct_rate_status,  mContext.getString(R.string.correct_rate_decline));
                        helper.setTextColor(R.id.tv_correct_rate_status, mContext.getResources().getColor(R.color.book_c7d829a));
                    }

                }
            } else {
                helper.setVisible(R.id.view_progress_divider, false);
                helper.setVisible(R.id.tv_floor_correct_rate, false);
                helper.setVisible(R.id.tv_correct_rate, false);
                helper.setVisible(R.id.tv_correct_rate_status, false);
            }
            // Progress passes done then total into main_current_total, e.g. 3 and 10 when three of
            // ten are done.
            helper.setText(R.id.tv_item_progress, mContext.getString(R.string.main_current_total,
                    doneCount, totalCount));
            // The last-study marker's visibility follows isLastStudy and is set explicitly on
            // every bind because rows are recycled.
            if (node.isLastStudy()) {
                helper.setGone(R.id.tv_last_do, true);
            } else {
                helper.setGone(R.id.tv_last_do, false);
            }
            // Copied into final locals because lambdas may capture only effectively final
            // variables, and showWriteCard is reassigned above.
            final boolean finalShowDownLoad = showDownLoad;
            final boolean finalShowWriteCard = showWriteCard;
            helper.itemView.setOnClickListener(view -> openExercise(node));
            // The more button's visibility is tied to whether at least one of the two dialog
            // actions applies to this node.
            if (finalShowDownLoad || finalShowWriteCard) {
                helper.setGone(R.id.exercise_write_card_more, true);
            } else {
                helper.setGone(R.id.exercise_write_card_more, false);
            }
            // Set again on every bind, so the dialog gets the flags computed for this node, plus
            // the node's level and name for the comment page.
            helper.getView(R.id.exercise_write_card_more).setOnClickListener(v -> {
                DoBookArgument doBookArgument = node.getDoBookArgument();
                doBookArgument.setFromWhere(mContext.getString(R.string.exercise_list_detial));
                showDownloadDialog(doBookArgument, finalShowDownLoad, finalShowWriteCard, node.itemLevel(), node.getName());
            });

        }
    }

    /**
     * Header entries only write their header string into tv_head_text.
     */
    @Override
    public void convertHead(BaseViewHolder helper, ExerciseNotShowParentNode item) {
        if (item != null) {
            helper.setText(R.id.tv_head_text, item.header);
        }
    }

    /**
     * Builds a new dialog on each tap and stamps task, and workId in task mode, on the argument
     * first so both actions carry them. A false flag hides that action's button, and each action
     * that is shown dismisses the dialog before navigating.
     */
    private void showDownloadDialog(DoBookArgument doBookArgument, boolean finalShowDownLoad, boolean finalShowWriteCard, int level, String title) {

        doBookArgument.setTask(task);
        if (task) {
            doBookArgument.setWorkId(workId);
        }
        final DownloadDialog downloadDialog = new DownloadDialog(mContext);
        if (finalShowDownLoad) {
            downloadDialog.showDownloadBtn();
            downloadDialog.setDownloadTxt(mContext.getString(R.string.exercise_scan_comment));
        } else {
            downloadDialog.setDownLoadBtnGone();
        }
        if (finalShowWriteCard) {
            downloadDialog.showWriteSheetBtn();
            downloadDialog.setWriteSheetTxt(mContext.getString(R.string.exercise_scan_write_card));
        } else {
            downloadDialog.setWriteSheetBtnGone();
        }
        // Both button labels are coloured book_c2a2e3d.
        downloadDialog.downloadTextView.setTextColor(downloadDialog.downloadTextView.getResources().getColor(R.color.book_c2a2e3d));
        downloadDialog.writeSheetTextView.setTextColor(downloadDialog.downloadTextView.getResources().getColor(R.color.book_c2a2e3d));
        downloadDialog.writeSheet(view -> {
            downloadDialog.dismiss();
            PageLauncher.openBookWriteCard(mContext, doBookArgument);
        });
        downloadDialog.setDownloadButton(view -> {
            downloadDialog.dismiss();
            // The comment page is keyed by the book origin value, this adapter's practiceId, the
            // node's level and its book category id as a string.
            CommentArgument commentArgument = new CommentArgument(PaperOrigin.BOOK.getValue(), practiceId, level,
                    String.valueOf(doBookArgument.getBookCateId()));
            PageLauncher.openCommentPage(mContext,commentArgument,title);
        });
        downloadDialog.show();
    }

    /**
     * Chooses a target first by completion, then by question type: done_count equal to total_count
     * opens a score report, and any other count opens practice. For example, 10 of 10 done with
     * type 2 opens openScoreReportAlt, and 4 of 10 done with type 1 opens openBookPractice. Types
     * other than 1 and 2 show the update-version toast on either path. A node with 0 of 0 done
     * counts as complete.
     */
    private void openExercise(ExerciseDetialLevelThird item) {
        DoBookArgument doBookArgument = item.getDoBookArgument();
        doBookArgument.setTask(task);
        if (task) {
            doBookArgument.setWorkId(workId);
        }
        doBookArgument.setFromWhere(mContext.getString(R.string.exercise_list_detial));
        if (item.getDone_count() == item.getTotal_count()) {
            BookScoreReportArgument reportArgument = item.getReportArgument();
            // The report carries the argument prepared above, so task, work id and the source
            // label travel with it.
            reportArgument.setDoBookArgument(doBookArgument);
            reportArgument.setTask(task);
            if (task) {
                reportArgument.setWorkId(workId);
            }
            if (item.getQuestion_type() == 1) {
                PracticeNavigator.openScoreReport(mContext, reportArgument, 1);
            } else if (item.getQuestion_type() == 2) {
                PracticeNavigator.openScoreReportAlt(mContext, reportArgument, 1);
            } else {
                ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
            }
        } else {
            if (item.getQuestion_type() == 1) {
                PracticeNavigator.openBookPractice(mContext, doBookArgument);
            } else if (item.getQuestion_type() == 2) {
                // A new, empty DoPaperArgument is passed on both type 2 routes.
                DoPaperArgument argument1 = new DoPaperArgument();
                if (task) {   // a homework's section: the task book, under the work's settings (as the book page and the lockable catalogue open it)
                    PageLauncher.openTaskPracticeBook(mContext, doBookArgument, argument1);
                } else {
                    PageLauncher.openZhuGuanEBookPracticeTemp(mContext, doBookArgument, argument1);
                }
            } else {
                ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
            }
        }
    }


    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

}
