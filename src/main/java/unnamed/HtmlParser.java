package unnamed;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(
    mv = {1, 5, 1},
    k = 1,
    xi = 48,
    d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"},
    d2 = {"Lcom/pelvavex/richtext/parser/Html2Spanned;", "", "()V", "Companion", "richtext_release"}
)
public final class HtmlParser {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NotNull
        public final Spanned fromHtml2(@NotNull String source) {
            Intrinsics.checkNotNullParameter(source, "source");
            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT);

                Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(source, FROM_HTML_MODE_COMPACT)");
            } else {
                spanned = Html.fromHtml(source);
                Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(source)");
            }

            return spanned;
        }
    }
}
