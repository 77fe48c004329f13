// Stand-in for NetEase Yidun QuickLogin (com.netease.nis.quicklogin), not served by any registry: only the members this app calls. There is no carrier here, so one-tap login never grants: the number cannot be prefetched and no token is issued.
// The auth page is never shown here, so the look it is given is not kept.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class UnifyUiConfig {

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }

    public interface ClickEventListener {
        void onClick(int eventCode, int eventType);
    }

    /**
     * Every setter in this stub ignores its argument and returns this, unlike the QuickLogin SDK,
     * whose builder keeps each setting for its auth page.
     */
    public static class Builder {

        public Builder setStatusBarColor(int value) {
            return this;
        }

        public Builder setStatusBarDarkColor(boolean value) {
            return this;
        }

        public Builder setHideNavigation(boolean value) {
            return this;
        }

        public Builder setLogoIconName(String value) {
            return this;
        }

        public Builder setLogoWidth(int value) {
            return this;
        }

        public Builder setLogoHeight(int value) {
            return this;
        }

        public Builder setLogoXOffset(int value) {
            return this;
        }

        public Builder setLogoTopYOffset(int value) {
            return this;
        }

        public Builder setHideLogo(boolean value) {
            return this;
        }

        public Builder setMaskNumberColor(int value) {
            return this;
        }

        public Builder setMaskNumberDpSize(int value) {
            return this;
        }

        public Builder setMaskNumberXOffset(int value) {
            return this;
        }

        public Builder setMaskNumberTopYOffset(int value) {
            return this;
        }

        public Builder setMaskNumberBottomYOffset(int value) {
            return this;
        }

        public Builder setSloganDpSize(int value) {
            return this;
        }

        public Builder setSloganColor(int value) {
            return this;
        }

        public Builder setSloganXOffset(int value) {
            return this;
        }

        public Builder setSloganTopYOffset(int value) {
            return this;
        }

        public Builder setSloganBottomYOffset(int value) {
            return this;
        }

        public Builder setLoginBtnText(String value) {
            return this;
        }

        public Builder setLoginBtnTextColor(int value) {
            return this;
        }

        public Builder setLoginBtnBackgroundRes(String value) {
            return this;
        }

        public Builder setLoginBtnWidth(int value) {
            return this;
        }

        public Builder setLoginBtnHeight(int value) {
            return this;
        }

        public Builder setLoginBtnTextDpSize(int value) {
            return this;
        }

        public Builder setLoginBtnXOffset(int value) {
            return this;
        }

        public Builder setLoginBtnTopYOffset(int value) {
            return this;
        }

        public Builder setLoginBtnBottomYOffset(int value) {
            return this;
        }

        public Builder setPrivacyTextStart(String value) {
            return this;
        }

        public Builder setProtocolText(String value) {
            return this;
        }

        public Builder setProtocolLink(String value) {
            return this;
        }

        public Builder setProtocol2Text(String value) {
            return this;
        }

        public Builder setProtocol2Link(String value) {
            return this;
        }

        public Builder setPrivacyTextColor(int value) {
            return this;
        }

        public Builder setPrivacyProtocolColor(int value) {
            return this;
        }

        public Builder setHidePrivacyCheckBox(boolean value) {
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            return this;
        }

        public Builder setPrivacyTextEnd(String value) {
            return this;
        }

        public Builder setPrivacyXOffset(int value) {
            return this;
        }

        public Builder setPrivacyMarginRight(int value) {
            return this;
        }

        public Builder setPrivacyDpSize(int value) {
            return this;
        }

        public Builder setPrivacyBottomYOffset(int value) {
            return this;
        }

        public Builder setCheckedImageDrawable(Drawable value) {
            return this;
        }

        public Builder setUnCheckedImageDrawable(Drawable value) {
            return this;
        }

        public Builder setPrivacyTextGravityCenter(boolean value) {
            return this;
        }

        public Builder setProtocolPageNavColor(int value) {
            return this;
        }

        public Builder setProtocolPageNavHeight(int value) {
            return this;
        }

        public Builder setProtocolPageNavTitleColor(int value) {
            return this;
        }

        public Builder setProtocolPageNavTitleDpSize(int value) {
            return this;
        }

        public Builder setProtocolPageNavTitle(String cmTitle, String cuTitle, String ctTitle, String protocolTitle, String protocol2Title) {
            return this;
        }

        /**
         * The view and its listener are dropped here, so the listener is never called.
         */
        public Builder addCustomView(View view, String viewId, int positionType, CustomViewListener listener) {
            return this;
        }

        /**
         * The listener is not kept, so no auth-page click is ever reported to it, as the SDK would
         * do.
         */
        public Builder setClickEventListener(ClickEventListener listener) {
            return this;
        }

        /**
         * Ignores the context and returns a config that holds none of the settings above.
         */
        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig();
        }
    }
}
