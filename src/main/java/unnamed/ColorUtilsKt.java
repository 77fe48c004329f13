/*
 * Resolves one or more theme colors for a MaterialDialog by passing the dialog's r() result and
 * the lookup arguments to rf.a.a, and replaces the alpha channel of a packed color int. The
 * $default variants turn mask bits into null arguments before delegating and ignore marker.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.AttrRes;
import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.afollestad.materialdialogs.MaterialDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorUtilsKt{

  /**
   * Bit 1 nulls res, bit 2 nulls attr and bit 4 nulls fallback; e.g. mask 5 keeps only attr.
   */
  public static int resolveColor$default(MaterialDialog dialog, Integer res, Integer attr, fw5 fallback, int mask, Object marker) {
    return resolveColor(dialog, (mask & 1) != 0 ? null : res, (mask & 2) != 0 ? null : attr, (mask & 4) != 0 ? null : fallback);
  }

  @CheckResult
  @ColorInt
  public static final int resolveColor(@NotNull MaterialDialog $this$resolveColor, @ColorRes @Nullable Integer res,
          @AttrRes @Nullable Integer attr, @Nullable fw5<Integer> fallback) {
    return rf.a.a($this$resolveColor.r(), res, attr, fallback);
  }

  public static int[] resolveColors$default(MaterialDialog dialog, int[] attrs, qw5 mapper, int mask, Object marker) {
    // Only bit 2 is tested, so attrs always passes through.
    return resolveColors(dialog, attrs, (mask & 2) != 0 ? null : mapper);
  }

  @CheckResult
  @NotNull
  public static final int[] resolveColors(@NotNull MaterialDialog $this$resolveColors, @NotNull int[] attrs,
          @Nullable qw5<? super Integer, Integer> mapper) {
    return rf.a.a($this$resolveColors.r(), attrs, mapper);
  }

  /**
   * 将ColorInt（整型颜色值）的alpha值（透明度）替换为 255 * alpha，保留其RGB分量。
   *
   * @return 带alpha的ColorInt
   */
  @CheckResult
  @ColorInt
  public static final int withAlpha(int $receiver, float alpha) {
    // The cast truncates, so alpha 0.5 gives 127, not 128; the receiver's own alpha is discarded.
    return Color.argb((int) (255 * alpha), Color.red($receiver), Color.green($receiver), Color.blue($receiver));
  }
}
