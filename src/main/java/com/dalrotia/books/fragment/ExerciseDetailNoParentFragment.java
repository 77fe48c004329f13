/*
 * Turns an exercise catalog into a flat list of header and row nodes for a sectioned adapter,
 * leaving out the parent title above the first level. createAdapter reads the arguments stored by
 * newInstance and sets up sectionAdapter. showDetail later takes the loaded detail, keeps its
 * record id in the recordId field, and passes the catalog to handDataList. handDataList puts
 * first-level entries that have no sub-items ahead of those that do, then flattens each one
 * through flattenFirstLevel, flattenFirstNode and flattenSecondNode, which write names, item level
 * and recordId onto every row. showDetail and configureErrorView both use sectionAdapter, so
 * createAdapter must run before either of them.
 */
package com.dalrotia.books.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.books.adapter.ExerciseBookSectionAdapter;
import com.dalrotia.books.bean.ExerciseDetailBean;
import com.dalrotia.books.bean.ExerciseDetailHead;
import com.dalrotia.books.bean.detail.ExerciseDetailLevelFirst;
import com.dalrotia.books.bean.detail.ExerciseDetailLevelSecond;
import com.dalrotia.books.bean.detail.ExerciseDetialLevelThird;
import com.dalrotia.books.bean.detail.ExerciseNotShowParentNode;
import com.dalrotia.exercise.R;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils4;
import unnamed.DisplayUtils;

/****
 * 针对某些场景不需要展示父标题，直接展示一级、二级、三级
 */
public class ExerciseDetailNoParentFragment extends BaseExerciseDetailFragment {
    /**
     * Record id copied into every row the flatten helpers build, so showDetail sets it before
     * flattening. When the detail has no head, it keeps its earlier value, which starts as an
     * empty string.
     */
    public String recordId = "";

