package unnamed;

import kotlinx.coroutines.channels.TickerMode;

// Maps TickerMode ordinals to the case numbers of a switch over TickerMode
public final class TickerModeMap {
    /**
     * Sized by TickerMode.values(), so every ordinal has a slot; modes not listed stay 0, which
     * falls to the switch default.
     */
    public static final int[] $SwitchMap$kotlinx$coroutines$channels$TickerMode = new int[TickerMode.values().length];

    static {
        $SwitchMap$kotlinx$coroutines$channels$TickerMode[TickerMode.FIXED_PERIOD.ordinal()] = 1;
        $SwitchMap$kotlinx$coroutines$channels$TickerMode[TickerMode.FIXED_DELAY.ordinal()] = 2;
    }
}
