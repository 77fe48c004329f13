package com.dalrotia.commoncomponent.sevices;

import android.content.Intent;
import android.os.Looper;

import com.dalrotia.cp_navigation.event.FilterChoiceEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import testing.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The background refresh of filter-label states: which labels of the other rows still go with a chosen one. */
@RunWith(AppTestRunner.class)
public class CommonPonentServiceTest {

    @Test
    public void choosingALabelPostsTheOtherRowsStates() throws Exception {
        List<FilterChoiceEvent> events = new ArrayList<>();
        LiveEventBus.get(FilterChoiceEvent.class).observeForever(events::add);
        Intent work = new Intent()
                .putExtra("specifi_id", "1").putExtra("id", "13").putExtra("level", "1").putExtra("station_id", "3");
        Robolectric.buildService(CommonPonentService.class).create().get().onHandleWork(work);

        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, events.size());
        assertEquals(2, events.get(0).getNewStateBean().getSpecifi_id());
        Map<String, Boolean> states = events.get(0).getNewStateBean().getLabelStateMap();
        assertEquals(Boolean.FALSE, states.get("21"));
        assertEquals(Boolean.FALSE, states.get("22"));
        assertEquals(Boolean.TRUE, states.get("23"));
    }
}
