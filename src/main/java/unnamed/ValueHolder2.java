/*
 * A Flow that also exposes its current value through getValue.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

@ObservableAnnotation
public interface ValueHolder2<T> extends Flow<T> {
    T getValue();
}
