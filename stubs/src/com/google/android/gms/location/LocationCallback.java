// A plain stand-in for Google Play services' LocationCallback: the app's receiver of fixes.
package com.google.android.gms.location;

/**
 * This stub lacks the library's onLocationAvailability callback.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
