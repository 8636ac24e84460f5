/*
 * Tests login, forgot password and change password against a sign-in server that is started for
 * each test. Before each test, the server's address goes into the "signin.base_url" system
 * property, the app mode is cleared and any stored login is removed, so every test begins logged
 * out. The server is stopped after each test. The helpers fill EditTexts, read TextInputLayout
 * errors, log in through the button and pick Live in the mode dialog. The stored login is read
 * back by decoding the LOGIN_DATA preference with Gson into a LoginResponse.
 */
package com.lansatec.ecargar

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.lansatec.ecargar.TestSupport.click
import com.lansatec.ecargar.TestSupport.idle
import com.lansatec.ecargar.TestSupport.context
import com.lansatec.ecargar.TestSupport.latestDialog
import com.lansatec.ecargar.TestSupport.next
import com.lansatec.ecargar.TestSupport.onWifi
import com.lansatec.ecargar.TestSupport.showingDialogs
import com.lansatec.ecargar.TestSupport.shows
import com.lansatec.ecargar.TestSupport.start
import com.lansatec.ecargar.TestSupport.texts
import com.lansatec.ecargar.TestSupport.waitFor
import com.lansatec.ecargar.rest.response.LoginResponse
import com.lansatec.ecargar.ui.ChangePasswordActivity
import com.lansatec.ecargar.util.CommonUtil
import com.lansatec.ecargar.util.SharedPreferenceUtility
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import signin.SignInStandIn
import java.net.InetSocketAddress

