package unnamed;

import kotlin.SinceKotlin;
import java.util.AbstractList;
import java.util.List;

/**
 * A list whose size and removal are delegated to {@link #count()} and {@link #removeAt(int)}.
 */
@SinceKotlin(version = "1.1")
public abstract class FixedSizeList<E> extends AbstractList<E> implements List<E>, MutableListMarker {

    /**
     * size is final and always comes from count, so subclasses report size only through count.
     */
    @Override
    public final int size() {
        return this.count();
    }

    @Override
    public abstract void add(int index, E element);

    public abstract E removeAt(int index);

    public abstract int count();

    @Override
    public abstract E set(int index, E element);

    /**
     * final, so removal by index can only be customised through removeAt.
     */
    @Override
    public final E remove(int index) {
        return this.removeAt(index);
    }
}
