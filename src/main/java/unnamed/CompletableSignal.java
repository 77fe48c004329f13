/*
 * Wraps a Completable in a CompletableSubject and exposes the subject as its source. The subject
 * can end either through the wrapped source or through complete(), whichever comes first.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.subjects.CompletableSubject;

public final class CompletableSignal implements CompletableProvider {
   public final CompletableSubject subject = CompletableSubject.create();

   public CompletableSignal(Completable completable) {
      // The subject subscribes to the source, so the source's completion or error reaches every
      // subscriber of getSource.
      completable.subscribe(this.subject);
   }

   public static CompletableSignal create() {
      // A fresh subject used as the source never ends by itself, so only complete() ends this
      // signal.
      return of(CompletableSubject.create());
   }

   public static CompletableSignal of(Completable completable) {
      return new CompletableSignal(completable);
   }

   public void complete() {
      this.subject.onComplete();
   }

   @Override
   public CompletableSource getSource() {
      return this.subject;
   }
}
