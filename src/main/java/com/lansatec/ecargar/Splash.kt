/*
 * Shows a splash screen with a circular reveal, then lets the user into the app only after
 * location and Wi‑Fi permissions are granted, GPS is on and an application mode is chosen.
 * onCreate starts the GPS request and the Dexter permission request side by side. Once permissions
 * are granted, appModeSelection runs at once if GPS is already on, or otherwise after a second
 * enableGPS call reports GPS on. Demo mode goes straight to ConnectivityActivity, while live mode
 * needs a Wi‑Fi connection whose SSID contains ssidCOMPARE and a PIN equal to gatewayPin before
 * the commissioning library is set up. Settings screens opened for Wi‑Fi or permissions report
 * back through onActivityResult, which repeats the matching check.
 */
package com.lansatec.ecargar

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.lansatec.comissionlibrary.GatewayCommissioningManager
import com.lansatec.ecargar.callback.ApplicationModeListener
import com.lansatec.ecargar.util.CommonUtil
import com.lansatec.ecargar.util.GpsUtils
import com.lansatec.ecargar.util.Logging
import io.codetail.animation.ViewAnimationUtils
import kotlin.system.exitProcess

class Splash : Activity() {

    /**
     * Used both as the reveal's length and as the delay before mode selection, so the chooser is
     * posted 1500 ms after it is requested and does not cut into the reveal.
     */
    private val ANIMATION_DURATION = 1500L
    /** Posts the delayed mode selection; onDestroy drops what is still pending. */
    private val handler = Handler()
    /**
     * Created in onCreate; enableGPS dereferences it with !!, so enableGPS must not run before
     * onCreate.
     */
    var gpsuitls: GpsUtils? = null
    /**
     * Request code for the Wi‑Fi settings screen opened by openSettings; onActivityResult compares
     * it with PERMISSION_SETTING_CODE to choose which check to repeat, so the two values must stay
     * different.
     */
    val REQUEST_CODE = 0x09
    private val PERMISSION_SETTING_CODE = 0x03E9 // 1001
    private val TAG: String = Splash::class.java.name
    /**
     * Set to true only by the enableGPS callback and never reset, so it records that GPS was
     * reported on at least once while this activity lived.
     */
    var isGpsEnable: Boolean = false
    /**
     * Opened in onCreate; showNoPermission reads it with !!, so that dialog relies on onCreate
     * having run first.
     */
    var sharedPreferences: SharedPreferences? = null
    /**
     * Marker looked for in the connected SSID by both startApplicationInRealWorld and
     * onActivityResult; a network counts as a gateway when its SSID contains it anywhere.
     */
    private val ssidCOMPARE = "VERYCON"
    /**
     * The gateway's PIN: the system property gateway.pin, read when the screen is created.
     */
    private val gatewayPin: String = System.getProperty("gateway.pin", "abcd1234")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The label is the prefix_version string followed by the build's version name.
        findViewById<AppCompatTextView>(R.id.txt_version)
            .setText(resources.getString(R.string.prefix_version) + BuildConfig.VERSION_NAME)

        Logging.instance.logToFile(TAG, "Application has started:: on create ")
        sharedPreferences = getSharedPreferences("eCarGar", Context.MODE_PRIVATE)
        gpsuitls = GpsUtils(this);

        // GPS and the permission request start together. Mode selection runs once all
        // permissions are granted and isGpsEnable is true. Otherwise enableGPS is asked for
        // again, and mode selection follows once GPS is on.
        enableGPS();
        getAppPermission()

        val myView: View = findViewById(R.id.awesome_card)