    /**
     * Writes the four values under the keys createAdapter reads back: is_task, work_id, recordId
     * and jump.
     */
    public static ExerciseDetailNoParentFragment newInstance(boolean isTask, String workId, String recordId, boolean jump) {
        Bundle args = new Bundle();
        args.putBoolean("is_task", isTask);
        args.putString("recordId", recordId);
        args.putString("work_id", workId);
        args.putBoolean("jump", jump);
        ExerciseDetailNoParentFragment fragment = new ExerciseDetailNoParentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built in createAdapter; configureErrorView and handDataList use it without a null check.
     */
    public ExerciseBookSectionAdapter sectionAdapter;
    //分割线左边为一级标题  右边为二级标题
    public String separator = DisplayUtils.getStringValue(R.string.main_page_adsorb_right);
    /**
     * Passed to the adapter's constructor; handDataList supplies the rows afterwards through
     * setNewData with a list it builds itself.
     */
    public List<ExerciseNotShowParentNode> nodes = new ArrayList<>();


    @Override
    public RecyclerView.Adapter createAdapter() {
        // Missing boolean keys read as false and a missing work_id as an empty string; recordId is
        // read with no default.
        boolean whichTask = getArguments().getBoolean("is_task", false);
        //试卷或者练习的id
        String whichWorkId = getArguments().getString("work_id", "");
        //试卷或者练习的记录id
        String recordId = getArguments().getString("recordId");
        boolean jump = getArguments().getBoolean("jump", false);
        sectionAdapter = new ExerciseBookSectionAdapter(R.layout.exercise_layout_exercise_detail_no_parent, R.layout.exercise_layout_exercise_detail_simple_text, nodes);
        sectionAdapter.setTask(whichTask);
        sectionAdapter.setPracticeId(recordId);
        sectionAdapter.setWorkId(whichWorkId);
        // The jump argument becomes the adapter's editable flag.
        sectionAdapter.setEditable(jump);
        return sectionAdapter;
    }

    @Override
    public void configureErrorView(EViewErrorView errorView) {
        // Needs sectionAdapter, so it depends on createAdapter having run.
        sectionAdapter.setEmptyView(errorView);

    }


    @Override
    public void showDetail(ExerciseDetailBean data) {
        ExerciseDetailHead exerciseDetailHead = data.getPracticeMsg();
        // The head is optional; only when it is present does recordId change before the rows are
        // built.
        if (exerciseDetailHead != null) {
            recordId = exerciseDetailHead.getRecord_id();
        }
        List<ExerciseDetailLevelFirst> catalog = data.getCatalog();
        // A null or empty catalog shows error view 3 instead of rows.
        if (!ListUtils4.isEmpty(catalog)) {
            handDataList(catalog);
        } else {
            showErrorView(3);
        }
    }

    //目录排列在非目录下方
    private void handDataList(List<ExerciseDetailLevelFirst> firsts) {
        List<ExerciseNotShowParentNode> parents = new ArrayList<>();
        //目录
        List<ExerciseDetailLevelFirst> catalogs = new ArrayList<>();
        //非目录
        List<ExerciseDetailLevelFirst> notShowCats = new ArrayList<>();
        // Splits first-level entries by whether they have sub-items and keeps their order inside
        // each group. For example, [A leaf, B with children, C leaf] gives rows A and C, then B's
        // headers and rows.
        for (int i = 0; i < firsts.size(); i++) {
            ExerciseDetailLevelFirst levelFirst = firsts.get(i);
            if (levelFirst.hasSubItem()) {
                catalogs.add(levelFirst);
            } else {
                notShowCats.add(levelFirst);
            }
        }
        // Leaves go first, so they appear above the sections that have headers.
        parents.addAll(flattenFirstLevel(notShowCats));
        parents.addAll(flattenFirstLevel(catalogs));
        // testCenter and hasRedo come from the base class and are set before setNewData replaces
        // the adapter's data.
        sectionAdapter.setTestCenter(testCenter);
        sectionAdapter.setLocked(hasRedo);
        sectionAdapter.setNewData(parents);
    }

    private List<ExerciseNotShowParentNode> flattenFirstLevel(List<ExerciseDetailLevelFirst> firsts) {
        List<ExerciseNotShowParentNode> parents = new ArrayList<>();
        // Null entries are skipped; every other entry adds the nodes from flattenFirstNode in
        // order.
        for (int i = 0, len = firsts.size(); i < len; i++) {
            ExerciseDetailLevelFirst first = firsts.get(i);
            if (first != null) {
                List<ExerciseNotShowParentNode> nodes = flattenFirstNode(first);
                parents.addAll(nodes);
            }
        }
        return parents;
    }

    /**
     * Turns one first-level entry into nodes. If it has sub-items, its second-level entries with
     * no children go under a single header named after the first level, each as a level-3 row, and
     * the seconds with children follow through flattenSecondNode. For example, first X with
     * seconds P (leaf), Q (children q1, q2) and R (leaf) gives header X, rows P and R, header
     * X+separator+Q, then rows q1 and q2. A first entry with no sub-items becomes a single level-2
     * row with no header.
     */
    private List<ExerciseNotShowParentNode> flattenFirstNode(ExerciseDetailLevelFirst first) {
        List<ExerciseNotShowParentNode> nodes = new ArrayList<>();
        String firstName = first.getName();
        if (first.hasSubItem()) {
            List<ExerciseDetailLevelSecond> second = first.getSubItems();
            //区分二级标题下是否有三级标题
            List<ExerciseDetailLevelSecond> catalogOfSecond = new ArrayList<>();
            List<ExerciseDetailLevelSecond> onlyTitleOfSecond = new ArrayList<>();

            for (int i = 0, len = second.size(); i < len; i++) {
                ExerciseDetailLevelSecond secondItem = second.get(i);
                if (secondItem.hasSubItem()) {
                    catalogOfSecond.add(secondItem);
                } else {
                    onlyTitleOfSecond.add(secondItem);
                }
            }
            // The header is added only when at least one leaf second exists, so a first level
            // whose seconds all have children adds no header of its own.
            if (!ListUtils4.isEmpty(onlyTitleOfSecond)) {
                nodes.add(new ExerciseNotShowParentNode(true, firstName));
                for (int i = 0, len = onlyTitleOfSecond.size(); i < len; i++) {
                    ExerciseDetailLevelSecond titleItem = onlyTitleOfSecond.get(i);
                    // Row nodes get an empty title; the content they show is the bean stored in t.
                    ExerciseNotShowParentNode node = new ExerciseNotShowParentNode(false, "");
                    node.t = createThirdFromSecond(titleItem, firstName);
                    nodes.add(node);
                }
            }
            if (!ListUtils4.isEmpty(catalogOfSecond)) {
                for (int i = 0, len = catalogOfSecond.size(); i < len; i++) {
                    ExerciseDetailLevelSecond secondItem = catalogOfSecond.get(i);
                    nodes.addAll(flattenSecondNode(secondItem, firstName));
                }
            }
        } else {
            ExerciseNotShowParentNode node = new ExerciseNotShowParentNode(false, "");
            node.t = createThirdFromFirst(first);
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * Always adds one header joining the first and second names with separator, then one level-4
     * row per third-level item. The third-level beans in the second's list are used directly, so
     * their names, level and recordId are overwritten in place.
     */
    private List<ExerciseNotShowParentNode> flattenSecondNode(ExerciseDetailLevelSecond second, String firstName) {
        List<ExerciseNotShowParentNode> nodes = new ArrayList<>();
        String secondName = second.getName();
        nodes.add(new ExerciseNotShowParentNode(true, firstName + separator + second.getName()));

        if (second.hasSubItem()) {
            List<ExerciseDetialLevelThird> third = second.getSubItems();
            for (int i = 0, len = third.size(); i < len; i++) {
                ExerciseDetialLevelThird c = third.get(i);
                c.setFirstName(firstName);
                c.setSecondName(secondName);
                c.setItemLevel(4);
                c.setRecordId(recordId);
                ExerciseNotShowParentNode node = new ExerciseNotShowParentNode(false, "");
                node.t = c;
                nodes.add(node);
            }
        }
        return nodes;
    }

    /**
     * Builds a new third-level bean from a second-level entry with no children so it can be shown
     * as a row. Counts, ids, type, question type and rate fields are copied, and both name and
     * secondName take the second's name. The item level is 3, and lastStudy is true only when
     * is_last_study equals 1.
     */
    private ExerciseDetialLevelThird createThirdFromSecond(ExerciseDetailLevelSecond second, String firstName) {
        ExerciseDetialLevelThird third = new ExerciseDetialLevelThird();
        third.setCorrect_count(second.getCorrect_count());
        third.setTotal_count(second.getTotal_count());
        third.setName(second.getName());
        third.setFirstName(firstName);
        third.setSecondName(second.getName());
        third.setPractice_id(second.getPractice_id());
        third.setType(second.getType());
        third.setDone_count(second.getDone_count());
        third.setId(second.getId());
        third.setItemLevel(3);
        third.setRecordId(recordId);
        third.setQuestion_type(second.getQuestion_type());
        third.setLastStudy(second.getIs_last_study() == 1);
        third.setKpoint_rate(second.getKpoint_rate());
        third.setRate_trend(second.getRate_trend());
        third.setIs_last_study(second.getIs_last_study());
        return third;
    }

    /**
     * Does the same for a first-level entry with no sub-items: firstName is its own name,
     * secondName is empty and the item level is 2.
     */
    private ExerciseDetialLevelThird createThirdFromFirst(ExerciseDetailLevelFirst first) {
        ExerciseDetialLevelThird third = new ExerciseDetialLevelThird();
        third.setCorrect_count(first.getCorrect_count());
        third.setTotal_count(first.getTotal_count());
        third.setName(first.getName());
        third.setFirstName(first.getName());
        third.setSecondName("");
        third.setItemLevel(2);
        third.setPractice_id(first.getPractice_id());
        third.setType(first.getType());
        third.setDone_count(first.getDone_count());
        third.setId(first.getId());
        third.setRecordId(recordId);
        third.setQuestion_type(first.getQuestion_type());
        third.setLastStudy(first.getIs_last_study() == 1);
        third.setKpoint_rate(first.getKpoint_rate());
        third.setRate_trend(first.getRate_trend());
        third.setIs_last_study(first.getIs_last_study());
        return third;
    }


}
