/*
 * Lets the user pick a region through up to three successive list dialogs (province, then city,
 * then district) and reports the result to an OnCityItemClickListener. init loads the region tree
 * and must run before showCityPicker, since it also stores the activity the dialogs are built on.
 * A level with no children ends the pick early, with empty beans for the missing levels.
 */
package com.dalrotia.tikulib.view.widget.jdcitypicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalrotia.tikulib.view.widget.jdcitypicker.Interface.OnCityItemClickListener;
import com.dalrotia.tikulib.view.widget.jdcitypicker.bean.CityBean;
import com.dalrotia.tikulib.view.widget.jdcitypicker.bean.DistrictBean;
import com.dalrotia.tikulib.view.widget.jdcitypicker.bean.ProvinceBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Region picker in three steps: province, then city, then district. The region tree is read in
 * init from the asset china_city_data.json: [{id, name, cityList: [{id, name, cityList: [{id, name}]}]}].
 */
public class JDCityPicker {
    public static final String CITY_DATA = "china_city_data.json";
    public Activity activity;
    public ArrayList<ProvinceBean> provinceList = new ArrayList<>();
    public OnCityItemClickListener listener;

    public void init(Activity activity) {
        this.activity = activity;
        try (InputStreamReader reader = new InputStreamReader(activity.getAssets().open(CITY_DATA), "UTF-8")) {
            ArrayList<ProvinceBean> list = new Gson().fromJson(reader, new TypeToken<ArrayList<ProvinceBean>>() {
            }.getType());
            // If the asset cannot be read or parses to null, provinceList stays empty and the
            // picker shows an empty list.
            if (list != null) {
                provinceList = list;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        // Each click handler opens the next level. The lambdas capture the chosen province and
        // city, so the final select call gets all three.
        showList(provinceList, (dialog, p) -> {
            ProvinceBean province = provinceList.get(p);
            ArrayList<CityBean> cities = province.getCityList();
            if (cities.isEmpty()) {
                // A province with no cities is picked at once, with a new empty CityBean and an
                // empty DistrictBean.
                select(province, new CityBean(), new DistrictBean());
                return;
            }
            showList(cities, (dialog1, c) -> {
                CityBean city = cities.get(c);
                ArrayList<DistrictBean> districts = city.getCityList();
                if (districts.isEmpty()) {
                    // A city with no districts is picked with a new empty DistrictBean.
                    select(province, city, new DistrictBean());
                    return;
                }
                showList(districts, (dialog2, d) -> select(province, city, districts.get(d)));
            });
        });
    }

    private void select(ProvinceBean province, CityBean city, DistrictBean district) {
        if (listener != null) {
            // With no listener set, a pick is silently dropped.
            listener.onSelected(province, city, district);
        }
    }

    private void showList(List<?> items, DialogInterface.OnClickListener onPick) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            // Item labels are each bean's String.valueOf text.
            names[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(activity)
                .setItems(names, onPick)
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
