/*
 * Iterator whose values come one at a time from a subclass's computeNext, with a state field
 * ensuring each value is computed once before it is consumed. hasNext computes only when the state
 * is NotReady. next returns the stored value and resets the state, so the following hasNext
 * computes again. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.State;

public abstract class LookaheadIterator<T> implements Iterator<T>, KotlinIteratorMarker {
   public State state;
   public T nextValue;

   // Implementations call setNext or setDone; otherwise the iterator is left failed.
   public abstract void computeNext();

   public final void setNext(T value) {
      this.nextValue = value;
      this.state = State.Ready;
   }

   public final void setDone() {
      this.state = State.Done;
   }

   @Override
   public boolean hasNext() {
      // The Failed state also remains if computeNext threw, because it is set before that call.
      if (this.state == State.Failed) {
         throw new IllegalArgumentException("Failed requirement.");
      }
      switch (this.state) {
         case Done:
            return false;
         case Ready:
            return true;
         default:
            return this.tryToComputeNext();
      }
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public T next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         // next calls hasNext itself, so calling next without a preceding hasNext still computes
         // the value.
         this.state = State.NotReady;
         return this.nextValue;
      }
   }

   /**
    * Returns true only when computeNext called setNext. After setDone, later hasNext calls return
    * false without computing again.
    */
   private final boolean tryToComputeNext() {
      this.state = State.Failed;
      this.computeNext();
      return this.state == State.Ready;
   }

   public LookaheadIterator() {
      this.state = State.NotReady;
   }
}
