package com.lansatec.ecargar

import android.app.DatePickerDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.lansatec.ecargar.TestSupport.click
import com.lansatec.ecargar.TestSupport.latestDialog
import com.lansatec.ecargar.TestSupport.live
import com.lansatec.ecargar.TestSupport.next
import com.lansatec.ecargar.TestSupport.start
import com.lansatec.ecargar.TestSupport.texts
import com.lansatec.ecargar.TestSupport.waitFor
import com.lansatec.ecargar.TestSupport.connectivity
import com.lansatec.ecargar.TestSupport.pick
import kotlinx.android.synthetic.main.activity_evse_configuration.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** EVSE configuration screen 1, opened from Connectivity's drawer in Live mode against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class EVSEConfigurationTest {

    /** Opens the screen from the drawer and waits until the stand-in's reply has filled the form. */
    private fun open(): EVSEConfigurationActivity {
        val connectivity = connectivity()
        pick(connectivity, R.id.nav_evse_configuration)
        val evse = next(connectivity, EVSEConfigurationActivity::class.java)
        waitFor("the reading") { evse.edt_evse_conf_serial_no.text.toString() == "SN0001" }
        shadowOf(Looper.getMainLooper()).idle() // the spinners' listeners
        return evse
    }

    private fun shown(view: View) = view.visibility == View.VISIBLE

    private fun gone(vararg views: View) = views.all { it.visibility == View.GONE }

    /**
     * Done starts a write by showing a dialog with this text, so its absence from the latest
     * dialog means nothing was sent.
     */
    private fun sending() = texts(latestDialog().window!!.decorView).contains("Setting up values ...")

    @Test
    fun openingFillsTheFormFromTheGateway() {
        val gateway = live(firmware = 503)
        val evse = open()
        assertEquals("EVSE-22", evse.edt_evse_conf_model_name.text.toString())
        assertEquals("01/01/2024", evse.edt_evse_conf_commissioning_date.text.toString())
        assertEquals("73.8567", evse.edt_evse_lon.text.toString())
        assertEquals("ws://ocpp.example.com/CP1", evse.edt_evse_conf_ocpp_charge_id.text.toString())
        assertEquals("30", evse.edt_evse_min_current_time.text.toString())
        assertEquals(4, evse.spn_evse_conf_type.adapter.count) // CP_fw_stm 2.1
        assertEquals("Single Phase", evse.spn_evse_conf_type.selectedItem)
        assertEquals("1", evse.spn_evse_conf_connector_number.selectedItem)
        assertEquals("7.4", evse.spn_kw_capacity_connector.selectedItem)
        assertEquals("Blue", evse.spn_idle.selectedItem) // CP_LED1 02
        assertEquals("Red", evse.spn_charging.selectedItem) // CP_LED3 14
        assertFalse(evse.findViewById<CheckBox>(R.id.chkIdleBlink).isChecked)
        assertTrue(evse.findViewById<CheckBox>(R.id.chkChargeBlink).isChecked)
        assertTrue(evse.rbn_ocpp_yes.isChecked && evse.rbn_rf_no.isChecked && evse.rbn_lock_no.isChecked)
        // OCPP on with RFID off leaves both the service tag and OTP rows visible.
        assertTrue(shown(evse.containerForServiceTag) && shown(evse.containerForOtp))
        assertTrue(shown(evse.ll_resume_on_power) && evse.rbn_resume_on_power_yes.isChecked)
        gateway.stop()
    }

    @Test
    fun doneWritesTheChangesAndReopeningReadsThemBack() {
        val gateway = live(firmware = 503)
        val evse = open()
        evse.edt_evse_conf_model_name.setText("EVSE-99")
        click(evse.edt_evse_conf_commissioning_date)
        val picker = latestDialog() as DatePickerDialog
        // DatePicker months count from 0, so 2 is March and the field shows day/month/year as
        // 05/03/2025.
        picker.updateDate(2025, 2, 5)
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals("05/03/2025", evse.edt_evse_conf_commissioning_date.text.toString())
        // Type position 3 forces the connector spinner to position 2, three connectors, and the
        // reopened screen shows it locked there.
        evse.spn_evse_conf_type.setSelection(3)
        waitFor("the type rule") { evse.spn_evse_conf_connector_number.selectedItemPosition == 2 }
        evse.spn_kw_capacity_connector.setSelection(3)
        evse.spn_idle.setSelection(2)
        click(evse.findViewById(R.id.chkIdleBlink))
        evse.rbn_resume_on_power_no.isChecked = true
        evse.edt_evse_conf_ocpp_charge_id.setText("ws://new.example.com/CP9")
        click(evse.btn_done)
        // CP_name marks a finished write, and the remaining keys are checked after it.
        waitFor("the write") { gateway.getProperty("CP_name") == "EVSE-99" }
        assertEquals("05/03/2025", gateway.getProperty("CP_date"))
        assertEquals("13", gateway.getProperty("CP_LED1"))
        assertEquals("NO", gateway.getProperty("RESUME_ON_POWER"))

        val again = open()
        assertEquals("EVSE-99", again.edt_evse_conf_model_name.text.toString())
        assertEquals("Bharat AC001", again.spn_evse_conf_type.selectedItem)
        assertEquals("3", again.spn_evse_conf_connector_number.selectedItem)
        assertFalse(again.spn_evse_conf_connector_number.isEnabled)
        assertEquals("22", again.spn_kw_capacity_connector.selectedItem)
        assertEquals("Cyan", again.spn_idle.selectedItem)
        assertTrue(again.findViewById<CheckBox>(R.id.chkIdleBlink).isChecked)
        assertTrue(again.rbn_resume_on_power_no.isChecked)
        // The URL field offers earlier entries through its adapter, and the newly written URL must
        // be among them.
        val urls = again.edt_evse_conf_ocpp_charge_id.adapter
        assertTrue((0 until urls.count).any { urls.getItem(it) == "ws://new.example.com/CP9" })
        gateway.stop()
    }

    @Test
    fun theLocationButtonFillsInTheGpsFix() {
        val gateway = live(firmware = 503)
        val evse = open()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.9716; longitude = 77.5946 }
        // The fix is simulated before the click, so the button finds it already available.
        shadowOf(evse.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        click(evse.btn_mylocation)
        assertEquals("12.9716", evse.edt_evse_lat.text.toString())
        assertEquals("77.5946", evse.edt_evse_lon.text.toString())
        gateway.stop()
    }

    @Test
    fun aClosedScreenTakesNoMoreFixes() {
        val gateway = live(firmware = 503)
        val connectivity = connectivity()
        pick(connectivity, R.id.nav_evse_configuration)
        // A controller built from the intent that Connectivity queued lets the test drive the
        // screen through pause, stop and destroy.
        val controller = Robolectric.buildActivity(EVSEConfigurationActivity::class.java,
            shadowOf(connectivity).nextStartedActivity).setup()
        val evse = controller.get()
        waitFor("the reading") { evse.edt_evse_conf_serial_no.text.toString() == "SN0001" }
        controller.pause().stop().destroy()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.9716; longitude = 77.5946 }
        shadowOf(evse.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("18.5204", evse.edt_evse_lat.text.toString())
        gateway.stop()
    }

    @Test
    fun typingIntoTheMinimumCurrentTimeChecksTheNumberItMakes() {
        val gateway = live(firmware = 503)
        val time = open().edt_evse_min_current_time
        // Editing the text directly runs the field's input filters as typing would, and the filter
        // judges the whole number the edit produces, not the single typed digit.
        time.text!!.replace(0, 2, "45") // typed over the whole "30"
        assertEquals("45", time.text.toString())
        time.text!!.insert(0, "9") // 945 is over 600
        assertEquals("45", time.text.toString())
        gateway.stop()
    }

    @Test
    fun aMissingDateShowsItsErrorAndSendsNothing() {
        // Below 274 the minimum current time field is hidden and empty.
        val gateway = live(firmware = 250)
        val evse = open()
        assertTrue(gone(evse.textInputMinCurrentTime))
        evse.edt_evse_conf_commissioning_date.setText("")
        evse.edt_evse_conf_model_name.setText("EVSE-99")
        click(evse.btn_done)
        assertEquals("Please select date", evse.edt_evse_conf_commissioning_date.error)
        assertFalse(sending())
        assertEquals("EVSE-22", gateway.getProperty("CP_name"))
        gateway.stop()
    }

    @Test
    fun aMinimumCurrentTimeUnderTwoShowsItsErrorAndSendsNothing() {
        val gateway = live(firmware = 503)
        val evse = open()
        // 1 is below the 2-second minimum, so Done shows the field's error and no progress dialog.
        evse.edt_evse_min_current_time.setText("1")
        click(evse.btn_done)
        assertEquals("Please enter time greater then 2 second", evse.edt_evse_min_current_time.error)
        assertFalse(sending())
        gateway.stop()
    }

    @Test
    fun chargerTypeAndConnectorRules() {
        // STM firmware below 2 offers two types and refuses a stored type 3.
        val gateway = live(firmware = 503)
        gateway.setProperty("CP_fw_stm", "1.4")
        gateway.setProperty("CP_type", "3")
        val evse = open()
        assertEquals(2, evse.spn_evse_conf_type.adapter.count)
        // The refused type falls back to position 0, and the screen says why.
        assertEquals(0, evse.spn_evse_conf_type.selectedItemPosition)
        assertTrue(TestSupport.shows(evse, "Application is not supported with received Charge Point type"))
        // Position 2 asks for three connectors, which this charger type refuses with a banner,
        // setting the spinner back to one.
        evse.spn_evse_conf_connector_number.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(TestSupport.shows(evse, "Either 1 or 2 connectors are supported for selected Charger Point"))
        assertEquals("1", evse.spn_evse_conf_connector_number.selectedItem)
        gateway.stop()
    }

    @Test
    fun ocppNoHidesTheRfidOtpAndUrlRows() {
        val gateway = live(firmware = 503)
        // CP_en NO makes the read select OCPP No, which hides the RFID, OTP and URL rows.
        gateway.setProperty("CP_en", "NO")
        val evse = open()
        assertTrue(evse.rbn_ocpp_no.isChecked)
        assertTrue(gone(evse.containerForRfId, evse.containerForOtp, evse.containerForOcppWs))
        click(evse.rbn_ocpp_yes)
        assertTrue(shown(evse.containerForRfId) && shown(evse.containerForOcppWs))
        // With RFID on, the OTP and service tag rows are hidden.
        click(evse.rbn_rf_yes)
        assertTrue(gone(evse.containerForOtp, evse.containerForServiceTag))
        gateway.stop()
    }
}
