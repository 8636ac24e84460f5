/*
 * Lets the user view and edit a device's configuration as one flat property map. On open,
 * getExistingProperties sends a getProperty request that names every key with an empty value, or
 * fills demo values when not live. gatewayResponse then copies the reply into the form and
 * rebuilds the connector rows from it. Done checks the date and the minimum current time, and
 * determineActionForDone gathers the form back into a setProperty request. Both paths share
 * retryCount and retry on internalError until MAX_RETRY, then offer a retry dialog. A location
 * client can fill latitude and longitude.
 */
package com.lansatec.ecargar

import android.app.DatePickerDialog
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.lansatec.comissionlibrary.GatewayCommissioningManager
import com.lansatec.comissionlibrary.pojo.request_response.get_property_request.GetPropertyRequest
import com.lansatec.comissionlibrary.pojo.request_response.get_property_response.GetPropertyResponse
import com.lansatec.comissionlibrary.pojo.request_response.property_request.MessageOptions
import com.lansatec.comissionlibrary.pojo.request_response.property_request.PropertyRequest
import com.lansatec.ecargar.util.CommonUtil
import com.lansatec.ecargar.util.Logging

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet

/**
 * EVSE configuration screen 2: reads and writes type "3" like EVSEConfigurationActivity, with a
 * row of connector type and kW per connector and the phase per connector instead of the charger
 * type and the single kW capacity.
 */
class EVSEConfiguration2Activity : BaseActivity(), DatePickerDialog.OnDateSetListener {
    /**
     * Concatenating the Class calls its toString, so the tag ends with "class " followed by the
     * full class name.
     */
    private val TAG = "eCargar" + this.javaClass

    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mSettingsClient: SettingsClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var mLocationSettingsRequest: LocationSettingsRequest? = null
    private var mLocationCallback: LocationCallback? = null
    private var mCurrentLocation: Location? = null

    /**
     * Request code handed to startResolutionForResult when the location settings dialog is shown.
     */
    private val REQUEST_CHECK_SETTINGS = 100 //Location
    private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000 //location update interval
    /**
     * Half of the 10000 ms interval, 5000 ms: the fastest rate at which updates are delivered,
     * even when other requests produce fixes more often.
     */
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = UPDATE_INTERVAL_IN_MILLISECONDS / 2

    /**
     * A copy of the saved OCPP URLs that feeds the URL suggestions. Each send adds a non-blank URL
     * to it and saves the set back.
     */
    private lateinit var hashSet: HashSet<String>

    /**
     * The "type" value carried under tag_Type in every request from this screen, both read and
     * write.
     */
    private val typeValue = "3"

    /**
     * Never changed after creation, so the date picker always opens on the day the screen was
     * created, not on the chosen date.
     */
    private val myCalendar: Calendar = Calendar.getInstance()

    /**
     * Firmware number read from preferences in onCreate, 0 when absent. It gates the minimum
     * current time from 274 and, through hasResumeOnPower, the resume on power row.
     */
    private var espVersion = 0

    /**
     * Connector type and kW of the rows, in row order, kept by ConnectorTypeItemSelectedListener
     * and ConnectorKWItemSelectedListener from each spinner's 1-based tag.
     */
    val listOfSelectedType = ArrayList<String>()
    /**
     * Index i belongs to row i+1, so listOfSelectedKW[0] is sent as CP_KW1. A row whose spinner
     * has not reported yet has no entry and is sent as an empty string.
     */
    val listOfSelectedKW = ArrayList<String>()
    /**
     * Number of connector rows shown.
     */
    var noOfConnectorConf = 0
    /**
     * The values last read (or the demo values). A new row takes its connector type from here, and
     * existingPropOfConnectorKW its kW.
     */
    private var existingProperties: Map<String, String> = HashMap()

    /**
     * Property map keys. The same names build both requests and are looked up in the reply, so a
     * change here must match the device's names.
     */
    private val tagCP_name = "CP_name"
    private val tagCP_sr = "CP_sr"
    private val tagCP_vendor = "CP_vendor"
    private val tagCP_date = "CP_date"
    private val tagCP_latitude = "CP_latitude"
    private val tagCP_longitude = "CP_longitude"
    private val tagCP_en = "CP_en"
    private val tagCP_url = "CP_url"
    private val tagCP_connector = "CP_connector"
    private val tagCP_mtype = "CP_mtype"
    private val tagCP_tag_R = "CP_tag_R"
    private val tagCP_tag_Y = "CP_tag_Y"
    private val tagCP_tag_B = "CP_tag_B"
    private val tagCP_LED = "CP_LED" // CP_LED1..5, in the order of ledSpinnerIds
    private val tag_CP_temp = "CP_temp"
    private val tagCP_rfid = "CP_rfid"
    private val tagCP_otp = "CP_otp"
    private val tagCP_lock = "CP_lock"
    private val tagMin_Cur_Time = "MIN_CUR_TIME"
    private val tagRESUME_ON_POWER = "RESUME_ON_POWER"
    private val tagCP_phase = "CP_phase"
    // Per connector row n (1-based): CP_connector_type<n> and CP_KW<n>
    private val tagCP_connector_type = "CP_connector_type"
    private val tagCP_KW = "CP_KW"

