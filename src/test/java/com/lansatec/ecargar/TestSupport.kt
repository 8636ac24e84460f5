package com.lansatec.ecargar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import org.robolectric.RuntimeEnvironment
import com.lansatec.comissionlibrary.GatewayCommissioningManager
import com.lansatec.ecargar.util.CommonUtil
import gateway.GatewayStandIn
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

/** What the screen tests share: the app's mode, the gateway stand-in, and waiting for replies. */
object TestSupport {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Demo mode, as the mode dialog leaves it. */
    fun demo() {
        CommonUtil.appMode = CommonUtil.APPMODE.DEMO
    }

    /** A new gateway stand-in on a loopback port, which the app's setting points at. */
    fun gateway(): GatewayStandIn {
        val gateway = GatewayStandIn("abcd1234")
        System.setProperty("gateway.base_url", "127.0.0.1:" + gateway.start())
        return gateway
    }

    /**
     * Live mode against a new gateway stand-in, as Splash leaves it after the PIN dialog, with the
     * firmware prefs that ConnectivityActivity stores.
     */
    fun live(firmware: Int = 805): GatewayStandIn {
        val gateway = gateway()
        gateway.setProperty("FW_esp", firmware.toString())
        CommonUtil.appMode = CommonUtil.APPMODE.LIVE
        GatewayCommissioningManager.setNetworkInfo(
            GatewayCommissioningManager.ConnectionMode.WIFI,
            GatewayCommissioningManager.SecurityMode.SECURITY1
        )
        GatewayCommissioningManager.setPin("abcd1234")
        context.getSharedPreferences(CommonUtil.pref_name, Context.MODE_PRIVATE).edit()
            .putInt(CommonUtil.tag_FW_esp, firmware).commit()
        return gateway
    }

    /** Connects the device to a Wi-Fi network with this SSID, as WifiManager reports it. */
    fun onWifi(ssid: String) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(context.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
    }

    /** Runs the main looper, with the clock, until the condition holds (10 s at most). */
    fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline is real time. Each round sleeps 20 ms and advances the looper 100 ms, so 10
        // s allows at most about 500 rounds, some 50 s of looper clock. A condition that already
        // holds returns at once.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Runs the main looper, with the clock, for the given seconds, letting replies arrive. */
    fun idle(seconds: Long) = repeat(seconds.toInt() * 5) {
        Thread.sleep(40)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** Clicks, then runs what the click posted (dialog buttons call their listener that way). */
    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /** Starts the activity that [from] started last, as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // nextStartedActivity removes the intent from the shadow's record. The application's
        // record covers starts made through the application context. If both are null, the
        // non-null Intent type makes this assignment throw.
        val intent: Intent = shadowOf(from).nextStartedActivity
            ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue("expected ${type.simpleName}, got $intent", intent.component?.className == type.name)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** ConnectivityActivity as Splash opens it; in Live mode once its reads (the last is GSM) are in. */
    fun connectivity(): ConnectivityActivity {
        val connectivity = start(ConnectivityActivity::class.java)
        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            waitFor("Connectivity's reads") {
                // In Live mode, the APN field reading internet marks the last read as applied.
                // Demo mode waits for nothing.
                connectivity.findViewById<EditText>(R.id.edt_apn_name).text.toString() == "internet"
            }
        }
        return connectivity
    }

    /** Picks a drawer item, as a tap on it does. */
    fun pick(activity: BaseActivity, item: Int) {
        activity.onNavigationItemSelected(activity.findViewById<NavigationView>(R.id.nav_view).menu.findItem(item))
    }

    /**
     * Collects, depth first, the text of every TextView, EditTexts and Buttons included, whatever
     * its visibility, so the text of a gone view still counts.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether the activity's window shows the text, e.g. a banner's message. */
    fun shows(activity: Activity, text: String) = texts(activity.window.decorView).any { text in it }

    fun latestDialog() = ShadowDialog.getLatestDialog()

    /** The dialogs on screen now. */
    fun showingDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }
}
