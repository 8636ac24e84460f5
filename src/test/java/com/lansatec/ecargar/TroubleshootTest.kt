/*
 * Robolectric tests of the troubleshoot screen in Live mode against a GatewayStandIn. Each test
 * opens Connectivity, picks the drawer item, builds the screen from the intent that was started,
 * and waits for the ESP32 firmware field to fill. The tests check the readings shown, and that
 * Done writes the radio and spinner choices back as TS_ properties. They also check how socket
 * debug behaves at firmware 273 against 805.
 */
package com.lansatec.ecargar

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.lansatec.ecargar.TestSupport.click
import com.lansatec.ecargar.TestSupport.live
import com.lansatec.ecargar.TestSupport.shows
import com.lansatec.ecargar.TestSupport.waitFor
import com.lansatec.ecargar.TestSupport.connectivity
import com.lansatec.ecargar.TestSupport.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** EVSETroubleshootActivity, opened from Connectivity's drawer in Live mode. */
@RunWith(RobolectricTestRunner::class)
class TroubleshootTest {

    /** Opens the screen; [beforeReply] runs on it after onCreate, while its read is on the way. */
    private fun troubleshoot(beforeReply: (EVSETroubleshootActivity) -> Unit = {}): EVSETroubleshootActivity {
        val from = connectivity()
        pick(from, R.id.nav_evse_troubleshoot)
        // Built by hand rather than with next(), so beforeReply can act between create and start,
        // while the screen's read is still on its way.
        val controller = Robolectric.buildActivity(
            EVSETroubleshootActivity::class.java, shadowOf(from).nextStartedActivity).create()
        beforeReply(controller.get())
        val screen = controller.start().postCreate(null).resume().visible().get()
        waitFor("the readings") { screen.findViewById<TextView>(R.id.edt_evse_troubleshoot_fw_esp32).text.isNotEmpty() }
        return screen
    }

    private fun text(screen: EVSETroubleshootActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun openingShowsTheGatewaysReadings() {
        val gateway = live()
        // CT1 is switched on before the reply arrives. The assertions below then find the CC and
        // PP lines of connector 1 shown and those of connector 2 gone.
        val screen = troubleshoot { click(it.findViewById(R.id.rbn_ct1_on)) }
        // 805 is live()'s default firmware.
        assertEquals("805", text(screen, R.id.edt_evse_troubleshoot_fw_esp32))
        assertEquals("2.1", text(screen, R.id.edt_evse_troubleshoot_fw_smt8))
        assertEquals("230 V", text(screen, R.id.edt_tr_voltager_value))
        assertEquals("6 A", text(screen, R.id.edt_tr_currentb_value))
        assertEquals("12 kWh", text(screen, R.id.edt_tr_energyy_value))
        assertEquals("36 kWh", text(screen, R.id.edt_ts_energyryb_value))
        assertEquals("CC 12 V", text(screen, R.id.txtCCC1))
        assertEquals("PP 3 V", text(screen, R.id.txtPPC1))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.txtCCC1).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.txtCCC2).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llSocketDebug).visibility)
        gateway.stop()
    }

    @Test
    fun ledOneOnWithAColourThenDoneStoresIt() {
        val gateway = live()
        val screen = troubleshoot()
        val spinner = screen.findViewById<Spinner>(R.id.spn_led1)
        // The colour spinner stays disabled until LED1 is switched on.
        assertFalse(spinner.isEnabled)
        click(screen.findViewById(R.id.rbn_led1_on))
        assertTrue(spinner.isEnabled)
        spinner.setSelection(1)
        click(screen.findViewById(R.id.rbn_ct2_on))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.txtPPC2).visibility)
        click(screen.findViewById(R.id.btn_done))
        waitFor("the banner") { shows(screen, "Values has been set") }
        // Spinner position 1 comes back as "2". LED2, never touched, stays "0", and switching CT2
        // on gives TS_CON2 "1".
        assertEquals("2", gateway.getProperty("TS_LED1"))
        assertEquals("0", gateway.getProperty("TS_LED2"))
        assertEquals("0", gateway.getProperty("TS_CON1"))
        assertEquals("1", gateway.getProperty("TS_CON2"))
        assertEquals("NO", gateway.getProperty("TS_SOCKET_DBG_LOG"))
        gateway.stop()
    }

    @Test
    fun firmwareBelow274HasNoSocketDebug() {
        val gateway = live(273)
        gateway.setProperty("TS_SOCKET_DBG_LOG", "YES")
        val screen = troubleshoot()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llSocketDebug).visibility)
        click(screen.findViewById(R.id.btn_done))
        waitFor("the banner") { shows(screen, "Values has been set") }
        // With LED1 left as it opened, TS_LED1 is "0" after Done.
        assertEquals("0", gateway.getProperty("TS_LED1"))
        assertEquals("YES", gateway.getProperty("TS_SOCKET_DBG_LOG"))
        gateway.stop()
    }
}
