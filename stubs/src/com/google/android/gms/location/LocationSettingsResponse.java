// A plain stand-in for Google Play services' LocationSettingsResponse: the result of a settings
// check that passed. The app reads nothing from it.
package com.google.android.gms.location;

/**
 * This stub lacks the library's getLocationSettingsStates().
 */
public class LocationSettingsResponse {
}
