/*
 * Lets several callers settle on one decision once. _consensus starts as the jc6.c() sentinel, and
 * a() asks decide() only while that sentinel is present. tryDecide() stores the result with a
 * compare-and-set, so the first stored decision wins and later callers get it back. onDecided then
 * runs for each caller with the winning value, which may not be the one that caller computed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ConsensusNode<T> extends ed6 {
    /**
     * The updater needs _consensus to be a volatile field with exactly this name.
     */
    public static final AtomicReferenceFieldUpdater consensusUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ConsensusNode.class, Object.class, "_consensus");
    public volatile Object _consensus;

    {
        this._consensus = jc6.c();
    }

    public long getTimeoutNanos() {
        return 0L;
    }

    @Override
    @NotNull
    public ConsensusNode<?> a() {
        return this;
    }


    @Nullable
    public abstract Object decide(T value);

    public abstract void onDecided(T value, @Nullable Object decision);

    @Override
    @Nullable
    public final Object a(@Nullable Object param) {
        Object consensus = this._consensus;
        if (consensus == jc6.c()) {
            consensus = this.tryDecide(this.decide((T) param));
        }

        this.onDecided((T) param, consensus);
        return consensus;
    }

    @Nullable
    public final Object tryDecide(@Nullable Object decision) {
        // When t66.a() is true, a decision equal to the sentinel is rejected, since storing it
        // would leave the node looking undecided.
        if (t66.a()) {
            if (decision == jc6.c()) {
                throw new AssertionError();
            }
        }

        Object consensus = this._consensus;
        if (consensus != jc6.c()) {
            return consensus;
        } else {
            // If another thread stores first, the compare-and-set fails and the value that thread
            // stored is returned instead of this decision.
            return consensusUpdater.compareAndSet(this, jc6.c(), decision)
                    ? decision : this._consensus;
        }
    }

    public final boolean isDecided() {
        return this._consensus != jc6.c();
    }
}
