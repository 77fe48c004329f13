/*
 * Static helpers for GL code: tagged Android log calls at four levels, text for GL error codes and
 * hex numbers, and in-place operations on 4x4 float matrices through android.opengl.Matrix. Every
 * matrix helper works at offset 0, so each array needs at least 16 floats in column-major order.
 */
package unnamed;

import android.opengl.GLU;
import android.opengl.Matrix;
import android.util.Log;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class GlUtils {
    public static final void logError(@NotNull String tag, @NotNull String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Log.e(tag, message);
    }

    public static final void logInfo(@NotNull String tag, @NotNull String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Log.i(tag, message);
    }

    public static final void logVerbose(@NotNull String tag, @NotNull String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Log.v(tag, message);
    }

    public static final void logWarning(@NotNull String tag, @NotNull String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Log.w(tag, message);
    }

    @NotNull
    public static final String glErrorString(int value) {
        String s = GLU.gluErrorString(value);
        // A null result from GLU throws here instead of reaching callers.
        Intrinsics.checkNotNullExpressionValue(s, "GLU.gluErrorString(value)");
        return s;
    }

    @NotNull
    public static final String toHexString(int value) {
        String s = Integer.toHexString(value);
        Intrinsics.checkNotNullExpressionValue(s, "Integer.toHexString(value)");
        return s;
    }

    public static final void scale(@NotNull float[] matrix, float x, float y, float z) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        // Scales the matrix in place, overwriting its original values.
        Matrix.scaleM(matrix, 0, x, y, z);
    }

    public static final void setIdentity(@NotNull float[] matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        Matrix.setIdentityM(matrix, 0);
    }

    public static final void rotate(@NotNull float[] matrix, float angle, float x, float y, float z) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        // The angle is in degrees, and (x, y, z) is the rotation axis.
        Matrix.rotateM(matrix, 0, angle, x, y, z);
    }

    public static final void translate(@NotNull float[] matrix, float x, float y, float z) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        // Post-multiplies by a translation, so it applies before any transform already in the
        // matrix. For example, translating the identity by (1, 0, 0) moves points one unit along
        // x.
        Matrix.translateM(matrix, 0, x, y, z);
    }

    @NotNull
    public static final float[] copy(@NotNull float[] matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        // Cloning a float array yields an independent copy, so later in-place edits to either
        // array leave the other unchanged.
        return matrix.clone();
    }

    public static final void multiply(@NotNull float[] result, @NotNull float[] left, @NotNull float[] right) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        // Computes left times right into result. Result should be an array separate from left and
        // right, because multiplyMM leaves overlapping input undefined.
        Matrix.multiplyMM(result, 0, left, 0, right, 0);
    }
}
