/*
 * Builder setters store each value in an insertion-ordered map, with two-part settings joined by
 * "|". create() copies the map, so later builder calls leave an already built config unchanged.
 * Nothing in this stub draws a login page from these values.
 */
package com.mobile.auth.gatewayauth;

import android.widget.ImageView;

/**
 * Stands in for the one-key login SDK's page settings: keeps what the app sets; the stand-in SDK
 * shows no page.
 */
public final class AuthUIConfig {
    final java.util.Map<String, Object> values;

    private AuthUIConfig(java.util.Map<String, Object> values) {
        this.values = values;
    }

    public static final class Builder {
        private final java.util.Map<String, Object> v = new java.util.LinkedHashMap<>();

        private Builder put(String key, Object value) {
            v.put(key, value);
            return this;
        }

        public Builder setNavColor(int color) { return put("navColor", color); }
        public Builder setLogoImgPath(String path) { return put("logoImgPath", path); }
        public Builder setLogoScaleType(ImageView.ScaleType type) { return put("logoScaleType", type); }
        public Builder setLogBtnText(String text) { return put("logBtnText", text); }
        public Builder setLogBtnTextColor(int color) { return put("logBtnTextColor", color); }
        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", name + "|" + url); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", name + "|" + url); }
        public Builder setSloganTextColor(int color) { return put("sloganTextColor", color); }
        public Builder setSloganTextSize(int size) { return put("sloganTextSize", size); }
        public Builder setLogBtnBackgroundPath(String path) { return put("logBtnBackgroundPath", path); }
        public Builder setAppPrivacyColor(int base, int link) { return put("appPrivacyColor", base + "|" + link); }
        public Builder setProtocolLayoutGravity(int gravity) { return put("protocolLayoutGravity", gravity); }
        public Builder setSloganText(String text) { return put("sloganText", text); }
        public Builder setStatusBarColor(int color) { return put("statusBarColor", color); }
        public Builder setLightColor(boolean light) { return put("lightColor", light); }
        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new java.util.LinkedHashMap<>(v));
        }
    }
}
