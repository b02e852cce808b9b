/*
 * Holds the in-app purchase settings in one shared, lazily created instance.
 * CustomShowPay.initParseJsonIAP writes the package-private fields straight from a bundled JSON
 * file, and all other code reads them through the getters. Until that parse has run, every getter
 * returns the off values set here.
 */
package com.views.payment;

public class ConfigInApp {

    private static ConfigInApp instance;

    // all off until CustomShowPay.initParseJsonIAP has read the config
    boolean ispayment = false;
    int delaysession = 0;
    final ConfigSplashInApp configSplashInApp = new ConfigSplashInApp();

    public static ConfigInApp getInstance() {
        if (instance == null) {
            instance = new ConfigInApp();
        }
        return instance;
    }

    public boolean getIspayment() {
        return ispayment;
    }

    public int getDelaysession() {
        return delaysession;
    }

    public ConfigSplashInApp getConfigSplashInApp() {
        return configSplashInApp;
    }

    public static class ConfigSplashInApp {
        boolean isActive = false;

        public boolean getisActive() {
            return isActive;
        }
    }
}
