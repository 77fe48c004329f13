package com.dalrotia.cp_map;

/**
 * One entry of a campus's phone list: who answers, and the number.
 */
public class GeneralPhone {
    public String name;
    public String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
