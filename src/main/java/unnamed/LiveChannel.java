package unnamed;

import com.pelvavex.base.lib.communication.todaylive.ITodayLiveChannel;

/** A today-live list handed to the products page (see ITodayLiveChannel). */
public interface LiveChannel extends ITodayLiveChannel {
}
