/*
 * Holds one non-null url with Kotlin data-class style members: the constructor, setter and copy
 * reject null through Intrinsics.checkNotNullParameter, copy$default fills omitted arguments, and
 * equality and hashing depend only on url. toString labels the value CourseIntroductionEvent.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 课程介绍事件
 */
public final class UrlHolder {
    @NotNull
    public String url;

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@NotNull String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public UrlHolder(@NotNull String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @NotNull
    public final String component1() {
        return this.url;
    }

    public static UrlHolder copy$default(UrlHolder holder, String url, int mask, Object marker) {
        // Bit 0 of mask set means the caller left url out, so the holder's own url is reused: mask
        // 1 copies the url, mask 0 uses the one passed in; marker is not read.
        if ((mask & 1) != 0) {
            url = holder.url;
        }

        return holder.copy(url);
    }

    @NotNull
    public final UrlHolder copy(@NotNull String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        return new UrlHolder(url);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Equal for the same instance, or for another UrlHolder whose url compares equal through
        // Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof UrlHolder) {
                UrlHolder holder = (UrlHolder) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.url, (Object) holder.url)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String url = this.url;
        // Hashes the same url that equals compares, so equal holders get equal hash codes.
        return url != null ? url.hashCode() : 0;
    }

    @NotNull
    @Override
    public String toString() {
        // The printed label is CourseIntroductionEvent, not the class name.
        return "CourseIntroductionEvent(url=" + this.url + ")";
    }
}
