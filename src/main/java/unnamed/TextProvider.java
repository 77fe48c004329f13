/*
 * Base adapter for a list of single-line texts: a subclass supplies provideText, and getView shows
 * that text for each item in a TextView built in code. setList swaps the data and tells the list
 * view to redraw.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单行文字列表的适配器：每项显示 provideText(item)
 */
public abstract class TextProvider<T> extends BaseAdapter {

    public List<T> list;
    public Context context;

    public TextProvider(List<T> list, Context context) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<T>() : list;
        this.context = context;
    }

    public abstract String provideText(T t);

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so the same item gets a different id if it moves after
        // setList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it is a TextView; padding, gravity and size are set
        // again every time, e.g. 12 dp at density 2.0 is 24 px.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(provideText(getItem(position)));
        return textView;
    }
}
