/*
 * A RelativeLayout that fills itself with a vertical RecyclerView showing a catalog up to three
 * levels deep. The list and its ExerciseBookExpandableAdapter are built in the constructor. At
 * that point recordId has no value yet, so the adapter's subject is null. handleBookDetailEvent is
 * the entry point: it either shows the tips as a toast or hands the bean to bindCatalog.
 * bindCatalog tags every level with its position, record id and done state, flattens the tree into
 * the shared items list, gives that list to the adapter and scrolls. The items list and the
 * position field are rebuilt on every bind.
 */
package com.dalrotia.component_exercise_book.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.component_exercise_book.adapter.ExerciseBookExpandableAdapter;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetailBean;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetailHead;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetailLevelFirst;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetailLevelSecond;
import com.dalrotia.component_exercise_book.bean.catalog.ExerciseDetialLevelThird;
import com.dalrotia.component_exercise_book.bean.catalog.ReceiveBookDetailEvent;
import com.dalrotia.component_exercise_book.emptyview.EViewErrorView;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;
import unnamed.LogUtils2;
import unnamed.CatalogItemClickListener;

public class CatalogView extends RelativeLayout {

    /**
     * Created once by createAdapter during construction, so it is non-null once any constructor
     * returns.
     */
    public ExerciseBookExpandableAdapter adapter;
    public String recordId;
    public RecyclerView recyclerView;
    /**
     * Row index in the flattened list to scroll to; flattenCatalog resets it to 0 and rebuilds it
     * on each bind.
     */
    public int position;

    /**
     * Buffer reused for every bind; flattenCatalog clears it before refilling it.
     */
    public ArrayList<MultiItemEntity> items = new ArrayList<>();

    public CatalogView(Context context) {
        this(context, null);
    }

    public CatalogView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public boolean weaknessPractice = false;//是否是专项训练
    public boolean bigPractice = false;//是否是综合测评

