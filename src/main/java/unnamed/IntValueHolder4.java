/*
 * Mutable box for one int, read or written through its public field or accessors.
 */
package unnamed;

public final class IntValueHolder4 {
   public int value;
   public IntValueHolder4(int value) {
      this.value = value;
   }
   public final int getValue(){
      return this.value;
   }
   public final void setValue( int value){
      this.value = value;
   }
}
