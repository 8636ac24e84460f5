/*
 * Tests the meter configuration screen, reached through Connectivity's drawer against a gateway
 * started with live(n). The number n decides what the screen shows: 805 shows the register rows
 * and 511 hides them. The open helper checks that the drawer item is visible, picks it, and waits
 * until the read fills the baud rate, so every assertion runs on loaded values. The tests cover
 * the RTU/TCP-IP switch, filling the form from the default-settings popup, and a Done write that a
 * second opening reads back.
 */
package com.lansatec.ecargar

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import com.google.android.material.navigation.NavigationView
import com.lansatec.ecargar.TestSupport.click
import com.lansatec.ecargar.TestSupport.live
import com.lansatec.ecargar.TestSupport.next
import com.lansatec.ecargar.TestSupport.start
import com.lansatec.ecargar.TestSupport.waitFor
import com.lansatec.ecargar.TestSupport.connectivity
import com.lansatec.ecargar.TestSupport.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Meter configuration, opened from Connectivity's drawer, live against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeterConfigurationTest {

    /**
     * Reads the text of an EditText.
     */
    private fun MeterConfigurationActivity.text(id: Int) = findViewById<EditText>(id).text.toString()
    /**
     * Reads a Spinner's selected item as a string, such as "FLOAT", "INT" or "0.01".
     */
    private fun MeterConfigurationActivity.item(id: Int) = findViewById<Spinner>(id).selectedItem.toString()
    /**
     * Only VISIBLE counts as shown, so INVISIBLE and GONE are both reported as hidden.
     */
    private fun MeterConfigurationActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** Opens the screen from the drawer and waits for the read to fill the baud rate. */
    private fun open(baudRate: String = "9600"): MeterConfigurationActivity {
        val connectivity = connectivity()
        assertTrue(connectivity.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_meter_configuration).isVisible)
        pick(connectivity, R.id.nav_meter_configuration)
        val meter = next(connectivity, MeterConfigurationActivity::class.java)
        // The form is ready only once the baud rate matches. A screen reopened after a write
        // passes the rate it wrote, for example "19200".
        waitFor("the form") { meter.text(R.id.edt_mc_baud_rate) == baudRate }
        return meter
    }

    @Test
    fun openingFillsTheFormAndRtuShowsItsRows() {
        val gateway = live(805)
        val meter = open()
        assertTrue(meter.findViewById<RadioButton>(R.id.rbn_mode_rtu).isChecked)
        assertEquals("192.168.1.50", meter.text(R.id.edt_mc_ip_address))
        assertEquals("2", meter.text(R.id.edt_mc_device_id2))
        assertEquals("231", meter.text(R.id.edt_mc_voltagey_value))
        assertEquals("16", meter.text(R.id.edt_frequency_ra))
        assertEquals("04", meter.item(R.id.function_code_bit_cb))
        assertEquals("FLOAT", meter.item(R.id.format_freq))
        assertTrue(meter.shown(R.id.container_mc_frq_spn))
        // The frequency format reads FLOAT and its multiplier spinner becomes disabled. This is
        // waited for rather than checked at once.
        waitFor("the locked multiplier") { !meter.findViewById<Spinner>(R.id.multiplier_freq).isEnabled }
        assertTrue(meter.shown(R.id.container_mc_rtu))
        assertFalse(meter.shown(R.id.container_mc_tcp_ip))
        // In RTU mode the second device-id field stays hidden, even though it holds "2".
        assertFalse(meter.shown(R.id.textInputLayout_mc_device_id2))
        // Choosing TCP/IP swaps which container is visible.
        click(meter.findViewById(R.id.rbn_mode_tcpip))
        assertTrue(meter.shown(R.id.container_mc_tcp_ip))
        assertFalse(meter.shown(R.id.container_mc_rtu))
        gateway.stop()
    }

    @Test
    fun listedFirmwareHidesTheRegisterRows() {
        val gateway = live(511)
        val meter = open()
        assertFalse(meter.shown(R.id.container_mc_voltage_r_spn))
        assertFalse(meter.shown(R.id.container_mc_frq_spn))
        gateway.stop()
    }

    @Test
    fun theDefaultSettingsButtonFillsTheFormFromTheAsset() {
        val gateway = live(805)
        val meter = open()
        click(meter.findViewById(R.id.rbn_mode_tcpip))
        // A register and a format are changed first, so the defaults are seen to overwrite edits
        // and not just to match the loaded values.
        meter.findViewById<EditText>(R.id.edt_mc_voltagey_ra).setText("99")
        meter.findViewById<Spinner>(R.id.format_cy).setSelection(0)
        click(meter.findViewById(R.id.default_setting))
        // The default-setting button opens a popup window. Its confirm button is found through the
        // application's shadow, which records the latest popup.
        click(shadowOf(TestSupport.context as android.app.Application).latestPopupWindow.contentView.findViewById<Button>(R.id.btn_default_setting))
        assertTrue(meter.findViewById<RadioButton>(R.id.rbn_mode_rtu).isChecked)
        // The defaults bring back RTU mode and leave the IP address and second device id empty.
        assertEquals("", meter.text(R.id.edt_mc_ip_address))
        assertEquals("", meter.text(R.id.edt_mc_device_id2))
        assertEquals("2", meter.text(R.id.edt_mc_voltagey_ra))
        assertEquals("FLOAT", meter.item(R.id.format_cy))
        gateway.stop()
    }

    @Test
    fun doneWritesTheFormAndReopeningShowsIt() {
        val gateway = live(805)
        val meter = open()
        meter.findViewById<EditText>(R.id.edt_mc_baud_rate).setText("19200")
        click(meter.findViewById(R.id.rbn_parity_even))
        meter.findViewById<EditText>(R.id.edt_mc_currentr_ra).setText("30")
        // Choosing format index 0 for kWh unlocks its multiplier, which is the reverse of the
        // locked FLOAT case.
        meter.findViewById<Spinner>(R.id.format_meter_kwh).setSelection(0)
        waitFor("the unlocked multiplier") { meter.findViewById<Spinner>(R.id.multiplier_meter_kwh).isEnabled }
        // Multiplier index 2 is written to the gateway as KWHM "0.01" and read back as the same
        // item.
        meter.findViewById<Spinner>(R.id.multiplier_meter_kwh).setSelection(2)
        click(meter.findViewById(R.id.btn_done))
        // The test waits only for the baud rate. Parity and KWHM are then checked directly and
        // must already have been written.
        waitFor("the write") { gateway.getProperty("MBRTU_br") == "19200" }
        assertEquals("EVEN", gateway.getProperty("MBRTU_p"))
        assertEquals("0.01", gateway.getProperty("KWHM"))
        // Reopening reads everything back from the gateway, so it shows what Done wrote rather
        // than what the earlier screen held.
        val reopened = open("19200")
        assertTrue(reopened.findViewById<RadioButton>(R.id.rbn_parity_even).isChecked)
        assertEquals("30", reopened.text(R.id.edt_mc_currentr_ra))
        // Format index 0 reads back as "INT".
        assertEquals("INT", reopened.item(R.id.format_meter_kwh))
        assertEquals("0.01", reopened.item(R.id.multiplier_meter_kwh))
        gateway.stop()
    }
}
