/*
 * One shared instance reads the uid from the default preferences on every call, so a new sign-in
 * shows at once. It needs DgcApplication to have been created first.
 */
package com.eltevio.dgc.util.device;

import android.preference.PreferenceManager;

import com.eltevio.dgc.DgcApplication;

public class DeviceInfo {

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * The signed-in user's uid, as sign-in keeps it under "uid" in the app's preferences; "" when
     * nobody is signed in.
     */
    public String getUid() {
        return PreferenceManager.getDefaultSharedPreferences(DgcApplication.getContext()).getString("uid", "");
    }
}
