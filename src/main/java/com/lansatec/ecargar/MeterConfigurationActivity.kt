/*
 * Lets the user view and edit a meter's connection settings (a TCP/IP address, or RTU device ids,
 * baud rate, data bits, parity and stop bits) and per-reading register settings, and send them to
 * a gateway through GatewayCommissioningManager. onCreate wires the form and calls
 * getExistingProperties, which sends a getProperty request and writes the reply into every field;
 * the Done button calls determineActionForDone, which reads the form back into a setProperty
 * request. Both requests, the reply reader and setDefaultSettings use the same key table in the
 * tag_ fields. One ESP firmware test decides whether the function code, register count, format and
 * multiplier keys are shown, requested and sent. retryCount links each send to its automatic
 * resends, and mbrtuID2 carries the second RTU device id from the last reply into the next send;
 * outside LIVE app mode no request is made and fixed sample values are shown instead.
 */
package com.lansatec.ecargar

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.Gson
import com.shreyaspatil.material.navigationview.MaterialNavigationView
import com.skydoves.balloon.Balloon
import com.lansatec.comissionlibrary.GatewayCommissioningManager
import com.lansatec.comissionlibrary.pojo.request_response.get_property_request.GetPropertyRequest
import com.lansatec.comissionlibrary.pojo.request_response.get_property_response.GetPropertyResponse
import com.lansatec.comissionlibrary.pojo.request_response.get_property_response.MessageOptions
import com.lansatec.comissionlibrary.pojo.request_response.property_request.PropertyRequest
import com.lansatec.ecargar.custom.views.CustomBalloonFactory
import com.lansatec.ecargar.util.CommonUtil
import kotlinx.android.synthetic.main.activity_meter_configuration.*

class MeterConfigurationActivity : BaseActivity(), LifecycleOwner {
    // Returns the registry created in onCreate; because the field is lateinit, it can only be read
    // once onCreate has assigned it.
    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    // Created and marked CREATED in onCreate; no other state change is made to it anywhere in this
    // class.
    private lateinit var lifecycleRegistry: LifecycleRegistry
    // Log tag built from the prefix plus the runtime class's string form.
    val TAG= "eCargar"+this.javaClass
    // Sent as the tag_Type entry in both the getProperty and the setProperty request, so every
    // message carries the same type value.
    val typeValue = "2"
    // Firmware versions read from shared preferences in onCreate, 0 when the preference is absent.
    // stmVersion decides whether the second RTU device id input is shown; espVersion decides
    // whether the per-register spinners are shown, requested and sent.
    private var stmVersion = 0
    private var espVersion = 0
    // Second RTU device id taken from the last getProperty reply or the default file, with a
    // missing key stored as an empty string. determineActionForDone sends it back unchanged when
    // the device id 2 edit field is GONE, so a value the user cannot see is kept rather than
    // cleared.
    private var mbrtuID2 = ""

    // Property keys used as map keys in both requests and looked up in replies and the default
    // file. Each of the nine readings (VR, VY, VB, CR, CY, CB, kW, kWh and frequency) has a value
    // key, an address key and four short keys for function code, register count, format and
    // multiplier. Changing any string here changes what is sent to and read from the gateway.
    val tag_MB_mode = "MB_mode"
    val tag_MBTCP_ip = "MBTCP_ip"
    val tag_MBRTU_id = "MBRTU_id"
    val tag_MBRTU_id2 = "MBRTU_ID2"
    val tag_MBRTU_br = "MBRTU_br"
    val tag_MBRTU_db = "MBRTU_db"
    val tag_MBRTU_p = "MBRTU_p"
    val tag_MBRTU_sb = "MBRTU_sb"
    // VR value and address keys; the value key is filled into edt_mc_voltager_value and the
    // address key into edt_mc_voltager_ra, and the same pairing holds for the other readings.
    val tag_MB_VR_Value = "MB_VR_Value"
    val tag_MB_VR_Add = "MB_VR_Add"
    // The four short per-register keys for each reading are only requested and sent when the ESP
    // firmware test passes.
    val tag_MB_VR_FUN_CODE = "VRFC"
    val tag_MB_VR_NUM_REG = "VRNR"
    val tag_MB_VR_FORMAT = "VRF"
    val tag_MB_VR_MULTIPLIER = "VRM"
    val tag_MB_VY_Value = "MB_VY_Value"
    val tag_MB_VY_Add = "MB_VY_Add"
    val tag_MB_VY_FUN_CODE = "VYFC"
    val tag_MB_VY_NUM_REG = "VYNR"
    val tag_MB_VY_FORMAT = "VYF"
    val tag_MB_VY_MULTIPLIER = "VYM"
    val tag_MB_VB_Value = "MB_VB_Value"
    val tag_MB_VB_Add = "MB_VB_Add"
    val tag_MB_VB_FUN_CODE = "VBFC"
    val tag_MB_VB_NUM_REG = "VBNR"
    val tag_MB_VB_FORMAT = "VBF"
    val tag_MB_VB_MULTIPLIER = "VBM"
    val tag_MB_CR_Value = "MB_CR_Value"
    val tag_MB_CR_Add = "MB_CR_Add"
    val tag_MB_CR_FUN_CODE = "CRFC"
    val tag_MB_CR_NUM_REG = "CRNR"
    val tag_MB_CR_FORMAT = "CRF"
    val tag_MB_CR_MULTIPLIER = "CRM"
    val tag_MB_CY_Value = "MB_CY_Value"
    val tag_MB_CY_Add = "MB_CY_Add"
    val tag_MB_CY_FUN_CODE = "CYFC"
    val tag_MB_CY_NUM_REG = "CYNR"
    val tag_MB_CY_FORMAT = "CYF"
    val tag_MB_CY_MULTIPLIER = "CYM"
    val tag_MB_CB_Value = "MB_CB_Value"
    val tag_MB_CB_Add = "MB_CB_Add"
    val tag_MB_CB_FUN_CODE = "CBFC"
    val tag_MB_CB_NUM_REG = "CBNR"
    val tag_MB_CB_FORMAT = "CBF"
    val tag_MB_CB_MULTIPLIER = "CBM"
    val tag_MB_kW_Value = "MB_kW_Value"
    val tag_MB_kW_Add = "MB_kW_Add"
    val tag_MB_KW_FUN_CODE = "KWFC"
    val tag_MB_KW_NUM_REG = "KWNR"
    val tag_MB_KW_FORMAT = "KWF"
    val tag_MB_KW_MULTIPLIER = "KWM"
    val tag_MB_kWh_Value = "MB_kWh_Value"
    val tag_MB_kWh_Add = "MB_kWh_Add"
    val tag_MB_KWH_FUN_CODE = "KWHFC"
    val tag_MB_KWH_NUM_REG = "KWHNR"
    val tag_MB_KWH_FORMAT = "KWHF"
    val tag_MB_KWH_MULTIPLIER = "KWHM"
    // The frequency value key has no _Value suffix; it still fills edt_frequency_value just as the
    // other value keys fill their fields.
    val tag_MB_FREQ = "MB_FREQ"
    val tag_MB_FREQ_Add = "MB_FREQ_Add"
    val tag_MB_FRQ_FUN_CODE = "FRFC"
    val tag_MB_FRQ_NUM_REG = "FRNR"
    val tag_MB_FRQ_FORMAT = "FRF"
    val tag_MB_FRQ_MULTIPLIER = "FRM"

