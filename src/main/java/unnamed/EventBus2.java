package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Static shortcuts to the default EventBus, used by the live classes.
 */
public class EventBus2 {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
