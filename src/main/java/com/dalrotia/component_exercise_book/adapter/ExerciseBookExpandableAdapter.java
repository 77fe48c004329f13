/*
 * Binds a three-tier expandable catalog of exercise sections into one RecyclerView list, with view
 * types 0, 1 and 2 for the three tiers. `convert` sends each row to the binder for its tier. Each
 * binder casts the entity to that tier's class and fills in the title, the done/total progress, a
 * correct-rate label and the timeline line and dot views, then installs click listeners. A click
 * either expands or collapses a parent row, or calls the matching open method. That method fills a
 * `DoBookArgument` and hands it to the listener as a score report, a start or a continue request,
 * or shows a toast. Callers set the public flags through the setters before rows are bound, since
 * binders and click handlers read them only when they run and the setters themselves trigger no
 * refresh.
 */
package com.dalrotia.component_exercise_book.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.component_exercise_book.bean.DoBookArgument;
import com.dalrotia.component_exercise_book.bean.catalog.BookScoreReportArgument;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetailLevelFirst;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetailLevelSecond;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetialLevelThird;
import com.pelvavex.component_exercise_book.R;

import java.util.List;

import unnamed.CatalogItemClickListener;
import unnamed.ToastUtils5;

/**
 * Adapter holding mixed tier entities; each entity's item type must be 0, 1 or 2 for `convert` and
 * the registered layouts to apply.
 */
