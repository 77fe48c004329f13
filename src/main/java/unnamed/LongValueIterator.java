/*
 * Read-only Iterator base for primitive longs: subclasses supply nextLongValue, nextLong forwards
 * to it, and next boxes that value through BoxingUtils for the generic Iterator contract, while
 * remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

import kotlin.DeprecationLevel;
import kotlin.SinceKotlin;

@KotlinDeprecated(level = DeprecationLevel.ERROR, message = "This class is not going to be stabilized and is to be removed soon.")
@SinceKotlin(version = "1.3")
public abstract class LongValueIterator implements Iterator, KotlinIteratorMarker {
    public abstract long nextLongValue();

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Iterator
    public Object next() {
        return BoxingUtils.boxLong(nextLong());
    }

    public final long nextLong() {
        return nextLongValue();
    }
}
