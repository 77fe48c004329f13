package unnamed;

import com.uber.autodispose.AutoDisposingSubscriberImpl;

import io.reactivex.CompletableSource;
import io.reactivex.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Subscribes to the source through a subscriber that is disposed when the scope completes.
 */
public final class ScopedFlowable<T> extends Flowable<T> implements FlowableProxy<T> {
  public final Publisher<T> source;
  public final CompletableSource scope;

  public ScopedFlowable(Publisher<T> source, CompletableSource scope) {
    this.source = source;
    this.scope = scope;
  }

  @Override public void subscribeActual(Subscriber<? super T> o) {
    // Every downstream subscriber gets its own wrapper tied to the shared scope and its own
    // subscription to the source.
    source.subscribe(new AutoDisposingSubscriberImpl<>(scope, o));
  }
}
