/*
 * Base for each tab page of the exercise-book shelf; a page reloads its list when handed the
 * chosen second-level category.
 */
package com.dalrotia.tikulib.view.fragment.exercisebook;

import com.dalrotia.tikulib.base.BaseFragment;
import com.dalrotia.tikulib.beans.mainpagelist.PracticeShelfLevel;

/**
 * 练习册书架每个Tab的页面；选了二级分类后用它刷新列表
 */
public abstract class BaseListFragment extends BaseFragment {

    public abstract void refreshDataList(PracticeShelfLevel practiceShelfLevel);
}
