/*
 * Stateless singleton: iterator() returns the shared iq5.a, and both a(int) and b(int) ignore
 * their argument and return INSTANCE.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class f26 implements l26, d26 {
    @NotNull
    public static final f26 INSTANCE = new f26();

    @Override
    @NotNull
    public Iterator iterator() {
        return iq5.a;
    }

    @Override
    @NotNull
    public f26 a(int i) {
        return INSTANCE;
    }

    @Override
    @NotNull
    public f26 b(int i) {
        return INSTANCE;
    }
}
