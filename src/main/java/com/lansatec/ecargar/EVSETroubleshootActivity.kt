/*
 * Lets the user read live readings and firmware versions from a charging-station gateway, and send
 * test settings for three LEDs, five connector switches and optional socket debug logging.
 * onCreate reads the stored ESP firmware number, then starts a getProperty request; its reply
 * fills the text fields on the UI thread. The Done button builds a setProperty map from the radio
 * buttons and spinners and sends it, retrying after internal errors before asking the user what to
 * do. Gateway traffic only happens when appMode is LIVE; otherwise fixed values are shown.
 * refreshHandler, refreshRunnable and isDestroy share the job of queuing quiet re-reads and
 * stopping them once the screen is destroyed.
 */
package com.lansatec.ecargar

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.google.gson.Gson
import com.lansatec.comissionlibrary.GatewayCommissioningManager
import com.lansatec.comissionlibrary.pojo.request_response.get_property_request.GetPropertyRequest
import com.lansatec.comissionlibrary.pojo.request_response.get_property_response.GetPropertyResponse
import com.lansatec.comissionlibrary.pojo.request_response.property_request.MessageOptions
import com.lansatec.comissionlibrary.pojo.request_response.property_request.PropertyRequest
import com.lansatec.ecargar.util.CommonUtil
import com.lansatec.ecargar.util.Logging
import kotlinx.android.synthetic.main.activity_evse_troubleshoot.*

import java.util.HashMap

/**
 * Drawer screen whose state lives in the views themselves: the radio buttons and spinners are read
 * directly when a set request is built, and the text fields are written directly when a get reply
 * arrives.
 */
class EVSETroubleshootActivity : BaseActivity() {
    /**
     * The Class object's string form is appended, giving "eCargar" followed by "class
     * com.lansatec.ecargar.EVSETroubleshootActivity"; the log calls in this class use "SLS"
     * instead.
     */
    private val TAG = "eCargar" + javaClass
    /**
     * Sent under tag_Type in every get and set request from this screen.
     */
    private val typeValue = "4"
    private val REFRESH_INTERVAL = 1000L
    /**
     * Defaults to 0 when nothing is stored, which keeps the socket debug controls hidden and out
     * of set requests.
     */
    var espVersion = 0

    /**
     * Network callbacks can arrive after the activity is gone, so the runnable and both
     * internalError handlers check this before touching the screen or queuing more work.
     */
    private var isDestroy = false
    /**
     * 1000 ms × 5 = 5000 ms, the wait before a queued quiet refresh runs.
     */
    val FORCE_DELAY = (REFRESH_INTERVAL * 5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evse_troubleshoot)
        initDrawer(resources.getString(R.string.evse_troubleshoot))
        handleNavigation(activity)
        nav_view.setCheckedItem(R.id.nav_evse_troubleshoot)

        // A manual press resets the retry budget, so automatic retries from an earlier failed send
        // do not count against this one.
        btn_done.setOnClickListener {
            retryCount = 0
            determineActionForDone(false)
        }

        // Each spinner gets its own adapter over the same colour arrays; the chosen position, not
        // the item id, is what gets sent.
        spn_led1.adapter = ColorSpinnerAdapter(this)
        spn_led2.adapter = ColorSpinnerAdapter(this)
        spn_led3.adapter = ColorSpinnerAdapter(this)

        // These defaults are set before the listeners below are attached, so they do not run them;
        // the colour spinners are disabled here to match the LEDs being off.
        rbn_ct1_off.isChecked = true
        rbn_ct2_off.isChecked = true
        rbn_ct3_off.isChecked = true
        rbn_vct1_off.isChecked = true
        rbn_vct2_off.isChecked = true
        rbn_led1_off.isChecked = true
        rbn_led2_off.isChecked = true
        rbn_led3_off.isChecked = true
        spn_led1.isEnabled = false
        spn_led2.isEnabled = false
        spn_led3.isEnabled = false

