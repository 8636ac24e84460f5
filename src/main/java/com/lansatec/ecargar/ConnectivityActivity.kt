/*
 * Reads the gateway's network settings into a form and writes edited settings back. Every exchange
 * is a Gson-built JSON message sent through GatewayCommissioningManager, and the listener
 * callbacks switch to the UI thread with runOnUiThread before changing views. On start the
 * firmware version is read first. An FW_esp of at least fwVersionToCompare marks new firmware,
 * which adds an interface-selection step (Wi-Fi, Ethernet and GSM checkboxes) before the network
 * and GSM values are read. Pressing Done writes the selection first when the firmware is new, then
 * the Wi-Fi and Ethernet configuration, and then the GSM APN values. Outside LIVE app mode no
 * request is sent and fixed demo values are shown instead.
 */
package com.lansatec.ecargar

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.gson.Gson
import com.shreyaspatil.material.navigationview.MaterialNavigationView
import com.lansatec.comissionlibrary.GatewayCommissioningManager
import com.lansatec.comissionlibrary.pojo.request_response.get_network_configuration_request.GetNetworkConfigurationRequest
import com.lansatec.comissionlibrary.pojo.request_response.get_network_configuration_response.GetNetworkConfigurationResponse
import com.lansatec.comissionlibrary.pojo.request_response.get_property_request.GetPropertyRequest
import com.lansatec.comissionlibrary.pojo.request_response.get_property_request.MessageOptions
import com.lansatec.comissionlibrary.pojo.request_response.get_property_response.GetPropertyResponse
import com.lansatec.comissionlibrary.pojo.request_response.network_configuration_request.ConnectionMode
import com.lansatec.comissionlibrary.pojo.request_response.network_configuration_request.NetworkConfigurationRequest
import com.lansatec.comissionlibrary.pojo.request_response.network_configuration_response.NetworkConfigurationResponse
import com.lansatec.comissionlibrary.pojo.request_response.property_request.PropertyRequest
import com.lansatec.ecargar.util.CommonUtil
import com.lansatec.ecargar.util.Logging
import kotlinx.android.synthetic.main.activity_connectivity.*
import java.util.HashMap
import java.util.Locale

/**
 * Retry counters count attempts already started. Each request method increments its counter just
 * before sending, and internalError calls the method again while the counter is below MAX_RETRY.
 * After that, showInternalError offers a manual retry or a cancel.
 */
class ConnectivityActivity : BaseActivity() {
    /**
     * Set only by the firmware reply, or by demo mode. It decides whether Done writes the
     * interface selection first, and whether the Ethernet and Wi-Fi blocks of setNetworkConfig
     * follow the checkboxes or the older rules.
     */
    var hasNewFirmware = false
    /**
     * Each read request keeps its own counter so their retry budgets stay separate. The write
     * requests share retryCount instead.
     */
    var retryCountForFirmware: Int = 0
    var retryCountForUserInterface: Int = 0
    /**
     * Reset only after a successful reply. Once the automatic attempts run out, a retry from the
     * error dialog starts at MAX_RETRY, so the next failure shows the dialog again straight away.
     */
    var retryCountForNetworkConfig: Int = 0
    // GSM - APN, username, password
    val tag_GSM_apn: String = "GSM_apn"
    val tag_GSM_apn_username: String = "GSM_username"
    val tag_GSM_apn_password: String = "GSM_password"
    /**
     * Key under which both GSM requests send their fixed type value "6". The firmware and
     * interface requests use the inherited tag_Type key instead.
     */
    val tag_GSM_type: String = "type"
    /**
     * Sent as the type value in both the read and the write of the WiFi_en, Eth_en and GSM_en
     * flags.
     */
    val USER_INTERFACE_TYPE: String = "7"

    val tag_WiFi_en: String = "WiFi_en"
    val tag_Eth_en: String = "Eth_en"
    val tag_GSM_en: String = "GSM_en"
    /**
     * Type value for the read of FW_esp and FW_stm.
     */
    val FIRMWARE_VERSION: String = "8"

    val tag_FW_esp: String = "FW_esp"
    val tag_FW_stm: String = "FW_stm"
    /**
     * Inclusive lower bound for FW_esp.
     */
    val fwVersionToCompare = 250
    var activity: Activity = this
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retryCount is the counter shared by the two write requests. It starts at zero for this
        // screen.
        retryCount = 0
        setContentView(R.layout.activity_connectivity)

        initDrawer(resources.getString(R.string.connectivity))

