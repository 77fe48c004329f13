/*
 * Abstract tab data that SlidingTabLayoutWithDrop reads for labels and drop behaviour.
 */
package com.dalrotia.tikulib.view.widget.droptablayout;

/**
 * SlidingTabLayoutWithDrop 的一个Tab：标题、是否已选了二级分类、是否有二级分类可下拉
 */
public abstract class TitleListBeanEntity {

    public abstract String getTitle();

    public abstract boolean isShowSecond();

    public abstract boolean isHasMore();
}
