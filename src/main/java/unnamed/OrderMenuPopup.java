/*
 * Popup menu with three entries: testing, order info and user info. A click on any view forwards
 * the matching event to the listener and then closes the popup. The order-info entry is shown or
 * hidden through setOrderInfoShown.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;

import razerdp.basepopup.BasePopupWindow;

public class OrderMenuPopup extends BasePopupWindow implements View.OnClickListener {
    public OnMenuClickListener listener;
    public TextView orderInfoView;
    public boolean orderInfoShown;

    public OrderMenuPopup(Context context, OnMenuClickListener listener) {
        super(context);
        // The content view must be set before the findViewById calls below, which look up rows
        // inside it.
        setContentView(onCreateContentView());
        findViewById(R.id.tv_testing).setOnClickListener(this);
        orderInfoView = findViewById(R.id.tv_order_info);
        orderInfoView.setOnClickListener(this);
        findViewById(R.id.tv_user_info).setOnClickListener(this);
        this.listener = listener;

        // Since the field keeps its default false here, the order-info row starts hidden until
        // setOrderInfoShown(true) is called.
        orderInfoView.setVisibility(orderInfoShown ? View.VISIBLE : View.GONE);
    }

    public void setOrderInfoShown(boolean orderInfoShown) {
        this.orderInfoShown = orderInfoShown;
        // The guard still stores the flag while the view is not yet bound, so the constructor can
        // apply it later.
        if (orderInfoView != null) {
            orderInfoView.setVisibility(orderInfoShown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_testing) {
            if (listener != null)
                listener.onTestingClick();
        } else if (id == R.id.tv_order_info) {
            if (listener != null)
                listener.onOrderInfoClick();
        } else if (id == R.id.tv_user_info) {
            if (listener != null)
                listener.onUserInfoClick();
        }
        // Runs after every click, even with a null listener or an unmatched id, so the menu always
        // closes.
        dismiss();
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.layout_oline_calss_pop_menu_layout);
    }

    public interface OnMenuClickListener {
        void onOrderInfoClick();

        void onTestingClick();

        void onUserInfoClick();
    }
}