/** Login, forgot password and change password against the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * The only account the server accepts. Logins with any other password, such as "wrong", are
     * expected to be refused with the server's message.
     */
    private val signIn = SignInStandIn("user@example.com", "secret1")
    /**
     * This is a getter, so every use fetches the instance for the current test's context instead
     * of keeping one across tests.
     */
    private val prefs get() = SharedPreferenceUtility.getInstance(context)

    @Before
    fun startSignIn() {
        System.setProperty("signin.base_url", signIn.start())
        // Clears the app mode so that no test inherits a mode chosen by an earlier one.
        CommonUtil.appMode = null
        prefs.removePref(CommonUtil.LOGIN_DATA)
    }

    @After
    fun stopSignIn() {
        signIn.stop()
    }

    /**
     * Each pair holds a view id and the text to type into that EditText.
     */
    private fun fill(activity: Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    /**
     * Returns null when the layout shows no error, which lets tests compare directly against an
     * expected string or null.
     */
    private fun error(activity: Activity, id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

    private fun login(username: String, password: String): LoginActivity {
        val login = start(LoginActivity::class.java)
        fill(login, R.id.edt_login_username to username, R.id.edt_login_password to password)
        // The click only starts the login. Callers wait for its outcome themselves.
        click(login.findViewById(R.id.btn_login))
        return login
    }

    /** Logs in and picks Live in the mode dialog. */
    private fun loginLive(): LoginActivity {
        val login = login("user@example.com", "secret1")
        // The mode dialog appears only after the server's reply, so it must be waited for rather
        // than expected at once.
        waitFor("the mode dialog") { (latestDialog() as? AlertDialog)?.isShowing == true }
        // The positive button chooses Live. The negative button is used as Demo elsewhere.
        click((latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        return login
    }

    /** Comes back from the Wi-Fi settings that the login screen opened. */
    private fun backFromSettings(login: LoginActivity) =
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)

    /**
     * Returns null when the preference is missing or empty, because Gson returns null for an empty
     * string. Callers can therefore wait on storedToken() != null.
     */
    private fun storedToken() =
        Gson().fromJson(prefs.getStringPref(CommonUtil.LOGIN_DATA, ""), LoginResponse::class.java)?.token

    @Test
    fun rightAccountStoresTheLoginThenDemoOpensConnectivity() {
        val login = login("user@example.com", "secret1")
        waitFor("the mode dialog") { (latestDialog() as? AlertDialog)?.isShowing == true }
        // The token is already stored while the mode dialog is still open, before any mode is
        // chosen.
        assertFalse(storedToken().isNullOrEmpty())
        click((latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE))
        next(login, ConnectivityActivity::class.java)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val login = login("user@example.com", "wrong")
        waitFor("the server's message") { shows(login, "Invalid email or password") }
        // A refused login stores nothing.
        assertEquals(null, storedToken())
    }

    @Test
    fun emptyUsernameShowsTheFieldError() {
        val login = login("", "secret1")
        // The empty-username error appears straight after the click, with no wait, so this check
        // needs no server reply.
        assertEquals(context.getString(R.string.str_error_empty_username), error(login, R.id.input_layout_username))
    }

    @Test
    fun liveAsksForTheGatewaysPinOnceBackFromTheWifiSettings() {
        val login = loginLive()
        // With no Wi-Fi joined, choosing Live leads to a dialog whose OK button opens the Wi-Fi
        // settings. The test then joins the gateway's network and reports back from those
        // settings.
        click((latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)) // no Wi-Fi: OK
        onWifi("\"VERYCON_0042\"")
        backFromSettings(login)
        waitFor("the PIN prompt") { latestDialog().findViewById<View>(R.id.edt_pop_pin) != null }
        // Exactly one dialog is showing, which is the PIN prompt, so none of the earlier dialogs
        // is left open underneath it.
        assertEquals(listOf(latestDialog()), showingDialogs())
        latestDialog().findViewById<EditText>(R.id.edt_pop_pin).setText("abcd1234")
        click(latestDialog().findViewById(R.id.btn_continue))
        next(login, ConnectivityActivity::class.java)
    }

    @Test
    fun retryOnAnotherWifiAsksForTheModeOnce() {
        // Joining a network other than the gateway's makes the Live choice end in a dialog whose
        // positive button is Retry.
        onWifi("\"HomeNetwork\"")
        val login = loginLive()
        click((latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)) // Retry
        backFromSettings(login)
        idle(2)
        // After returning from the settings, the mode dialog is shown once and not stacked twice.
        assertEquals(1, showingDialogs().size)
        assertEquals(context.getString(R.string.select_application_mode),
            showingDialogs()[0].findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun leavingRightAfterTheLoginShowsNoModeDialog() {
        // The activity is built with a controller so that it can be paused, stopped and destroyed
        // right after the login.
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        fill(controller.get(), R.id.edt_login_username to "user@example.com", R.id.edt_login_password to "secret1")
        click(controller.get().findViewById(R.id.btn_login))
        waitFor("the login") { storedToken() != null }
        // The activity is destroyed while the mode dialog is still pending. idle then runs the
        // queued work, and no dialog may appear for the destroyed screen.
        controller.pause().stop().destroy()
        idle(2)
        assertEquals(emptyList<Any>(), showingDialogs())
    }

    @Test
    fun forgotPasswordChecksTheEmailThenShowsTheServersMessage() {
        val login = start(LoginActivity::class.java)
        click(login.findViewById(R.id.txtForgotPassword))
        // The forgot-password sheet is reached through the activity's forgotPasswordDialog, which
        // must exist after the link is clicked.
        val sheet = login.forgotPasswordDialog!!.requireView()
        val email = sheet.findViewById<EditText>(R.id.edtEmailAddress)
        // "user@example" is refused by the screen's own email check before any request is made, so
        // its error can be asserted without waiting.
        email.setText("user@example")
        click(sheet.findViewById(R.id.btnSubmit))
        assertEquals(context.getString(R.string.str_error_valid_email),
            sheet.findViewById<TextInputLayout>(R.id.inputEmailAddress).error?.toString())
        email.setText("user@example.com")
        click(sheet.findViewById(R.id.btnSubmit))
        waitFor("the server's message") {
            // The reply text is searched across the whole view tree from the sheet's root view,
            // because it may be shown outside the sheet itself.
            texts(sheet.rootView).any { "A password reset link has been sent to user@example.com" in it }
        }
    }

    @Test
    fun forgotPasswordClosedBeforeTheReplyStaysClosed() {
        val login = start(LoginActivity::class.java)
        click(login.findViewById(R.id.txtForgotPassword))
        val sheet = login.forgotPasswordDialog!!.requireView()
        sheet.findViewById<EditText>(R.id.edtEmailAddress).setText("user@example.com")
        // The submit click is followed immediately by dismissing the sheet, so the server's reply
        // arrives after the sheet is gone.
        sheet.findViewById<View>(R.id.btnSubmit).performClick()
        login.forgotPasswordDialog!!.dismiss()
        login.supportFragmentManager.executePendingTransactions()
        idle(1)
        // A reply that arrives after the dismissal must not reopen or show anything.
        assertEquals(emptyList<Any>(), showingDialogs())
    }

    @Test
    fun differingNewAndConfirmShowTheError() {
        val change = start(ChangePasswordActivity::class.java)
        fill(change, R.id.edtCurrentPassword to "secret1", R.id.edtNewPassword to "secret2",
            R.id.edtConfirmPassword to "secret3")
        click(change.findViewById(R.id.btnSubmit))
        // Differing new and confirm passwords are caught locally, with no wait for the server.
        assertEquals(context.getString(R.string.error_password_must_same), error(change, R.id.inputConfirmPassword))
    }

    @Test
    fun changeWithTheStoredTokenThenLoginNeedsTheNewPassword() {
        // The change-password request relies on the token that this login stores.
        login("user@example.com", "secret1")
        waitFor("the login") { storedToken() != null }
        val change = start(ChangePasswordActivity::class.java)
        fill(change, R.id.edtCurrentPassword to "secret1", R.id.edtNewPassword to "secret2",
            R.id.edtConfirmPassword to "secret2")
        click(change.findViewById(R.id.btnSubmit))
        waitFor("the success banner") { shows(change, "Password changed successfully") }
        // Each login starts a fresh LoginActivity. The old password must now be refused and the
        // new one accepted with str_login_success.
        val old = login("user@example.com", "secret1")
        waitFor("the old password refused") { shows(old, "Invalid email or password") }
        val new = login("user@example.com", "secret2")
        waitFor("the new password accepted") { shows(new, context.getString(R.string.str_login_success)) }
    }

    @Test
    fun aChangeAnsweredWithNoContentShowsTheStatus() {
        // Port 0 lets the system choose a free port. Every path is answered with status 204 and a
        // length of -1, meaning no body at all.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
        server.start()
        // This replaces the sign-in address for this test only, because startSignIn sets it again
        // before the next test.
        System.setProperty("signin.base_url", "http://127.0.0.1:" + server.address.port + "/")
        val change = start(ChangePasswordActivity::class.java)
        fill(change, R.id.edtCurrentPassword to "secret1", R.id.edtNewPassword to "secret2",
            R.id.edtConfirmPassword to "secret2")
        click(change.findViewById(R.id.btnSubmit))
        // With an empty reply, the screen shows the HTTP status text "No Content".
        waitFor("the status") { shows(change, "No Content") }
        server.stop(0)
    }
}
