/*
 * Feeds a filter drop-down bar with one menu per top-level ExamPaperBean in data, and each menu
 * drops down a single-choice list of its children's names. selectedList runs in parallel with data
 * and holds the chosen first-level and second-level ids for each menu. isSelect turns one entry of
 * selectedList into a child index, and that index is used both for the menu title and for the
 * checked row. When a row is picked, its position and name go to onFilterDoneListener.
 */
package com.dalrotia.tikulib.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalrotia.filter_lib.type.SingleListView;
import com.dalrotia.filter_lib.view.LinePagerIndicator;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.oldexambean.ExamPaperBean;
import com.dalrotia.tikulib.beans.oldexambean.PaperTabSelectBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnFilterDoneListener;
import unnamed.FilterMenuAdapter;
import unnamed.ItemClickListener;
import unnamed.DensityUtil;
import unnamed.TextProvider;

public class DropMenuAdapter implements FilterMenuAdapter {
    public final Context mContext;
    public List<ExamPaperBean> data;
    public OnFilterDoneListener onFilterDoneListener;
    /**
     * Must have an entry at every index of data, because isSelect calls
     * selectedList.get(parentIndex) for each menu it is asked about.
     */
    public List<PaperTabSelectBean> selectedList;

    public DropMenuAdapter(Context mContext, List<ExamPaperBean> data, OnFilterDoneListener onFilterDoneListener, List<PaperTabSelectBean> selectedList) {
        this.mContext = mContext;
        this.data = data;
        this.onFilterDoneListener = onFilterDoneListener;
        this.selectedList = selectedList;
    }

    /**
     * 获取 menu 个数
     *
     * @return 个数
     */
    @Override
    public int getMenuCount() {
        return data.size();
    }

    /**
     * 根据 position 获取 menu 展示的 title
     *
     * @param position position
     * @return title
     */
    @Override
    public String getMenuTitle(int position) {
        // For example, if menu 0's selection matches its own id and its second-level id equals the
        // id of child 2, the title becomes child 2's name. With no match, the title is the menu's
        // own name.
        int selectItem = isSelect(position);
        if (selectItem != -1) {
            return data.get(position).getChildren().get(selectItem).getName();
        }
        return data.get(position).getName();
    }

    /**
     * 根据 position 获取下拉菜单的高度
     *
     * @param position position
     * @return height
     */
    @Override
    public int getHeight(int position) {
        // Every menu uses the same fixed height of 350dp, whatever its position.
        return DensityUtil.dp2px(350);
    }

    /**
     * 用来获取一个View作为下拉菜单的View
     *
     * @param position position
     * @param parent   parent
     * @return View
     */
    @Override
    public View getView(int position, FrameLayout parent) {
        return createSingleListView(position);
    }

    /**
     * 用来获取 menu 下拉菜单的数据
     *
     * @param index index
     * @return List<T>
     */
    @Override
    public List getData(int index) {
        // Returns a raw list of child names, but only when the menu's next flag equals 1. A null
        // menu, a next value other than 1, or no children all give an empty list.
        List list = new ArrayList();
        if (data.get(index) == null || data.get(index).getNext() != 1) {
            return list;
        }
        if (data.get(index).getChildren() != null && data.get(index).getChildren().size() > 0) {
            for (int i = 0; i < data.get(index).getChildren().size(); i++) {
                list.add(data.get(index).getChildren().get(i).getName());
            }
        }
        return list;
    }

    @Override
    public LinePagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        // The colour comes from the adapter's own mContext, not from the context argument, which
        // is used only to build the indicator.
        indicator.setColors(mContext.getResources().getColor(R.color.tikusdk_color_main));
        return indicator;
    }

    @Override
    public int getBottomMargin(int i) {
        // Every menu uses the same fixed bottom margin of 150dp, whatever the index.
        return DensityUtil.dp2px(150);
    }

    /**
     * Builds a single-choice list for the menu at index. Each row shows its string unchanged, a
     * click goes to onFilterDone, and long clicks are not consumed.
     */
    private View createSingleListView(final int index) {
        SingleListView listView = new SingleListView<>(mContext)
                .adapter(new TextProvider<String>(null, mContext) {
                    @Override
                    public String provideText(String text) {
                        return text;
                    }
                }).onItemClick(new ItemClickListener<String>() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, String item, int position) {
                        onFilterDone(position, item);
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View view, String item, int position) {
                        return false;
                    }
                });
        List<String> list = new ArrayList<>();
        // This check is stricter than getData: the menu's type must also be 0. A menu of any other
        // type drops down an empty list, even if it has children and next is 1.
        if (data.get(index) != null && data.get(index).getType() == 0) {
            if (data.get(index).getNext() == 1) {
                if (data.get(index).getChildren() != null && data.get(index).getChildren().size() > 0) {
                    for (int i = 0; i < data.get(index).getChildren().size(); i++) {
                        list.add(data.get(index).getChildren().get(i).getName());
                    }
                }
            }
        }
        // The second argument is the row to check. When isSelect returns -1, no row starts
        // checked.
        listView.setList(list, isSelect(index));
        return listView;
    }


    /**
     * Does nothing when no listener is set. Otherwise it passes the clicked row position and text,
     * followed by the fixed values "" and 1.
     */
    private void onFilterDone(int position, String result) {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(position, result, "", 1);
        }
    }


    /**
     * Finds the index of the child whose id equals the stored second-level id. This happens only
     * when the stored first-level id equals this menu's id and next is 1. The first match wins;
     * any other case returns -1. For example, with children ids 5, 7 and 9 and a stored second
     * level of 7, the result is 1.
     */
    private int isSelect(int parentIndex) {
        PaperTabSelectBean selectBean = selectedList.get(parentIndex);
        ExamPaperBean parent = data.get(parentIndex);
        if (selectBean.getFirstLevel() == parent.getId() && parent.getNext() == 1) {
            if (parent.getChildren() != null) {
                List<ExamPaperBean> childs = parent.getChildren();
                for (int j = 0; j < childs.size(); j++) {
                    ExamPaperBean child = childs.get(j);
                    if (child.getId() == selectBean.getSecondLevel()) {
                        return j;
                    }
                }
            }
        }
        return -1;
    }
}
