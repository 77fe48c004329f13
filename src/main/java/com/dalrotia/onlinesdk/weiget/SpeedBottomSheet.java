/*
 * Shows a bottom-anchored dialog that lists speed choices and reports which one is tapped. The
 * nested builder collects the speed strings and the current speed. build() then creates the
 * dialog, inflates the layout, connects a RecyclerView adapter that highlights the entry equal to
 * the current speed, and attaches the view. show() has an effect only after build(), because it
 * does nothing while dialog is null. Tapping an item calls the listener and then dismisses the
 * dialog; showing and dismissing are both skipped when the context is null or is a finishing
 * BaseActivity.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;

import common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BottomSheetDialog2;
import unnamed.DensityUtil;

public class SpeedBottomSheet extends BottomSheetDialog2 {


    public SpeedBottomSheet(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When there is no window, the width, gravity and outside-touch cancelling below are all
        // skipped.
        if (getWindow() == null) return;
        // Clears the decor view's padding so the content can fill the width set below.
        getWindow().getDecorView().setPadding(0,0,0,0);
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The width is the screen width minus 20dp, and centered gravity splits that gap between
        // the two sides.
        layoutParams.width = screenWidth - DensityUtil.dp2px(20.0F);
        getWindow().setAttributes(layoutParams);
        //点击Dialog外部,消失Dialog
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The view is inflated with a null parent, then kept in contentView so that field matches
        // what the superclass displays.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(contentView);
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        // Each setContentView overload records the same view in contentView before delegating.
        contentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(@NonNull View view) {
        contentView = view;
        super.setContentView(view);
    }

    public static class BottomListSheetBuilder {

        public Context context;
        /**
         * Stays null until build() runs, so show() and dismiss() do nothing before that.
         */
        public SpeedBottomSheet dialog;
        public List<String> speeds;
        public String currentSpeed;
        /**
         * Stays null until build(), which makes refresh() a no-op before then.
         */
        public SpeedListAdapter adapter;

        public BottomListSheetBuilder(Context context) {
            this.context = context;
            this.speeds = new ArrayList<>();
        }

        private View createContentView() {
            View view = View.inflate(context, getLayoutId(), null);
            RecyclerView recyclerView = view.findViewById(R.id.rv_speed);
            view.findViewById(R.id.rl_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            adapter = new SpeedListAdapter(R.layout.layout_speed_item, speeds);
            // currentSpeed is handed to the adapter only here, so calling setCurrentSpeed2 after
            // build() does not change the highlight.
            adapter.setCurrentSpeed(currentSpeed);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Without a listener a tap does nothing at all, and the dialog is not
                    // dismissed either.
                    if (listener != null) {
                        // position indexes into speeds, which is the list the adapter was built
                        // from, so rows and entries line up.
                        listener.onItemSelected(view, position, speeds.get(position));
                        dismiss();
                    }
                }
            });

            return view;
        }


        private void dismiss() {
            if (context == null) {
                return;
            }
            // A finishing BaseActivity is left alone, so no dismiss is attempted while it tears
            // down.
            if (context instanceof BaseActivity) {
                if (((BaseActivity) context).isFinishing()) {
                    return;
                }
            }
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        }

        public void show() {
            if (context == null) {
                return;
            }
            // 仅在 BaseActivity 中显示
            if (context instanceof BaseActivity) {
                if (((BaseActivity) context).isFinishing()) {
                    return;
                }
                // If build() has not run, or the dialog is already showing, nothing happens.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        }


        /**
         * 列表被选中监听
         */
        public SpeedItemListener listener;

        public BottomListSheetBuilder setListener(SpeedItemListener listener) {
            this.listener = listener;
            return this;
        }

        public int getLayoutId() {
            return R.layout.layout_popup_speed_control;
        }

        /**
         * Re-binds every row, for example after the adapter's currentSpeed has been changed.
         */
        public void refresh() {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        public interface SpeedItemListener {
            /**
             * 列表被选中监听
             *
             * @param view     view
             * @param position 位置
             */
            void onItemSelected(View view, int position, String gear);
        }

        public class SpeedListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

            public String currentSpeed;

            public SpeedListAdapter(int id, @Nullable List<String> data) {
                super(id, data);
            }

            public void setCurrentSpeed(String speed) {
                this.currentSpeed = speed;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, String item) {
                // TextUtils.equals treats two nulls as equal. For example, with currentSpeed "1.0"
                // and items "0.5" and "1.0", only the second row gets the primary color.
                if (TextUtils.equals(item, currentSpeed)) {
                    helper.setTextColor(R.id.tv_speed_name, mContext.getResources().getColor(R.color.onlineClassPrimary));
                } else {
                    helper.setTextColor(R.id.tv_speed_name, mContext.getResources().getColor(R.color.c2a2e3d));
                }
                helper.setText(R.id.tv_speed_name,item);
            }
        }

        /**
         * 添加档位
         */
        public BottomListSheetBuilder addSpeeds(List<String> gears) {
            if (gears != null) {
                // Appends rather than replaces, and duplicates are kept, so calling this twice
                // with the same list lists every entry twice.
                this.speeds.addAll(gears);
            }
            return this;
        }


        /**
         * 设置当前档位
         */
        public BottomListSheetBuilder setCurrentSpeed2(String gear) {
            // Both null and empty input become "", so no non-empty item will match the current
            // speed.
            this.currentSpeed = TextUtils.isEmpty(gear) ? "" : gear;
            return this;
        }

        /**
         * 创建弹窗并设置内容布局
         */
        public BottomListSheetBuilder build() {
            // Each call creates a new dialog and adapter and overwrites the old references without
            // dismissing any earlier dialog.
            dialog = new SpeedBottomSheet(context);
            View view = createContentView();
            // MATCH_PARENT fills the window width that onCreate narrowed to the screen width minus
            // 20dp.
            dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            return this;
        }

    }
}
