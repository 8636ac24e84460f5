package com.lansatec.ecargar

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.lansatec.ecargar.TestSupport.click
import com.lansatec.ecargar.TestSupport.context
import com.lansatec.ecargar.TestSupport.latestDialog
import com.lansatec.ecargar.TestSupport.next
import com.lansatec.ecargar.TestSupport.shows
import com.lansatec.ecargar.TestSupport.start
import com.lansatec.ecargar.TestSupport.texts
import com.lansatec.ecargar.TestSupport.waitFor
import com.lansatec.ecargar.rest.response.LoginResponse
import com.lansatec.ecargar.ui.ChangePasswordActivity
import com.lansatec.ecargar.util.CommonUtil
import com.lansatec.ecargar.util.SharedPreferenceUtility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import signin.SignInStandIn

/** Login, forgot password and change password against the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val signIn = SignInStandIn("user@example.com", "secret1")
    private val prefs get() = SharedPreferenceUtility.getInstance(context)

    @Before
    fun startSignIn() {
        System.setProperty("signin.base_url", signIn.start())
        CommonUtil.appMode = null
        prefs.removePref(CommonUtil.LOGIN_DATA)
    }

    @After
    fun stopSignIn() {
        signIn.stop()
    }

    private fun fill(activity: Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    private fun error(activity: Activity, id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

    private fun login(username: String, password: String): LoginActivity {
        val login = start(LoginActivity::class.java)
        fill(login, R.id.edt_login_username to username, R.id.edt_login_password to password)
        click(login.findViewById(R.id.btn_login))
        return login
    }

    private fun storedToken() =
        Gson().fromJson(prefs.getStringPref(CommonUtil.LOGIN_DATA, ""), LoginResponse::class.java)?.token

    @Test
    fun rightAccountStoresTheLoginThenDemoOpensConnectivity() {
        val login = login("user@example.com", "secret1")
        waitFor("the mode dialog") { (latestDialog() as? AlertDialog)?.isShowing == true }
        assertFalse(storedToken().isNullOrEmpty())
        click((latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE))
        next(login, ConnectivityActivity::class.java)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val login = login("user@example.com", "wrong")
        waitFor("the server's message") { shows(login, "Invalid email or password") }
        assertEquals(null, storedToken())
    }

    @Test
    fun emptyUsernameShowsTheFieldError() {
        val login = login("", "secret1")
        assertEquals(context.getString(R.string.str_error_empty_username), error(login, R.id.input_layout_username))
    }

    @Test
    fun forgotPasswordChecksTheEmailThenShowsTheServersMessage() {
        val login = start(LoginActivity::class.java)
        click(login.findViewById(R.id.txtForgotPassword))
        val sheet = login.forgotPasswordDialog!!.requireView()
        val email = sheet.findViewById<EditText>(R.id.edtEmailAddress)
        email.setText("user@example")
        click(sheet.findViewById(R.id.btnSubmit))
        assertEquals(context.getString(R.string.str_error_valid_email),
            sheet.findViewById<TextInputLayout>(R.id.inputEmailAddress).error?.toString())
        email.setText("user@example.com")
        click(sheet.findViewById(R.id.btnSubmit))
        waitFor("the server's message") {
            texts(sheet.rootView).any { "A password reset link has been sent to user@example.com" in it }
        }
    }

    @Test
    fun differingNewAndConfirmShowTheError() {
        val change = start(ChangePasswordActivity::class.java)
        fill(change, R.id.edtCurrentPassword to "secret1", R.id.edtNewPassword to "secret2",
            R.id.edtConfirmPassword to "secret3")
        click(change.findViewById(R.id.btnSubmit))
        assertEquals(context.getString(R.string.error_password_must_same), error(change, R.id.inputConfirmPassword))
    }

    @Test
    fun changeWithTheStoredTokenThenLoginNeedsTheNewPassword() {
        login("user@example.com", "secret1")
        waitFor("the login") { storedToken() != null }
        val change = start(ChangePasswordActivity::class.java)
        fill(change, R.id.edtCurrentPassword to "secret1", R.id.edtNewPassword to "secret2",
            R.id.edtConfirmPassword to "secret2")
        click(change.findViewById(R.id.btnSubmit))
        waitFor("the success banner") { shows(change, "Password changed successfully") }
        val old = login("user@example.com", "secret1")
        waitFor("the old password refused") { shows(old, "Invalid email or password") }
        val new = login("user@example.com", "secret2")
        waitFor("the new password accepted") { shows(new, context.getString(R.string.str_login_success)) }
    }
}
