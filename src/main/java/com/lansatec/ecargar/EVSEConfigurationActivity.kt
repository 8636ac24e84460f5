/*
 * Shows and edits the configuration of a charge point over a gateway link: on start it asks the
 * device for its current properties and fills the form from the reply, and on Done it sends the
 * edited form back as one property map. Both directions build a HashMap keyed by the tagCP_*
 * names, wrap it in a request object, turn it into JSON with Gson and hand it to
 * GatewayCommissioningManager. Replies come back to a GetResponseListener, and failures retry
 * through retryCount until MAX_RETRY. espVersion, read from preferences before anything else,
 * decides which optional keys and form rows exist, while the prefixBlink* fields and isSetByCode
 * carry state between the listeners, the reply handler and the send. A fused location client fills
 * the latitude and longitude fields, and outside LIVE mode sample values replace the gateway round
 * trip.
 */
package com.lansatec.ecargar

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.IntentSender
import android.graphics.PorterDuff
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView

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
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.lansatec.comissionlibrary.GatewayCommissioningManager
import com.lansatec.comissionlibrary.pojo.request_response.get_property_request.GetPropertyRequest
import com.lansatec.comissionlibrary.pojo.request_response.get_property_response.GetPropertyResponse
import com.lansatec.comissionlibrary.pojo.request_response.property_request.MessageOptions
import com.lansatec.comissionlibrary.pojo.request_response.property_request.PropertyRequest
import com.lansatec.ecargar.util.CommonUtil
import com.lansatec.ecargar.util.Logging

import kotlinx.android.synthetic.main.activity_evse_configuration.*

import java.io.PrintWriter
import java.io.StringWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet

/**
 * Acts as its own DatePickerDialog listener, so onDateSet receives the day picked from the
 * commissioning-date field.
 */
class EVSEConfigurationActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {
    /**
     * Class.toString prefixes "class ", so the tag reads "eCargarclass
     * com.lansatec.ecargar.EVSEConfigurationActivity".
     */
    private val TAG = "eCargar" + this.javaClass

    /**
     * Kotlin synthetic view properties are read through this reference, so activity.edt_x and a
     * bare edt_x reach the same view.
     */
    private val activity: Activity = this
    private var mFusedLocationClient: FusedLocationProviderClient? = null

    private var mSettingsClient: SettingsClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var mLocationSettingsRequest: LocationSettingsRequest? = null
    /**
     * Receives every location fix. onDestroy removes this same object from the fused client.
     */
    private var mLocationCallback: LocationCallback? = null
    /**
     * Holds the latest fix. It is null until the first callback, and updateLocationUI does nothing
     * while it is null.
     */
    private var mCurrentLocation: Location? = null
    private var mLastUpdateTime: String? = null
    private var mRequestingLocationUpdates: Boolean? = null

    /**
     * Request code passed to startResolutionForResult when location settings need the user's
     * approval.
     */
    private val REQUEST_CHECK_SETTINGS = 100 //Location
    private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000 //location update interval
    /**
     * Half of the 10000 ms interval, so fixes may arrive as often as every 5000 ms.
     */
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = UPDATE_INTERVAL_IN_MILLISECONDS / 2

    /**
     * Holds previously entered OCPP URLs. It is copied from preferences in onCreate, grows with
     * each send and backs the URL field's suggestions, so it must be loaded before
     * setAutoCompleteAdapter first runs.
     */
    private lateinit var hashSet: HashSet<String>

    /**
     * Raised by the reply handler just before it selects the connector count, so the type
     * spinner's listener leaves that choice alone. The connector spinner's listener lowers it
     * again.
     */
    var isSetByCode = false

    /**
     * Blink flags for the five LED states, each "1" or "0". Each flag becomes the first character
     * of its CP_LEDn value and is kept in step by the checkbox listeners and by the reply handler.
     */
    private var prefixBlinkIdle = "0"
    private var prefixBlinkReadyToCharging = "0"
    private var prefixBlinkCharging = "0"
    private var prefixBlinkFault = "0"
    private var prefixBlinkReserve = "0"

    /**
     * Sent under tag_Type in both the get and the set request.
     */
    private val typeValue = "3"

    /**
     * Only seeds the date picker's initial day. It is never moved to the picked date.
     */
    private val myCalendar: Calendar = Calendar.getInstance()

    /**
     * ESP firmware number stored in preferences under CommonUtil.tag_FW_esp, or 0 when absent. The
     * 274 and 502 thresholds and the 511, 601 and 701 exclusions below decide which optional
     * properties are requested, shown and sent.
     */
    var espVersion = 0

    /**
     * Property keys shared by the request in getExistingProperties, the reply read in
     * gatewayResponse and the map sent by determineActionForDone. Renaming one here changes the
     * key in all three.
     */
    private val tagCP_name = "CP_name"
    private val tagCP_sr = "CP_sr"
    private val tagCP_type = "CP_type"
    private val tagCP_vendor = "CP_vendor"
    private val tagCP_date = "CP_date"
    private val tagCP_latitude = "CP_latitude"
    private val tagCP_longitude = "CP_longitude"
    private val tagCP_en = "CP_en"
    private val tagCP_url = "CP_url"
    private val tagCP_connector = "CP_connector"
    private val tagCP_KW = "CP_KW"
    private val tagCP_mtype = "CP_mtype"
    private val tagCP_tag_R = "CP_tag_R"
    private val tagCP_tag_Y = "CP_tag_Y"
    private val tagCP_tag_B = "CP_tag_B"
    private val tagCP_LED1 = "CP_LED1"
    private val tagCP_LED2 = "CP_LED2"
    private val tagCP_LED3 = "CP_LED3"
    private val tagCP_LED4 = "CP_LED4"
    private val tagCP_LED5 = "CP_LED5"
    private val tag_CP_temp = "CP_temp"
    private val tagCP_rfid = "CP_rfid"
    private val tagCP_fw_stm = "CP_fw_stm"
    private val tagCP_otp = "CP_otp"
    private val tagCP_lock = "CP_lock"
    private val tagMin_Cur_Time = "MIN_CUR_TIME"
    private val tagRESUME_ON_POWER = "RESUME_ON_POWER"

