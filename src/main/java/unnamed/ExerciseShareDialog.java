/*
 * Builds a list dialog of share platforms anchored to the bottom of the screen. The platforms come
 * from ShareManager, or from every SHARE_PLATFORM value when none are configured. Tapping a row
 * closes the dialog and passes the activity, the chosen platform and the Gson JSON of the share
 * model to ShareManager's listener. The platforms and names lists are filled in the same loop, so
 * a row's position indexes both.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalrotia.exercise.share.SHARE_PLATFORM;
import com.dalrotia.practice.bean.share.ExerciseShareModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Share sheet of a score report: lists the platforms the host app set up and hands the report's
 * share info, as JSON, to the host's share listener for the chosen one.
 */
public class ExerciseShareDialog extends Dialog {

    public ExerciseShareDialog(final Activity activity, final ExerciseShareModel shareModel) {
        super(activity);
        final List<SHARE_PLATFORM> platforms = new ArrayList<>();
        List<String> names = new ArrayList<>();
        SHARE_PLATFORM[] all = ShareManager.getInstance().getPlatforms();
        // A null or empty configuration offers all platforms, so the sheet still has rows to
        // choose from.
        if (all == null || all.length == 0) {
            all = SHARE_PLATFORM.values();
        }
        for (SHARE_PLATFORM platform : all) {
            platforms.add(platform);
            names.add(nameOf(platform));
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        // position comes from the adapter built over names, which matches the platforms list
        // because both were appended in the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog closes before the listener is looked up, so with no listener set a tap
            // only closes the sheet.
            dismiss();
            ShareManager.ShareActionListener listener = ShareManager.getInstance().getShareListener();
            if (listener != null) {
                listener.onShareAction(activity, platforms.get(position), new Gson().toJson(shareModel));
            }
        });
        setContentView(listView);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private static String nameOf(SHARE_PLATFORM platform) {
        switch (platform) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QQ:
                return "QQ";
            case SINA:
                return "微博";
            // Every platform without its own case is labelled as saving to the device.
            default:
                return "保存到本地";
        }
    }
}