    public CatalogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecyclerView();
    }

    /**
     * Runs from initRecyclerView inside the constructor, when recordId has not been assigned, so
     * setSubject receives null; setRecordId later only changes the field.
     */
    public RecyclerView.Adapter createAdapter() {
        adapter = new ExerciseBookExpandableAdapter(items);
        adapter.setSubject(recordId);
        return adapter;

    }


    public void initRecyclerView() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerView = new RecyclerView(getContext(), null);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // This local name shadows the field, but it holds the same adapter object that
        // createAdapter stored.
        RecyclerView.Adapter adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }


    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setAdapterEmptyView(EViewErrorView eViewErrorView) {
        adapter.setEmptyView(eViewErrorView);
    }


    public int maxDepth = 3;

    /**
     * Forwards the value to the adapter's setLevel without storing it, so the maxDepth field stays
     * 3.
     */
    public void setMaxDepth(int maxDepth) {
        if (adapter != null) {
            adapter.setLevel(maxDepth);
        }

    }


    public void setOnExerciseBooksItemFoldClickListener(CatalogItemClickListener itemClickListener) {
        if (adapter != null) {
            adapter.setOnExerciseBooksItemFoldClickListener(itemClickListener);
        }
    }


    /**
     * When the bean is null, only the tips are shown and the list keeps its old rows. The two
     * practice flags change only when practiceMsg exists; otherwise they keep the values from an
     * earlier event.
     */
    public void handleBookDetailEvent(ReceiveBookDetailEvent bookDetailEvent) {
        ExerciseDetailBean bean = bookDetailEvent.getDetailBean();
        if (bean == null) {
            showToast(bookDetailEvent.getWeakPointTips());
        } else {
            if (bean.getPracticeMsg() != null) {
                this.weaknessPractice = bean.getPracticeMsg().isWeaknessPractice();
                this.bigPractice = bean.getPracticeMsg().isBigPractice();
            }
            bindCatalog(bean, bookDetailEvent.getWeakPointTips());
        }

    }

    public void showToast(String message) {
        ToastUtils.showLong(message);
    }

    /**
     * Without practiceMsg, the record id falls back to "" and the done flag to false. A null or
     * empty catalog shows the tips and returns before the adapter is touched, so the previous list
     * stays.
     */
    public void bindCatalog(ExerciseDetailBean bean, String tips) {
        ExerciseDetailHead practiceMsg = bean.getPracticeMsg();
        String recordId = "";
        boolean exerciseDone = false;
        if (practiceMsg != null) {
            recordId = practiceMsg.getRecord_id();
            exerciseDone = practiceMsg.isExerciseDone();
        }
        final List<ExerciseDetailLevelFirst> catalog = bean.getCatalog();
        if (CollectionUtils.isEmpty(catalog)) {
            showToast(tips);
            return;
        } else {
            // The lock state is set before the rows are rebuilt, so the new rows are drawn with
            // it.
            adapter.setLocked(!bean.eachCanDo());
            fillCatalogData(catalog, recordId, exerciseDone);
        }
    }


    /**
     * 为各级目录设置位置、记录id和完成状态，然后展开并刷新列表
     */
    private void fillCatalogData(List<ExerciseDetailLevelFirst> arrayList, String recordId, boolean isExerciseDone) {
        adapter.setRedo(isExerciseDone);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ExerciseDetailLevelFirst item = arrayList.get(i);
            // With a single first-level item, index 0 is also size - 1, so it gets both the first
            // and the last flag.
            item.setTotalFirstNum(size);
            if (i == 0) {
                item.setFirstPos(true);
            }
            if (i == size - 1) {
                item.setLastPosition(true);
            }
            String name = item.getName();
            item.setRecordId(recordId);
            item.setIsDone(isExerciseDone);
            // The nested levels are tagged here whether or not they are expanded later, because
            // flattenCatalog may show them.
            if (item.hasSubItem()) {
                List<ExerciseDetailLevelSecond> subItems = item.getSubItems();
                int subSize = subItems.size();
                for (int j = 0; j < subSize; j++) {
                    ExerciseDetailLevelSecond secondItem = subItems.get(j);
                    secondItem.setTotalSecondNum(subSize);
                    if (j == 0) {
                        secondItem.setFirstPos(true);
                    }
                    if (j == subSize - 1) {
                        secondItem.setLastLast(true);
                    }
                    String subItemName = secondItem.getName();
                    secondItem.setFirstName(name);
                    secondItem.setRecordId(recordId);
                    secondItem.setIsDone(isExerciseDone);
                    if (secondItem.hasSubItem()) {
                        //说明有三级目录
                        List<ExerciseDetialLevelThird> thirdItems = secondItem.getSubItems();
                        if (!CollectionUtils.isEmpty(thirdItems)) {
                            int thirdSize = thirdItems.size();
                            for (int k = 0; k < thirdSize; k++) {
                                ExerciseDetialLevelThird thirdItem = thirdItems.get(k);
                                thirdItem.setTotalThirdNum(thirdSize);
                                thirdItem.setRecordId(recordId);
                                thirdItem.setFirstName(name);
                                // Third-level rows get item level 4; flattenCatalog sets the same
                                // value again.
                                thirdItem.setItemLevel(4);
                                thirdItem.setSecondName(subItemName);
                                thirdItem.setItemPosition(k);
                                if (k == thirdSize - 1) {
                                    thirdItem.setLastPosition(true);
                                }
                            }
                        }
                    }
                }
            }
        }
        //然后遍历展开
        List<MultiItemEntity> list = flattenCatalog(arrayList);
        LogUtils2.log("当前位置mPosition--->" + position);
        if (null != list) {
            adapter.setWeaknessPractice(weaknessPractice);
            adapter.setBigPractice(bigPractice);
            adapter.setNewData(list);
            // Scrolling happens only when the exercise is not done. Any computed position below 5
            // goes to the top instead; for example 3 scrolls to row 0, while 7 scrolls to row 7.
            if (!isExerciseDone) {
                //如果已经做完，那就是不滚动了
                if (position < 5) {
                    recyclerView.smoothScrollToPosition(0);//position>=5时才滚动到那个位置
                } else {
                    recyclerView.smoothScrollToPosition(position);
                }
            }

        }
    }


    /**
     * Builds the visible row order. Every first-level item is added. Its second-level children are
     * added only when its is_last_study is 1, and third-level children only when their
     * second-level parent's is_last_study is 1. The position grows by (index + 1) at each flagged
     * level. Example: first-level index 2 shows last study, so position becomes 3. Its
     * second-level index 1 has is_last_study 1, so position becomes 5. Its third-level index 0
     * shows last study, so position becomes 6.
     */
    private List<MultiItemEntity> flattenCatalog(List<ExerciseDetailLevelFirst> secondCatalogList) {
        //清空缓存
        items.clear();
        position = 0;
        int size = secondCatalogList.size();
        for (int i = 0; i < size; i++) {
            ExerciseDetailLevelFirst parentCatalog = secondCatalogList.get(i);
            items.add(parentCatalog);
            if (parentCatalog.getIsShowLastStudy()) {
                position = position + i + 1;
                //当前一级目录就是最后一次学习，需要记入,标记
                parentCatalog.setLastStudy(true);
            }
            if (parentCatalog.hasSubItem()) {
                List<ExerciseDetailLevelSecond> subItems = parentCatalog.getSubItems();
                int subSize = subItems.size();
                // Expansion depends on is_last_study == 1, which is a separate check from
                // getIsShowLastStudy used for the position and the marker.
                if (subSize > 0 && parentCatalog.getIs_last_study() == 1) {
                    parentCatalog.setExpanded(true);
                    for (int j = 0; j < subSize; j++) {
                        ExerciseDetailLevelSecond catalogSubItem = subItems.get(j);
                        items.add(catalogSubItem);
                        if (catalogSubItem.hasSubItem()) {
                            List<ExerciseDetialLevelThird> detialLevelThirds = catalogSubItem.getSubItems();
                            int detialLevelThirdsSize = detialLevelThirds.size();
                            if (catalogSubItem.getIs_last_study() == 1) {
                                catalogSubItem.setExpanded(true);
                                position = position + j + 1;
                                items.addAll(detialLevelThirds);
                            }

                            // This loop runs even when the third level is collapsed, so the level
                            // and last-study markers are still set. It only moves position when
                            // the parent is expanded.
                            for (int k = 0; k < detialLevelThirdsSize; k++) {
                                ExerciseDetialLevelThird thirdSubItem = detialLevelThirds.get(k);
                                thirdSubItem.setItemLevel(4);
                                if (thirdSubItem.getIsShowLastStudy()) {
                                    //标记
                                    thirdSubItem.setLastStudy(true);
                                    if (catalogSubItem.getIs_last_study() == 1) {
                                        position = position + k + 1;
                                    }
                                }
                            }

                        }
                        // This check comes after the children are handled, so a flagged
                        // second-level item adds its (j + 1) on top of any third-level offset.
                        if (catalogSubItem.getIsShowLastStudy()) {
                            position = position + j + 1;
                            //标记
                            catalogSubItem.setLastStudy(true);
                        }
                    }
                }
            }
        }
        return items;

    }
}
