/*
 * Shows a bottom-anchored list dialog from which the user picks one row, which closes the dialog
 * and reports that row. Builder inflates the same dialog layout as the multiple-choice dialog,
 * sizes the window from the screen metrics and owns a ListAdapter that holds only row texts. The
 * add methods feed that adapter and may fix the list's height. setOnItemSelectedListener installs
 * the row-tap handler; until it is called, tapping a row has no handler and only the cancel button
 * closes the dialog.
 */
package ui.easydialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalrotia.androidlib.lib_common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DialogStyles;

public class SingleChoiceDialog {

    /**
     * Holds only row texts and keeps no selection state; the Builder's click handler reports the
     * tapped row directly.
     */
    public static class ListAdapter extends BaseAdapter {
        public Context context;
        public List<String> items;

        public ListAdapter(Context context) {
            this.context = context;
            items = new ArrayList<>();
        }

        /**
         * A null list gives a count of 0, so nothing is drawn.
         */
        public ListAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Stores the given list reference itself, so later addItem and addItems calls modify the
         * caller's list.
         */
        public void setItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * Appends after the current rows, so existing positions stay unchanged.
         */
        public void addItems(List<String> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        public void addItem(String item) {
            this.items.add(item);
            notifyDataSetChanged();
        }

        public List<String> getItems() {
            return items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            SingleItemHolder holder;
            // A recycled row view keeps its holder in the tag, so findViewById runs once per
            // inflated row.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_easy_list_dialog, viewGroup, false);
                holder = new SingleItemHolder(view);
                view.setTag(holder);
            } else {
                holder = (SingleItemHolder) view.getTag();
            }
            // Only the title is bound; this row layout has no check mark.
            holder.titleView.setText(items.get(position));
            return view;
        }

        public class SingleItemHolder {
            public TextView titleView;

            public SingleItemHolder(View view) {
                titleView = (TextView) view.findViewById(R.id.item_title);
            }
        }
    }

    public static class Builder {
        public Context context;
        public Dialog dialog;
        public View contentView;
        public SingleDialogHolder holder;
        public DisplayMetrics metrics;
        public WindowManager windowManager;
        public ListAdapter adapter;
        /**
         * Row count from which the list gets a fixed height of 65% of the screen height.
         */
        public int heightThreshold = 10;

        public Builder(Context context) {
            this.context = context;
            initViews();
        }

        private void initViews() {
            dialog = new Dialog(context, DialogStyles.dialogTheme());

            //初始化视图
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_easy_list_dialog, null);
            dialog.setContentView(contentView);
            holder = new SingleDialogHolder(contentView);

            //根据屏幕尺寸设置窗口宽度和位置
            metrics = new DisplayMetrics();
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Example: a 1080-pixel-wide screen gives a 1026-pixel window lifted 27 pixels above
            // the bottom edge.
            layoutParams.width = (int) (metrics.widthPixels * 0.95);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.y = (int) (metrics.widthPixels * 0.025);
            dialog.getWindow().setAttributes(layoutParams);

            //初始化列表
            adapter = new ListAdapter(context);
            holder.listView.setAdapter(adapter);
            // Cancel only closes the dialog; no listener is told.
            holder.cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        public Builder setTitle(CharSequence title) {
            holder.titleView.setText(title);
            return this;
        }

        public Builder setTitle(CharSequence title, int color) {
            holder.titleView.setText(title);
            // color is a resource id resolved through the context, unlike setCancelTextColor,
            // which takes a ready color value.
            holder.titleView.setTextColor(ContextCompat.getColor(context, color));
            return this;
        }

        public Builder setCancelTextColor(int cancelTextColor) {
            holder.cancelView.setTextColor(cancelTextColor);
            return this;
        }

        public Builder addItems(List<String> items) {
            adapter.addItems(items);
            // Example: adding the tenth row on a 2000-pixel-high screen sets the list to 1300
            // pixels, so any further rows scroll inside it.
            if (adapter.getCount() >= heightThreshold) {
                holder.listView.getLayoutParams().height = (int) (metrics.heightPixels * 0.65);
            }
            return this;
        }

        public Builder addItems(String[] items) {
            adapter.addItems(Arrays.asList(items));
            if (adapter.getCount() >= heightThreshold) {
                holder.listView.getLayoutParams().height = (int) (metrics.heightPixels * 0.65);
            }
            return this;
        }

        public Builder addItem(String item) {
            adapter.addItem(item);
            if (adapter.getCount() >= heightThreshold) {
                holder.listView.getLayoutParams().height = (int) (metrics.heightPixels * 0.65);
            }
            return this;
        }

        public Builder setOnItemSelectedListener(final OnItemSelectedListener listener) {
            holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Dismisses before calling back, so the listener runs with the dialog already
                    // closed. It receives the row text and its position.
                    dismiss();
                    if (listener != null) {
                        listener.onItemClick(adapter.getItems().get(i), i);
                    }
                }
            });
            return this;
        }

        public void show() {
            if (dialog != null) {
                dialog.show();
            }
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public class SingleDialogHolder {
            public TextView titleView;
            public TextView cancelView;
            public ListView listView;
            public LinearLayout layoutView;


            public SingleDialogHolder(View view) {
                titleView = (TextView) view.findViewById(R.id.dialog_title);
                cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
                listView = (ListView) view.findViewById(R.id.dialog_list);
                layoutView = (LinearLayout) view.findViewById(R.id.dialog_layout);
            }
        }
    }

    /**
     * Called once per pick with the tapped row's text and position.
     */
    public interface OnItemSelectedListener {
        void onItemClick(String item, int index);
    }
}
