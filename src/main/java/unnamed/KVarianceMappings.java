/*
 * Two lookup tables that turn a KVariance constant's ordinal into a 1-based case number, each in
 * its own order. A switch reads table[v.ordinal()] and branches on that number, so it does not
 * depend on the enum's declaration order.
 */
package unnamed;

import kotlin.reflect.KVariance;

/**
 * Ordinal lookup tables used when switching over {@link KVariance}.
 */
public final class KVarianceMappings {
    public static final int[] $SwitchMap$kotlin$reflect$KVariance = new int[KVariance.values().length];
    public static final int[] $SwitchMap$kotlin$reflect$KVariance$;

    static {
        $SwitchMap$kotlin$reflect$KVariance[KVariance.IN.ordinal()] = 1;
        $SwitchMap$kotlin$reflect$KVariance[KVariance.INVARIANT.ordinal()] = 2;
        $SwitchMap$kotlin$reflect$KVariance[KVariance.OUT.ordinal()] = 3;
        // In this second table INVARIANT maps to 1, while the first table maps it to 2.
        $SwitchMap$kotlin$reflect$KVariance$ = new int[KVariance.values().length];
        $SwitchMap$kotlin$reflect$KVariance$[KVariance.INVARIANT.ordinal()] = 1;
        $SwitchMap$kotlin$reflect$KVariance$[KVariance.IN.ordinal()] = 2;
        $SwitchMap$kotlin$reflect$KVariance$[KVariance.OUT.ordinal()] = 3;
    }
}
