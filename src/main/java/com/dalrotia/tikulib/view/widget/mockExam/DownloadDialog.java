/*
 * An action-sheet dialog with a download entry, a write-sheet entry and a cancel entry.
 * onCreateContentView inflates the layout and caches the views in public fields, and the setters
 * then change their text, color, visibility and click listeners. show and dismiss are wrapped so
 * that a finishing Activity or a failing window call does not throw.
 */
package com.dalrotia.tikulib.view.widget.mockExam;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotia.tikulib.R;
import com.dalrotia.view.widget.ActionSheetDialog;

public class DownloadDialog extends ActionSheetDialog {
    public TextView downloadTxt;
    public View lineView;
    public TextView writeSheetBtn;

    public DownloadDialog(@NonNull Context context) {
        super(context);
    }

    public DownloadDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        // With an Activity context, the dialog is not shown at all while that Activity is
        // finishing. Other contexts try to show it and drop any exception.
        if (getContext() instanceof Activity) {
            if (!((Activity) getContext()).isFinishing()) {
                super.show();
            }
        } else {
            try {
                super.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Any exception from dismissing is swallowed, so callers may dismiss at any time.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateContentView() {
        // The fields set here are read by every setter below, so those setters need the content
        // view to have been created first.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.contentview_download_dialog, null);
        downloadTxt = (TextView) view.findViewById(R.id.download);
        writeSheetBtn = (TextView) view.findViewById(R.id.write_sheet_btn);
        lineView = view.findViewById(R.id.line_view);
        // Cancel only closes the dialog and carries no callback.
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Both entries share lineView, so hiding either entry also hides the separator.
     */
    public void setDownLoadBtnGone() {
        downloadTxt.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
    }

    public void setWriteSheetBtnGone() {
        writeSheetBtn.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
    }

    public void setDownloadButton(View.OnClickListener listener) {
        downloadTxt.setOnClickListener(listener);
        dismiss();
    }

    public void writeSheet(View.OnClickListener listener) {
        findViewById(R.id.write_sheet_btn).setOnClickListener(listener);
        dismiss();
    }

    public void setDownloadTxt(String txt) {
        downloadTxt.setText(txt);
    }

    /**
     * colorId is a color resource id, not a color value, and is resolved through the context's
     * resources.
     */
    public void setDownloadTxtColor(int colorId) {
        downloadTxt.setTextColor(getContext().getResources().getColor(colorId));
    }

    public void setDownloadTxtVisibleOrGone(int visiOrGone) {
        downloadTxt.setVisibility(visiOrGone);
    }

    /**
     * Null or empty text keeps the label from the layout.
     */
    public void setWriteSheetTxt(String txt) {
        if (!TextUtils.isEmpty(txt)) {
            writeSheetBtn.setText(txt);
        }
    }
}
