/*
 * Add-address screen: reuses the form, validation and save flow of BaseAddAddressActivity and only
 * sets up the title bar with the add-address text and a left icon that closes the screen.
 */
package com.dalrotia.tikulib.view.activity.youke;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;

/**
 * 添加新地址
 */
public class AddAddressActivity extends BaseAddAddressActivity {

    @Override
    public void initView() {
        super.initView();
        commonTitle.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitle.setMiddleText(getResources().getString(R.string.add_address));
        commonTitle.setLeftClick(view -> finish());
    }
}
