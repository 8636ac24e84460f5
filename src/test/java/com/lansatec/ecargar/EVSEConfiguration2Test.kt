package com.lansatec.ecargar

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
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
import com.lansatec.ecargar.TestSupport.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** EVSE configuration screen 2, opened from the drawer. */
@RunWith(RobolectricTestRunner::class)
class EVSEConfiguration2Test {

    /** Picks EVSE configuration in [from]'s drawer and returns the screen it opens. */
    private fun open(from: BaseActivity): EVSEConfiguration2Activity {
        pick(from, R.id.nav_evse_configuration)
        return next(from, EVSEConfiguration2Activity::class.java)
    }

    private fun rows(screen: EVSEConfiguration2Activity) = screen.findViewById<LinearLayout>(R.id.subcontainer_connectorType_kw)

    /** Connector type and kW of each row, as its spinners show them. */
    private fun rowValues(screen: EVSEConfiguration2Activity) = (0 until rows(screen).childCount).map {
        val row = rows(screen).getChildAt(it)
        row.findViewById<Spinner>(R.id.spn_evse_connector_type).selectedItem.toString() + "/" +
                row.findViewById<Spinner>(R.id.spn_kw_capacity_connector).selectedItem.toString()
    }

    private fun typeSpinner(screen: EVSEConfiguration2Activity, row: Int) =
        rows(screen).getChildAt(row).findViewById<Spinner>(R.id.spn_evse_connector_type)

    private fun connectors(screen: EVSEConfiguration2Activity) = screen.findViewById<Spinner>(R.id.spn_evse_conf_connector_number)

    @Test
    fun demoOpensWithSampleValuesAndDoneNeedsADate() {
        demo()
        val screen = open(start(ConnectivityActivity::class.java))
        assertEquals("SampleModel", screen.findViewById<EditText>(R.id.edt_evse_conf_model_name).text.toString())
        // The rows fill in after the screen starts, so the test waits for two kW entries before
        // reading the spinners.
        waitFor("the sample rows") { screen.listOfSelectedKW.size == 2 }
        assertEquals(listOf("Type 2/22", "Bharat AC/3.3"), rowValues(screen))

        val done = screen.findViewById<View>(R.id.btn_done)
        val date = screen.findViewById<EditText>(R.id.edt_evse_conf_commissioning_date)
        click(done)
        assertEquals("Please select date", date.error)
        assertFalse(shows(screen, "Values has been set"))
        // Clicking the date field opens a DatePickerDialog, and accepting its preset date is
        // enough for the second Done to succeed.
        click(date)
        click((latestDialog() as DatePickerDialog).getButton(DatePickerDialog.BUTTON_POSITIVE))
        click(done)
        assertTrue(shows(screen, "Values has been set"))
    }

    @Test
    fun liveDoneWritesAndReopeningReadsBack() {
        val gateway = live(805)
        val screen = open(start(ConnectivityActivity::class.java))
        val name = screen.findViewById<EditText>(R.id.edt_evse_conf_model_name)
        waitFor("the read") { name.text.toString() == "EVSE-22" && screen.listOfSelectedKW.size == 1 }
        assertEquals(listOf("Type 2/7.4"), rowValues(screen))

        name.setText("Site-7")
        // Position 1 of the phase spinner is written as 3, and position 1 of the connector spinner
        // as 2 connectors.
        screen.findViewById<Spinner>(R.id.spn_evse_phase_per_connector).setSelection(1)
        connectors(screen).setSelection(1)
        // Add becomes enabled only after the larger connector count has been handled, hence the
        // wait.
        waitFor("the add button") { screen.findViewById<View>(R.id.btn_add_connector_conf).isEnabled }
        click(screen.findViewById(R.id.btn_add_connector_conf))
        waitFor("the second row") { screen.listOfSelectedType.size == 2 }
        // Switching the second row to Bharat AC changes that row's kW to 3.3, as the wait on the
        // kW list shows.
        typeSpinner(screen, 1).setSelection(1)
        waitFor("Bharat AC's kW") { screen.listOfSelectedKW == listOf("7.4", "3.3") }
        click(screen.findViewById(R.id.btn_done))
        // The second connector's type marks a finished write, and the other keys are checked
        // together after it.
        waitFor("the write") { gateway.getProperty("CP_connector_type2") == "Bharat AC" }
        assertEquals(listOf("Site-7", "3", "2", "Type 2", "7.4", "3.3"),
            listOf("CP_name", "CP_phase", "CP_connector", "CP_connector_type1", "CP_KW1", "CP_KW2").map { gateway.getProperty(it) })

        // Picking the same drawer item from this screen opens a fresh instance whose read returns
        // what was just written.
        val again = open(screen)
        waitFor("the read back") { again.listOfSelectedKW.size == 2 }
        assertEquals("Site-7", again.findViewById<EditText>(R.id.edt_evse_conf_model_name).text.toString())
        assertEquals("3", again.findViewById<Spinner>(R.id.spn_evse_phase_per_connector).selectedItem.toString())
        assertEquals("2", connectors(again).selectedItem.toString())
        assertEquals(listOf("Type 2/7.4", "Bharat AC/3.3"), rowValues(again))
        gateway.stop()
    }

