// A plain stand-in for Google Play services' LocationSettingsRequest. Every request the app adds
// asks for high accuracy, so SettingsClient checks what that needs and keeps nothing here.
package com.google.android.gms.location;

public class LocationSettingsRequest {

    public static class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        /** The stand-in's resolution always opens the location settings, so this changes nothing. */
        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
