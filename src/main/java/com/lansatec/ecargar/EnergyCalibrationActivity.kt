/*
 * Shows live per-phase voltage, current and energy readings fetched from a gateway and lets the
 * user edit and send the matching gain values. getExistingProperties sends a getProperty request
 * through GatewayCommissioningManager, and after each reply or error it reposts refreshRunnable on
 * refreshHandler, so the readings are polled about once a second until onDestroy sets isDestroy
 * and removes the runnable. The first load fills both the readings and the gain fields. Later
 * polls clear isShowLoading and refresh only the readings, so gain fields the user is editing are
 * not overwritten. The Done button validates the ten gain fields, stops polling, sends a
 * setProperty request, retries on internal errors while retryCount stays below MAX_RETRY, and
 * resumes polling after the reply. Outside LIVE mode no requests are made and fixed values are
 * shown instead.
 */
package com.lansatec.ecargar

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import com.google.gson.Gson
import com.shreyaspatil.material.navigationview.MaterialNavigationView
import com.lansatec.comissionlibrary.GatewayCommissioningManager
import com.lansatec.comissionlibrary.pojo.request_response.get_property_request.GetPropertyRequest
import com.lansatec.comissionlibrary.pojo.request_response.get_property_response.GetPropertyResponse
import com.lansatec.comissionlibrary.pojo.request_response.property_request.MessageOptions
import com.lansatec.comissionlibrary.pojo.request_response.property_request.PropertyRequest
import com.lansatec.ecargar.util.CommonUtil

class EnergyCalibrationActivity : BaseActivity() {
    /**
     * Set in onDestroy. The runnable and every request callback check it before posting to
     * refreshHandler, so a reply that arrives after destruction does not restart polling.
     */
    var isDestroy: Boolean = false
    /**
     * Delay in milliseconds before polling resumes after a setProperty reply or after the user
     * dismisses the internal-error prompt.
     */
    val FORCE_DELAY: Long = 1000
    /**
     * Delay in milliseconds between a getProperty reply (or error) and the next poll, so one poll
     * finishes before the next starts.
     */
    private val REFRESH_INTERVAL: Long = 1000
    /**
     * Concatenates with Class.toString, so the result reads like "eCargarclass
     * com.lansatec.ecargar.EnergyCalibrationActivity".
     */
    val TAG="eCargar"+this.javaClass
    /**
     * Kept so the anonymous listeners below can call runOnUiThread on the activity, where `this`
     * would refer to the listener.
     */
    private val activity: Activity = this
    /**
     * Keys for the ten measured readings. They are requested in getProperty and looked up by the
     * same name in the reply's propertyList.
     */
    val tagVR = "VR_Value"
    val tagVY = "VY_Value"
    val tagVB = "VB_Value"
    val tagCR = "CR_Value"
    val tagCY = "CY_Value"
    val tagCB = "CB_Value"
    val tagER = "ER_Value"
    val tagEY = "EY_Value"
    val tagEB = "EB_Value"
    val tagRYB = "RYB_Value"
    /**
     * Keys for the ten gains. The same names are requested by getProperty and written by
     * setProperty.
     */
    val tagVRGain = "VR_Gain"
    val tagVYGain = "VY_Gain"
    val tagVBGain = "VB_Gain"
    val tagCRGain = "CR_Gain"
    val tagCYGain = "CY_Gain"
    val tagCBGain = "CB_Gain"
    val tagERGain = "ER_Gain"
    val tagEYGain = "EY_Gain"
    val tagEBGain = "EB_Gain"
    val tagRYBGain = "RYB_Gain"
    /**
     * Sent under tag_Type in both the get and the set request.
     */
    val typeValue = "1"
    /**
     * The no-argument Handler binds to the looper of the constructing thread. The activity is
     * constructed on the main thread, so refreshRunnable runs there.
     */
    var refreshHandler: Handler = Handler()
    /**
     * True only until refreshRunnable first runs. It decides whether a get reply overwrites the
     * gain fields and whether a failed get shows an error.
     */
    var isShowLoading: Boolean = true
    /**
     * Polling step. Clearing isShowLoading before the request marks every call after the first as
     * a background refresh.
     */
    val refreshRunnable = Runnable {
        if (!isDestroy) {
            isShowLoading = false
            Log.e("SLS", "Starting to refresh handler")
            getExistingProperties()
        }
    }

