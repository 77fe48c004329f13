/*
 * Shows a QR image whose URL is stored in SharedPreferences under "qr_code", scaled to the width
 * of the image view. A long press opens a bottom popup that saves the original bitmap to the
 * gallery. newInstance stores the mode in the arguments, and onCreateView reads it before
 * initViews runs. initViews binds the views once per created view and starts a Glide load. When
 * the image arrives, its callback sets the image, keeps the bitmap and builds the popup.
 * onLongClick treats a null popup as "still loading".
 */
package com.pelvavex.module_playback.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvavex.module_playback.LiveRoomReplayBackActivity;
import com.pelvavex.module_playback.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import unnamed.ToastHelper;

/**
 *  @method description 显示二维码，长按可保存到相册
 */

public class ScanCodeFragment extends Fragment implements View.OnLongClickListener {
    public static String FROM_KEY = "from";
    public String from;
    public AppCompatActivity activity;

    public boolean qrLoaded;
    /**
     * Keeps the unscaled bitmap from Glide, which is what gets saved, not the scaled copy that is
     * displayed.
     */
    public Bitmap qrBitmap;

    /**
     * Set to true again in onDestroyView, so a recreated view is bound and loaded again.
     */
    public boolean needsInit = true;

    public android.widget.ImageView qrCodeView;
    /**
     * Stays null until the first image has loaded. onLongClick relies on this.
     */
    public PopupWindow popupWindow;

    public android.widget.RelativeLayout rootLayout;
    public View rootView;

    /**
     * The mode is passed through the arguments Bundle, which onCreateView reads as from, so it
     * must be non-null for initViews.
     */
    public static ScanCodeFragment newInstance(String mode) {
        Bundle bundle = new Bundle();
        bundle.putString(FROM_KEY, mode);
        ScanCodeFragment gpaShareFragment = new ScanCodeFragment();
        gpaShareFragment.setArguments(bundle);
        return gpaShareFragment;
    }

    public void initViews() {
        // Runs once per created view.
        if (!needsInit) {
            return;
        }
        // activity is only assigned in "replay" mode, and loadQrCode and createPopup both use it.
        if (from.equals("replay")){
            activity = (LiveRoomReplayBackActivity) getActivity();
        }

        qrCodeView = rootView.findViewById(R.id.iv_qr_code);
        rootLayout = rootView.findViewById(R.id.ll_root);
        needsInit = false;
        loadQrCode();

    }

    public void loadQrCode() {
        // With the empty default, no load starts, but the long-click listener is still attached,
        // so a long press shows the loading toast.
        String url = SPStaticUtils.getString("qr_code", "");
        if (!TextUtils.isEmpty(url)) {
            SimpleTarget target = new SimpleTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    showDrawable((Drawable) resource, transition);
                }
                public void showDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (resource instanceof BitmapDrawable) {
                        BitmapDrawable drawable = (BitmapDrawable) resource;
                        Bitmap bitmap = drawable.getBitmap();
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // Locale.US fixes the decimal separator as a dot, so the formatted string
                        // parses back with Float.parseFloat.
                        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        // Example: a 600 px wide view and a 400 px bitmap give 1.5, formatted as
                        // "1.50". A view not yet laid out has width 0, which gives "0.00", and the
                        // original bitmap is shown unscaled.
                        float scale = (float) qrCodeView.getWidth() / width;
                        String bl = df.format(scale);
                        if (!TextUtils.equals("0.00", bl)) {
                            float f = Float.parseFloat(bl);
                            Matrix matrix = new Matrix();
                            matrix.postScale(f, f);
                            // The same factor scales both axes, so the 400x400 example becomes a
                            // 600x600 copy.
                            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                            qrCodeView.setImageBitmap(result);
                        } else {
                            qrCodeView.setImageBitmap(bitmap);
                        }
                        qrBitmap = bitmap;
                        // A new popup is built every time an image is delivered, and this also
                        // makes the long press show the popup instead of the toast.
                        createPopup();
                    }
                }
            };
            Glide.with(activity)
                    .load(url)
                    .into(target);
        }
        // The listener is attached even when no URL is stored.
        qrCodeView.setOnLongClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.playback_fragment_scan_code, null);
        // This assumes arguments were set, as newInstance does, and that they contain the from
        // key.
        from = getArguments().getString(FROM_KEY);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the one-time guard so initViews binds and loads again for the next view.
        needsInit = true;
    }

    @Override
    public boolean onLongClick(View v) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            ToastHelper.getInstance().show("图片加载中,请稍侯...");
        }
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }

    private void createPopup() {
        popupWindow = new PopupWindow(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.playback_item_scan_dialog, rootLayout, false);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // This is a translucent black backdrop with alpha 0x66 behind the popup content.
        ColorDrawable dw = new ColorDrawable(0x66000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.playback_PopScanAnimation);
        view.findViewById(R.id.tv_save_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // insertImage returns null when the image cannot be stored, which is handled
                    // just below. Exceptions from it go to the catch and show the same failure
                    // toast.
                    String savedUri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), qrBitmap, "111", "");
                    if (savedUri == null) {
                        ToastHelper.getInstance().show("图片保存失败");
                        return;
                    }
                    // The broadcast tells the media scanner about the new image at the returned
                    // URI so gallery apps can list it.
                    Intent broadcastIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    broadcastIntent.setData(Uri.parse(savedUri));
                    activity.sendBroadcast(broadcastIntent);
                    popupWindow.dismiss();
                    ToastHelper.getInstance().show("图片保存到相册中");
                } catch (Exception e) {
                    ToastHelper.getInstance().show("图片保存失败");
                }
            }
        });
        // Releasing a touch above the save button's top offset dismisses the popup. Every touch
        // event is consumed by returning true.
        view.setOnTouchListener((v, event) -> {
            int height = view.findViewById(R.id.tv_save_image).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    popupWindow.dismiss();
                }
            }
            return true;
        });
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the popup; the popup and qrBitmap stay set for the next
                // long press.
                popupWindow.dismiss();
            }
        });
    }
}
