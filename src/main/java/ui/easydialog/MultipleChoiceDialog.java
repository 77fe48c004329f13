/*
 * Shows a bottom-anchored list dialog where the user toggles any number of rows, with an optional
 * cap, and then receives the chosen rows. Builder inflates the dialog layout, sizes the window
 * from the screen metrics and owns a ListAdapter. The add methods feed rows into that adapter, and
 * setOnConfirmListener wires both the row taps and the bottom button. Each row's checked flag
 * lives in the adapter's checkedStates list, which stays index-aligned with items, and getView
 * draws the check mark from it. Call setOnConfirmListener before show, because row taps and the
 * button get their handlers only there.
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
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.dalrotia.androidlib.lib_common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.DialogStyles;

public class MultipleChoiceDialog {

    /**
     * Backs the ListView with two parallel lists: items holds the row text and checkedStates holds
     * one flag per row at the same index, so every method that adds rows also appends false flags.
     */
    public static class ListAdapter extends BaseAdapter {
        public Context context;
        public List<String> items;
        /**
         * Must hold an entry for every row, because getView and setChecked index into it with row
         * positions.
         */
        public List<Boolean> checkedStates;

        /**
         * Drawable set as the background of each row's check view; setChoiceIcon swaps it and
         * redraws.
         */
        public int choiceIconRes = R.drawable.easy_dialog_ic_yes;

        public ListAdapter(Context context) {
            this.context = context;
            items = new ArrayList<>();
            checkedStates = new ArrayList<>();
        }

        /**
         * A null list leaves checkedStates empty and getCount returns 0, so nothing is drawn.
         */
        public ListAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
            checkedStates = new ArrayList<>();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    checkedStates.add(false);
                }
            }
        }

        public void setChoiceIcon(int res) {
            choiceIconRes = res;
            notifyDataSetChanged();
        }
        /**
         * Replaces the rows and resets every flag to false, so earlier selections are dropped;
         * items must not be null here.
         */
        public void setItems(List<String> items) {
            this.items = items;
            checkedStates.clear();
            for (int i = 0; i < items.size(); i++) {
                checkedStates.add(false);
            }
            notifyDataSetChanged();
        }
        /**
         * Appends to the current list, so new rows start unchecked and existing flags stay on
         * their rows. Example: 3 rows plus 2 new ones gives 5 rows and flags [old, old, old,
         * false, false].
         */
        public void addItems(List<String> items) {
            this.items.addAll(items);
            for (int i = 0; i < items.size(); i++) {
                checkedStates.add(false);
            }
            notifyDataSetChanged();
        }

        public void addItem(String item) {
            this.items.add(item);
            checkedStates.add(false);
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
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            MultipleItemHolder holder;
            // A recycled row view keeps its holder in the tag, so findViewById runs once per
            // inflated row rather than on every bind.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_multiple_choice_dialog, viewGroup, false);
                holder = new MultipleItemHolder(view);
                view.setTag(holder);
            } else {
                holder = (MultipleItemHolder) view.getTag();
            }
            holder.titleView.setText(items.get(position));
            // Icon and visibility are set on every bind because a recycled view may still show the
            // previous row's state.
            holder.choiceView.setBackgroundResource(choiceIconRes);
            // Unchecked rows hide the check view with GONE, so it takes no space in the row.
            if (checkedStates.get(position)) {
                holder.choiceView.setVisibility(View.VISIBLE);
            } else {
                holder.choiceView.setVisibility(View.GONE);
            }
            return view;
        }

        /**
         * 设置选中
         *
         * @param position 位置
         * @param checked  选中
         */
        public void setChecked(int position, boolean checked) {
            // Redraws the whole list so the check mark follows the new flag.
            checkedStates.set(position, checked);
            notifyDataSetChanged();
        }

        /**
         * 获取选中状态
         *
         * @return 选中状态集合
         */
        public List<Boolean> getCheckedStates() {
            // Returns the live list itself, so the Builder's click handlers read the current flags
            // through it.
            return checkedStates;
        }

        /**
         * Caches the title and check views of one row layout.
         */
        public class MultipleItemHolder {
            public TextView titleView;
            public TextView choiceView;

            public MultipleItemHolder(View view) {
                titleView = (TextView) view.findViewById(R.id.item_title);
                choiceView = (TextView) view.findViewById(R.id.item_choice);
            }
        }
    }

    /**
     * Builds and controls one dialog: the constructor creates all views, and the setters change
     * them in place and return this for chaining.
     */
    public static class Builder {
        public Context context;
        public Dialog dialog;
        public View contentView;

        public MultipleDialogHolder holder;
        public DisplayMetrics metrics;
        public WindowManager windowManager;
        public ListAdapter adapter;
        /**
         * Row count from which the list is given a fixed height; see addItems.
         */
        public int heightThreshold = 10;

        /**
         * Upper bound on checked rows; -1 turns the cap off.
         */
        public int maxCount = -1;

        public OverLimitListener overLimitListener;

        /**
         * Filled only when the bottom button is pressed with a confirm listener set, and rebuilt
         * on each press.
         */
        public List<String> selectedItems;
        public List<Integer> selectedIndices;

        public Builder(Context context) {
            this.context = context;
            initViews();
        }


        /**
         * 初始化
         */
        private void initViews() {
            // Creates the dialog with the shared theme, attaches the list layout and its holder,
            // then positions the window.
            dialog = new Dialog(context, DialogStyles.dialogTheme());

            //初始化视图
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_easy_list_dialog, null);
            dialog.setContentView(contentView);
            holder = new MultipleDialogHolder(contentView);

            //根据屏幕尺寸设置窗口宽度和位置
            metrics = new DisplayMetrics();
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Example: a 1080-pixel-wide screen gives a 1026-pixel window and, with BOTTOM
            // gravity, a y offset of 27 pixels, which lifts the window that far above the bottom
            // edge.
            layoutParams.width = (int) (metrics.widthPixels * 0.95);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.y = (int) (metrics.widthPixels * 0.025);
            dialog.getWindow().setAttributes(layoutParams);

            //初始化列表
            adapter = new ListAdapter(context);
            // Starts with an empty adapter; rows arrive through the add methods.
            holder.listView.setAdapter(adapter);

            //设置按钮文字
            holder.cancelView.setText("完成");

        }

        /**
         * 设置标题
         *
         * @param title 标题
         * @return 构造器
         */
        public Builder setTitle(CharSequence title) {
            holder.titleView.setText(title);
            return this;
        }

        /**
         * 设置标题
         *
         * @param title 标题
         * @return 构造器
         */
        public Builder setTitle(CharSequence title, int color) {
            holder.titleView.setText(title);
            // color is a color resource id, resolved through the context.
            holder.titleView.setTextColor(ContextCompat.getColor(context, color));
            return this;
        }

        /**
         * 设置选择图标
         *
         * @param res 图标资源
         * @return 构造器
         */
        public Builder setChoiceIcon(@DrawableRes int res) {
            adapter.setChoiceIcon(res);
            return this;
        }

        /**
         * 设置选择数量
         *
         * @param max 最大数量
         * @return 构造器
         */
        public Builder setMaxCount(int max) {
            // Takes effect on the next tap, because the click handler reads maxCount at that
            // point.
            this.maxCount = max;
            return this;
        }

        /**
         * 添加数据
         *
         * @param items 数据
         * @return 构造器
         */
        public Builder addItems(List<String> items) {
            adapter.addItems(items);
            // Once the list reaches heightThreshold rows, it gets a fixed height of 65% of the
            // screen, so a long list scrolls inside the dialog. For example, a 2000-pixel screen
            // height gives 1300 pixels. Below the threshold, the layout's own height stays.
            if (adapter.getCount() >= heightThreshold) {
                holder.listView.getLayoutParams().height = (int) (metrics.heightPixels * 0.65);
            }
            return this;
        }

        /**
         * 添加数据
         *
         * @param items 数据
         * @return 构造器
         */
        public Builder addItems(String[] items) {
            // Arrays.asList only wraps the array; addAll copies its elements into the adapter's
            // own list.
            adapter.addItems(Arrays.asList(items));
            if (adapter.getCount() >= heightThreshold) {
                holder.listView.getLayoutParams().height = (int) (metrics.heightPixels * 0.65);
            }
            return this;
        }

        /**
         * 添加数据
         *
         * @param item 数据
         * @return 构造器
         */
        public Builder addItem(String item) {
            adapter.addItem(item);
            if (adapter.getCount() >= heightThreshold) {
                holder.listView.getLayoutParams().height = (int) (metrics.heightPixels * 0.65);
            }
            return this;
        }

        /**
         * 设置超过数目监听
         *
         * @param listener 监听
         * @return 构造器
         */
        public Builder setOverLimitListener(OverLimitListener listener) {
            this.overLimitListener = listener;
            return this;
        }

        /**
         * 设置确认监听
         *
         * @param listener 监听
         * @return 构造器
         */
        public Builder setOnConfirmListener(final OnConfirmListener listener) {
            // A row tap toggles that row's flag. The cap applies only when maxCount is set and the
            // tapped row is unchecked, so unchecking is always allowed.
            holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (maxCount != -1 && !adapter.getCheckedStates().get(i)) {
                        int count = 0;
                        for (Boolean checked : adapter.getCheckedStates()) {
                            if (checked) {
                                count++;
                            }
                        }
                        // Example: with maxCount 3 and three rows checked, tapping a fourth
                        // unchecked row is refused. The over-limit listener is shown instead, or a
                        // short toast when none is set.
                        if (count == maxCount) {
                            if (overLimitListener != null) {
                                overLimitListener.show();
                            } else {
                                Toast.makeText(context, "选择数量超过限制", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            adapter.setChecked(i, !adapter.getCheckedStates().get(i));
                        }
                    } else {
                        adapter.setChecked(i, !adapter.getCheckedStates().get(i));
                    }
                }
            });
            // The bottom button closes the dialog first, then gathers every checked row in list
            // order, pairing each row's text with its index.
            holder.cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (listener != null) {
                        selectedItems = new ArrayList<>();
                        selectedIndices = new ArrayList<>();
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (adapter.getCheckedStates().get(i)) {
                                selectedItems.add(adapter.getItem(i).toString());
                                selectedIndices.add(i);
                            }
                        }
                        // With nothing checked, the listener is not called, though the dialog has
                        // already closed.
                        if (selectedItems == null || selectedItems.size() <= 0) {
                            return;
                        }
                        listener.onConfirm(selectedItems, selectedIndices);
                    }
                }
            });
            return this;
        }

        /**
         * 显示
         */
        public void show() {
            if (dialog != null) {
                dialog.show();
            }
        }

        /**
         * 关闭
         */
        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /**
         * Looks up the dialog layout's title, bottom button, list and root container once.
         */
        public class MultipleDialogHolder {
            public TextView titleView;
            public TextView cancelView;
            public ListView listView;
            public LinearLayout layoutView;


            public MultipleDialogHolder(View view) {
                titleView = (TextView) view.findViewById(R.id.dialog_title);
                cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
                listView = (ListView) view.findViewById(R.id.dialog_list);
                layoutView = (LinearLayout) view.findViewById(R.id.dialog_layout);
            }
        }
    }

    /**
     * 确认回调
     */
    public interface OnConfirmListener {
        /**
         * Receives the checked rows' texts and their positions as two lists of equal length in
         * list order; it is not called when nothing is checked.
         */
        void onConfirm(List<String> items, List<Integer> indices);
    }

    /**
     * 超过限制监听
     */
    public interface OverLimitListener {
        /**
         * Called instead of the default toast when a tap would go past maxCount.
         */
        void show();
    }
}