    // Idle, ready to charge, charging, fault, reserve: spinners, blink boxes and starting
    // positions in led_color_name.
    private val ledSpinnerIds = intArrayOf(R.id.spn_idle, R.id.spn_ready_to_change, R.id.spn_charging, R.id.spn_fault, R.id.spn_reserve)
    /**
     * Index i of the three LED arrays is the same LED, so LED i+1 pairs ledSpinnerIds[i] with
     * ledBlinkIds[i] and is sent as CP_LED(i+1).
     */
    private val ledBlinkIds = intArrayOf(R.id.chk_idle_blink, R.id.chk_ready_to_charge_blink, R.id.chk_charge_blink, R.id.chk_fault_blink, R.id.chk_reserve_blink)
    /**
     * 0-based spinner positions: the idle spinner starts at position 6, which is sent as colour 7
     * with the blink digit in front.
     */
    private val ledDefaultPositions = intArrayOf(6, 0, 1, 3, 5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evse_configuration2)
        initDrawer(resources.getString(R.string.evse_configuration))
        // The picker reports back through onDateSet, because the activity itself is passed as its
        // listener.
        findViewById<EditText>(R.id.edt_evse_conf_commissioning_date).setOnClickListener {
            DatePickerDialog(
                this, this, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        // Read before init, because init uses it to decide whether the minimum current time field
        // is shown.
        espVersion = sharedPreferences.getInt(CommonUtil.tag_FW_esp, 0)
        // init runs before getExistingProperties, so the minimum current time default and location
        // setup are in place before the form is filled.
        init()
        handleNavigation(this)
        findViewById<AppCompatImageButton>(R.id.btn_mylocation).setOnClickListener {
            startLocationUpdates()
        }
        findViewById<NavigationView>(R.id.nav_view).setCheckedItem(R.id.nav_evse_configuration)
        findViewById<AppCompatImageButton>(R.id.btn_done).setOnClickListener {
            val edtDate = findViewById<EditText>(R.id.edt_evse_conf_commissioning_date)
            val edtMinCurrentTime = findViewById<EditText>(R.id.edt_evse_min_current_time)
            // cancel ends true only when a date is set and the minimum time, if given, is at least
            // 2. Only then does anything get sent.
            var cancel = false
            if (edtDate.text.toString().isBlank()) {
                edtDate.error = "Please select date"
            } else {
                cancel = true
                // A fresh press of Done starts a full round of attempts.
                retryCount = 0
            }
            if (edtMinCurrentTime.text.toString().isNotEmpty()) {
                // Values below 2, such as 1, block the send and mark the field; 2 passes.
                if (Integer.parseInt(edtMinCurrentTime.text.toString()) < 2) {
                    cancel = false
                    edtMinCurrentTime.error = "Please enter time greater then 2 second"
                }
            } else {
                // An empty field is filled with the resource default and does not block the send.
                // It is sent only if the field is shown.
                edtMinCurrentTime.setText(resources.getInteger(R.integer.default_min_current_time).toString())
            }
            if (cancel) {
                determineActionForDone(false)
            }
        }
        // Starting choices. A live reply or the demo data may replace them, and for a key the
        // reply lacks, checkYesNo checks the no radio.
        findViewById<RadioButton>(R.id.rbn_ocpp_yes).isChecked = true
        findViewById<RadioButton>(R.id.rbn_meter_internal).isChecked = true
        findViewById<RadioButton>(R.id.rbn_rf_yes).isChecked = true
        findViewById<RadioButton>(R.id.rbn_lock_yes).isChecked = true
        findViewById<RadioButton>(R.id.rbn_resume_on_power_no).isChecked = true
        // In non-live mode this fills the form synchronously, before the listeners below are
        // attached.
        getExistingProperties(false)
        // Same rules as screen 1: OCPP "No" turns RFID and OTP off and hides their rows and the
        // URL; RFID "No" shows the service tags, and OTP (preset to yes) while OCPP is on.
        findViewById<RadioButton>(R.id.rbn_ocpp_no).setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                findViewById<RadioButton>(R.id.rbn_rf_no).isChecked = true
                findViewById<RadioButton>(R.id.rbn_otp_no).isChecked = true
                findViewById<EditText>(R.id.edt_evse_conf_ocpp_charge_id).setText("")
            }
            findViewById<View>(R.id.container_for_RFID).visibility = if (isChecked) View.GONE else View.VISIBLE
            findViewById<View>(R.id.container_for_otp).visibility = if (isChecked) View.GONE else View.VISIBLE
            findViewById<View>(R.id.container_for_ocpp_ws).visibility = if (isChecked) View.GONE else View.VISIBLE
        }
        findViewById<RadioButton>(R.id.rbn_rf_no).setOnCheckedChangeListener { compoundButton, isChecked ->
            val ocpp = findViewById<RadioButton>(R.id.rbn_ocpp_yes).isChecked
            findViewById<View>(R.id.container_for_service_tag).visibility = if (isChecked) View.VISIBLE else View.GONE
            findViewById<View>(R.id.container_for_otp).visibility = if (ocpp && isChecked) View.VISIBLE else View.GONE
            // With OCPP off, both OTP radios end unchecked. With OCPP on, turning RFID off checks
            // OTP yes, and turning RFID on checks OTP no.
            findViewById<RadioButton>(R.id.rbn_otp_yes).isChecked = ocpp && isChecked
            findViewById<RadioButton>(R.id.rbn_otp_no).isChecked = ocpp && !isChecked
        }