public class ExerciseBookExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Homework id copied into the outgoing arguments only when `task` is true.
     */
    public String workId;
    public boolean task;
    /**
     * Receives every navigation request; every call site checks it for null, so an unset listener
     * turns those clicks into no-ops.
     */
    public CatalogItemClickListener listener;
    /**
     * Same list instance handed to the superclass, so changes made through the adapter's data are
     * visible here too.
     */
    public List<MultiItemEntity> items;
    public boolean showAnswer;
    public boolean readOnly;
    /**
     * Selects which tier draws timeline lines and dots on its leaf rows: 1 for the top tier, 2 for
     * the middle tier.
     */
    public int level;
    public int position;
    public String subject;
    /**
     * When true, a parent row opens its content on tap instead of expanding, and finished items
     * show the practice tip instead of a score report.
     */
    public boolean locked = false;
    /**
     * Read only by `showPracticeTip` to pick which of its two toast messages is shown.
     */
    public boolean redo;
    public boolean testCenter;//测评中心布局需要区分

    /**
     * Registers one layout per view type; these type numbers must match the cases in `convert`.
     */
    public ExerciseBookExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        this.items = data;
        addItemType(0, R.layout.layout_item_exercise_firstfloor);
        addItemType(1, R.layout.layout_item_exercise_secondfloor);
        addItemType(2, R.layout.layout_item_exercise_thirdfloor);
    }

    public boolean hasComment;
    public String recordId;
    public boolean jump;
    public boolean eachCanDo;
    public boolean exerciseDone;
    public boolean weaknessPractice;
    public boolean bigPractice;

    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setJump(boolean jump) {
        this.jump = jump;
    }

    public void setEachCanDo(boolean eachCanDo) {
        this.eachCanDo = eachCanDo;
    }

    public void setExerciseDone(boolean exerciseDone) {
        this.exerciseDone = exerciseDone;
    }

    public void setWeaknessPractice(boolean weaknessPractice) {
        this.weaknessPractice = weaknessPractice;
    }

    public void setBigPractice(boolean bigPractice) {
        this.bigPractice = bigPractice;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }


    public void setTask(boolean task) {
        this.task = task;
    }

    public void setTestCenter(boolean testCenter) {
        this.testCenter = testCenter;
    }

    /**
     * Stores the callback used by all three open methods; call it before the user can tap rows.
     */
    public void setOnExerciseBooksItemFoldClickListener(CatalogItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Dispatches on the holder's view type, which the superclass derives from the entity's item
     * type; any type other than 0, 1 or 2 leaves the row unbound.
     */
    @Override
    public void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                convertFirstLevel(holder, item);
                break;
            case 1:
                convertSecondLevel(holder, item);
                break;
            case 2:
                convertThirdLevel(holder, item);
                break;
        }
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    /**
     * Must be set before binding, because the leaf-row line logic in the first and second tier
     * binders compares against it.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Binds a top-tier row: progress text, an optional correct-rate label, the fold icon or
     * timeline decorations, and the "last studied" marker, plus the two click listeners.
     */
    private void convertFirstLevel(BaseViewHolder holder, MultiItemEntity item) {

        final ExerciseDetailLevelFirst lv0 = (ExerciseDetailLevelFirst) item;
        int correctNum = lv0.getCorrect_count();
        int totalNum = lv0.getTotal_count();
        int currentNum = lv0.getDone_count();
        // Captured once at bind time; both click handlers below expand or collapse the row at this
        // position.
        final int adapterPosition = holder.getAdapterPosition();
        // The fold icon always toggles, even when `locked` is set; only the whole-row click
        // respects `locked`.
        holder.getView(R.id.iv_one_fold).setOnClickListener(new View.OnClickListener() {  //折叠点击
            @Override
            public void onClick(View v) {
                if (lv0.isExpanded()) {
                    collapse(adapterPosition, false);

                    // After collapsing, child rows that were themselves expanded are marked
                    // collapsed. When the parent is opened again, its children then appear folded
                    // rather than reopening their own grandchildren.
                    int subItemSize = lv0.getSubItems().size();

                    for (int i = 0; i < subItemSize; i++) {
                        if (lv0.getSubItems().get(i).isExpanded()) {
                            lv0.getSubItems().get(i).setExpanded(false);
                        }
                    }
                } else {
                    expand(adapterPosition, false);
                }
            }
        });

        // Whole-row tap: a parent row opens directly when locked and otherwise toggles; a row
        // without children always opens its exercise.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lv0.hasSubItem()) {
                    if (locked) {
                        openFirstLevel(lv0);
                    } else {
                        if (lv0.isExpanded()) {
                            collapse(adapterPosition, false);

                            int subItemSize = lv0.getSubItems().size();

                            for (int i = 0; i < subItemSize; i++) {
                                if (lv0.getSubItems().get(i).isExpanded()) {
                                    lv0.getSubItems().get(i).setExpanded(false);
                                }
                            }
                        } else {
                            expand(adapterPosition, false);
                        }
                    }
                } else {

                    openFirstLevel(lv0);
                }
            }
        });

        String firstTitle = lv0.getItemTitle();
        // Progress text is built from done and total counts, for example 3 done of 10 gives the
        // "3/10" form defined by the string resource.
        String currentContent = mContext.getString(R.string.main_current_total, currentNum, totalNum);
        holder.setText(R.id.tv_main_item_second_progress, currentContent)
                .setText(R.id.tv_second_floor_title, firstTitle);
        // The correct-rate label and its divider appear only for question type 1; other types hide
        // both.
        if (1 == lv0.getQuestion_type()) {
            holder.setVisible(R.id.dctv_second_floor_subjects, true);
            holder.setVisible(R.id.view_second_floor_subjects, true);
            if (currentNum > 0) {
                // Rate is rounded to a whole percent, for example 7 correct of 9 done gives 77.78,
                // which rounds to 78 and shows as "78%". The `currentNum > 0` check avoids
                // dividing by zero and shows the no-rate text instead.
                int correctRate = Math.round(correctNum * 100f / currentNum);

                // `testCenter` only switches to the test-center wording; the computed number is
                // the same.
                if(testCenter){
                    holder.setText(R.id.dctv_second_floor_subjects,mContext.getString(R.string.test_center_main_correct_rate, correctRate + "%"));
                }else {
                    holder.setText(R.id.dctv_second_floor_subjects, mContext.getString(R.string.main_correct_rate, correctRate + "%"));
                }

            } else {

                if(testCenter){
                    holder.setText(R.id.dctv_second_floor_subjects, mContext.getString(R.string.test_center_main_correct_no_rate));
                }else {
                    holder.setText(R.id.dctv_second_floor_subjects, mContext.getString(R.string.main_correct_no_rate));
                }
            }
        } else {
            holder.setVisible(R.id.dctv_second_floor_subjects, false);
            holder.setVisible(R.id.view_second_floor_subjects, false);
        }

        // Parent rows show the fold icon and hide all timeline decorations; the icon image follows
        // the current expanded flag.
        if (lv0.hasSubItem()) {
            holder.setVisible(R.id.iv_one_fold, true);
            holder.setImageResource(R.id.iv_one_fold, lv0.isExpanded() ? R.mipmap.ic_jia : R.mipmap.ic_jian);

            //有子item时不画线和圆点
            holder.setVisible(R.id.line_first_floor_up, false);
            holder.setVisible(R.id.view_first_point, false);
            holder.setVisible(R.id.line_first_floor_down, false);

        } else {
            holder.setVisible(R.id.iv_one_fold, false);
            // Leaf rows draw a timeline only when the list's `level` is 1. The up line is hidden
            // on the first item, the down line on the last, and the dot appears when the tier
            // count is non-zero.
            if (level == 1) {

                //含有一级的布局设置
                holder.setVisible(R.id.line_first_floor_up, !lv0.isFirstPos()); //不是第一条则画向上的线
                holder.setVisible(R.id.line_first_floor_down, !lv0.isLastPosition());//不是最后一条则画向下的线


                holder.setVisible(R.id.view_first_point, lv0.getTotalFirstNum() != 0);
                holder.setGone(R.id.iv_one_fold, false);
            }
        }

        if (task) {
            lv0.showComment();
        }

        // When locked, the "last studied" marker follows the entity for every row. When unlocked,
        // only leaf rows can show it and parent rows always hide it.
        if (locked) {
            if (lv0.isLastStudy()) {
                holder.setVisible(R.id.tv_last_do, true);
            } else {
                holder.setVisible(R.id.tv_last_do, false);
            }
            if (!readOnly && !testCenter) {
                if (lv0.getDone_count() < lv0.getTotal_count()) {
                    lv0.getQuestion_type();
                }
            }
        } else {
            if (!lv0.hasSubItem()) {

                if (lv0.getDone_count() < lv0.getTotal_count()) {
                    lv0.getQuestion_type();
                }
                if (lv0.isLastStudy()) {
                    holder.setVisible(R.id.tv_last_do, true);
                } else {
                    holder.setVisible(R.id.tv_last_do, false);
                }
            } else {
                holder.setVisible(R.id.tv_last_do, false);
            }
        }
    }

    /**
     * Opens a top-tier item: prepares the entity's own do-book argument, then routes it by
     * completion and question type.
     */
    private void openFirstLevel(ExerciseDetailLevelFirst lv0) {
        DoBookArgument doBookArgument = lv0.getBookArgument();
        // The source tag and task flag are written on every open, and the work id only in task
        // mode. In non-task mode any earlier work id on that argument object is left as it was.
        doBookArgument.setFromWhere(mContext.getString(R.string.exercise_list_detial));
        doBookArgument.setTask(task);
        if (task) {
            doBookArgument.setWorkId(workId);
        }
        // Uses `>=`, so an item with 0 total and 0 done counts as finished and takes the report
        // path.
        if (lv0.getDone_count() >= lv0.getTotal_count()) {
            // A finished, unlocked item reports scores. The report argument carries the do-book
            // argument so the report screen gets the same context.
            if (!locked) {
                BookScoreReportArgument reportArgument = lv0.getReportArgument();
                reportArgument.setDoBookArgument(doBookArgument);
                reportArgument.setTask(task);
                if (task) {
                    reportArgument.setWorkId(workId);
                }
                // Type 1 opens the summary score report and type 2 the detailed report; any other
                // type shows the "please update" toast.
                if (lv0.getQuestion_type() == 1) {
                    if (listener != null) {
                        listener.onScoreReport(mContext, reportArgument);
                    }
                } else if (lv0.getQuestion_type() == 2) {
                    if (listener != null) {
                        listener.onScoreReportDetail(mContext, reportArgument);
                    }
                } else {
                    ToastUtils5.show(mContext, mContext.getResources().getString(R.string.exercise_please_update_new_version));
                }
            } else {
                // A finished item in locked mode gets no report; the user only sees the practice
                // tip toast.
                showPracticeTip();
            }
        } else {
            // An unfinished item starts the book for type 1, continues it for type 2, and shows
            // the "please update" toast for any other type.
            if (lv0.getQuestion_type() == 1) {
                if (listener != null) {
                    listener.onDoBook(mContext, doBookArgument);
                }
            } else if (lv0.getQuestion_type() == 2) {
                if (listener != null) {
                    listener.onContinueDoBook(mContext, doBookArgument);
                }
            } else {
                ToastUtils5.show(mContext, mContext.getResources().getString(R.string.exercise_please_update_new_version));
            }
        }
    }

    /**
     * Binds a middle-tier row the same way as the top tier, except the fold icon is shown or
     * removed instead of toggled between visible and hidden.
     */
    private void convertSecondLevel(BaseViewHolder helper, MultiItemEntity item) {
        final ExerciseDetailLevelSecond lv1 = (ExerciseDetailLevelSecond) item;

        helper.setText(R.id.tv_three_floor_title, lv1.getName());
        final int adapterPosition = helper.getAdapterPosition();
        // Parent rows show the fold icon and hide the timeline; `setGone` with `false` removes the
        // dot from layout rather than only hiding it.
        if (lv1.hasSubItem()) {
            helper.setGone(R.id.iv_second_fold, true);

            helper.setVisible(R.id.line_second_floor_up, false);
            helper.setVisible(R.id.line_second_floor_down, false);
            helper.setGone(R.id.view_second_point, false);

        } else {
            helper.setGone(R.id.iv_second_fold, false);

            // With `level` 2, a lone child (tier count 1) gets no line or dot. Otherwise the up
            // line is hidden on the first item and the down line when `isLastLast` is true.
            if (level == 2) {

                if (lv1.getTotalSecondNum() == 1) {  //只有一项时不画线和圆点
                    helper.setVisible(R.id.line_second_floor_up, false);
                    helper.setVisible(R.id.view_second_point, false);
                    helper.setVisible(R.id.line_second_floor_down, false);
                } else {
                    helper.setVisible(R.id.line_second_floor_up, !lv1.isFirstPos());
                    helper.setVisible(R.id.view_second_point, true);
                    helper.setVisible(R.id.line_second_floor_down, !lv1.isLastLast());
                }
            }
        }

        //折叠开关
        helper.getView(R.id.iv_second_fold).setOnClickListener(new View.OnClickListener() {  //折叠点击
            @Override
            public void onClick(View v) {
                // Toggles only for rows with children; unlike the top tier, collapsing here does
                // not reset the children's expanded flags.
                if (lv1.hasSubItem()) {
                    if (lv1.isExpanded()) {
                        collapse(adapterPosition, false);
                    } else {
                        expand(adapterPosition, false);
                    }
                }
            }
        });
        // Same rules as the top tier: a locked parent opens directly, an unlocked parent toggles,
        // and a leaf opens.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lv1.hasSubItem()) {
                    if (locked) {
                        openSecondLevel(lv1);
                    } else {
                        if (lv1.isExpanded()) {
                            collapse(adapterPosition, false);
                        } else {
                            expand(adapterPosition, false);
                        }
                    }
                } else {

                    openSecondLevel(lv1);
                }
            }
        });
        int totalNum = lv1.getTotal_count();
        int currentNum = lv1.getDone_count();
        int correctNum = lv1.getCorrect_count();
        String currentContent = mContext.getString(R.string.main_current_total, currentNum, totalNum);

        // The fold icon's image follows the expanded flag. For leaf rows it has already been
        // removed from layout, so the image has no visible effect.
        helper.setText(R.id.tv_three_floor_title, lv1.getName()).setImageResource(R.id.iv_second_fold, lv1.isExpanded() ? R.mipmap.ic_jiax : R.mipmap.ic_jianx)
                .setText(R.id.tv_main_item_third_progress, currentContent);
        if (1 == lv1.getQuestion_type()) {
            helper.setVisible(R.id.dctv_subjects_three, true);
            helper.setVisible(R.id.view_subjects_three, true);
            if (currentNum > 0) {
                int correctRate = Math.round(correctNum * 100f / currentNum);
                if(testCenter){
                    helper.setText(R.id.dctv_subjects_three, mContext.getString(R.string.test_center_main_correct_rate, correctRate + "%"));
                }else {
                    helper.setText(R.id.dctv_subjects_three, mContext.getString(R.string.main_correct_rate, correctRate + "%"));
                }
            } else {
                if(testCenter){
                    helper.setText(R.id.dctv_subjects_three, mContext.getString(R.string.test_center_main_correct_no_rate));
                }else {
                    helper.setText(R.id.dctv_subjects_three, mContext.getString(R.string.main_correct_no_rate));
                }
            }
        } else {
            helper.setVisible(R.id.dctv_subjects_three, false);
            helper.setVisible(R.id.view_subjects_three, false);
        }

        // Cleared first so a recycled view never keeps an old marker; the branches below then
        // decide the final visibility.
        helper.setVisible(R.id.tv_last_do, false);
        if (task) {
            lv1.showComment();
        }
        if (locked) {
            if (lv1.isLastStudy()) {
                helper.setVisible(R.id.tv_last_do, true);
            } else {
                helper.setVisible(R.id.tv_last_do, false);
            }
            if (!readOnly  && !testCenter) {
                if (lv1.getDone_count() < lv1.getTotal_count()) {
                    lv1.getQuestion_type();
                }
            }
        } else {
            if (!lv1.hasSubItem()) {
                if (lv1.getDone_count() < lv1.getTotal_count()) {
                    lv1.getQuestion_type();
                }
                if (lv1.isLastStudy()) {
                    helper.setVisible(R.id.tv_last_do, true);
                } else {
                    helper.setVisible(R.id.tv_last_do, false);
                }
            } else {
                helper.setVisible(R.id.tv_last_do, false);
            }
        }
    }

    /**
     * Same routing as `openFirstLevel`, applied to a middle-tier item: finished items (done >=
     * total) go to a report or the locked tip, and unfinished items go to do or continue.
     */
    private void openSecondLevel(ExerciseDetailLevelSecond lv1) {
        DoBookArgument doBookArgument = lv1.getBookArgument();
        doBookArgument.setFromWhere(mContext.getString(R.string.exercise_list_detial));
        doBookArgument.setTask(task);
        if (task) {
            doBookArgument.setWorkId(workId);
        }

        if (lv1.getDone_count() >= lv1.getTotal_count()) {
            if (!locked) {
                BookScoreReportArgument reportArgument = lv1.getReportArgument();
                reportArgument.setDoBookArgument(doBookArgument);
                reportArgument.setTask(task);
                if (task) {
                    reportArgument.setWorkId(workId);
                }
                if (lv1.getQuestion_type() == 1) {
                    if (listener != null) {
                        listener.onScoreReport(mContext, reportArgument);
                    }
                } else if (lv1.getQuestion_type() == 2) {
                    if (listener != null) {
                        listener.onScoreReportDetail(mContext, reportArgument);
                    }
                } else {
                    ToastUtils5.show(mContext, mContext.getResources().getString(R.string.exercise_please_update_new_version));
                }
            } else {
                showPracticeTip();
            }
        } else {
            if (lv1.getQuestion_type() == 1) {
                if (listener != null) {
                    listener.onDoBook(mContext, doBookArgument);
                }
            } else if (lv1.getQuestion_type() == 2) {
                if (listener != null) {
                    listener.onContinueDoBook(mContext, doBookArgument);
                }
            } else {
                ToastUtils5.show(mContext, mContext.getResources().getString(R.string.exercise_please_update_new_version));
            }

        }
    }

    /**
     * Stores a position value; nothing in this adapter reads it when binding or opening rows.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Binds a bottom-tier row. These rows have no children, so the "last studied" marker, the
     * timeline and the click all apply whatever the `locked` and `level` settings are.
     */
    private void convertThirdLevel(BaseViewHolder helper, MultiItemEntity item) { //第四级
        final ExerciseDetialLevelThird lv2 = (ExerciseDetialLevelThird) item;
        int correctNum = lv2.getCorrect_count();
        int totalNum = lv2.getTotal_count();
        int currentNum = lv2.getDone_count();

        if (lv2.isLastStudy()) {
            helper.setVisible(R.id.tv_last_do, true);
        } else {
            helper.setVisible(R.id.tv_last_do, false);
        }
        String currentContent = mContext.getString(R.string.main_current_total, currentNum, totalNum);
        helper.setText(R.id.tv_fourth_floor_title, lv2.getName()).setText(R.id.tv_main_item_fourth_progress, currentContent);
        if (1 == lv2.getQuestion_type()) {
            helper.setVisible(R.id.dctv_subjects_forth, true);
            helper.setVisible(R.id.view_subjects_forth, true);
            if (currentNum > 0) {
                // Same rounding as the upper tiers, for example 1 correct of 3 done gives 33.33,
                // shown as "33%".
                int correctRate = Math.round(correctNum * 100f / currentNum);
                if(testCenter){
                    helper.setText(R.id.dctv_subjects_forth, mContext.getString(R.string.test_center_main_correct_rate, correctRate + "%"));
                }else {
                    helper.setText(R.id.dctv_subjects_forth, mContext.getString(R.string.main_correct_rate, correctRate + "%"));
                }
            } else {
                if(testCenter){
                    helper.setText(R.id.dctv_subjects_forth, mContext.getString(R.string.test_center_main_correct_no_rate));
                }else {
                    helper.setText(R.id.dctv_subjects_forth, mContext.getString(R.string.main_correct_no_rate));
                }
            }
        } else {
            helper.setVisible(R.id.dctv_subjects_forth, false);
            helper.setVisible(R.id.view_subjects_forth, false);
        }

        // Timeline rules for this tier: a single item draws nothing. Otherwise the first item
        // hides its up line, and the last item hides its down line. For three items at positions
        // 0, 1 and 2, the first has only a down line, the middle has both, and the last has only
        // an up line.
        int currentposition = lv2.getItemPosition();
        boolean todu = lv2.isLastPosition();
        if (lv2.getTotalThirdNum() == 1) {  //只有一项时不画线和圆点
            helper.setVisible(R.id.view_level_forth_circle_up, false);
            helper.setVisible(R.id.view_forth_fold, false);
            helper.setVisible(R.id.view_level_forth_circle_down, false);
        } else if (currentposition == 0) {
            //设置第一个布局
            helper.setVisible(R.id.view_level_forth_circle_up, false);
            helper.setVisible(R.id.view_forth_fold, true);
            helper.setVisible(R.id.view_level_forth_circle_down, !todu);
        } else {
            //不是第一个
            helper.setVisible(R.id.view_level_forth_circle_up, true);
            helper.setVisible(R.id.view_forth_fold, true);
            helper.setVisible(R.id.view_level_forth_circle_down, !todu);
        }


        // Every tap opens the item; there is no expand step at this tier.
        helper.itemView.setOnClickListener(new View.OnClickListener() {  //单击做题
            @Override
            public void onClick(View v) {
                openThirdLevel(lv2);
            }
        });

        if (task) {
            lv2.showComment();
        }

        if (!readOnly && !testCenter) {
            if (lv2.getDone_count() < lv2.getTotal_count()) {
                lv2.getQuestion_type();
            }
        }
    }

    /**
     * Routes a bottom-tier item like the other open methods, but the argument comes from
     * `getDoBookArgument`. The source tag is set after the task fields, which does not change the
     * result.
     */
    private void openThirdLevel(ExerciseDetialLevelThird lv2) {
        DoBookArgument doBookArgument = lv2.getDoBookArgument();
        doBookArgument.setTask(task);
        if (task) {
            doBookArgument.setWorkId(workId);
        }

        doBookArgument.setFromWhere(mContext.getString(R.string.exercise_list_detial));
        // Only exact equality counts as finished here. A done count above the total takes the do
        // or continue branch, unlike the `>=` test in the upper tiers.
        if (lv2.getDone_count() == lv2.getTotal_count()) {
            if (!locked) {
                BookScoreReportArgument reportArgument = lv2.getReportArgument();
                reportArgument.setDoBookArgument(doBookArgument);
                reportArgument.setTask(task);
                if (task) {
                    reportArgument.setWorkId(workId);
                }
                if (lv2.getQuestion_type() == 1) {
                    if (listener != null) {
                        listener.onScoreReport(mContext, reportArgument);
                    }
                } else if (lv2.getQuestion_type() == 2) {
                    if (listener != null) {
                        listener.onScoreReportDetail(mContext, reportArgument);
                    }
                } else {
                    ToastUtils5.show(mContext, mContext.getResources().getString(R.string.exercise_please_update_new_version));
                }
            } else {
                showPracticeTip();
            }
        } else {
            if (lv2.getQuestion_type() == 1) {
                if (listener != null) {
                    listener.onDoBook(mContext, doBookArgument);
                }
            } else if (lv2.getQuestion_type() == 2) {
                if (listener != null) {
                    listener.onContinueDoBook(mContext, doBookArgument);
                }
            } else {
                ToastUtils5.show(mContext, mContext.getResources().getString(R.string.exercise_please_update_new_version));
            }
        }

    }

    /**
     * Shown for finished items in locked mode. With `redo` false, the toast tells the user to pick
     * other content to practise. With `redo` true, it asks them to practise again.
     */
    private void showPracticeTip() {
        if (!redo) {
            ToastUtils5.show(mContext, "请选择其他内容进行练习");
        } else {
            ToastUtils5.show(mContext, "请重新练习");
        }
    }

    /**
     * Only changes which message `showPracticeTip` shows; it does not affect routing.
     */
    public void setRedo(boolean redo) {
        this.redo = redo;
    }
}
