/*
 * Lets the user choose one of four text sizes from a radio group in an action sheet and saves the
 * choice right away. Two preference keys work together: FONT holds the chosen FontSizeEnum's
 * size_px, and "fountSizeBarProgress" holds 0, 33, 67 or 100 to record which radio button is
 * checked. When the content view is created, initData derives selectedSize from FONT and
 * initListener restores the checked button from the progress value. Each change then saves both
 * keys and notifies the optional listener.
 */
package com.dalrotia.practice.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.dalrotia.exercise.R;
import com.dalrotia.helpers.FontSizeEnum;
import com.dalrotia.view.widget.ActionSheetDialog;

import unnamed.PreferenceStore;

public class FontSizeDialog extends ActionSheetDialog {
    public RadioGroup sizeGroup;
    public View doneView;
    public FontSizeEnum selectedSize;
    public OnSizeSelectedListener sizeListener;

    public FontSizeDialog(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    /**
     * A stored size that matches none of the four enum values falls back to MIDDLE, as does a
     * missing one.
     */
    private void initData() {

        int size = PreferenceStore.getInt(FontSizeDialog.FONT, FontSizeEnum.MIDDLE.size_px);
        if (size == FontSizeEnum.SMALL.size_px) {
            selectedSize = FontSizeEnum.SMALL;
        } else if (size == FontSizeEnum.MIDDLE.size_px) {
            selectedSize = FontSizeEnum.MIDDLE;
        } else if (size == FontSizeEnum.BIG.size_px) {
            selectedSize = FontSizeEnum.BIG;
        } else if (size == FontSizeEnum.SUPER_BIG.size_px) {
            selectedSize = FontSizeEnum.SUPER_BIG;
        }else {
            selectedSize = FontSizeEnum.MIDDLE;
        }
    }

    private static final String FONT = "font";

    private void initListener() {
        int progress = PreferenceStore.getInt("fountSizeBarProgress", 33);
        // Only 0, 33, 67 and 100 check a button; any other stored value leaves the group
        // unchecked. The button is checked before the change listener is attached, so restoring it
        // does not save anything or notify the listener.
        switch (progress) {
            case 0:
                sizeGroup.check(R.id.rb_text_size_t1);
                break;
            case 33:
                sizeGroup.check(R.id.rb_text_size_t2);
                break;
            case 67:
                sizeGroup.check(R.id.rb_text_size_t3);
                break;
            case 100:
                sizeGroup.check(R.id.rb_text_size_t4);
                break;
        }
        sizeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch writes the progress value for that button, sets selectedSize and
                // then saves and notifies. For example, the third button stores 67 and BIG.
                if (checkedId == R.id.rb_text_size_t1) {
                    PreferenceStore.put("fountSizeBarProgress", 0);
                    selectedSize = FontSizeEnum.SMALL;
                    saveAndNotify();
                } else if (checkedId == R.id.rb_text_size_t2) {
                    PreferenceStore.put("fountSizeBarProgress", 33);
                    selectedSize = FontSizeEnum.MIDDLE;
                    saveAndNotify();
                } else if (checkedId == R.id.rb_text_size_t3) {
                    PreferenceStore.put("fountSizeBarProgress", 67);
                    selectedSize = FontSizeEnum.BIG;
                    saveAndNotify();
                    PreferenceStore.put("3", "1");
                } else if (checkedId == R.id.rb_text_size_t4) {
                    PreferenceStore.put("fountSizeBarProgress", 100);
                    selectedSize = FontSizeEnum.SUPER_BIG;
                    saveAndNotify();
                }
            }
        });

        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes selectedSize again before closing. The size is already saved whenever the
                // selection changed, so this mostly matters when nothing was changed.
                PreferenceStore.put(FONT, selectedSize.size_px);
                dismiss();
            }
        });
    }

    private void initView(View view) {
        sizeGroup = view.findViewById(R.id.rg_exercise_text_size);
        doneView = view.findViewById(R.id.done);
    }

    @Override
    public View onCreateContentView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.exercise_contentview_fontsize_dialog, null);
        initView(inflate);
        initData();
        initListener();
        return inflate;
    }

    public interface OnSizeSelectedListener {
        void onSizeSelected(FontSizeEnum size);
    }

    public void setOnSizeSelectedListener(OnSizeSelectedListener sizeSelectedListener) {
        this.sizeListener = sizeSelectedListener;
    }

    /**
     * Saves before notifying, so a listener that reads FONT sees the new size. A null listener is
     * skipped.
     */
    private void saveAndNotify() {
        PreferenceStore.put(FONT, selectedSize.size_px);
        if (sizeListener != null) {
            sizeListener.onSizeSelected(selectedSize);
        }
    }

    public FontSizeEnum getSelectedSize() {
        return selectedSize;
    }

    /**
     * Sets the field only; it neither saves to preferences nor checks a radio button.
     */
    public void setSelectedSize(FontSizeEnum selectedSize) {
        this.selectedSize = selectedSize;
    }
}
