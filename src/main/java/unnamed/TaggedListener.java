/*
 * An UploadListener base that carries a tag, with Kotlin null checks rejecting a null tag in the
 * constructor and the setter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public abstract class TaggedListener implements UploadListener {

    @NotNull
    public String listenTag;

    public TaggedListener(@NotNull String listenTag) {
        Intrinsics.checkNotNullParameter(listenTag, "listenTag");
        this.listenTag = listenTag;
    }

    @NotNull
    public final String getListenTag() {
        return this.listenTag;
    }

    public final void setListenTag(@NotNull String listenTag) {
        // A null argument throws with the name <set-?> in its message.
        Intrinsics.checkNotNullParameter(listenTag, "<set-?>");
        this.listenTag = listenTag;
    }
}
