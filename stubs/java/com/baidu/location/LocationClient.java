// Stand-in for Baidu location SDK (com.baidu.location), not served by any registry: only the members this app calls.
// There is no location engine here: the client starts and stops, but no location is ever reported.
package com.baidu.location;

import android.content.Context;
import android.webkit.WebView;

public class LocationClient {

    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
    }

    public String getVersion() {
        return "stand-in";
    }

    public boolean isStarted() {
        return started;
    }

    public boolean requestHotSpotState() {
        return false;
    }

    public int requestLocation() {
        return started ? 0 : 1;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void enableAssistantLocation(WebView webView) {
    }

    public void disableAssistantLocation() {
    }
}
