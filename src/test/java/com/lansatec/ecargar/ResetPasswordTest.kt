/*
 * Tests the gateway password reset screen, reached through Connectivity's drawer with a gateway
 * started by live(). The done helper types both fields and presses Done. Repeated calls on one
 * screen show how each field's error is set, replaced or cleared. A matching pair must reach the
 * gateway, which is checked through its apPassword.
 */
package com.lansatec.ecargar

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.lansatec.ecargar.TestSupport.click
import com.lansatec.ecargar.TestSupport.live
import com.lansatec.ecargar.TestSupport.next
import com.lansatec.ecargar.TestSupport.shows
import com.lansatec.ecargar.TestSupport.waitFor
import com.lansatec.ecargar.TestSupport.connectivity
import com.lansatec.ecargar.TestSupport.pick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** EVSEResetPasswordActivity, opened from Connectivity's drawer in Live mode. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    private fun resetPassword(): EVSEResetPasswordActivity {
        val from = connectivity()
        pick(from, R.id.nav_reset_pass)
        return next(from, EVSEResetPasswordActivity::class.java)
    }

    /**
     * Both fields are overwritten on every call, so each call tests only the pair it is given.
     */
    private fun done(screen: EVSEResetPasswordActivity, new: String, confirm: String) {
        screen.findViewById<EditText>(R.id.edtNewPassword).setText(new)
        screen.findViewById<EditText>(R.id.edtConfirmPassword).setText(confirm)
        click(screen.findViewById(R.id.btn_done))
    }

    private fun error(screen: EVSEResetPasswordActivity, id: Int) =
        screen.findViewById<TextInputLayout>(id).error?.toString()

    @Test
    fun anEmptyFieldOrAMismatchShowsItsError() {
        val gateway = live()
        val screen = resetPassword()
        done(screen, "", "")
        // With both fields empty, the error goes on the new-password field first.
        assertEquals(screen.getString(R.string.error_new_password_empty), error(screen, R.id.inputNewPassword))
        done(screen, "newpass12", "")
        // Once a new password is entered, its earlier error is cleared to null, and the error
        // moves to the confirm field.
        assertNull(error(screen, R.id.inputNewPassword))
        assertEquals(screen.getString(R.string.error_confirm_password_empty), error(screen, R.id.inputConfirmPassword))
        done(screen, "newpass12", "newpass13")
        // A mismatch such as "newpass12" against "newpass13" replaces the empty-field error on the
        // confirm layout.
        assertEquals(screen.getString(R.string.error_password_must_same), error(screen, R.id.inputConfirmPassword))
        gateway.stop()
    }

    @Test
    fun aMatchChangesTheGatewaysPassword() {
        val gateway = live()
        val screen = resetPassword()
        done(screen, "newpass12", "newpass12")
        waitFor("the banner") { shows(screen, "Values has been set") }
        // The gateway records the new password as apPassword, and the test compares it with the
        // typed text.
        assertEquals("newpass12", gateway.apPassword)
        gateway.stop()
    }
}
