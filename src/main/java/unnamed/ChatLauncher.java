/*
 * Opens an Ntalker chat for the given service id, with the title shown on the start page.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.ItemParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import org.jetbrains.annotations.NotNull;

public final class ChatLauncher {
    public final void openChat(@NotNull Context context, @NotNull String serviceId, @NotNull String title) {
        // These Kotlin checks throw on a null argument before any chat parameters are built.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(serviceId, "serviceId");
        Intrinsics.checkParameterIsNotNull(title, "title");
        ChatParamsBody body = new ChatParamsBody();
        body.startPageTitle = title;
        body.clickurltoshow_type = 1;
        // itemparams is read from the body's own field, so the settings below change the body that
        // is passed to startChat.
        ItemParamsBody itemparams = body.itemparams;
        itemparams.clientgoodsinfo_type = 1;
        itemparams.appgoodsinfo_type = 1;
        itemparams.goods_id = "ntalker_test";
        itemparams.clicktoshow_type = 0;
        Ntalker.getBaseInstance().startChat(context, serviceId, "", body);
    }
}
