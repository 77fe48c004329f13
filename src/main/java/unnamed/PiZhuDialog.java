/*
 * Dialog that shows a line formatted from module and knowledge above the text in data, using the
 * given theme or a default dialog style.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotia.exercise.R;

public class PiZhuDialog extends Dialog {
    public PiZhuDialog(@NonNull Context context, String module, String knowledge, String data) {
        this(context, R.style.PiZhuDialog, module, knowledge, data);
    }

    public PiZhuDialog(@NonNull Context context, int themeResId, String module, String knowledge, String data) {
        super(context, themeResId);

        setContentView(R.layout.exercise_dialog_pizhu);

        // 将window的宽和高重置
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Three quarters of the screen width, truncated to int: a 1080-pixel screen gives 810,
        // while the height follows the content.
        params.width = (int) (DisplayUtils.getScreenWidth() * .75);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView cai_fen_dian_text = findViewById(R.id.caiFenDianText);
        // module and knowledge fill the string resource's format placeholders, in that order.
        String text = getContext().getResources().getString(R.string.exercise_shenlun_analysis_pizhu_dialog_caifendian_text, module, knowledge);
        cai_fen_dian_text.setText(text);

        TextView pi_zhu_content = findViewById(R.id.piZhuContent);
        pi_zhu_content.setText(data);
    }
}
