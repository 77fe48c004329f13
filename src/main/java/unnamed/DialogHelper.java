/*
 * Builds and shows two modal dialogs from custom layouts: a one-button notice and a two-button
 * prompt that reports the choice to a listener. Both dim the background to 0.4 and ignore touches
 * outside. Both install their layout into the window after show().
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelvavex.livingroom.R;

public class DialogHelper {
    public void showEarDialog(Context context){
        View mView = LayoutInflater.from(context).inflate(R.layout.livingroom_dialog_ear, null);
        Dialog  mDialog = new AlertDialog.Builder(context, R.style.livingroom_Translucent_NoTitle).create();
        Window window = mDialog.getWindow();
        //设置window背景半透明
        mDialog.getWindow().setDimAmount(0.4f);
        // show() must come before setContentView, because AlertDialog builds its own content on
        // first show and would replace a view set earlier.
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(false);
        //设置window内容,这里是一个自定义的view
        window.setContentView(mView);

        // The confirm button only closes the dialog.
        mView.findViewById(R.id.certain)
                .setOnClickListener(v-> mDialog.dismiss());
    }

    public void showMicrophoneDialog(Context context, String remindMessage, MicrophoneChoiceListener choiceListener, DialogInterface.OnKeyListener backListener){
        // A null title leaves the right button with the layout's own text.
        this.showMicrophoneDialogWithTitle(context, remindMessage, null, choiceListener, backListener);
    }
    public void showMicrophoneDialogWithTitle(Context context, String remindMessage, String rightTitle, MicrophoneChoiceListener choiceListener, DialogInterface.OnKeyListener backListener){
        View mView = LayoutInflater.from(context).inflate(R.layout.livingroom_dialog_microphone, null);
        Dialog  mDialog = new AlertDialog.Builder(context, R.style.livingroom_Translucent_NoTitle).create();
        Window window = mDialog.getWindow();
        //设置window背景半透明
        mDialog.getWindow().setDimAmount(0.4f);
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(false);
        //设置window内容,这里是一个自定义的view
        window.setContentView(mView);

        mView.findViewById(R.id.leftChoice)
             .setOnClickListener(v->{
                 mDialog.dismiss();
                 // Dismisses first, then reports false for the left button; the right button
                 // reports true.
                 choiceListener.onChoice(false);
             });

        ((TextView) mView.findViewById(R.id.remindMessage)).setText(remindMessage);
        if (!TextUtils.isEmpty(rightTitle)) {
            ((TextView) mView.findViewById(R.id.rightChoice)).setText(rightTitle);
        }
        mView.findViewById(R.id.rightChoice)
                .setOnClickListener(v->{
                    mDialog.dismiss();
                    choiceListener.onChoice(true);
                });
        // The caller's listener receives key presses such as Back. If it returns false, the
        // dialog's default handling still applies.
        mDialog.setOnKeyListener(backListener);
    }
    public  interface MicrophoneChoiceListener{
        void onChoice(boolean success);
    }
}
