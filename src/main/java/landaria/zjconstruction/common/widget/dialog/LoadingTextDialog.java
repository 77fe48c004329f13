/*
 * Shows a loading dialog with a transparent background, a frame animation and a text view, sized
 * to the full display. Views are bound and the animation is started in the constructor, so
 * setLoadingText can replace the message before or after show(); stopAndDismiss stops the frames
 * and closes the dialog.
 */
package landaria.zjconstruction.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.finance.common.R;

public class LoadingTextDialog extends Dialog {

    public TextView loadingText;
    public final ImageView loadingImage;
    public final AnimationDrawable animation;

    public LoadingTextDialog(Context context) {
        super(context, R.style.component_style_dialog_progress);
        setContentView(R.layout.zjgcommon_learn_dialog_text_layout);
        loadingImage = (ImageView) findViewById(R.id.iv_loading);
        loadingText = (TextView) findViewById(R.id.loading_text);
        // The image's drawable must be an AnimationDrawable, otherwise this cast throws during
        // construction.
        animation = (AnimationDrawable) loadingImage.getDrawable();
        animation.start();
        setupWindow();
    }

    private void setupWindow() {
        setCanceledOnTouchOutside(true);

        Window win = this.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lpWin = win.getAttributes();
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();

        // Window width and height are taken in pixels from the default display.
        lpWin.height = d.getHeight() * 1;
        lpWin.width = d.getWidth() * 1;

        win.setAttributes(lpWin);
    }

    /**
     * 停止并dismiss
     */
    public void stopAndDismiss() {
        // Exceptions are caught and ignored; if stop throws, dismiss is not reached.
        try {
            animation.stop();
            dismiss();
        } catch (Exception e) {
        }
    }

    public void setLoadingText(String loadingTitle) {
        loadingText.setText(loadingTitle);
    }
}
