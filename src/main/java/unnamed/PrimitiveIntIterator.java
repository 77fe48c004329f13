/*
 * Adapts an int-producing iterator to the boxed Iterator interface. Subclasses supply computeNext
 * and hasNext. nextInt returns each value unboxed, next passes it through GlInts.box, and remove
 * always throws.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.markers.KMappedMarker;

@Deprecated(level = DeprecationLevel.ERROR, message = "This class is not going to be stabilized and is to be removed soon.")
@SinceKotlin(version = "1.3")
public abstract class PrimitiveIntIterator implements Iterator, KMappedMarker {
    public abstract int computeNext();

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object next() {
        // Goes through nextInt, so boxed and unboxed iteration take values from the same sequence.
        return GlInts.box(nextInt());
    }

    public final int nextInt() {
        return computeNext();
    }
}