    /**
     * Order matters here. espVersion is read before init so the minimum-current-time row is set up
     * for the right version. The radio defaults are set before getExistingProperties so demo
     * values and a later LIVE reply overwrite them. hashSet is loaded before
     * setAutoCompleteAdapter reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evse_configuration)
        initDrawer(resources.getString(R.string.evse_configuration))
        // The picker opens on the day held by myCalendar, which is the day the screen was created,
        // not the last picked date.
        activity.edt_evse_conf_commissioning_date.setOnClickListener { view: View? ->
            DatePickerDialog(
                this, this, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        espVersion = sharedPreferences.getInt(CommonUtil.tag_FW_esp, 0)
        init()
        handleNavigation(this.activity)
        // Each press checks the location settings again and requests updates again.
        btn_mylocation.setOnClickListener { view ->
            startLocationUpdates()
        }
        nav_view.setCheckedItem(R.id.nav_evse_configuration)
        // cancel ends true only when a date is present and the minimum-current-time check passes.
        // Only then is anything sent.
        btn_done.setOnClickListener { view ->
            var cancel = false
            // With no date text, the field shows an error and cancel stays false.
            if (activity.edt_evse_conf_commissioning_date.text.toString().isEmpty() && activity.edt_evse_conf_commissioning_date.text.toString().isBlank()) {
                edt_evse_conf_commissioning_date.error = "Please select date"
            } else {
                cancel = true
                // A fresh Done press starts the retry count from zero.
                retryCount = 0
            }
            if (edt_evse_min_current_time.text.toString().isNotEmpty()) {
                // For example, "1" blocks the send and "2" passes. From ESP version 274,
                // MinMaxFilter also keeps typed values within 1..600.
                if (Integer.parseInt(edt_evse_min_current_time.text.toString()) < 2) {
                    cancel = false
                    edt_evse_min_current_time.error = "Please enter time greater then 2 second"
                }
            } else {
                // An empty time is replaced by the resource default; the date check still decides.
                edt_evse_min_current_time.setText(resources.getInteger(R.integer.default_min_current_time).toString())
            }
            if (cancel) {
                // false marks a first attempt rather than a retry.
                determineActionForDone(false)
            }
        }
        // Defaults for the radio groups. The demo branch or the gateway reply replaces them.
        activity.rbn_ocpp_yes.isChecked = true
        activity.rbn_meter_internal.isChecked = true
        activity.rbn_rf_yes.isChecked = true
        activity.rbn_lock_yes.isChecked = true
        activity.rbn_resume_on_power_no.isChecked = true
        // In demo mode this fills the form at once, before the listeners below exist, so those
        // values trigger none of the row changes. In LIVE mode the form is filled later by
        // gatewayResponse.
        getExistingProperties(false)
        // Hidden because RFID yes is the default. The RFID listener shows it only when RFID is set
        // to no.
        activity.containerForServiceTag.visibility = View.GONE
        // Turning OCPP off forces RFID and OTP to no, clears the URL field and hides the RFID, OTP
        // and OCPP URL rows. Turning it back on only shows the rows again and restores none of the
        // choices.
        activity.rbn_ocpp_no.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                // Checking rf_no here also fires the RFID listener below.
                rbn_rf_no.isChecked = true
                rbn_otp_no.isChecked = true
                edt_evse_conf_ocpp_charge_id.setText("") // Reset edittext on clicking "no"
            }
            containerForRfId.visibility = if (isChecked) View.GONE else View.VISIBLE
            containerForOtp.visibility = if (isChecked) View.GONE else View.VISIBLE
            containerForOcppWs.visibility = if (isChecked) View.GONE else View.VISIBLE
        }
        // With RFID off, the service-tag row appears, and OTP is shown and preset only when OCPP
        // is on. For example, with OCPP yes, choosing RFID no shows the OTP row with yes checked,
        // and choosing RFID yes hides it with no checked.
        activity.rbn_rf_no.setOnCheckedChangeListener { compoundButton, isChecked ->
            activity.containerForServiceTag.visibility = if (isChecked) View.VISIBLE else View.GONE
            activity.containerForOtp.visibility = if (activity.rbn_ocpp_yes.isChecked && isChecked) View.VISIBLE else View.GONE
            activity.rbn_otp_yes.isChecked = rbn_ocpp_yes.isChecked && isChecked
            activity.rbn_otp_no.isChecked = rbn_ocpp_yes.isChecked && !isChecked
        }


        //Startup LED color
        spn_idle.adapter = ColorSpinnerAdapter(activity)
        // Each LED spinner gets its own ColorSpinnerAdapter over the same color list, so positions
        // mean the same color in all five.
        spn_ready_to_change.adapter = ColorSpinnerAdapter(activity)
        spn_charging.adapter = ColorSpinnerAdapter(activity)
        spn_fault.adapter = ColorSpinnerAdapter(activity)
        spn_reserve.adapter = ColorSpinnerAdapter(activity)


        // Each checkbox rewrites the blink prefix for its state. When the reply handler sets
        // isChecked, these listeners run too and store the same value.
        findViewById<AppCompatCheckBox>(R.id.chkIdleBlink).setOnCheckedChangeListener { button, isChecked ->
            prefixBlinkIdle = if (isChecked) "1" else "0"
        }
        findViewById<AppCompatCheckBox>(R.id.chkReadyToChargeBlink).setOnCheckedChangeListener { button, isChecked ->
            prefixBlinkReadyToCharging = if (isChecked) "1" else "0"
        }
        findViewById<AppCompatCheckBox>(R.id.chkChargeBlink).setOnCheckedChangeListener { button, isChecked ->
            prefixBlinkCharging = if (isChecked) "1" else "0"
        }
        findViewById<AppCompatCheckBox>(R.id.chkFaultBlink).setOnCheckedChangeListener { button, isChecked ->
            prefixBlinkFault = if (isChecked) "1" else "0"
        }
        findViewById<AppCompatCheckBox>(R.id.chkReserveBlink).setOnCheckedChangeListener { button, isChecked ->
            prefixBlinkReserve = if (isChecked) "1" else "0"
        }

        // Startup colors by list position. A LIVE reply later moves the spinners to the device's
        // values.
        try {
            spn_idle.setSelection(6)
            spn_ready_to_change.setSelection(0)
            spn_charging.setSelection(1)
            spn_fault.setSelection(3)
            spn_reserve.setSelection(5)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        sharedPreferences.apply {
            // Copied into a new set so that adding URLs never touches the set instance returned by
            // getStringSet, which callers are not to modify.
            hashSet = HashSet(getStringSet(CommonUtil.tagUrl, HashSet<String>()))
        }
        setAutoCompleteAdapter()

        // Registered last, so the default selections made above are handled with isSetByCode still
        // false.
        setSpinnerEvent()

    }

    /**
     * Ties the connector-count spinner to the charger-type spinner, so combinations the type does
     * not allow are corrected as they are chosen.
     */
    private fun setSpinnerEvent() {
        spn_evse_conf_connector_number.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                try {
                    // For example, type position 0 with connector position 2 shows the error and
                    // drops back to connector position 0.
                    if (spn_evse_conf_type.selectedItemPosition == 0 && position == 2) {
                        showError("Either 1 or 2 connectors are supported for selected Charger Point")
                        spn_evse_conf_connector_number.setSelection(0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Lowers the flag that the reply handler raised before selecting the connector
                // count, so later type changes by the user reset the count again.
                if (isSetByCode) {
                    isSetByCode = false
                }

            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        spn_evse_conf_type.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // A type change made by the user resets the connector count to the first entry. A
                // change made by code keeps the count that the reply is restoring.
                if (!isSetByCode) {
                    spn_evse_conf_connector_number.setSelection(0)
                }
                // Positions 0 and 1 leave the count editable. Position 2 fixes the count at
                // position 1 and position 3 fixes it at position 2, each with the spinner
                // disabled.
                when (position) {

                    0 -> {
                        try {
                            spn_evse_conf_connector_number.isEnabled = true
                        } catch (e: Exception) {
                        }
                    }

                    1 -> {
                        try {
                            spn_evse_conf_connector_number.isEnabled = true
                        } catch (e: Exception) {
                        }
                    }

                    2 -> {
                        try {
                            spn_evse_conf_connector_number.isEnabled = false
                            spn_evse_conf_connector_number.setSelection(1)
                        } catch (e: Exception) {
                        }
                    }

                    3 -> {
                        try {
                            spn_evse_conf_connector_number.isEnabled = false
                            spn_evse_conf_connector_number.setSelection(2)
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * Rebuilt from hashSet on each call, so a URL saved by determineActionForDone is suggested at
     * once. The list order follows the HashSet's iteration, not the order of entry.
     */
    private fun setAutoCompleteAdapter() {
        val ocppUrlAdapter: ArrayAdapter<String> = ArrayAdapter(
            this, R.layout.marquee_text,
            R.id.text1, hashSet.toList()
        )

        edt_evse_conf_ocpp_charge_id.setAdapter(ocppUrlAdapter)
    }

    /**
     * Prepares the location client, the request and the fix callback, then starts updates at once
     * and sets up the minimum-current-time field according to espVersion.
     */
    private fun init() {

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this.activity)
        mSettingsClient = LocationServices.getSettingsClient(this.activity)

        // Each fix stores the location and the time of day, then writes the coordinates into the
        // form. This overwrites whatever the latitude and longitude fields held, including values
        // loaded from the charger or typed by hand.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // location is received
                mCurrentLocation = locationResult.lastLocation
                mLastUpdateTime = DateFormat.getTimeInstance().format(Date())
                updateLocationUI()
            }
        }

        mRequestingLocationUpdates = false

        // Asks for high accuracy, every 10000 ms and no faster than every 5000 ms. The same
        // request feeds both the settings check and the update request.
        mLocationRequest = LocationRequest()
        mLocationRequest!!.interval = UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest!!.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest!!)
        mLocationSettingsRequest = builder.build()

        startLocationUpdates()

        // From ESP version 274 the field accepts only 1..600 and starts at the resource default.
        // Below that version the row is hidden and no MIN_CUR_TIME key is requested or sent.
        if (espVersion >= 274) {
            edt_evse_min_current_time.filters = arrayOf<InputFilter>(MinMaxFilter(1, 600))
            textInputMinCurrentTime.visibility = View.VISIBLE
            edt_evse_min_current_time.setText(resources.getInteger(R.integer.default_min_current_time).toString())
        } else {
            textInputMinCurrentTime.visibility = View.GONE
        }

        // The resume-on-power row stays hidden until a reply or demo data shows it.
        ll_resume_on_power.visibility = View.GONE
    }

    /**
     * Writes the coordinates only when a fix is known, and returns quietly while mCurrentLocation
     * is null.
     */
    private fun updateLocationUI() {
        if (mCurrentLocation == null)
            return
        edt_evse_lat.setText(mCurrentLocation!!.latitude.toString())
        edt_evse_lon.setText(mCurrentLocation!!.longitude.toString())
    }

    /**
     * Requests updates only once the device's location settings are satisfied. Both outcomes end
     * by copying the last known fix, if any, into the coordinate fields.
     */
    private fun startLocationUpdates() {
        mSettingsClient?.checkLocationSettings(mLocationSettingsRequest)?.addOnSuccessListener(this.activity) { lSettingsResponse ->
            //Location settings are satisfied and we can request location updates.
            Log.i(TAG, "All location settings are satisfied.")

            Toast.makeText(applicationContext, "Started location updates!", Toast.LENGTH_SHORT).show()

            // Fixes arrive on the looper of the calling thread, which is the main thread for this
            // activity-bound listener, so updateLocationUI can touch views.
            mFusedLocationClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper())

            updateLocationUI()
        }?.addOnFailureListener(this.activity) { e ->
            when ((e as ApiException).statusCode) {

                //Location settings are not satisfied, But this can be fixed by showing the user a dialog.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    // Opens the system dialog asking the user to change location settings. Its
                    // outcome comes back to the activity under REQUEST_CHECK_SETTINGS.
                    Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade location settings ")
                    try {
                        //Show the dialog by calling startResolutionForResult().
                        (e as ResolvableApiException).startResolutionForResult(this@EVSEConfigurationActivity, REQUEST_CHECK_SETTINGS)
                    } catch (sie: IntentSender.SendIntentException) {
                        Log.i(TAG, "PendingIntent unable to execute request.")
                    }
                }

                // This status means a dialog cannot change the settings, so the user is told to
                // change them in Settings.
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    val errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                    Log.e(TAG, errorMessage)
                    Toast.makeText(this@EVSEConfigurationActivity, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
            // Runs for every failure code, so a fix already held still reaches the form.
            updateLocationUI()
        }
    }


    override fun onDestroy() {
        // Location updates end with the screen.
        mFusedLocationClient?.removeLocationUpdates(mLocationCallback)
        super.onDestroy()
    }

    /**
     * The picker's month is zero-based, as Calendar.set expects, so the text shows the chosen day
     * as dd/MM/yyyy with months counted from 01.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val sdf = SimpleDateFormat("dd/MM/yyyy")

        val selectedCal = Calendar.getInstance()
        selectedCal.set(year, month, dayOfMonth)

        activity.edt_evse_conf_commissioning_date.setText(sdf.format(selectedCal.time))
    }

    /**
     * Builds the full setProperty map from the form and sends it. isRetry only changes how the
     * progress dialog is shown. Outside LIVE mode it reports success without sending.
     */
    internal fun determineActionForDone(isRetry: Boolean) {
        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            try {
                val propertyRequest = PropertyRequest()
                val messageOptions = MessageOptions()
                val propertyList: HashMap<String, String> = HashMap()
                propertyList.put(tag_Type, typeValue)
                propertyList.put(tagCP_name, activity.edt_evse_conf_model_name.text.toString())
                propertyList.put(tagCP_sr, activity.edt_evse_conf_serial_no.text.toString())
                // Sends the spinner position plus one, so position 0 goes out as "1". The reply
                // handler subtracts one again.
                propertyList.put(tagCP_type, (activity.spn_evse_conf_type.selectedItemPosition + 1).toString())
                propertyList.put(tagCP_vendor, activity.edt_evse_conf_vendor.text.toString())
                propertyList.put(tagCP_date, activity.edt_evse_conf_commissioning_date.text.toString())
                propertyList.put(tagCP_latitude, activity.edt_evse_lat.text.toString())
                propertyList.put(tagCP_longitude, activity.edt_evse_lon.text.toString())
                // Yes/no options are sent as the upper-cased button labels. The reply is matched
                // against the same labels, ignoring case.
                propertyList.put(
                    tagCP_en,
                    if (activity.rbn_ocpp_yes.isChecked) activity.rbn_ocpp_yes.text.toString().toUpperCase() else activity.rbn_ocpp_no.text.toString().toUpperCase()
                )
                propertyList.put(
                    tagCP_rfid,
                    if (activity.rbn_rf_yes.isChecked) activity.rbn_rf_yes.text.toString().toUpperCase() else activity.rbn_rf_no.text.toString().toUpperCase()
                )
                // Carries the OTP choice only when RFID is no and OCPP is yes. Every other
                // combination sends the OTP no label.
                propertyList.put(
                    tagCP_otp,
                    if (rbn_rf_no.isChecked && rbn_ocpp_yes.isChecked) if (activity.rbn_otp_yes.isChecked) activity.rbn_otp_yes.text.toString().toUpperCase() else activity.rbn_otp_no.text.toString().toUpperCase() else activity.rbn_otp_no.text.toString().toUpperCase()
                )
                propertyList.put(
                    tagCP_lock,
                    if (activity.rbn_lock_yes.isChecked) activity.rbn_lock_yes.text.toString().toUpperCase() else activity.rbn_lock_no.text.toString().toUpperCase()
                )
                // A non-empty URL is added to the saved suggestions and written back to
                // preferences before the request goes out.
                val url = activity.edt_evse_conf_ocpp_charge_id.text.toString()
                propertyList.put(tagCP_url, url)
                if (url.isNotBlank() || url.isNotEmpty()) {
                    hashSet.add(url)
                    sharedPreferences.edit().putStringSet(CommonUtil.tagUrl, hashSet).apply()
                    setAutoCompleteAdapter()
                }
                // Connector count and kW are sent as the selected strings. The reply handler finds
                // them again by value with indexOf in resource arrays.
                propertyList.put(tagCP_connector, activity.spn_evse_conf_connector_number.selectedItem.toString())
                propertyList.put(tagCP_KW, activity.spn_kw_capacity_connector.selectedItem.toString())
                propertyList.put(
                    tagCP_mtype,
                    if (activity.rbn_meter_internal.isChecked) activity.rbn_meter_internal.text.toString().toUpperCase() else activity.rbn_meter_external.text.toString().toUpperCase()
                )

                // RESUME_ON_POWER is sent only when its row is visible and the ESP version passes
                // the same test used when requesting it.
                if (findViewById<LinearLayout>(R.id.ll_resume_on_power).visibility == View.VISIBLE && espVersion >= 502 && espVersion != 511 && espVersion != 601 && espVersion != 701)
                    propertyList.put(
                        tagRESUME_ON_POWER,
                        if (activity.rbn_resume_on_power_yes.isChecked) activity.rbn_resume_on_power_yes.text.toString().toUpperCase() else activity.rbn_resume_on_power_no.text.toString().toUpperCase()
                    )
                propertyList.put(tagCP_tag_R, activity.edt_evse_conf_service_rfid_tag_r.text.toString())
                propertyList.put(tagCP_tag_Y, activity.edt_evse_conf_service_rfid_tag_y.text.toString())
                propertyList.put(tagCP_tag_B, activity.edt_evse_conf_service_rfid_tag_b.text.toString())
                // Each LED value is the blink prefix followed by the one-based color position. For
                // example, blink on with the third color gives "13", and blink off with the first
                // gives "01".
                propertyList.put(tagCP_LED1, prefixBlinkIdle + (activity.spn_idle.selectedItemPosition + 1).toString())
                propertyList.put(tagCP_LED2, prefixBlinkReadyToCharging + (activity.spn_ready_to_change.selectedItemPosition + 1).toString())
                propertyList.put(tagCP_LED3, prefixBlinkCharging + (activity.spn_charging.selectedItemPosition + 1).toString())
                propertyList.put(tagCP_LED4, prefixBlinkFault + (activity.spn_fault.selectedItemPosition + 1).toString())
                propertyList.put(tagCP_LED5, prefixBlinkReserve + (activity.spn_reserve.selectedItemPosition + 1).toString())
                propertyList.put(tag_CP_temp, activity.edt_evse_ott.text.toString())

                // Sent only from ESP version 274 with the row visible. An emptied field sends the
                // resource default instead.
                if (espVersion >= 274 && findViewById<TextInputLayout>(R.id.textInputMinCurrentTime).visibility == View.VISIBLE) {
                    propertyList.put(tagMin_Cur_Time, if (edt_evse_min_current_time.text.toString().isNotEmpty()) edt_evse_min_current_time.text.toString() else resources.getInteger(R.integer.default_min_current_time).toString())
                } else {
                    textInputMinCurrentTime.visibility = View.GONE
                }

                messageOptions.propertyList = propertyList
                propertyRequest.messageType = "setProperty"
                propertyRequest.messageOptions = messageOptions

                // The request serializes as JSON with messageType "setProperty" and the property
                // map inside messageOptions.
                val payload = Gson().toJson(propertyRequest)
                Log.e(TAG, "determineActionForDone: $payload")

                val gatewayCommissioningManager = GatewayCommissioningManager()
                showProgressDialogForSend(isRetry)
                // Counted before the reply arrives, so the count already includes the attempt in
                // flight when internalError compares it with MAX_RETRY.
                retryCount += 1
                gatewayCommissioningManager.sendRequest(payload, object : GatewayCommissioningManager.GetResponseListener {
                    override fun onResponse(responseData: String) {
                        val getPropertyResponse = parseReply(responseData, GetPropertyResponse::class.java)
                        // Only a resultCode of "1" counts as success. A null parse result or any
                        // other code shows the error. Either way the dialog closes and the count
                        // resets.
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
                            // Retries automatically with isRetry true until retryCount reaches
                            // MAX_RETRY, then offers a manual retry that restarts the count from
                            // zero. The second callback does nothing.
                            if (retryCount < MAX_RETRY) {
                                runOnUiThread {
                                    determineActionForDone(true)
                                }
                            } else {
                                showInternalError({
                                    retryCount = 0
                                    determineActionForDone(false)
                                }, {})
                            }
                        } catch (e: Exception) {
                        }
                    }
                })
            } catch (ex: Exception) {
                // Any exception while building or sending the request is reported as an
                // application problem, and nothing is retried.
                ex.printStackTrace()
                showError("Some application related problem occurred")
            }
        } else {
            // In demo mode nothing leaves the device.
            showSuccess("Values has been set")
        }
    }

    /**
     * Asks the gateway for every property this screen shows, each key mapped to an empty value,
     * and leaves the answer to gatewayResponse. Outside LIVE mode it fills the form with sample
     * values instead.
     */
    internal fun getExistingProperties(isRetry: Boolean) {

        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            val getPropertyRequest = GetPropertyRequest()
            val messageOptions = com.lansatec.comissionlibrary.pojo.request_response.get_property_request.MessageOptions()
            val propertyList: HashMap<String, String> = HashMap()
            propertyList.put(tag_Type, typeValue)
            propertyList.put(tagCP_name, "")
            propertyList.put(tagCP_sr, "")
            propertyList.put(tagCP_type, "")
            propertyList.put(tagCP_vendor, "")
            propertyList.put(tagCP_date, "")
            propertyList.put(tagCP_latitude, "")
            propertyList.put(tagCP_longitude, "")
            propertyList.put(tagCP_en, "")
            propertyList.put(tagCP_url, "")
            propertyList.put(tagCP_connector, "")
            propertyList.put(tagCP_KW, "")
            propertyList.put(tagCP_mtype, "")
            propertyList.put(tagCP_tag_R, "")
            propertyList.put(tagCP_tag_Y, "")
            propertyList.put(tagCP_tag_B, "")
            propertyList.put(tag_CP_temp, "")
            propertyList.put(tagCP_LED1, "")
            propertyList.put(tagCP_LED2, "")
            propertyList.put(tagCP_LED3, "")
            propertyList.put(tagCP_LED4, "")
            propertyList.put(tagCP_LED5, "")
            propertyList.put(tagCP_rfid, "")
            propertyList.put(tagCP_fw_stm, "")
            propertyList.put(tagCP_otp, "")
            propertyList.put(tagCP_lock, "")
            // The optional keys use the same ESP version tests as determineActionForDone and the
            // reply handler, so a key is requested only when the form can show it.
            if (espVersion >= 274)
                propertyList.put(tagMin_Cur_Time, "")
            if (espVersion >= 502 && espVersion != 511 && espVersion != 601 && espVersion != 701)
                propertyList.put(tagRESUME_ON_POWER, "")
            messageOptions.propertyList = propertyList
            getPropertyRequest.messageType = "getProperty"
            getPropertyRequest.messageOptions = messageOptions

            val payload = Gson().toJson(getPropertyRequest)
            val gatewayCommissioningManager = GatewayCommissioningManager()
            showProgressDialog(isRetry)
            // Counted before sending, as on the set path, so gatewayResponse.internalError sees
            // the attempt in flight.
            retryCount += 1
            Logging.instance.logToFile("Sent a request", payload)
            gatewayCommissioningManager.sendRequest(payload, gatewayResponse)
        } else {
            // Sample data for demo mode. The resume-on-power row is shown here whatever espVersion
            // holds.
            activity.edt_evse_conf_model_name.setText("SampleModel")
            activity.edt_evse_conf_serial_no.setText("V2223569")
            activity.edt_evse_conf_vendor.setText("SampleVendor")
            activity.edt_evse_conf_commissioning_date.setText("")
            activity.edt_evse_lat.setText("72.22")
            activity.edt_evse_lon.setText("22.77")
            activity.edt_evse_conf_ocpp_charge_id.setText("123456")
            activity.edt_evse_conf_service_rfid_tag_r.setText("19999")
            activity.edt_evse_conf_service_rfid_tag_y.setText("29999")
            activity.edt_evse_conf_service_rfid_tag_b.setText("39999")
            activity.edt_evse_min_current_time.setText(resources.getInteger(R.integer.default_min_current_time).toString())
            activity.edt_evse_ott.setText("29")

            activity.rbn_ocpp_yes.isChecked = true
            activity.rbn_rf_yes.isChecked = true
            activity.rbn_meter_internal.isChecked = true
            activity.findViewById<LinearLayout>(R.id.ll_resume_on_power).visibility = View.VISIBLE
            activity.rbn_resume_on_power_yes.isChecked = true
        }
    }

