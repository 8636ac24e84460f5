/*
 * Handles sign-in: checks that both fields are filled, sends them to the login web service, stores
 * the returned login data as JSON, then after a delay routes by the mode held in
 * CommonUtil.appMode. Demo mode opens ConnectivityActivity at once; live mode needs a Wi-Fi
 * network whose SSID contains ssidCOMPARE, then a PIN that is set on GatewayCommissioningManager
 * before moving on. Without Wi-Fi or on another network, dialogs send the user to the system Wi-Fi
 * settings, and onActivityResult re-runs mode selection on return. One progress dialog and one
 * Handler are shared across these steps and released in onDestroy.
 */
package com.lansatec.ecargar

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.lansatec.comissionlibrary.GatewayCommissioningManager
import com.lansatec.ecargar.callback.ApplicationModeListener
import com.lansatec.ecargar.rest.ApiResponseCallback
import com.lansatec.ecargar.rest.manager.RestApiManager
import com.lansatec.ecargar.rest.manager.WebService
import com.lansatec.ecargar.rest.requests.LoginRequest
import com.lansatec.ecargar.rest.response.LoginResponse
import com.lansatec.ecargar.rest.response.MasterResponse
import com.lansatec.ecargar.ui.ForgotPasswordDialog
import com.lansatec.ecargar.util.CommonUtil
import com.lansatec.ecargar.util.SharedPreferenceUtility

class LoginActivity : AppCompatActivity() {
    /**
     * The progress dialog currently held; showProgressDialog replaces it and dismissProgressDialog
     * closes it only while it is showing.
     */
    private var dialog: AlertDialog? = null
    private val PERMISSION_SETTING_CODE: Int = 1001;
    /**
     * Milliseconds appModeSelection waits before it reads the application mode and routes.
     */
    private val ANIMATION_DURATION = 1500L
    /** Posts the delayed mode selection; onDestroy drops what is still pending. */
    private val handler = Handler()
    var sharedPreferences: SharedPreferences? = null
    var forgotPasswordDialog: ForgotPasswordDialog? = null
    /**
     * Request code for the Wi-Fi settings screen; onActivityResult acts only when a result arrives
     * with this value.
     */
    val REQUEST_CODE = 9
    val TAG = "LoginActivity"
    /**
     * Receives the mode, either from the chooser dialog in CommonUtil or directly from
     * appModeSelection when a mode is already stored.
     */
    private val applicationModeListener = object : ApplicationModeListener {
        override fun onRealWorldMode() {
            Log.d(TAG, "onRealWorldMode: ")
            // startApplicationInRealWorld closes this progress dialog on each of its branches
            // before showing its next dialog.
            showProgressDialog()
            startApplicationInRealWorld()
        }

        override fun onDemoMode() {
            Log.d(TAG, "onDemoMode: ")
            moveToNextScreen()
        }

    }

