/*
 * Shows the exercise book catalog as an expandable list with three levels. createAdapter builds
 * the adapter over the fragment's own items list, using the values passed to newInstance. When
 * details arrive, bindDetail checks the catalog and hands it to bindCatalog. bindCatalog first
 * copies the record id, the done flag, the parent names, the sibling counts and the first or last
 * marks down the tree. It then calls flattenItems to rebuild items with only the last-studied
 * branch expanded, gives the adapter the new data and scrolls the list. items and
 * lastStudyPosition are reset on each flatten, so each event replaces the list from the one
 * before.
 */
package com.dalrotia.component_exercise_book.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.component_exercise_book.adapter.ExerciseBookExpandableAdapter;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetailBean;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetailHead;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetailLevelFirst;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetailLevelSecond;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetialLevelThird;
import com.dalrotia.component_exercise_book.emptyview.EViewErrorView;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.LogUtils2;

/**
 * 习题册目录展示
 */
public class ExerciseDetailShowParentFragment extends BaseExerciseDetailFragment {
    public ArrayList<MultiItemEntity> items = new ArrayList<>();
    public ExerciseBookExpandableAdapter adapter;
    /**
     * Running sum built by flattenItems and used as the scroll target.
     */
    public int lastStudyPosition;

    /**
     * @param has_comment 是否有点评
     */
    public static ExerciseDetailShowParentFragment newInstance(boolean has_comment, String workId, String recordId, int status, boolean jump) {
        Bundle args = new Bundle();
        args.putBoolean("has_comment", has_comment);
        args.putString("recordId", recordId);
        args.putString("work_id", workId);
        args.putInt("correct_status", status);
        args.putBoolean("jump", jump);
        ExerciseDetailShowParentFragment fragment = new ExerciseDetailShowParentFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Rebuilds items from scratch. Every first-level entry is added. Second-level entries are
     * added only under a first-level entry whose is_last_study is 1, and third-level entries only
     * under a second-level entry whose is_last_study is 1; those parents are marked expanded.
     * lastStudyPosition adds the 1-based sibling index of each flagged entry along the way: a
     * flagged first-level entry at i=2 and a flagged third-level entry at n=4 give 3 + 5 = 8.
     */
    private List<MultiItemEntity> flattenItems(List<ExerciseDetailLevelFirst> catalog) {
        items.clear();
        lastStudyPosition = 0;
        int count = catalog.size();
        for (int i = 0; i < count; i++) {
            ExerciseDetailLevelFirst firstLevel = catalog.get(i);
            items.add(firstLevel);
            if (firstLevel.getIsShowLastStudy()) {
                lastStudyPosition = lastStudyPosition + (i + 1);
                firstLevel.setLastStudy(true);
            }
            if (firstLevel.hasSubItem()) {
                List<ExerciseDetailLevelSecond> subItems = firstLevel.getSubItems();

                int count2 = subItems.size();
                if (count2 > 0 && firstLevel.getIs_last_study() == 1) {
                    firstLevel.setExpanded(true);
                    for (int m = 0; m < count2; m++) {

                        ExerciseDetailLevelSecond subItem = subItems.get(m);
                        items.add(subItem);
                        if (subItem.hasSubItem()) {
                            List<ExerciseDetialLevelThird> subItems1 = subItem.getSubItems();
                            int count3 = subItems1.size();

                            if (subItem.getIs_last_study() == 1) {
                                subItem.setExpanded(true);
                                lastStudyPosition = lastStudyPosition + (m + 1);
                                items.addAll(subItems1);
                            }
                            // Runs even when the second-level entry stays collapsed, so its
                            // children still get item level 4 and their last-study marks.
                            for (int n = 0; n < count3; n++) {
                                ExerciseDetialLevelThird subItem1 = subItems1.get(n);
                                subItem1.setItemLevel(4);
                                if (subItem1.getIsShowLastStudy()) {
                                    subItem1.setLastStudy(true);
                                    lastStudyPosition = lastStudyPosition + (n + 1);
                                }
                            }
                        }

                        // Independent of the expansion check above, so both can add m+1 for the
                        // same entry when their conditions hold.
                        if (subItem.getIsShowLastStudy()) {
                            lastStudyPosition = lastStudyPosition + (m + 1);
                            subItem.setLastStudy(true);
                        }
                    }
                }
            }

        }
        return items;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter is built only once onAttach has set activity; otherwise the current adapter
        // field is returned unchanged.
        if (activity != null) {
            Bundle arguments = getArguments();
            boolean has_comment = arguments.getBoolean("has_comment", false);
            String recordId = arguments.getString("recordId");
            arguments.getInt("correct_status");
            String workId = arguments.getString("work_id", "");
            boolean jump = arguments.getBoolean("jump", false);
            // The adapter gets the same items list that flattenItems later clears and refills.
            adapter = new ExerciseBookExpandableAdapter(items);
            adapter.setHasComment(has_comment);
            adapter.setWorkId(workId);
            adapter.setRecordId(recordId);
            adapter.setJump(jump);
        }
        return adapter;
    }


    /**
     * 绑定空视图
     *
     * @param emptyView
     */
    @Override
    public void bindEmptyView(EViewErrorView emptyView) {
        // Relies on createAdapter having already built the adapter.
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void bindDetail(ExerciseDetailBean detailBean) {
        // Without a practice header, the entries get an empty record id and are treated as not
        // done.
        String recordId = "";
        boolean each = false;
        ExerciseDetailHead practiceMsg = detailBean.getPracticeMsg();
        if (practiceMsg != null) {
            recordId = practiceMsg.getRecord_id();
            each = practiceMsg.isExerciseDone();
        }
        List<ExerciseDetailLevelFirst> catalog = detailBean.getCatalog();
        //卷子列表为空
        if (CollectionUtils.isEmpty(catalog)) {
            // A null or empty catalog shows the empty-data panel and leaves the adapter's items as
            // they were.
            showEmptyView(defaultErrorType);
            return;
        }
        boolean each1 = detailBean.eachCanDo();
        adapter.setEachCanDo(each1);
        bindCatalog(catalog, recordId, each);

    }

    /**
     * For a catalog of 3 first-level entries, index 0 gets firstPos and index 2 gets lastPosition.
     * A second-level list with one entry marks that entry as both firstPos and lastLast.
     * Third-level entries also get their index, their sibling count and both parent names, which
     * their argument builders need.
     */
    private void bindCatalog(List<ExerciseDetailLevelFirst> catalog, String recordId, boolean each) {
        adapter.setExerciseDone(each);
        int size1 = catalog.size();
        for (int i = 0; i < size1; i++) {
            ExerciseDetailLevelFirst firstLevel = catalog.get(i);
            if (i == 0) {
                firstLevel.setFirstPos(true);
            }
            if (i == size1 - 1) {
                firstLevel.setLastPosition(true);
            }
            String firstName = firstLevel.getName();
            firstLevel.setRecordId(recordId);
            firstLevel.setIsDone(each);
            if (firstLevel.hasSubItem()) {
                List<ExerciseDetailLevelSecond> subItems = firstLevel.getSubItems();
                int size2 = subItems.size();
                for (int j = 0; j < size2; j++) {
                    ExerciseDetailLevelSecond secondLevel = subItems.get(j);
                    secondLevel.setTotalSecondNum(size2);
                    if (j == 0) {
                        secondLevel.setFirstPos(true);
                    }
                    if (j == size2 - 1) {
                        secondLevel.setLastLast(true);
                    }
                    String secondName = secondLevel.getName();
                    secondLevel.setFirstName(firstName);
                    secondLevel.setRecordId(recordId);
                    secondLevel.setIsDone(each);
                    if (secondLevel.hasSubItem()) {
                        List<ExerciseDetialLevelThird> subItems2 = secondLevel.getSubItems();
                        if (!CollectionUtils.isEmpty(subItems2)) {
                            int size3 = subItems2.size();
                            for (int k = 0; k < size3; k++) {
                                ExerciseDetialLevelThird thirdLevel = subItems2.get(k);
                                thirdLevel.setTotalThirdNum(size3);
                                thirdLevel.setRecordId(recordId);
                                thirdLevel.setFirstName(firstName);
                                thirdLevel.setItemLevel(4);
                                thirdLevel.setSecondName(secondName);
                                thirdLevel.setItemPosition(k);
                                if (k == size3 - 1) {
                                    thirdLevel.setLastPosition(true);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Must come after the marking above, because flattening reads those same entries and adds
        // them to the list.
        List<MultiItemEntity> flattenItems = flattenItems(catalog);
        LogUtils2.log("当前位置mPosition--->" + lastStudyPosition);
        if (flattenItems != null) {
            adapter.setWeaknessPractice(weaknessPractice);
            adapter.setBigPractice(bigPractice);
            adapter.setNewData(flattenItems);
            // The list scrolls only when the exercise is not done. A position under 5 scrolls to
            // the top, so 3 goes to row 0, while 8 goes to row 8.
            if (!each) {
                if (lastStudyPosition < 5) {
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    recyclerView.smoothScrollToPosition(lastStudyPosition);
                }
            }

        }

    }
}
