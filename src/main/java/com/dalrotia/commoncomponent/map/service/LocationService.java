/*
 * Wraps a single shared LocationClient held in static fields, so every LocationService instance
 * drives the same client. The first constructor call creates the client with the default option,
 * and later constructions reuse it. Listeners are registered on that client. Start and stop act
 * only when the client's started state differs from the one requested, and setOption swaps the
 * client's configuration.
 */
package com.dalrotia.commoncomponent.map.service;

import android.content.Context;
import android.webkit.WebView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService{

	/**
	 * Shared by all instances; it is created once in the constructor and is not reset anywhere in
	 * this class.
	 */
	public static LocationClient client = null; 

	public static LocationClientOption option = null;
	public static LocationClientOption defaultOption = null;

	public Object lock = new Object();

	public LocationService(Context locationContext){
		synchronized (lock) {
			// Only the first construction builds the client, so a context passed to any later
			// constructor is ignored.
			if(client == null){
				client = new LocationClient(locationContext);
				client.setLocOption(getDefaultOption());
			}
		}
	}

	public boolean registerListener(BDAbstractLocationListener listener){
		boolean isSuccess = false;
		// A null listener is not registered and the method returns false.
		if(listener != null){
			client.registerLocationListener(listener);
			isSuccess = true;
		}
		return isSuccess;
	}

	public void unregisterListener(BDAbstractLocationListener listener){
		if(listener != null){
			client.unRegisterLocationListener(listener);
		}
	}

	public LocationClientOption getOption(){
		if(option == null){
			option = new LocationClientOption();
		}
		return option;
	}

	public String getVersion() {
		if (client != null) {
			return client.getVersion();
		}
		return null;
	}

	public boolean isStarted() {
		return client.isStarted();
	}
	
	public boolean isHotSpotEnabled() {
		return client.requestHotSpotState();
	}

	public void requestLocation() {
		if (client != null) {
			client.requestLocation();
		}
	}

	public void start(){
		synchronized (lock) {
			if(client != null && !client.isStarted()){
				client.start();
			}
		}
	}

	public void stop(){
		synchronized (lock) {
			if(client != null && client.isStarted()){
				client.stop();
			}
		}
	}

	/**
	 * Stops a running client before applying the new option and does not restart it, so callers
	 * must call start afterwards. A null option changes nothing and returns false.
	 */
	public static boolean setOption(LocationClientOption option){
		boolean isSuccess = false;
		if(option != null){
			if(client.isStarted()) {
				client.stop();
			}
			LocationService.option = option;
			client.setLocOption(option);
			isSuccess = true;
		}
		return isSuccess;
	}

	public LocationClientOption getDefaultOption(){
		// Built once and cached in a static field, so edits to the returned object reach later
		// users. It requests gcj02 coordinates, address, location description and POI list, with
		// GPS off.
		if(defaultOption == null){
			defaultOption = new LocationClientOption();

			defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			defaultOption.setCoorType("gcj02");
			defaultOption.setScanSpan(1000);
			defaultOption.setIsNeedAddress(true);
			defaultOption.setIsNeedLocationDescribe(true);
			defaultOption.setNeedDeviceDirect(false);
			defaultOption.setLocationNotify(false);
			defaultOption.setIgnoreKillProcess(true);
			defaultOption.setIsNeedLocationDescribe(true);
			defaultOption.setIsNeedLocationPoiList(true);
			defaultOption.SetIgnoreCacheException(false);
			defaultOption.setOpenGps(false);
			defaultOption.setIsNeedAltitude(false);
		}
		return defaultOption;
	}

	public void enableWebAssistant(WebView webView) {
		if (client != null) {
			client.enableAssistantLocation(webView);
		}
	}

	public void disableWebAssistant() {
		if (client != null) {
			client.disableAssistantLocation();
		}
	}

}
