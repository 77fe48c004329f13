/*
 * Starts CourseInfoActivity with the order number under "shop_order" and the business id, an int,
 * under "business_id". The activity must read these same keys and types.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dalrotia.onlinesdk.course.ui.activity.CourseInfoActivity;

/**
 * 打开订单的课程信息页
 */
public final class CourseOrderNavigator {

    private CourseOrderNavigator() {
    }

    public static void open(Context context, String shopOrder, int businessId) {
        Intent intent = new Intent(context, CourseInfoActivity.class);
        intent.putExtra("shop_order", shopOrder);
        intent.putExtra("business_id", businessId);
        context.startActivity(intent);
    }
}
