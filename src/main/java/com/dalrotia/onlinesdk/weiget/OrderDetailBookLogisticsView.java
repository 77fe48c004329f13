/*
 * Shows the books linked to a course as a list of names. The constructor inflates the layout,
 * looks up the count label, the list and the see-all link, and backs a LectureDetailAdapter with
 * bookNames. bindLectureDetail picks the source list by status, copies it and hands it to
 * showBooks. showBooks shows at most six names, keeps the full list in bookNames when there are
 * more, and returns the total; clicking the link then shows every name.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.order_manager.adapter.LectureDetailAdapter;
import com.dalrotia.onlinesdk.mine.order_manager.bean.LectureMailDetailBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils4;

/**
 * “订单/物流”模块视图
 */

public class OrderDetailBookLogisticsView extends RelativeLayout implements View.OnClickListener {
    public TextView relevantBooksNum;//关联教材的数量
    public RecyclerView recyclerView;
    public TextView seeAll;//查看全部
    public LectureDetailAdapter adapter;
    /**
     * Replaced only when a bind has more than six names; otherwise it keeps the names from an
     * earlier bind while the link stays hidden.
     */
    public List<String> bookNames = new ArrayList<>();//全部书籍的名字，点击查看全部时展示

    public OrderDetailBookLogisticsView(Context context) {
        this(context,null);
    }

    public OrderDetailBookLogisticsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public OrderDetailBookLogisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.order_detail_book_logistics,this);
        relevantBooksNum = view.findViewById(R.id.tv_relevant_books_num);
        recyclerView = view.findViewById(R.id.recycler_view);
        seeAll = view.findViewById(R.id.tv_see_all);

        adapter = new LectureDetailAdapter(R.layout.layout_lecture_detail_item,bookNames);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        seeAll.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_see_all) {
            seeAll.setVisibility(GONE);
            adapter.setNewData(bookNames);
        }
    }

    /**
     * 绑定课程详情数据
     */
    public int bindLectureDetail(LectureMailDetailBean bean) {
        int status = bean.getStatus();//教材状态
        int size;
        List<String> result = new ArrayList<>();
        // Statuses 1, 4 and every other value use getList; only status 2 prefers wait_post.
        switch (status) {
            case 1:
                size = showBooks(mergeBooks(result, bean.getList()));
                break;
            case 2:
                List<String> wait_post = bean.getWait_post();
                // Example: status 2 with 3 names in wait_post shows those 3 and returns 3; when
                // ListUtils4.isEmpty reports wait_post empty, getList is used instead.
                size = showBooks(mergeBooks(result,ListUtils4.isEmpty(wait_post) ? bean.getList() : wait_post));
                break;
            case 4:
                size = showBooks(mergeBooks(result, bean.getList()));
                break;
            default:
                size = showBooks(mergeBooks(result, bean.getList()));
                break;
        }
        return size;
    }

    /**
     * 显示书籍列表
     */
    private int showBooks(List<String> stringList) {
        // With 8 names, all 8 go into bookNames and indices 7 and 6 are removed so six show; the
        // label reads 8 and 8 is returned.
        int size = stringList.size();
        if (stringList.size() > 6) {
            seeAll.setVisibility(VISIBLE);
            bookNames.clear();
            bookNames.addAll(stringList);//数据条数超过6条的显示
            for (int i = size - 1; i > 5; i--) {
                stringList.remove(i);
            }
        } else {
            seeAll.setVisibility(GONE);
        }
        adapter.setNewData(stringList);
        relevantBooksNum.setText(getContext().getString(R.string.lecture_number, size));
        return size;
    }

    /**
     * Copies list2 into the fresh list1 only when list2 is non-null and non-empty, so a null
     * source yields a count of 0 and trimming never touches the bean's list.
     */
    private List<String> mergeBooks(List<String> list1, List<String> list2) {
        if (list2 != null && list2.size() > 0) {
            list1.addAll(list2);
        }
        return list1;
    }
}
