/*
 * A Maybe that, when subscribed, subscribes to the wrapped source with a
 * MaybeWithCompletableObserver built from the other CompletableSource and the downstream observer.
 * That observer decides how the two sources combine.
 */
package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

public final class MaybeWithCompletable<T> extends Maybe<T> implements MaybeSourceMarker<T> {
   public final MaybeSource<T> source;
   public final CompletableSource other;

   public MaybeWithCompletable(MaybeSource<T> source, CompletableSource other) {
      this.source = source;
      this.other = other;
   }

   @Override
   public void subscribeActual(MaybeObserver<? super T> observer) {
      this.source.subscribe(new MaybeWithCompletableObserver<>(this.other, observer));
   }
}