        //Startup LED color; they apply until a read response replaces them.
        for (i in ledSpinnerIds.indices) {
            // The adapter comes from EVSEConfigurationActivity, so both screens offer the same
            // colour list, and the same positions go out on the wire.
            findViewById<AppCompatSpinner>(ledSpinnerIds[i]).adapter = EVSEConfigurationActivity.ColorSpinnerAdapter(this)
            findViewById<AppCompatSpinner>(ledSpinnerIds[i]).setSelection(ledDefaultPositions[i])
        }

        // Copied because the set returned by getStringSet must not be modified. The copy is the
        // one edited and written back on send.
        hashSet = HashSet(sharedPreferences.getStringSet(CommonUtil.tagUrl, HashSet<String>()))
        setAutoCompleteAdapter()

        // A live read replaces this first row when its answer comes.
        if (noOfConnectorConf == 0) {
            // Skipped when not live, because getExistingProperties has already built the two demo
            // rows synchronously.
            addConnectorConf()
        }
        findViewById<AppCompatImageButton>(R.id.btn_add_connector_conf).setOnClickListener {
            // Rows are capped at the chosen connector number: with 2 chosen and 2 rows shown, a
            // press adds nothing.
            if (noOfConnectorConf < chosenConnectorNumber()) {
                addConnectorConf()
            }
        }
        findViewById<AppCompatSpinner>(R.id.spn_evse_conf_connector_number).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Fewer connectors than rows rebuilds the rows for the new number, keeping the
                // choices made on them, and their type listeners then set the add button and
                // config_error; otherwise only adding is allowed or not, by the type listener's rule.
                val connectors = chosenConnectorNumber()
                if (noOfConnectorConf > connectors) {
                    // Example: with 3 rows and 2 chosen, the current type and kW of rows 1 to 3
                    // overwrite CP_connector_type1..3 and CP_KW1..3 in existingProperties. The 2
                    // rebuilt rows then pick up the choices of rows 1 and 2.
                    existingProperties = existingProperties +
                            listOfSelectedType.mapIndexed { i, type -> tagCP_connector_type + (i + 1) to type } +
                            listOfSelectedKW.mapIndexed { i, kw -> tagCP_KW + (i + 1) to kw }
                    setConnectorConf(connectors)
                } else {
                    // Example: one "Type 2" row out of 2 rows, with 3 connectors chosen, enables
                    // the button. A second "Type 2" row, or as many rows as connectors, disables
                    // it and shows the disabled icon.
                    val canAdd = listOfSelectedType.count { it == "Type 2" } < 2 && noOfConnectorConf < connectors
                    findViewById<AppCompatImageButton>(R.id.btn_add_connector_conf).isEnabled = canAdd
                    findViewById<AppCompatImageButton>(R.id.btn_add_connector_conf)
                        .setImageResource(if (canAdd) R.drawable.ic_add else R.drawable.ic_add_disable)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * Reads the spinner's current selection as an integer, so it already reflects a setSelection
     * made just before the call.
     */
    private fun chosenConnectorNumber(): Int =
        Integer.parseInt(findViewById<AppCompatSpinner>(R.id.spn_evse_conf_connector_number).selectedItem.toString())

    /**
     * Adds the next connector row, its spinners tagged with its 1-based number and its type taken
     * from existingProperties when that holds one.
     */
    private fun addConnectorConf() {
        // Incremented first, so the new row's tag and its lookup key use the new count: the third
        // row reads CP_connector_type3.
        noOfConnectorConf += 1
        val container = findViewById<LinearLayout>(R.id.subcontainer_connectorType_kw)
        val row = LayoutInflater.from(this).inflate(R.layout.dynamic_connector_type_kw, container, false)
        val spnConnectorType = row.findViewById<AppCompatSpinner>(R.id.spn_evse_connector_type)
        val spnKWCap = row.findViewById<AppCompatSpinner>(R.id.spn_kw_capacity_connector)
        spnConnectorType.tag = noOfConnectorConf
        spnKWCap.tag = noOfConnectorConf
        // indexOf on the array's texts gives -1 for an absent key or an unknown type, which leaves
        // the spinner on its first entry.
        val typeIndex = resources.getStringArray(R.array.arr_connector_type)
            .indexOf(existingProperties[tagCP_connector_type + noOfConnectorConf])
        if (typeIndex >= 0) {
            spnConnectorType.setSelection(typeIndex)
        }
        spnConnectorType.onItemSelectedListener = ConnectorTypeItemSelectedListener(spnConnectorType, spnKWCap, this)
        spnKWCap.onItemSelectedListener = ConnectorKWItemSelectedListener(this, spnKWCap)
        container.addView(row)
    }

    /**
     * Replaces the rows with `rows` new ones; their listeners fill the lists again in row order.
     */
    private fun setConnectorConf(rows: Int) {
        // Views, lists and count are all reset together, so numbering starts again at 1 and each
        // row's tag matches its list index.
        findViewById<LinearLayout>(R.id.subcontainer_connectorType_kw).removeAllViews()
        listOfSelectedType.clear()
        listOfSelectedKW.clear()
        noOfConnectorConf = 0
        for (i in 1..rows) {
            addConnectorConf()
        }
    }

    /**
     * The kW choices of a connector type: "Bharat AC" has its own, every other type those of
     * "Type 2".
     */
    fun connectorKWAdapter(type: String): ArrayAdapter<String> {
        return ArrayAdapter(
            this, android.R.layout.simple_spinner_item,
            resources.getStringArray(if (type == "Bharat AC") R.array.arr_kw_bharat_ac else R.array.arr_kw_type_2).toList()
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    /**
     * Selects in a row's freshly set kW spinner the kW that existingProperties holds for that row,
     * when it is one of the spinner's choices; otherwise the first choice stays.
     */
    fun existingPropOfConnectorKW(spnKWCap: AppCompatSpinner, row: Int) {
        // Example: CP_KW2 "3.3" selects "3.3" in row 2's spinner if that exact text is an entry.
        // "3.30" matches nothing, and an absent key returns at once.
        val kw = existingProperties[tagCP_KW + row] ?: return
        for (i in 0 until spnKWCap.adapter.count) {
            if (spnKWCap.adapter.getItem(i).toString() == kw) {
                spnKWCap.setSelection(i)
                return
            }
        }
    }

    /**
     * Rebuilt from the set each time, so a URL just added appears in the suggestions. The list
     * follows the HashSet's order.
     */
    private fun setAutoCompleteAdapter() {
        val ocppUrlAdapter: ArrayAdapter<String> = ArrayAdapter(
            this, R.layout.marquee_text,
            R.id.text1, hashSet.toList()
        )
        findViewById<AutoCompleteTextView>(R.id.edt_evse_conf_ocpp_charge_id).setAdapter(ocppUrlAdapter)
    }

    private fun init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mSettingsClient = LocationServices.getSettingsClient(this)

        // Each update overwrites the latitude and longitude fields, including values just read
        // from the device.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // location is received
                mCurrentLocation = locationResult.lastLocation
                Log.i(TAG, "Location at " + DateFormat.getTimeInstance().format(Date()))
                updateLocationUI()
            }
        }

        // High accuracy every 10 s. The settings request built below from it is what
        // startLocationUpdates checks first.
        mLocationRequest = LocationRequest()
        mLocationRequest!!.interval = UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest!!.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest!!)
        mLocationSettingsRequest = builder.build()

