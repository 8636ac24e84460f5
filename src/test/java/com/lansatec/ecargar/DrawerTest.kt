/*
 * Checks the navigation drawer that screens inherit from BaseActivity, mostly starting from a
 * fresh ConnectivityActivity. screens pairs each menu item with the activity it must start, and
 * one shared routine runs that table in demo and in live mode. Other tests cover switching mode,
 * the back confirmation, the factory reset write and the retry dialog that follows three
 * unanswered requests.
 */
package com.lansatec.ecargar

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.lansatec.ecargar.TestSupport.click
import com.lansatec.ecargar.TestSupport.demo
import com.lansatec.ecargar.TestSupport.latestDialog
import com.lansatec.ecargar.TestSupport.live
import com.lansatec.ecargar.TestSupport.next
import com.lansatec.ecargar.TestSupport.shows
import com.lansatec.ecargar.TestSupport.start
import com.lansatec.ecargar.TestSupport.waitFor
import com.lansatec.ecargar.TestSupport.connectivity
import com.lansatec.ecargar.TestSupport.pick
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/** The drawer of BaseActivity, from ConnectivityActivity. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {

    /**
     * With live's default firmware the EVSE item leads to configuration screen 2, while a test
     * below uses a firmware number that leads to screen 1 instead.
     */
    private val screens = listOf(
        R.id.nav_evse_configuration to EVSEConfiguration2Activity::class.java,
        R.id.nav_energy_calibration to EnergyCalibrationActivity::class.java,
        R.id.nav_meter_configuration to MeterConfigurationActivity::class.java,
        R.id.nav_evse_troubleshoot to EVSETroubleshootActivity::class.java,
        R.id.nav_reset_pass to EVSEResetPasswordActivity::class.java
    )

    private fun eachItemOpensItsScreen() {
        for ((item, screen) in screens) {
            // Each pick finishes its source screen, so every item needs a fresh Connectivity
            // screen to start from.
            val from = connectivity()
            pick(from, item)
            next(from, screen)
            assertTrue(from.isFinishing)
        }
        // A screen's own item starts nothing.
        for ((screen, item) in listOf(ConnectivityActivity::class.java to R.id.nav_connectivity,
                EVSEResetPasswordActivity::class.java to R.id.nav_reset_pass)) {
            val own = start(screen)
            pick(own, item)
            assertNull(shadowOf(own).nextStartedActivity)
        }
    }

    @Test
    fun eachItemOpensItsScreenInDemo() {
        demo()
        eachItemOpensItsScreen()
    }

    @Test
    fun eachItemOpensItsScreenInLive() {
        val gateway = live()
        eachItemOpensItsScreen()
        gateway.stop()
    }

    @Test
    fun evseConfigurationOpensTheFirstScreenForListedFirmware() {
        // 603 is a firmware number for which EVSE configuration opens screen 1,
        // EVSEConfigurationActivity, instead of screen 2.
        val gateway = live(603)
        val from = connectivity()
        pick(from, R.id.nav_evse_configuration)
        next(from, EVSEConfigurationActivity::class.java)
        gateway.stop()
    }

    @Test
    fun switchModeOpensSplash() {
        demo()
        val from = connectivity()
        pick(from, R.id.nav_switch_mode)
        // component can be null, hence the safe call, and the assertion then fails on a null class
        // name.
        assertEquals(Splash::class.java.name, shadowOf(from).nextStartedActivity.component?.className)
        assertTrue(from.isFinishing)
    }

    @Test
    fun backAsksBeforeLeaving() {
        demo()
        val from = connectivity()
        from.onBackPressed()
        // No keeps the screen open, and a second back press shows a new dialog whose Yes finishes
        // it.
        click((latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE))
        assertFalse(from.isFinishing)
        from.onBackPressed()
        click((latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(from.isFinishing)
    }

    /** Opens the factory-reset confirmation and answers Yes. */
    private fun factoryReset(from: Activity) {
        // The cast fails at once for any activity that is not a BaseActivity.
        pick(from as BaseActivity, R.id.nav_factory_reset)
        click((latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
    }

    @Test
    fun factoryResetAsksThenSendsCpReset() {
        val gateway = live()
        val from = connectivity()
        pick(from, R.id.nav_factory_reset)
        val confirmation = latestDialog() as AlertDialog
        assertTrue(confirmation.isShowing)
        // Nothing is written while the confirmation is merely showing, and only Yes sends
        // CP_reset.
        assertNull(gateway.getProperty("CP_reset"))
        click(confirmation.getButton(AlertDialog.BUTTON_POSITIVE))
        waitFor("the banner") { shows(from, "Factory reset has been initiated") }
        assertEquals("1", gateway.getProperty("CP_reset"))
        gateway.stop()
    }

    @Test
    fun aSilentGatewayIsTriedThreeTimesThenTheUserIsAsked() {
        val gateway = live()
        val from = connectivity()
        gateway.stop()
        // In the stopped stand-in's place, a server that counts the requests and answers none.
        val tries = AtomicInteger()
        val silent = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The root context catches every path, and each request is counted, refused with 503 and
        // no body, then closed.
        silent.createContext("/") { tries.incrementAndGet(); it.sendResponseHeaders(503, -1); it.close() }
        silent.start()
        // Rewriting the base URL sends the library's next requests to the silent server.
        System.setProperty("gateway.base_url", "127.0.0.1:" + silent.address.port)
        factoryReset(from)
        waitFor("the retry dialog") {
            (latestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)?.text.toString() == from.getString(R.string.retry)
        }
        // Exactly three requests come before the retry dialog, so an extra or missing retry shows
        // up here.
        assertEquals(3, tries.get())
        silent.stop(0)
    }
}
