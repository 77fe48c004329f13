/*
 * Builds and shows dialogs through static helpers. createConfirmDialog puts together an
 * AlertDialog with a positive button, an optional negative button and an optional title. The show
 * helpers build that dialog and then call show; showDialog and showChoiceDialog pass straight to
 * showConfirmDialog. Every button listener is wrapped by forward, which turns the dialog's
 * which-index into the matching button view. showIosConfirm builds an IosConfirmDialog instead,
 * and showOptionDialog lists strings and reports the tapped index.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Plain alert dialogs (showIosConfirm: an IosConfirmDialog): a title (left out when empty), a
 * message and one or two buttons whose listeners get the button view; any button closes the
 * dialog. The last flag says whether back or a tap outside may close it.
 */
public class DialogUtils {

    /**
     * Adapts a View.OnClickListener to the AlertDialog callback. A null listener gives a callback
     * that does nothing, so the button still closes the dialog. The cast holds because in this
     * class the callback is only given to AlertDialog buttons.
     */
    private static DialogInterface.OnClickListener forward(final View.OnClickListener listener) {
        return (dialog, which) -> {
            if (listener != null) {
                // which is the button constant, such as BUTTON_POSITIVE, and getButton maps it
                // back to that Button view, so the listener receives the view that was tapped.
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }

    public static Dialog createConfirmDialog(Context context, String title, String message, String okText, String cancelText,
                                             View.OnClickListener okListener, View.OnClickListener cancelListener, boolean cancelable) {
        // setCancelable covers only the back key; the outside-tap rule is set separately on the
        // created dialog below.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(okText, forward(okListener));
        // isEmpty treats both null and "" as no title, and the dialog then has no title area.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // Only null leaves out the second button; an empty string still adds a negative button
        // with empty text.
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, forward(cancelListener));
        }
        AlertDialog dialog = builder.create();
        // This runs on the created dialog because it has no setter on the builder here. Setting
        // both from the same flag makes cancelable cover back presses and outside taps alike.
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, String okText, String cancelText,
                                           View.OnClickListener okListener, View.OnClickListener cancelListener, boolean cancelable) {
        Dialog dialog = createConfirmDialog(context, title, message, okText, cancelText, okListener, cancelListener, cancelable);
        dialog.show();
        return dialog;
    }

    public static Dialog showDialog(Context context, String title, String message, String okText, String cancelText,
                                    View.OnClickListener okListener, View.OnClickListener cancelListener, boolean cancelable) {
        return showConfirmDialog(context, title, message, okText, cancelText, okListener, cancelListener, cancelable);
    }

    /** The iOS-style IosConfirmDialog its callers cast to; the context must be an Activity. */
    public static Dialog showIosConfirm(Context context, String title, String message, String okText, String cancelText,
                                        View.OnClickListener okListener, View.OnClickListener cancelListener, boolean cancelable) {
        IosConfirmDialog dialog = new IosConfirmDialog(context, message).withTitle(title).setConfirmText(okText).setCancelText(cancelText)
                .setConfirmListener(okListener).setCancelListener(cancelListener).setCancelOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    public static Dialog showChoiceDialog(Context context, String title, String message, String okText, String cancelText,
                                          View.OnClickListener okListener, View.OnClickListener cancelListener, boolean cancelable) {
        return showConfirmDialog(context, title, message, okText, cancelText, okListener, cancelListener, cancelable);
    }

    /** One button, not closable without it. */
    public static Dialog showTipDialog(Context context, String title, String message, String okText, View.OnClickListener okListener) {
        // A null cancelText drops the second button, and false blocks back and outside taps, so
        // only the ok button closes the dialog.
        return showConfirmDialog(context, title, message, okText, null, okListener, null, false);
    }

    /** A list of options; the listener gets the tapped position. */
    public static Dialog showOptionDialog(Context context, List<String> options, final AdapterView.OnItemClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(options.toArray(new String[0]), (d, which) -> {
                    if (listener != null) {
                        // The listener gets no parent view and no item view, only the position,
                        // passed as both position and id. For example, a tap on the third option
                        // gives position 2 and id 2.
                        listener.onItemClick(null, null, which, which);
                    }
                }).create();
        dialog.show();
        return dialog;
    }
}
