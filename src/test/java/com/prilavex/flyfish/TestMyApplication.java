/*
 * Switches SoLoader to test mode before MyApplication.onCreate runs, because that start-up needs
 * it set already.
 */
package com.prilavex.flyfish;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric picks this class instead of MyApplication ("Test" + its name, same package).
 * SoLoader has no native library folder under Robolectric: test mode lets Fresco initialise.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
