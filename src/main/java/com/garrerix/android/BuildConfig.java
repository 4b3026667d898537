package com.garrerix.android;

import app.api.ApiConfig;

/**
 * The build's constants (Maven writes none): application id, flavour, version, and the boot hosts of the API, which
 * are {@link ApiConfig#HOSTS}, the one host setting.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.garrerix.android";
    public static final String FLAVOR = "vivo";
    public static final String VERSION_NAME = "1.2.2";
    public static final String[] bootHosts = ApiConfig.HOSTS;
}
