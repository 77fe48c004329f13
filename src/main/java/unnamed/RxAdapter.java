/*
 * Declares one conversion per RxJava source type, turning a Flowable, Maybe, Observable,
 * ParallelFlowable, Single or Completable into its own wrapper type. Every method takes and
 * returns a non-null value, and all but the Completable one keep the element type T.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.parallel.ParallelFlowable;

import org.jetbrains.annotations.NotNull;

public interface RxAdapter {
    @NotNull
    <T> a15<T> adaptFlowable(@NotNull Flowable<T> flowable);

    @NotNull
    <T> d15<T> adaptMaybe(@NotNull Maybe<T> maybe);

    @NotNull
    <T> RxObservable<T> adaptObservable(@NotNull Observable<T> observable);

    @NotNull
    <T> ArrayPublisher<T> adaptParallel(@NotNull ParallelFlowable<T> parallelFlowable);

    @NotNull
    <T> SingleAdapter<T> adaptSingle(@NotNull Single<T> single);

    @NotNull
    CompletableAdapter adaptCompletable(@NotNull Completable completable);
}
