/*
 * Tests the energy calibration screen under Robolectric, which each test reaches through the
 * navigation drawer of ConnectivityActivity. The helpers build on each other in a fixed order.
 * open picks the drawer item and returns the started activity. openLive also waits until the first
 * read fills the voltage field with "230 V". nextPoll changes one device property and waits for
 * the screen to show it. Each live test starts a gateway with live() and stops it at the end, so
 * every test reads the same initial values.
 */
package com.lansatec.ecargar

import android.widget.EditText
import com.google.android.material.navigation.NavigationView
import com.lansatec.ecargar.TestSupport.click
import com.lansatec.ecargar.TestSupport.live
import com.lansatec.ecargar.TestSupport.next
import com.lansatec.ecargar.TestSupport.shows
import com.lansatec.ecargar.TestSupport.start
import com.lansatec.ecargar.TestSupport.waitFor
import com.lansatec.ecargar.TestSupport.connectivity
import com.lansatec.ecargar.TestSupport.pick
import com.lansatec.comissionlibrary.RawGateway
import gateway.GatewayStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Energy calibration, opened from Connectivity's drawer, against the gateway stand-in. */
@RunWith(RobolectricTestRunner::class)
class EnergyCalibrationTest {

    private fun open(): EnergyCalibrationActivity {
        val connectivity = connectivity()
        pick(connectivity, R.id.nav_energy_calibration)
        return next(connectivity, EnergyCalibrationActivity::class.java)
    }

    /**
     * Reads the text of an EditText. Measured values come back with their unit appended, such as
     * "230 V" or "36 kWh", while gains come back as bare numbers.
     */
    private fun android.app.Activity.text(id: Int) = findViewById<EditText>(id).text.toString()

    /** Opens the screen live and waits for the first read. */
    private fun openLive(): EnergyCalibrationActivity {
        val energy = open()
        waitFor("the values") { energy.text(R.id.edt_ec_voltager_value) == "230 V" }
        return energy
    }

    /** Changes a measured value on the device and waits for a poll to show it. */
    private fun nextPoll(gateway: GatewayStandIn, energy: EnergyCalibrationActivity) {
        // Only VR_Value changes here, so seeing "240 V" proves that a later read reached the
        // screen and that the first read is not what is still showing.
        gateway.setProperty("VR_Value", "240")
        waitFor("the next poll") { energy.text(R.id.edt_ec_voltager_value) == "240 V" }
    }

    @Test
    fun openingShowsTheValuesWithUnitsAndPolls() {
        val gateway = live()
        val energy = openLive()
        assertEquals("6 A", energy.text(R.id.edt_ec_currentb_value))
        assertEquals("36 kWh", energy.text(R.id.edt_ec_energyryb_value))
        assertEquals("1000", energy.text(R.id.edt_ec_energyryb_gain))
        nextPoll(gateway, energy)
        gateway.stop()
    }

    @Test
    fun anOutOfRangeGainShowsTheErrorAndSendsNothing() {
        val gateway = live()
        val energy = openLive()
        // Another gain is blanked as well, so Done meets both an empty field and a too-large
        // value. 70000 is refused, while 65534 is accepted in the next test.
        energy.findViewById<EditText>(R.id.edt_ec_voltager_gain).setText("")
        val gain = energy.findViewById<EditText>(R.id.edt_ec_energyryb_gain)
        gain.setText("70000")
        click(energy.findViewById(R.id.btn_done))
        // The range error is set on the EditText itself, not on a surrounding layout.
        assertEquals("Value out of range", gain.error)
        // The poll after Done proves that polling carries on after the refusal. The gateway still
        // holding 1000 for both gains proves that nothing was written.
        nextPoll(gateway, energy)
        assertEquals("1000", gateway.getProperty("RYB_Gain"))
        assertEquals("1000", gateway.getProperty("VR_Gain"))
        gateway.stop()
    }

    @Test
    fun aValidGainIsWrittenAndPollingResumes() {
        val gateway = live()
        val energy = openLive()
        energy.findViewById<EditText>(R.id.edt_ec_currenty_gain).setText("65534")
        click(energy.findViewById(R.id.btn_done))
        waitFor("the acknowledgment") { shows(energy, "Values has been set") }
        // The typed gain reaches the gateway's CY_Gain property.
        assertEquals("65534", gateway.getProperty("CY_Gain"))
        // CB_Gain is unchanged at 1000, so the untouched fields keep the values they were read
        // with.
        assertEquals("1000", gateway.getProperty("CB_Gain"))
        nextPoll(gateway, energy)
        // After the next poll the edited field still shows 65534, so the poll shows the written
        // value rather than an older one.
        assertEquals("65534", energy.text(R.id.edt_ec_currenty_gain))
        gateway.stop()
    }

    @Test
    fun aSetReplyThatDoesNotParseShowsTheError() {
        val gateway = live()
        val connectivity = connectivity()
        // Answers any request whose text contains "setProperty" with a lone "{", which is not
        // valid JSON. Every other request gets a success reply with an empty property list, so the
        // read succeeds and only the write fails to parse.
        val raw = RawGateway { if ("setProperty" in it) "{" else """{"resultCode":"1","messageOptions":{"propertyList":{}}}""" }
        pick(connectivity, R.id.nav_energy_calibration)
        val energy = next(connectivity, EnergyCalibrationActivity::class.java)
        // Done is pressed without waiting for values, because the read reply carries no properties
        // to wait for.
        click(energy.findViewById(R.id.btn_done))
        waitFor("the error") { shows(energy, "Problem while querying properties") }
        raw.stop()
        gateway.stop()
    }

    @Test
    fun demoShowsSampleValues() {
        // Demo mode needs no gateway. Done reports success immediately, and the fields hold fixed
        // sample numbers such as "9" and "19".
        TestSupport.demo()
        val energy = open()
        click(energy.findViewById(R.id.btn_done))
        assertTrue(shows(energy, "Values has been set"))
        assertEquals("9", energy.text(R.id.edt_ec_energyb_value))
        assertEquals("19", energy.text(R.id.edt_ec_voltageb_gain))
    }
}