    /**
     * Builds the screen, wires the Done button and starts the first load. That load keeps
     * isShowLoading true, so it also fills the gain fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_energy_calibration)
        initDrawer(resources.getString(R.string.energy_calibration))
        handleNavigation(activity)

        findViewById<AppCompatImageButton>(R.id.btn_done).setOnClickListener {
            // A manual press starts a fresh retry budget. Retries triggered by internalError keep
            // counting from where they are.
            retryCount = 0
            determineActionForDone(false)
        }
        // Marks this screen's entry as selected in the navigation drawer.
        findViewById<MaterialNavigationView>(R.id.nav_view).setCheckedItem(R.id.nav_energy_calibration)
        // The first call is made directly rather than through refreshRunnable, so isShowLoading is
        // still true here.
        getExistingProperties()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending poll. Setting isDestroy next also stops callbacks from requests still
        // in flight from posting a new one.
        refreshHandler.removeCallbacks(refreshRunnable)
        isDestroy = true
        Log.e("SLS", "onDestroy Callback Removed")
    }


    /**
     * Validates the gain fields and, if all pass, sends them as one setProperty request. isRetry
     * is true only when internalError calls back in here, and it is passed to
     * showProgressDialogForSend. Each call reads the fields again, so a retry sends whatever the
     * fields hold at that moment.
     */
    fun determineActionForDone(isRetry: Boolean) {
        // Only LIVE mode talks to the gateway. Any other mode jumps to the plain success message
        // at the end.
        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            try {
                val request = PropertyRequest()
                val messageOptions = MessageOptions()
                val propertyList =
                    HashMap<String, String>()
                propertyList[tag_Type] = typeValue
                // Fields are checked in the order R voltage, R current, R energy, Y voltage, Y
                // energy, Y current, B voltage, B current, B energy, RYB energy. Only the first
                // failing field gets the error and focus, and nothing is sent.
                if (!checkGainValue(findViewById<AppCompatEditText>(R.id.edt_ec_voltager_gain).text.toString())) {
                    findViewById<AppCompatEditText>(R.id.edt_ec_voltager_gain).error =
                        "Value out of range"
                    findViewById<AppCompatEditText>(R.id.edt_ec_voltager_gain).requestFocus()
                } else if (!checkGainValue(findViewById<AppCompatEditText>(R.id.edt_ec_currentr_gain).text.toString())) {
                    findViewById<AppCompatEditText>(R.id.edt_ec_currentr_gain).error =
                        "Value out of range"
                    findViewById<AppCompatEditText>(R.id.edt_ec_currentr_gain).requestFocus()
                } else if (!checkGainValue(findViewById<AppCompatEditText>(R.id.edt_ec_energyr_gain).text.toString())) {
                    findViewById<AppCompatEditText>(R.id.edt_ec_energyr_gain).error =
                        "Value out of range"
                    findViewById<AppCompatEditText>(R.id.edt_ec_energyr_gain).requestFocus()
                } else if (!checkGainValue(findViewById<AppCompatEditText>(R.id.edt_ec_voltagey_gain).text.toString())) {
                    findViewById<AppCompatEditText>(R.id.edt_ec_voltagey_gain).error =
                        "Value out of range"
                    findViewById<AppCompatEditText>(R.id.edt_ec_voltagey_gain).requestFocus()
                } else if (!checkGainValue(findViewById<AppCompatEditText>(R.id.edt_ec_energyy_gain).text.toString())) {
                    findViewById<AppCompatEditText>(R.id.edt_ec_energyy_gain).error =
                        "Value out of range"
                    findViewById<AppCompatEditText>(R.id.edt_ec_energyy_gain).requestFocus()
                } else if (!checkGainValue(findViewById<AppCompatEditText>(R.id.edt_ec_currenty_gain).text.toString())) {
                    findViewById<AppCompatEditText>(R.id.edt_ec_currenty_gain).error =
                        "Value out of range"
                    findViewById<AppCompatEditText>(R.id.edt_ec_currenty_gain).requestFocus()
                } else if (!checkGainValue(findViewById<AppCompatEditText>(R.id.edt_ec_voltageb_gain).text.toString())) {
                    findViewById<AppCompatEditText>(R.id.edt_ec_voltageb_gain).error =
                        "Value out of range"
                    findViewById<AppCompatEditText>(R.id.edt_ec_voltageb_gain).requestFocus()
                } else if (!checkGainValue(findViewById<AppCompatEditText>(R.id.edt_ec_currentb_gain).text.toString())) {
                    findViewById<AppCompatEditText>(R.id.edt_ec_currentb_gain).error =
                        "Value out of range"
                    findViewById<AppCompatEditText>(R.id.edt_ec_currentb_gain).requestFocus()
                } else if (!checkGainValue(findViewById<AppCompatEditText>(R.id.edt_ec_energyb_gain).text.toString())) {
                    findViewById<AppCompatEditText>(R.id.edt_ec_energyb_gain).error =
                        "Value out of range"
                    findViewById<AppCompatEditText>(R.id.edt_ec_energyb_gain).requestFocus()
                } else if (!checkGainValue(findViewById<AppCompatEditText>(R.id.edt_ec_energyryb_gain).text.toString())) {
                    findViewById<AppCompatEditText>(R.id.edt_ec_energyryb_gain).error =
                        "Value out of range"
                    findViewById<AppCompatEditText>(R.id.edt_ec_energyryb_gain).requestFocus()
                } else {
                    // Cancels any pending poll so no getProperty starts while the set is in
                    // flight. A get request already in flight can still repost refreshRunnable
                    // when its reply arrives.
                    refreshHandler.removeCallbacks(refreshRunnable)
                    Log.e("SLS", "Blocking refresh")
                    // Values are sent as typed. An empty field passes checkGainValue, so it is
                    // sent as "".
                    propertyList[tagVRGain] =
                        findViewById<AppCompatEditText>(R.id.edt_ec_voltager_gain).text.toString()
                    propertyList[tagVYGain] =
                        findViewById<AppCompatEditText>(R.id.edt_ec_voltagey_gain).text.toString()
                    propertyList[tagVBGain] =
                        findViewById<AppCompatEditText>(R.id.edt_ec_voltageb_gain).text.toString()
                    propertyList[tagCRGain] =
                        findViewById<AppCompatEditText>(R.id.edt_ec_currentr_gain).text.toString()
                    propertyList[tagCYGain] =
                        findViewById<AppCompatEditText>(R.id.edt_ec_currenty_gain).text.toString()
                    propertyList[tagCBGain] =
                        findViewById<AppCompatEditText>(R.id.edt_ec_currentb_gain).text.toString()
                    propertyList[tagERGain] =
                        findViewById<AppCompatEditText>(R.id.edt_ec_energyr_gain).text.toString()
                    propertyList[tagEYGain] =
                        findViewById<AppCompatEditText>(R.id.edt_ec_energyy_gain).text.toString()
                    propertyList[tagEBGain] =
                        findViewById<AppCompatEditText>(R.id.edt_ec_energyb_gain).text.toString()
                    propertyList[tagRYBGain] =
                        findViewById<AppCompatEditText>(R.id.edt_ec_energyryb_gain).text.toString()
                    messageOptions.propertyList = propertyList
                    request.messageType = "setProperty"
                    request.messageOptions = messageOptions
                    val data = Gson().toJson(request)
                    // A new manager is created for each request.
                    val manager = GatewayCommissioningManager()
                    showProgressDialogForSend(isRetry)
                    // Counts this attempt. Starting from 0 after a button press, the first send
                    // makes it 1, and internalError retries only while the count is below
                    // MAX_RETRY.
                    retryCount++
                    manager.sendRequest(data, object :
                        GatewayCommissioningManager.GetResponseListener {
                        override fun onResponse(responseData: String) {
                            // The set reply is parsed with the get-response class and only
                            // resultCode is read. "1" means success, and any other code, or a
                            // reply that does not parse, shows the error.
                            val response = parseReply(responseData, GetPropertyResponse::class.java)
                            if (response?.resultCode == "1") {
                                showSuccess("Values has been set")
                            } else {
                                showError("Problem while querying properties")
                            }
                            // After either outcome the dialog is closed and the retry count is
                            // reset, so a later failure gets a full retry budget.
                            dismissProgressDialogForSend()
                            Log.e("SLS", "Starting refresh from Response")
                            retryCount = 0
                            if (!isDestroy) {
                                // The resumed poll goes through refreshRunnable, which clears
                                // isShowLoading. It therefore refreshes only the readings and
                                // leaves the gain fields as sent.
                                refreshHandler.postDelayed(refreshRunnable, FORCE_DELAY)
                            }
                        }

                        // Runs when the manager reports a failure. After destruction it does
                        // nothing, so polling stays stopped.
                        override fun internalError() {
                            Log.e("SLS", "Starting refresh from internalError")
                            if (!isDestroy) {
                                try {
                                    if (retryCount < MAX_RETRY) {
                                        // Retried on the UI thread because determineActionForDone
                                        // reads and sets views.
                                        activity.runOnUiThread {
                                            determineActionForDone(true)
                                        }
                                    } else {
                                        // Retries are used up. The first lambda tries again
                                        // without resetting retryCount, so another failure comes
                                        // straight back to this prompt. The second lambda only
                                        // resumes polling.
                                        showInternalError({
                                            determineActionForDone(false)
                                        }, {
                                            refreshHandler.postDelayed(
                                                refreshRunnable,
                                                FORCE_DELAY
                                            )
                                        })
                                    }
                                } catch (ex: Exception) {
                                }
                            }
                        }
                    })
                }
            } catch (ex: Exception) {
                // Any exception while building or sending the request is logged and reported with
                // a generic message.
                ex.printStackTrace()
                showError("Some application related problem occurred")
            }
        } else {
            // Outside LIVE mode nothing is sent and success is always reported.
            showSuccess("Values has been set")
        }
    }

    /**
     * Accepts null, the empty string, or a whole number from 0 to 65534 inclusive. For example,
     * "0" and "65534" pass, while "65535", "-1", "1.5" and " 12" fail (the last two because toInt
     * throws).
     */
    private fun checkGainValue(check: String?): Boolean {
        var status = true
        if (check == null) {
            // A null value is accepted without parsing.
            return true
        } else if (check.isNotEmpty()) {
            try {
                val value = check.toInt()
                // The bounds are checked as integers, so "-0" parses to 0 and passes.
                if (value <= -1 || value > 65534) {
                    status = false
                }
            } catch (ex: Exception) {
                // A NumberFormatException from non-numeric or overflowing text, such as
                // "99999999999", counts as out of range.
                status = false
            }
        }
        return status
    }

    /**
     * Runs one poll. In LIVE mode it asks for all readings and gains, fills the fields from the
     * reply and reposts itself. Otherwise it fills fixed values once.
     */
    private fun getExistingProperties() {
        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            // Keeps at most one pending runnable, whether the call comes from onCreate or from the
            // runnable itself.
            refreshHandler.removeCallbacks(refreshRunnable)
            val request = GetPropertyRequest()
            val messageOptions =
                com.lansatec.comissionlibrary.pojo.request_response.get_property_request.MessageOptions()
            val propertyList =
                HashMap<String, String>()
            propertyList[tag_Type] = typeValue;
            // Every requested key is sent with an empty value, and the reply is read back under
            // the same keys.
            propertyList[tagVR] = ""
            propertyList[tagVY] = ""
            propertyList[tagVB] = ""
            propertyList[tagCR] = ""
            propertyList[tagCY] = ""
            propertyList[tagCB] = ""
            propertyList[tagER] = ""
            propertyList[tagEY] = ""
            propertyList[tagEB] = ""
            propertyList[tagRYB] = ""
            propertyList[tagVRGain] = ""
            propertyList[tagVYGain] = ""
            propertyList[tagVBGain] = ""
            propertyList[tagCRGain] = ""
            propertyList[tagCYGain] = ""
            propertyList[tagCBGain] = ""
            propertyList[tagERGain] = ""
            propertyList[tagEYGain] = ""
            propertyList[tagEBGain] = ""
            propertyList[tagRYBGain] = ""
            messageOptions.propertyList = propertyList
            request.messageType = "getProperty"
            request.messageOptions = messageOptions
            val data = Gson().toJson(request)
            val manager = GatewayCommissioningManager()
            // Passes the inverse of isShowLoading, so the argument is false on the first load and
            // true on every later poll.
            showProgressDialog(!isShowLoading)
            manager.sendRequest(data, object : GatewayCommissioningManager.GetResponseListener {
                override fun onResponse(responseData: String) {
                    try {
                        // A reply that fails to parse, or has a missing messageOptions, throws
                        // into the outer catch. The poll is still rescheduled below.
                        val response =
                            Gson().fromJson(responseData, GetPropertyResponse::class.java)
                        if (response.resultCode == "1") {
                            try {
                                // The view updates run on the main thread, whichever thread
                                // delivers the reply.
                                activity.runOnUiThread {
                                    // A present value gets a trailing space and then the unit, so
                                    // "230" shows as "230 " plus voltage_unit. A missing key shows
                                    // as "0 " plus the unit.
                                    findViewById<AppCompatEditText>(R.id.edt_ec_voltager_value).setText(
                                        checkValue(
                                            response.messageOptions.propertyList.get(
                                                tagVR
                                            ), true
                                        ) + resources.getString(R.string.voltage_unit)
                                    )
                                    findViewById<AppCompatEditText>(R.id.edt_ec_voltagey_value).setText(
                                        checkValue(
                                            response.messageOptions.propertyList.get(
                                                tagVY
                                            ), true
                                        ) + resources.getString(R.string.voltage_unit)
                                    )
                                    findViewById<AppCompatEditText>(R.id.edt_ec_voltageb_value).setText(
                                        checkValue(
                                            response.messageOptions.propertyList.get(
                                                tagVB
                                            ), true
                                        ) + resources.getString(R.string.voltage_unit)
                                    )
                                    findViewById<AppCompatEditText>(R.id.edt_ec_currentr_value).setText(
                                        checkValue(
                                            response.messageOptions.propertyList.get(
                                                tagCR
                                            ), true
                                        ) + resources.getString(R.string.current_unit)
                                    )
                                    findViewById<AppCompatEditText>(R.id.edt_ec_currenty_value).setText(
                                        checkValue(
                                            response.messageOptions.propertyList.get(
                                                tagCY
                                            ), true
                                        ) + resources.getString(R.string.current_unit)
                                    )
                                    findViewById<AppCompatEditText>(R.id.edt_ec_currentb_value).setText(
                                        checkValue(
                                            response.messageOptions.propertyList.get(
                                                tagCB
                                            ), true
                                        ) + resources.getString(R.string.current_unit)
                                    )
                                    findViewById<AppCompatEditText>(R.id.edt_ec_energyr_value).setText(
                                        checkValue(
                                            response.messageOptions.propertyList.get(
                                                tagER
                                            ), true
                                        ) + resources.getString(R.string.energy_unit)
                                    )
                                    findViewById<AppCompatEditText>(R.id.edt_ec_energyy_value).setText(
                                        checkValue(
                                            response.messageOptions.propertyList.get(
                                                tagEY
                                            ), true
                                        ) + resources.getString(R.string.energy_unit)
                                    )
                                    findViewById<AppCompatEditText>(R.id.edt_ec_energyb_value).setText(
                                        checkValue(
                                            response.messageOptions.propertyList.get(
                                                tagEB
                                            ), true
                                        ) + resources.getString(R.string.energy_unit)
                                    )
                                    findViewById<AppCompatEditText>(R.id.edt_ec_energyryb_value).setText(
                                        checkValue(
                                            response.messageOptions.propertyList.get(
                                                tagRYB
                                            ), true
                                        ) + resources.getString(R.string.energy_unit)
                                    )
                                    // Gains are written only on the first load. Later polls leave
                                    // the fields alone so the user's typing is kept.
                                    if (isShowLoading) {
                                        // Gain fields get no unit, so the text stays parseable by
                                        // checkGainValue when Done is pressed.
                                        findViewById<AppCompatEditText>(R.id.edt_ec_voltager_gain).setText(
                                            checkValue(
                                                response.messageOptions.propertyList.get(
                                                    tagVRGain
                                                ), false
                                            )
                                        )
                                        findViewById<AppCompatEditText>(R.id.edt_ec_voltagey_gain).setText(
                                            checkValue(
                                                response.messageOptions.propertyList.get(
                                                    tagVYGain
                                                ), false
                                            )
                                        )
                                        findViewById<AppCompatEditText>(R.id.edt_ec_voltageb_gain).setText(
                                            checkValue(
                                                response.messageOptions.propertyList.get(
                                                    tagVBGain
                                                ), false
                                            )
                                        )
                                        findViewById<AppCompatEditText>(R.id.edt_ec_currentr_gain).setText(
                                            checkValue(
                                                response.messageOptions.propertyList.get(
                                                    tagCRGain
                                                ), false
                                            )
                                        )
                                        findViewById<AppCompatEditText>(R.id.edt_ec_currenty_gain).setText(
                                            checkValue(
                                                response.messageOptions.propertyList.get(
                                                    tagCYGain
                                                ), false
                                            )
                                        )
                                        findViewById<AppCompatEditText>(R.id.edt_ec_currentb_gain).setText(
                                            checkValue(
                                                response.messageOptions.propertyList.get(
                                                    tagCBGain
                                                ), false
                                            )
                                        )
                                        findViewById<AppCompatEditText>(R.id.edt_ec_energyr_gain).setText(
                                            checkValue(
                                                response.messageOptions.propertyList.get(
                                                    tagERGain
                                                ), false
                                            )
                                        )
                                        findViewById<AppCompatEditText>(R.id.edt_ec_energyy_gain).setText(
                                            checkValue(
                                                response.messageOptions.propertyList.get(
                                                    tagEYGain
                                                ), false
                                            )
                                        )
                                        findViewById<AppCompatEditText>(R.id.edt_ec_energyb_gain).setText(
                                            checkValue(
                                                response.messageOptions.propertyList.get(
                                                    tagEBGain
                                                ), false
                                            )
                                        )
                                        findViewById<AppCompatEditText>(R.id.edt_ec_energyryb_gain).setText(
                                            checkValue(
                                                response.messageOptions.propertyList.get(
                                                    tagRYBGain
                                                ), false
                                            )
                                        )
                                    }
                                }
                            } catch (ex: Exception) {

                            }
                        } else {
                            // Only the first load reports a failed resultCode. Failed background
                            // polls stay silent.
                            if (isShowLoading) {
                                showError("Problem while querying properties")
                            }
                        }
                        // Reached for both result codes. An exception thrown above skips this
                        // call.
                        dismissProgressDialog()
                    } catch (ex: Exception) {
                        ex.printStackTrace()

                    }
                    // The next poll starts REFRESH_INTERVAL after this reply, so the loop
                    // continues until onDestroy.
                    if (!isDestroy) {
                        refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL)
                    }
                }

                override fun internalError() {
                    try {
                        // A failure while dismissing is only logged, so the rescheduling below
                        // still happens.
                        dismissProgressDialog()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    // Failures do not stop polling; the next attempt comes after the same interval
                    // as after a success.
                    if (!isDestroy) {
                        refreshHandler.postDelayed(refreshRunnable, REFRESH_INTERVAL)
                    }
                }
            })
        } else {
            // Non-LIVE mode fills fixed values once, without units, and never schedules a refresh.
            findViewById<AppCompatEditText>(R.id.edt_ec_voltager_value).setText("9")
            findViewById<AppCompatEditText>(R.id.edt_ec_voltagey_value).setText("9")
            findViewById<AppCompatEditText>(R.id.edt_ec_voltageb_value).setText("9")
            findViewById<AppCompatEditText>(R.id.edt_ec_currentr_value).setText("9")
            findViewById<AppCompatEditText>(R.id.edt_ec_currenty_value).setText("9")
            findViewById<AppCompatEditText>(R.id.edt_ec_currentb_value).setText("9")
            findViewById<AppCompatEditText>(R.id.edt_ec_energyr_value).setText("9")
            findViewById<AppCompatEditText>(R.id.edt_ec_energyy_value).setText("9")
            findViewById<AppCompatEditText>(R.id.edt_ec_energyb_value).setText("9")
            findViewById<AppCompatEditText>(R.id.edt_ec_energyryb_value).setText("9")
            // "19" is within checkGainValue's range, so Done validates these gain fields without
            // error.
            findViewById<AppCompatEditText>(R.id.edt_ec_voltager_gain).setText("19")
            findViewById<AppCompatEditText>(R.id.edt_ec_voltagey_gain).setText("19")
            findViewById<AppCompatEditText>(R.id.edt_ec_voltageb_gain).setText("19")
            findViewById<AppCompatEditText>(R.id.edt_ec_currentr_gain).setText("19")
            findViewById<AppCompatEditText>(R.id.edt_ec_currenty_gain).setText("19")
            findViewById<AppCompatEditText>(R.id.edt_ec_currentb_gain).setText("19")
            findViewById<AppCompatEditText>(R.id.edt_ec_energyr_gain).setText("19")
            findViewById<AppCompatEditText>(R.id.edt_ec_energyy_gain).setText("19")
            findViewById<AppCompatEditText>(R.id.edt_ec_energyb_gain).setText("19")
            findViewById<AppCompatEditText>(R.id.edt_ec_energyryb_gain).setText("19")
        }
    }

    // Falls back to "0" only for null or empty values; a trailing space precedes the unit
    private fun checkValue(value: String?, unit: Boolean): String {
        // The combined test reduces to isEmpty, so whitespace-only text such as "  " is kept. With
        // unit true it becomes "   ".
        if (value == null || (value.isBlank() && value.isEmpty())) {
            return if (unit) {
                "0 "
            } else {
                "0"
            }
        } else {
            return if (unit) {
                "$value "
            } else {
                value
            }
        }
    }
}
