package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu location service: gives the device's last known position (with its
 * province, city and district from the geocoder) to the callback, or onReady when there is none.
 * Also lists the installed map apps and opens one of them on a destination.
 */
public class MapLocationManager {
    private static final String[] MAP_NAMES = {"百度地图", "高德地图", "腾讯地图"};
    private static final String[] MAP_PACKAGES = {"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map"};
    private static MapLocationManager instance;
    private LocationCallback callback;

    public interface LocationCallback {
        void onLocated(String province, String city, String district, double latitude, double longitude);

        /** No position could be had. */
        void onReady();
    }

    public static synchronized MapLocationManager getInstance() {
        if (instance == null) {
            instance = new MapLocationManager();
        }
        return instance;
    }

    @SuppressWarnings("MissingPermission")
    public void setCallback(LocationCallback callback) {
        this.callback = callback;
        Context context = ScreenUtils4.getAppContext();
        Location location = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (location == null || l.getTime() > location.getTime())) location = l;
            }
        } catch (SecurityException e) {
            location = null;
        }
        if (location == null) {
            callback.onReady();
            return;
        }
        String province = "", city = "", district = "";
        try {
            List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                Address a = list.get(0);
                province = a.getAdminArea() == null ? "" : a.getAdminArea();
                city = a.getLocality() == null ? "" : a.getLocality();
                district = a.getSubLocality() == null ? "" : a.getSubLocality();
            }
        } catch (Exception ignored) {
            // no geocoder: the position is given without names
        }
        callback.onLocated(province, city, district, location.getLatitude(), location.getLongitude());
    }

    /** Stops giving positions to the callback. */
    public void release() {
        callback = null;
    }

    /** Municipalities, whose district stands for the city. */
    public boolean isSupportedCity(String province) {
        if (province == null) return false;
        return province.startsWith("北京") || province.startsWith("上海") || province.startsWith("天津") || province.startsWith("重庆");
    }

    /** Names of the map apps installed on the device. */
    public List<String> getMapApps(Context context) {
        List<String> names = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (int i = 0; i < MAP_PACKAGES.length; i++) {
            try {
                pm.getPackageInfo(MAP_PACKAGES[i], 0);
                names.add(MAP_NAMES[i]);
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return names;
    }

    /** Opens the named map app on the destination. */
    public void navigate(Context context, String mapName, double latitude, double longitude, String title) {
        String uri;
        if (MAP_NAMES[0].equals(mapName)) {
            uri = "baidumap://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:" + Uri.encode(title) + "&coord_type=gcj02&mode=driving";
        } else if (MAP_NAMES[1].equals(mapName)) {
            uri = "amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(title) + "&dev=0&t=0";
        } else {
            uri = "qqmap://map/routeplan?type=drive&tocoord=" + latitude + "," + longitude + "&to=" + Uri.encode(title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
