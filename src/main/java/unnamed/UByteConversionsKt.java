package unnamed;

import kotlin.internal.InlineOnly;

/**
 * Converts byte, short, int and long values to the unsigned-byte form by keeping their low 8 bits
 * and passing the resulting byte to UByte.c.
 */
public final class UByteConversionsKt {
   @ap5(
      markerClass = rm5.class
   )
   @InlineOnly
   @vn5(
      version = "1.5"
   )
   public static final byte toUByte(byte $this$toUByte) {
      return UByte.c($this$toUByte);
   }

   @ap5(
      markerClass = rm5.class
   )
   @InlineOnly
   @vn5(
      version = "1.5"
   )
   public static final byte toUByte(short $this$toUByte) {
      return UByte.c((byte)$this$toUByte);
   }

   @ap5(
      markerClass = rm5.class
   )
   @InlineOnly
   @vn5(
      version = "1.5"
   )
   public static final byte toUByte(int $this$toUByte) {
      // Narrowing to byte keeps the low 8 bits. For example, 300 becomes 300 - 256 = 44, and -1
      // becomes 0xFF.
      return UByte.c((byte)$this$toUByte);
   }

   @ap5(
      markerClass = rm5.class
   )
   @InlineOnly
   @vn5(
      version = "1.5"
   )
   public static final byte toUByte(long $this$toUByte) {
      // The long is narrowed to int first and then to byte; both steps keep the low bits, so 256L
      // gives 0.
      return UByte.c((byte)((int)$this$toUByte));
   }
}
