/*
 * Chat message holder for a reminder note. The text view is looked up by resource name at
 * construction, and it is shown and filled with the message text when that text is non-empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sobot.chat.api.model.ZhiChiMessageBase;

public class RemindViewHolder extends BaseMessageViewHolder {

    public TextView noteView;

    public RemindViewHolder(Context context, View v) {
        super(context, v);
        noteView = (TextView) v.findViewById(ResourceUtils.getResourceId(context, "id", "sobot_center_Remind_note"));
    }

    @Override
    public void bindMessage(Context context, ZhiChiMessageBase message) {
        // With empty or null text nothing is changed, and the view keeps its existing visibility
        // and text.
        if(!TextUtils.isEmpty(message.getMsg())){
            noteView.setVisibility(View.VISIBLE);
            noteView.setText(message.getMsg());
        }
    }
}
