// A plain stand-in for Google Play services' LocationSettingsStatusCodes: the status codes of a
// failed settings check that the app tells apart.
package com.google.android.gms.location;

public class LocationSettingsStatusCodes {
    /** As CommonStatusCodes.RESOLUTION_REQUIRED. */
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;
}
