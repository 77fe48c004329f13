/*
 * Shows the exercise bookshelf as tabs, one per first-level category of the user's exam. Some tabs
 * have a drop-down of second-level categories. getBookshelfLevel fetches the levels and hands them
 * to setPagerData, or to showEmptyLevel when the list is empty. setPagerData restores saved
 * second-level choices from the local box store, then builds one fragment per level. A tab click
 * either opens showDropMenu or closes the overlay. Picking a drop-down entry updates the tab
 * title, refreshes that tab's fragment and saves the choice. levels, mFragments and the tabs share
 * one index order, which updateFragment relies on.
 */
package com.dalrotia.tikulib.view.activity.exercisebook;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.adapters.CommonStatusPagerAdapter;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.beans.exercisebook.ExerciseBookShelfDB;
import com.dalrotia.tikulib.beans.exercisebook.ExerciseBookShelfDB_;
import com.dalrotia.tikulib.beans.mainpagelist.PracticeShelfLevel;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.view.fragment.exercisebook.BaseListFragment;
import com.dalrotia.tikulib.view.fragment.exercisebook.ExerciseBookListFragment;
import com.dalrotia.tikulib.view.fragment.exercisebook.ExerciseBookShelfFragment;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.NoScrollViewPager;
import com.dalrotia.tikulib.view.widget.droptablayout.SlidingTabLayoutWithDrop;
import com.dalrotia.tikulib.view.widget.exercise.ExerciseDropMenuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import unnamed.JsonUtils;

public class ExerciseBookshelfActivity extends BaseActivity {

    @BindView(R2.id.no_scroll_view_pager)
    public NoScrollViewPager noScrollViewPager;

    @BindView(R2.id.exercise_drop_menu)
    public SlidingTabLayoutWithDrop dropDownMenu;

    @BindView(R2.id.common_title)
    public CommonTitleBar commonTitleBar;

