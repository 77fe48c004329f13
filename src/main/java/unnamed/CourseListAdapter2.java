/*
 * Feeds a list of AvaDatesEntity to a ListView using the platform's two-line item layout: the
 * lesson name on the first line, the date and booking state on the second. Row views are reused
 * through convertView when the list provides one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrotia.onlinesdkold.oldline.bean.AvaDatesEntity;

import java.util.List;

/**
 * 日历上同一天有多个课次时弹出的列表：课次名，日期和预约状态
 */
public class CourseListAdapter2 extends BaseAdapter {
    private final List<AvaDatesEntity> data;
    private final Context context;

    public CourseListAdapter2(List<AvaDatesEntity> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public List<AvaDatesEntity> getData() {
        return data;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so the ListView asks for no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row's place in the list and not the
        // entity in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        // Only the exact string "1" counts as booked; any other value, including null, shows 可预约.
        // For example, date D with is_booked "1" shows "D  已预约".
        AvaDatesEntity entity = data.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(entity.getLesson_name());
        ((TextView) view.findViewById(android.R.id.text2)).setText(entity.getDate() + ("1".equals(entity.getIs_booked()) ? "  已预约" : "  可预约"));
        return view;
    }
}
