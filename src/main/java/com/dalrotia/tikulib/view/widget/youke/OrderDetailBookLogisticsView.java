/*
 * Lists book names for an order in a RecyclerView, showing at most six until the user taps the
 * show-all label. setData() picks the book source by order status, and setHasBeenList() reads a
 * single shipment. Both turn String arrays into OrderDetailBookBean items through setBookData()
 * and finish in getListSize(), which trims the shown list, keeps a full copy in allList, updates
 * the count label and returns the total. onClick() later hands allList to the adapter, and each
 * click is also passed to ViewOnClickAspect after it is handled.
 */
package com.dalrotia.tikulib.view.widget.youke;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.youke.OrderDetailBookAdapter;
import com.dalrotia.tikulib.beans.youke.OrderDetailBean;
import com.dalrotia.tikulib.beans.youke.OrderDetailBookBean;
import com.dalrotia.tikulib.utils.ListUtils;
import com.pelvavex.mini.aop.aspect.ViewOnClickAspect;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @description: 书本
 */
public class OrderDetailBookLogisticsView extends RelativeLayout implements View.OnClickListener {
    /**
     * Describes onClick for the click aspect; it is filled once by the static initializer before
     * any instance exists.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public OrderDetailBookAdapter orderDetailBookAdapter;
    public RecyclerView recyclerView;
    public TextView tvRelevantBooks;
    public TextView tvRelevantBooksNum;
    public TextView tvLookAtAll;
    /**
     * Full, untrimmed list, assigned in getListSize() only when there are more than six books and
     * read by onClick(); after a later load with six or fewer it still holds the older list, but
     * the label that would use it is hidden.
     */
    public ArrayList<OrderDetailBookBean> allList;

    static {
        ajc$preClinit();
    }

    public OrderDetailBookLogisticsView(Context context) {
        super(context);
        initView();
    }

    public OrderDetailBookLogisticsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OrderDetailBookLogisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initView();
    }

    // Join point metadata for the click aspect
    public static void ajc$preClinit() {
        Factory factory = new Factory("OrderDetailBookLogisticsView.java", OrderDetailBookLogisticsView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.dalrotia.tikulib.view.widget.youke.OrderDetailBookLogisticsView", "android.view.View", "v", "",
                        "void"), 138);
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_book_logistics, this);
        tvRelevantBooksNum = root.findViewById(R.id.tv_relevant_books_num);
        recyclerView = root.findViewById(R.id.recycler_view);
        tvLookAtAll = root.findViewById(R.id.tv_look_at_all);
        tvRelevantBooks = root.findViewById(R.id.tv_relevant_books);
        orderDetailBookAdapter = new OrderDetailBookAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(orderDetailBookAdapter);
        tvLookAtAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The join point is built before the click is handled, and the finally block reports it to
        // ViewOnClickAspect even if the handling throws.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            if (v.getId() == R.id.tv_look_at_all) {
                // Hiding the label means the full list can be requested only once per data load;
                // the adapter then shows every book instead of the first six.
                tvLookAtAll.setVisibility(GONE);
                orderDetailBookAdapter.setList(allList);
            }
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(point);
        }
    }

    /**
     * 我的订单
     * @param orderDetailBean
     * @param status
     * @return
     */
    public int setData(OrderDetailBean orderDetailBean, int status) {
        ArrayList<OrderDetailBookBean> list = new ArrayList<>();
        // default is written first, but Java still matches case 2 and case 3 by value; any other
        // status, such as 1 or 4, uses all_mail_book and leaves tvRelevantBooks with its existing
        // text.
        switch (status) {
            default:
                list = setBookData(list, orderDetailBean.getAll_mail_book());
                break;
            case 2:
                tvRelevantBooks.setText(getContext().getString(R.string.shipments_order));
                list = setBookData(list, orderDetailBean.getUn_mail_book());
                break;
            case 3:
                tvRelevantBooks.setText(getContext().getString(R.string.has_been_shipped_order));

                // For status 3 the books of each non-null shipment are appended in order to one
                // list, so two shipments of 3 and 4 books give 7 entries and the show-all label
                // appears.
                if (!ListUtils.isEmpty(orderDetailBean.getMail_data()) && orderDetailBean.getMail_data().size() > 0) {
                    for (int i = 0; i < orderDetailBean.getMail_data().size(); i++) {
                        if (orderDetailBean.getMail_data().get(i) != null) {
                            list = setBookData(list, orderDetailBean.getMail_data().get(i).getMail_book());
                        }
                    }
                }
                break;
        }

        return getListSize(list);
    }


    /**
     * 详情
     * @param mainData
     * @return
     */
    public int setHasBeenList(OrderDetailBean.MainData mainData) {
        ArrayList<OrderDetailBookBean> list = new ArrayList<>();

        // Unlike setData(), this always uses the shipped heading and only the books of the one
        // shipment passed in.
        tvRelevantBooks.setText(getContext().getString(R.string.has_been_shipped_order));
        list = setBookData(list, mainData.getMail_book());

        return getListSize(list);
    }


    private ArrayList<OrderDetailBookBean> setBookData(ArrayList<OrderDetailBookBean> list, String[] bookList) {
        // A null or empty array adds nothing; the same list object is appended to and returned,
        // which lets setData() chain calls over several shipments.
        if (bookList != null && bookList.length > 0) {
            for (int i = 0; i < bookList.length; i++) {
                OrderDetailBookBean orderDetailBookBean = new OrderDetailBookBean();
                orderDetailBookBean.setBookName(bookList[i]);

                list.add(orderDetailBookBean);
            }
        }

        return list;
    }


    private int getListSize(ArrayList<OrderDetailBookBean> list) {
        int count = list.size();
        // Example: 9 books give count 9; allList gets a shallow copy of all 9, the loop removes
        // indices 8, 7 and 6, the adapter shows 6 rows, and the label shows the total of 9.
        if (list.size() > 6) {
            tvLookAtAll.setVisibility(VISIBLE);

            // The copy must be taken before trimming because the loop below shrinks list itself.
            allList = (ArrayList<OrderDetailBookBean>) list.clone();

            // Removing from the highest index down keeps the lower indices valid while the list
            // shrinks.
            for (int i = count -1; i > 5; i--) {
                list.remove(i);
            }
        } else {
            tvLookAtAll.setVisibility(GONE);
        }

        orderDetailBookAdapter.setList(list);

        // The label shows the full total, not the number of rows displayed.
        tvRelevantBooksNum.setText(getContext().getString(R.string.total) + count + getContext().getString(R.string.ben));

        return count;
    }
}