        btn_done.setOnClickListener {

            // Resetting retryCount here gives each tap the full automatic retry budget.
            retryCount = 0
            // With new firmware at least one interface must be ticked, and the selection write
            // then chains into determineActionForDone when it succeeds. With old firmware the
            // network configuration is written directly.
            if (hasNewFirmware) {
                if (chkEthernet.isChecked || chkWiFi.isChecked || chkGSM.isChecked) {
                    setNetworkUserInterfaceProperties()
                } else {
                    showError("Please select appropriate network interface")
                }
            } else {
                determineActionForDone()
            }
        }
        // The static and DHCP listeners both drive eth_static_layout, so whichever radio changes
        // last decides its visibility. The fields stay hidden while DHCP is selected.
        rbn_static.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                eth_static_layout.visibility = View.VISIBLE
            } else {
                eth_static_layout.visibility = View.GONE
            }
        }
        rbn_dhcp.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                eth_static_layout.visibility = View.GONE
            } else {
                eth_static_layout.visibility = View.VISIBLE
            }
        }

        // Checked after the listeners are attached, so the static address fields start hidden.
        rbn_dhcp.isChecked = true
        handleNavigation(activity)
        findViewById<MaterialNavigationView>(R.id.nav_view).setCheckedItem(R.id.nav_connectivity)

        // Called before the checkbox listeners below are attached. In demo mode it sets the
        // checkboxes synchronously, so it must also set the card visibility itself.
        getExistingFirmwareVersion()
        // Each checkbox shows or hides its own settings card. The same cards are also set directly
        // wherever the checkboxes are changed in code.
        chkWiFi.setOnCheckedChangeListener { buttonView, isChecked ->

            findViewById<MaterialCardView>(R.id.card_connectivity_wifi).visibility =
                if (isChecked) View.VISIBLE else View.GONE

        }

        chkEthernet.setOnCheckedChangeListener { buttonView, isChecked ->


            Log.e("Ethernet chk", "onCreate: $isChecked")
            findViewById<MaterialCardView>(R.id.card_connectivity_lan).visibility =
                if (isChecked) View.VISIBLE else View.GONE

        }

        chkGSM.setOnCheckedChangeListener { buttonView, isChecked ->

            Log.e("GSM chk", "onCreate: $isChecked")
            findViewById<MaterialCardView>(R.id.card_connectivity_gsm).visibility = if (isChecked) View.VISIBLE else View.GONE

        }


    }

    override fun onStop() {
        super.onStop()
        clearResources()
    }

    override fun onDestroy() {
        clearResources()
        super.onDestroy()
    }

    /**
     * Called from both onStop and onDestroy. Exceptions from either dismiss call are ignored, so
     * both dismiss calls are always attempted.
     */
    private fun clearResources() {
        // Only the interface-read counter is reset here; the firmware and network-config counters
        // keep their values.
        retryCountForUserInterface = 0

        try {
            dismissProgressDialog()
        } catch (e: Exception) {

        }
        try {
            dismissProgressDialogForSend()
        } catch (e: Exception) {

        }
    }

    /**
     * Old-firmware path. It hides the interface-selection card and reads only the network
     * configuration, while hasNewFirmware keeps its false value. The firmware counter is reset so
     * that a later firmware read starts with a fresh budget.
     */
    fun manageBackwardCompatibility() {
        runOnUiThread {
            retryCountForFirmware = 0
            dismissProgressDialog()
            findViewById<MaterialCardView>(R.id.card_connectivity_configuration).visibility =
                View.GONE
            getExistingNetworkConfigurationValues()
        }
    }

    fun getExistingFirmwareVersion() {


        // Outside LIVE mode no request is made. The else branch treats the firmware as new and
        // ticks all three interfaces.
        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            val getPropertyRequest = GetPropertyRequest()
            val messageOptions = MessageOptions()

            // FW_esp and FW_stm are sent with empty values, which the reply fills in.
            val propertyList: HashMap<String, String> = HashMap()

            propertyList.put(tag_Type, FIRMWARE_VERSION)
            propertyList.put(tag_FW_esp, "")
            propertyList.put(tag_FW_stm, "")

            messageOptions.propertyList = propertyList

            getPropertyRequest.messageType = "getProperty"
            getPropertyRequest.messageOptions = messageOptions

            val gson = Gson()
            val requestData = gson.toJson(getPropertyRequest)

            val gatewayCommissioningManager = GatewayCommissioningManager()

            // The flag passed to showProgressDialog is true only on a repeat attempt. For example,
            // with a MAX_RETRY of 3 the counter reads 0, 1 and 2 on the automatic attempts, giving
            // false, true, true. The increment below then takes it to 3, so internalError stops
            // retrying.
            showProgressDialog(retryCountForFirmware in 1..(MAX_RETRY - 1))
            retryCountForFirmware++
            Log.e("RETRY COUNT", "getFirmwareVersion: $retryCountForFirmware")
            Logging.instance.logToFile("Sent a request", requestData)
            gatewayCommissioningManager.sendRequest(requestData, object :
                GatewayCommissioningManager.GetResponseListener {
                override fun onResponse(responseData: String) {
                    Log.d("TAG", "onResponse() called with: responseData = $responseData")
                    val response = gson.fromJson(responseData, GetPropertyResponse::class.java)


                    // Any resultCode other than "1" counts as a failed read. The else branch marks
                    // the firmware as old and reads the network configuration, but unlike
                    // manageBackwardCompatibility it leaves the selection card as it was.
                    if (response.resultCode.equals("1")) {

                        runOnUiThread {
                            val propertyTempList = response.messageOptions.propertyList
                            // An empty property list is handled the same way as old firmware.
                            if (!propertyTempList.isEmpty()) {

                                val fW_esp = propertyTempList.get(tag_FW_esp)?.toIntOrNull()
                                val fW_stm = propertyTempList.get(tag_FW_stm)

                                // An absent, empty or non-numeric FW_stm is stored as 0.
                                val fwSTM: Int = if (fW_stm != null && fW_stm.length > 0) {
                                    fW_stm.toIntOrNull() ?: 0
                                } else
                                    0

                                // FW_stm is always written, as 0 when unusable, while FW_esp is
                                // written only when it is numeric. A bad FW_esp therefore leaves
                                // any earlier stored value in place.
                                sharedPreferences.edit().putInt(CommonUtil.tag_FW_stm, fwSTM)
                                    .apply()
                                if (fW_esp != null)
                                    sharedPreferences.edit().putInt(CommonUtil.tag_FW_esp, fW_esp)
                                        .apply()

                                // The drawer is rebuilt only after both versions have been stored.
                                initDrawer(resources.getString(R.string.connectivity))

                                // A missing, empty or non-numeric FW_esp counts as old firmware.
                                // For example, 250 or 260 take this branch, while 249 falls back.
                                if (fW_esp != null && fW_esp >= fwVersionToCompare) {
                                    hasNewFirmware = true


                                    retryCountForFirmware = 0
                                    dismissProgressDialog()

                                    // Continues the start-up chain: the interface read in turn
                                    // starts the network-configuration read.
                                    getExistingUserInterface()

                                    findViewById<MaterialCardView>(R.id.card_connectivity_configuration).visibility =
                                        View.VISIBLE
                                } else {
                                    manageBackwardCompatibility()
                                }
                            }else{
                                manageBackwardCompatibility()
                            }
                        }
                    } else {
                        showError("Problem while retrieving Firmware version")

                        hasNewFirmware = false
                        runOnUiThread {
                            dismissProgressDialog()
                            getExistingNetworkConfigurationValues()
                        }
                    }

                }

                override fun internalError() {
                    try {
                        // Automatic retries go back through the UI thread. Once the budget is used
                        // up, the dialog's retry calls this method without resetting the counter,
                        // and cancel shows the selection card and closes the progress dialog.
                        if (retryCountForFirmware < MAX_RETRY) {
                            Log.e("RETRY COUNT", "internalError: $retryCountForFirmware")


                            runOnUiThread {
                                getExistingFirmwareVersion()
                            }
                        } else {

                            runOnUiThread {
                                dismissProgressDialog()
                            }
                            showInternalError(
                                {
                                    getExistingFirmwareVersion()
                                },
                                {

                                    runOnUiThread {
                                        findViewById<MaterialCardView>(R.id.card_connectivity_configuration).visibility =
                                            View.VISIBLE
                                        dismissProgressDialog()
                                    }
                                }
                            )
                        }

                    } catch (e: Exception) {

                        e.printStackTrace()
                    }


                }

            })
        } else {
            // Demo mode counts as new firmware, so Done also takes the interface-selection branch.
            hasNewFirmware = true
            findViewById<MaterialCardView>(R.id.card_connectivity_configuration).visibility =
                View.VISIBLE
            chkWiFi.isChecked = true
            chkEthernet.isChecked = true
            chkGSM.isChecked = true
            findViewById<MaterialCardView>(R.id.card_connectivity_wifi).visibility =
                View.VISIBLE
            findViewById<MaterialCardView>(R.id.card_connectivity_lan).visibility =
                View.VISIBLE
            findViewById<MaterialCardView>(R.id.card_connectivity_gsm).visibility =
                View.VISIBLE
            getExistingNetworkConfigurationValues()
        }
    }

    /**
     * Reads the three interface-enabled flags. On success it ticks the checkboxes and continues
     * with the network-configuration read. On a non-success code it ends the chain with an error.
     */
    fun getExistingUserInterface() {


        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            val getPropertyRequest = GetPropertyRequest()
            val messageOptions = MessageOptions()

            var propertyList: HashMap<String, String> = HashMap()

            propertyList.put(tag_Type, USER_INTERFACE_TYPE)
            // The three flags are sent with empty values for the gateway to fill in.
            propertyList.put(tag_WiFi_en, "")
            propertyList.put(tag_Eth_en, "")
            propertyList.put(tag_GSM_en, "")

            messageOptions.propertyList = propertyList

            getPropertyRequest.messageType = "getProperty"
            getPropertyRequest.messageOptions = messageOptions

            val gson = Gson()
            val requestData = gson.toJson(getPropertyRequest)

            val gatewayCommissioningManager = GatewayCommissioningManager()

            showProgressDialog(retryCountForUserInterface in 1..(MAX_RETRY - 1))
            retryCountForUserInterface++
            Logging.instance.logToFile("Sent a request", requestData)
            gatewayCommissioningManager.sendRequest(requestData, object :
                GatewayCommissioningManager.GetResponseListener {
                override fun onResponse(responseData: String) {

                    val response = gson.fromJson(responseData, GetPropertyResponse::class.java)
                    Logging.instance.logToFile(
                        "Received data for user interface",
                        responseData
                    )

                    if (response.resultCode.equals("1")) {

                        runOnUiThread {
                            // toBoolean on the nullable map value gives true only for the text
                            // "true" in any letter case, so a missing key unticks that interface.
                            val wifi_en: Boolean =
                                response.messageOptions.propertyList.get(tag_WiFi_en).toBoolean()

                            val eth_en: Boolean =
                                response.messageOptions.propertyList.get(tag_Eth_en).toBoolean()

                            val gsm_en: Boolean =
                                response.messageOptions.propertyList.get(tag_GSM_en).toBoolean()

                            // Apply the interface selection after a short delay
                            Handler().postDelayed({

                                // Setting isChecked also fires the checkbox listener, which sets
                                // the same card visibility as the explicit line that follows.
                                chkWiFi.isChecked = wifi_en
                                findViewById<MaterialCardView>(R.id.card_connectivity_wifi).visibility =
                                    if (wifi_en) View.VISIBLE else View.GONE

                                chkEthernet.isChecked = eth_en
                                findViewById<MaterialCardView>(R.id.card_connectivity_lan).visibility =
                                    if (eth_en) View.VISIBLE else View.GONE

                                chkGSM.isChecked = gsm_en
                                findViewById<MaterialCardView>(R.id.card_connectivity_gsm).visibility =
                                    if (gsm_en) View.VISIBLE else View.GONE
                            }, 1000)

                            // Runs before the delayed block above, so the network-configuration
                            // read starts at once. Card changes it makes can be overridden when
                            // the delayed checkbox update runs one second later.
                            retryCountForUserInterface = 0
                            dismissProgressDialog()
                            getExistingNetworkConfigurationValues()
                        }

                    } else {

                        // The failure path stops here, so neither the network configuration nor
                        // the GSM values are read.
                        dismissProgressDialog()
                        retryCountForUserInterface = 0
                        showError("Problem while retrieving configuration")
                    }

                }

                override fun internalError() {
                    try {


                        // As with the firmware read, the dialog's retry reuses the exhausted
                        // counter, and cancel only closes the progress dialog.
                        if (retryCountForUserInterface < MAX_RETRY) {

                            runOnUiThread {
                                getExistingUserInterface()
                            }
                        } else {
                            showInternalError(
                                {
                                    getExistingUserInterface()
                                },
                                {


                                    dismissProgressDialog()
                                }
                            )
                        }


                    } catch (e: Exception) {

                        e.printStackTrace()
                    }
                }

            })
        } else {
            // Demo branch: shows the selection card and all three interface cards.
            findViewById<MaterialCardView>(R.id.card_connectivity_configuration).visibility =
                View.VISIBLE
            chkWiFi.isChecked = true
            chkEthernet.isChecked = true
            chkGSM.isChecked = true
            findViewById<MaterialCardView>(R.id.card_connectivity_wifi).visibility =
                View.VISIBLE
            findViewById<MaterialCardView>(R.id.card_connectivity_lan).visibility =
                View.VISIBLE
            findViewById<MaterialCardView>(R.id.card_connectivity_gsm).visibility =
                View.VISIBLE
        }
    }

    /**
     * Fills the Wi-Fi SSID and the Ethernet mode fields from the getNetworkConfig reply. It
     * schedules the GSM read one second after sending, whether or not this request succeeds.
     */
    fun getExistingNetworkConfigurationValues() {

        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            val gson = Gson()
            val gatewayCommissioningManager = GatewayCommissioningManager()
            val getNetworkConfigurationRequest = GetNetworkConfigurationRequest()
            getNetworkConfigurationRequest.messageType = "getNetworkConfig"

            val requestData = gson.toJson(getNetworkConfigurationRequest)

            // Same progress flag rule as the firmware read: true only when the counter shows an
            // earlier attempt.
            showProgressDialog(retryCountForNetworkConfig in 1..(MAX_RETRY - 1))
            retryCountForNetworkConfig++
            gatewayCommissioningManager.sendRequest(requestData, object :
                GatewayCommissioningManager.GetResponseListener {
                override fun onResponse(responseData: String) {
                    val response =
                        gson.fromJson(responseData, GetNetworkConfigurationResponse::class.java);
                    Log.d("TAG", "onResponse() called with: responseData = $responseData")
                    if (response.resultCode.equals("1")) {


                        runOnUiThread {

                            // Each interface is parsed in its own try block. A missing or
                            // malformed wlan0 section is only logged, and eth0 is still applied.
                            try {
                                var enabled = response.messageOptions.wlan0.enabled
                                // enabled arrives as text, and only "true" in any letter case
                                // turns the interface on. A disabled interface leaves the form
                                // untouched rather than clearing it.
                                if (enabled.toLowerCase(Locale.getDefault()) == "true") {
                                    val ssid = response.messageOptions.wlan0.wlanInfo.ssid
                                    // setText
                                    findViewById<AppCompatEditText>(R.id.edt_ssid).setText(ssid)
                                    findViewById<MaterialCheckBox>(R.id.chkWiFi).visibility =
                                        View.VISIBLE
                                    findViewById<MaterialCardView>(R.id.card_connectivity_wifi).visibility =
                                        View.VISIBLE
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                var enabled = response.messageOptions.eth0.enabled
                                if (enabled.toLowerCase(Locale.getDefault()) == "true") {
                                    val connectionType = response.messageOptions.eth0.connectionMode.type

                                    // Any mode other than "dhcp", for example "static" or an empty
                                    // string, is treated as static and fills the four address
                                    // fields. Both radios are set explicitly so that the two
                                    // listeners leave eth_static_layout consistent.
                                    if (connectionType == "dhcp") {
                                        // setText
                                        findViewById<MaterialRadioButton>(R.id.rbn_dhcp).isChecked =
                                            true
                                        findViewById<MaterialRadioButton>(R.id.rbn_static).isChecked =
                                            false
                                    } else {

                                        // setText
                                        findViewById<MaterialRadioButton>(R.id.rbn_static).isChecked =
                                            true
                                        findViewById<MaterialRadioButton>(R.id.rbn_dhcp).isChecked =
                                            false

                                        val staticIP =
                                            response.messageOptions.eth0.connectionMode.networkInfo.ipAddress
                                        // setText
                                        findViewById<AppCompatEditText>(R.id.edt_eth_ip).setText(
                                            staticIP
                                        )

                                        val subNetmask =
                                            response.messageOptions.eth0.connectionMode.networkInfo.networkMask
                                        // setText
                                        findViewById<AppCompatEditText>(R.id.edt_eth_subnet).setText(
                                            subNetmask
                                        )

                                        val dnsIP =
                                            response.messageOptions.eth0.connectionMode.networkInfo.dnsAddress
                                        // setText
                                        findViewById<AppCompatEditText>(R.id.edt_eth_dns).setText(
                                            dnsIP
                                        )

                                        val gatewayIP =
                                            response.messageOptions.eth0.connectionMode.networkInfo.gateway
                                        // setText
                                        findViewById<AppCompatEditText>(R.id.edt_eth_gateway).setText(
                                            gatewayIP
                                        )
                                    }
                                    findViewById<MaterialCheckBox>(R.id.chkEthernet).visibility =
                                        View.VISIBLE
                                    findViewById<MaterialCardView>(R.id.card_connectivity_lan).visibility =
                                        View.VISIBLE
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }


                            // The counter reset and dialog dismissal happen even if either try
                            // block failed.
                            retryCountForNetworkConfig = 0
                            dismissProgressDialog()
                        }


                    } else {
                        // On a non-success code the dialog closes, but the GSM read scheduled
                        // below still runs.
                        runOnUiThread {
                            dismissProgressDialog()
                        }
                        showError("Problem while retrieving configuration")
                    }


                }

                override fun internalError() {
                    try {

                        if (retryCountForNetworkConfig < MAX_RETRY) {


                            runOnUiThread {
                                getExistingNetworkConfigurationValues()
                            }
                        } else {
                            showInternalError(
                                {
                                    getExistingNetworkConfigurationValues()
                                },
                                {


                                    runOnUiThread {
                                        dismissProgressDialog()
                                    }
                                }
                            )
                        }


                    } catch (e: Exception) {

                        e.printStackTrace()
                    }
                }

            })

            // Scheduled on every call, including automatic retries, so each attempt is followed by
            // its own GSM read.
            Handler().postDelayed({
                getGSMProperties()
            }, 1000)
        } else {
            // setText
            findViewById<AppCompatEditText>(R.id.edt_ssid).setText("eCargarDemo")
            // Demo values only: a fixed SSID and DHCP mode.
            findViewById<MaterialRadioButton>(R.id.rbn_dhcp).isChecked = true
        }
    }

    /**
     * Writes the three checkbox states as "true" or "false" text under USER_INTERFACE_TYPE. Only a
     * reply with resultCode "1" continues to determineActionForDone.
     */
    fun setNetworkUserInterfaceProperties() {

        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            try {
                val propertyRequest = PropertyRequest()
                val messageOptions =
                    com.lansatec.comissionlibrary.pojo.request_response.property_request.MessageOptions()

                val propertyList: HashMap<String, String> = HashMap()

                propertyList.put(tag_Type, USER_INTERFACE_TYPE)
                propertyList.put(tag_WiFi_en, chkWiFi.isChecked.toString())
                propertyList.put(tag_Eth_en, chkEthernet.isChecked.toString())
                propertyList.put(tag_GSM_en, chkGSM.isChecked.toString())

                messageOptions.propertyList = propertyList

                propertyRequest.messageType = "setProperty"
                propertyRequest.messageOptions = messageOptions

                val gson = Gson()
                val requestData = gson.toJson(propertyRequest)
                val gatewayCommissioningManager = GatewayCommissioningManager()

                // No progress dialog is opened for this write. retryCount is shared with
                // determineActionForDone, which is why success resets it before chaining.
                retryCount++
                gatewayCommissioningManager.sendRequest(requestData, object :
                    GatewayCommissioningManager.GetResponseListener {
                    override fun onResponse(responseData: String) {

                        // The reply is handled as nullable. A null result compares unequal to "1"
                        // and lands in the error branch.
                        val response = parseReply(responseData, GetPropertyResponse::class.java)
                        if (response?.resultCode.equals("1")) {
                            retryCount = 0
                            runOnUiThread {
                                determineActionForDone()
                            }
                            showSuccess("Values has been set")
                        } else {
                            showError("Problem while querying properties")
                        }
                        // Cleared after either outcome, so the next tap or chained write starts
                        // from zero.
                        retryCount = 0
                    }

                    override fun internalError() {
                        try {

                            if (retryCount < MAX_RETRY) {


                                runOnUiThread {

                                    setNetworkUserInterfaceProperties()
                                }
                            } else {
                                // The manual retry resets retryCount first, so it gets the full
                                // automatic budget again. Cancel only closes the general progress
                                // dialog.
                                showInternalError({

                                    retryCount = 0
                                    setNetworkUserInterfaceProperties()
                                }, {

                                    dismissProgressDialog()
                                })
                            }

                        } catch (e: Exception) {

                        }
                    }

                })

            } catch (e: Exception) {

                e.printStackTrace()
                // Exceptions while building the request are reported once, without a retry.
                showError("Some application related problem occurred")
            }
        } else {
            showSuccess("Values has been set")
        }
    }

    /**
     * Builds one setNetworkConfig request holding only the sections that apply. A section that
     * does not apply is never set on messageOptions.
     */
    fun determineActionForDone() {

        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            try {
                val messageOptions =
                    com.lansatec.comissionlibrary.pojo.request_response.network_configuration_request.MessageOptions()

                val eth0 = com.lansatec.comissionlibrary.pojo.request_response.network_configuration_request.Eth0()
                val wlan0 = com.lansatec.comissionlibrary.pojo.request_response.network_configuration_request.Wlan0()
                val connectionMode = ConnectionMode()

                // With new firmware the Ethernet block follows its checkbox. With old firmware it
                // is sent whenever either radio is checked, which is the usual case because
                // onCreate checks DHCP.
                if ((hasNewFirmware && chkEthernet.isChecked) || ((!hasNewFirmware && rbn_dhcp.isChecked || (!hasNewFirmware && rbn_static.isChecked)))) {
                    val isDHCP = rbn_dhcp.isChecked
                    connectionMode.type = if (isDHCP) "dhcp" else "static"
                    // Static mode validates the IP, mask, gateway and DNS in that order. The first
                    // empty, whitespace-only or invalid field gets an error and focus, and the
                    // method returns before any dialog, counter change or request.
                    if (!isDHCP) {
                        val networkInfo = com.lansatec.comissionlibrary.pojo.request_response.network_configuration_request.NetworkInfo()
                        val staticIP = edt_eth_ip.text.toString()
                        val subnetMask = edt_eth_subnet.text.toString()
                        val gatewayIP = edt_eth_gateway.text.toString()
                        val dnsIP = edt_eth_dns.text.toString()

                        if (staticIP.isBlank() || staticIP.length == 0) {
                            edt_eth_ip.error = resources.getString(R.string.error_required_value)
                            edt_eth_ip.requestFocus()
                            return
                        } else if (!validateIP(staticIP)) {
                            edt_eth_ip.error = resources.getString(R.string.invalid_value)
                            edt_eth_ip.requestFocus()
                            return
                        }

                        if (subnetMask.isBlank() || subnetMask.length == 0) {
                            edt_eth_subnet.error = resources.getString(R.string.error_required_value)
                            edt_eth_subnet.requestFocus()
                            return
                        } else if (!validateIP(subnetMask)) {
                            edt_eth_subnet.error = resources.getString(R.string.invalid_value)
                            edt_eth_subnet.requestFocus()
                            return
                        }

                        if (gatewayIP.isBlank() || gatewayIP.length == 0) {
                            edt_eth_gateway.error = resources.getString(R.string.error_required_value)
                            edt_eth_gateway.requestFocus()
                            return
                        } else if (!validateIP(gatewayIP)) {
                            edt_eth_gateway.error = resources.getString(R.string.invalid_value)
                            edt_eth_gateway.requestFocus()
                            return
                        }

                        if (dnsIP.isBlank() || dnsIP.length == 0) {
                            edt_eth_dns.error = resources.getString(R.string.error_required_value)
                            edt_eth_dns.requestFocus()
                            return
                        } else if (!validateIP(dnsIP)) {
                            edt_eth_dns.error = resources.getString(R.string.invalid_value)
                            edt_eth_dns.requestFocus()
                            return
                        }

                        networkInfo.ipAddress = staticIP
                        networkInfo.networkMask = subnetMask
                        networkInfo.gateway = gatewayIP
                        networkInfo.dnsAddress = dnsIP
                        connectionMode.networkInfo = networkInfo

                    }

                    eth0.connectionMode = connectionMode
                    eth0.enabled = true.toString()
                    messageOptions.eth0 = eth0
                }

                val strSSID = edt_ssid.text.toString()
                // Wi-Fi is sent when ticked under new firmware, or always under old firmware, but
                // never with a blank SSID. An SSID of only spaces, for example, drops the whole
                // wlan0 block. The password is sent exactly as typed, even when empty.
                if (((chkWiFi.isChecked && hasNewFirmware) || (!hasNewFirmware)) && (!strSSID.isBlank() && strSSID.length > 0)) {
                    val wlanInfo = com.lansatec.comissionlibrary.pojo.request_response.network_configuration_request.WlanInfo()
                    wlanInfo.ssid = strSSID
                    wlanInfo.password = edt_password.text.toString()

                    wlan0.enabled = true.toString()
                    wlan0.wlanInfo = wlanInfo
                    messageOptions.wlan0 = wlan0
                }
                val request = NetworkConfigurationRequest()
                request.messageOptions = messageOptions
                request.messageType = "setNetworkConfig"

                val gson = Gson()
                val requestData = gson.toJson(request)

                val gatewayCommissioningManager = GatewayCommissioningManager()

                // The send dialog's flag is true on every attempt after the first one in this
                // cycle.
                showProgressDialogForSend(retryCount != 0)
                retryCount++

                Log.e("Network", "determineActionForDone: firing request for $retryCount")
                gatewayCommissioningManager.sendRequest(requestData, object :
                    GatewayCommissioningManager.GetResponseListener {
                    override fun onResponse(responseData: String) {

                        val response = parseReply(responseData, NetworkConfigurationResponse::class.java)

                        Log.e("Network", "onResponse: $responseData ")

                        // Only resultCode "1" clears the counter before the success message. Both
                        // outcomes then close the send dialog and clear the counter.
                        if (response?.resultCode.equals("1")) {
                            retryCount = 0
                            showSuccess("Configuration has been set")
                        } else {
                            showError("Problem while setting up configuration")
                        }

                        runOnUiThread { dismissProgressDialogForSend() }
                        retryCount = 0
                    }

                    override fun internalError() {
                        try {

                            // Each automatic retry rebuilds the request from the current form
                            // contents.
                            if (retryCount < MAX_RETRY) {


                                runOnUiThread {
                                    determineActionForDone()
                                }
                            } else {

                                // The manual retry resets retryCount for a full new budget. Cancel
                                // closes only the send dialog.
                                showInternalError({
                                    retryCount = 0
                                    determineActionForDone()
                                }, {

                                    dismissProgressDialogForSend()
                                })
                            }

                        } catch (e: Exception) {

                        }
                    }

                })

                // The GSM write is scheduled two seconds after every send made here, including
                // each automatic retry. It runs regardless of the network reply.
                Handler().postDelayed({
                    setGSMProperties()
                }, 2000)

                // Closes the general progress dialog twenty seconds after each send.
                Handler().postDelayed({
                    dismissProgressDialog()
                }, 20000)
            } catch (e: Exception) {

                e.printStackTrace()
                showError("Some application related problem occurred")
            }
        } else {
            // Demo mode only reports success.
            showSuccess("Configuration has been set")
        }
    }

    /**
     * Writes the APN name, user name and password as typed, with type "6". There is no retry, and
     * a transport failure only shows an error.
     */
    private fun setGSMProperties() {
        val propertyRequest = PropertyRequest()
        val messageOptions =
            com.lansatec.comissionlibrary.pojo.request_response.property_request.MessageOptions()

        val propertyList: HashMap<String, String> = HashMap()

        propertyList.put(tag_GSM_apn, edt_apn_name.text.toString())
        propertyList.put(tag_GSM_apn_username, edt_apn_username.text.toString())
        propertyList.put(tag_GSM_apn_password, edt_apn_password.text.toString())
        propertyList.put(tag_GSM_type, "6")

        messageOptions.propertyList = propertyList

        propertyRequest.messageType = "setProperty"
        propertyRequest.messageOptions = messageOptions

        val gson = Gson()
        val requestData = gson.toJson(propertyRequest)
        val gatewayCommissioningManager = GatewayCommissioningManager()


        gatewayCommissioningManager.sendRequest(requestData, object :
            GatewayCommissioningManager.GetResponseListener {
            override fun onResponse(responseData: String) {
                // A null parsed reply falls into the error branch, as in the other writes.
                val response = parseReply(responseData, GetPropertyResponse::class.java)
                if (response?.resultCode.equals("1")) {
                    showSuccess("Values has been set")
                } else {
                    showError("Problem while querying properties")
                }

            }

            override fun internalError() {
                showError("GSM Property error occurred")
            }

        })
    }

    /**
     * Reads the three APN values by sending their keys with empty values under type "6". On
     * success it fills the fields on the UI thread, and there is no retry on failure.
     */
    private fun getGSMProperties() {
        val getPropertyRequest = GetPropertyRequest()
        val messageOptions = MessageOptions()

        val propertyList: HashMap<String, String> = HashMap()

        propertyList.put(tag_GSM_apn, "")
        propertyList.put(tag_GSM_apn_username, "")
        propertyList.put(tag_GSM_apn_password, "")
        propertyList.put(tag_GSM_type, "6")

        messageOptions.propertyList = propertyList

        getPropertyRequest.messageType = "getProperty"
        getPropertyRequest.messageOptions = messageOptions

        val gson = Gson()
        val requestData = gson.toJson(getPropertyRequest)
        val gatewayCommissioningManager = GatewayCommissioningManager()


        gatewayCommissioningManager.sendRequest(requestData, object :
            GatewayCommissioningManager.GetResponseListener {
            override fun onResponse(responseData: String) {
                val response =
                    gson.fromJson(responseData, GetPropertyResponse::class.java);
                if (response.resultCode.equals("1")) {
                    try {
                        runOnUiThread {
                            edt_apn_name.setText(response.messageOptions.propertyList.get(tag_GSM_apn))

                            edt_apn_username.setText(response.messageOptions.propertyList.get(
                                tag_GSM_apn_username))

                            edt_apn_password.setText(response.messageOptions.propertyList.get(
                                tag_GSM_apn_password))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    showError("Problem while retrieving GSM properties")
                }

            }

            override fun internalError() {
                showError("Internal error occurred")
            }

        })
    }

    private fun validateIP(ipAddress: String): Boolean {
        return Patterns.IP_ADDRESS.matcher(ipAddress).matches()
    }
}
