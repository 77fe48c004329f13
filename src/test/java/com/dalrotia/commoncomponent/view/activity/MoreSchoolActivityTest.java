package com.dalrotia.commoncomponent.view.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.commoncomponent.R;
import com.dalrotia.commoncomponent.util.SdkUtil;
import com.dalrotia.commoncomponent.view.fragment.HomeSdkFragment;
import com.dalrotia.cp_map.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import testing.AppTestRunner;
import unnamed.ExerciseBookNavigator;
import unnamed.ServiceInitializer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Campuses on a map: the home map locates the user (device position, geocoded), shows the nearest campus; "more" lists the district's campuses. */
@RunWith(AppTestRunner.class)
@Config(shadows = MoreSchoolActivityTest.Haidian.class)
public class MoreSchoolActivityTest {

    /** The device's geocoder names every position: 北京市, 海淀区. */
    @Implements(Geocoder.class)
    public static class Haidian {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("北京市");
            a.setLocality("北京市");
            a.setSubLocality("海淀区");
            return Collections.singletonList(a);
        }
    }

    @Test
    public void locatingShowsTheNearestCampusAndMoreListsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInitializer.init(app);     // App.initSdk's step for this SDK, after the privacy consent
        // the host's navigator (mini MainFragment); the map reports its taps to it
        SdkUtil.setOnBtnClickListener((ExerciseBookNavigator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ExerciseBookNavigator.class}, (p, m, a) -> null));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);      // by the 海淀 campus
        here.setLatitude(39.9800);
        here.setLongitude(116.3100);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeSdkFragment home = SdkUtil.getHomeSdkFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        MapView[] map = new MapView[1];
        waitFor(() -> (map[0] = find(home.getView())) != null);
        map[0].findViewById(com.dalrotia.cp_map.R.id.reLocationLayout).performClick();
        TextView campus = map[0].findViewById(com.dalrotia.cp_map.R.id.titleTV);
        waitFor(() -> campus.getText().toString().equals("北京海淀校区"));
        assertEquals("北京海淀校区", campus.getText().toString());

        map[0].findViewById(com.dalrotia.cp_map.R.id.checkMoreSchoolTV).performClick();
        MoreSchoolActivity schools = Robolectric.buildActivity(MoreSchoolActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = schools.findViewById(R.id.moreSchoolRV);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());        // 海淀区 has one campus
    }

    private static MapView find(View v) {
        if (v instanceof MapView) return (MapView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            MapView m = find(((ViewGroup) v).getChildAt(i));
            if (m != null) return m;
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
