/*
 * Singleton with three settings operations. openSettings opens a talker screen through ExtendsKt,
 * then posts a status 0 XiaoNMsgEvent on LiveEventBus. resolveLink picks a target string from
 * three int codes.
 */
package unnamed;

import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelvavex.base.lib.event.XiaoNMsgEvent;
import com.pelvavex.base.lib.extends_.ExtendsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsNavigator {
    @NotNull
    public static final SettingsNavigator instance = new SettingsNavigator();

    public  final void openSettings(@NotNull Context mContext, @NotNull String settingID, @NotNull String title) {
        Intrinsics.checkNotNullParameter(mContext,  "mContext");
        Intrinsics.checkNotNullParameter(settingID,  "settingID");
        Intrinsics.checkNotNullParameter(title, "title");
        // Posting comes after the open call returns, so subscribers see status 0 only once it has
        // been made.
        ExtendsKt.openXiaoNengTalker(this, mContext, settingID, title);
        this.postSettingEvent(settingID, 0);
    }

    @Nullable
    public final String resolveLink(int internalLink, int linkType, int jumpType, @NotNull String link_content) {
        Intrinsics.checkNotNullParameter(link_content, "link_content");
        if (linkType == 4) {
            // Logs the three codes to standard output each time linkType is 4.
            System.out.println("link_type:" + linkType + " internal_link:" + internalLink + " jump_type:" + jumpType);
            if (internalLink == 1) {
                return null;
            } else if (internalLink == 2) {
                String.valueOf(AppPrefs.instance.getString("setting_id",  "", "sp_base"));
                return jumpType != 2 ? String.valueOf(AppPrefs.instance.getString("setting_id", "", "sp_base")) : link_content;
            } else if (internalLink == 3) {
                String.valueOf(AppPrefs.instance.getString("setting_id",  "", "sp_base"));
                return jumpType != 2 ? String.valueOf(AppPrefs.instance.getString("setting_id",  "", "sp_base")) : link_content;
            }
        }

        return null;
    }

    public final void postSettingEvent(@NotNull String settingID, int status) {
        Intrinsics.checkNotNullParameter(settingID, "settingID");
        // Every call posts a new event on the channel keyed by XiaoNMsgEvent.class.
        LiveEventBus.get(XiaoNMsgEvent.class).post(new XiaoNMsgEvent(settingID, status));
    }



}