    @BindView(R2.id.ll_exercise_drop)
    public View ll_exercise_drop;

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    public ExerciseDropMenuAdapter simpleRecycleAdapter;
    /**
     * Levels in tab order; index i here matches tab i and mFragments entry i.
     */
    public List<PracticeShelfLevel> levels = new ArrayList<>();
    public ArrayList<BaseListFragment> mFragments = new ArrayList<>();
    /**
     * Tab whose drop-down is open; it stays -1 until the first call to showDropMenu.
     */
    public int tabClickPosition = -1;
    public PracticeShelfLevel tabLevel;  //当前点击Tab对应的Level
    /**
     * Reassigned on each showDropMenu; the item listener reads this field rather than a captured
     * list, so it always sees the current tab's children.
     */
    public List<PracticeShelfLevel> dropList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_exercise_book_shelf;
    }

    @Override
    public void initData() {
        getBookshelfLevel();
    }

    @Override
    public void initView() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK,
                CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitleBar.setLeftClick(view -> finish());

        commonTitleBar.setMiddleText(getResources().getString(R.string.fine_editor_exercise_book));
    }

    @Override
    public void initListener() {

    }

    private void getBookshelfLevel() {
        // The loading dialog is dismissed on both the failure and the success path.
        showLoadingDialog();
        String userExamId = LoginUtils.getUserExamId();
        callEnqueue(getPelvavexApi().getPracticeShelfInfo(userExamId), new SimpleCallBackA() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                super.onFailed(errorCode, errorMessage);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<String> call, int code, String msg, String data) {
                dismissLoadingDialog();
                // A nonzero code or empty data leaves the screen unchanged apart from dismissing
                // the dialog; a parsed empty list falls through to showEmptyLevel.
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    List<PracticeShelfLevel> objects = JsonUtils.parseList(data, PracticeShelfLevel.class);
                    if (!ListUtils.isEmpty(objects)) {
                        setPagerData(objects);
                    } else {
                        showEmptyLevel();
                    }
                }
            }
        });
    }

    /**
     * 当前选择的二级菜单
     */
    private void handSavedDrop(List<PracticeShelfLevel> listLevels) {
        // Any exception is printed and swallowed, so the tabs still appear, just without restored
        // selections.
        try {
            String userExamId = LoginUtils.getUserExamId();
            List<ExerciseBookShelfDB> examIdAll = BoxStoreManager.getInstance()
                    .selectAllForEq(ExerciseBookShelfDB.class, ExerciseBookShelfDB_.examId,
                            userExamId);
            if (!ListUtils.isEmpty(examIdAll)) {
                // Maps each saved first-level id to its saved second-level id; if a first-level id
                // appears twice, the later row wins.
                Map<String, String> parentIDs = new HashMap<>();
                for (ExerciseBookShelfDB dbBack : examIdAll) {
                    parentIDs.put(dbBack.getLevelOneId(), dbBack.getLevelSecondId());
                }
                for (PracticeShelfLevel shelfLevel : listLevels) {
                    String Id = parentIDs.get(shelfLevel.getShelf_id());
                    int next = shelfLevel.getNext();
                    List<PracticeShelfLevel> children = shelfLevel.getChildren();
                    // Only levels with next == 1 and a non-empty children list can carry a
                    // restored choice.
                    if (!ListUtils.isEmpty(children) && next == 1) {  //有二级菜单
                        for (int i = 0, size = children.size(); i < size; i++) {
                            PracticeShelfLevel children1 = children.get(i);
                            // If the saved id is "B" and the children are [A, B, C], the level
                            // gets position 1, the title of child B and showSecond set to true.
                            if (children1 != null && !TextUtils.isEmpty(Id) && Id.equals(children1.getShelf_id())) {
                                shelfLevel.setShowSecond(true);
                                shelfLevel.setTitle(children1.getName());
                                shelfLevel.setSecondSelectPosition(i);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化UI，（决定是否显示二级菜单）,并创建Fragment
     */
    private void setPagerData(List<PracticeShelfLevel> listLevels) {

        // Makes the tab strip visible again, since showEmptyLevel hides it.
        dropDownMenu.setVisibility(View.VISIBLE);
        mFragments.clear();

        // Runs before the levels reach the tab layout, so restored titles and positions are
        // already set on the objects it receives.
        handSavedDrop(listLevels);
        this.levels = listLevels;
        ArrayList<String> tabNames = new ArrayList<>();
        for (int i = 0, size = listLevels.size(); i < size; i++) {
            PracticeShelfLevel shelfLevel = listLevels.get(i);
            int next = shelfLevel.getNext();
            // For example, a level with next == 0 or 3 gets ExerciseBookShelfFragment, while next
            // == 1 or any other value gets ExerciseBookListFragment.
            if (next == 0 || next == 3) {
                mFragments.add(ExerciseBookShelfFragment.newInstance(shelfLevel, true));
            } else {
                mFragments.add(ExerciseBookListFragment.newInstance(shelfLevel));
            }
            tabNames.add(shelfLevel.getName());
        }

        // Fragments and tab names are added in the same loop, so their indices line up with
        // levels.
        CommonStatusPagerAdapter adapter = new CommonStatusPagerAdapter(getSupportFragmentManager(), mFragments, tabNames);
        noScrollViewPager.setAdapter(adapter);
        dropDownMenu.setViewPager(noScrollViewPager, listLevels);
        dropDownMenu.setOnItemClickListener(new SlidingTabLayoutWithDrop.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int positionChild, boolean isDrop) {
                // A tab with a drop-down opens the menu; any other tab hides the overlay and
                // resets the tab with an empty title.
                if (isDrop) {   //显示下拉菜单
                    showDropMenu(positionChild);
                } else {   //直接切换fragment
                    showRecycleStatus(false);
                    dropDownMenu.resetCurrentPosition("", positionChild);
                }
            }
        });
    }

    /**
     * 展示二级菜单（有的话）
     *
     * @param position 表示Tab的位置
     */
    private void showDropMenu(int position) {
        // Stored so the item and overlay listeners, created only once, know which tab is being
        // edited.
        tabClickPosition = position;
        showRecycleStatus(true);

        //内容二级菜单操作
        tabLevel = levels.get(tabClickPosition);    //拿到当前Tab上面的二级菜单
        dropList = tabLevel.getChildren();
        // The adapter and both listeners are created only on the first call; later calls only
        // refresh the selection and the data.
        if (simpleRecycleAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            simpleRecycleAdapter = new ExerciseDropMenuAdapter(R.layout.layout_simple_text, dropList);
            recyclerView.setAdapter(simpleRecycleAdapter);
            simpleRecycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PracticeShelfLevel shelfLevel = dropList.get(position);
                    // Re-picking the entry already selected just closes the overlay, with no title
                    // change, fragment refresh or write.
                    if (position != tabLevel.getSecondSelectPosition()) {
                        String title = shelfLevel.getName();
                        tabLevel.setTitle(title);  //修改当前level Tab显示的标题
                        tabLevel.setShowSecond(true);  //有2级分类

                        //记录用户对二级选项的选择
                        tabLevel.setSecondSelectPosition(position);
                        dropDownMenu.resetCurrentPosition(title, tabClickPosition);
                        // The index into mFragments is the tab position, and position indexes the
                        // same children list shown in the menu.
                        updateFragment(tabClickPosition, tabLevel, position);

                        String shelf_id = tabLevel.getShelf_id();   //一级分类的id
                        //缓存用户对多级分组的选择
                        ExerciseBookShelfDB dbBack = new ExerciseBookShelfDB();
                        dbBack.setExamId(LoginUtils.getUserExamId());
                        dbBack.setLevelOneId(shelf_id);
                        dbBack.setLevelSecondId(shelfLevel.getShelf_id());

                        // The row is keyed by levelOneId, so the store keeps one saved
                        // second-level choice per first-level id.
                        BoxStoreManager.getInstance().insertOrUpdate(dbBack,
                                ExerciseBookShelfDB.class, ExerciseBookShelfDB_.levelOneId, shelf_id);
                    }
                    showRecycleStatus(false);
                }
            });
            ll_exercise_drop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the overlay closes it and resets the tab with an empty title.
                    showRecycleStatus(false);
                    dropDownMenu.resetCurrentPosition("", tabClickPosition);
                }
            });
        }
        // Highlights the tab's stored second-level position before the new list is shown.
        simpleRecycleAdapter.setSelectPosition(tabLevel.getSecondSelectPosition());
        simpleRecycleAdapter.setNewData(dropList);
    }

    //只有一个新建
    private void showEmptyLevel() {
        // When there are no levels, the tab strip is hidden and a single shelf fragment is shown
        // for shelf id "0", under one empty tab name.
        dropDownMenu.setVisibility(View.GONE);
        mFragments.clear();
        ArrayList<String> tabNames = new ArrayList<>();

        tabNames.add("");
        PracticeShelfLevel shelfLevel = new PracticeShelfLevel();
        shelfLevel.setShelf_id("0");
        mFragments.add(ExerciseBookShelfFragment.newInstance(shelfLevel, true));

        CommonStatusPagerAdapter adapter = new CommonStatusPagerAdapter(getSupportFragmentManager(), mFragments, tabNames);
        noScrollViewPager.setAdapter(adapter);
    }

    private void showRecycleStatus(boolean isShow) {
        if (isShow)
            ll_exercise_drop.setVisibility(View.VISIBLE);
        else ll_exercise_drop.setVisibility(View.GONE);
    }

    /**
     * 切换二级菜单后，更换fragment中显示的内容
     *
     * @param tabPosition       对应Tab的按钮位置
     * @param levelOnePosition  对应Tab的一级分类
     * @param childIndex        2级菜单选择的位置
     */
    private void updateFragment(int tabPosition, PracticeShelfLevel levelOnePosition, int childIndex) {
        List<PracticeShelfLevel> childrenList = levelOnePosition.getChildren();
        // Throws if childIndex lies outside the level's children list; callers pass a position
        // taken from that same list.
        PracticeShelfLevel levelTwo = childrenList.get(childIndex);
        BaseListFragment baseListFragment = mFragments.get(tabPosition);
        baseListFragment.refreshDataList(levelTwo);
    }

}
