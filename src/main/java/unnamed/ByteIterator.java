/*
 * An abstract read-only iterator over bytes. Subclasses supply nextByte; nextValue returns that
 * byte unboxed, next returns it boxed through ByteBoxing.box, and remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

import kotlin.SinceKotlin;
import java.util.Iterator;

import kotlin.DeprecationLevel;

@DeprecatedApi(
        message = "This class is not going to be stabilized and is to be removed soon.",
        level = DeprecationLevel.ERROR
)
@SinceKotlin(
        version = "1.3"
)
public abstract class ByteIterator implements Iterator, IteratorMarker {
    public final byte nextValue() {
        return this.nextByte();
    }

    @Override
    public Object next() {
        return ByteBoxing.box(nextValue());
    }

    public abstract byte nextByte();

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
