/*
 * Binds a three-level expandable list of book exercise nodes and decides what a tap on each row
 * does. convert picks bindFirst, bindSecond or bindThird by view type; each fills in progress,
 * correct rate, lock icons and connector lines, then attaches an ExerciseLockStateClickListener to
 * the row and a handler to its more button. A row tap walks lock state, completion and child
 * presence to show a dialog, expand or collapse the row, start practice, or open a report. The
 * more button builds a bottom sheet of options from the node's redo_arr and posts EventBus events
 * or opens pages. The flags set through the setters are read at bind and click time, so a change
 * to testCenter or reviewMode shows only after the rows are bound again.
 */
package com.dalrotia.books.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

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
 * Rows must be ExerciseDetailLevelFirst, ExerciseDetailLevelSecond and ExerciseDetialLevelThird
 * entities whose item types are 0, 1 and 2. The bind methods cast without checking, so an entity
 * whose type does not match its class throws ClassCastException during binding.
 */
public class ExerciseBookLockableExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Read only by showPracticeHint, to choose which of its two toasts appears when review mode
     * blocks a report.
     */
    public boolean allDone;
    /**
     * Passed unchanged to openPaperReport for question type 2. Exercise reports get the fixed
     * value 1 in all four places they are opened.
     */
    public int paperType;
    /**
     * Copied into practice and report arguments only while task is true. Otherwise it is left off
     * them.
     */
    public String workId;
    /**
     * Stamped onto every practice and report argument built here. It also picks
     * openTaskPracticeBook over the non-task page in the catch-up dialog.
     */
    public boolean task;
    /**
     * Switches the correct-rate label between the test_center_ and main_ string resources in all
     * three bind methods.
     */
    public boolean testCenter;
    /**
     * When true, a finished node shows a toast instead of a report. A parent row with children
     * opens practice instead of expanding, and the last-study tag may appear on parent rows as
     * well.
     */
    public boolean reviewMode = false;
    public boolean hasSubmitted;
    public boolean hasRedo;
    /**
     * Used by the catch-up dialog's argument and by the comments option. It belongs to the adapter
     * as a whole, not to any one node.
     */
    public String recordId;

    public void setTestCenter(boolean testCenter) {
        this.testCenter = testCenter;
    }

    public void setHasSubmitted(boolean hasSubmitted) {
        this.hasSubmitted = hasSubmitted;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
    }

    public void setHasRedo(boolean hasRedo) {
        this.hasRedo = hasRedo;
    }

    public void setTask(boolean task) {
        this.task = task;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public void setAllDone(boolean allDone) {
        this.allDone = allDone;
    }

    public final int defaultType = 1;

    /**
     * Registers one layout per level. The numbers must match what the entities return as their
     * item type, because convert switches on those same values.
     */
    public ExerciseBookLockableExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.exercise_layout_item_exercise_lockable_firstfloor);
        addItemType(1, R.layout.exercise_layout_item_exercise_lockable_secondfloor);
        addItemType(2, R.layout.exercise_layout_item_exercise_lockable_thirdfloor);
    }

    /**
     * Any view type other than 0, 1 or 2 falls through the switch, so such a row is left unbound
     * and keeps whatever a recycled holder showed.
     */
    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                bindFirst(helper, item);
                break;

            case 1:
                bindSecond(helper, item);
                break;

            case 2:
                bindThird(helper, item);
                break;
        }
    }

    /**
     * Carries one entity and the position captured at bind time. Only handleFirst and handleSecond
     * read that position, to expand or collapse that row, so the value matters only for the first
     * two levels.
     */
    public class ExerciseLockStateClickListener implements View.OnClickListener {
        public final MultiItemEntity entity;
        public final int position;

        public ExerciseLockStateClickListener(MultiItemEntity item, int position) {
            this.entity = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The cast throws for an entity that is not an ExerciseDetailLevelBase. A null entity
            // passes the cast and is stopped by the check that follows.
            ExerciseDetailLevelBase base = (ExerciseDetailLevelBase) entity;
            if (base == null) {
                return;
            }
            // A locked node (unlock_status 1) is routed by unlock_type. Types 2 and 4 show the
            // node's own unlock title and message, and type 3 shows the rest dialog. Type 1 and
            // any other value fall through to dispatchBase, so such a node can still expand or
            // start even though it is locked.
            if (isLocked(base)) {
                switch (base.getUnlock_type()) {
                    case 4:
                        showUnlockInfoDialog(base);
                        break;
                    case 1:
                        dispatchBase(base);
                        break;
                    case 2:
                        showUnlockInfoDialog(base);
                        break;
                    case 3:
                        showRestDialog(base);
                        break;
                    default:
                        dispatchBase(base);
                        break;
                }
            } else {
                // An unlocked parent with children goes straight to dispatchBase to expand,
                // collapse or open. A childless first or second row and every third-level row
                // first go through handleBase's completion check.
                if (base instanceof ExerciseDetailLevelFirst) {
                    if (((ExerciseDetailLevelFirst) base).hasSubItem()) {
                        dispatchBase(base);
                    } else {
                        handleBase(base);
                    }
                } else if (base instanceof ExerciseDetailLevelSecond) {
                    if (((ExerciseDetailLevelSecond) base).hasSubItem()) {
                        dispatchBase(base);
                    } else {
                        handleBase(base);
                    }
                } else {
                    handleBase(base);
                }
            }
        }

        /**
         * The node counts as finished only when done equals total. For example, total 10 and done
         * 10 opens the report through openBaseItem, while total 10 and done 4 goes to
         * handleLocked.
         */
        private void handleBase(ExerciseDetailLevelBase base) {
            if (base.getTotal_count() == base.getDone_count()) {
                openBaseItem(base);
            } else {
                handleLocked(base);
            }
        }

        /**
         * With unlock_pre_cate set, the user is sent to catch up on earlier work. Otherwise
         * practice continues only while done is below question_unlock_nums. For example, done 4
         * with an unlock count of 6 dispatches, but done 6 shows the task-completed dialog.
         */
        private void handleLocked(ExerciseDetailLevelBase base) {
            if (base.isUnlock_pre_cate()) {
                showPrevUnfinishedDialog(base);
            } else {
                if (base.getDone_count() < base.getQuestion_unlock_nums()) {
                    dispatchBase(base);
                } else {
                    showCompletedDialog();
                }
            }
        }


        /**
         * Routes each level to its own handler by runtime class. An entity of any other subclass
         * is silently ignored.
         */
        private void dispatchBase(ExerciseDetailLevelBase base) {
            if (base instanceof ExerciseDetailLevelFirst) {
                handleFirst((ExerciseDetailLevelFirst) base);
            } else if (base instanceof ExerciseDetailLevelSecond) {
                handleSecond((ExerciseDetailLevelSecond) base);
            } else if (base instanceof ExerciseDetialLevelThird) {
                handleThird((ExerciseDetialLevelThird) base);
            }
        }

        /**
         * Outside review mode, a row with children toggles based on its current isExpanded flag.
         * In review mode the same row opens practice or the report through startFirst instead, and
         * a childless row always goes to startFirst.
         */
        private void handleFirst(ExerciseDetailLevelFirst base) {
            if (base.hasSubItem()) {
                if (isReviewMode()) {
                    startFirst(base);
                } else {
                    if (base.isExpanded()) {
                        // The false second argument asks the library adapter to change the rows
                        // without animation. The position is the adapter position captured when
                        // this row was bound.
                        collapse(position, false);
                    } else {
                        expand(position, false);
                    }
                }
            } else {
                startFirst(base);
            }
        }

        /**
         * Same rules as handleFirst, applied to second-level rows.
         */
        private void handleSecond(ExerciseDetailLevelSecond base) {
            if (base.hasSubItem()) {
                if (isReviewMode()) {
                    startSecond(base);
                } else {
                    if (base.isExpanded()) {
                        collapse(position, false);
                    } else {
                        expand(position, false);
                    }
                }

            } else {
                startSecond(base);
            }
        }

        /**
         * Third-level rows have no children, so there is nothing to toggle and they go straight to
         * startThird.
         */
        private void handleThird(ExerciseDetialLevelThird base) {
            startThird(base);
        }
    }

    /**
     * A dialog with a fixed title and a single button that only dismisses it. It is reached when
     * the unlock count for this node has been used up.
     */
    private void showCompletedDialog() {
        CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setTitleText("当前练习的训练任务已完成\n剩余内容尚未解锁");
        customDialog.setMessage("");
        customDialog.setOkButtonText("休息一下，改日再练", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setOkTextColor(mContext.getResources().getColor(R.color.exercise_c007aff));
        customDialog.showOkButtonOnly();
        customDialog.show();
    }

    /**
     * Same single-button layout as the completed dialog, but the title and message come from the
     * node's unlock_title and unlock_msg. It is used for unlock_type 3.
     */
    private void showRestDialog(final ExerciseDetailLevelBase base) {
        CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setTitleText(base.getUnlock_title());
        customDialog.setMessage(base.getUnlock_msg());
        customDialog.setOkButtonText("休息一下，改日再练", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setOkTextColor(mContext.getResources().getColor(R.color.exercise_c007aff));
        customDialog.showOkButtonOnly();
        customDialog.show();
    }

    /**
     * Shown when earlier unlocked work is still unfinished. Cancel only closes the dialog. The
     * confirm button opens practice for this node with a freshly built argument, then closes the
     * dialog.
     */
    private void showPrevUnfinishedDialog(final ExerciseDetailLevelBase levelBase) {
        CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setTitleText("当前练习的训练任务已完成");
        customDialog.setMessage("之前解锁练习的训练任务还未完成");
        customDialog.setCancelButtonAndDismiss("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setOkButtonText("补练习", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new DoBookArgument is filled from the node's practice id, id and type. The id
                // is reused as nodeId in string form, and recordId is taken from the adapter, not
                // from the node.
                DoBookArgument argument = new DoBookArgument();
                argument.setPractice_id(levelBase.getPractice_id());
                argument.setBookCateId(levelBase.getId());
                argument.setBookCateLevel(levelBase.getType());
                argument.setRecordId(recordId);
                argument.setNodeId(String.valueOf(levelBase.getId()));
                argument.setTask(task);
                if (task) {
                    argument.setWorkId(workId);
                }
                argument.setFromWhere(getContextForPractice(ExerciseBookLockableExpandableAdapter.this).getResources().getString(R.string.exercise_list_detial));
                // Question type 1 opens book practice, and type 2 opens a paper page with an empty
                // DoPaperArgument. Any other type only shows the update-required toast, and the
                // dialog still closes afterwards.
                if (levelBase.getQuestion_type() == 1) {
                    PageLauncher.routeToDoBookPractice(getContextForSingle(ExerciseBookLockableExpandableAdapter.this), argument);

                } else if (levelBase.getQuestion_type() == 2) {
                    // 答题--试卷单独做item 传空
                    if (task) {
                        // Task mode uses openTaskPracticeBook; otherwise the non-task paper page
                        // is opened. The five static context helpers all return this adapter's
                        // mContext.
                        PageLauncher.openTaskPracticeBook(getContextForPaper(ExerciseBookLockableExpandableAdapter.this), argument, new DoPaperArgument());
                    } else {
                        PageLauncher.openZhuGuanEBookPracticeTemp(getContextForPaperAlt(ExerciseBookLockableExpandableAdapter.this), argument, new DoPaperArgument());
                    }
                } else {
                    ToastUtils3.showToast(getContextForUpdate(ExerciseBookLockableExpandableAdapter.this).getResources().getString(R.string.exercise_please_update_new_version));
                }
                customDialog.dismiss();
            }
        });
        customDialog.setOkTextColor(mContext.getResources().getColor(R.color.exercise_c007aff));
        customDialog.showAllButtons();
        customDialog.show();
    }

    /**
     * Only the value 1 counts as locked; for example, 0, 2 or any other value is treated as
     * unlocked by every bind and click path here.
     */
    private boolean isLocked(ExerciseDetailLevelBase base) {
        return base.getUnlock_status() == 1;
    }

    /**
     * Used for unlock_type 2 and 4. It shows the node's unlock title and message with a single
     * acknowledge button that only dismisses the dialog.
     */
    private void showUnlockInfoDialog(final ExerciseDetailLevelBase base) {
        CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setTitleText(base.getUnlock_title());
        customDialog.setMessage(base.getUnlock_msg());
        customDialog.setOkButtonText("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setOkTextColor(mContext.getResources().getColor(R.color.exercise_c007aff));
        customDialog.showOkButtonOnly();
        customDialog.show();
    }


    /**
     * Fills a top-level row from the node's counts and flags, then wires the row tap and the more
     * button. The arrow image is set twice, and the later, lock-aware call decides what is finally
     * shown.
     */
    private void bindFirst(BaseViewHolder helper, MultiItemEntity item) {
        final ExerciseDetailLevelFirst first = (ExerciseDetailLevelFirst) item;
        int correct = first.getCorrect_count();
        int size = first.getTotal_count();
        int doingNub = first.getDone_count();
        // The adapter position at bind time is the one the listener later passes to expand or
        // collapse.
        int itemPosition = helper.getAdapterPosition();
        helper.itemView.setOnClickListener(new ExerciseLockStateClickListener(item, itemPosition));
        helper.setText(R.id.tv_main_item_progress_lockable_first, mContext.getString(R.string.main_current_total, doingNub, size))
                .setText(R.id.tv_floor_title_lockable_first, first.getItemTitle())
                .setImageResource(R.id.iv_main_item_down_lockable_first,
                        first.isExpanded() ? R.mipmap.exercise_level_up_expand : R.mipmap.exercise_level_down_expand);
        if (1 == first.getQuestion_type()) {
            helper.setVisible(R.id.dctv_floor_subjects_lockable_first, true);
            helper.setVisible(R.id.view_floor_subjects_lockable_first, true);
            if (doingNub > 0) {
                // Float math avoids integer truncation. For example, 7 correct out of 9 done gives
                // 77.78, which rounds to 78 and is shown as "78%". A done count of 0 skips the
                // division and shows the no-rate string.
                int mathRate = Math.round(correct * 100.0f / doingNub);
                if (testCenter) {
                    helper.setText(R.id.dctv_floor_subjects_lockable_first, mContext.getString(R.string.test_center_main_correct_rate, mathRate + "%"));
                } else {
                    helper.setText(R.id.dctv_floor_subjects_lockable_first, mContext.getString(R.string.main_correct_rate, mathRate + "%"));
                }

            } else {
                if (testCenter) {
                    helper.setText(R.id.dctv_floor_subjects_lockable_first, mContext.getString(R.string.test_center_main_correct_no_rate));
                } else {
                    helper.setText(R.id.dctv_floor_subjects_lockable_first, mContext.getString(R.string.main_correct_no_rate));
                }
            }
        } else {
            // Only question type 1 has a correct rate. Other types hide both the label and its
            // divider with INVISIBLE, which keeps their layout space.
            helper.setVisible(R.id.dctv_floor_subjects_lockable_first, false);
            helper.setVisible(R.id.view_floor_subjects_lockable_first, false);
        }

        // setGone removes the arrow only for an unlocked row without children. A locked row keeps
        // it so the lock icon can be shown, and a parent keeps it for expand and collapse.
        if (!first.hasSubItem() && first.getUnlock_status() != 1) {
            helper.setGone(R.id.iv_main_item_down_lockable_first, false);
        } else {
            helper.setGone(R.id.iv_main_item_down_lockable_first, true);
        }

        //每个层级都可能有下一级子数据
        if (isReviewMode()) {
            // In review mode the last-study tag simply follows isLastStudy, because parents open
            // practice there as leaves do.
            if (first.isLastStudy()) {
                helper.setGone(R.id.tv_last_do_lockable_first, true);
            } else {
                helper.setGone(R.id.tv_last_do_lockable_first, false);
            }
        } else {
            // Outside review mode a parent row never shows the tag, and a childless row shows it
            // when isLastStudy is true.
            if (!first.hasSubItem()) {
                if (first.isLastStudy()) {
                    helper.setGone(R.id.tv_last_do_lockable_first, true);
                } else {
                    helper.setGone(R.id.tv_last_do_lockable_first, false);
                }
            } else {
                helper.setGone(R.id.tv_last_do_lockable_first, false);
            }
        }

        // This overrides the arrow set above. A locked row shows the lock icon, and an unlocked
        // row shows the up or down arrow from isExpanded.
        helper.setImageResource(R.id.iv_main_item_down_lockable_first,
                isLocked(first) ?
                        R.mipmap.exercise_third_locked
                        : first.isExpanded() ?
                        R.mipmap.exercise_level_up_expand
                        : R.mipmap.exercise_level_down_expand);
        helper.setImageResource(R.id.exercise_write_card_more_lockable_first,
                isLocked(first) ?
                        R.mipmap.exercise_practice_more_locked
                        : R.mipmap.exercise_practice_more_unlock);
        // The more button appears only after at least one question is done. Otherwise it is made
        // INVISIBLE, so the row keeps its layout width.
        helper.setVisible(R.id.exercise_write_card_more_lockable_first,
                first.getDone_count() <= 0 ? false : true);
        // The lambda captures this row's node, so the options sheet is built from the node that
        // was bound here.
        helper.getView(R.id.exercise_write_card_more_lockable_first)
                .setOnClickListener(v -> {
                    showMoreOptions(first);
                });

    }

    /**
     * Same flow as bindFirst for second-level rows. It also handles the divider under the row and
     * sets the title both before and after that step.
     */
    private void bindSecond(BaseViewHolder helper, MultiItemEntity item) {
        final ExerciseDetailLevelSecond second = (ExerciseDetailLevelSecond) item;
        helper.setText(R.id.tv_floor_title_lockable_second, second.getName());
        // Captured for the listener, which uses it to expand or collapse this row outside review
        // mode.
        int itemPosition = helper.getAdapterPosition();
        helper.itemView.setOnClickListener(new ExerciseLockStateClickListener(item, itemPosition));
        // The divider under a second level row is hidden only for a collapsed row flagged
        // isLastLast; every other row shows it.
        if (second.isLastLast()) {
            if (second.isExpanded()) {
                helper.getView(R.id.view_line_mainpage_floor_lockable_second).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.view_line_mainpage_floor_lockable_second).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.view_line_mainpage_floor_lockable_second).setVisibility(View.VISIBLE);
        }
        int size = second.getTotal_count();
        int doingNub = second.getDone_count();
        int correct = second.getCorrect_count();
        helper.setText(R.id.tv_floor_title_lockable_second, second.getName())
                .setImageResource(R.id.iv_main_item_down_lockable_second, second.isExpanded() ?
                        R.mipmap.exercise_level_up_expand : R.mipmap.exercise_level_down_expand)
                .setText(R.id.tv_main_item_progress_lockable_second, mContext.getString(R.string.main_current_total, doingNub, size));
        if (1 == second.getQuestion_type()) {
            helper.setVisible(R.id.dctv_subjects_lockable_second, true);
            helper.setVisible(R.id.view_subjects_lockable_second, true);
            if (doingNub > 0) {
                // Same rounding as the first level: for example, 1 correct out of 3 done gives
                // 33.33, which is shown as "33%". A done count of 0 shows the no-rate text
                // instead.
                int mathRate = Math.round(correct * 100.0f / doingNub);

                if (testCenter) {
                    helper.setText(R.id.dctv_subjects_lockable_second, mContext.getString(R.string.test_center_main_correct_rate, mathRate + "%"));
                } else {
                    helper.setText(R.id.dctv_subjects_lockable_second, mContext.getString(R.string.main_correct_rate, mathRate + "%"));
                }
            } else {
                if (testCenter) {
                    helper.setText(R.id.dctv_subjects_lockable_second, mContext.getString(R.string.test_center_main_correct_no_rate));
                } else {
                    helper.setText(R.id.dctv_subjects_lockable_second, mContext.getString(R.string.main_correct_no_rate));
                }
            }
        } else {
            helper.setVisible(R.id.dctv_subjects_lockable_second, false);
            helper.setVisible(R.id.view_subjects_lockable_second, false);
        }
        helper.setGone(R.id.tv_last_do_lockable_second, false);
        // The arrow is removed only for an unlocked row with no children, matching the first
        // level.
        if (!second.hasSubItem() && second.getUnlock_status() != 1) {
            helper.setGone(R.id.iv_main_item_down_lockable_second, false);
        } else {
            helper.setGone(R.id.iv_main_item_down_lockable_second, true);
        }

        //每个层级都可能有下一级子数据
        if (isReviewMode()) {
            // The tag visibility set just above is recomputed here in every branch, so this block
            // decides the final state.
            if (second.isLastStudy()) {
                helper.setGone(R.id.tv_last_do_lockable_second, true);
            } else {
                helper.setGone(R.id.tv_last_do_lockable_second, false);
            }
        } else {
            if (!second.hasSubItem()) {
                if (second.isLastStudy()) {
                    helper.setGone(R.id.tv_last_do_lockable_second, true);
                } else {
                    helper.setGone(R.id.tv_last_do_lockable_second, false);
                }
            } else {
                helper.setGone(R.id.tv_last_do_lockable_second, false);
            }
        }
        // A locked row shows the lock icon in the arrow slot. Otherwise the arrow follows
        // isExpanded.
        helper.setImageResource(R.id.iv_main_item_down_lockable_second,
                isLocked(second) ?
                        R.mipmap.exercise_third_locked
                        : second.isExpanded() ?
                        R.mipmap.exercise_level_up_expand
                        : R.mipmap.exercise_level_down_expand);
        helper.setImageResource(R.id.exercise_write_card_more_lockable_second,
                isLocked(second) ?
                        R.mipmap.exercise_practice_more_locked
                        : R.mipmap.exercise_practice_more_unlock);
        // The more button is shown once done_count is positive and made INVISIBLE at zero.
        helper.setVisible(R.id.exercise_write_card_more_lockable_second,
                second.getDone_count() > 0);
        helper.getView(R.id.exercise_write_card_more_lockable_second)
                .setOnClickListener(v -> {
                    showMoreOptions(second);
                });
    }

    /**
     * Third-level rows are leaves. Their last-study tag ignores review mode, and their connector
     * lines depend on the node's own index among its siblings and its last flag.
     */
    private void bindThird(BaseViewHolder helper, MultiItemEntity item) {
        final ExerciseDetialLevelThird third = (ExerciseDetialLevelThird) item;

        int correct = third.getCorrect_count();
        int size = third.getTotal_count();
        int doingNub = third.getDone_count();
        // Unlike the upper levels, the tag here follows isLastStudy in both review and normal
        // mode.
        if (third.isLastStudy()) {
            helper.setGone(R.id.tv_last_do_lockable_three, true);
        } else {
            helper.setGone(R.id.tv_last_do_lockable_three, false);
        }
        helper.setText(R.id.tv_floor_title_lockable_three, third.getName())
                .setText(R.id.tv_main_item_progress_lockable_three, mContext.getString(R.string.main_current_total, doingNub, size));

        if (1 == third.getQuestion_type()) {
            helper.setVisible(R.id.dctv_subjects_lockable_three, true);
            helper.setVisible(R.id.view_subjects_lockable_three, true);
            if (doingNub > 0) {
                // For example, 4 correct out of 6 done gives 66.67, which is shown as "67%". With
                // zero done, the no-rate text is shown instead.
                int mathRate = Math.round(correct * 100.0f / doingNub);
                if (testCenter) {
                    helper.setText(R.id.dctv_subjects_lockable_three, mContext.getString(R.string.test_center_main_correct_rate, mathRate + "%"));
                } else {
                    helper.setText(R.id.dctv_subjects_lockable_three, mContext.getString(R.string.main_correct_rate, mathRate + "%"));
                }
            } else {
                if (testCenter) {
                    helper.setText(R.id.dctv_subjects_lockable_three, mContext.getString(R.string.test_center_main_correct_no_rate));
                } else {
                    helper.setText(R.id.dctv_subjects_lockable_three, mContext.getString(R.string.main_correct_no_rate));
                }
            }
        } else {
            helper.setVisible(R.id.dctv_subjects_lockable_three, false);
            helper.setVisible(R.id.view_subjects_lockable_three, false);
        }

        // Four layouts follow from first index and last flag. A single child shows only the parent
        // line. A first child of several shows the floor line with the down circle. A middle child
        // shows the floor line and both circles, and a last child shows the parent line with the
        // up circle.
        int itemPosition = third.getItemPosition();
        boolean last = third.isLastPosition();
        if (itemPosition == 0) {
            if (last) {
                helper.setVisible(R.id.view_line_mathparent_lockable_three, true);
                helper.setVisible(R.id.view_line_floor_lockable_three, false);
                helper.setVisible(R.id.view_level_circle_up_lockable_three, false);
                helper.setVisible(R.id.view_level_circle_down_lockable_three, false);
            } else {
                helper.setVisible(R.id.view_line_mathparent_lockable_three, false);
                helper.setVisible(R.id.view_line_floor_lockable_three, true);
                helper.setVisible(R.id.view_level_circle_up_lockable_three, false);
                helper.setVisible(R.id.view_level_circle_down_lockable_three, true);
            }
        } else {
            if (last) {
                helper.setVisible(R.id.view_line_mathparent_lockable_three, true);
                helper.setVisible(R.id.view_line_floor_lockable_three, false);
                helper.setVisible(R.id.view_level_circle_up_lockable_three, true);
                helper.setVisible(R.id.view_level_circle_down_lockable_three, false);
            } else {
                helper.setVisible(R.id.view_line_mathparent_lockable_three, false);
                helper.setVisible(R.id.view_line_floor_lockable_three, true);
                helper.setVisible(R.id.view_level_circle_up_lockable_three, true);
                helper.setVisible(R.id.view_level_circle_down_lockable_three, true);
            }

        }

        // The node's own index is passed as the position. The third-level click path never reads
        // it, so it has no effect on expand or collapse.
        helper.itemView.setOnClickListener(new ExerciseLockStateClickListener(item, itemPosition));
        helper.setImageResource(R.id.view_exercise_is_lockable_three, isLocked(third) ? R.mipmap.exercise_third_locked : R.drawable.drawable_main_circle_view);
        helper.setImageResource(R.id.exercise_write_card_more_lockable_three,
                isLocked(third) ? R.mipmap.exercise_practice_more_locked
                        : R.mipmap.exercise_practice_more_unlock);
        helper.setVisible(R.id.exercise_write_card_more_lockable_three,
                third.getDone_count() > 0 ? true : false);
        helper.setTextColor(R.id.tv_floor_title_lockable_three, ContextCompat.getColor(mContext, isLocked(third) ? R.color.exercise_999999 : R.color.exercise_333333));
        helper.getView(R.id.exercise_write_card_more_lockable_three)
                .setOnClickListener(v -> {
                    showMoreOptions(third);
                });
    }

    /**
     * Picks the stored book argument for the node's level. The third level uses getDoBookArgument
     * instead of getBookArgument. A null argument ends the call without any dialog.
     */
    private void showMoreOptions(ExerciseDetailLevelBase base) {
        DoBookArgument argument = null;
        if (base instanceof ExerciseDetailLevelFirst) {
            argument = ((ExerciseDetailLevelFirst) base).getBookArgument();
        } else if (base instanceof ExerciseDetailLevelSecond) {
            argument = ((ExerciseDetailLevelSecond) base).getBookArgument();
        } else if (base instanceof ExerciseDetialLevelThird) {
            argument = ((ExerciseDetialLevelThird) base).getDoBookArgument();
        }
        if (argument == null) {
            return;
        }
        // fromWhere is stamped before the options sheet is built, so every page opened from the
        // sheet receives it.
        argument.setFromWhere(mContext.getString(R.string.exercise_list_detial));
        showPracticeOptions(argument, base);
    }

    /**
     * Resolves the argument in the same way as showMoreOptions, then hands it to openReport. It is
     * reached from handleBase when done equals total.
     */
    private void openBaseItem(ExerciseDetailLevelBase base) {
        DoBookArgument argument = null;
        if (base instanceof ExerciseDetailLevelFirst) {
            argument = ((ExerciseDetailLevelFirst) base).getBookArgument();
        } else if (base instanceof ExerciseDetailLevelSecond) {
            argument = ((ExerciseDetailLevelSecond) base).getBookArgument();
        } else if (base instanceof ExerciseDetialLevelThird) {
            argument = ((ExerciseDetialLevelThird) base).getDoBookArgument();
        }
        if (argument == null) {
            return;
        }
        argument.setFromWhere(mContext.getString(R.string.exercise_list_detial));
        openReport(argument, base);
    }

    /**
     * A third-level node counts as finished only when done equals total exactly, while the first
     * and second levels accept done at or above total. For example, done 11 with total 10 goes to
     * the practice branch here but to the report branch in startFirst.
     */
    private void startThird(ExerciseDetialLevelThird base) {
        DoBookArgument argument = base.getDoBookArgument();
        argument.setTask(task);
        if (task) {
            argument.setWorkId(workId);
        }
        argument.setFromWhere(mContext.getString(R.string.exercise_list_detial));
        if (base.getDone_count() == base.getTotal_count()) {
            // 跳转到报告页
            if (!isReviewMode()) {
                // The report argument is built from the node's stored report argument, with the
                // practice argument, the task flag and, in task mode, the workId attached.
                BookScoreReportArgument reportArgument = base.getReportArgument();
                reportArgument.setDoBookArgument(argument);
                reportArgument.setTask(task);
                if (task) {
                    reportArgument.setWorkId(workId);
                }
                if (base.getQuestion_type() == 1) {
                    PracticeNavigator.openExerciseReport(mContext, reportArgument, 1);
                } else if (base.getQuestion_type() == 2) {
                    PracticeNavigator.openPaperReport(mContext, reportArgument, paperType);
                } else {
                    ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
                }
            } else {
                showPracticeHint();
            }
        } else {
            // An unfinished node starts practice by question type. Type 2 passes an empty
            // DoPaperArgument, and any other type shows the update toast.
            if (base.getQuestion_type() == 1) {//答题
                PracticeNavigator.startExercise(mContext, argument);
            } else if (base.getQuestion_type() == 2) {//答题--试卷单独做item 传空
                DoPaperArgument dp = new DoPaperArgument();
                PageLauncher.openZhuGuanEBookPracticeTemp(
                        mContext,
                        argument,
                        dp);
            } else {
                ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
            }
        }
    }

    /**
     * Stamps fromWhere, task and workId onto the node's stored argument. It then opens a report,
     * shows the review-mode hint, or starts practice.
     */
    private void startFirst(ExerciseDetailLevelFirst base) {

        DoBookArgument argument = base.getBookArgument();
        argument.setFromWhere(mContext.getString(R.string.exercise_list_detial));
        argument.setTask(task);
        if (task) {
            argument.setWorkId(workId);
        }
        // For example, done 10 with total 10, or done 12 with total 10, both go to the report
        // branch. Done 9 starts practice instead.
        if (base.getDone_count() >= base.getTotal_count()) {
            // 跳转到报告页
            if (!isReviewMode()) {
                BookScoreReportArgument reportArgument = base.getReportArgument();
                reportArgument.setDoBookArgument(argument);
                reportArgument.setTask(task);
                if (task) {
                    reportArgument.setWorkId(workId);
                }
                if (base.getQuestion_type() == 1) {
                    PracticeNavigator.openExerciseReport(mContext, reportArgument, 1);
                } else if (base.getQuestion_type() == 2) {
                    PracticeNavigator.openPaperReport(mContext, reportArgument, paperType);
                } else {
                    ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
                }

            } else {
                showPracticeHint();
            }

        } else {
            //根据 类似的答题等用来分开点击事件
            if (base.getQuestion_type() == 1) {//答题
                PracticeNavigator.startExercise(mContext, argument);
            } else if (base.getQuestion_type() == 2) {//答题--试卷单独做item 传空
                DoPaperArgument dp = new DoPaperArgument();
                PageLauncher.openZhuGuanEBookPracticeTemp(
                        mContext,
                        argument,
                        dp);
            } else {
                ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
            }
        }
    }

    /**
     * Same decision tree as startFirst, applied to second-level nodes, with done at or above total
     * counting as finished.
     */
    private void startSecond(ExerciseDetailLevelSecond base) {

        DoBookArgument argument = base.getBookArgument();
        argument.setFromWhere(mContext.getString(R.string.exercise_list_detial));
        argument.setTask(task);
        if (task) {
            argument.setWorkId(workId);
        }

        if (base.getDone_count() >= base.getTotal_count()) {
            // 跳转到报告页
            if (!isReviewMode()) {
                BookScoreReportArgument reportArgument = base.getReportArgument();
                reportArgument.setDoBookArgument(argument);
                reportArgument.setTask(task);
                if (task) {
                    reportArgument.setWorkId(workId);
                }
                if (base.getQuestion_type() == 1) {
                    PracticeNavigator.openExerciseReport(mContext, reportArgument, 1);
                } else if (base.getQuestion_type() == 2) {
                    PracticeNavigator.openPaperReport(mContext, reportArgument, paperType);
                } else {
                    ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
                }
            } else {
                showPracticeHint();
            }
        } else {
            //根据 类似的答题等用来分开点击事件
            if (base.getQuestion_type() == 1) {//答题
                PracticeNavigator.startExercise(mContext, argument);
            } else if (base.getQuestion_type() == 2) {//答题--试卷单独做item 传空
                DoPaperArgument dp = new DoPaperArgument();
                PageLauncher.openZhuGuanEBookPracticeTemp(
                        mContext,
                        argument,
                        dp);
            } else {
                ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
            }
        }
    }

    /**
     * Review mode replaces reports with one of two fixed toasts. allDone false shows the first
     * toast and true shows the second.
     */
    private void showPracticeHint() {
        if (!allDone) {
            ToastUtils3.showToast("请选择其他内容进行练习");
        } else {
            ToastUtils3.showToast("请重新练习");
        }
    }

    /**
     * Shares the report-routing rules of the start methods but skips the completion check, because
     * its caller has already made it.
     */
    private void openReport(DoBookArgument argument, ExerciseDetailLevelBase base) {
        if (!isReviewMode()) {
            BookScoreReportArgument reportArgument = base.getReportArgument();
            reportArgument.setDoBookArgument(argument);
            reportArgument.setTask(task);
            if (task) {
                reportArgument.setWorkId(workId);
            }
            if (base.getQuestion_type() == 1) {
                PracticeNavigator.openExerciseReport(mContext, reportArgument, 1);
            } else if (base.getQuestion_type() == 2) {
                PracticeNavigator.openPaperReport(mContext, reportArgument, paperType);
            } else {
                ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_please_update_new_version));
            }
        } else {
            showPracticeHint();
        }
    }

    /**
     * Stamps task and workId onto the argument, then builds a bottom sheet whose four slots are
     * shown only when the node offers that option. The sheet is displayed only if at least one
     * slot matched, and a null base returns before the sheet is shown.
     */
    private void showPracticeOptions(DoBookArgument argument, final ExerciseDetailLevelBase base) {
        argument.setTask(task);
        if (task) {
            argument.setWorkId(workId);
        }
        CommonBottomDialog commonBottomDialog = new CommonBottomDialog(mContext);
        if (base == null) {
            return;
        }
        // The offered options are the names in redo_arr. Each one is matched against a localized
        // string resource, so a slot appears only when a name equals that resource text exactly. A
        // repeated name changes nothing because contains is used.
        ExerciseDetailLevelBase.redoArr[] arr = base.getRedo_arr();

        ArrayList<String> dnames = new ArrayList<>();
        for (ExerciseDetailLevelBase.redoArr ar : arr) {
            dnames.add(ar.getName());
        }

        boolean isRedo = dnames.contains(mContext.getString(R.string.exercise_re_exercise));
        commonBottomDialog.setFirstVisible(isRedo);
        // Each slot's text is set even when the slot is hidden, so visibility alone controls what
        // the user sees.
        commonBottomDialog.setFirstText(mContext.getString(R.string.exercise_re_exercise));
        boolean showParse = dnames.contains(mContext.getString(R.string.exercise_show_parsing));
        commonBottomDialog.setSecondVisible(showParse);
        commonBottomDialog.setSecondText(mContext.getString(R.string.exercise_show_parsing));
        boolean scanWriteCard = dnames.contains(mContext.getString(R.string.exercise_scan_write_card));
        commonBottomDialog.setThirdVisible(scanWriteCard);
        commonBottomDialog.setThirdText(mContext.getString(R.string.exercise_scan_write_card));
        boolean showComment = dnames.contains(mContext.getString(R.string.exercise_show_exercise_reviews));
        commonBottomDialog.setFourthVisible(showComment);
        commonBottomDialog.setFourthText(mContext.getString(R.string.exercise_show_exercise_reviews));
        if (isRedo || showParse || scanWriteCard || showComment) {
            bindDialogActions(argument, base, commonBottomDialog);
        }
    }

    /**
     * Asks the user to confirm redoing the node before anything is sent. Cancel only closes the
     * dialog, and confirm posts the restudy event and then closes it.
     */
    private void showRedoDialog(final ExerciseDetailLevelBase base) {
        CustomDialog customDialog = new CustomDialog(mContext);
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
                // The adapter itself changes no data here. It only posts a LeafReStudyEvent for
                // this node to the default EventBus.
                postEventFor(ExerciseBookLockableExpandableAdapter.this, base);
                customDialog.dismiss();
            }
        });
        customDialog.setOkTextColor(mContext.getResources().getColor(R.color.exercise_c007aff));
        customDialog.showAllButtons();
        customDialog.show();
    }

    /**
     * Attaches one action to each of the four slots, then shows the sheet. Each action closes the
     * sheet after running. The redo slot opens the confirmation dialog first, so that dialog stays
     * up after the sheet closes.
     */
    private void bindDialogActions(final DoBookArgument argument, final ExerciseDetailLevelBase base, CommonBottomDialog commonBottomDialog) {
        commonBottomDialog.accentTextView.setTextColor(mContext.getResources().getColor(R.color.book_c2a2e3d));
        commonBottomDialog.setFirstCommonClickListener(v -> {
            //重新练习
            showRedoDialog(base);
            commonBottomDialog.dismiss();
        });
        commonBottomDialog.setSecondCommonClickListener(v -> {
            //查看解析
            EventBus.getDefault().post(new LeafSeeAnalysisEvent(base));
            commonBottomDialog.dismiss();
        });
        commonBottomDialog.setThirdCommonClickListener(v -> {
            //跳转到扫描答题卡
            PageLauncher.openBookWriteCard(mContext, argument);
            commonBottomDialog.dismiss();
        });
        commonBottomDialog.setFourthCommonClickListener(v -> {
            //全部评论
            CommentArgument commentArgument = new CommentArgument(PaperOrigin.BOOK.getValue(), recordId);
            PageLauncher.openCommentPage(mContext, commentArgument, mContext.getString(R.string.exercise_total_comment));
            commonBottomDialog.dismiss();
        });
        commonBottomDialog.show();
    }

    /**
     * Used by all click paths in place of the field, so review mode is read at click time and not
     * at bind time.
     */
    private boolean isReviewMode() {
        return reviewMode;
    }

    /**
     * A static wrapper that lets the dialog's anonymous listener reach postBaseEvent through the
     * outer adapter instance.
     */
    private static void postEventFor(ExerciseBookLockableExpandableAdapter exerciseBookLockableExpandableAdapter, ExerciseDetailLevelBase base) {
        exerciseBookLockableExpandableAdapter.postBaseEvent(base);
    }

    /**
     * Wraps the node in a LeafReStudyEvent and posts it on the default EventBus.
     */
    private void postBaseEvent(ExerciseDetailLevelBase base) {
        LeafReStudyEvent reStudyEvent = new LeafReStudyEvent(base);
        EventBus.getDefault().post(reStudyEvent);
    }

    /**
     * This and the four helpers below all return the same mContext. They differ only in which call
     * in the catch-up dialog uses them.
     */
    private static Context getContextForPaper(ExerciseBookLockableExpandableAdapter exerciseBookLockableExpandableAdapter) {
        return exerciseBookLockableExpandableAdapter.mContext;
    }

    private static Context getContextForPractice(ExerciseBookLockableExpandableAdapter exerciseBookLockableExpandableAdapter) {
        return exerciseBookLockableExpandableAdapter.mContext;
    }

    private static Context getContextForSingle(ExerciseBookLockableExpandableAdapter exerciseBookLockableExpandableAdapter) {
        return exerciseBookLockableExpandableAdapter.mContext;
    }

    private static Context getContextForUpdate(ExerciseBookLockableExpandableAdapter exerciseBookLockableExpandableAdapter) {
        return exerciseBookLockableExpandableAdapter.mContext;
    }

    private static Context getContextForPaperAlt(ExerciseBookLockableExpandableAdapter exerciseBookLockableExpandableAdapter) {
        return exerciseBookLockableExpandableAdapter.mContext;
    }
}
