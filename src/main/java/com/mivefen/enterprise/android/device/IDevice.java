/*
 * Read-only contract for device and app details; Device implements it as a process-wide singleton
 * whose getters return values cached when it was built.
 */
package com.mivefen.enterprise.android.device;

import android.content.Context;

public interface IDevice {

    public Context getContext();

    public String getAppVersion();

    public String getDeviceId();

    public String getDeviceManufacturer();

    public String getDevicePlatform();

    public String getDeviceVersion();

    public String getDeviceResolution();

    public String getAppVersionCode();

}
