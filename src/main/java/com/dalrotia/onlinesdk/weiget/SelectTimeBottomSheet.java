/*
 * A bottom-sheet dialog that lists the createdAt value of each shop entry and lets the user pick
 * one. BottomListSheetBuilder gathers the shops, the preselected time and the listeners. build()
 * creates the dialog and a ListView whose ListAdapter reads the builder's shared shopList. show()
 * and dismissDialog() do nothing when the context is null or a BaseActivity context is finishing.
 * Configure first, then call build(), then show(); show() before build() does nothing because
 * dialog is still null.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.CourseInfoBean;

import common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BottomSheetDialog2;
import unnamed.DensityUtil;

/**
 * Describe: 选择时间
 */
public class SelectTimeBottomSheet extends BottomSheetDialog2 {


    public SelectTimeBottomSheet(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a window there is nothing to size, and cancel-on-touch-outside is also left
        // unset.
        if (getWindow() == null) {
            return;
        }
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        int screenHeight = DensityUtil.getScreenHeight(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Height is a third of the screen height, and width is the smaller screen dimension. On a
        // 1080x2340 portrait screen the sheet is 1080 wide and 780 tall; on the same screen turned
        // landscape it is 1080 wide and 360 tall.
        layoutParams.height = screenHeight * 1 / 3;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        layoutParams.width = screenWidth >= screenHeight ? screenHeight : screenWidth;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant records the view in the inherited contentView field before
        // delegating. Inflating with a null parent means the layout root's own layout params are
        // not applied.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        contentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(@NonNull View view) {
        contentView = view;
        super.setContentView(view);
    }


    public static class BottomListSheetBuilder {
        /**
         * shopList is created once and shared with the adapter, so shops added after build() show
         * up once notifyDataChanged is called.
         */
        public final Context context;
        public final List<CourseInfoBean.ShopList> shopList;
        public OnItemSelectListener itemSelectListener;
        /**
         * The adapter copies this value when it is created, so calling setSelectedTime after
         * build() does not reach an existing list.
         */
        public String selectedTime;
        public ListAdapter adapter;
        public ShowListener showListener;
        public SelectTimeBottomSheet dialog;

        public BottomListSheetBuilder(Context context) {
            this.context = context;
            this.shopList = new ArrayList<>();
        }

        private View createContentView() {
            View view = View.inflate(context, getLayoutId(), null);
            ListView listView = view.findViewById(R.id.data_list);
            ImageView deleteBtn = view.findViewById(R.id.iv_close_dialog);
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close icon goes through the same guarded dismiss used after a selection.
                    dismissDialog();
                }
            });
            // A new adapter replaces any earlier one on each build(); notifyDataChanged acts only
            // on the latest.
            adapter = new ListAdapter(context, selectedTime);
            listView.setAdapter(adapter);
            return view;
        }

        public BottomListSheetBuilder setOnShowListener(ShowListener listener) {
            this.showListener = listener;
            return this;
        }

        private void dismissDialog() {
            if (context == null) {
                return;
            }
            // Dismissing while the owning activity is finishing is skipped; any exception from
            // dismiss is ignored.
            if ((context instanceof BaseActivity) == true && ((BaseActivity) context).isFinishing() == true) {
                return;
            }
            if (dialog != null && dialog.isShowing() == true) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    // 关闭失败时忽略
                }
            }
        }

        public int getLayoutId() {
            return R.layout.ui_bottom_select_time_sheet_list;
        }

        public void notifyDataChanged() {
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }

        public void show() {
            if (context == null) {
                return;
            }
            // Both branches do the same thing; a BaseActivity context only adds the check for a
            // finishing activity. An already-visible dialog is not shown again.
            if ((context instanceof BaseActivity) == true) {
                if (((BaseActivity) context).isFinishing() == true) {
                    return;
                }
                if (dialog != null && dialog.isShowing() == false) {
                    dialog.show();
                }
            } else {
                if (dialog != null && dialog.isShowing() == false) {
                    dialog.show();
                }
            }
        }

        public BottomListSheetBuilder setOnItemSelectListener(OnItemSelectListener listener) {
            this.itemSelectListener = listener;
            return this;
        }

        public BottomListSheetBuilder setSelectedTime(String selectedTime) {
            this.selectedTime = selectedTime;
            return this;
        }

        /**
         * Describe: 添加门店
         */
        public BottomListSheetBuilder addShops(List<CourseInfoBean.ShopList> shops) {
            if (shops != null) {
                // A null list is ignored; duplicates are kept, so adding the same shops twice
                // lists them twice.
                shopList.addAll(shops);
            }
            return this;
        }

        /**
         * create
         */
        public BottomListSheetBuilder build() {
            // Each call creates a new dialog and replaces the stored one; the show listener must
            // be set before this to be attached.
            dialog = new SelectTimeBottomSheet(context);
            dialog.setOnBottomSheetShowListener(showListener);
            View contentView = createContentView();
            // The content is full width and wraps its height; the window height set in onCreate
            // still bounds the sheet.
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return this;
        }

        public interface OnItemSelectListener {
            void onItemSelected(View itemView, int position, String name, String id);
        }

        public static class ViewHolder2 {
            public TextView nameView;
            public View selectView;
        }

        public class ListAdapter extends BaseAdapter {
            public Context context;
            public String selectedTime;

            public ListAdapter(Context context, String selectedTime) {
                this.context = context;
                this.selectedTime = selectedTime;
            }

            public void setSelectedTime(String selectedTime) {
                this.selectedTime = selectedTime;
                notifyDataSetChanged();
            }

            @Override
            public int getCount() {
                return shopList.size();
            }

            @Override
            public CourseInfoBean.ShopList getItem(int position) {
                return shopList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Every row reports id 0; rows are identified by position.
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final CourseInfoBean.ShopList shop = getItem(position);
                ViewHolder2 viewHolder2;
                if (null == convertView) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.ui_bottom_select_time_sheet_list_item, parent, false);
                    viewHolder2 = new ViewHolder2();
                    viewHolder2.nameView = convertView.findViewById(R.id.tv_view_name);
                    viewHolder2.selectView = convertView.findViewById(R.id.view_select_time);
                    convertView.setTag(viewHolder2);
                } else {
                    // Reused rows keep their holder in the tag, so the lookups run only when a row
                    // is first inflated.
                    viewHolder2 = (ViewHolder2) convertView.getTag();
                }

                viewHolder2.nameView.setText(shop.getCreatedAt());
                // A row is highlighted when its createdAt equals the selected time;
                // TextUtils.equals treats two nulls as equal.
                if (TextUtils.equals(selectedTime, shop.getCreatedAt())) {
                    viewHolder2.nameView.setTextColor(ContextCompat.getColor(context, R.color.onlineclass_color_main));
                } else {
                    viewHolder2.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                }

                // selectView is hidden only on the last row.
                if (position == shopList.size() - 1) {
                    viewHolder2.selectView.setVisibility(View.GONE);
                } else {
                    viewHolder2.selectView.setVisibility(View.VISIBLE);
                }

                // A fresh listener is attached on every bind so it captures this row's shop and
                // position.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without an item listener a tap does nothing: the row is not marked
                        // selected and the sheet stays open.
                        if (null != itemSelectListener) {
                            adapter.setSelectedTime(shop.getCreatedAt());
                            adapter.notifyDataSetChanged();
                            // The listener receives the shop's createdAt as the name and its
                            // systemSn as the id, then the sheet is dismissed.
                            itemSelectListener.onItemSelected(v, position, shop.getCreatedAt(), shop.getSystemSn());
                            dismissDialog();
                        }
                    }
                });
                return convertView;
            }
        }

    }
}