    /**
     * Created with the activity and reused for every getExistingProperties attempt. Each group of
     * fields is read inside its own try, so a bad value skips only the rest of that group and the
     * later groups still run.
     */
    private val gatewayResponse = object : GatewayCommissioningManager.GetResponseListener {
        override fun onResponse(responseData: String) {
            Log.e(TAG, "Received message $responseData")
            val getPropertyResponse = Gson().fromJson(responseData, GetPropertyResponse::class.java)
            // Any code but "1" leaves the form as it was and shows an error. The count and the
            // dialog are reset in both cases.
            if (getPropertyResponse.resultCode == "1") {
                try {
                    // Every view update in the reply is posted to the UI thread.
                    activity.runOnUiThread {
                        var fwVersionFound = false
                        var fwMajorNumber = 0
                        try {
                            // The STM firmware version picks the type list before the type is
                            // selected. For example, "2.1" splits to major 2 and loads
                            // arr_evse_new_type, and "1.9" gives 1 and loads arr_evse_type. A
                            // major part that does not parse is logged, leaving fwVersionFound
                            // true and the major at 0.
                            val fwVersion = getPropertyResponse.messageOptions.propertyList.get(tagCP_fw_stm)
                            if (fwVersion != null) {
                                fwVersionFound = true
                                val fwVersionArray = fwVersion.toString().split(".").toTypedArray()
                                if (fwVersionArray.isNotEmpty()) {
                                    fwMajorNumber = fwVersionArray[0].toInt()
                                    if (fwMajorNumber >= 2) {
                                        activity.spn_evse_conf_type.adapter = ArrayAdapter(
                                            activity, android.R.layout.simple_spinner_item,
                                            resources.getStringArray(R.array.arr_evse_new_type).toList()
                                        ).apply {
                                            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                        }
                                    } else {
                                        activity.spn_evse_conf_type.adapter = ArrayAdapter(
                                            activity, android.R.layout.simple_spinner_item,
                                            resources.getStringArray(R.array.arr_evse_type).toList()
                                        ).apply {
                                            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                        }
                                    }
                                }
                            }
                        } catch (ex: Exception) {
                            Logging.instance.logToFile("Received exception", convertStackTraceToString(ex))
                        }
                        try {
                            activity.edt_evse_conf_model_name.setText(getPropertyResponse.messageOptions.propertyList.get(tagCP_name))
                            activity.edt_evse_conf_serial_no.setText(getPropertyResponse.messageOptions.propertyList.get(tagCP_sr))
                            activity.edt_evse_conf_vendor.setText(getPropertyResponse.messageOptions.propertyList.get(tagCP_vendor))
                            activity.edt_evse_conf_commissioning_date.setText(getPropertyResponse.messageOptions.propertyList.get(tagCP_date))
                            activity.edt_evse_lat.setText(getPropertyResponse.messageOptions.propertyList.get(tagCP_latitude))
                            activity.edt_evse_lon.setText(getPropertyResponse.messageOptions.propertyList.get(tagCP_longitude))
                            activity.edt_evse_conf_ocpp_charge_id.setText(getPropertyResponse.messageOptions.propertyList.get(tagCP_url))
                            activity.edt_evse_conf_service_rfid_tag_r.setText(getPropertyResponse.messageOptions.propertyList.get(tagCP_tag_R))
                            activity.edt_evse_conf_service_rfid_tag_y.setText(getPropertyResponse.messageOptions.propertyList.get(tagCP_tag_Y))
                            activity.edt_evse_conf_service_rfid_tag_b.setText(getPropertyResponse.messageOptions.propertyList.get(tagCP_tag_B))
                            activity.edt_evse_ott.setText(getPropertyResponse.messageOptions.propertyList.get(tag_CP_temp))
                            // From ESP version 274, an absent or empty MIN_CUR_TIME shows the
                            // resource default.
                            if (espVersion >= 274) {
                                activity.textInputMinCurrentTime.visibility = View.VISIBLE
                                val minCurrentTime = getPropertyResponse.messageOptions.propertyList.get(tagMin_Cur_Time)
                                activity.edt_evse_min_current_time.setText(
                                    if (minCurrentTime != null && minCurrentTime.isNotEmpty())
                                        getPropertyResponse.messageOptions.propertyList.get(tagMin_Cur_Time)
                                    else resources.getInteger(R.integer.default_min_current_time).toString()
                                )
                            } else
                                activity.textInputMinCurrentTime.visibility = View.GONE
                        } catch (ex: Exception) {
                            Logging.instance.logToFile("Received exception", convertStackTraceToString(ex))
                        }

                        var value: Int? = null
                        try {
                            // CP_type is one-based. A value that does not parse as a number is
                            // logged and leaves the type spinner where it was.
                            value = getPropertyResponse.messageOptions.propertyList.get(tagCP_type)?.toInt()
                            try {
                                value?.let {
                                    // Types above 2 need a firmware major of at least 2, and
                                    // fwMajorNumber stays 0 when no version came back. For
                                    // example, type "3" with firmware "2.0" selects position 2,
                                    // but with "1.4" it shows the error and selects position 0.
                                    if ((!fwVersionFound && it > 2) || (fwMajorNumber < 2 && it > 2)) {
                                        showError("Application is not supported with received Charge Point type")
                                        activity.spn_evse_conf_type.setSelection(0)
                                    } else {
                                        activity.spn_evse_conf_type.setSelection(it - 1)
                                    }
                                }
                            } catch (ex: Exception) {
                                activity.spn_evse_conf_type.setSelection(0)
                                Logging.instance.logToFile("Received exception", convertStackTraceToString(ex))
                            }
                        } catch (ex: Exception) {
                            Logging.instance.logToFile("Received exception", convertStackTraceToString(ex))
                        }

                        // Each CP_LEDn value is read as two characters: the blink flag, then the
                        // one-based color. For example, "13" checks the blink box and selects
                        // position 2.
                        var idlePos: Int? = null
                        var readyToChargePos: Int? = null
                        var chargingPos: Int? = null
                        var faultPos: Int? = null
                        var reservePos: Int? = null
                        try {
                            // A missing value leaves the prefix at "0" and its spinner untouched.
                            // A value shorter than two characters throws, which skips the
                            // remaining LEDs and every spinner move below, since all five share
                            // this try.
                            val ledColorIndex = getPropertyResponse.messageOptions.propertyList.get(tagCP_LED1)
                            prefixBlinkIdle = ledColorIndex?.substring(0, 1) ?: "0"
                            activity.findViewById<AppCompatCheckBox>(R.id.chkIdleBlink).isChecked = prefixBlinkIdle == "1"
                            idlePos = ledColorIndex?.substring(1, 2)?.toInt()

                            val ledReadyToChargeColorIndex = getPropertyResponse.messageOptions.propertyList.get(tagCP_LED2)
                            prefixBlinkReadyToCharging = ledReadyToChargeColorIndex?.substring(0, 1) ?: "0"
                            activity.findViewById<AppCompatCheckBox>(R.id.chkReadyToChargeBlink).isChecked = prefixBlinkReadyToCharging == "1"
                            readyToChargePos = ledReadyToChargeColorIndex?.substring(1, 2)?.toInt()

                            val ledChargingColorIndex = getPropertyResponse.messageOptions.propertyList.get(tagCP_LED3)
                            prefixBlinkCharging = ledChargingColorIndex?.substring(0, 1) ?: "0"
                            activity.findViewById<AppCompatCheckBox>(R.id.chkChargeBlink).isChecked = prefixBlinkCharging == "1"
                            chargingPos = ledChargingColorIndex?.substring(1, 2)?.toInt()

                            val ledFaultColorIndex = getPropertyResponse.messageOptions.propertyList.get(tagCP_LED4)
                            prefixBlinkFault = ledFaultColorIndex?.substring(0, 1) ?: "0"
                            activity.findViewById<AppCompatCheckBox>(R.id.chkFaultBlink).isChecked = prefixBlinkFault == "1"
                            faultPos = ledFaultColorIndex?.substring(1, 2)?.toInt()

                            val ledReserveColorIndex = getPropertyResponse.messageOptions.propertyList.get(tagCP_LED5)
                            prefixBlinkReserve = ledReserveColorIndex?.substring(0, 1) ?: "0"
                            activity.findViewById<AppCompatCheckBox>(R.id.chkReserveBlink).isChecked = prefixBlinkReserve == "1"
                            reservePos = ledReserveColorIndex?.substring(1, 2)?.toInt()

                            // Spinners are moved only after all five values are read.
                            idlePos?.let {
                                activity.spn_idle.setSelection(it - 1)
                            }
                            readyToChargePos?.let {
                                activity.spn_ready_to_change.setSelection(it - 1)
                            }
                            chargingPos?.let {
                                activity.spn_charging.setSelection(it - 1)
                            }
                            faultPos?.let {
                                activity.spn_fault.setSelection(it - 1)
                            }
                            reservePos?.let {
                                activity.spn_reserve.setSelection(it - 1)
                            }
                        } catch (ex: Exception) {
                            Logging.instance.logToFile("Received exception", convertStackTraceToString(ex))
                        }

                        // A missing key compares unequal under Kotlin's nullable equals, so it
                        // selects the no option.
                        try {
                            if (getPropertyResponse.messageOptions.propertyList.get(tagCP_en)
                                    .equals(activity.rbn_ocpp_yes.text.toString(), ignoreCase = true)
                            )
                                activity.rbn_ocpp_yes.isChecked = true
                            else
                                activity.rbn_ocpp_no.isChecked = true

                            if (getPropertyResponse.messageOptions.propertyList.get(tagCP_rfid)
                                    .equals(activity.rbn_rf_yes.text.toString(), ignoreCase = true)
                            ) {
                                // Checking rf_yes also runs the RFID listener, and the visibility
                                // set here then decides the OTP row.
                                activity.rbn_rf_yes.isChecked = true
                                activity.containerForOtp.visibility = View.GONE
                            } else {
                                activity.rbn_rf_no.isChecked = true
                                activity.containerForOtp.visibility = if (activity.rbn_ocpp_yes.isChecked) View.VISIBLE else View.GONE
                            }
                            // OTP is restored only when its row is shown, which is when RFID is
                            // off and OCPP on.
                            if (activity.containerForOtp.visibility == View.VISIBLE) {
                                if (getPropertyResponse.messageOptions.propertyList.get(tagCP_otp)
                                        .equals(activity.rbn_otp_yes.text.toString(), ignoreCase = true)
                                ) {
                                    activity.rbn_otp_yes.isChecked = true
                                } else {
                                    activity.rbn_otp_no.isChecked = true
                                }
                            }
                            if (getPropertyResponse.messageOptions.propertyList.get(tagCP_lock)
                                    .equals(activity.rbn_lock_yes.text.toString(), ignoreCase = true)
                            )
                                activity.rbn_lock_yes.isChecked = true
                            else
                                activity.rbn_lock_no.isChecked = true

                            // Same version test as the request. On other versions the row stays
                            // hidden, and determineActionForDone does not send RESUME_ON_POWER.
                            if (espVersion >= 502 && espVersion != 511 && espVersion != 601 && espVersion != 701) {
                                findViewById<LinearLayout>(R.id.ll_resume_on_power).visibility = View.VISIBLE
                                if (getPropertyResponse.messageOptions.propertyList.get(tagRESUME_ON_POWER)
                                        .equals(activity.rbn_resume_on_power_yes.text.toString(), ignoreCase = true)
                                )
                                    activity.rbn_resume_on_power_yes.isChecked = true
                                else
                                    activity.rbn_resume_on_power_no.isChecked = true
                            }

                            // indexOf gives -1 when the reply's value is not in the array.
                            val connectorNumbers = resources.getStringArray(R.array.arr_kw_number_of_connector)
                            val connectorIndex = connectorNumbers.indexOf(getPropertyResponse.messageOptions.propertyList.get(tagCP_connector))
                            // Raised right before the selection so that the type spinner's
                            // listener keeps this count instead of resetting it.
                            isSetByCode = true
                            activity.spn_evse_conf_connector_number.setSelection(connectorIndex)

                            val connectorKWs = resources.getStringArray(R.array.arr_kw_capacity_connector)
                            val connectorKWIndex = connectorKWs.indexOf(getPropertyResponse.messageOptions.propertyList.get(tagCP_KW))
                            activity.spn_kw_capacity_connector.setSelection(connectorKWIndex)

                            // A missing or unmatched meter type selects external.
                            if (getPropertyResponse.messageOptions.propertyList.get(tagCP_mtype)
                                    .equals(activity.rbn_meter_internal.text.toString(), ignoreCase = true)
                            )
                                activity.rbn_meter_internal.isChecked = true
                            else
                                activity.rbn_meter_external.isChecked = true

                        } catch (ex: Exception) {
                            Logging.instance.logToFile("Received exception", convertStackTraceToString(ex))
                        }
                    }

                } catch(exception: Exception) {
                    // Only an exception while posting to the UI thread lands here. Errors inside
                    // the posted block are logged by the inner tries.
                    exception.printStackTrace()
                }
            } else {
                showError("Problem while querying properties")
            }
            // Reset on every reply, success or not, so the next run of failures starts from zero.
            retryCount = 0
            dismissProgressDialog()
        }

        // Same retry pattern as the send path: automatic retries until MAX_RETRY, then a manual
        // retry that resets the count and asks again from scratch.
        override fun internalError() {
            Logging.instance.logToFile("Received Error", "Internal ERROR")
            try {
                if (retryCount < MAX_RETRY) {
                    runOnUiThread {
                        getExistingProperties(true)
                    }
                } else {
                    showInternalError({
                        retryCount = 0
                        getExistingProperties(false)
                    }, {})
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Keeps an integer field within a range by checking the text each edit would produce.
     */
    class MinMaxFilter() : InputFilter {

        private var intMin: Int = 0
        private var intMax: Int = 0

        /**
         * The no-argument form leaves both bounds at 0, so it accepts only 0.
         */
        constructor(minValue: Int, maxValue: Int) : this() {
            this.intMin = minValue
            this.intMax = maxValue
        }

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
            try {
                // The candidate value is the text as the edit leaves it: the typed text in place of
                // dest's dStart..dEnd. For 1..600, "60" + "0" = 600 is accepted while "60" + "1" =
                // 601 is refused.
                // Returning null keeps the edit, and returning "" drops the typed characters. Text
                // that does not parse as an integer is refused the same way, and a leading "0" is
                // refused because 0 is below a minimum of 1.
                val input = dest.replaceRange(dStart, dEnd, source.subSequence(start, end)).toString().toInt()
                if (isInRange(intMin, intMax, input))
                    return null
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            return ""
        }

        private fun isInRange(min: Int, max: Int, value: Int): Boolean {
            // Bounds may come in either order, so (1, 600) and (600, 1) accept the same values.
            return if (max > min) value in min..max else value in max..min
        }
    }

    /**
     * Turns the full stack trace into text for the log file, and falls back to the exception's
     * message if writing it fails.
     */
    private fun convertStackTraceToString(ex: Exception): String {
        var stringException: String
        try {
            val errors = StringWriter()
            ex.printStackTrace(PrintWriter(errors))
            stringException = errors.toString()
        } catch(exception: Exception) {
            stringException = exception.localizedMessage
        }
        return stringException
    }

    /**
     * Lists LED colors by name with a tinted swatch. The list position plus one is the color code
     * in the CP_LEDn values, so reordering the arrays changes what a stored code means.
     */
    class ColorSpinnerAdapter(context: Context) : BaseAdapter() {
        private var context: Context? = null
        var inflater: LayoutInflater? = null

        override fun getCount(): Int {
            // Item count and names come from led_color_name, and the swatch color at the same
            // position comes from arr_colors.
            return context!!.resources.getStringArray(R.array.led_color_name).size
        }

        override fun getItem(position: Int): Any {
            return context!!.resources.getStringArray(R.array.led_color_name)[position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        var colorList = context!!.resources.getIntArray(R.array.arr_colors).toList()
        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = inflater!!.inflate(R.layout.content_led_indication_item, null)
            view.findViewById<TextView>(R.id.txt_color_name).text = context!!.resources.getStringArray(R.array.led_color_name)[position]
            view.findViewById<AppCompatImageView>(R.id.view_color).setColorFilter(
                colorList[position], PorterDuff.Mode.SRC_IN
            )
            return view
        }

        /**
         * Stores the context and the inflater that getView uses.
         */
        init {
            this.context = context
            inflater = LayoutInflater.from(this.context)
        }
    }
}
