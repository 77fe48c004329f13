/*
 * A dialog fragment offering four home-tab actions: scan, acquire code, text search and take
 * photo. Each tap is handled in onClick, which closes the dialog and then calls the matching
 * ItemClick method, but only once a callback has been set with setOnItemClick. onStart pins the
 * window to the top-right corner with a vertical offset taken from the fragment's arguments, over
 * a dimmed, transparent background.
 */
package com.dalrotia.tikulib.view.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.R2;
import com.dalrotia.tikulib.base.BaseDialogFragment;
import com.dalrotia.tikulib.utils.UIUtils;

public class HomeTabPopupDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * These fields are filled by HomeTabPopupDialog_ViewBinding; the annotations use R2 ids while
     * onClick compares R ids.
     */
    @BindView(R2.id.dtv_to_san)
    public TextView toScan;
    @BindView(R2.id.dtv_acquire_code)
    public TextView toAquireCode;
    @BindView(R2.id.dtv_text_search_question)
    public TextView dtvTextSearchQuestion;
    @BindView(R2.id.dtv_take_photo)
    public TextView toTakePhoto;

    public ItemClick onItemClick;

    @Override
    public int getLayout() {
        return R.layout.popupwindow_home_tab_more;
    }


    @Override
    public void initView() {
        toScan.setOnClickListener(this);
        toAquireCode.setOnClickListener(this);
        dtvTextSearchQuestion.setOnClickListener(this);
        toTakePhoto.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Drops the title area and makes the window background transparent, so only the layout's
        // own shape shows.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // With no ItemClick set, a tap does nothing and the dialog stays open.
        if (id == R.id.dtv_to_san) { // to scan
            if (onItemClick != null) {
                dismiss();
                onItemClick.onScanClick();
            }
        } else if (id == R.id.dtv_acquire_code) { //to aquire code
            if (onItemClick != null) {
                dismiss();
                onItemClick.onAcquireCodeClick();
            }
        } else if (id == R.id.dtv_take_photo) { // to take photo
            if (onItemClick != null) {
                dismiss();
                onItemClick.toTakePhoto();
            }
        } else if (id == R.id.dtv_text_search_question) {
            if (onItemClick != null) {
                dismiss();
                onItemClick.textSearchQuestion();
            }
        }
    }

    public void setOnItemClick(ItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Offset in pixels from the top; 0 when the caller passed no showYPosition.
        int showYPosition = getArguments().getInt("showYPosition", 0);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // With TOP | RIGHT gravity, x counts in from the right edge and y down from the top. For
        // example, showYPosition 200 puts the dialog's top 200 px down, with its right edge
        // UIUtils.dip2px(15f) from the right.
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = UIUtils.dip2px(15f);
        layoutParams.y = showYPosition;
        // 0.4 partly darkens the content behind; 0 leaves it undimmed and 1 makes it fully black.
        layoutParams.dimAmount = 0.4f;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Each method runs right after dismiss() for its entry.
     */
    public interface ItemClick {
        void onScanClick();

        void onAcquireCodeClick();

        void textSearchQuestion();

        void toTakePhoto();
    }
}
