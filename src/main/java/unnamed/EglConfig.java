/*
 * Holds one non-null EGLConfig in the style of a Kotlin data class. Equality and hash code follow
 * the wrapped config, and copy builds a new holder around a possibly different config.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.opengl.EGLConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EglConfig {
    @NotNull
    public final EGLConfig config;

    public EglConfig(@NotNull EGLConfig nativeConfig) {
        // Throws at once on a null argument, reporting the parameter name "native".
        Intrinsics.checkNotNullParameter(nativeConfig, "native");
        this.config = nativeConfig;
    }

    @NotNull
    public final EGLConfig getConfig() {
        return this.config;
    }

    /**
     * Bit 1 of mask means the caller left out the config argument, so the current config is kept.
     * For example, mask 1 gives an equal copy of eglConfig.
     */
    public static /* synthetic */ EglConfig copy$default(EglConfig eglConfig, EGLConfig nativeConfig, int mask, Object marker) {
        if ((mask & 1) != 0) {
            nativeConfig = eglConfig.config;
        }
        return eglConfig.copy(nativeConfig);
    }

    @NotNull
    public final EGLConfig component1() {
        return this.config;
    }

    @NotNull
    public final EglConfig copy(@NotNull EGLConfig nativeConfig) {
        Intrinsics.checkNotNullParameter(nativeConfig, "native");
        return new EglConfig(nativeConfig);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof EglConfig) {
                // Two holders are equal when their wrapped configs are equal, even if they are
                // different holder objects.
                return Intrinsics.areEqual(this.config, ((EglConfig) obj).config);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The field is declared non-null, so in practice the hash is the wrapped config's hash.
        EGLConfig nativeConfig = this.config;
        if (nativeConfig != null) {
            return nativeConfig.hashCode();
        }
        return 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "EglConfig(native=" + this.config + ")";
    }
}
