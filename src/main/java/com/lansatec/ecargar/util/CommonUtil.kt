/*
 * Holds app-wide mutable state (the current application mode and channel type) next to three
 * helpers: a Wi-Fi connectivity check, a dialog that switches between Live and Demo modes, and a
 * reader for text files in the app's assets. The dialog reads and writes the shared appMode field,
 * so its listener fires only when the chosen mode differs from the stored one.
 */
package com.lansatec.ecargar.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.lansatec.ecargar.CHANNEL_TYPE
import com.lansatec.ecargar.R
import com.lansatec.ecargar.callback.ApplicationModeListener

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

object CommonUtil {

    /**
     * Starts as null, which differs from both modes, so the first choice made in the mode dialog
     * always calls the listener.
     */
    var appMode: APPMODE? = null
    /**
     * Default channel used until other code reassigns it.
     */
    var channelType = CHANNEL_TYPE.WIFI
    /**
     * Same file name as PREF_NAME in SharedPreferenceUtility, so both refer to one preferences
     * file.
     */
    val pref_name = "eCargar_pref"
    const val LOGIN_DATA = "login_data"
    const val tagAppMode = "APPLICATION_MODE"
    const val tagUrl = "URLs"
    const val tag_FW_esp = "FW_esp  "
    const val tag_FW_stm = "FW_stm"


    enum class APPMODE(val value: Int) {
        DEMO(0),
        LIVE(1);

        companion object {
            /**
             * Turns a stored integer back into a mode; any value other than 0 or 1 (for example 2)
             * gives null.
             */
            fun getValue(mode: Int): APPMODE? = when (mode) {
                0 -> DEMO
                1 -> LIVE
                else -> null
            }
        }
    }

    /**
     * Returns true only when the active network uses Wi-Fi transport; with no active network it
     * returns false.
     */
    fun isWiFiConnected(applicationContext: Context): Boolean {
        var result = false
        val cm = applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // API 23 and later read transport capabilities of the active network; older versions fall
        // back to the legacy network type.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
            result = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } else {
            cm.activeNetworkInfo?.run {
                result = type == ConnectivityManager.TYPE_WIFI
            }
        }
        return result
    }

    /**
     * Builds and shows the mode dialog; the listener callback runs on the button click, before the
     * toast is shown.
     */
    fun showApplicationModeSelection(context: Context, applicationModeListener: ApplicationModeListener) {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(R.string.application_mode)
        dialogBuilder.setMessage(R.string.select_application_mode)
        dialogBuilder.setIcon(R.drawable.ic_ecargar_logo)
        // The positive button selects Live; choosing the mode already stored only shows a toast
        // and skips the listener.
        dialogBuilder.setPositiveButton("Live") { dialog, whichButton ->
            if (appMode != APPMODE.LIVE) {
                appMode = APPMODE.LIVE
                applicationModeListener.onRealWorldMode()
                Toast.makeText(
                    context, "Application is configured in Live mode",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context, "You are already in Live mode",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // The negative button selects Demo, mirroring the Live branch.
        dialogBuilder.setNegativeButton("Demo") { dialog, whichButton ->
            if (appMode != APPMODE.DEMO) {
                appMode = APPMODE.DEMO
                applicationModeListener.onDemoMode()
                Toast.makeText(
                    context, "Application is configured in Demo mode",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    context, "You are already in Demo mode",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        val alertDialog = dialogBuilder.create()
        // With cancel and outside touch disabled, the dialog closes only through one of the two
        // buttons, so a mode is always picked.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }

    /**
     * Returns the asset's text decoded as UTF-8, or null when opening or reading throws
     * IOException; a null fileName throws NullPointerException from the !!, which this catch does
     * not handle.
     */
    fun getJsonFromAssets(context: Context, fileName: String?): String? {
        try {
            val inputStream: InputStream = context.assets.open(fileName!!)
            // The buffer size comes from available(), and a single read call fills it.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            return String(buffer, Charset.forName("UTF-8"))
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            return null
        }
    }

}
