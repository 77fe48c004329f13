package unnamed;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * A short hint for the living room: constructing one shows the message at once.
 */
public class HintToast {

    public HintToast(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
