/*
 * Renders a three-level tree of exercise-book entries in one list and routes taps to practice,
 * report or action pages. The constructor maps view types 0, 1 and 2 to three row layouts, and
 * convert dispatches each row to the matching bind method. Each bind method fills in the progress,
 * correct-rate, "last studied" and connector views, and wires its own click handlers. Row taps
 * either toggle expansion through the base adapter or call an open method, which picks a report or
 * a practice page from the done and total counts and the question type. The "more" button opens a
 * bottom dialog whose options come from the item's redo_arr names. The public mode fields are read
 * only when a row is bound or clicked, so setting them after binding changes click behaviour at
 * once but changes displayed text only after a rebind.
 */
package com.dalrotia.books.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.books.bean.detail.ExerciseDetailLevelBase;
import com.dalrotia.books.bean.detail.ExerciseDetailLevelFirst;
import com.dalrotia.books.bean.detail.ExerciseDetailLevelSecond;
import com.dalrotia.books.bean.detail.ExerciseDetialLevelThird;
import com.dalrotia.exercise.R;
import com.dalrotia.helpers.PaperOrigin;
import com.dalrotia.practice.bean.BookScoreReportArgument;
import com.dalrotia.practice.bean.CommentArgument;
import com.dalrotia.practice.bean.DoBookArgument;
import com.dalrotia.practice.bean.DoPaperArgument;
import com.dalrotia.practice.widget.dialog.CommonBottomDialog;
import com.dalrotia.view.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.LeafReStudyEvent;
import unnamed.LeafSeeAnalysisEvent;
import unnamed.PageLauncher;
import unnamed.PracticeNavigator;
import unnamed.ToastUtils3;

/**
 * 图书答题详情适配器（树状）
 */