        // Location is requested as soon as the screen opens, not only when the location button is
        // pressed.
        startLocationUpdates()

        // Minimum current time exists only from firmware 274, limited to 1..600 while typing.
        val edtMinCurrentTime = findViewById<EditText>(R.id.edt_evse_min_current_time)
        if (espVersion >= 274) {
            edtMinCurrentTime.filters = arrayOf<InputFilter>(EVSEConfigurationActivity.MinMaxFilter(1, 600))
            findViewById<View>(R.id.textInputMinCurrentTime).visibility = View.VISIBLE
            // The default is set once here; a live reply later replaces it with the stored value
            // when one is present.
            edtMinCurrentTime.setText(resources.getInteger(R.integer.default_min_current_time).toString())
        }
    }

    /**
     * Example: 510 and 600 qualify, while 501, 511, 601 and 701 do not. Both the getProperty key
     * list and the reply handling use this rule.
     */
    private fun hasResumeOnPower(): Boolean =
        espVersion >= 502 && espVersion != 511 && espVersion != 601 && espVersion != 701

    private fun updateLocationUI() {
        // Nothing is shown until the first fix arrives. Later calls write the last fix again.
        if (mCurrentLocation == null)
            return
        findViewById<EditText>(R.id.edt_evse_lat).setText(mCurrentLocation!!.latitude.toString())
        findViewById<EditText>(R.id.edt_evse_lon).setText(mCurrentLocation!!.longitude.toString())
    }

    /**
     * Checks the location settings first, and requests updates only once they are satisfied.
     * RESOLUTION_REQUIRED shows the system dialog under REQUEST_CHECK_SETTINGS.
     */
    private fun startLocationUpdates() {
        // The safe call on mSettingsClient makes a call before init do nothing. Updates are
        // requested only after the settings check succeeds.
        mSettingsClient?.checkLocationSettings(mLocationSettingsRequest)?.addOnSuccessListener(this) { lSettingsResponse ->
            //Location settings are satisfied and we can request location updates.
            Log.i(TAG, "All location settings are satisfied.")

            Toast.makeText(applicationContext, "Started location updates!", Toast.LENGTH_SHORT).show()

            // The success listener is bound to the activity and runs on its main thread, so
            // Looper.myLooper() is the main looper and updates arrive on the UI thread.
            mFusedLocationClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper())

            updateLocationUI()
        }?.addOnFailureListener(this) { e ->
            when ((e as ApiException).statusCode) {

                //Location settings are not satisfied, But this can be fixed by showing the user a dialog.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade location settings ")
                    // The dialog's outcome comes back as an activity result under
                    // REQUEST_CHECK_SETTINGS.
                    try {
                        (e as ResolvableApiException).startResolutionForResult(this@EVSEConfiguration2Activity, REQUEST_CHECK_SETTINGS)
                    } catch (sie: IntentSender.SendIntentException) {
                        Log.i(TAG, "PendingIntent unable to execute request.")
                    }
                }

                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    val errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                    Log.e(TAG, errorMessage)
                    Toast.makeText(this@EVSEConfiguration2Activity, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
            // Runs after every failure, so a fix obtained earlier still fills the fields.
            updateLocationUI()
        }
    }

    override fun onDestroy() {
        // Location updates end with the screen.
        mFusedLocationClient?.removeLocationUpdates(mLocationCallback)
        super.onDestroy()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Day and month are written as two digits and the year as four. The picker's month is
        // 0-based and Calendar.set takes it 0-based too, so no adjustment is needed.
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val selectedCal = Calendar.getInstance()
        selectedCal.set(year, month, dayOfMonth)
        findViewById<EditText>(R.id.edt_evse_conf_commissioning_date).setText(sdf.format(selectedCal.time))
    }

    /**
     * Reads whatever text the view shows, so it also yields a radio button's label.
     */
    private fun text(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * The checked radio's label in upper case, as screen 1 sends it.
     */
    private fun yesNo(yesId: Int, noId: Int): String =
        text(if (findViewById<RadioButton>(yesId).isChecked) yesId else noId).uppercase()

    /**
     * Checks yes when the value matches its label, ignoring case, else no.
     */
    private fun checkYesNo(value: String?, yesId: Int, noId: Int) {
        // value is nullable, and a null value never matches, so an absent key checks the no radio.
        val yes = value.equals(text(yesId), ignoreCase = true)
        findViewById<RadioButton>(if (yes) yesId else noId).isChecked = true
    }

    internal fun determineActionForDone(isRetry: Boolean) {
        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            try {
                val propertyRequest = PropertyRequest()
                val messageOptions = MessageOptions()
                // Built fresh on each press from the form. Resume on power and minimum current
                // time are added only while their rows are visible.
                val propertyList: HashMap<String, String> = HashMap()
                propertyList.put(tag_Type, typeValue)
                propertyList.put(tagCP_name, text(R.id.edt_evse_conf_model_name))
                propertyList.put(tagCP_sr, text(R.id.edt_evse_conf_serial_no))
                propertyList.put(tagCP_vendor, text(R.id.edt_evse_conf_vendor))
                propertyList.put(tagCP_date, text(R.id.edt_evse_conf_commissioning_date))
                propertyList.put(tagCP_latitude, text(R.id.edt_evse_lat))
                propertyList.put(tagCP_longitude, text(R.id.edt_evse_lon))
                propertyList.put(tagCP_en, yesNo(R.id.rbn_ocpp_yes, R.id.rbn_ocpp_no))
                propertyList.put(tagCP_rfid, yesNo(R.id.rbn_rf_yes, R.id.rbn_rf_no))
                // OTP is taken from the form only when RFID is off and OCPP is on, else "no".
                propertyList.put(
                    tagCP_otp,
                    if (findViewById<RadioButton>(R.id.rbn_rf_no).isChecked && findViewById<RadioButton>(R.id.rbn_ocpp_yes).isChecked)
                        yesNo(R.id.rbn_otp_yes, R.id.rbn_otp_no)
                    else text(R.id.rbn_otp_no).uppercase()
                )
                propertyList.put(tagCP_lock, yesNo(R.id.rbn_lock_yes, R.id.rbn_lock_no))
                val url = text(R.id.edt_evse_conf_ocpp_charge_id)
                propertyList.put(tagCP_url, url)
                // Blank URLs are not remembered, and adding a URL already known leaves the set
                // unchanged.
                if (url.isNotBlank()) {
                    hashSet.add(url)
                    sharedPreferences.edit().putStringSet(CommonUtil.tagUrl, hashSet).apply()
                    setAutoCompleteAdapter()
                }
                propertyList.put(tagCP_connector, findViewById<AppCompatSpinner>(R.id.spn_evse_conf_connector_number).selectedItem.toString())
                propertyList.put(tagCP_phase, findViewById<AppCompatSpinner>(R.id.spn_evse_phase_per_connector).selectedItem.toString())
                // Every connector key is written, empty past the last row, so no older row stays
                // on the device.
                for (n in 1..maxConnectorNumber()) {
                    // Example: with 2 rows and a last connector entry of "4", keys 3 and 4 go out
                    // as empty strings. A row whose spinner has not reported yet is empty too.
                    propertyList.put(tagCP_connector_type + n, listOfSelectedType.getOrElse(n - 1) { "" })
                    propertyList.put(tagCP_KW + n, listOfSelectedKW.getOrElse(n - 1) { "" })
                }
                propertyList.put(tagCP_mtype, yesNo(R.id.rbn_meter_internal, R.id.rbn_meter_external))
                // The row is shown by a read from eligible firmware or by demo data.
                if (findViewById<View>(R.id.ll_resume_on_power).visibility == View.VISIBLE)
                    propertyList.put(tagRESUME_ON_POWER, yesNo(R.id.rbn_resume_on_power_yes, R.id.rbn_resume_on_power_no))
                propertyList.put(tagCP_tag_R, text(R.id.edt_evse_conf_service_rfid_tag_r))
                propertyList.put(tagCP_tag_Y, text(R.id.edt_evse_conf_service_rfid_tag_y))
                propertyList.put(tagCP_tag_B, text(R.id.edt_evse_conf_service_rfid_tag_b))
                // Blink digit plus 1-based colour position: blink on with position 6 gives "17".
                for (i in ledSpinnerIds.indices) {
                    propertyList.put(
                        tagCP_LED + (i + 1),
                        (if (findViewById<AppCompatCheckBox>(ledBlinkIds[i]).isChecked) "1" else "0") +
                                (findViewById<AppCompatSpinner>(ledSpinnerIds[i]).selectedItemPosition + 1)
                    )
                }
                propertyList.put(tag_CP_temp, text(R.id.edt_evse_ott))
                // MIN_CUR_TIME is sent only while its field is shown, which init arranges from
                // firmware 274.
                if (findViewById<View>(R.id.textInputMinCurrentTime).visibility == View.VISIBLE) {
                    propertyList.put(tagMin_Cur_Time, text(R.id.edt_evse_min_current_time))
                }

                messageOptions.propertyList = propertyList
                propertyRequest.messageType = "setProperty"
                propertyRequest.messageOptions = messageOptions

                val payload = Gson().toJson(propertyRequest)
                Log.e(TAG, "determineActionForDone: $payload")

                val gatewayCommissioningManager = GatewayCommissioningManager()
                // retryCount rises before each send. With MAX_RETRY at 3, attempts run with
                // retryCount 1, 2 and 3, and the third failure leads to the dialog.
                showProgressDialogForSend(isRetry)
                // Counts every attempt; a response resets it.
                retryCount += 1
                gatewayCommissioningManager.sendRequest(payload, object : GatewayCommissioningManager.GetResponseListener {
                    override fun onResponse(responseData: String) {
                        val getPropertyResponse = parseReply(responseData, GetPropertyResponse::class.java)
                        // A null result from parseReply, like any resultCode other than "1", shows
                        // the error; either way the dialog closes and the count resets.
                        if (getPropertyResponse?.resultCode == "1") {
                            showSuccess("Values has been set")
                        } else {
                            showError("Problem while querying properties")
                        }
                        dismissProgressDialogForSend()
                        retryCount = 0
                    }

                    override fun internalError() {
                        try {
                            if (retryCount < MAX_RETRY) {
                                // The retry is posted to the UI thread because
                                // determineActionForDone reads the form's views.
                                runOnUiThread {
                                    determineActionForDone(true)
                                }
                            } else {
                                // Reset here, as the retry callback does not, so that Yes starts
                                // a full round of tries.
                                retryCount = 0
                                showInternalError(
                                    EVSEConfiguration2ActivityDetermineRetry(this@EVSEConfiguration2Activity),
                                    EVSEConfiguration2ActivityDetermineNoOp()
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }
                })
            } catch (ex: Exception) {
                ex.printStackTrace()
                showError("Some application related problem occurred")
            }
        } else {
            // Non-live mode sends nothing and reports success.
            showSuccess("Values has been set")
        }
    }

    /**
     * The last entry of the connector number array, parsed as an integer, sets how many per-row
     * keys each request carries.
     */
    private fun maxConnectorNumber(): Int =
        Integer.parseInt(resources.getStringArray(R.array.arr_kw_number_of_connector).last())

    /**
     * Reads the configuration from the device, each key sent with an empty value. In non-live
     * mode, fixed demo values are filled in instead.
     */
    internal fun getExistingProperties(isRetry: Boolean) {
        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            val getPropertyRequest = GetPropertyRequest()
            // The fully qualified name is needed because the property_request MessageOptions is
            // imported under the same simple name.
            val messageOptions = com.lansatec.comissionlibrary.pojo.request_response.get_property_request.MessageOptions()
            val propertyList: HashMap<String, String> = HashMap()
            propertyList.put(tag_Type, typeValue)
            for (key in arrayOf(
                tagCP_name, tagCP_sr, tagCP_vendor, tagCP_date, tagCP_latitude, tagCP_longitude, tagCP_en,
                tagCP_url, tagCP_connector, tagCP_phase, tagCP_mtype, tagCP_tag_R, tagCP_tag_Y, tagCP_tag_B,
                tag_CP_temp, tagCP_rfid, tagCP_otp, tagCP_lock
            )) {
                // Empty values are placeholders: the key set says what to read, and the reply is
                // read back by the same keys.
                propertyList.put(key, "")
            }
            for (i in 1..ledSpinnerIds.size) {
                propertyList.put(tagCP_LED + i, "")
            }
            // Every possible row's type and kW is requested, not only the rows now shown, so the
            // reply can rebuild any number of rows.
            for (n in 1..maxConnectorNumber()) {
                propertyList.put(tagCP_connector_type + n, "")
                propertyList.put(tagCP_KW + n, "")
            }
            // Keys depend on firmware: MIN_CUR_TIME is requested from 274, and RESUME_ON_POWER
            // only when hasResumeOnPower allows it.
            if (espVersion >= 274)
                propertyList.put(tagMin_Cur_Time, "")
            if (hasResumeOnPower())
                propertyList.put(tagRESUME_ON_POWER, "")
            messageOptions.propertyList = propertyList
            getPropertyRequest.messageType = "getProperty"
            getPropertyRequest.messageOptions = messageOptions

            val payload = Gson().toJson(getPropertyRequest)
            val gatewayCommissioningManager = GatewayCommissioningManager()
            showProgressDialog(isRetry)
            // Shares retryCount with the send path.
            retryCount += 1
            Logging.instance.logToFile("Sent a request", payload)
            // gatewayResponse handles the reply. On internalError it calls this method again with
            // isRetry true while attempts remain.
            gatewayCommissioningManager.sendRequest(payload, gatewayResponse)
        } else {
            findViewById<EditText>(R.id.edt_evse_conf_model_name).setText("SampleModel")
            findViewById<EditText>(R.id.edt_evse_conf_serial_no).setText("V2223569")
            findViewById<EditText>(R.id.edt_evse_conf_vendor).setText("SampleVendor")
            findViewById<EditText>(R.id.edt_evse_lat).setText("72.22")
            findViewById<EditText>(R.id.edt_evse_lon).setText("22.77")
            findViewById<EditText>(R.id.edt_evse_conf_ocpp_charge_id).setText("123456")
            findViewById<EditText>(R.id.edt_evse_conf_service_rfid_tag_r).setText("19999")
            findViewById<EditText>(R.id.edt_evse_conf_service_rfid_tag_y).setText("29999")
            findViewById<EditText>(R.id.edt_evse_conf_service_rfid_tag_b).setText("39999")
            findViewById<EditText>(R.id.edt_evse_min_current_time).setText(resources.getInteger(R.integer.default_min_current_time).toString())
            findViewById<EditText>(R.id.edt_evse_ott).setText("29")

            // Shown here regardless of espVersion, while the live path shows the row only when
            // hasResumeOnPower allows it.
            findViewById<View>(R.id.ll_resume_on_power).visibility = View.VISIBLE
            findViewById<RadioButton>(R.id.rbn_resume_on_power_yes).isChecked = true

            // The kW values are matched by text against each row's list, and "Bharat AC" rows use
            // arr_kw_bharat_ac.
            existingProperties = hashMapOf(
                tagCP_connector_type + 1 to "Type 2", tagCP_KW + 1 to "22",
                tagCP_connector_type + 2 to "Bharat AC", tagCP_KW + 2 to "3.3"
            )
            // Selected before onCreate attaches the connector number listener. setConnectorConf
            // then builds exactly two rows from the demo values.
            findViewById<AppCompatSpinner>(R.id.spn_evse_conf_connector_number).setSelection(1)
            setConnectorConf(2)
        }
    }

    /**
     * Handles the getProperty reply. Each group of fields is read in its own try block, so one bad
     * value leaves the others applied.
     */
    private val gatewayResponse = object : GatewayCommissioningManager.GetResponseListener {
        override fun onResponse(responseData: String) {
            Log.e(TAG, "Received message $responseData")
            // Parsing happens on the thread that delivers the reply; every view change is posted
            // to the UI thread below.
            val getPropertyResponse = Gson().fromJson(responseData, GetPropertyResponse::class.java)
            if (getPropertyResponse.resultCode == "1") {
                try {
                    runOnUiThread {
                        // A reply without messageOptions or propertyList leaves the block, so the
                        // form and the connector rows stay as they were.
                        val properties = getPropertyResponse.messageOptions?.propertyList ?: return@runOnUiThread
                        try {
                            // An absent key passes null, which the text field shows as empty, so a
                            // missing value clears its field.
                            findViewById<EditText>(R.id.edt_evse_conf_model_name).setText(properties.get(tagCP_name))
                            findViewById<EditText>(R.id.edt_evse_conf_serial_no).setText(properties.get(tagCP_sr))
                            findViewById<EditText>(R.id.edt_evse_conf_vendor).setText(properties.get(tagCP_vendor))
                            findViewById<EditText>(R.id.edt_evse_conf_commissioning_date).setText(properties.get(tagCP_date))
                            findViewById<EditText>(R.id.edt_evse_lat).setText(properties.get(tagCP_latitude))
                            findViewById<EditText>(R.id.edt_evse_lon).setText(properties.get(tagCP_longitude))
                            findViewById<EditText>(R.id.edt_evse_conf_ocpp_charge_id).setText(properties.get(tagCP_url))
                            findViewById<EditText>(R.id.edt_evse_conf_service_rfid_tag_r).setText(properties.get(tagCP_tag_R))
                            findViewById<EditText>(R.id.edt_evse_conf_service_rfid_tag_y).setText(properties.get(tagCP_tag_Y))
                            findViewById<EditText>(R.id.edt_evse_conf_service_rfid_tag_b).setText(properties.get(tagCP_tag_B))
                            findViewById<EditText>(R.id.edt_evse_ott).setText(properties.get(tag_CP_temp))
                            if (espVersion >= 274) {
                                // An absent or empty value shows the resource default instead.
                                val minCurrentTime = properties.get(tagMin_Cur_Time)
                                findViewById<EditText>(R.id.edt_evse_min_current_time).setText(
                                    if (!minCurrentTime.isNullOrEmpty()) minCurrentTime
                                    else resources.getInteger(R.integer.default_min_current_time).toString()
                                )
                            }
                        } catch (ex: Exception) {
                            Logging.instance.logToFile("Received exception", Log.getStackTraceString(ex))
                        }

                        // CP_LEDn: blink digit, then the 1-based colour position.
                        try {
                            for (i in ledSpinnerIds.indices) {
                                // A missing LED key keeps that LED's current setting. Example:
                                // "17" checks blink and selects position 6. Only the second
                                // character is read, and a one-character value throws and skips
                                // the remaining LEDs.
                                val led = properties.get(tagCP_LED + (i + 1)) ?: continue
                                findViewById<AppCompatCheckBox>(ledBlinkIds[i]).isChecked = led.substring(0, 1) == "1"
                                findViewById<AppCompatSpinner>(ledSpinnerIds[i]).setSelection(led.substring(1, 2).toInt() - 1)
                            }
                        } catch (ex: Exception) {
                            Logging.instance.logToFile("Received exception", Log.getStackTraceString(ex))
                        }

                        try {
                            // A key the reply lacks leaves no checked. Checking these radios can
                            // fire the OCPP and RFID listeners from onCreate, which may change the
                            // OTP radios and rows before the lines below set them.
                            checkYesNo(properties.get(tagCP_en), R.id.rbn_ocpp_yes, R.id.rbn_ocpp_no)
                            checkYesNo(properties.get(tagCP_rfid), R.id.rbn_rf_yes, R.id.rbn_rf_no)
                            // OTP is shown and restored only when RFID is off and OCPP is on.
                            findViewById<View>(R.id.container_for_otp).visibility =
                                if (findViewById<RadioButton>(R.id.rbn_rf_no).isChecked && findViewById<RadioButton>(R.id.rbn_ocpp_yes).isChecked) View.VISIBLE else View.GONE
                            if (findViewById<View>(R.id.container_for_otp).visibility == View.VISIBLE) {
                                checkYesNo(properties.get(tagCP_otp), R.id.rbn_otp_yes, R.id.rbn_otp_no)
                            }
                            checkYesNo(properties.get(tagCP_lock), R.id.rbn_lock_yes, R.id.rbn_lock_no)
                            // Outside hasResumeOnPower, the row keeps its earlier visibility and
                            // the reply's value is ignored.
                            if (hasResumeOnPower()) {
                                findViewById<View>(R.id.ll_resume_on_power).visibility = View.VISIBLE
                                checkYesNo(properties.get(tagRESUME_ON_POWER), R.id.rbn_resume_on_power_yes, R.id.rbn_resume_on_power_no)
                            }
                            checkYesNo(properties.get(tagCP_mtype), R.id.rbn_meter_internal, R.id.rbn_meter_external)

                            // Matched by text; a value not in the array leaves the spinner as it is.
                            val phaseIndex = resources.getStringArray(R.array.arr_phase_per_connector).indexOf(properties.get(tagCP_phase))
                            if (phaseIndex >= 0) {
                                findViewById<AppCompatSpinner>(R.id.spn_evse_phase_per_connector).setSelection(phaseIndex)
                            }
                            val connectorIndex = resources.getStringArray(R.array.arr_kw_number_of_connector).indexOf(properties.get(tagCP_connector))
                            if (connectorIndex >= 0) {
                                // The new selection takes effect at once, so the row count below
                                // is computed from the number the device reported.
                                findViewById<AppCompatSpinner>(R.id.spn_evse_conf_connector_number).setSelection(connectorIndex)
                            }
                        } catch (ex: Exception) {
                            Logging.instance.logToFile("Received exception", Log.getStackTraceString(ex))
                        }

                        // One row per connector that has a type, at least one; the rows take
                        // their type and kW from these values.
                        existingProperties = properties
                        // Example: with 3 connectors chosen and types "Type 2", "" and "Bharat
                        // AC", takeWhile stops at the empty row 2, so one row is built. No types
                        // at all still gives one row.
                        val rows = (1..chosenConnectorNumber()).takeWhile { !properties.get(tagCP_connector_type + it).isNullOrEmpty() }.size
                        setConnectorConf(maxOf(rows, 1))
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            } else {
                showError("Problem while querying properties")
            }
            // Reset on every reply, success or not, so the next read or send starts a full round
            // of attempts.
            retryCount = 0
            dismissProgressDialog()
        }

        override fun internalError() {
            Logging.instance.logToFile("Received Error", "Internal ERROR")
            try {
                // The same counting as the send path applies: retryCount rose before each request,
                // so the number of attempts equals MAX_RETRY.
                if (retryCount < MAX_RETRY) {
                    runOnUiThread {
                        getExistingProperties(true)
                    }
                } else {
                    // Reset here, as the retry callback does not, so that Yes starts a full round
                    // of tries.
                    retryCount = 0
                    showInternalError(
                        EVSEConfiguration2ActivityGatewayRetry(this@EVSEConfiguration2Activity),
                        EVSEConfiguration2ActivityGatewayNoOp()
                    )
                }
            } catch (e: Exception) {
            }
        }
    }
}
