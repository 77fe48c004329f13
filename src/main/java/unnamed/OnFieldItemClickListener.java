/*
 * Callback for a click on a field item, given the view, its position and its SobotFieldModel.
 */
package unnamed;

import android.view.View;

import com.sobot.chat.api.model.SobotFieldModel;

public interface OnFieldItemClickListener {
    void onFieldClick(View view, int position, SobotFieldModel model);
}
