/*
 * Turns State ordinals into small switch labels. Done maps to 1 and Ready to 2, and every other
 * constant keeps the array default of 0.
 */
package unnamed;

import kotlin.collections.State;

// Maps State constants to switch case indices.
public final class StateWhenMappings {
    public static final int[] $SwitchMap$kotlin$collections$State = new int[State.values().length];

    static {
        $SwitchMap$kotlin$collections$State[State.Done.ordinal()] = 1;
        $SwitchMap$kotlin$collections$State[State.Ready.ordinal()] = 2;
    }
}
