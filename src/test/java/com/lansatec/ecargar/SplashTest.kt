/*
 * Tests the app's start from Splash. With GPS on and location and Wi-Fi permissions granted before
 * each test, Splash goes straight to a mode dialog. In that dialog, the negative button opens
 * ConnectivityActivity in Demo mode, and the positive button checks the joined Wi-Fi. On the
 * gateway's network the positive button asks for a PIN, and on any other network it shows a
 * validation message. Other tests turn GPS off to reach the location settings, or deny a
 * permission to reach the settings prompt. The helper modeDialog builds Splash through its
 * lifecycle and waits for that dialog.
 */
package com.lansatec.ecargar

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.lansatec.ecargar.TestSupport.click
import com.lansatec.ecargar.TestSupport.context
import com.lansatec.ecargar.TestSupport.latestDialog
import com.lansatec.ecargar.TestSupport.next
import com.lansatec.ecargar.TestSupport.onWifi
import com.lansatec.ecargar.TestSupport.waitFor
import com.lansatec.ecargar.custom.views.CardDrawerLayout
import com.lansatec.ecargar.util.GpsUtils
import com.karumi.dexter.DexterActivity
import gateway.GatewayStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start: Splash, with GPS on and permissions granted, to ConnectivityActivity; with GPS off, to the location settings. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Before
    fun gpsAndPermissions() {
        // GPS is enabled and all four permissions are granted up front, so no test meets the
        // location or permission prompts unless it undoes this.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE
        )
    }

    /** Starts Splash and Dexter's permission screen, and returns the mode dialog. */
    private fun modeDialog(): Pair<Splash, AlertDialog> {
        // setup() runs create, start and resume, so Splash begins its checks at once.
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        waitFor("the mode dialog") { (latestDialog() as? AlertDialog)?.isShowing == true }
        return splash to latestDialog() as AlertDialog
    }

    @Test
    fun gpsOffOpensTheLocationSettingsAndTheModeDialogFollowsOnceItIsOn() {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Turns GPS off again, overriding the setup before Splash starts.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // With GPS off, Splash asks for the location setting through an IntentSender request,
        // which is recorded on its shadow and waited for.
        waitFor("the settings request") { shadowOf(splash).lastIntentSenderRequest != null }
        val request = shadowOf(splash).lastIntentSenderRequest
        assertEquals(GpsUtils.GPS_REQUEST, request.requestCode)
        // Sending the request starts the location source settings, which the application's shadow
        // records as the next activity.
        request.send()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(context as Application).nextStartedActivity.action)
        // The permissions were granted while GPS was off; turning it on leads to the mode dialog.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Delivers the GPS_REQUEST result by hand, as if the user came back from the settings with
        // GPS now on.
        shadowOf(splash).callOnActivityResult(GpsUtils.GPS_REQUEST, Activity.RESULT_OK, null)
        waitFor("the mode dialog") { (latestDialog() as? AlertDialog)?.isShowing == true }
    }

    @Test
    fun aLocationPermissionDeniedOnceAsksForTheSettings() {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        // Denies fine location and marks it as needing a rationale, which is how a permission the
        // user refused once looks.
        shadowOf(context as Application).denyPermissions(permission)
        shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(permission, true)
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // The permissions are requested from Dexter's own activity, so the answer must be
        // delivered there.
        val dexter = next(splash, DexterActivity::class.java)
        val request = shadowOf(dexter).lastRequestedPermission
        // Every requested permission is granted except fine location, which is denied.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            request.requestedPermissions.map {
                if (it == permission) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
            }.toIntArray())
        waitFor("the permission dialog") { (latestDialog() as? AlertDialog)?.isShowing == true }
        // The refusal leads to a dialog showing permission_message.
        assertEquals(context.getString(R.string.permission_message),
            latestDialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun demoOpensConnectivityWithItsDrawer() {
        val (splash, dialog) = modeDialog()
        // The negative button chooses Demo.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE))
        val connectivity = next(splash, ConnectivityActivity::class.java)
        assertNotNull(connectivity.findViewById<CardDrawerLayout>(R.id.drawer_layout))
        // In Demo mode, the drawer's mode-switch item reads "Switch from DEMO".
        assertEquals("Switch from DEMO",
            connectivity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
                .menu.findItem(R.id.nav_switch_mode).title.toString())
    }

    @Test
    fun liveOnTheGatewaysWifiAsksForThePin() {
        // The SSID is wrapped in quotes, matching how Android reports the name of a joined
        // network.
        onWifi("\"VERYCON_0042\"")
        val gateway = TestSupport.gateway()
        val (splash, dialog) = modeDialog()
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        val pinDialog = latestDialog()
        val pin = pinDialog.findViewById<EditText>(R.id.edt_pop_pin)
        val proceed = pinDialog.findViewById<android.view.View>(R.id.btn_continue)
        click(proceed)
        // A blank PIN is refused with "It can't be blank". A wrong PIN such as "1234" gets "Please
        // enter correct password". Only "abcd1234" proceeds.
        assertEquals("It can't be blank", pin.error)
        pin.setText("1234")
        click(proceed)
        assertEquals("Please enter correct password", pin.error)
        pin.setText("abcd1234")
        click(proceed)
        next(splash, ConnectivityActivity::class.java)
        gateway.stop()
    }

    @Test
    fun thePinToMatchIsTheGatewayPinSetting() {
        // The gateway.pin property sets the PIN to match, so the usual "abcd1234" is refused in
        // this test.
        System.setProperty("gateway.pin", "site-pin-77")
        val gateway = GatewayStandIn("site-pin-77")
        // Points the app at this gateway, using the port returned by start().
        System.setProperty("gateway.base_url", "127.0.0.1:" + gateway.start())
        try {
            onWifi("\"VERYCON_0042\"")
            val (splash, dialog) = modeDialog()
            click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
            val pinDialog = latestDialog()
            val pin = pinDialog.findViewById<EditText>(R.id.edt_pop_pin)
            pin.setText("abcd1234")
            click(pinDialog.findViewById(R.id.btn_continue))
            assertEquals("Please enter correct password", pin.error)
            pin.setText("site-pin-77")
            click(pinDialog.findViewById(R.id.btn_continue))
            next(splash, ConnectivityActivity::class.java)
        } finally {
            System.clearProperty("gateway.pin")
            gateway.stop()
        }
    }

    @Test
    fun liveOnAnotherWifiShowsTheWifiValidation() {
        onWifi("\"HomeNetwork\"")
        val (_, dialog) = modeDialog()
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        val validation = latestDialog() as AlertDialog
        // On a network other than the gateway's, the Live choice shows error_no_wifi_validation.
        assertEquals(context.getString(R.string.error_no_wifi_validation),
            validation.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }
}
