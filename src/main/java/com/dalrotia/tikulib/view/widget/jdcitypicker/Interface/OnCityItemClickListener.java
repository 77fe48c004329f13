package com.dalrotia.tikulib.view.widget.jdcitypicker.Interface;

import com.dalrotia.tikulib.view.widget.jdcitypicker.bean.CityBean;
import com.dalrotia.tikulib.view.widget.jdcitypicker.bean.DistrictBean;
import com.dalrotia.tikulib.view.widget.jdcitypicker.bean.ProvinceBean;

/**
 * Picker result: onSelected once a district (or a city without districts) is picked, onCancel when
 * the picker is closed without a pick.
 */
public abstract class OnCityItemClickListener {

    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    public void onCancel() {
    }
}
