/*
 * Shows a loading dialog with a transparent background whose image plays a frame animation, sized
 * to the full display. The constructor inflates the layout, starts the animation and sizes the
 * window; stopAndDismiss stops and closes it, and resumeAnimation restarts the frames.
 */
package landaria.zjconstruction.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.finance.common.R;

public class LoadingDialog extends Dialog {

    public ImageView loadingImage;
    public AnimationDrawable animation;

    public LoadingDialog(Context context) {
        super(context, R.style.component_style_dialog_progress);
        setContentView(R.layout.zjgcommon_learn_layout_dialog_loading);
        loadingImage = (ImageView) findViewById(R.id.iv_loading);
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

    public void resumeAnimation() {
        if (animation != null) {
            animation.start();
        }
    }
}
