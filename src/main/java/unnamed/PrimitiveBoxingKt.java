/*
 * Wraps each primitive type in its matching wrapper object, with one box overload per primitive.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PrimitiveBoxingKt {
    @NotNull
    @kotlin.PublishedApi
    @kotlin.SinceKotlin(version = "1.3")
    public static final Boolean box(boolean value) {
        // Autoboxing here goes through Boolean.valueOf, which returns the shared TRUE or FALSE
        // instance; the byte overload likewise reuses cached objects for every byte value.
        return value;
    }

    @NotNull
    @kotlin.PublishedApi
    @kotlin.SinceKotlin(version = "1.3")
    public static final Byte box(byte value) {
        return value;
    }

    @NotNull
    @kotlin.PublishedApi
    @kotlin.SinceKotlin(version = "1.3")
    public static final Short box(short value) {
        // Each constructor-based overload creates a new object per call, so two boxes of the same
        // value are equal by equals but not by ==.
        return new Short(value);
    }

    @NotNull
    @kotlin.PublishedApi
    @kotlin.SinceKotlin(version = "1.3")
    public static final Integer box(int value) {
        return new Integer(value);
    }

    @NotNull
    @kotlin.PublishedApi
    @kotlin.SinceKotlin(version = "1.3")
    public static final Long box(long value) {
        return new Long(value);
    }

    @NotNull
    @kotlin.PublishedApi
    @kotlin.SinceKotlin(version = "1.3")
    public static final Float box(float value) {
        return new Float(value);
    }

    @NotNull
    @kotlin.PublishedApi
    @kotlin.SinceKotlin(version = "1.3")
    public static final Double box(double value) {
        return new Double(value);
    }

    @NotNull
    @kotlin.PublishedApi
    @kotlin.SinceKotlin(version = "1.3")
    public static final Character box(char value) {
        return new Character(value);
    }
}
