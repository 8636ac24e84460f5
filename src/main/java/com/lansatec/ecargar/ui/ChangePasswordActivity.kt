/*
 * Runs a screen where a signed-in user changes their password. Tapping submit makes validateData
 * check the three fields in a fixed order and show one error at a time. Only when every check
 * passes does it start the button's spinner and hand the values to callApi, which sends them
 * through RestApiManager. Each of the three callback outcomes shows a top Flashbar and reverts the
 * spinner. On success the screen also closes itself two seconds later.
 */
package com.lansatec.ecargar.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.andrognito.flashbar.Flashbar
import com.andrognito.flashbar.anim.FlashAnim
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.lansatec.ecargar.R
import com.lansatec.ecargar.rest.ApiResponseCallback
import com.lansatec.ecargar.rest.manager.RestApiManager
import com.lansatec.ecargar.rest.manager.WebService
import com.lansatec.ecargar.rest.requests.ChangePasswordRequest
import com.lansatec.ecargar.rest.response.MasterResponse

class ChangePasswordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        findViewById<AppCompatTextView>(R.id.txtTitle).text = getString(R.string.title_change_password)
        // Listeners are attached only after setContentView, because onClicks looks the buttons up
        // in the inflated layout.
        onClicks()
    }

    private fun onClicks() {
        // The back button behaves like the system back action, finishing this activity without a
        // request.
        findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<CircularProgressButton>(R.id.btnSubmit).setOnClickListener {
            validateData()
        }
    }

    /**
     * Reads the three fields as plain strings, so a field holding only spaces is not empty and
     * passes its emptiness check.
     */
    private fun validateData() {
        val currentPassword = findViewById<TextInputEditText>(R.id.edtCurrentPassword).text.toString()
        val newPassword = findViewById<TextInputEditText>(R.id.edtNewPassword).text.toString()
        val confirmPassword = findViewById<TextInputEditText>(R.id.edtConfirmPassword).text.toString()
        // Checks run top to bottom and stop at the first failure. Each branch clears the errors of
        // the fields above it, so the field that failed is the lowest one showing an error.
        if (currentPassword.isEmpty()) {
            findViewById<TextInputLayout>(R.id.inputCurrentPassword).error = getString(R.string.error_current_password_empty)
            return
        } else if (newPassword.isEmpty()) {
            findViewById<TextInputLayout>(R.id.inputCurrentPassword).error = null
            findViewById<TextInputLayout>(R.id.inputNewPassword).error = getString(R.string.error_new_password_empty)
            return
        } else if (confirmPassword.isEmpty()) {
            findViewById<TextInputLayout>(R.id.inputCurrentPassword).error = null
            findViewById<TextInputLayout>(R.id.inputNewPassword).error = null
            findViewById<TextInputLayout>(R.id.inputConfirmPassword).error = getString(R.string.error_confirm_password_empty)
            return
        } else if (newPassword != confirmPassword) {
            findViewById<TextInputLayout>(R.id.inputCurrentPassword).error = null
            findViewById<TextInputLayout>(R.id.inputNewPassword).error = null
            findViewById<TextInputLayout>(R.id.inputConfirmPassword).error = getString(R.string.error_password_must_same)
            return
        }

        // The spinner starts only after every check passes, clearing the errors of earlier
        // attempts. Each callback below reverts it.
        findViewById<TextInputLayout>(R.id.inputCurrentPassword).error = null
        findViewById<TextInputLayout>(R.id.inputNewPassword).error = null
        findViewById<TextInputLayout>(R.id.inputConfirmPassword).error = null
        findViewById<CircularProgressButton>(R.id.btnSubmit).startAnimation()
        callApi(currentPassword, newPassword, confirmPassword)
    }

    private fun callApi(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        // The values are passed in the order confirm, new, current, the reverse of this method's
        // parameter order.
        val masterRequest = ChangePasswordRequest(
            confirmPassword,
            newPassword,
            currentPassword
        )
        // A fresh anonymous callback is built on each submit. Every outcome reverts the spinner
        // that validateData started, so the button is usable again after a failure.
        RestApiManager.getInstance(this).callApi(
            WebService.CHANGE_PASSWORD,
            masterRequest,
            object : ApiResponseCallback {
                override fun onSuccess(response: Any) {
                    // The success payload is cast without a check, so any type other than
                    // MasterResponse throws ClassCastException here.
                    val masterResponse = response as MasterResponse
                    showSuccess(masterResponse.message)
                    // The spinner is reverted inside runOnUiThread, so the view is touched on the
                    // main thread whichever thread delivers the callback.
                    runOnUiThread {
                        findViewById<CircularProgressButton>(R.id.btnSubmit).revertAnimation()
                    }
                    Log.e("SLS ", "Response : " + Gson().toJson(masterResponse))
                    // The main-looper delay of 2000 ms leaves the success Flashbar on screen
                    // before the activity goes back.
                    Handler(Looper.getMainLooper()).postDelayed({
                        onBackPressed()
                    }, 2000)
                }

                // Failure and error are handled the same way: a red Flashbar with the given
                // message and a reverted spinner, with the screen left open so the user can retry.
                override fun onFailure(message: String) {
                    showError(message)
                    runOnUiThread {
                        findViewById<CircularProgressButton>(R.id.btnSubmit).revertAnimation()
                    }
                }

                override fun onError(message: String) {
                    showError(message)
                    runOnUiThread {
                        findViewById<CircularProgressButton>(R.id.btnSubmit).revertAnimation()
                    }
                }
            })
    }

    /**
     * Posts a red Flashbar at the top titled "Error!", with a 750 ms entry and a 400 ms exit. The
     * user can dismiss it by swiping or by tapping outside it.
     */
    private fun showError(message: String) {
        runOnUiThread {
            Flashbar.Builder(this@ChangePasswordActivity)
                .gravity(Flashbar.Gravity.TOP)
                .title("Error!")
                .message(message)
                .enterAnimation(
                    FlashAnim.with(this@ChangePasswordActivity)
                        .animateBar()
                        .duration(750)
                        .alpha()
                        .overshoot()
                )
                .exitAnimation(
                    FlashAnim.with(this@ChangePasswordActivity)
                        .animateBar()
                        .duration(400)
                        .accelerateDecelerate()
                )
                .enableSwipeToDismiss()
                .backgroundColorRes(android.R.color.holo_red_light)
                .showOverlay()
                .dismissOnTapOutside()
                .messageColorRes(R.color.white)
                .build()
                .show()
        }
    }

    /**
     * Same bar as showError, but green and titled "Acknowledgment!"; the automatic back navigation
     * comes from onSuccess, not from here.
     */
    private fun showSuccess(message: String) {
        runOnUiThread {
            Flashbar.Builder(this@ChangePasswordActivity)
                .gravity(Flashbar.Gravity.TOP)
                .title("Acknowledgment!")
                .message(message)
                .messageColorRes(R.color.white)
                .backgroundColorRes(android.R.color.holo_green_light)
                .enterAnimation(
                    FlashAnim.with(this@ChangePasswordActivity)
                        .animateBar()
                        .duration(750)
                        .alpha()
                        .overshoot()
                )
                .exitAnimation(
                    FlashAnim.with(this@ChangePasswordActivity)
                        .animateBar()
                        .duration(400)
                        .accelerateDecelerate()
                )
                .enableSwipeToDismiss()
                .showOverlay()
                .dismissOnTapOutside()
                .build()
                .show()
        }
    }

    override fun onDestroy() {
        // Releases the loading button's animation before the activity is torn down.
        findViewById<CircularProgressButton>(R.id.btnSubmit).dispose()
        super.onDestroy()
    }


}
