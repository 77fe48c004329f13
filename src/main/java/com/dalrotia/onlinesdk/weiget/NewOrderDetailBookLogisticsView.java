/*
 * Shows one order's details and its mailed books. The constructor inflates the layout into this
 * view, caches the children in public fields and attaches an OrderDetailAdapter to the book list.
 * bindOrderDetail fills in the texts and sets visibility from the sell price, the order status and
 * hasBook, then passes a copy of the bean's mail books to showBooks. showBooks lists at most six
 * books, keeps the full list in mailBooks when there are more, and returns the total. Clicking
 * see-all shows that full list, so it depends on an earlier bind.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.mine.order_manager.adapter.OrderDetailAdapter;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderDetailBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.OrderMailBookBean;

import java.util.ArrayList;
import java.util.List;

/**
 * “订单/物流”模块视图
 */

public class NewOrderDetailBookLogisticsView extends RelativeLayout implements View.OnClickListener {
    public TextView relevantBooksNum;//关联教材的数量
    public RecyclerView recyclerView;
    public TextView seeAll;//查看全部
    public OrderDetailAdapter adapter;
    /**
     * showBooks fills this list only when a bind has more than six books, and it empties the list
     * at the start of every call; the adapter is created on this list, so the adapter starts
     * empty.
     */
    public List<OrderMailBookBean> mailBooks = new ArrayList<>();//全部邮寄书籍，点击查看全部时展示
    public TextView courseName;//课程名称
    public TextView orderNumber;//订单编号
    public TextView createOrderTime;//创建订单时间
    public TextView updateTime;//订单关闭时间
    public TextView orderPayTime;//订单支付时间
    public TextView paymentMethod;//支付方式
    public TextView amountOfGoods;//商品金额
    public TextView total;//实付款
    public TextView price;//实付款的金额
    public LinearLayout totalMoneyLayout;//整个付款金额的布局
    public LinearLayout bookListLayout;//书籍列表的布局
    public LinearLayout priceLayout;//实付款的布局

    public NewOrderDetailBookLogisticsView(Context context) {
        this(context,null);
    }

    public NewOrderDetailBookLogisticsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NewOrderDetailBookLogisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // With a non-null root, the inflated layout is attached to this view and the root is
        // returned, so the lookups below search the inflated children.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.new_order_detail_book_logistics,this);
        relevantBooksNum = view.findViewById(R.id.tv_relevant_books_num);
        courseName = view.findViewById(R.id.tv_course_name);
        orderNumber = view.findViewById(R.id.tv_order_number);
        createOrderTime = view.findViewById(R.id.tv_create_order_time);
        updateTime = view.findViewById(R.id.tv_update_time);
        orderPayTime = view.findViewById(R.id.tv_order_pay_time);
        paymentMethod = view.findViewById(R.id.tv_payment_method);
        recyclerView = view.findViewById(R.id.recycler_view);
        seeAll = view.findViewById(R.id.tv_see_all);
        amountOfGoods = view.findViewById(R.id.tv_amount_of_goods);
        total = view.findViewById(R.id.tv_total);
        price = view.findViewById(R.id.tv_price);
        totalMoneyLayout = view.findViewById(R.id.ll_total_money);
        bookListLayout = view.findViewById(R.id.ll_book_list);
        priceLayout = view.findViewById(R.id.ll_price);

