/*
 * Shows an exercise catalog as an expandable three-level tree in a lockable adapter, with parent
 * titles kept visible. newInstance stores arguments that createAdapter reads to set up the adapter
 * over the shared items list. showDetail takes the loaded detail, reads the record id and the
 * all-done flag from its head, and calls bindCatalog. bindCatalog writes those values and the
 * parent names onto every node, copies category fields into a host ExerciseBookDetailActivity,
 * then calls buildItems to build the visible rows and the scroll position. buildItems rebuilds
 * items from scratch on each call and only expands branches marked as last studied.
 */
package com.dalrotia.books.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.books.activity.ExerciseBookDetailActivity;
import com.dalrotia.books.adapter.ExerciseBookLockableExpandableAdapter;
import com.dalrotia.books.bean.ExerciseDetailBean;
import com.dalrotia.books.bean.ExerciseDetailHead;
import com.dalrotia.books.bean.detail.ExerciseDetailLevelFirst;
import com.dalrotia.books.bean.detail.ExerciseDetailLevelSecond;
import com.dalrotia.books.bean.detail.ExerciseDetialLevelThird;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils4;
import unnamed.LogUtils2;

/****
 *             展示父标题
 */
public class ExerciseDetailShowLockedFragment extends BaseExerciseDetailFragment {

