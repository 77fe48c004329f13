/*
 * Bitwise inv, and, or and xor for byte and short values. Each one widens its operands to int,
 * applies the operator and narrows the result back to the original type.
 */
package unnamed;

import kotlin.SinceKotlin;
public final class SignedBitwiseKt {
    @InlineHint
    @SinceKotlin(version = "1.1")
    public static final byte inv(byte $this$inv) {
        // Narrowing keeps the low bits. For example, inv of (byte) 5 gives the int -6, which casts
        // back to the byte -6.
        return (byte) ~$this$inv;
    }

    @InlineHint
    @SinceKotlin(version = "1.1")
    public static final byte and(byte $this$and, byte other) {
        // Sign extension from widening cancels out after the cast. For example, (byte) -1 and
        // (byte) 0x0F gives 0x0F.
        return (byte) ($this$and & other);
    }

    @InlineHint
    @SinceKotlin(version = "1.1")
    public static final short inv(short $this$inv) {
        return (short) ~$this$inv;
    }

    @InlineHint
    @SinceKotlin(version = "1.1")
    public static final short and(short $this$and, short other) {
        return (short) ($this$and & other);
    }

    @InlineHint
    @SinceKotlin(version = "1.1")
    public static final byte or(byte $this$or, byte other) {
        return (byte) ($this$or | other);
    }

    @InlineHint
    @SinceKotlin(version = "1.1")
    public static final short or(short $this$or, short other) {
        return (short) ($this$or | other);
    }

    @InlineHint
    @SinceKotlin(version = "1.1")
    public static final byte xor(byte $this$xor, byte other) {
        return (byte) ($this$xor ^ other);
    }

    @InlineHint
    @SinceKotlin(version = "1.1")
    public static final short xor(short $this$xor, short other) {
        return (short) ($this$xor ^ other);
    }
}