public class ExerciseBookExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Passed only to openScoreReportBySource, for finished items whose question type is 2.
     */
    public int sourceType;

    /**
     * Read only by showPracticeHint, where it selects which of two toast texts appears.
     */
    public boolean canRedo;

    /**
     * When true, a tapped row that has children opens instead of toggling, and finished items show
     * a hint instead of a report. The "last studied" marker also stops depending on whether the
     * row has children.
     */
    public boolean reviewMode = false;
    // 测评中心使用专用的正确率文字
    public boolean testCenter;

    /**
     * Copied onto practice, report and dialog arguments only when taskMode is true.
     */
    public String workId;

    /**
     * Used only by the comment action in the bottom dialog, so every row opens comments for this
     * same id.
     */
    public String paperId;

    /**
     * Copied with setTask onto every argument built here, and it gates whether workId is attached.
     */
    public boolean taskMode;

    public boolean scoreEnabled;

    public boolean autoExpand;

    /**
     * Item types 0, 1 and 2 match the cases in convert. Changing a number here without changing
     * the switch leaves that row type unbound.
     */
    public ExerciseBookExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.exercise_layout_item_exercise_firstfloor);
        addItemType(1, R.layout.exercise_layout_item_exercise_secondfloor);
        addItemType(2, R.layout.exercise_layout_item_exercise_thirdfloor);
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
    }

    public void setScoreEnabled(boolean scoreEnabled) {
        this.scoreEnabled = scoreEnabled;
    }

    public void setTaskMode(boolean taskMode) {
        this.taskMode = taskMode;
    }

    public void setTestCenter(boolean testCenter) {
        this.testCenter = testCenter;
    }

    /**
     * Rows whose view type is not 0, 1 or 2 fall to the default branch and are left unbound.
     */
    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                bindFirstLevel(helper, item);
                break;
            case 1:
                bindSecondLevel(helper, item);
                break;
            case 2:
                bindThirdLevel(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Binds a middle-level row. Its click rules, rate text and marker rules mirror bindFirstLevel,
     * and it adds a connector line that depends on isLastLast.
     */
    private void bindSecondLevel(BaseViewHolder helper, MultiItemEntity item) {
        final ExerciseDetailLevelSecond second = (ExerciseDetailLevelSecond) item;
        helper.setText(R.id.tv_three_floor_title, second.getName());
        // Captured once at bind time and reused by both listeners below. Expand and collapse
        // therefore act on the index the row had when it was last bound.
        final int position = helper.getAdapterPosition();
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with children toggles in normal mode and opens in review mode. A row
                // without children always opens.
                if (second.hasSubItem()) {
                    if (isReviewMode(ExerciseBookExpandableAdapter.this)) {
                        openSecondLevel(second);
                    } else {
                        if (second.isExpanded()) {
                            collapse(position, false);
                        } else {
                            expand(position, false);
                        }
                    }
                } else {
                    openSecondLevel(second);
                }
            }
        });

        // The expand area toggles regardless of reviewMode, so it is the only way to expand a
        // second-level row while review mode is on.
        LinearLayout llExpand = helper.getView(R.id.ll_expand);
        llExpand.setOnClickListener(view -> {
            if (second.hasSubItem()) {
                if (second.isExpanded()) {
                    collapse(position, false);
                } else {
                    expand(position, false);
                }
            }
        });
        // The connector line always shows on ordinary rows. On the last-of-last row it shows while
        // expanded and hides while collapsed.
        if (second.isLastLast()) {
            if (second.isExpanded()) {
                helper.getView(R.id.view_line_mainpage_thirdfloor).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.view_line_mainpage_thirdfloor).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.view_line_mainpage_thirdfloor).setVisibility(View.VISIBLE);
        }
        int totalCount = second.getTotal_count();
        int doneCount = second.getDone_count();
        int correctCount = second.getCorrect_count();
        // The arrow icon reflects the expanded state at bind time, so it only changes when the row
        // is rebound after expand or collapse.
        helper.setText(R.id.tv_three_floor_title, second.getName())
                .setImageResource(R.id.iv_main_item_down, second.isExpanded() ? R.mipmap.icon_level_close : R.mipmap.icon_level_open)
                .setText(R.id.tv_main_item_third_progress, mContext.getString(R.string.main_current_total, doneCount, totalCount));
        // Only question type 1 shows a correct rate. For any other type both rate views are made
        // invisible.
        if (1 == second.getQuestion_type()) {
            helper.setVisible(R.id.dctv_subjects_three, true);
            helper.setVisible(R.id.view_subjects_three, true);
            if (doneCount > 0) {
                // Rounds the percentage of correct answers among those done. For example, 7
                // correct of 9 done gives 700 / 9 = 77.8, shown as "78%". The doneCount > 0 check
                // keeps the division away from zero.
                int rate = Math.round(correctCount * 100f / doneCount);
                if (testCenter) {
                    helper.setText(R.id.dctv_subjects_three, mContext.getString(R.string.test_center_main_correct_rate, rate + "%"));
                } else {
                    helper.setText(R.id.dctv_subjects_three, mContext.getString(R.string.main_correct_rate, rate + "%"));
                }
            } else {
                if (testCenter) {
                    helper.setText(R.id.dctv_subjects_three, mContext.getString(R.string.test_center_main_correct_no_rate));
                } else {
                    helper.setText(R.id.dctv_subjects_three, mContext.getString(R.string.main_correct_no_rate));
                }
            }
        } else {
            helper.setVisible(R.id.dctv_subjects_three, false);
            helper.setVisible(R.id.view_subjects_three, false);
        }
        helper.setGone(R.id.tv_last_do, false);
        // In this adapter library, setGone(id, true) makes the view visible and false makes it
        // GONE. The arrow therefore appears only on rows that have children.
        if (!second.hasSubItem()) {
            helper.setGone(R.id.iv_main_item_down, false);
        } else {
            helper.setGone(R.id.iv_main_item_down, true);
        }
        // In review mode the marker follows isLastStudy on every row. Otherwise it can appear only
        // on rows without children.
        if (reviewMode) {
            if (second.isLastStudy()) {
                helper.setGone(R.id.tv_last_do, true);
            } else {
                helper.setGone(R.id.tv_last_do, false);
            }
        } else {
            if (!second.hasSubItem()) {
                if (second.isLastStudy()) {
                    helper.setGone(R.id.tv_last_do, true);
                } else {
                    helper.setGone(R.id.tv_last_do, false);
                }
            } else {
                helper.setGone(R.id.tv_last_do, false);
            }
        }
        // The "more" button is shown only once at least one question is done. Tapping it opens the
        // action dialog for this row.
        helper.setGone(R.id.exercise_write_card_more, second.getDone_count() > 0);
        helper.getView(R.id.exercise_write_card_more).setOnClickListener(view -> openDetail(second));
    }

    /**
     * Binds a leaf row. It has no expand logic, and a tap always calls openThirdLevel.
     */
    private void bindThirdLevel(BaseViewHolder helper, MultiItemEntity item) {
        final ExerciseDetialLevelThird third = (ExerciseDetialLevelThird) item;
        final int correctCount = third.getCorrect_count();
        int totalCount = third.getTotal_count();
        int doneCount = third.getDone_count();
        // 最后一次做题
        if (third.isLastStudy()) {
            helper.setGone(R.id.tv_last_do, true);
        } else {
            helper.setGone(R.id.tv_last_do, false);
        }
        helper.setText(R.id.tv_fourth_floor_title, third.getName()).setText(R.id.tv_main_item_fourth_progress, mContext.getString(R.string.main_current_total, doneCount, totalCount));
        // Uses the same rate rule as the other levels. For example, 0 done shows the no-rate text
        // instead of dividing.
        if (1 == third.getQuestion_type()) {
            helper.setVisible(R.id.dctv_subjects_forth, true);
            helper.setVisible(R.id.view_subjects_forth, true);
            if (doneCount > 0) {
                int rate = Math.round(correctCount * 100f / doneCount);
                if (testCenter) {
                    helper.setText(R.id.dctv_subjects_forth, mContext.getString(R.string.test_center_main_correct_rate, rate + "%"));
                } else {
                    helper.setText(R.id.dctv_subjects_forth, mContext.getString(R.string.main_correct_rate, rate + "%"));
                }
            } else {
                if (testCenter) {
                    helper.setText(R.id.dctv_subjects_forth, mContext.getString(R.string.test_center_main_correct_no_rate));
                } else {
                    helper.setText(R.id.dctv_subjects_forth, mContext.getString(R.string.main_correct_no_rate));
                }
            }
        } else {
            helper.setVisible(R.id.dctv_subjects_forth, false);
            helper.setVisible(R.id.view_subjects_forth, false);
        }
        // Index and last flag come from the entity, not the adapter. They choose which connector
        // pieces draw, and setVisible hides with INVISIBLE so the layout keeps its spacing.
        final int position = third.getItemPosition();
        final boolean last = third.isLastPosition();
        // For the first child the up circle is hidden. If that child is also the last one, the
        // down circle is hidden too and the parent-style line replaces the level line.
        if (position == 0) {
            if (last) {
                helper.setVisible(R.id.view_line_mathparent, true);
                helper.setVisible(R.id.view_line_fourthfloor, false);
                helper.setVisible(R.id.view_level_forth_circle_up, false);
                helper.setVisible(R.id.view_level_forth_circle_down, false);
            } else {
                helper.setVisible(R.id.view_line_mathparent, false);
                helper.setVisible(R.id.view_line_fourthfloor, true);
                helper.setVisible(R.id.view_level_forth_circle_up, false);
                helper.setVisible(R.id.view_level_forth_circle_down, true);
            }
        } else {
            // For later children the up circle always shows. The last child drops the down circle
            // and switches to the parent-style line.
            if (last) {
                helper.setVisible(R.id.view_line_mathparent, true);
                helper.setVisible(R.id.view_line_fourthfloor, false);
                helper.setVisible(R.id.view_level_forth_circle_up, true);
                helper.setVisible(R.id.view_level_forth_circle_down, false);
            } else {
                helper.setVisible(R.id.view_line_mathparent, false);
                helper.setVisible(R.id.view_line_fourthfloor, true);
                helper.setVisible(R.id.view_level_forth_circle_up, true);
                helper.setVisible(R.id.view_level_forth_circle_down, true);
            }
        }
        // Leaf rows have no expand state, so a tap always opens practice or a report.
        helper.itemView.setOnClickListener(view -> openThirdLevel(third));
        helper.setGone(R.id.exercise_write_card_more, third.getDone_count() > 0);
        helper.getView(R.id.exercise_write_card_more).setOnClickListener(view -> openDetail(third));
    }

    /**
     * Binds a top-level row. It reads reviewMode directly where bindSecondLevel goes through
     * isReviewMode, and both return the same field.
     */
    private void bindFirstLevel(BaseViewHolder helper, MultiItemEntity item) {
        final ExerciseDetailLevelFirst first = (ExerciseDetailLevelFirst) item;
        int correctCount = first.getCorrect_count();
        int totalCount = first.getTotal_count();
        int doneCount = first.getDone_count();
        // Captured at bind time like the second-level position, and used by both listeners below.
        final int position = helper.getAdapterPosition();
        helper.itemView.setOnClickListener(view -> {
            if (first.hasSubItem()) {
                if (reviewMode) {
                    openFirstLevel(first);
                } else {
                    if (first.isExpanded()) {
                        collapse(position, false);
                    } else {
                        expand(position, false);
                    }
                }
            } else {
                openFirstLevel(first);
            }
        });

        // Toggles regardless of review mode, the same as at the second level.
        LinearLayout llExpand = helper.getView(R.id.ll_expand);
        llExpand.setOnClickListener(view -> {
            if (first.hasSubItem()) {
                if (first.isExpanded()) {
                    collapse(position, false);
                } else {
                    expand(position, false);
                }
            }
        });
        helper.setText(R.id.tv_main_item_second_progress, mContext.getString(R.string.main_current_total, doneCount, totalCount)).setText(R.id.tv_second_floor_title, first.getItemTitle()).setImageResource(R.id.iv_main_item_down, first.isExpanded() ? R.mipmap.icon_level_close : R.mipmap.icon_level_open);
        if (1 == first.getQuestion_type()) {
            helper.setVisible(R.id.dctv_second_floor_subjects, true);
            helper.setVisible(R.id.view_second_floor_subjects, true);
            if (doneCount > 0) {
                // Same rounding as the other levels: 1 correct of 3 done gives 33.3, shown as
                // "33%".
                int rate = Math.round(correctCount * 100f / doneCount);
                if (testCenter) {
                    //测评中心页面文字特殊
                    helper.setText(R.id.dctv_second_floor_subjects, mContext.getString(R.string.test_center_main_correct_rate, rate + "%"));
                } else {
                    helper.setText(R.id.dctv_second_floor_subjects, mContext.getString(R.string.main_correct_rate, rate + "%"));
                }
            } else {
                if (testCenter) {
                    helper.setText(R.id.dctv_second_floor_subjects, mContext.getString(R.string.test_center_main_correct_no_rate));
                } else {
                    helper.setText(R.id.dctv_second_floor_subjects, mContext.getString(R.string.main_correct_no_rate));
                }
            }
        } else {
            helper.setVisible(R.id.dctv_second_floor_subjects, false);
            helper.setVisible(R.id.view_second_floor_subjects, false);
        }
        // setGone(id, true) shows the arrow, so it appears only when there are children.
        if (!first.hasSubItem()) {
            helper.setGone(R.id.iv_main_item_down, false);
        } else {
            helper.setGone(R.id.iv_main_item_down, true);
        }
        // 最后一次做题
        if (reviewMode) {
            if (first.isLastStudy()) {
                helper.setGone(R.id.tv_last_do, true);
            } else {
                helper.setGone(R.id.tv_last_do, false);
            }
        } else {
            if (!first.hasSubItem()) {
                if (first.isLastStudy()) {
                    helper.setGone(R.id.tv_last_do, true);
                } else {
                    helper.setGone(R.id.tv_last_do, false);
                }
            } else {
                helper.setGone(R.id.tv_last_do, false);
            }
        }
        // "More" is shown only after something has been done, and it opens the action dialog for
        // this entry.
        helper.setGone(R.id.exercise_write_card_more, first.getDone_count() > 0);
        helper.getView(R.id.exercise_write_card_more).setOnClickListener(view -> openDetail(first));
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    /**
     * Returns the same field the instance methods read directly. It lets the anonymous listener in
     * bindSecondLevel reach it through the outer instance.
     */
    public static boolean isReviewMode(ExerciseBookExpandableAdapter adapter) {
        return adapter.reviewMode;
    }

    /**
     * Prepares the item's practice argument and opens a report if the item counts as finished, or
     * practice otherwise.
     */
    private void openSecondLevel(ExerciseDetailLevelSecond second) {
        DoBookArgument bookArgument = second.getBookArgument();
        bookArgument.setFromWhere(mContext.getString(R.string.exercise_list_detial));
        bookArgument.setTask(taskMode);
        if (taskMode) {
            bookArgument.setWorkId(workId);
        }
        // Finished means done is at least total. An item with 0 of 0 done, or with more done than
        // total, therefore goes down the report path.
        if (second.getDone_count() >= second.getTotal_count()) {
            //已经全部做完
            // 查看报告
            if (!reviewMode) {
                BookScoreReportArgument reportArgument = second.getReportArgument();
                reportArgument.setDoBookArgument(bookArgument);
                reportArgument.setTask(taskMode);
                if (taskMode) {
                    reportArgument.setWorkId(workId);
                }
                // Type 1 opens the objective score report with a fixed third argument of 1. Type 2
                // opens a report keyed by sourceType, and any other type shows an update-prompt
                // toast.
                if (second.getQuestion_type() == 1) {
                    PracticeNavigator.openScoreReport(mContext, reportArgument, 1);
                } else if (second.getQuestion_type() == 2) {
                    PracticeNavigator.openScoreReportBySource(mContext, reportArgument, sourceType);
                } else {
                    ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
                }
            } else {
                showPracticeHint();
            }
        } else {
            // 打开练习
            if (second.getQuestion_type() == 1) {
                PracticeNavigator.openBookPractice(mContext, bookArgument);
            } else if (second.getQuestion_type() == 2) {
                // Type 2 practice receives a newly constructed DoPaperArgument with nothing set on
                // it here.
                DoPaperArgument doPaperArgument = new DoPaperArgument();
                PageLauncher.openZhuGuanEBookPracticeTemp(mContext, bookArgument, doPaperArgument);
            } else {
                ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
            }
        }
    }

    /**
     * Same flow as openSecondLevel, applied to a top-level item and its own arguments.
     */
    private void openFirstLevel(ExerciseDetailLevelFirst first) {
        DoBookArgument bookArgument = first.getBookArgument();
        bookArgument.setFromWhere(mContext.getString(R.string.exercise_list_detial));
        bookArgument.setTask(taskMode);
        if (taskMode) {
            bookArgument.setWorkId(workId);
        }
        // Uses the same at-least test, so 0 of 0 also counts as finished here.
        if (first.getDone_count() >= first.getTotal_count()) {
            //已经全部做完
            // 查看报告
            if(!reviewMode){
                BookScoreReportArgument reportArgument = first.getReportArgument();
                reportArgument.setDoBookArgument(bookArgument);
                reportArgument.setTask(taskMode);
                if (taskMode) {
                    reportArgument.setWorkId(workId);
                }
                if (first.getQuestion_type() == 1) {
                    PracticeNavigator.openScoreReport(mContext, reportArgument, 1);
                } else if (first.getQuestion_type() == 2) {
                    PracticeNavigator.openScoreReportBySource(mContext, reportArgument, sourceType);
                } else {
                    ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
                }
            }else{
                showPracticeHint();
            }
        } else {
            // 打开练习
            if (first.getQuestion_type() == 1) {
                PracticeNavigator.openBookPractice(mContext, bookArgument);
            } else if (first.getQuestion_type() == 2) {
                DoPaperArgument doPaperArgument = new DoPaperArgument();
                PageLauncher.openZhuGuanEBookPracticeTemp(mContext, bookArgument, doPaperArgument);
            } else {
                ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
            }
        }
    }

    /**
     * Same flow for leaf items. It reads getDoBookArgument, and it sets the task fields before the
     * source label rather than after.
     */
    private void openThirdLevel(ExerciseDetialLevelThird third) {
        DoBookArgument doBookArgument = third.getDoBookArgument();
        doBookArgument.setTask(taskMode);
        if (taskMode) {
            doBookArgument.setWorkId(workId);
        }
        doBookArgument.setFromWhere(mContext.getString(R.string.exercise_list_detial));
        // Leaf items count as finished only when done equals total exactly. For example, 12 done
        // of 10 opens practice here, while the upper levels would open a report.
        if (third.getDone_count() == third.getTotal_count()) {
            //已经做完
            // 查看报告
            if (!reviewMode) {
                BookScoreReportArgument reportArgument = third.getReportArgument();
                reportArgument.setDoBookArgument(doBookArgument);
                reportArgument.setTask(taskMode);
                if (taskMode) {
                    reportArgument.setWorkId(workId);
                }
                if (third.getQuestion_type() == 1) {
                    PracticeNavigator.openScoreReport(mContext, reportArgument, 1);
                } else if (third.getQuestion_type() == 2) {
                    PracticeNavigator.openScoreReportBySource(mContext, reportArgument, sourceType);
                } else {
                    ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
                }
            } else {
                showPracticeHint();
            }
        } else {
            // 打开练习
            if (third.getQuestion_type() == 1) {
                PracticeNavigator.openBookPractice(mContext, doBookArgument);
            } else if (third.getQuestion_type() == 2) {
                DoPaperArgument doPaperArgument = new DoPaperArgument();
                PageLauncher.openZhuGuanEBookPracticeTemp(mContext, doBookArgument, doPaperArgument);
            } else {
                ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
            }
        }
    }

    /**
     * Finds the practice argument by the item's concrete level class. For any other subclass the
     * argument stays null and no dialog opens.
     */
    private void openDetail(ExerciseDetailLevelBase baseData) {
        DoBookArgument bookArgument = null;
        if (baseData instanceof ExerciseDetailLevelFirst) {
            bookArgument = ((ExerciseDetailLevelFirst) baseData).getBookArgument();
        } else if (baseData instanceof ExerciseDetailLevelSecond) {
            bookArgument = (((ExerciseDetailLevelSecond) baseData).getBookArgument());
        } else if (baseData instanceof ExerciseDetialLevelThird) {
            bookArgument = ((ExerciseDetialLevelThird) baseData).getDoBookArgument();
        }
        if (bookArgument != null) {
            bookArgument.setFromWhere(mContext.getString(R.string.exercise_list_detial));
            showActionDialog(bookArgument, baseData);
        }
    }

    public void setCanRedo(boolean canRedo) {
        this.canRedo = canRedo;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * 底部弹窗
     */
    private void showActionDialog(final DoBookArgument argument, final ExerciseDetailLevelBase base) {
        // The task fields are set on the argument before the null check, so they are written even
        // when the method returns early.
        argument.setTask(taskMode);
        if (taskMode) {
            //任务
            argument.setWorkId(workId);
        }
        final CommonBottomDialog commonBottomDialog = new CommonBottomDialog(mContext);
        // With a null item there is no option list to read, so nothing is shown.
        if (base == null) {
            return;
        }
        ExerciseDetailLevelBase.redoArr[] redo_arr = base.getRedo_arr();
        List<String> nameList = new ArrayList<>();
        for (ExerciseDetailLevelBase.redoArr item : redo_arr) {
            nameList.add(item.getName());
        }
        // Entry names are compared with the app's localized strings, so a match requires exactly
        // the same text as the current resource value.
        boolean redo = nameList.contains(mContext.getString(R.string.exercise_re_exercise));
        commonBottomDialog.setFirstVisible(redo);
        commonBottomDialog.setFirstText(mContext.getString(R.string.exercise_re_exercise));
        boolean reAnalyze = nameList.contains(mContext.getString(R.string.exercise_show_parsing));
        commonBottomDialog.setSecondVisible(reAnalyze);
        commonBottomDialog.setSecondText(mContext.getString(R.string.exercise_show_parsing));
        boolean scan = nameList.contains(mContext.getString(R.string.exercise_scan_write_card));
        commonBottomDialog.setThirdVisible(scan);
        commonBottomDialog.setThirdText(mContext.getString(R.string.exercise_scan_write_card));
        boolean exerciseReviews = nameList.contains(mContext.getString(R.string.exercise_show_exercise_reviews));
        commonBottomDialog.setFourthVisible(exerciseReviews);
        commonBottomDialog.setFourthText(mContext.getString(R.string.exercise_show_exercise_reviews));
        // The dialog's listeners are attached and it is shown only if at least one option is
        // visible. Otherwise the tap does nothing visible.
        if (redo || reAnalyze || scan || exerciseReviews) {
            bindDialogActions(argument, base, commonBottomDialog);
        }
    }

    /**
     * Wires the four options and then shows the dialog. Each handler does its action and then
     * dismisses the sheet.
     */
    private void bindDialogActions(final DoBookArgument argument,
                                   final ExerciseDetailLevelBase base,
                                   final CommonBottomDialog commonBottomDialog) {
        commonBottomDialog.cancelTextView.setTextColor(mContext.getResources().getColor(R.color.book_c2a2e3d));
        // Redo does not act directly: it opens a confirmation dialog first, and the sheet then
        // closes.
        commonBottomDialog.setFirstCommonClickListener(view -> {
            //重新练习
            //弹窗提示
            showRedoDialog(base);
            commonBottomDialog.dismiss();
        });
        // Analysis is requested by posting an event that carries the level item, and it is handled
        // by whichever subscriber is registered on the default bus.
        commonBottomDialog.setSecondCommonClickListener(view -> {
            //查看解析
            EventBus.getDefault().post(new LeafSeeAnalysisEvent(base));
            commonBottomDialog.dismiss();
        });
        commonBottomDialog.setThirdCommonClickListener(view -> {
            //扫描答题卡
            PageLauncher.openBookWriteCard(mContext, argument);
            commonBottomDialog.dismiss();
        });
        commonBottomDialog.setFourthCommonClickListener(view -> {
            //查看评论
            CommentArgument commentArgument = new CommentArgument(PaperOrigin.BOOK.getValue(), paperId);
            PageLauncher.openCommentPage(mContext, commentArgument, mContext.getString(R.string.exercise_total_comment));
            commonBottomDialog.dismiss();
        });
        commonBottomDialog.show();
    }

    /**
     * Shown when a finished item is tapped in review mode. canRedo only decides which of the two
     * messages appears.
     */
    private void showPracticeHint() {
        if (!canRedo) {
            ToastUtils3.showToast("请选择其他内容进行练习");
        } else {
            //重新练习
            ToastUtils3.showToast("请重新练习");
        }
    }

    /**
     * Asks for confirmation before a redo. The re-study event is posted only when the OK button is
     * pressed, after the dialog closes, and cancelling just dismisses it.
     */
    private void showRedoDialog(final ExerciseDetailLevelBase base) {
        final CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setTitleText("确定重新练习吗？");
        customDialog.setMessage("重新练习将覆盖当前目录的做题记录");
        customDialog.setCancelButtonAndDismiss("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setOkButtonText("重新练习", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                EventBus.getDefault().post(new LeafReStudyEvent(base));
            }
        });
        customDialog.setOkTextColor(mContext.getResources().getColor(R.color.exercise_c007aff));
        customDialog.showAllButtons();
        customDialog.show();
    }
}