    // Passed to handleNavigation in onCreate.
    var activity: Activity = this
    // Builds the tooltip shown when the default-settings button is clicked.
    var customBalloonFactory = CustomBalloonFactory()
    // Sets the screen up in a fixed order: layout, lifecycle, drawer, firmware versions, mode
    // listeners, tooltip, Done button, first property read, default radio choices, firmware-gated
    // spinners, then format listeners. The versions must be loaded before the first read and
    // before any mode listener fires, since getExistingProperties and updateRTUDeviceId2Visibility
    // both read them.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every synthetic view access below, as those views only exist once the
        // layout is inflated.
        setContentView(R.layout.activity_meter_configuration)
        lifecycleRegistry = LifecycleRegistry(this)
        // The registry only moves to CREATED here; later lifecycle states are not pushed to it in
        // this class.
        lifecycleRegistry.markState(Lifecycle.State.CREATED)
        // Drawer title is the meter configuration string resource.
        initDrawer(resources.getString(R.string.meter_configuration))
        handleNavigation(activity)

        // Highlights this screen's entry in the navigation drawer.
        findViewById<MaterialNavigationView>(R.id.nav_view).setCheckedItem(R.id.nav_meter_configuration)
        // With no stored values both versions stay 0; espVersion 0 fails the firmware test, so the
        // per-register spinners stay hidden and their keys are neither requested nor sent.
        stmVersion = sharedPreferences.getInt(CommonUtil.tag_FW_stm, 0)
        espVersion = sharedPreferences.getInt(CommonUtil.tag_FW_esp, 0)