        // Circular reveal from the centre of the card once it has been laid out
        myView.post {
            val cx: Int = myView.width / 2
            val cy: Int = myView.height / 2
            // The centre is in the card's own coordinates, and the radius reaches the farthest
            // corner from it. A 400x300 card gives cx 200, cy 150 and radius hypot(200, 150) = 250.
            val finalRadius = Math.hypot(
                Math.max(cx, myView.width - cx).toDouble(),
                Math.max(cy, myView.height - cy).toDouble()
            ).toFloat()

            val anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0f, finalRadius)
            anim.interpolator = LinearInterpolator()
            anim.duration = ANIMATION_DURATION
            anim.start()
        }

        // Cleared here so that the later appModeSelection finds null and shows the chooser, unless
        // something sets a mode before its delayed run fires.
        CommonUtil.appMode = null
        Logging.instance.logToFile("SLS", "Application has started")

    }


    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Removing every pending post keeps a delayed mode selection from showing a dialog or
        // starting an activity after this screen is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * With startModeSelection, mode selection follows once GPS is on: callers pass it when the
     * permissions were granted while GPS was still off.
     */
    private fun enableGPS(startModeSelection: Boolean = false) {
        // A false report changes nothing, and no mode selection follows from it; only a true
        // report sets the flag and, when asked, starts mode selection.
        gpsuitls!!.turnGPSOn(object : GpsUtils.onGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                if (isGPSEnable) {
                    isGpsEnable = true
                    if (startModeSelection) appModeSelection()
                }
            }
        })
    }

    private fun appModeSelection() {

        // Every call posts its own delayed run on handler; the run reads CommonUtil.appMode when
        // it fires, not when it is posted.
        handler.postDelayed({

            if (CommonUtil.appMode == null) {
                CommonUtil.showApplicationModeSelection(
                    this@Splash,
                    applicationModeListener
                )
            } else {
                // With a mode already set, DEMO goes to onDemoMode and LIVE to onRealWorldMode,
                // and any other value leaves the screen as it is.
                when (CommonUtil.appMode) {
                    CommonUtil.APPMODE.DEMO -> applicationModeListener.onDemoMode()
                    CommonUtil.APPMODE.LIVE -> applicationModeListener.onRealWorldMode()
                    null -> CommonUtil.showApplicationModeSelection(
                        this@Splash,
                        applicationModeListener
                    )
                    else -> {}

                }
            }
        }, ANIMATION_DURATION)

        Logging.instance.logToFile("SLS", "Application has started")
    }

    private fun getAppPermission() {

        // Asks for the two location permissions and two network permissions in one batch;
        // onSameThread has Dexter call the listener on the thread that called check.
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CHANGE_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues without showing any explanation, so the system prompt appears
                    // again at once.
                    token!!.continuePermissionRequest()
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        Toast.makeText(
                            applicationContext,
                            "All permissions are granted!",
                            Toast.LENGTH_SHORT
                        ).show()

                        // With GPS already on, mode selection starts now; otherwise
                        // enableGPS(true) asks again and starts it from the GPS callback.
                        if (isGpsEnable) {
                            appModeSelection()
                        } else {
                            enableGPS(true)
                        }
                    }

                    // Any denial of a permission, permanent or not, opens the settings prompt.
                    if (!report.areAllPermissionsGranted()) {
                        showNoPermission()
                    }
                }


            }).withErrorListener {
                // Dexter's own errors only show their name in a toast, and the flow does not go on
                // from here.
                Toast.makeText(applicationContext, it.name, Toast.LENGTH_SHORT).show()
            }
            .onSameThread()
            .check()
    }

    private fun startApplicationInRealWorld() {

        // With no Wi‑Fi link the no-connectivity dialog opens Wi‑Fi settings, and the result comes
        // back to onActivityResult under REQUEST_CODE.
        if (CommonUtil.isWiFiConnected(this)) {
            val mWifiMgr = this@Splash
                .applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager

            // For example, a network named VERYCON-01 passes the check below and goes to the PIN
            // dialog, while HomeNet goes to showWiFiValidation.
            val SSID = mWifiMgr.connectionInfo.ssid

            // Only gateways whose SSID carries the expected marker are accepted
            if (SSID.startsWith(ssidCOMPARE) || SSID.contains(ssidCOMPARE))
                showProofOfPossession()
            else {
                showWiFiValidation()
            }
        } else {
            showNoConnectivity()
        }
    }

    /**
     * Same lookup as in startApplicationInRealWorld; onActivityResult applies !! to what it
     * returns.
     */
    private fun getConnectedWifiSsid(): String? {
        val mWifiMgr = this@Splash
            .applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager

        return mWifiMgr.connectionInfo.ssid
    }

    /**
     * Sets up the commissioning library for Wi‑Fi with SECURITY1 and gatewayPin without asking the
     * user, then leaves for ConnectivityActivity.
     */
    private fun setProofOfPossession() {

        GatewayCommissioningManager.setNetworkInfo(
            GatewayCommissioningManager.ConnectionMode.WIFI,
            GatewayCommissioningManager.SecurityMode.SECURITY1
        )

        GatewayCommissioningManager.setPin(gatewayPin)

        moveToConnectivity()
    }

    /**
     * finish takes the splash off the back stack, so Back from ConnectivityActivity does not
     * return here.
     */
    private fun moveToConnectivity() {
        startActivity(
            Intent(
                this@Splash,
                ConnectivityActivity::class.java
            )
        )
        finish()
    }

    private fun showProofOfPossession() {

        val builderSingle = AlertDialog.Builder(this)
        builderSingle.setTitle(R.string.communication_channel)
        builderSingle.setIcon(R.drawable.ic_ecargar_logo)
        // Inflated with no parent because the dialog supplies the container; the PIN field and the
        // button are looked up in this view, not in the activity.
        val confirmPop = LayoutInflater.from(this@Splash).inflate(R.layout.content_input_pop, null)
        val edt_pop_pin: EditText = confirmPop.findViewById(R.id.edt_pop_pin)

        builderSingle.setView(confirmPop)

        val dialog: AlertDialog = builderSingle.create()
        // Neither Back nor a tap outside closes it; only the continue button dismisses it, on a
        // correct PIN or a lost Wi‑Fi link.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        val btn_continue = confirmPop.findViewById<AppCompatButton>(
            R.id.btn_continue
        )

        btn_continue.setOnClickListener {

            // Wi‑Fi is checked again when the button is pressed, since the link may have dropped
            // while the dialog was open.
            if (CommonUtil.isWiFiConnected(this@Splash)) {

                // Set before the PIN is checked, so it is also set when the PIN is rejected.
                CommonUtil.channelType = CHANNEL_TYPE.WIFI

                val pin = edt_pop_pin.text.toString()
                // An entry of only spaces counts as blank and gets the blank error rather than the
                // wrong-password error.
                if (!pin.isBlank() && pin.length != 0) {
                    // The entered PIN must equal the gateway's PIN that setProofOfPossession also
                    // passes to setPin.
                    if (pin == gatewayPin) {
                        // Same library setup as setProofOfPossession, here with the entered PIN,
                        // which equals gatewayPin at this point.
                        GatewayCommissioningManager.setNetworkInfo(
                            GatewayCommissioningManager.ConnectionMode.WIFI,
                            GatewayCommissioningManager.SecurityMode.SECURITY1
                        )

                        GatewayCommissioningManager.setPin(pin)
                        dialog.dismiss()
                        moveToConnectivity()

                    } else {
                        // The dialog stays open, so the user can try again.
                        edt_pop_pin.error = "Please enter correct password"
                    }
                } else {
                    edt_pop_pin.error = "It can't be blank"
                    edt_pop_pin.requestFocus()
                }

            } else {
                dialog.dismiss()
                showNoConnectivity()
            }
        }


    }

    private fun showNoConnectivity() {
        val builder = AlertDialog.Builder(this@Splash)
        builder.setTitle(R.string.error)
        builder.setMessage(R.string.error_no_wifi)
        builder.setIcon(R.drawable.ic_ecargar_logo)
        // OK only opens Wi‑Fi settings; the check resumes in onActivityResult under REQUEST_CODE.
        builder.setPositiveButton("OK", { dialogInterface, which ->
            dialogInterface.dismiss()
            openSettings()
        })

        val dialog: AlertDialog = builder.create()

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showNonCompatibility() {
        val builder = AlertDialog.Builder(this@Splash)
        builder.setTitle(R.string.error)
        builder.setMessage(R.string.error_not_compatible)
        builder.setIcon(R.drawable.ic_ecargar_logo)
        builder.setPositiveButton("OK", { dialogInterface, which ->
            dialogInterface.dismiss()
            // Ends the whole process, not just this activity.
            exitProcess(0)

        })

        val dialog: AlertDialog = builder.create()

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showNoPermission() {
        val builder = AlertDialog.Builder(this@Splash)
        builder.setTitle(R.string.permission_info)
        builder.setMessage(R.string.permission_message)
        builder.setIcon(R.drawable.ic_ecargar_logo)

        sharedPreferences!!.getBoolean("isPermissionPermanentlyDenied", false)

        // Setting opens this app's system details page, and returning lands in onActivityResult
        // under PERMISSION_SETTING_CODE; Cancel finishes the splash.
        builder.setPositiveButton("Setting", { dialogInterface, which ->
            dialogInterface.dismiss()

            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package URI with this app's own name selects its details page.
            val uri: Uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivityForResult(intent, PERMISSION_SETTING_CODE)
        })
        builder.setNegativeButton("Cancel", { dialogInterface, which ->
            dialogInterface.dismiss()
            finish()
        })

        val dialog: AlertDialog = builder.create()

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showWiFiValidation() {

        val builder = AlertDialog.Builder(this@Splash)
        builder.setTitle(R.string.error)
        builder.setMessage(R.string.error_no_wifi_validation)
        builder.setIcon(R.drawable.ic_ecargar_logo)
        // Retry opens Wi‑Fi settings so the user can join a network whose SSID has the marker;
        // Exit finishes the splash.
        builder.setPositiveButton("Retry", { dialogInterface, which ->
            dialogInterface.dismiss()
            openSettings()
        })
        builder.setNegativeButton("Exit", { dialogInterface, which ->
            dialogInterface.dismiss()
            finish()
        })

        val dialog: AlertDialog = builder.create()

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun openSettings() {
        val enableIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
        // Started for a result so that leaving Wi‑Fi settings brings the user back to the checks
        // in onActivityResult.
        startActivityForResult(enableIntent, REQUEST_CODE)
    }

    /**
     * Both a choice from the chooser and a stored mode arrive here: live mode runs the Wi‑Fi and
     * SSID checks, and demo mode skips them.
     */
    private val applicationModeListener: ApplicationModeListener = object :
        ApplicationModeListener {
        override fun onRealWorldMode() {

            startApplicationInRealWorld()
        }

        override fun onDemoMode() {

            moveToConnectivity()
        }


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any exception thrown by these checks is shown as a toast and does not end the activity.
        try {
            if (requestCode == REQUEST_CODE) {
                // Back from Wi‑Fi settings with GPS on, the SSID check of
                // startApplicationInRealWorld runs again; with GPS off it only asks for GPS again
                // and starts no mode selection.
                if (isGpsEnable) {
                    if (CommonUtil.isWiFiConnected(applicationContext)) {
                        val SSID = getConnectedWifiSsid()!!

                        if (SSID.startsWith(ssidCOMPARE) || SSID.contains(ssidCOMPARE))
                            showProofOfPossession()
                        else {
                            showWiFiValidation()
                        }

                    } else {
                        showNoConnectivity()
                    }

                } else {
                    enableGPS()
                }
            } else if (requestCode == PERMISSION_SETTING_CODE) {
                // Only the two location permissions are checked again here, not the two network
                // permissions that getAppPermission also requested.
                if (hasPermissions(
                        this@Splash,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    if (isGpsEnable) {
                        appModeSelection()
                    } else {
                        enableGPS(true)
                    }
                } else {
                    showNoPermission()
                }

            }
        } catch (e: Exception) {
            Toast.makeText(applicationContext, e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    private fun hasPermission(context: Context, permission: String): Boolean {

        // checkCallingOrSelfPermission counts a permission as granted if either the calling
        // process or this app holds it; each result is logged as GRANTED or DENIED.
        val res: Int = context.checkCallingOrSelfPermission(permission)
        Logging.instance.v(
            TAG,
            "permission: $permission = \t\t${if (res == PackageManager.PERMISSION_GRANTED) "GRANTED" else "DENIED"}"
        )
        return res == PackageManager.PERMISSION_GRANTED
    }

    private fun hasPermissions(context: Context, vararg permissionArray: String): Boolean {
        var allGranted = true


        // Checks every permission without stopping at the first denial, so each one gets a log
        // line; an empty list returns true.
        for (per in permissionArray) {
            val granted = hasPermission(context, per)

            if (!granted)
                allGranted = false
        }

        return allGranted
    }


}