        adapter = new OrderDetailAdapter(R.layout.layout_lecture_detail_item,mailBooks);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        seeAll.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // showBooks makes the link visible only when there are more than six books; handing
        // mailBooks to the adapter shows every book until the next bind.
        if (v.getId() == R.id.tv_see_all) {
            seeAll.setVisibility(GONE);
            adapter.setNewData(mailBooks);
        }
    }

    /**
     * 绑定订单详情数据
     */
    public int bindOrderDetail(OrderDetailBean bean) {
        // Returns the number of mail books, the same count that is written into the related-books
        // label.
        String display_name = bean.getDisplay_name();//课程名字
        String display_sn = bean.getDisplay_sn();//订单编号
        String createdAt = bean.getCreatedAt();//创建订单时间
        String updatedAt = bean.getUpdatedAt();//订单关闭时间
        String payChannel = bean.getChannel();//支付方式
        String payAt = bean.getPayAt();//支付时间
        String originalPrice = bean.getPayMoney();//实际价格
        String currentPrice = bean.getSellPrice();//课程原价
        String hasBook = bean.getHasBook();//是否有书
        int status = bean.getStatus();//订单状态
        courseName.setText(display_name);//课程名字

        // An empty or null sell price hides the payment method and the price row; "0" shows the
        // price row but hides the payment method; any other value shows both.
        if(TextUtils.isEmpty(currentPrice)) {
            paymentMethod.setVisibility(GONE);
            priceLayout.setVisibility(GONE);
        }else {
            if("0".equals(currentPrice)){
                paymentMethod.setVisibility(GONE);
                priceLayout.setVisibility(VISIBLE);
            }else{
                paymentMethod.setVisibility(VISIBLE);
                priceLayout.setVisibility(VISIBLE);
            }
        }
        // An empty order number or creation time leaves whatever text the view already holds, from
        // the layout or from an earlier bind.
        if (!TextUtils.isEmpty(display_sn)) {
            orderNumber.setText(getContext().getString(R.string.order_number, display_sn));
        }
        if (!TextUtils.isEmpty(createdAt)) {
            createOrderTime.setText(getContext().getString(R.string.order_create_time) + createdAt);   // the label has no place for the time (as OrderDetailActivity uses it)
        }
        // This switch runs after the price check, so for statuses 11, 13, 14, 31, 32 and 37 the
        // payment method visibility set here replaces the price-based one; any other status keeps
        // it.
        switch (status) {
            case 13:    // 已关闭
                orderPayTime.setVisibility(GONE);
                paymentMethod.setVisibility(GONE);
                if (!TextUtils.isEmpty(updatedAt)) {
                    updateTime.setVisibility(VISIBLE);
                    updateTime.setText(getContext().getString(R.string.order_close_time, updatedAt));
                }
                break;
            case 14:
            case 31:
            case 32:
                updateTime.setVisibility(GONE);
                // Each row shows only when its value is non-empty; for example, status 32 with an
                // empty payAt hides the payment time row.
                if (!TextUtils.isEmpty(payAt)) {
                    orderPayTime.setVisibility(VISIBLE);
                    orderPayTime.setText(getContext().getString(R.string.order_payment_time, payAt));
                } else {
                    orderPayTime.setVisibility(GONE);
                }
                if (!TextUtils.isEmpty(payChannel)) {
                    paymentMethod.setVisibility(VISIBLE);
                    paymentMethod.setText(getContext().getString(R.string.order_payment_method, payChannel));
                } else {
                    paymentMethod.setVisibility(GONE);
                }
                break;
            case 37:
                updateTime.setVisibility(GONE);
                if (!TextUtils.isEmpty(payAt)) {
                    orderPayTime.setVisibility(VISIBLE);
                    orderPayTime.setText(getContext().getString(R.string.order_payment_time, payAt));
                } else {
                    orderPayTime.setVisibility(GONE);
                }
                if (!TextUtils.isEmpty(payChannel)) {
                    paymentMethod.setVisibility(VISIBLE);
                    paymentMethod.setText(getContext().getString(R.string.order_payment_method, payChannel));
                } else {
                    paymentMethod.setVisibility(GONE);
                }
                break;
            case 11:
                updateTime.setVisibility(GONE);
                paymentMethod.setVisibility(GONE);
                orderPayTime.setVisibility(GONE);
                break;
            default:
                break;
        }
        // Set for every status: the goods amount is formatted from the sell price, and the paid
        // amount shows payMoney exactly as given.
        String string = getContext().getString(R.string.amount_of_goods,currentPrice);
        amountOfGoods.setText(string);
        price.setText(originalPrice);

        // A hasBook value other than "1" or "0", null included, leaves the book list layout as it
        // was.
        if("1".equals(hasBook)) {//课程里面有书籍的显示
            bookListLayout.setVisibility(VISIBLE);
        }else if("0".equals(hasBook)) {//课程里面没有书籍的隐藏
            bookListLayout.setVisibility(GONE);
        }
//要生成的邮寄书籍名字
        List<OrderMailBookBean> allListBean = mergeMailBooks(new ArrayList<OrderMailBookBean>(), bean.getAllMailBook());
        // Copying into a new list keeps the trimming in showBooks off the bean's own list; a null
        // or empty list gives a count of 0.
        return showBooks(allListBean);
    }

    /**
     * Example: with 9 books, all 9 go into mailBooks, indices 8, 7 and 6 are removed so the first
     * six show, the link appears, the label reads 9 and 9 is returned; with 6 or fewer books,
     * mailBooks stays empty and the link is hidden.
     */
    private int showBooks(List<OrderMailBookBean> stringList) {
        mailBooks.clear();
        int size = stringList.size();
        if (stringList.size() > 6) {
            seeAll.setVisibility(VISIBLE);
            mailBooks.addAll(stringList);//数据条数超过6条的显示
            // Removing from the end backwards keeps the remaining indices valid.
            for (int i = size - 1; i > 5; i--) {
                stringList.remove(i);
            }
        } else {
            seeAll.setVisibility(GONE);
        }
        adapter.setNewData(stringList);
        // size is taken before trimming, so the label counts every book, not just the six shown.
        relevantBooksNum.setText(getContext().getString(R.string.lecture_number, size));
        return size;
    }

    private List<OrderMailBookBean> mergeMailBooks(List<OrderMailBookBean> list1, List<OrderMailBookBean> list2) {
        if (list2 != null && list2.size() > 0) {
            list1.addAll(list2);
        }
        return list1;
    }
}