        // The two mode listeners mirror each other: checking TCP/IP and unchecking RTU both show
        // the IP container and hide the RTU one, while unchecking TCP/IP and checking RTU both do
        // the reverse, so the containers end in the same state whichever of the pair's events is
        // delivered.
        rbn_mode_tcpip.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                container_mc_tcp_ip.visibility = LinearLayout.VISIBLE
                container_mc_rtu.visibility = LinearLayout.GONE
            } else {
                container_mc_tcp_ip.visibility = LinearLayout.GONE
                container_mc_rtu.visibility = LinearLayout.VISIBLE
                // This must come after the RTU container is made visible, because
                // updateRTUDeviceId2Visibility does nothing while that container is not VISIBLE.
                updateRTUDeviceId2Visibility()

            }
        }

        rbn_mode_rtu.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                container_mc_tcp_ip.visibility = LinearLayout.GONE
                container_mc_rtu.visibility = LinearLayout.VISIBLE
                updateRTUDeviceId2Visibility()
            } else {
                // Unchecking RTU hides the RTU container; the device id 2 input is left as it was,
                // since it sits inside the now hidden container.
                container_mc_tcp_ip.visibility = LinearLayout.VISIBLE
                container_mc_rtu.visibility = LinearLayout.GONE
            }

        }

        // Captured by both click handlers below; each click on default_setting replaces it with a
        // freshly built balloon.
        var balloonToolTip: Balloon? = null
        default_setting.setOnClickListener {
            // The factory receives this activity twice; the balloon is shown just below the
            // clicked button.
            balloonToolTip = customBalloonFactory.create(this, this)
            balloonToolTip!!.showAlignBottom(it)
            // The apply button lives in the balloon's content view, so its handler has to be
            // attached to each new balloon after it is built.
            val view =
                balloonToolTip!!.getContentView().findViewById<AppCompatButton>(R.id.btn_default_setting)
            view.setOnClickListener {
                // Only fills the form from the default file; nothing reaches the gateway until
                // Done is pressed.
                setDefaultSettings()
                balloonToolTip!!.dismiss()
            }
        }


        // retryCount is zeroed so that each fresh Done press starts a full retry allowance; the
        // automatic resends call determineActionForDone(true) without resetting it.
        btn_done.setOnClickListener {
            retryCount= 0
            determineActionForDone( false)

        }

        // Runs after both firmware versions are loaded, since the request's key list depends on
        // espVersion; outside LIVE mode it fills fixed sample text instead.
        getExistingProperties( false)
        // Checking TCP/IP fires the mode listeners, showing the IP container and hiding the RTU
        // one; no parity is preselected alongside it.
        rbn_mode_tcpip.isChecked = true
        rbn_parity_none.isChecked = true

        // The per-register spinners are only shown for the supported ESP firmware versions
        if (espVersion >= 503 && espVersion != 511 && espVersion != 512 && espVersion != 502 && espVersion != 501 && espVersion != 601
            && espVersion != 602 && espVersion != 701 && espVersion != 702
        ) {
            // Example: espVersion 510 is at least 503 and not in the excluded list, so all nine
            // spinner containers are shown; 511, 601 or 0 fail the test. The same test guards the
            // request keys in getExistingProperties and the sent keys in determineActionForDone,
            // keeping what is shown in step with what is exchanged.
            container_mc_voltage_r_spn.visibility = LinearLayout.VISIBLE
            container_mc_voltage_y_spn.visibility = LinearLayout.VISIBLE
            container_mc_voltage_b_spn.visibility = LinearLayout.VISIBLE
            container_mc_current_r_spn.visibility = LinearLayout.VISIBLE
            container_mc_current_y_spn.visibility = LinearLayout.VISIBLE
            container_mc_current_b_spn.visibility = LinearLayout.VISIBLE
            container_mc_power_kw_spn.visibility = LinearLayout.VISIBLE
            container_mc_meter_kwh_spn.visibility = LinearLayout.VISIBLE
            container_mc_frq_spn.visibility = LinearLayout.VISIBLE
        } else {
            // Hidden containers still exist; their spinners keep whatever selection they get, but
            // their keys are not sent.
            container_mc_voltage_r_spn.visibility = LinearLayout.GONE
            container_mc_voltage_y_spn.visibility = LinearLayout.GONE
            container_mc_voltage_b_spn.visibility = LinearLayout.GONE
            container_mc_current_r_spn.visibility = LinearLayout.GONE
            container_mc_current_y_spn.visibility = LinearLayout.GONE
            container_mc_current_b_spn.visibility = LinearLayout.GONE
            container_mc_power_kw_spn.visibility = LinearLayout.GONE
            container_mc_meter_kwh_spn.visibility = LinearLayout.GONE
            container_mc_frq_spn.visibility = LinearLayout.GONE
        }

        // Choosing the second format entry resets and locks the matching multiplier
        val listener = object : AdapterView.OnItemSelectedListener {
            // One listener serves all nine format spinners and dispatches on the spinner's view
            // id. Position 1 forces the paired multiplier to entry 0 and disables it; any other
            // position re-enables the multiplier without changing its selection. Example: picking
            // position 1 on format_cr sets multiplier_cr to entry 0 and greys it out; going back
            // to position 0 lets the user change it again, starting from entry 0.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                when (parent.id) {
                    R.id.format_vr -> {
                        if (position == 1) {
                            multiplier_vr.setSelection(0)
                            multiplier_vr.isEnabled = false
                        } else {
                            multiplier_vr.isEnabled = true
                        }
                    }
                    R.id.format_vy -> {
                        if (position == 1) {
                            multiplier_vy.setSelection(0)
                            multiplier_vy.isEnabled = false
                        } else {
                            multiplier_vy.isEnabled = true
                        }
                    }
                    R.id.format_vb -> {
                        if (position == 1) {
                            multiplier_vb.setSelection(0)
                            multiplier_vb.isEnabled = false
                        } else {
                            multiplier_vb.isEnabled = true
                        }
                    }
                    R.id.format_cr -> {
                        if (position == 1) {
                            multiplier_cr.setSelection(0)
                            multiplier_cr.isEnabled = false
                        } else {
                            multiplier_cr.isEnabled = true
                        }
                    }
                    R.id.format_cy -> {
                        if (position == 1) {
                            multiplier_cy.setSelection(0)
                            multiplier_cy.isEnabled = false
                        } else {
                            multiplier_cy.isEnabled = true
                        }
                    }
                    R.id.format_cb -> {
                        if (position == 1) {
                            multiplier_cb.setSelection(0)
                            multiplier_cb.isEnabled = false
                        } else {
                            multiplier_cb.isEnabled = true
                        }
                    }
                    R.id.format_energy_kw -> {
                        if (position == 1) {
                            multiplier_energy_kw.setSelection(0)
                            multiplier_energy_kw.isEnabled = false
                        } else {
                            multiplier_energy_kw.isEnabled = true
                        }
                    }
                    R.id.format_meter_kwh -> {
                        if (position == 1) {
                            multiplier_meter_kwh.setSelection(0)
                            multiplier_meter_kwh.isEnabled = false
                        } else {
                            multiplier_meter_kwh.isEnabled = true
                        }
                    }
                    R.id.format_freq -> {
                        if (position == 1) {
                            multiplier_freq.setSelection(0)
                            multiplier_freq.isEnabled = false
                        } else {
                            multiplier_freq.isEnabled = true
                        }
                    }

                }
            }


            override fun onNothingSelected(parent: AdapterView<*>) {
                TODO("Not yet implemented")
            }
        }

        // Spinners also report selections made in code to this listener, so a format set from a
        // reply or the default file can lock its multiplier just as a user choice does.
        format_vy.onItemSelectedListener = listener
        format_vr.onItemSelectedListener = listener
        format_vb.onItemSelectedListener = listener
        format_cr.onItemSelectedListener = listener
        format_cy.onItemSelectedListener = listener
        format_cb.onItemSelectedListener = listener
        format_energy_kw.onItemSelectedListener = listener
        format_meter_kwh.onItemSelectedListener = listener
        format_freq.onItemSelectedListener = listener

    }



    // Loads default_meter_config.json from assets, parses it into the same GetPropertyResponse
    // type the gateway reply uses, and fills the form with the same key-to-field mapping as the
    // success path of getExistingProperties. The file's resultCode is not checked, and it also
    // updates mbrtuID2, so the default second device id is what a later Done sends when that field
    // is GONE.
    private fun setDefaultSettings() {


        // The JSON text comes from the app's assets through CommonUtil, not from the gateway.
        val reseponseJson =
            CommonUtil.getJsonFromAssets(this, "default_meter_config.json")
        val getPropertyResponse: GetPropertyResponse = Gson().fromJson(reseponseJson, GetPropertyResponse::class.java)

        // Every lookup below goes through propertyList, which is asserted non-null on each use.
        val messageOptions: MessageOptions = getPropertyResponse.messageOptions
        // When called from the balloon click this already runs on the UI thread, where
        // runOnUiThread runs the block at once.
        runOnUiThread {
            // Mode is matched case-insensitively against the TCP/IP button's label; any other
            // value, including a missing key, selects RTU, which fires the mode listeners and may
            // reveal the device id 2 input.
            if (messageOptions.propertyList!![tag_MB_mode]?.toUpperCase() == rbn_mode_tcpip.text.toString()
                    .toUpperCase()
            ) {
                rbn_mode_tcpip.isChecked = true
            } else {
                rbn_mode_rtu.isChecked = true
            }

            edt_mc_ip_address.setText(messageOptions.propertyList!![tag_MBTCP_ip])

            edt_mc_device_id.setText(messageOptions.propertyList!![tag_MBRTU_id])
            // A missing key becomes an empty string, so mbrtuID2 never holds null when it is sent
            // later.
            mbrtuID2 = if (messageOptions.propertyList!![tag_MBRTU_id2] != null) {
                messageOptions.propertyList!![tag_MBRTU_id2].toString()
            } else {
                ""
            }
            // The edit field gets the raw value, which may be null for a missing key.
            edt_mc_device_id2.setText(messageOptions.propertyList!![tag_MBRTU_id2])

            edt_mc_baud_rate.setText(messageOptions.propertyList!![tag_MBRTU_br])

            // Spinners are set by position: the stored text is looked up in the resource array
            // with indexOf, which compares case-sensitively and returns -1 when the text or the
            // key is absent.
            spn_data_bits.setSelection(
                resources.getStringArray(R.array.arr_data_bits)
                    .indexOf(messageOptions.propertyList!![tag_MBRTU_db])
            )
            // Parity is matched case-insensitively against the odd and even labels in that order;
            // any other value, null included, falls back to none.
            if (messageOptions.propertyList!![tag_MBRTU_p]?.toUpperCase() == rbn_parity_odd.text.toString()
                    .toUpperCase()
            ) {
                rbn_parity_odd.isChecked = true
            } else if (messageOptions.propertyList!![tag_MBRTU_p]?.toUpperCase() == rbn_parity_even.text.toString()
                    .toUpperCase()
            ) {
                rbn_parity_even.isChecked = true
            } else {
                rbn_parity_none.isChecked = true
            }


            spn_stop_bit.setSelection(
                resources.getStringArray(R.array.arr_stop_bits)
                    .indexOf(messageOptions.propertyList!![tag_MBRTU_sb])
            )

            // Address fields, one per reading, in the same reading order as the value fields
            // below.
            edt_mc_voltager_ra.setText(messageOptions.propertyList!![tag_MB_VR_Add])
            edt_mc_voltagey_ra.setText(messageOptions.propertyList!![tag_MB_VY_Add])
            edt_mc_voltageb_ra.setText(messageOptions.propertyList!![tag_MB_VB_Add])
            edt_mc_currentr_ra.setText(messageOptions.propertyList!![tag_MB_CR_Add])
            edt_mc_currenty_ra.setText(messageOptions.propertyList!![tag_MB_CY_Add])
            edt_mc_currentb_ra.setText(messageOptions.propertyList!![tag_MB_CB_Add])
            edt_energy_kw_ra.setText(messageOptions.propertyList!![tag_MB_kW_Add])
            edt_meterv_ra.setText(messageOptions.propertyList!![tag_MB_kWh_Add])
            edt_frequency_ra.setText(messageOptions.propertyList!![tag_MB_FREQ_Add])

            // Value fields are filled from the file here but are not part of the setProperty
            // request built by determineActionForDone.
            edt_mc_voltager_value.setText(messageOptions.propertyList!![tag_MB_VR_Value])
            edt_mc_voltagey_value.setText(messageOptions.propertyList!![tag_MB_VY_Value])
            edt_mc_voltageb_value.setText(messageOptions.propertyList!![tag_MB_VB_Value])
            edt_mc_currentr_value.setText(messageOptions.propertyList!![tag_MB_CR_Value])
            edt_mc_currenty_value.setText(messageOptions.propertyList!![tag_MB_CY_Value])
            edt_mc_currentb_value.setText(messageOptions.propertyList!![tag_MB_CB_Value])
            edt_energy_kw_value.setText(messageOptions.propertyList!![tag_MB_kW_Value])
            edt_meterv_value.setText(messageOptions.propertyList!![tag_MB_kWh_Value])
            // Frequency uses tag_MB_FREQ, the value key without the _Value suffix.
            edt_frequency_value.setText(messageOptions.propertyList!![tag_MB_FREQ])


            // Function code, register count, format and multiplier spinners are filled for all
            // nine readings regardless of espVersion; for unsupported firmware their containers
            // are simply hidden.
            function_code_bit_vr.setSelection(
                resources.getStringArray(R.array.arr_function_code)
                    .indexOf(messageOptions.propertyList!![tag_MB_VR_FUN_CODE])
            )

            function_code_bit_vy.setSelection(
                resources.getStringArray(R.array.arr_function_code)
                    .indexOf(messageOptions.propertyList!![tag_MB_VY_FUN_CODE])
            )

            function_code_bit_vb.setSelection(
                resources.getStringArray(R.array.arr_function_code)
                    .indexOf(messageOptions.propertyList!![tag_MB_VB_FUN_CODE])
            )

            function_code_bit_cr.setSelection(
                resources.getStringArray(R.array.arr_function_code)
                    .indexOf(messageOptions.propertyList!![tag_MB_CR_FUN_CODE])
            )

            function_code_bit_cy.setSelection(
                resources.getStringArray(R.array.arr_function_code)
                    .indexOf(messageOptions.propertyList!![tag_MB_CY_FUN_CODE])
            )

            function_code_bit_cb.setSelection(
                resources.getStringArray(R.array.arr_function_code)
                    .indexOf(messageOptions.propertyList!![tag_MB_CB_FUN_CODE])
            )

            function_code_bit_energy_kw.setSelection(
                resources.getStringArray(R.array.arr_function_code)
                    .indexOf(messageOptions.propertyList!![tag_MB_KW_FUN_CODE])
            )

            function_code_bit_meter_kwh.setSelection(
                resources.getStringArray(R.array.arr_function_code)
                    .indexOf(messageOptions.propertyList!![tag_MB_KWH_FUN_CODE])
            )

            function_code_bit_freq.setSelection(
                resources.getStringArray(R.array.arr_function_code)
                    .indexOf(messageOptions.propertyList!![tag_MB_FRQ_FUN_CODE])
            )

            num_reg_bit_vr.setSelection(
                resources.getStringArray(R.array.arr_num_reg)
                    .indexOf(messageOptions.propertyList!![tag_MB_VR_NUM_REG])
            )

            num_reg_bit_vy.setSelection(
                resources.getStringArray(R.array.arr_num_reg)
                    .indexOf(messageOptions.propertyList!![tag_MB_VY_NUM_REG])
            )

            num_reg_bit_vb.setSelection(
                resources.getStringArray(R.array.arr_num_reg)
                    .indexOf(messageOptions.propertyList!![tag_MB_VB_NUM_REG])
            )

            num_reg_bit_cr.setSelection(
                resources.getStringArray(R.array.arr_num_reg)
                    .indexOf(messageOptions.propertyList!![tag_MB_CR_NUM_REG])
            )

            num_reg_bit_cy.setSelection(
                resources.getStringArray(R.array.arr_num_reg)
                    .indexOf(messageOptions.propertyList!![tag_MB_CY_NUM_REG])
            )

            num_reg_bit_cb.setSelection(
                resources.getStringArray(R.array.arr_num_reg)
                    .indexOf(messageOptions.propertyList!![tag_MB_CB_NUM_REG])
            )

            num_reg_bit_energy_kw.setSelection(
                resources.getStringArray(R.array.arr_num_reg)
                    .indexOf(messageOptions.propertyList!![tag_MB_KW_NUM_REG])
            )

            num_reg_bit_meter_kwh.setSelection(
                resources.getStringArray(R.array.arr_num_reg)
                    .indexOf(messageOptions.propertyList!![tag_MB_KWH_NUM_REG])
            )

            num_reg_bit_freq.setSelection(
                resources.getStringArray(R.array.arr_num_reg)
                    .indexOf(messageOptions.propertyList!![tag_MB_FRQ_NUM_REG])
            )

            // Format spinners are set before the multipliers; a format landing on position 1 also
            // reaches the onCreate listener, which locks its multiplier.
            format_vr.setSelection(
                resources.getStringArray(R.array.arr_format)
                    .indexOf(messageOptions.propertyList!![tag_MB_VR_FORMAT])
            )

            format_vy.setSelection(
                resources.getStringArray(R.array.arr_format)
                    .indexOf(messageOptions.propertyList!![tag_MB_VY_FORMAT])
            )

            format_vb.setSelection(
                resources.getStringArray(R.array.arr_format)
                    .indexOf(messageOptions.propertyList!![tag_MB_VB_FORMAT])
            )

            format_cr.setSelection(
                resources.getStringArray(R.array.arr_format)
                    .indexOf(messageOptions.propertyList!![tag_MB_CR_FORMAT])
            )

            format_cy.setSelection(
                resources.getStringArray(R.array.arr_format)
                    .indexOf(messageOptions.propertyList!![tag_MB_CY_FORMAT])
            )

            format_cb.setSelection(
                resources.getStringArray(R.array.arr_format)
                    .indexOf(messageOptions.propertyList!![tag_MB_CB_FORMAT])
            )

            format_energy_kw.setSelection(
                resources.getStringArray(R.array.arr_format)
                    .indexOf(messageOptions.propertyList!![tag_MB_KW_FORMAT])
            )

            format_meter_kwh.setSelection(
                resources.getStringArray(R.array.arr_format)
                    .indexOf(messageOptions.propertyList!![tag_MB_KWH_FORMAT])
            )

            format_freq.setSelection(
                resources.getStringArray(R.array.arr_format)
                    .indexOf(messageOptions.propertyList!![tag_MB_FRQ_FORMAT])
            )

            // Multiplier positions come from arr_multiplier with the same exact-text lookup as the
            // other spinners.
            multiplier_vr.setSelection(
                resources.getStringArray(R.array.arr_multiplier)
                    .indexOf(messageOptions.propertyList!![tag_MB_VR_MULTIPLIER])
            )

            multiplier_vy.setSelection(
                resources.getStringArray(R.array.arr_multiplier)
                    .indexOf(messageOptions.propertyList!![tag_MB_VY_MULTIPLIER])
            )

            multiplier_vb.setSelection(
                resources.getStringArray(R.array.arr_multiplier)
                    .indexOf(messageOptions.propertyList!![tag_MB_VB_MULTIPLIER])
            )

            multiplier_cr.setSelection(
                resources.getStringArray(R.array.arr_multiplier)
                    .indexOf(messageOptions.propertyList!![tag_MB_CR_MULTIPLIER])
            )

            multiplier_cy.setSelection(
                resources.getStringArray(R.array.arr_multiplier)
                    .indexOf(messageOptions.propertyList!![tag_MB_CY_MULTIPLIER])
            )

            multiplier_cb.setSelection(
                resources.getStringArray(R.array.arr_multiplier)
                    .indexOf(messageOptions.propertyList!![tag_MB_CB_MULTIPLIER])
            )

            multiplier_energy_kw.setSelection(
                resources.getStringArray(R.array.arr_multiplier)
                    .indexOf(messageOptions.propertyList!![tag_MB_KW_MULTIPLIER])
            )

            multiplier_meter_kwh.setSelection(
                resources.getStringArray(R.array.arr_multiplier)
                    .indexOf(messageOptions.propertyList!![tag_MB_KWH_MULTIPLIER])
            )

            multiplier_freq.setSelection(
                resources.getStringArray(R.array.arr_multiplier)
                    .indexOf(messageOptions.propertyList!![tag_MB_FRQ_MULTIPLIER])
            )
        }

    }

    // Shows the second device id input and relabels the first as device id 1 only for STM firmware
    // 300 to 399 inclusive; otherwise it hides the second input and restores the plain device id
    // hint. Example: stmVersion 350 shows it, while 299, 400 or the default 0 hide it. It changes
    // nothing while the RTU container is hidden, so the input keeps its previous state in TCP/IP
    // mode.
    private fun updateRTUDeviceId2Visibility() {
        if (container_mc_rtu.visibility == LinearLayout.VISIBLE) {
            if (stmVersion in 300..399) {
                textInputLayout_mc_device_id2.visibility = LinearLayout.VISIBLE
                textInputLayout_mc_device_id1.hint = getString(R.string.device_id1)
            } else {
                textInputLayout_mc_device_id2.visibility = LinearLayout.GONE
                textInputLayout_mc_device_id1.hint = getString(R.string.device_id)
            }
        }
    }


    // Builds a setProperty request from the form and sends it, or outside LIVE mode only reports
    // success. isRetry is passed on to showProgressDialogForSend and is true only for automatic
    // resends after internalError. Each call adds one to retryCount before sending; any reply
    // resets it to 0, while internalError resends until retryCount reaches MAX_RETRY and then
    // offers a manual retry that starts again from 0.
    fun determineActionForDone(isRetry:Boolean){

        if(CommonUtil.appMode == CommonUtil.APPMODE.LIVE)
        {
            // The try covers reading every field, building the map, serializing and starting the
            // send; an exception anywhere in those steps shows a generic error instead of sending.
            try {
                val propertyRequest = PropertyRequest()
                val messageOptions = com.lansatec.comissionlibrary.pojo.request_response.property_request.MessageOptions()
                // A HashMap, so the order of keys in the serialized JSON is not fixed.
                val propertyList: MutableMap<String, String> = HashMap()
                // The type entry is present in every request, whatever the mode.
                propertyList[tag_Type] = typeValue
                // Mode is sent as the uppercased label of whichever mode button is checked, the
                // same text the reply handler compares against.
                propertyList[tag_MB_mode] =
                    if (rbn_mode_tcpip.isChecked) rbn_mode_tcpip.text.toString().toUpperCase() else rbn_mode_rtu.text.toString().toUpperCase()

                // Only the chosen mode's connection fields are sent: TCP/IP sends the IP address;
                // RTU sends device ids, baud rate, data bits, parity and stop bits.
                if (rbn_mode_tcpip.isChecked) {

                    propertyList[tag_MBTCP_ip] = edt_mc_ip_address.text.toString()

                } else {

                    propertyList[tag_MBRTU_id] = edt_mc_device_id.text.toString()
                    // Second device id: with supported ESP firmware and the id2 edit field
                    // VISIBLE, its current text is sent; with supported firmware and the field
                    // GONE, the cached mbrtuID2 is sent back; in every other case, including
                    // unsupported firmware or an INVISIBLE field, an empty string is sent.
                    // Example: espVersion 503, field GONE and a last reply of "7" sends "7".
                    if (espVersion >= 503 && espVersion != 511 && espVersion != 512 && espVersion != 502 && espVersion != 501 && espVersion != 601
                        && espVersion != 602 && espVersion != 701 && espVersion != 702
                        && edt_mc_device_id2.visibility == View.VISIBLE
                    ) {
                        propertyList[tag_MBRTU_id2] = edt_mc_device_id2.text.toString()
                    } else if (espVersion >= 503 && espVersion != 511 && espVersion != 512 && espVersion != 502 && espVersion != 501 && espVersion != 601
                        && espVersion != 602 && espVersion != 701 && espVersion != 702
                        && edt_mc_device_id2.visibility == View.GONE
                    ) {
                        propertyList[tag_MBRTU_id2] = mbrtuID2
                    } else {
                        propertyList[tag_MBRTU_id2] = ""
                    }


                    // Baud rate is sent exactly as typed; no range or number check is made here.
                    propertyList[tag_MBRTU_br] = edt_mc_baud_rate.text.toString()
                    // Data bits and stop bits send the uppercased text of the selected spinner
                    // entry, while the reply handler matches entries case-sensitively by their
                    // exact array text.
                    propertyList[tag_MBRTU_db] = spn_data_bits.selectedItem.toString().toUpperCase()
                    // Parity sends odd if checked, else even if checked, else the none label, all
                    // uppercased.
                    propertyList[tag_MBRTU_p] =
                        if (rbn_parity_odd.isChecked) rbn_parity_odd.text.toString()
                            .toUpperCase() else if (rbn_parity_even.isChecked) rbn_parity_even.text.toString()
                            .toUpperCase() else rbn_parity_none.text.toString().toUpperCase()
                    propertyList[tag_MBRTU_sb] = spn_stop_bit.selectedItem.toString().toUpperCase()


                }
                // Address fields are sent in both modes. The value fields shown on screen are
                // never added to this request.
                propertyList[tag_MB_VR_Add] = edt_mc_voltager_ra.text.toString()
                propertyList[tag_MB_VY_Add] = edt_mc_voltagey_ra.text.toString()
                propertyList[tag_MB_VB_Add] = edt_mc_voltageb_ra.text.toString()
                propertyList[tag_MB_CR_Add] = edt_mc_currentr_ra.text.toString()
                propertyList[tag_MB_CY_Add] = edt_mc_currenty_ra.text.toString()
                propertyList[tag_MB_CB_Add] = edt_mc_currentb_ra.text.toString()
                propertyList[tag_MB_kW_Add] = edt_energy_kw_ra.text.toString()
                propertyList[tag_MB_kWh_Add] = edt_meterv_ra.text.toString()
                propertyList[tag_MB_FREQ_Add] = edt_frequency_ra.text.toString()


                // Same firmware test as onCreate: only supported ESP firmware gets the four
                // per-register keys for each of the nine readings, 36 keys in all, each the
                // uppercased spinner text.
                if (espVersion >= 503 && espVersion != 511 && espVersion != 512 && espVersion != 502 && espVersion != 501 && espVersion != 601
                    && espVersion != 602 && espVersion != 701 && espVersion != 702
                ) {
                    propertyList[tag_MB_VR_FUN_CODE] = function_code_bit_vr.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_VR_NUM_REG] = num_reg_bit_vr.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_VR_FORMAT] = format_vr.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_VR_MULTIPLIER] = multiplier_vr.selectedItem.toString().toUpperCase()

                    propertyList[tag_MB_VY_FUN_CODE] = function_code_bit_vy.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_VY_NUM_REG] = num_reg_bit_vy.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_VY_FORMAT] = format_vy.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_VY_MULTIPLIER] = multiplier_vy.selectedItem.toString().toUpperCase()


                    propertyList[tag_MB_VB_FUN_CODE] = function_code_bit_vb.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_VB_NUM_REG] = num_reg_bit_vb.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_VB_FORMAT] = format_vb.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_VB_MULTIPLIER] = multiplier_vb.selectedItem.toString().toUpperCase()


                    propertyList[tag_MB_CR_FUN_CODE] = function_code_bit_cr.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_CR_NUM_REG] = num_reg_bit_cr.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_CR_FORMAT] = format_cr.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_CR_MULTIPLIER] = multiplier_cr.selectedItem.toString().toUpperCase()

                    propertyList[tag_MB_CY_FUN_CODE] = function_code_bit_cy.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_CY_NUM_REG] = num_reg_bit_cy.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_CY_FORMAT] = format_cy.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_CY_MULTIPLIER] = multiplier_cy.selectedItem.toString().toUpperCase()

                    propertyList[tag_MB_CB_FUN_CODE] = function_code_bit_cb.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_CB_NUM_REG] = num_reg_bit_cb.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_CB_FORMAT] = format_cb.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_CB_MULTIPLIER] = multiplier_cb.selectedItem.toString().toUpperCase()

                    propertyList[tag_MB_KW_FUN_CODE] = function_code_bit_energy_kw.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_KW_NUM_REG] = num_reg_bit_energy_kw.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_KW_FORMAT] = format_energy_kw.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_KW_MULTIPLIER] = multiplier_energy_kw.selectedItem.toString().toUpperCase()

                    propertyList[tag_MB_KWH_FUN_CODE] = function_code_bit_meter_kwh.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_KWH_NUM_REG] = num_reg_bit_meter_kwh.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_KWH_FORMAT] = format_meter_kwh.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_KWH_MULTIPLIER] = multiplier_meter_kwh.selectedItem.toString().toUpperCase()

                    propertyList[tag_MB_FRQ_FUN_CODE] = function_code_bit_freq.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_FRQ_NUM_REG] = num_reg_bit_freq.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_FRQ_FORMAT] = format_freq.selectedItem.toString().toUpperCase()
                    propertyList[tag_MB_FRQ_MULTIPLIER] = multiplier_freq.selectedItem.toString().toUpperCase()
                }

                // The filled map becomes the request's property list; messageType tells the
                // gateway this is a set rather than a read.
                messageOptions.propertyList = propertyList
                propertyRequest.messageType = "setProperty"
                propertyRequest.messageOptions = messageOptions


                // Serialized with a fresh Gson instance; the JSON string is what the commissioning
                // manager sends.
                val propertyRequestJson = Gson().toJson(propertyRequest)




                // A new manager is made for each send; the listener below is the only path back to
                // this screen.
                val gatewayCommissioningManager = GatewayCommissioningManager()
                // The send progress dialog is shown before the request starts and is dismissed
                // only in onResponse.
                showProgressDialogForSend(isRetry)
                // Incremented before the send, so the first attempt makes it 1 and each automatic
                // resend adds one more.
                retryCount++
                gatewayCommissioningManager.sendRequest(
                    propertyRequestJson!!,
                    object : GatewayCommissioningManager.GetResponseListener {
                        // Any reply ends the retry sequence: the count is reset and the dialog
                        // dismissed whatever the result code says.
                        override fun onResponse(responseData: String) {
                            val getPropertyResponse = parseReply(responseData, GetPropertyResponse::class.java)

                            // Success is the string "1" only; any other resultCode, including
                            // null, or a reply that does not parse is reported as a failure.
                            if (getPropertyResponse?.resultCode == "1") {
                                showSuccess("Values has been set")
                            } else {
                                showError("Problem while querying properties")
                            }
                            retryCount = 0
                            dismissProgressDialogForSend()
                        }

                        // Resends while retryCount is below MAX_RETRY. Example: if MAX_RETRY were
                        // 3, attempts run with counts 1, 2 and 3, and after the third failure the
                        // check 3 < 3 fails and the prompt is shown. The catch swallows any
                        // exception raised while scheduling the retry or the prompt.
                        override fun internalError() {
                            try {
                                if (retryCount < MAX_RETRY) {
                                    // The resend reads views and shows a dialog, so it is posted
                                    // to the UI thread.
                                    runOnUiThread {
                                        determineActionForDone(true)
                                    }
                                } else {
                                    // The first lambda resets retryCount and starts a fresh,
                                    // non-retry send; the second does nothing.
                                    showInternalError(
                                        {
                                            retryCount = 0
                                            determineActionForDone(false)
                                        },
                                        {}
                                    )
                                }
                            } catch (e: Exception) {

                            }
                        }
                    })

            }catch (e:Exception){
                // Reached only for failures while building or starting the send; reply handling
                // has its own callbacks.
                e.printStackTrace()
                showError("Some application related problem occurred")
            }
        }
        else
        {
            // Outside LIVE mode nothing is built or sent; the same success message as a real reply
            // is shown at once.
            showSuccess("Values has been set")
        }
    }


    // Asks the gateway for the current settings with a getProperty request listing every key with
    // an empty value, then writes the reply into the form on the UI thread. The per-register keys
    // are asked for only with supported ESP firmware. Retries use the same retryCount and
    // MAX_RETRY scheme as determineActionForDone, with showProgressDialog and
    // dismissProgressDialog. Outside LIVE mode it fills fixed sample text instead.
    fun getExistingProperties(isRetry:Boolean) {

        if(CommonUtil.appMode == CommonUtil.APPMODE.LIVE)
        {
            val getPropertyRequest = GetPropertyRequest()
            val messageOptions = com.lansatec.comissionlibrary.pojo.request_response.get_property_request.MessageOptions()
            // Keys are listed with empty strings, and both modes' connection keys plus every value
            // and address key are requested whatever mode is chosen, so one reply fills the whole
            // form.
            val propertyList: MutableMap<String, String> = HashMap()
            propertyList[tag_Type] = typeValue
            propertyList[tag_MB_mode] = ""

            propertyList[tag_MBTCP_ip] = ""

            propertyList[tag_MBRTU_id] = ""
            propertyList[tag_MBRTU_id2] = ""
            propertyList[tag_MBRTU_br] = ""
            propertyList[tag_MBRTU_db] = ""
            propertyList[tag_MBRTU_p] = ""
            propertyList[tag_MBRTU_sb] = ""
            propertyList[tag_MB_VR_Value] = ""
            propertyList[tag_MB_VR_Add] = ""
            propertyList[tag_MB_VY_Value] = ""
            propertyList[tag_MB_VY_Add] = ""
            propertyList[tag_MB_VB_Value] = ""
            propertyList[tag_MB_VB_Add] = ""
            propertyList[tag_MB_CR_Value] = ""
            propertyList[tag_MB_CR_Add] = ""
            propertyList[tag_MB_CY_Value] = ""
            propertyList[tag_MB_CY_Add] = ""
            propertyList[tag_MB_CB_Value] = ""
            propertyList[tag_MB_CB_Add] = ""
            propertyList[tag_MB_kW_Value] = ""
            propertyList[tag_MB_kW_Add] = ""
            propertyList[tag_MB_kWh_Value] = ""
            propertyList[tag_MB_kWh_Add] = ""
            propertyList[tag_MB_FREQ] = ""
            propertyList[tag_MB_FREQ_Add] = ""
            // Same firmware test as onCreate; without it the 36 per-register keys are left out of
            // the request.
            if (espVersion >= 503 && espVersion != 511 && espVersion != 512 && espVersion != 502 && espVersion != 501 && espVersion != 601
                && espVersion != 602 && espVersion != 701 && espVersion != 702
            ) {

                propertyList[tag_MB_VR_FUN_CODE] = ""
                propertyList[tag_MB_VR_NUM_REG] = ""
                propertyList[tag_MB_VR_FORMAT] = ""
                propertyList[tag_MB_VR_MULTIPLIER] = ""


                propertyList[tag_MB_VY_FUN_CODE] = ""
                propertyList[tag_MB_VY_NUM_REG] = ""
                propertyList[tag_MB_VY_FORMAT] = ""
                propertyList[tag_MB_VY_MULTIPLIER] = ""

                propertyList[tag_MB_VB_FUN_CODE] = ""
                propertyList[tag_MB_VB_NUM_REG] = ""
                propertyList[tag_MB_VB_FORMAT] = ""
                propertyList[tag_MB_VB_MULTIPLIER] = ""



                propertyList[tag_MB_CR_FUN_CODE] = ""
                propertyList[tag_MB_CR_NUM_REG] = ""
                propertyList[tag_MB_CR_FORMAT] = ""
                propertyList[tag_MB_CR_MULTIPLIER] = ""

                propertyList[tag_MB_CY_FUN_CODE] = ""
                propertyList[tag_MB_CY_NUM_REG] = ""
                propertyList[tag_MB_CY_FORMAT] = ""
                propertyList[tag_MB_CY_MULTIPLIER] = ""

                propertyList[tag_MB_CB_FUN_CODE] = ""
                propertyList[tag_MB_CB_NUM_REG] = ""
                propertyList[tag_MB_CB_FORMAT] = ""
                propertyList[tag_MB_CB_MULTIPLIER] = ""


                propertyList[tag_MB_KW_FUN_CODE] = ""
                propertyList[tag_MB_KW_NUM_REG] = ""
                propertyList[tag_MB_KW_FORMAT] = ""
                propertyList[tag_MB_KW_MULTIPLIER] = ""

                propertyList[tag_MB_KWH_FUN_CODE] = ""
                propertyList[tag_MB_KWH_NUM_REG] = ""
                propertyList[tag_MB_KWH_FORMAT] = ""
                propertyList[tag_MB_KWH_MULTIPLIER] = ""

                propertyList[tag_MB_FRQ_FUN_CODE] = ""
                propertyList[tag_MB_FRQ_NUM_REG] = ""
                propertyList[tag_MB_FRQ_FORMAT] = ""
                propertyList[tag_MB_FRQ_MULTIPLIER] = ""
            }
            messageOptions.propertyList = propertyList

            // Read request; determineActionForDone uses the same structure with "setProperty".
            getPropertyRequest.messageType = "getProperty"
            getPropertyRequest.messageOptions = messageOptions


            val getPropertyRequestJson = Gson().toJson(getPropertyRequest)


            val gatewayCommissioningManager = GatewayCommissioningManager()
            // Progress dialog for reads; dismissed in onResponse for every reply.
            showProgressDialog(isRetry)
            // Incremented before each send, as in determineActionForDone.
            retryCount++
            gatewayCommissioningManager.sendRequest(
                getPropertyRequestJson!!,
                object : GatewayCommissioningManager.GetResponseListener {
                    override fun onResponse(responseData: String) {
                        // Parsed directly with Gson into the same response type that
                        // setDefaultSettings uses for the asset file.
                        val getPropertyResponse =
                            Gson().fromJson(responseData, GetPropertyResponse::class.java)

                        // Only resultCode "1" fills the form; any other code shows an error and
                        // leaves the current field contents as they are.
                        if (getPropertyResponse.resultCode == "1") {
                            val messageOptions: MessageOptions = getPropertyResponse.messageOptions

                            // Whether this try covers the field updates depends on the callback
                            // thread: runOnUiThread runs the block inline on the UI thread, and
                            // otherwise runs it later, outside this try.
                            try {
                                runOnUiThread {
                                    // Mode is matched case-insensitively against the TCP/IP label;
                                    // anything else selects RTU and fires the mode listeners.
                                    if (messageOptions.propertyList!![tag_MB_mode]?.toUpperCase() == rbn_mode_tcpip.text.toString()
                                            .toUpperCase()
                                    ) {
                                        rbn_mode_tcpip.isChecked = true
                                    } else {
                                        rbn_mode_rtu.isChecked = true
                                    }

                                    edt_mc_ip_address.setText(messageOptions.propertyList!![tag_MBTCP_ip])

                                    edt_mc_device_id.setText(messageOptions.propertyList!![tag_MBRTU_id])
                                    // Caches the second device id, with a missing key stored as
                                    // empty, so determineActionForDone can send it back while the
                                    // field is GONE.
                                    mbrtuID2 = if (messageOptions.propertyList!![tag_MBRTU_id2] != null) {
                                        messageOptions.propertyList!![tag_MBRTU_id2].toString()
                                    } else {
                                        ""
                                    }
                                    edt_mc_device_id2.setText(messageOptions.propertyList!![tag_MBRTU_id2])

                                    edt_mc_baud_rate.setText(messageOptions.propertyList!![tag_MBRTU_br])

                                    // Spinners are positioned by exact-text indexOf in their
                                    // resource arrays; a value or key that is not found gives -1.
                                    spn_data_bits.setSelection(
                                        resources.getStringArray(R.array.arr_data_bits)
                                            .indexOf(messageOptions.propertyList!![tag_MBRTU_db])
                                    )
                                    // Parity checks odd, then even, case-insensitively, and falls
                                    // back to none for anything else, including a missing key.
                                    if (messageOptions.propertyList!![tag_MBRTU_p]?.toUpperCase() == rbn_parity_odd.text.toString()
                                            .toUpperCase()
                                    ) {
                                        rbn_parity_odd.isChecked = true
                                    } else if (messageOptions.propertyList!![tag_MBRTU_p]?.toUpperCase() == rbn_parity_even.text.toString()
                                            .toUpperCase()
                                    ) {
                                        rbn_parity_even.isChecked = true
                                    } else {
                                        rbn_parity_none.isChecked = true
                                    }


                                    spn_stop_bit.setSelection(
                                        resources.getStringArray(R.array.arr_stop_bits)
                                            .indexOf(messageOptions.propertyList!![tag_MBRTU_sb])
                                    )

                                    // Address fields for the nine readings, in the same order as
                                    // determineActionForDone sends them.
                                    edt_mc_voltager_ra.setText(messageOptions.propertyList!![tag_MB_VR_Add])
                                    edt_mc_voltagey_ra.setText(messageOptions.propertyList!![tag_MB_VY_Add])
                                    edt_mc_voltageb_ra.setText(messageOptions.propertyList!![tag_MB_VB_Add])
                                    edt_mc_currentr_ra.setText(messageOptions.propertyList!![tag_MB_CR_Add])
                                    edt_mc_currenty_ra.setText(messageOptions.propertyList!![tag_MB_CY_Add])
                                    edt_mc_currentb_ra.setText(messageOptions.propertyList!![tag_MB_CB_Add])
                                    edt_energy_kw_ra.setText(messageOptions.propertyList!![tag_MB_kW_Add])
                                    edt_meterv_ra.setText(messageOptions.propertyList!![tag_MB_kWh_Add])
                                    edt_frequency_ra.setText(messageOptions.propertyList!![tag_MB_FREQ_Add])

                                    // Value fields are shown from the reply but are not sent back
                                    // by determineActionForDone.
                                    edt_mc_voltager_value.setText(messageOptions.propertyList!![tag_MB_VR_Value])
                                    edt_mc_voltagey_value.setText(messageOptions.propertyList!![tag_MB_VY_Value])
                                    edt_mc_voltageb_value.setText(messageOptions.propertyList!![tag_MB_VB_Value])
                                    edt_mc_currentr_value.setText(messageOptions.propertyList!![tag_MB_CR_Value])
                                    edt_mc_currenty_value.setText(messageOptions.propertyList!![tag_MB_CY_Value])
                                    edt_mc_currentb_value.setText(messageOptions.propertyList!![tag_MB_CB_Value])
                                    edt_energy_kw_value.setText(messageOptions.propertyList!![tag_MB_kW_Value])
                                    edt_meterv_value.setText(messageOptions.propertyList!![tag_MB_kWh_Value])
                                    edt_frequency_value.setText(messageOptions.propertyList!![tag_MB_FREQ])


                                    // Per-register spinners are set for all nine readings even
                                    // when the firmware test failed; their keys were then not
                                    // requested, so each lookup finds no value.
                                    function_code_bit_vr.setSelection(
                                        resources.getStringArray(R.array.arr_function_code)
                                            .indexOf(messageOptions.propertyList!![tag_MB_VR_FUN_CODE])
                                    )

                                    function_code_bit_vy.setSelection(
                                        resources.getStringArray(R.array.arr_function_code)
                                            .indexOf(messageOptions.propertyList!![tag_MB_VY_FUN_CODE])
                                    )

                                    function_code_bit_vb.setSelection(
                                        resources.getStringArray(R.array.arr_function_code)
                                            .indexOf(messageOptions.propertyList!![tag_MB_VB_FUN_CODE])
                                    )

                                    function_code_bit_cr.setSelection(
                                        resources.getStringArray(R.array.arr_function_code)
                                            .indexOf(messageOptions.propertyList!![tag_MB_CR_FUN_CODE])
                                    )

                                    function_code_bit_cy.setSelection(
                                        resources.getStringArray(R.array.arr_function_code)
                                            .indexOf(messageOptions.propertyList!![tag_MB_CY_FUN_CODE])
                                    )

                                    function_code_bit_cb.setSelection(
                                        resources.getStringArray(R.array.arr_function_code)
                                            .indexOf(messageOptions.propertyList!![tag_MB_CB_FUN_CODE])
                                    )

                                    function_code_bit_energy_kw.setSelection(
                                        resources.getStringArray(R.array.arr_function_code)
                                            .indexOf(messageOptions.propertyList!![tag_MB_KW_FUN_CODE])
                                    )

                                    function_code_bit_meter_kwh.setSelection(
                                        resources.getStringArray(R.array.arr_function_code)
                                            .indexOf(messageOptions.propertyList!![tag_MB_KWH_FUN_CODE])
                                    )

                                    function_code_bit_freq.setSelection(
                                        resources.getStringArray(R.array.arr_function_code)
                                            .indexOf(messageOptions.propertyList!![tag_MB_FRQ_FUN_CODE])
                                    )

                                    num_reg_bit_vr.setSelection(
                                        resources.getStringArray(R.array.arr_num_reg)
                                            .indexOf(messageOptions.propertyList!![tag_MB_VR_NUM_REG])
                                    )

                                    num_reg_bit_vy.setSelection(
                                        resources.getStringArray(R.array.arr_num_reg)
                                            .indexOf(messageOptions.propertyList!![tag_MB_VY_NUM_REG])
                                    )

                                    num_reg_bit_vb.setSelection(
                                        resources.getStringArray(R.array.arr_num_reg)
                                            .indexOf(messageOptions.propertyList!![tag_MB_VB_NUM_REG])
                                    )

                                    num_reg_bit_cr.setSelection(
                                        resources.getStringArray(R.array.arr_num_reg)
                                            .indexOf(messageOptions.propertyList!![tag_MB_CR_NUM_REG])
                                    )

                                    num_reg_bit_cy.setSelection(
                                        resources.getStringArray(R.array.arr_num_reg)
                                            .indexOf(messageOptions.propertyList!![tag_MB_CY_NUM_REG])
                                    )

                                    num_reg_bit_cb.setSelection(
                                        resources.getStringArray(R.array.arr_num_reg)
                                            .indexOf(messageOptions.propertyList!![tag_MB_CB_NUM_REG])
                                    )

                                    num_reg_bit_energy_kw.setSelection(
                                        resources.getStringArray(R.array.arr_num_reg)
                                            .indexOf(messageOptions.propertyList!![tag_MB_KW_NUM_REG])
                                    )

                                    num_reg_bit_meter_kwh.setSelection(
                                        resources.getStringArray(R.array.arr_num_reg)
                                            .indexOf(messageOptions.propertyList!![tag_MB_KWH_NUM_REG])
                                    )

                                    num_reg_bit_freq.setSelection(
                                        resources.getStringArray(R.array.arr_num_reg)
                                            .indexOf(messageOptions.propertyList!![tag_MB_FRQ_NUM_REG])
                                    )

                                    // Format positions reach the onCreate listener, so a reply
                                    // format at position 1 locks the matching multiplier.
                                    format_vr.setSelection(
                                        resources.getStringArray(R.array.arr_format)
                                            .indexOf(messageOptions.propertyList!![tag_MB_VR_FORMAT])
                                    )

                                    format_vy.setSelection(
                                        resources.getStringArray(R.array.arr_format)
                                            .indexOf(messageOptions.propertyList!![tag_MB_VY_FORMAT])
                                    )

                                    format_vb.setSelection(
                                        resources.getStringArray(R.array.arr_format)
                                            .indexOf(messageOptions.propertyList!![tag_MB_VB_FORMAT])
                                    )

                                    format_cr.setSelection(
                                        resources.getStringArray(R.array.arr_format)
                                            .indexOf(messageOptions.propertyList!![tag_MB_CR_FORMAT])
                                    )

                                    format_cy.setSelection(
                                        resources.getStringArray(R.array.arr_format)
                                            .indexOf(messageOptions.propertyList!![tag_MB_CY_FORMAT])
                                    )

                                    format_cb.setSelection(
                                        resources.getStringArray(R.array.arr_format)
                                            .indexOf(messageOptions.propertyList!![tag_MB_CB_FORMAT])
                                    )

                                    format_energy_kw.setSelection(
                                        resources.getStringArray(R.array.arr_format)
                                            .indexOf(messageOptions.propertyList!![tag_MB_KW_FORMAT])
                                    )

                                    format_meter_kwh.setSelection(
                                        resources.getStringArray(R.array.arr_format)
                                            .indexOf(messageOptions.propertyList!![tag_MB_KWH_FORMAT])
                                    )

                                    format_freq.setSelection(
                                        resources.getStringArray(R.array.arr_format)
                                            .indexOf(messageOptions.propertyList!![tag_MB_FRQ_FORMAT])
                                    )

                                    // Multipliers are set after the formats from arr_multiplier,
                                    // using the same exact-text lookup.
                                    multiplier_vr.setSelection(
                                        resources.getStringArray(R.array.arr_multiplier)
                                            .indexOf(messageOptions.propertyList!![tag_MB_VR_MULTIPLIER])
                                    )

                                    multiplier_vy.setSelection(
                                        resources.getStringArray(R.array.arr_multiplier)
                                            .indexOf(messageOptions.propertyList!![tag_MB_VY_MULTIPLIER])
                                    )

                                    multiplier_vb.setSelection(
                                        resources.getStringArray(R.array.arr_multiplier)
                                            .indexOf(messageOptions.propertyList!![tag_MB_VB_MULTIPLIER])
                                    )

                                    multiplier_cr.setSelection(
                                        resources.getStringArray(R.array.arr_multiplier)
                                            .indexOf(messageOptions.propertyList!![tag_MB_CR_MULTIPLIER])
                                    )

                                    multiplier_cy.setSelection(
                                        resources.getStringArray(R.array.arr_multiplier)
                                            .indexOf(messageOptions.propertyList!![tag_MB_CY_MULTIPLIER])
                                    )

                                    multiplier_cb.setSelection(
                                        resources.getStringArray(R.array.arr_multiplier)
                                            .indexOf(messageOptions.propertyList!![tag_MB_CB_MULTIPLIER])
                                    )

                                    multiplier_energy_kw.setSelection(
                                        resources.getStringArray(R.array.arr_multiplier)
                                            .indexOf(messageOptions.propertyList!![tag_MB_KW_MULTIPLIER])
                                    )

                                    multiplier_meter_kwh.setSelection(
                                        resources.getStringArray(R.array.arr_multiplier)
                                            .indexOf(messageOptions.propertyList!![tag_MB_KWH_MULTIPLIER])
                                    )

                                    multiplier_freq.setSelection(
                                        resources.getStringArray(R.array.arr_multiplier)
                                            .indexOf(messageOptions.propertyList!![tag_MB_FRQ_MULTIPLIER])
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            showError("Problem while querying properties")
                        }
                        // Any parsed reply ends the retry sequence; the count is reset and the
                        // dialog dismissed whether or not the fields were filled.
                        retryCount = 0
                        dismissProgressDialog()
                    }

                    // Same retry rule as the send path: resend while retryCount is below
                    // MAX_RETRY, then offer a manual retry.
                    override fun internalError() {
                        try {
                            if (retryCount < MAX_RETRY) {
                                // The resend builds a request and shows a dialog, so it is posted
                                // to the UI thread.
                                runOnUiThread {
                                    getExistingProperties(true)
                                }
                            } else {
                                // The first lambda resets the count and starts a fresh read; the
                                // second does nothing.
                                showInternalError(
                                    {
                                        retryCount = 0
                                        getExistingProperties(false)
                                    },
                                    {}
                                )
                            }
                        } catch (e: Exception) {

                        }
                    }
                })
        }
        else
        {
            // Sample text for non-LIVE mode; spinners keep their current positions and mbrtuID2
            // stays at its initial empty value.
            edt_mc_ip_address.setText("192.168.0.1")

            edt_mc_device_id.setText("verycome9")
            edt_mc_device_id2.setText("verycome9")
            edt_mc_baud_rate.setText("11520")
            // Checking TCP/IP fires the mode listeners, leaving the IP container visible and the
            // RTU container hidden.
            rbn_mode_tcpip.isChecked = true
            rbn_parity_none.isChecked = true
            // Every address and value field gets the same sample text.
            edt_mc_voltager_ra.setText("19")
            edt_mc_voltagey_ra.setText("19")
            edt_mc_voltageb_ra.setText("19")
            edt_mc_currentr_ra.setText("19")
            edt_mc_currenty_ra.setText("19")
            edt_mc_currentb_ra.setText("19")
            edt_energy_kw_ra.setText("19")
            edt_meterv_ra.setText("19")
            edt_frequency_ra.setText("19")

            edt_mc_voltager_value.setText("19")
            edt_mc_voltagey_value.setText("19")
            edt_mc_voltageb_value.setText("19")
            edt_mc_currentr_value.setText("19")
            edt_mc_currenty_value.setText("19")
            edt_mc_currentb_value.setText("19")
            edt_energy_kw_value.setText("19")
            edt_meterv_value.setText("19")
            edt_frequency_value.setText("19")

        }

    }
}
