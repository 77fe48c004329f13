/*
 * Maps each integral exchange kind to the layout resource used to show it; the id is fixed per
 * constant at construction and read through getLayoutRes or the public field.
 */
package com.pelvavex.course_details.enums;

import com.pelvavex.course_details.R;

public enum IntegralExchangeType {

    TYPE_VIRTUAL(R.layout.course_details_integral_exchange_virtual),
    TPYE_PHYSICAL_WITH_ADDRESS(R.layout.course_details_integral_exchange_physical_with_address),
    TPYE_PHYSICAL_NO_ADDRESS(R.layout.course_details_integral_exchange_physical_no_address);

    public int layoutRes;
    IntegralExchangeType(int layoutRes){
        this.layoutRes = layoutRes;
    }

    public int getLayoutRes(){
        return layoutRes;
    }
}