    @Test
    fun rowsStopAtTheChosenNumberOfConnectors() {
        demo()
        val screen = open(start(ConnectivityActivity::class.java))
        val add = screen.findViewById<View>(R.id.btn_add_connector_conf)
        waitFor("the sample rows") { screen.listOfSelectedType.size == 2 }
        // Demo already has two rows for its two connectors, so Add does nothing here.
        click(add)
        assertEquals(2, rows(screen).childCount)

        // Position 2 means three connectors, which enables Add. The first click adds the third row
        // and the second is refused at that limit.
        connectors(screen).setSelection(2)
        waitFor("the add button") { add.isEnabled }
        click(add)
        click(add)
        assertEquals(3, rows(screen).childCount)
        assertEquals(3, screen.noOfConnectorConf)

        typeSpinner(screen, 0).setSelection(1)
        waitFor("the new type") { screen.listOfSelectedType[0] == "Bharat AC" }
        // Dropping to one connector removes rows from the end, so the remaining first row keeps
        // the type chosen just before.
        connectors(screen).setSelection(0)
        waitFor("one row") { rows(screen).childCount == 1 && screen.listOfSelectedType.size == 1 }
        assertEquals("the row keeps its choice", listOf("Bharat AC"), screen.listOfSelectedType)
    }

    @Test
    fun bharatAcBeforeAType2ShowsTheConfigError() {
        demo()
        val screen = open(start(ConnectivityActivity::class.java))
        val error = screen.findViewById<View>(R.id.config_error)
        waitFor("the sample rows") { screen.listOfSelectedType == listOf("Type 2", "Bharat AC") }
        assertEquals(View.GONE, error.visibility)
        // Swapping the sample order puts Bharat AC ahead of Type 2, which is the arrangement the
        // error card reports.
        typeSpinner(screen, 0).setSelection(1)
        typeSpinner(screen, 1).setSelection(0)
        waitFor("the new types") { screen.listOfSelectedType == listOf("Bharat AC", "Type 2") }
        assertEquals(View.VISIBLE, error.visibility)
    }

    @Test
    fun aReadThatFailsThreeTimesAsksAndYesReadsAgain() {
        demo() // Connectivity sends nothing, so only this screen's read meets the stopped stand-in
        val connectivity = start(ConnectivityActivity::class.java)
        live(805).stop()
        val screen = open(connectivity)
        // Matches only a showing dialog whose positive button says Yes, so a stale or different
        // dialog is not taken for the retry prompt.
        val retry = { (latestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.getButton(AlertDialog.BUTTON_POSITIVE)?.text == "Yes" } }
        waitFor("the retry dialog") { retry() != null }
        val gateway = live(805)
        click(retry()!!.getButton(AlertDialog.BUTTON_POSITIVE))
        waitFor("the read") { screen.findViewById<EditText>(R.id.edt_evse_conf_model_name).text.toString() == "EVSE-22" }
        gateway.stop()
    }
}
