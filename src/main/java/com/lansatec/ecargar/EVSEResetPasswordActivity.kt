/*
 * Lets the user enter and confirm a new password, then sends it as a "setWiFiAPPass" property
 * request through GatewayCommissioningManager when the app is in LIVE mode, or just reports
 * success otherwise. Each Done tap resets retryCount, validates both fields and only then sends.
 * An internalError retries automatically on the UI thread until retryCount reaches MAX_RETRY, then
 * hands the choice to showInternalError. isDestroy and the handler cleanup in onDestroy keep late
 * callbacks from acting once the screen is gone.
 */
package com.lansatec.ecargar

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.shreyaspatil.material.navigationview.MaterialNavigationView
import com.lansatec.comissionlibrary.GatewayCommissioningManager
import com.lansatec.comissionlibrary.pojo.request_response.get_property_response.GetPropertyResponse
import com.lansatec.comissionlibrary.pojo.request_response.property_request.MessageOptions
import com.lansatec.comissionlibrary.pojo.request_response.property_request.PropertyRequest
import com.lansatec.ecargar.util.CommonUtil
import com.lansatec.ecargar.util.Logging
import java.util.HashMap

class EVSEResetPasswordActivity : BaseActivity() {
    private val TAG = "eCargar" + this.javaClass
    private val REFRESH_INTERVAL: Long = 1000
    /**
     * Milliseconds before refreshRunnable runs when showInternalError invokes its second callback.
     */
    internal val FORCE_DELAY: Long = 5000
    /**
     * Key for the new password in the property list, also used to find the value to mask in the
     * log.
     */
    private val tagPassword = "password";
    internal var refreshHandler = Handler();
    private var activity: Activity = this
    /**
     * Set in onDestroy; internalError and refreshRunnable check it so they do nothing after
     * destruction.
     */
    private var isDestroy: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evse_reset_password)

        this.initDrawer(resources.getString(R.string.evse_reset_pass))
        handleNavigation(activity)
        findViewById<MaterialNavigationView>(R.id.nav_view).setCheckedItem(R.id.nav_reset_pass)

        findViewById<AppCompatImageButton>(R.id.btn_done).setOnClickListener {
            // Each tap starts with a full budget of automatic retries.
            retryCount = 0
            validateData()
        }
    }

    private fun validateData() {
        val newPassword = findViewById<TextInputEditText>(R.id.edtNewPassword).text.toString()
        val confirmPassword = findViewById<TextInputEditText>(R.id.edtConfirmPassword).text.toString()
        // Checks run in order and only the first failure is reported: "abc" against "abd" clears
        // the new-password error and flags the confirm field.
        when {
            newPassword.isEmpty() -> {
                findViewById<TextInputLayout>(R.id.inputNewPassword).error = getString(R.string.error_new_password_empty)

            }
            confirmPassword.isEmpty() -> {
                findViewById<TextInputLayout>(R.id.inputNewPassword).error = null
                findViewById<TextInputLayout>(R.id.inputConfirmPassword).error = getString(R.string.error_confirm_password_empty)
            }
            newPassword != confirmPassword -> {
                findViewById<TextInputLayout>(R.id.inputNewPassword).error = null
                findViewById<TextInputLayout>(R.id.inputConfirmPassword).error = getString(R.string.error_password_must_same)
            }
            else -> {
                findViewById<TextInputLayout>(R.id.inputNewPassword).error = null
                findViewById<TextInputLayout>(R.id.inputConfirmPassword).error = null
                determineActionForDone(false)
            }
        }
    }

    internal fun determineActionForDone(isRetry : Boolean){
        // Outside LIVE mode no request is built and success is shown at once.
        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            try {
                Log.e("SLS", "Blocking refresh")
                val request = PropertyRequest()
                val messageOptions = MessageOptions()
                val propertyList: HashMap<String, String> = HashMap()
                // The field is read at send time, so an automatic retry sends whatever text it
                // holds then.
                propertyList.put(tagPassword, findViewById<TextInputEditText>(R.id.edtNewPassword).text.toString())
                messageOptions.propertyList = propertyList
                request.messageType = "setWiFiAPPass"
                request.messageOptions = messageOptions
                val requestData = Gson().toJson(request)
                // The password value is masked before the request is written to the log file
                Logging.instance.logToFile(
                    "Sending Troubleshoot data",
                    requestData.replace(Gson().toJson(propertyList[tagPassword]), "\"****\"")
                )
                val gatewayCommissioningManager = GatewayCommissioningManager()
                this.showProgressDialogForSend(isRetry)
                // Counted per send: for a MAX_RETRY of 3, three sends happen before
                // showInternalError is reached.
                retryCount++
                gatewayCommissioningManager.sendRequest(requestData, object : GatewayCommissioningManager.GetResponseListener {
                    override fun onResponse(responseData: String) {
                        val getPropertyResponse = parseReply(responseData, GetPropertyResponse::class.java)
                        // Only resultCode "1" counts as success; a reply that does not parse is a
                        // failure. Either way the dialog is dismissed and retryCount reset.
                        if (getPropertyResponse?.resultCode == "1") {
                            showSuccess("Values has been set")
                        } else {
                            showError("Problem while querying properties")
                        }
                        dismissProgressDialogForSend()
                        Log.e("SLS", "Starting refresh from Response")
                        retryCount = 0
                    }

                    override fun internalError() {
                        Log.e("SLS", "Starting refresh from internalError")
                        if(!isDestroy) {
                            try {
                                if(retryCount < MAX_RETRY) {
                                    // The retry reads a text field and shows a progress dialog, so
                                    // it is posted to the UI thread.
                                    runOnUiThread {
                                        determineActionForDone(true)
                                    }
                                }else {
                                    // The first action restarts sending as a non-retry; the second
                                    // only schedules refreshRunnable after FORCE_DELAY.
                                    showInternalError(
                                        { determineActionForDone(false) },
                                        { refreshHandler.postDelayed(refreshRunnable, FORCE_DELAY) }
                                    )
                                }
                            } catch (e: Exception) {}
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception while building or sending the request ends in this generic
                // message.
                showError("Some application related problem occurred")
            }
        } else {

            showSuccess("Value has been set")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any refreshRunnable still queued by the FORCE_DELAY path so it cannot run after
        // destruction.
        refreshHandler.removeCallbacks(refreshRunnable)
        isDestroy = true
        Log.e(
            "SLS",
            "onDestroy Callback Removed"
        )
    }

    /**
     * Only logs, and only while the activity is not destroyed.
     */
    internal val refreshRunnable = Runnable {
        if (!isDestroy) {
            Log.e(
                "SLS",
                "Starting to refresh handler"
            )
        }
    }
}