    /**
     * Text the connected network's SSID must contain for live mode to go on to the PIN prompt.
     */
    private val ssidCOMPARE = "VERYCON"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        sharedPreferences = getSharedPreferences("eCarGar", MODE_PRIVATE)
        onClicks()
    }

    private fun onClicks() {
        findViewById<CircularProgressButton>(R.id.btn_login).setOnClickListener {
            validateData()
        }
        findViewById<AppCompatTextView>(R.id.txtForgotPassword).setOnClickListener {
            // A new dialog is built on each tap and the field is pointed at it, replacing any
            // earlier one.
            forgotPasswordDialog = ForgotPasswordDialog()
            forgotPasswordDialog?.show(supportFragmentManager, "")
        }
    }

    /**
     * Only the first empty field is flagged: with both empty, just the username layout shows an
     * error. Each later branch clears the errors of fields that passed. Text is not trimmed, so a
     * single space counts as input.
     */
    private fun validateData() {
        val username =
            findViewById<AppCompatEditText>(R.id.edt_login_username).text.toString()
        val password =
            findViewById<AppCompatEditText>(R.id.edt_login_password).text.toString()
        if (username.isEmpty()) {
            findViewById<TextInputLayout>(R.id.input_layout_username).error =
                getString(R.string.str_error_empty_username)
        } else if (password.isEmpty()) {
            findViewById<TextInputLayout>(R.id.input_layout_username).error = null
            findViewById<TextInputLayout>(R.id.input_layout_password).error =
                getString(R.string.str_error_empty_password)
        } else {
            findViewById<TextInputLayout>(R.id.input_layout_username).error = null
            findViewById<TextInputLayout>(R.id.input_layout_password).error = null
            // Starts the button's progress animation; showMessage reverts it whichever of the
            // three callback outcomes arrives.
            runOnUiThread {
                findViewById<CircularProgressButton>(R.id.btn_login).startAnimation()
            }
            callLoginApi(username, password)
        }
    }

    /**
     * Sends the credentials through RestApiManager under WebService.LOGIN. Failure and error are
     * handled alike: a red snackbar, the button reverted, and the user stays on this screen to try
     * again.
     */
    private fun callLoginApi(email: String, password: String) {
        val loginRequest = LoginRequest(email, password)
        RestApiManager.getInstance(this).callApi(
            WebService.LOGIN, loginRequest,
            object : ApiResponseCallback {
                override fun onSuccess(response: Any) {
                    // The cast assumes a MasterResponse; its generic data is serialized and parsed
                    // back with Gson to turn it into a LoginResponse.
                    val masterResponse = response as MasterResponse
                    val data = Gson().toJson(masterResponse.data)
                    val loginResponse = Gson().fromJson(data, LoginResponse::class.java)
                    showMessage(false, getString(R.string.str_login_success))
                    // Stored as JSON under CommonUtil.LOGIN_DATA, replacing any earlier value.
                    SharedPreferenceUtility.getInstance(applicationContext)
                        .setStringPref(CommonUtil.LOGIN_DATA, Gson().toJson(loginResponse))
                    Log.d(TAG, "onSuccess: ")
                    // Routing happens only after the login data has been stored, and only once
                    // ANIMATION_DURATION has passed.
                    appModeSelection()
                }

                override fun onFailure(message: String) {
                    showMessage(true, message)
                }

                override fun onError(message: String) {
                    showMessage(true, message)
                }

            }
        )
    }

    private fun moveToNextScreen() {
        this.startActivity(Intent(this, ConnectivityActivity::class.java))
        // Finishing removes login from the back stack, so Back from ConnectivityActivity does not
        // return here.
        finish()
    }

    /**
     * Reverts the login button animation, then shows a long snackbar anchored on the button, red
     * for errors and led_green otherwise.
     */
    private fun showMessage(isError: Boolean, message: String) {
        runOnUiThread {
            findViewById<CircularProgressButton>(R.id.btn_login).revertAnimation()
        }
        val snackBar =
            Snackbar.make(findViewById<CircularProgressButton>(R.id.btn_login), message, Snackbar.LENGTH_LONG)
        snackBar.view
            .setBackgroundColor(if (isError) Color.RED else getColor(R.color.led_green))
        snackBar.show()
    }

    override fun onDestroy() {
        // Releases the button's animation resources, a pending mode selection and the progress
        // dialog before the activity is torn down.
        findViewById<CircularProgressButton>(R.id.btn_login).dispose()
        handler.removeCallbacksAndMessages(null)
        dismissProgressDialog()
        super.onDestroy()
    }

    /**
     * Runs on the handler after ANIMATION_DURATION, so onDestroy can drop it if the activity goes
     * away first.
     */
    private fun appModeSelection() {
        handler.postDelayed({
            Log.d(TAG, "appModeSelection: ")
            if (CommonUtil.appMode != null) {
                // A stored mode skips the chooser; for example, returning from Wi-Fi settings with
                // LIVE still set runs onRealWorldMode and the Wi-Fi check again.
                when (CommonUtil.appMode) {
                    CommonUtil.APPMODE.DEMO -> {
                        applicationModeListener.onDemoMode()
                    }
                    CommonUtil.APPMODE.LIVE -> {
                        applicationModeListener.onRealWorldMode()
                    }
                    null -> {
                        dismissProgressDialog()
                        CommonUtil.showApplicationModeSelection(
                            this,
                            applicationModeListener
                        )
                    }
                }
            } else {
                // With no stored mode, progress is closed and the user picks; the pick comes back
                // through applicationModeListener.
                dismissProgressDialog()
                CommonUtil.showApplicationModeSelection(this, applicationModeListener)
            }
        }, ANIMATION_DURATION)
    }

    /**
     * Shows a dialog that can't be cancelled, asking for the PIN. Continue re-checks Wi-Fi each
     * time it is pressed, because the connection may have dropped since
     * startApplicationInRealWorld checked it.
     */
    private fun showProofOfPossession() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.communication_channel)
        builder.setIcon(R.drawable.ic_ecargar_logo)
        val view = LayoutInflater.from(this).inflate(R.layout.content_input_pop, null)
        val edtPopPin: EditText = view.findViewById(R.id.edt_pop_pin)
        builder.setView(view)
        val alert = builder.create()
        alert.setCancelable(false)
        alert.setCanceledOnTouchOutside(false)
        alert.show()
        view.findViewById<AppCompatButton>(R.id.btn_continue).setOnClickListener {
            if (CommonUtil.isWiFiConnected(this)) {
                // Set before the PIN is checked, so even a rejected blank entry leaves the channel
                // type as WIFI.
                CommonUtil.channelType = CHANNEL_TYPE.WIFI
                val pin = edtPopPin.text.toString()
                // isBlank is also true for empty text, so both "" and "   " are rejected and the
                // dialog stays open.
                if (pin.isBlank() || pin.isEmpty()) {
                    edtPopPin.error = "It can't be blank"
                    edtPopPin.requestFocus()
                } else {
                    // Repeats the network settings made in setProofOfPossession, then stores the
                    // PIN before moving on.
                    GatewayCommissioningManager.setNetworkInfo(
                        GatewayCommissioningManager.ConnectionMode.WIFI,
                        GatewayCommissioningManager.SecurityMode.SECURITY1
                    )
                    GatewayCommissioningManager.setPin(pin)
                    alert.dismiss()
                    moveToNextScreen()
                }
            } else {
                // Losing Wi-Fi closes the PIN prompt and shows the no-connectivity dialog, which
                // leads to the settings screen.
                alert.dismiss()
                showNoConnectivity()
            }
        }
    }

    private fun startApplicationInRealWorld() {
        if (CommonUtil.isWiFiConnected(this)) {
            val wifiManager =
                applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            val ssid = wifiManager.connectionInfo.ssid
            // The name may appear anywhere in the SSID; Android usually reports it wrapped in
            // double quotes, which contains still matches.
            if (ssid.startsWith(ssidCOMPARE) || ssid.contains(ssidCOMPARE))
                setProofOfPossession()
            else {
                dismissProgressDialog()
                showWiFiValidation()
            }
        } else {
            Log.d(TAG, "startApplicationInRealWorld: no connectivity")
            dismissProgressDialog()
            showNoConnectivity()
        }
    }

    /**
     * Sets Wi-Fi with SECURITY1 on the commissioning manager, then asks for the gateway's PIN,
     * which showProofOfPossession sets before moveToNextScreen finishes this activity.
     */
    private fun setProofOfPossession() {
        GatewayCommissioningManager.setNetworkInfo(
            GatewayCommissioningManager.ConnectionMode.WIFI,
            GatewayCommissioningManager.SecurityMode.SECURITY1
        )
        dismissProgressDialog()
        showProofOfPossession()
    }

    /**
     * Opened for a result, so coming back from settings reaches onActivityResult with
     * REQUEST_CODE.
     */
    private fun openSettings() {
        Log.d(TAG, "openSettings: ")
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivityForResult(intent, REQUEST_CODE)
    }

    private fun showWiFiValidation() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.error)
        builder.setMessage(R.string.error_no_wifi_validation)
        builder.setIcon(R.drawable.ic_ecargar_logo)
        // Retry opens Wi-Fi settings and shows the mode chooser over this activity at the same
        // time.
        builder.setPositiveButton("Retry") { dialog, which ->
            dialog.dismiss()
            openSettings()
            CommonUtil.appMode = null
            CommonUtil.showApplicationModeSelection(this, applicationModeListener)
        }
        builder.setNegativeButton("Exit") { dialog, which ->
            dialog.dismiss()
            // Exit leaves without moving on; the stored login data stays in preferences.
            finish()
        }
        val alert = builder.create()
        alert.setCancelable(false)
        alert.setCanceledOnTouchOutside(false)
        alert.show()
    }

    /**
     * OK opens Wi-Fi settings with the mode still stored, so on return onActivityResult re-runs
     * appModeSelection and, in live mode, the Wi-Fi check.
     */
    private fun showNoConnectivity() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.error)
        builder.setMessage(R.string.error_no_wifi)
        builder.setIcon(R.drawable.ic_ecargar_logo)
        builder.setPositiveButton("OK") { dialog, which ->
            dialog.dismiss()
            openSettings()
        }
        val alert = builder.create()
        alert.setCancelable(false)
        alert.setCanceledOnTouchOutside(false)
        alert.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored. A return from the settings screen with a mode stored shows
        // progress and re-runs mode selection; Retry cleared the mode and already shows the
        // selection.
        if (requestCode == REQUEST_CODE && CommonUtil.appMode != null) {
            Log.d(TAG, "onActivityResult: ACTION_WIFI_SETTINGS")
            showProgressDialog()
            appModeSelection()
        }
    }

    /**
     * Each call first closes the dialog it held, so only one is shown at a time.
     */
    private fun showProgressDialog() {
        dismissProgressDialog()

        val progressLayout = LinearLayout(this)
        progressLayout.orientation = LinearLayout.HORIZONTAL
        // Padding values are in pixels, not density-independent units.
        progressLayout.setPadding(30, 30, 30, 30)
        progressLayout.gravity = Gravity.CENTER

        var llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        progressLayout.layoutParams = llParam

        val progressBar = ProgressBar(this)
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, 30, 0)
        progressBar.layoutParams = llParam

        // A new instance for the text view, so its params are not the object already given to the
        // layout and the progress bar.
        llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        val tvText = TextView(this)
        tvText.text = "Please wait ..."
        tvText.setTextColor(getColor(R.color.app_default_color))
        tvText.textSize = 20f
        tvText.layoutParams = llParam

        progressLayout.addView(progressBar)
        progressLayout.addView(tvText)

        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        builder.setView(progressLayout)
        dialog = builder.create()
        dialog!!.setIcon(R.drawable.ic_ecargar_logo)
        dialog!!.show()
        // Set after show, overriding the builder's true: back presses and outside taps no longer
        // close it, only dismissProgressDialog does.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog!!.window
        if (window != null) {
            // Copies the window's attributes and sets width and height to wrap content, so the
            // dialog is only as big as its bar and text.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog!!.window!!.attributes)
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            dialog!!.window!!.attributes = layoutParams
        }
    }

    /**
     * Closes the held dialog only while it is showing, and catches and drops any exception from
     * dismiss so callers such as onDestroy carry on. The reference is kept, and a later
     * showProgressDialog replaces it.
     */
    private fun dismissProgressDialog() {
        try {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        } catch (e: Exception) {
        }

    }
}
