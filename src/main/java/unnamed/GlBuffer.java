/*
 * Wraps one OpenGL ES buffer object, holding its name and bind target. The name is either given or
 * freshly made with glGenBuffers. bind and unbind attach the buffer to, or clear, that target, and
 * delete releases the name. As with any GLES20 call, a current GL context is needed on the calling
 * thread.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.opengl.GLES20;

import org.jetbrains.annotations.Nullable;

public class GlBuffer implements Bindable2 {
    public final int id;
    public final int target;

    /**
     * A non-null num adopts an existing buffer name, and no GL call is made.
     */
    public GlBuffer(int target, @Nullable Integer num) {
        this.target = target;
        if (num != null) {
            this.id = num;
            return;
        }
        // The id is staged through a plain int[] so glGenBuffers can write into it, then copied
        // back before reading slot 0.
        int[] ids = IntArrays.create(1);
        int size = IntArrays.size(ids);
        int[] buffer = new int[size];
        for (int i = 0; i < size; i++) {
            buffer[i] = IntArrays.get(ids, i);
        }
        GLES20.glGenBuffers(1, buffer, 0);
        Unit unit = Unit.INSTANCE;
        for (int i = 0; i < 1; i++) {
            IntArrays.set(ids, i, GlInts.of(buffer[i]));
        }
        // Runs right after generation, so a GL failure is reported before the id is stored.
        GlErrors.check("glGenBuffers");
        this.id = IntArrays.get(ids, 0);
    }

    public final int getId() {
        return this.id;
    }

    public final int getTarget() {
        return this.target;
    }

    /**
     * The id and target fields stay set after deletion, so binding afterwards refers to a released
     * name.
     */
    public final void delete() {
        int[] ids = new int[1];
        ids[0] = GlInts.of(this.id);
        int size = IntArrays.size(ids);
        int[] buffer = new int[size];
        for (int i = 0; i < size; i++) {
            buffer[i] = IntArrays.get(ids, i);
        }
        GLES20.glDeleteBuffers(1, buffer, 0);
        Unit unit = Unit.INSTANCE;
        for (int i = 0; i < 1; i++) {
            IntArrays.set(ids, i, GlInts.of(buffer[i]));
        }
    }

    @Override
    public void bind() {
        GLES20.glBindBuffer(GlInts.of(this.target), GlInts.of(this.id));
    }

    @Override
    public void unbind() {
        // Binding 0 leaves the target with no buffer attached.
        GLES20.glBindBuffer(GlInts.of(this.target), 0);
    }

    /**
     * Bit 2 of mask marks num as omitted. For example, mask 2 ignores num and generates a new
     * buffer.
     */
    public GlBuffer(int target, Integer num, int mask, DefaultConstructorMarker marker) {
        this(target, (mask & 2) != 0 ? null : num);
    }
}
