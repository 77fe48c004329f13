/*
 * Shows a bottom-anchored dialog listing strings and reports which one the user tapped.
 * getInstance hands out one shared instance. showBottomDialogList builds a new Dialog on every
 * call. It inflates the list layout, fills a RecyclerView through TikuDialogRvAdapter and sizes
 * the window to the screen width. A tap on a row passes the caller's showType, the row position
 * and the row text to OnDialogItemClick, then dismisses the dialog.
 */
package com.dalrotia.tikulib.sdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.sdk.adapter.TikuDialogRvAdapter;

import java.util.List;

import unnamed.DensityUtil;

public class TikuDialogView {
    public static TikuDialogView mBottomDialog;

    public final int SHOW_PHONE = 1;
    public final int SHOW_MAP = 2;
    public final int SHOW_FLAG = 2;
    public final int SHOW_TYPE_LETTER = 3;

    /**
     * Creates the shared instance lazily with a check, a class lock and a second check. The
     * instance holds no per-dialog state, because each dialog lives only inside
     * showBottomDialogList.
     */
    public static TikuDialogView getInstance() {
        if (mBottomDialog == null) {
            synchronized (TikuDialogView.class) {
                if (mBottomDialog == null) {
                    mBottomDialog = new TikuDialogView();
                }
            }
        }
        return mBottomDialog;
    }

    public void showBottomDialogList(Context context,String title,int showType,boolean isHasCancelBtn,List<String> list,OnDialogItemClick onDialogItemClick) {
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.tiku_dialog_content_list, null);

        View spaceView = contentView.findViewById(R.id.spaceView);
        RecyclerView conetntRV = contentView.findViewById(R.id.conetntRV);
        DividerItemDecoration divider = new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context,R.drawable.tiku_rv_divider_default);
        divider.setDrawable(drawable);
        conetntRV.addItemDecoration(divider);


        // The adapter receives showType so it can lay out rows for that type; the same value is
        // returned unchanged in the click callback.
        TikuDialogRvAdapter tikuDialogRvAdapter = new TikuDialogRvAdapter(conetntRV,showType);
        conetntRV.setLayoutManager(new LinearLayoutManager(context));
        conetntRV.setAdapter(tikuDialogRvAdapter);

        tikuDialogRvAdapter.setData(list);

        tikuDialogRvAdapter.setItemListener(new TikuDialogRvAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerItemClick(View v, Object itemData, int position) {
                // onDialogItemClick is called without a null check, so callers must pass a
                // listener. The item is reported as itemData.toString(), which for the
                // List<String> given is the row text itself.
                onDialogItemClick.onItem(showType,position,itemData.toString());
                bottomDialog.dismiss();
            }
        });

        TextView cancelTV = contentView.findViewById(R.id.cancelTV);
        // The spacer and the cancel button are shown or hidden together, so no empty gap remains
        // when there is no cancel button.
        if(isHasCancelBtn) {
            spaceView.setVisibility(View.VISIBLE);
            cancelTV.setVisibility(View.VISIBLE);
        }else {
            spaceView.setVisibility(View.GONE);
            cancelTV.setVisibility(View.GONE);
        }
        cancelTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        TextView titleTV = contentView.findViewById(R.id.titleTV);

        titleTV.setText(title);
        titleTV.setVisibility(View.GONE);
        bottomDialog.setContentView(contentView);
        // The params are read only after setContentView because a view inflated with a null root
        // has no layout params until it is attached. The width becomes the screen width in pixels
        // minus dp2px(15), and the bottom margin becomes dp2px(20).
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        layoutParams.width = display.widthPixels - DensityUtil.dp2px(15);
        layoutParams.bottomMargin = DensityUtil.dp2px(20);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Tapping outside the dialog also dismisses it, and then no item callback fires.
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();}
    public interface OnDialogItemClick{
        public void onItem(int type,int pos,String content);
    }

}
