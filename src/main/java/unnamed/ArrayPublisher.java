/*
 * Callback contract for publishing items to an array of Reactive Streams subscribers.
 */
package unnamed;

import org.reactivestreams.Subscriber;

public interface ArrayPublisher<T> {
    /**
     * Takes all target subscribers together in one array.
     */
    void subscribe(Subscriber<? super T>[] subscribers);
}
