/*
 * Holds one campus of the map component as public fields that all start non-null: texts are empty,
 * the phone list is empty, and the position is the text "0" for each coordinate.
 */
package com.dalrotia.commoncomponent.bean;

import com.dalrotia.cp_map.GeneralPhone;

import java.util.ArrayList;
import java.util.List;

/**
 * The map component's campus: name, address, distance, phones, position and the "nearby" label.
 */
public class RMapDataBean {
    public String school = "";
    public String distance = "";
    public String address = "";
    public String phone = "";
    public String consult_url = "";
    public String province = "";
    public String city = "";
    /**
     * Kept as text, so readers parse it; the "0" defaults give a position of 0,0 until real values
     * are set.
     */
    public String latitude = "0";
    public String longitude = "0";
    public String title = "";
    public boolean visible;
    public String general_name = "";
    public List<GeneralPhone> general_phone = new ArrayList<>();
}
