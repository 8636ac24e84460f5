/*
 * Makes sure GPS is on before location work: if the GPS provider is off, it asks the Play services
 * settings client to check a high-accuracy location request. When the settings can be resolved, it
 * opens the system resolution dialog through the Activity, with GPS_REQUEST as request code, so
 * the result comes back in that Activity's onActivityResult. The settings request is built once in
 * init and reused on every call. The listener hears true when GPS is already on or the check
 * succeeds; on failure it is not called.
 */
package com.lansatec.ecargar.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.util.Log
import android.widget.Toast

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient

/**
 * utility class to turn On gps of the android device.
 *
 */
class GpsUtils(private val context: Context) {
    /**
     * Settings client and request are fixed at construction and reused for each turnGPSOn call.
     */
    private val mSettingsClient: SettingsClient
    private val mLocationSettingsRequest: LocationSettingsRequest
    private val locationManager: LocationManager
    private val locationRequest: LocationRequest

    /**
     * Turn on gps of the android device by user.
     *
     * @param onGpsListener Listener to know status of Gps.
     */
    fun turnGPSOn(onGpsListener: onGpsListener?) {
        // An enabled provider skips the settings check and reports true at once.
        val isGPSEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!isGPSEnable) {
            mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(context as Activity) {
                    onGpsListener?.gpsStatus(true)
                }
                .addOnFailureListener(context) { e ->
                    when ((e as ApiException).statusCode) {
                        // Launches the system dialog; the user's answer reaches the Activity's
                        // onActivityResult, not onGpsListener.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                            (e as ResolvableApiException).startResolutionForResult(context, GPS_REQUEST)
                        } catch (sie: IntentSender.SendIntentException) {
                            Log.i(ContentValues.TAG, "PendingIntent unable to execute request.")
                        }
                        // Settings cannot be fixed from a dialog, so the user is only told by a
                        // toast and a log entry.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            val errorMessage =
                                "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                            Log.e(ContentValues.TAG, errorMessage)
                            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                        }
                    }
                }
        } else {
            onGpsListener?.gpsStatus(true)
        }
    }

    /**
     * Callback for GPS state; the code shown only ever passes true.
     */
    interface onGpsListener {
        fun gpsStatus(isGPSEnable: Boolean)
    }

    companion object {
        /**
         * Request code the Activity must match in onActivityResult to recognise the resolution
         * result.
         */
        const val GPS_REQUEST = 1001
    }

    init {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        mSettingsClient = LocationServices.getSettingsClient(context)
        locationRequest = LocationRequest.create()
        // High accuracy, updates every 10 000 ms and at most every 2 000 ms.
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 2000
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // Asks Play services to always show the resolution dialog.
        builder.setAlwaysShow(true)
        mLocationSettingsRequest = builder.build()
    }
}
