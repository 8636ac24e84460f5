package com.lansatec.ecargar

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.google.android.material.navigation.NavigationView
import com.lansatec.ecargar.TestSupport.click
import com.lansatec.ecargar.TestSupport.idle
import com.lansatec.ecargar.TestSupport.context
import com.lansatec.ecargar.TestSupport.live
import com.lansatec.ecargar.TestSupport.shows
import com.lansatec.ecargar.TestSupport.start
import com.lansatec.ecargar.TestSupport.waitFor
import com.lansatec.ecargar.util.CommonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** ConnectivityActivity in Live mode against the gateway stand-in, and in Demo mode. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {

    private fun ConnectivityActivity.edit(id: Int): EditText = findViewById(id)
    private fun ConnectivityActivity.checked(id: Int) = findViewById<CompoundButton>(id).isChecked
    private fun ConnectivityActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun ConnectivityActivity.menuShows(id: Int) =
        findViewById<NavigationView>(R.id.nav_view).menu.findItem(id).isVisible

    /** Opens the screen and waits for the last of its reads (GSM) and the delayed interface flags. */
    private fun open(ssid: String, apn: String): ConnectivityActivity {
        val screen = start(ConnectivityActivity::class.java)
        // Both fields must match, since the SSID can arrive before the GSM read and waiting on it
        // alone would check a half-filled form.
        waitFor("the gateway's values") {
            screen.edit(R.id.edt_ssid).text.toString() == ssid && screen.edit(R.id.edt_apn_name).text.toString() == apn
        }
        // Advancing the paused main looper's clock by two seconds runs the delayed posts that set
        // the interface flags. Without it, the checkbox and card checks would see their initial
        // state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return screen
    }

    @Test
    fun liveOpeningShowsTheGatewaysValues() {
        val gateway = live(805)
        val prefs = context.getSharedPreferences(CommonUtil.pref_name, Context.MODE_PRIVATE)
        // commit writes synchronously, so the stored firmware values checked below can only come
        // from this opening's reads.
        prefs.edit().clear().commit()
        val screen = open("SiteWiFi", "internet")
        assertEquals(805, prefs.getInt("FW_esp  ", 0))
        assertEquals(210, prefs.getInt("FW_stm", 0))
        assertTrue(screen.menuShows(R.id.nav_meter_configuration) && screen.menuShows(R.id.nav_reset_pass))
        assertTrue(screen.shown(R.id.card_connectivity_configuration))
        assertTrue(screen.checked(R.id.chkWiFi) && screen.checked(R.id.chkEthernet) && !screen.checked(R.id.chkGSM))
        assertFalse(screen.shown(R.id.card_connectivity_gsm))
        assertTrue(screen.checked(R.id.rbn_dhcp))
        assertFalse(screen.shown(R.id.eth_static_layout))
        gateway.stop()
    }

    @Test
    fun liveDoneWritesTheFormAndReopeningReadsItBack() {
        val gateway = live(805)
        val screen = open("SiteWiFi", "internet")
        screen.edit(R.id.edt_ssid).setText("DepotWiFi")
        screen.edit(R.id.edt_password).setText("depot-pass")
        click(screen.findViewById(R.id.rbn_static))
        screen.edit(R.id.edt_eth_ip).setText("10.0.0.5")
        screen.edit(R.id.edt_eth_subnet).setText("255.255.255.0")
        screen.edit(R.id.edt_eth_gateway).setText("10.0.0.1")
        screen.edit(R.id.edt_eth_dns).setText("10.0.0.2")
        // GSM opened unchecked, so this click turns it on and reveals the APN field typed into
        // next.
        click(screen.findViewById(R.id.chkGSM))
        screen.edit(R.id.edt_apn_name).setText("m2m")
        click(screen.findViewById(R.id.btn_done))
        // The APN and the banner are waited for together, so the GSM_en check below runs only once
        // the APN write has landed.
        waitFor("the writes") { gateway.getProperty("GSM_apn") == "m2m" && shows(screen, "Configuration has been set") }
        assertEquals("true", gateway.getProperty("GSM_en"))

        val again = open("DepotWiFi", "m2m")
        assertTrue(again.checked(R.id.rbn_static) && again.shown(R.id.eth_static_layout))
        assertEquals("10.0.0.5", again.edit(R.id.edt_eth_ip).text.toString())
        assertEquals("10.0.0.1", again.edit(R.id.edt_eth_gateway).text.toString())
        assertTrue(again.checked(R.id.chkGSM) && again.shown(R.id.card_connectivity_gsm))
        gateway.stop()
    }

    @Test
    fun liveDoneRefusesNoInterfaceAndBadAddressesWithoutWritingTheConfiguration() {
        val gateway = live(805)
        val screen = open("SiteWiFi", "internet")
        screen.edit(R.id.edt_apn_name).setText("m2m")
        // GSM is still unchecked from the opening, so unchecking WiFi and Ethernet leaves no
        // interface chosen.
        click(screen.findViewById(R.id.chkWiFi))
        click(screen.findViewById(R.id.chkEthernet))
        click(screen.findViewById(R.id.btn_done))
        assertTrue(shows(screen, "Please select appropriate network interface"))

        // With Ethernet back on and static addressing chosen, the blank IP field is the first
        // thing Done rejects.
        click(screen.findViewById(R.id.chkEthernet))
        click(screen.findViewById(R.id.rbn_static))
        val ip = screen.edit(R.id.edt_eth_ip)
        click(screen.findViewById(R.id.btn_done))
        waitFor("the blank address's error") { ip.error == context.getString(R.string.error_required_value) }
        ip.setText("10.0.0")
        click(screen.findViewById(R.id.btn_done))
        waitFor("the bad address's error") { ip.error == context.getString(R.string.invalid_value) }
        idle(3)
        assertEquals("internet", gateway.getProperty("GSM_apn"))
        gateway.stop()
    }

    @Test
    fun liveOldFirmwareHidesTheInterfacesAndWritesTheNetworkDirectly() {
        // 249 is this test's old-firmware case, against 805 in the others.
        val gateway = live(249)
        val screen = open("SiteWiFi", "internet")
        assertFalse(screen.shown(R.id.card_connectivity_configuration))
        screen.edit(R.id.edt_ssid).setText("DepotWiFi")
        click(screen.findViewById(R.id.btn_done))
        waitFor("the network write") { shows(screen, "Configuration has been set") }
        assertEquals("true", gateway.getProperty("WiFi_en"))
        open("DepotWiFi", "internet")
        gateway.stop()
    }

    @Test
    fun liveEmptyFirmwareVersionCountsAsOldFirmware() {
        val gateway = live(805)
        // Emptying the stored ESP version after starting at 805 must hide the interfaces card,
        // just as old firmware does.
        gateway.setProperty("FW_esp", "")
        val screen = open("SiteWiFi", "internet")
        assertFalse(screen.shown(R.id.card_connectivity_configuration))
        gateway.stop()
    }

    @Test
    fun demoShowsDemoValuesAndDoneShowsTheSuccessBanner() {
        TestSupport.demo()
        val screen = start(ConnectivityActivity::class.java)
        // Demo mode fills the form without any gateway, and its Done banner text differs from the
        // live one.
        assertEquals("eCargarDemo", screen.edit(R.id.edt_ssid).text.toString())
        assertTrue(screen.shown(R.id.card_connectivity_wifi) && screen.shown(R.id.card_connectivity_gsm))
        click(screen.findViewById(R.id.btn_done))
        assertTrue(shows(screen, "Values has been set"))
    }

    @Test
    fun radiosAndCheckboxesShowAndHideTheirParts() {
        TestSupport.demo()
        val screen = start(ConnectivityActivity::class.java)
        click(screen.findViewById(R.id.rbn_static))
        assertTrue(screen.shown(R.id.eth_static_layout))
        click(screen.findViewById(R.id.rbn_dhcp))
        assertFalse(screen.shown(R.id.eth_static_layout))
        // Demo opens with all three interfaces checked, so these clicks uncheck them and every
        // card must hide. Checking GSM again brings back only its own card.
        click(screen.findViewById(R.id.chkWiFi))
        click(screen.findViewById(R.id.chkEthernet))
        click(screen.findViewById(R.id.chkGSM))
        assertFalse(screen.shown(R.id.card_connectivity_wifi) || screen.shown(R.id.card_connectivity_lan)
            || screen.shown(R.id.card_connectivity_gsm))
        click(screen.findViewById(R.id.chkGSM))
        assertTrue(screen.shown(R.id.card_connectivity_gsm))
    }
}
