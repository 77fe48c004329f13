/*
 * Calls the receiver's onReceive directly with a connectivity broadcast while the shadowed
 * ConnectivityManager reports different active networks. Events it posts to the default EventBus
 * land in types through this test's own subscriber. Registration happens at the start of the test,
 * and unregistering happens after it.
 */
package com.dalrotia.tikulib.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalrotia.tikulib.events.NetWorkChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The question bank's network-change receiver: one event per change of network type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkChangeReceiverTest {

    /**
     * EventBus's default thread mode delivers on the posting thread, so the list is filled during
     * each onReceive call.
     */
    public final List<Integer> types = new ArrayList<>();

    @Subscribe
    public void onEvent(NetWorkChangeEvent event) {
        types.add(event.getNetWorkType());
    }

    @After
    public void tearDown() {
        // Unregistering keeps the shared default bus from holding this instance into later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void postsOnlyWhenTheNetworkTypeChanges() {
        EventBus.getDefault().register(this);
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(context, change);
        // A second broadcast on the same mobile network must post nothing.
        receiver.onReceive(context, change);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(context, change);
        // No active network at all is a change too, reported as type 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        receiver.onReceive(context, change);

        // Four broadcasts give three events: mobile, then wifi, then none, with the repeat
        // dropped. The posted codes 2, 1 and 0 are the event's own values, not
        // ConnectivityManager's TYPE_MOBILE 0 and TYPE_WIFI 1.
        assertEquals(3, types.size());
        assertEquals(2, (int) types.get(0));
        assertEquals(1, (int) types.get(1));
        assertEquals(0, (int) types.get(2));
    }
}