        // CompoundButton listeners fire on both check and uncheck, so checking the sibling off
        // button disables the spinner again.
        rbn_led1_on.setOnCheckedChangeListener { _, isChecked -> spn_led1.isEnabled = isChecked }
        rbn_led2_on.setOnCheckedChangeListener { _, isChecked -> spn_led2.isEnabled = isChecked }
        rbn_led3_on.setOnCheckedChangeListener { _, isChecked -> spn_led3.isEnabled = isChecked }
        // Turning CT1 on only reveals the CC/PP fields; they get values on the next successful
        // read, because the reply handler checks this button at that time.
        rbn_ct1_on.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                txtPPC1.visibility = View.VISIBLE
                txtCCC1.visibility = View.VISIBLE
            } else {
                txtPPC1.visibility = View.GONE
                txtCCC1.visibility = View.GONE
            }
        }

        rbn_ct2_on.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                txtPPC2.visibility = View.VISIBLE
                txtCCC2.visibility = View.VISIBLE
            } else {
                txtPPC2.visibility = View.GONE
                txtCCC2.visibility = View.GONE
            }
        }
        // Read before the first request because the reply handler compares espVersion against 274
        // to decide whether to show the socket debug row.
        espVersion = sharedPreferences.getInt(CommonUtil.tag_FW_esp, 0)
        getExistingProperties(true)
    }

    /**
     * removeCallbacks drops only a queued refresh; a request already in flight still calls back
     * later, which is why isDestroy is also set.
     */
    public override fun onDestroy() {
        super.onDestroy()
        refreshHandler.removeCallbacks(refreshRunnable)
        isDestroy = true
        Log.e("SLS", "onDestroy Callback Removed")
    }

    /**
     * Created with no Looper argument during construction on the main thread, so refreshRunnable
     * runs on the main thread.
     */
    var refreshHandler = Handler()

    /**
     * A queued refresh is quiet (isFullProperty false). It is posted only after an internal error,
     * never after a successful read.
     */
    val refreshRunnable = Runnable {
        if (!isDestroy) {
            Log.e("SLS", "Starting to refresh handler")
            getExistingProperties(false)
        }
    }

    /**
     * Builds a setProperty request from the current UI state and sends it; isRetry only goes to
     * showProgressDialogForSend. Outside LIVE mode nothing is sent and success is reported
     * straight away.
     */
    fun determineActionForDone(isRetry: Boolean) {
        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            try {
                Log.e("SLS", "Blocking refresh")
                val propertyRequest = PropertyRequest()
                val messageOptions = MessageOptions()


                val propList = HashMap<String, String>()
                propList[tag_Type] = typeValue

                // Spinner position is shifted by one so that "0" can mean off: position 0 sends
                // "1", position 2 sends "3".
                if (rbn_led1_on.isChecked) {
                    propList[tagTS_LED1] = "${spn_led1.selectedItemPosition + 1}"
                } else {
                    propList[tagTS_LED1] = "0"
                }

                if (rbn_led2_on.isChecked) {
                    propList[tagTS_LED2] = "${spn_led2.selectedItemPosition + 1}"

                } else {
                    propList[tagTS_LED2] = "0"
                }

                if (rbn_led3_on.isChecked) {
                    propList[tagTS_LED3] = "${spn_led3.selectedItemPosition + 1}"
                } else {
                    propList[tagTS_LED3] = "0"
                }

                // CT1–CT3 map to CON1–CON3 and VCT1–VCT2 to CON4–CON5, each sent as "1" for on or
                // "0" for off.
                propList[tagTS_CON1] = if (rbn_ct1_on.isChecked) "1" else "0"
                propList[tagTS_CON2] = if (rbn_ct2_on.isChecked) "1" else "0"
                propList[tagTS_CON3] = if (rbn_ct3_on.isChecked) "1" else "0"
                propList[tagTS_CON4] = if (rbn_vct1_on.isChecked) "1" else "0"
                propList[tagTS_CON5] = if (rbn_vct2_on.isChecked) "1" else "0"

                // Socket debug logging is only supported from ESP firmware 274 on
                if (espVersion >= 274 && llSocketDebug.visibility == View.VISIBLE) {
                    // The row becomes visible only after a successful read, so before the first
                    // reply this key is left out entirely; the value matches the case-insensitive
                    // YES check used when reading it back.
                    propList[tagTS_SOCKET_DBG_LOG] = if (rbn_socket_debug_on.isChecked) "YES" else "NO"
                }

                messageOptions.propertyList = propList
                // The same MessageOptions and propertyList shape as getProperty, with values
                // filled in instead of left empty.
                propertyRequest.messageType = "setProperty"
                propertyRequest.messageOptions = messageOptions

                val jsonString = Gson().toJson(propertyRequest)

                // The full outgoing JSON is written to the log file before sending.
                Logging.instance.logToFile("Sending Troubleshoot data", jsonString)
                val mCommissioningManager = GatewayCommissioningManager()
                showProgressDialogForSend(isRetry)
                // Counted before the send, so the first press sends with a count of 1; each
                // automatic retry adds one, giving MAX_RETRY sends in all before the user prompt
                // appears.
                retryCount++
                mCommissioningManager.sendRequest(
                    jsonString,
                    object : GatewayCommissioningManager.GetResponseListener {
                        override fun onResponse(
                            responseData: String
                        ) {
                            val response = parseReply(responseData, GetPropertyResponse::class.java)
                            // Only the result code is checked here; a reply that does not parse
                            // fails. The set response is parsed with the get-property response type.
                            if (response?.resultCode == "1") {
                                // Any reply ends the retry cycle, whether the result code signals
                                // success or not.
                                showSuccess("Values has been set")
                            } else {
                                showError("Problem while querying properties")
                            }
                            dismissProgressDialogForSend()
                            Log.e("SLS", "Starting refresh from Response")
                            // Cleared so that a later internal error on a fresh press starts with
                            // a full retry budget.
                            retryCount = 0
                        }

                        // Called when the request itself fails; once the activity is destroyed
                        // nothing is retried or queued.
                        override fun internalError() {
                            Log.e("SLS", "Starting refresh from internalError")
                            if (!isDestroy) {
                                try {
                                    // The count was already raised before this send. Retries go on
                                    // while it stays below MAX_RETRY; after that the user
                                    // chooses between trying again and falling back to the timed
                                    // refresh.
                                    if (retryCount < MAX_RETRY) {
                                        // determineActionForDone reads views, so it is moved onto
                                        // the UI thread; runOnUiThread runs it at once if already
                                        // there.
                                        runOnUiThread { determineActionForDone(true) }
                                    } else {
                                        // The first action sends again without resetting
                                        // retryCount, so it goes above MAX_RETRY and each further
                                        // failure returns here. The second action queues a quiet
                                        // read in 5000 ms.
                                        showInternalError({
                                            determineActionForDone(false)
                                        }, {
                                            refreshHandler.postDelayed(
                                                refreshRunnable,
                                                FORCE_DELAY
                                            )
                                        })
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    })
            } catch (e: Exception) {
                // Covers failures while reading views, building the map or serialising, before any
                // send.
                e.printStackTrace()
                showError("Some application related problem occurred")
            }
        } else {
            showSuccess("Values has been set")
        }
    }


    /**
     * Reads the listed properties from the gateway: true is used for the first load, false for
     * queued refreshes, which hide query errors and leave the dialog alone.
     */
    private fun getExistingProperties(isFullProperty: Boolean) {
        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            val getPropertyRequest = GetPropertyRequest()
            val messageOptions =
                com.lansatec.comissionlibrary.pojo.request_response.get_property_request.MessageOptions()

            val propList = HashMap<String, String>()

            // Keys are sent with empty values to name the properties wanted; the reply carries the
            // values under the same keys.
            propList[tag_Type] = typeValue
            propList[tagTS_fw_esp] = ""
            propList[tagTS_fw_stm] = ""
            propList[tagVR] = ""
            propList[tagVY] = ""
            propList[tagVB] = ""
            propList[tagCR] = ""
            propList[tagCY] = ""
            propList[tagCB] = ""
            propList[tagER] = ""
            propList[tagEY] = ""
            propList[tagEB] = ""
            propList[tagTS_RYB] = ""
            propList[tagTS_CC1] = ""
            propList[tagTS_PP1] = ""
            propList[tagTS_CC2] = ""
            propList[tagTS_PP2] = ""
            propList[tagTS_SOCKET_DBG_LOG] = ""

            messageOptions.propertyList = propList
            getPropertyRequest.messageType = "getProperty"
            getPropertyRequest.messageOptions = messageOptions

            val jsonString = Gson().toJson(getPropertyRequest)

            val mCommissioningManager = GatewayCommissioningManager()
            // Only a full read dismisses this dialog later, at the end of onResponse and in
            // internalError.
            showProgressDialog(!isFullProperty)
            mCommissioningManager.sendRequest(jsonString, object :
                GatewayCommissioningManager.GetResponseListener {
                override fun onResponse(responseData: String) {
                    // Parsed directly with Gson here, while the set reply goes through parseReply.
                    val response: GetPropertyResponse =
                        Gson().fromJson(responseData, GetPropertyResponse::class.java)
                    Logging.instance.logToFile("Received Troubleshoot data", responseData)
                    if (response.resultCode == "1") {
                        try {
                            // Every view update is moved onto the UI thread because the reply
                            // handler may run elsewhere.
                            activity.runOnUiThread {
                                // A missing key yields null, which a TextView shows as empty text.
                                edt_evse_troubleshoot_fw_esp32.setText(
                                    response.messageOptions.propertyList
                                        .get(tagTS_fw_esp)
                                )
                                edt_evse_troubleshoot_fw_smt8.setText(
                                    response.messageOptions.propertyList
                                        .get(tagTS_fw_stm)
                                )
                                // checkValue with true adds a space before the unit: "230" becomes
                                // "230 " plus the voltage unit, and a missing or blank value
                                // becomes "0 ". An exception here skips the remaining readings but
                                // still lets the CC/PP and socket debug updates below run.
                                try {
                                    edt_tr_voltager_value.setText(
                                        "${
                                            checkValue(
                                                response.messageOptions.propertyList
                                                    .get(tagVR), true
                                            )
                                        }${resources.getString(R.string.voltage_unit)}"
                                    )
                                    edt_tr_voltagey_value.setText(
                                        "${
                                            checkValue(
                                                response.messageOptions.propertyList
                                                    .get(tagVY), true
                                            )
                                        }${resources.getString(R.string.voltage_unit)}"
                                    )
                                    edt_tr_voltageb_value.setText(
                                        "${
                                            checkValue(
                                                response.messageOptions.propertyList
                                                    .get(tagVB), true
                                            )
                                        }${resources.getString(R.string.voltage_unit)}"
                                    )
                                    edt_tr_currentr_value.setText(
                                        "${
                                            checkValue(
                                                response.messageOptions.propertyList
                                                    .get(tagCR), true
                                            )
                                        }${resources.getString(R.string.current_unit)}"
                                    )
                                    edt_tr_currenty_value.setText(
                                        "${
                                            checkValue(
                                                response.messageOptions.propertyList
                                                    .get(tagCY), true
                                            )
                                        }${resources.getString(R.string.current_unit)}"
                                    )
                                    edt_tr_currentb_value.setText(
                                        "${
                                            checkValue(
                                                response.messageOptions.propertyList
                                                    .get(tagCB), true
                                            )
                                        }${resources.getString(R.string.current_unit)}"
                                    )
                                    edt_tr_energyr_value.setText(
                                        "${
                                            checkValue(
                                                response.messageOptions.propertyList
                                                    .get(tagER), true
                                            )
                                        }${resources.getString(R.string.energy_unit)}"
                                    )
                                    edt_tr_energyy_value.setText(
                                        "${
                                            checkValue(
                                                response.messageOptions.propertyList
                                                    .get(tagEY), true
                                            )
                                        }${resources.getString(R.string.energy_unit)}"
                                    )
                                    edt_tr_energyb_value.setText(
                                        "${
                                            checkValue(
                                                response.messageOptions.propertyList
                                                    .get(tagEB), true
                                            )
                                        }${resources.getString(R.string.energy_unit)}"
                                    )
                                    edt_ts_energyryb_value.setText(
                                        "${
                                            checkValue(
                                                response.messageOptions.propertyList
                                                    .get(tagTS_RYB), true
                                            )
                                        }${resources.getString(R.string.energy_unit)}"
                                    )
                                } catch (e: Exception) {
                                }

                                // Filled only if the connector is switched on when the reply
                                // arrives; otherwise the hidden fields keep their old text.
                                if (rbn_ct1_on.isChecked) {
                                    txtCCC1.text =
                                        setCCValue(
                                            response.messageOptions.propertyList.get(tagTS_CC1)
                                        )
                                    txtPPC1.text =
                                        setPPValue(
                                            response.messageOptions.propertyList.get(tagTS_PP1)
                                        )
                                }
                                if (rbn_ct2_on.isChecked) {
                                    txtCCC2.text =
                                        setCCValue(
                                            response.messageOptions.propertyList.get(tagTS_CC2)
                                        )
                                    txtPPC2.text =
                                        setPPValue(
                                            response.messageOptions.propertyList.get(tagTS_PP2)
                                        )
                                }
                                // The same 274 threshold as the set path decides whether the row
                                // is shown at all.
                                if (espVersion >= 274) {
                                    llSocketDebug.visibility = View.VISIBLE
                                    // A missing key becomes the string "null" through toString, so
                                    // anything other than YES in any case checks the off button.
                                    if ((response.messageOptions.propertyList
                                            .get(tagTS_SOCKET_DBG_LOG)).toString()
                                            .equals("YES", true)
                                    ) {
                                        rdg_socket_debug.check(R.id.rbn_socket_debug_on)
                                    } else {
                                        rdg_socket_debug.check(R.id.rbn_socket_debug_off)
                                    }
                                } else {
                                    llSocketDebug.visibility = View.GONE
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Quiet refreshes fail silently; only the first full load reports a bad
                        // result code.
                        if (isFullProperty)
                            showError("Problem while querying properties")
                    }

                    // Placed after both branches so a full load closes its dialog whether or not
                    // the result code was "1".
                    if (isFullProperty)
                        dismissProgressDialog()

                }

                // A failed read queues refreshRunnable, which reads again quietly; if that fails
                // too, it queues itself again, so reads repeat every 5000 ms until a reply arrives
                // or the activity is destroyed.
                override fun internalError() {
                    if (isFullProperty)
                        dismissProgressDialog()
                    if (!isDestroy) {
                        refreshHandler.postDelayed(refreshRunnable, FORCE_DELAY)
                    }
                }
            })
        } else {
            // Demo mode shows fixed status text, clears both firmware fields and shows the socket
            // debug row switched off.
            edt_troubleshoot_ocpp_con_status.setText("Connected")
            edt_troubleshoot_gsm_signal_strength.setText("Good")
            edt_troubleshoot_gsm_imei.setText("22256545654799")
            edt_troubleshoot_eth_gsm_nw_connection.setText("Connected")
            edt_troubleshoot_eth_nw_status.setText("Connected")
            edt_evse_troubleshoot_fw_esp32.setText("")
            edt_evse_troubleshoot_fw_smt8.setText("")
            edt_evse_troubleshoot_ev_con_status.setText("")

            llSocketDebug.visibility = View.VISIBLE
            rbn_socket_debug_off.isChecked = true
        }
    }

    /**
     * "9" gives "CC 9 V"; null or blank gives "CC 0 V". setPPValue builds the same format with a
     * "PP" prefix.
     */
    private fun setCCValue(cc: String?): String {
        return "CC ${checkValue(cc, true)}V"
    }

    private fun setPPValue(pp: String?): String {
        return "PP ${checkValue(pp, true)}V"
    }

    /**
     * Null, empty or whitespace-only input becomes "0"; any other value is returned as is. When
     * space is true a trailing space is added, so " " becomes "0 " and "12" becomes "12 ".
     */
    private fun checkValue(value: String?, space: Boolean): String {
        if (value.isNullOrBlank() && value.isNullOrEmpty()) {
            return if (space) {
                "0 "
            } else {
                "0"
            }
        }
        return if (space) {
            "$value "
        } else {
            value
        }
    }

    /**
     * Inner class, so it holds a reference to the activity. The name array sets the count, and
     * colorList is indexed by the same position, so the colour array must have at least as many
     * entries.
     */
    inner class ColorSpinnerAdapter(context: Context) : BaseAdapter() {
        lateinit var context: Context
        lateinit var inflater: LayoutInflater
        var colorList: List<Int>

        init {
            this.context = context
            inflater = LayoutInflater.from(context)
            colorList = context.resources.getIntArray(R.array.arr_tr_colors).toList()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new row is inflated on every call; BaseAdapter's getDropDownView falls back to
            // getView, so the dropdown rows look the same as the closed spinner.
            val view = inflater.inflate(R.layout.content_led_indication_item, null)
            view.findViewById<TextView>(R.id.txt_color_name).text =
                context.resources.getStringArray(R.array.arr_tr_led_color_name)[position]
            view.findViewById<AppCompatImageView>(R.id.view_color)
                .setColorFilter(colorList[position], PorterDuff.Mode.SRC_IN)
            return view
        }

        override fun getItem(position: Int): Any {
            return context.resources.getStringArray(R.array.arr_tr_led_color_name)[position]
        }

        /**
         * Every id is 0; callers here use selectedItemPosition, not ids.
         */
        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getCount(): Int {
            return context.resources.getStringArray(R.array.arr_tr_led_color_name).size
        }
    }

    /**
     * Property initialisers run at construction, before onCreate, so this is set before any
     * callback uses it for runOnUiThread.
     */
    private val activity: Activity = this

    // Communication tags
    private val tagTS_fw_esp = "TS_fw_esp"
    private val tagTS_fw_stm = "TS_fw_stm"
    private val tagVR = "TS_VR_Value"
    private val tagVY = "TS_VY_Value"
    private val tagVB = "TS_VB_Value"
    private val tagCR = "TS_CR_Value"
    private val tagCY = "TS_CY_Value"
    private val tagCB = "TS_CB_Value"
    private val tagER = "TS_ER_Value"
    private val tagEY = "TS_EY_Value"
    private val tagEB = "TS_EB_Value"
    private val tagTS_RYB = "TS_RYB_Value"
    private val tagTS_CC1 = "TS_CC1"
    private val tagTS_PP1 = "TS_PP1"
    private val tagTS_CC2 = "TS_CC2"
    private val tagTS_PP2 = "TS_PP2"
    private val tagTS_LED1 = "TS_LED1"
    private val tagTS_LED2 = "TS_LED2"
    private val tagTS_LED3 = "TS_LED3"
    private val tagTS_CON1 = "TS_CON1"
    private val tagTS_CON2 = "TS_CON2"
    private val tagTS_CON3 = "TS_CON3"
    private val tagTS_CON4 = "TS_CON4"
    private val tagTS_CON5 = "TS_CON5"
    private val tagTS_SOCKET_DBG_LOG = "TS_SOCKET_DBG_LOG"
}