    /**
     * @param workId     试卷或者练习的id
     * @param recordId   试卷或者练习的记录id
     */
    public static ExerciseDetailShowLockedFragment newInstance(boolean hasComment, String workId, String recordId, int correct, boolean jump) {
        // The keys written here are the ones createAdapter reads back; correct_status is stored as
        // an int.
        Bundle args = new Bundle();
        args.putBoolean("has_comment", hasComment);
        args.putString("recordId", recordId);
        args.putString("work_id", workId);
        args.putInt("correct_status", correct);
        args.putBoolean("jump", jump);
        ExerciseDetailShowLockedFragment fragment = new ExerciseDetailShowLockedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A single list handed to the adapter's constructor and refilled in place by buildItems.
     */
    public ArrayList<MultiItemEntity> items = new ArrayList<>();
    public ExerciseBookLockableExpandableAdapter adapter;
    /**
     * Scroll target added up in buildItems and read by bindCatalog after that call returns.
     */
    public int lastStudyIndex;

    /**
     * Flattens the catalog into visible rows and computes lastStudyIndex. Every first-level entry
     * is added. Its seconds are added only when it has sub-items and its is_last_study equals 1,
     * and a second's thirds only when that second's is_last_study equals 1, with the expanded
     * flags set to match. The index adds position plus one at each flagged level. For example, a
     * first at i=2 with isShowLastStudy adds 3, a second at j=1 with is_last_study 1 adds 2, and a
     * third at k=3 with isShowLastStudy adds 4, for 9. A second that also reports isShowLastStudy
     * adds j+1 once more.
     */
    private List<MultiItemEntity> buildItems(List<ExerciseDetailLevelFirst> virginList) {
        items.clear();
        //累计最后学习的位置，用于滚动
        lastStudyIndex = 0;
        for (int i = 0, leng = virginList.size(); i < leng; i++) {
            ExerciseDetailLevelFirst first = virginList.get(i);
            items.add(first);

            // getIsShowLastStudy drives the index and the lastStudy mark, while getIs_last_study()
            // == 1 decides expansion.
            if (first.getIsShowLastStudy()) {
                lastStudyIndex = lastStudyIndex + i + 1;
                first.setLastStudy(true);
            }
            if (first.hasSubItem()) {
                List<ExerciseDetailLevelSecond> second = first.getSubItems();
                int sis = second.size();
                if (sis > 0 && first.getIs_last_study() == 1) {
                    first.setExpanded(true);
                    for (int j = 0; j < sis; j++) {
                        ExerciseDetailLevelSecond child = second.get(j);
                        items.add(child);
                        if (child.hasSubItem()) {
                            List<ExerciseDetialLevelThird> thirds = child.getSubItems();
                            int thirdCount = thirds.size();
                            if (child.getIs_last_study() == 1) {
                                child.setExpanded(true);
                                lastStudyIndex = lastStudyIndex + j + 1;
                                items.addAll(thirds);
                            }
                            // Runs for every second that has thirds, expanded or not, so level 4
                            // and lastStudy are set on hidden rows too. The index grows only when
                            // the parent second is expanded.
                            for (int k = 0; k < thirdCount; k++) {
                                ExerciseDetialLevelThird childOfChild = thirds.get(k);
                                childOfChild.setItemLevel(4);
                                if (childOfChild.getIsShowLastStudy()) {
                                    childOfChild.setLastStudy(true);
                                    if (child.getIs_last_study() == 1) {
                                        lastStudyIndex = lastStudyIndex + k + 1;
                                    }
                                }
                            }
                        }
                        if (child.getIsShowLastStudy()) {
                            lastStudyIndex = lastStudyIndex + j + 1;
                            child.setLastStudy(true);
                        }
                    }
                }
            }
        }
        return items;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // activity is a base-class field; when it is null, no adapter is built and the current
        // adapter field is returned.
        if (activity != null) {
            boolean hasComment = getArguments().getBoolean("has_comment", false);
            String recordId = getArguments().getString("recordId");
            getArguments().getInt("correct_status");
            String workId = getArguments().getString("work_id", "");
            boolean jump = getArguments().getBoolean("jump", false);
            // The adapter wraps items, which buildItems later clears and refills before
            // setNewData.
            adapter = new ExerciseBookLockableExpandableAdapter(items);
            adapter.setTask(hasComment);
            adapter.setWorkId(workId);
            adapter.setRecordId(recordId);
            adapter.setHasSubmitted(jump);
        }
        return adapter;
    }

    @Override
    public void configureErrorView(EViewErrorView errorView) {
        // Depends on createAdapter having built the adapter.
        adapter.setEmptyView(errorView);
    }

    @Override
    public void showDetail(ExerciseDetailBean data) {
        // Defaults used when the detail has no head: an empty record id and not all done.
        String recordId = "";
        boolean allDone = false;
        ExerciseDetailHead exerciseDetailHead = data.getPracticeMsg();
        if (exerciseDetailHead != null) {
            recordId = exerciseDetailHead.getRecord_id();
            allDone = exerciseDetailHead.isExerciseDone();
        }
        List<ExerciseDetailLevelFirst> catalog = data.getCatalog();
        if (!ListUtils4.isEmpty(catalog)) {
            // Paper type is 1 when eachCanDo is true and 0 otherwise, set before the catalog is
            // bound.
            adapter.setPaperType(data.eachCanDo() ? 1 : 0);
            bindCatalog(catalog, recordId, allDone);
        } else {
            // A null or empty catalog shows error view 3.
            showErrorView(3);
        }
    }

    private void bindCatalog(List<ExerciseDetailLevelFirst> catalog, String recordId, boolean allDone) {
        // allDone goes to the adapter here, onto every first and second node below, and also turns
        // off the final scroll.
        adapter.setAllDone(allDone);
        for (int i = 0, size = catalog.size(); i < size; i++) {
            ExerciseDetailLevelFirst first = catalog.get(i);
            String firstName = first.getName();
            first.setRecordId(recordId);
            first.setIsDone(allDone);
            // When the host is ExerciseBookDetailActivity, its questionType, bookCateId and
            // bookCateLevel are overwritten at every first, second and third node visited, so
            // afterwards they hold the values of the last node reached.
            FragmentActivity activity = getActivity();
            if (activity instanceof ExerciseBookDetailActivity) {
                ((ExerciseBookDetailActivity) activity).questionType = first.getQuestion_type();
                ((ExerciseBookDetailActivity) activity).bookCateId = String.valueOf(first.getId());
                ((ExerciseBookDetailActivity) activity).bookCateLevel = first.getType();
            }
            if (first.hasSubItem()) {
                List<ExerciseDetailLevelSecond> second = first.getSubItems();
                for (int j = 0, len = second.size(); j < len; j++) {
                    ExerciseDetailLevelSecond two = second.get(j);
                    String secondName = two.getName();
                    two.setFirstName(firstName);
                    two.setRecordId(recordId);
                    two.setIsDone(allDone);
                    FragmentActivity activity1 = getActivity();
                    if (activity1 instanceof ExerciseBookDetailActivity) {
                        ((ExerciseBookDetailActivity) activity1).questionType = two.getQuestion_type();
                        ((ExerciseBookDetailActivity) activity1).bookCateId = String.valueOf(two.getId());
                        ((ExerciseBookDetailActivity) (activity)).bookCateLevel = two.getType();
                    }
                    if (two.hasSubItem()) {
                        List<ExerciseDetialLevelThird> third = two.getSubItems();
                        if (!ListUtils4.isEmpty(third)) {
                            // Each third gets its index k within its second, and the last one is
                            // marked with setLastPosition; the earlier ones are not reset here.
                            for (int k = 0, simp = third.size(); k < simp; k++) {
                                ExerciseDetialLevelThird c = third.get(k);
                                c.setRecordId(recordId);
                                c.setFirstName(firstName);
                                c.setItemLevel(4);
                                c.setSecondName(secondName);
                                c.setItemPosition(k);
                                if (k == simp - 1) {
                                    c.setLastPosition(true);
                                }
                                FragmentActivity activity2 = getActivity();
                                if (activity2 instanceof ExerciseBookDetailActivity) {
                                    ((ExerciseBookDetailActivity) activity2).questionType = c.getQuestion_type();
                                    ((ExerciseBookDetailActivity) activity2).bookCateId = String.valueOf(c.getId());
                                    ((ExerciseBookDetailActivity) activity).bookCateLevel = c.getType();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs after the loops that write the fields, so the rows already carry the record id and
        // names.
        List<MultiItemEntity> list = buildItems(catalog);
        LogUtils2.log("当前位置mPosition--->" + lastStudyIndex);
        if (list != null) {
            adapter.setTestCenter(testCenter);
            adapter.setHasRedo(hasRedo);
            adapter.setNewData(list);
            // Scrolls only while the exercise is not all done. An index below 5 scrolls to the
            // top: 3 scrolls to 0, while 9 scrolls to 9.
            if (!allDone) {
                if (lastStudyIndex < 5) {
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    recyclerView.smoothScrollToPosition(lastStudyIndex);
                }
            }
        }
    }
}
