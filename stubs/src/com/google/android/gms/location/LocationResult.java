// A plain stand-in for Google Play services' LocationResult: one fix from the GPS provider.
package com.google.android.gms.location;

import android.location.Location;

public class LocationResult {
    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    /**
     * The library's result holds a list of fixes, but this one holds a single fix.
     */
    public Location getLastLocation() {
        return location;
    }
}
