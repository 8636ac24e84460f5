/*
 * Shared base for the app's screens: it builds a card-style navigation drawer, blocking "fetching"
 * and "setting up" progress dialogs, top-of-screen success and error banners, and confirmation
 * dialogs for exit and factory reset. A subclass must call handleNavigation with its visible
 * activity and initDrawer before the drawer menu is used, because these fill currentActivity and
 * sharedPreferences, which menu handling, banners and factory reset read. A menu pick finishes
 * currentActivity and starts another screen; the EVSE configuration screen is chosen by app mode
 * and the stored firmware number. Factory reset sends a setProperty request through
 * GatewayCommissioningManager and retries on internal errors, counting attempts in retryCount
 * against MAX_RETRY before asking the user.
 */
package com.lansatec.ecargar

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.MenuItem
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import com.andrognito.flashbar.Flashbar
import com.andrognito.flashbar.anim.FlashAnim
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.shreyaspatil.material.navigationview.MaterialNavigationView
import com.lansatec.comissionlibrary.GatewayCommissioningManager
import com.lansatec.comissionlibrary.pojo.request_response.get_property_response.GetPropertyResponse
import com.lansatec.comissionlibrary.pojo.request_response.property_request.MessageOptions
import com.lansatec.comissionlibrary.pojo.request_response.property_request.PropertyRequest
import com.lansatec.ecargar.custom.views.CardDrawerLayout
import com.lansatec.ecargar.util.CommonUtil

/**
 * Extends a plain Activity and receives drawer item picks. Its lateinit fields are set by the
 * methods below, so reading one before its setter has run throws
 * UninitializedPropertyAccessException.
 */
abstract class BaseActivity : Activity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Holds the dialog from the latest showProgressDialog call. Each call replaces it, so
     * dismissProgressDialog closes only the most recent one.
     */
    private lateinit var dialog: AlertDialog
    /**
     * Holds the dialog from the latest showProgressDialogForSend call, with the same
     * replace-on-show rule as dialog.
     */
    private lateinit var dialogForSend: AlertDialog
    /**
     * Assigned in initDrawer; the app preferences file is opened in private mode.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Key for the type entry in the property map that fireFactoryReset sends.
     */
    protected val tag_Type: String = "type"
    /**
     * The screen that menu actions finish and that Flashbar banners attach to. It is set only by
     * handleNavigation.
     */
    private lateinit var currentActivity: Activity
    /**
     * Counts factory reset sends. It rises before each send and returns to 0 when a reply arrives
     * or when the user answers No in showInternalError.
     */
    protected var retryCount: Int = 0
    /**
     * Starting from retryCount 0, sends number 1, 2 and 3 each retry on failure while the count is
     * below 3. The failure after the third send opens the retry prompt.
     */
    protected val MAX_RETRY: Int = 3

    /**
     * Looks up views from the subclass's layout, so setContentView must already have loaded a
     * layout with drawer_layout, btn_drawer, nav_view and txt_title. It must also run before any
     * drawer item is picked, since it assigns sharedPreferences.
     */
    protected fun initDrawer(title: String) {
        findViewById<CardDrawerLayout>(R.id.drawer_layout)
            .setViewScale(GravityCompat.START, 0.99f)

        findViewById<CardDrawerLayout>(R.id.drawer_layout)
            .setRadius(GravityCompat.START, 35f)

        findViewById<CardDrawerLayout>(R.id.drawer_layout)
            .useCustomBehavior(Gravity.LEFT)

        // Sets a black scrim at alpha 128 of 255, about half opacity.
        findViewById<CardDrawerLayout>(R.id.drawer_layout)
            .setViewScrimColor(Gravity.LEFT, Color.argb(128, 0, 0, 0))

        // The button toggles the left drawer: it closes the drawer if it is open and opens it
        // otherwise.
        findViewById<AppCompatImageButton>(R.id.btn_drawer).setOnClickListener {
            if (findViewById<CardDrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.LEFT)) {
                findViewById<CardDrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.LEFT)
            } else {
                findViewById<CardDrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.LEFT)
            }
        }

        // The header version text is the prefix string followed by BuildConfig.VERSION_NAME.
        findViewById<MaterialNavigationView>(R.id.nav_view).getHeaderView(0)
            .findViewById<AppCompatTextView>(R.id.txt_nav_version).text =
            resources.getString(R.string.prefix_version) + BuildConfig.VERSION_NAME

        findViewById<AppCompatTextView>(R.id.txt_title).text = title

        // The switch item's title names the current appMode through string interpolation, so it
        // reflects the mode at the time initDrawer ran.
        findViewById<MaterialNavigationView>(R.id.nav_view).menu.findItem(R.id.nav_switch_mode)
            .title = "Switch from ${CommonUtil.appMode}"

        sharedPreferences = getSharedPreferences(CommonUtil.pref_name, MODE_PRIVATE)
        // Falls back to 0 when no firmware number has been stored.
        val firmware = sharedPreferences.getInt(CommonUtil.tag_FW_esp, 0)
        // chunked(1) splits the decimal text into one-character strings, so 604 becomes
        // ["6","0","4"]. Element 0 is the leading character; it is "-" for a negative number and
        // "0" for the default.
        val chunkedFirmWare = firmware.toString().chunked(1)

        // Shows the item only inside the listed ranges. For example, 605 and 508 show it, while
        // 603, 510, 0, 700 to 703 and 800 to 803 hide it.
        findViewById<MaterialNavigationView>(R.id.nav_view).menu.findItem(R.id.nav_reset_pass)
            .isVisible =
            (firmware >= 604 && firmware < 700)
                    || (firmware >= 504 && firmware <= 509)
                    || (firmware >= 514 && firmware <= 519)
                    || (firmware >= 704 && firmware < 800)
                    || (firmware >= 804 && firmware < 900)

        // Shows the item when the first character is 5 or 8. For example, 512 and 804 show it,
        // while 604 and the default 0 hide it.
        findViewById<MaterialNavigationView>(R.id.nav_view).menu.findItem(R.id.nav_meter_configuration)
            .isVisible = chunkedFirmWare[0] == "5" || chunkedFirmWare[0] == "8"
    }

    /**
     * On a retry the method returns at once, so the dialog from the first attempt stays up and no
     * second one is stacked. Otherwise it builds a horizontal row with a spinner and text.
     */
    protected fun showProgressDialogForSend(isRetry: Boolean) {
        if (isRetry == true) return
        val context = this@BaseActivity
        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.setPadding(30, 30, 30, 30)
        ll.gravity = Gravity.CENTER
        // This first params object is shared by the row and the spinner. A fresh object is made
        // below for the text, so its settings do not touch the other two views.
        var llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        ll.layoutParams = llParam

        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        // The 30 px right padding separates the spinner from the text.
        progressBar.setPadding(0, 0, 30, 0)
        progressBar.layoutParams = llParam

        llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = "Setting up values ..."
        tvText.setTextColor(getColor(R.color.app_default_color))
        tvText.textSize = 20f
        tvText.layoutParams = llParam

        ll.addView(progressBar)
        ll.addView(tvText)

        val builder = AlertDialog.Builder(context)
        builder.setCancelable(true)
        builder.setView(ll)

        dialogForSend = builder.create()
        dialogForSend.setIcon(R.drawable.ic_ecargar_logo)
        dialogForSend.show()
        // This overrides the builder's setCancelable(true) after show. Back presses and outside
        // taps then leave the dialog open, so only an explicit dismiss closes it.
        dialogForSend.setCancelable(false)
        dialogForSend.setCanceledOnTouchOutside(false)
        // The window exists only after show(). Its attributes are copied and the width and height
        // set to WRAP_CONTENT so the dialog fits the row rather than the default width.
        if (dialogForSend.window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialogForSend.window!!.attributes)
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            dialogForSend.window!!.attributes = layoutParams
        }
    }

    /**
     * Any exception is swallowed, including the one raised when no send dialog has ever been
     * shown, so callers may call this at any time.
     */
    protected fun dismissProgressDialogForSend() {
        try {
            if (dialogForSend.isShowing) dialogForSend.dismiss()
        } catch (it: Exception) {
        }
    }

    /**
     * Works the same way as showProgressDialogForSend, but shows "Fetching values ..." and stores
     * the result in dialog.
     */
    protected fun showProgressDialog(isRetry: Boolean) {
        if (isRetry == true) return
        val context = this@BaseActivity
        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.setPadding(30, 30, 30, 30)
        ll.gravity = Gravity.CENTER
        var llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        ll.layoutParams = llParam

        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, 30, 0)
        progressBar.layoutParams = llParam

        llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = "Fetching values ..."
        tvText.setTextColor(getColor(R.color.app_default_color))
        tvText.textSize = 20f
        tvText.layoutParams = llParam

        ll.addView(progressBar)
        ll.addView(tvText)

        val builder = AlertDialog.Builder(context)
        builder.setCancelable(true)
        builder.setView(ll)

        dialog = builder.create()
        dialog.setIcon(R.drawable.ic_ecargar_logo)
        dialog.show()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        if (dialog.window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = layoutParams
        }
    }

    /**
     * Swallows any exception, including the one raised when dialog was never assigned.
     */
    protected fun dismissProgressDialog() {
        try {
            if (dialog.isShowing) dialog.dismiss()
        } catch (it: Exception) {
        }
    }

    /**
     * Reads dialog directly, with no try block around it.
     */
    protected fun isDialogShowing(): Boolean {
        return dialog.isShowing
    }

    /**
     * For screen items nothing happens when currentActivity is already the target. Otherwise the
     * current screen is finished, the target is started, and the item is marked checked after a
     * delay. Factory reset and switch mode only trigger their own flows.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_connectivity -> {
                if (currentActivity !is ConnectivityActivity) {
                    currentActivity.finish()
                    startActivity(
                        Intent(
                            this@BaseActivity, ConnectivityActivity::class.java
                        )
                    )
                    setChecked(item.itemId)
                }
            }

            R.id.nav_energy_calibration -> {
                if (currentActivity !is EnergyCalibrationActivity) {
                    currentActivity.finish()
                    startActivity(
                        Intent(
                            this@BaseActivity, EnergyCalibrationActivity::class.java
                        )
                    )
                    setChecked(item.itemId)
                }
            }

            R.id.nav_evse_configuration -> {
                // Same key as in initDrawer. sharedPreferences is assigned only in initDrawer, so
                // that must have run before any menu item is picked.
                val firmware = sharedPreferences.getInt(CommonUtil.tag_FW_esp, 0)
                if (currentActivity !is EVSEConfigurationActivity) {
                    if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
                        // In LIVE mode, a firmware number above 503 that is not in the exclusion
                        // list opens EVSEConfiguration2Activity. For example, 604 opens the second
                        // screen, while 603, 511 and the default 0 open EVSEConfigurationActivity.
                        // Other modes always open the second screen.
                        if (firmware > 503
                            && firmware != 511
                            && firmware != 512
                            && firmware != 502
                            && firmware != 501
                            && firmware != 601
                            && firmware != 602
                            && firmware != 603
                            && firmware != 701
                            && firmware != 702
                        ) {
                            startActivity(
                                Intent(
                                    this@BaseActivity, EVSEConfiguration2Activity::class.java
                                )
                            )
                        } else {
                            startActivity(
                                Intent(
                                    this@BaseActivity, EVSEConfigurationActivity::class.java
                                )
                            )
                        }
                    } else {
                        startActivity(
                            Intent(
                                this@BaseActivity, EVSEConfiguration2Activity::class.java
                            )
                        )
                    }
                    currentActivity.finish()
                    setChecked(item.itemId)
                }
            }

            // Asks for confirmation first; the reset itself starts from the dialog's Yes button.
            R.id.nav_factory_reset -> {
                showConformation()
            }

            R.id.nav_meter_configuration -> {
                if (currentActivity !is MeterConfigurationActivity) {
                    currentActivity.finish()
                    startActivity(
                        Intent(
                            this@BaseActivity, MeterConfigurationActivity::class.java
                        )
                    )
                    setChecked(item.itemId)
                }
            }

            R.id.nav_switch_mode -> {
                // Restarts the flow at Splash, where the mode is picked again.
                startFromBeginning()
            }

            R.id.nav_evse_troubleshoot -> {
                if (currentActivity !is EVSETroubleshootActivity) {
                    startActivity(
                        Intent(
                            this@BaseActivity, EVSETroubleshootActivity::class.java
                        )
                    )
                    currentActivity.finish()
                    setChecked(item.itemId)
                }
            }

            R.id.nav_reset_pass -> {
                if (currentActivity !is EVSEResetPasswordActivity) {
                    startActivity(
                        Intent(
                            this@BaseActivity, EVSEResetPasswordActivity::class.java
                        )
                    )
                    currentActivity.finish()
                    setChecked(item.itemId)
                }
            }
        }
        // Returns true for every item, including ones not listed, which tells the NavigationView
        // to treat the pick as handled.
        return true
    }

    protected fun fireRequest(methodToExecute: () -> Unit) {
    }

    /**
     * Runs on the UI thread, so gateway callbacks can call it from any thread. Both buttons close
     * both progress dialogs and run their callback 250 ms later through a main-looper Handler.
     * Only No resets retryCount.
     */
    fun showInternalError(positiveCallbacks: () -> Unit, negativeCallback: () -> Unit) {
        this@BaseActivity.runOnUiThread {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.error)
            builder.setMessage(R.string.retry)
            builder.setIcon(R.drawable.ic_ecargar_logo)
            builder.setPositiveButton(
                "Yes",
                DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                    dismissProgressDialog()
                    dismissProgressDialogForSend()
                    runOnUiThread { Handler().postDelayed({ positiveCallbacks() }, 250) }
                })
            builder.setNegativeButton(
                "No",
                DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                    dismissProgressDialog()
                    dismissProgressDialogForSend()
                    di.dismiss()
                    retryCount = 0
                    runOnUiThread { Handler().postDelayed({ negativeCallback() }, 250) }
                })
            builder.create().apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }.show()
        }
    }

    private fun showConformation() {
        val builder = AlertDialog.Builder(this@BaseActivity)
        builder.setTitle(R.string.conformation)
        builder.setMessage(R.string.warning_factory_reset)
        builder.setIcon(R.drawable.ic_ecargar_logo)
        builder.setPositiveButton(
            "Yes",
            DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                fireFactoryReset(false)
            })
        builder.setNegativeButton(
            "No",
            DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                di.dismiss()
            })
        builder.create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.show()
    }

    /**
     * Closes the drawer first. In LIVE mode it serializes a setProperty request, whose property
     * map holds the type and CP_reset entries, with Gson and sends it through a new
     * GatewayCommissioningManager.
     */
    internal fun fireFactoryReset(isRetry: Boolean) {
        findViewById<CardDrawerLayout>(R.id.drawer_layout).closeDrawers()
        if (CommonUtil.appMode == CommonUtil.APPMODE.LIVE) {
            val request = PropertyRequest()
            val options = MessageOptions()
            val map = HashMap<String, String>()
            map[tag_Type] = "5"
            map["CP_reset"] = "1"
            options.propertyList = map
            request.messageType = "setProperty"
            request.messageOptions = options
            val requestString = Gson().toJson(request)
            // run makes sendRequest resolve on the manager. showProgressDialog returns early when
            // isRetry is true, so a retry keeps the dialog from the first attempt.
            GatewayCommissioningManager().run {
                showProgressDialog(isRetry)
                retryCount++
                sendRequest(
                    requestString,
                    object : GatewayCommissioningManager.GetResponseListener {
                        override fun onResponse(responseData: String) {
                            val response = parseReply(responseData, GetPropertyResponse::class.java)
                            // Only resultCode "1" counts as success; any other value, or a reply
                            // that does not parse, shows the error banner. Both outcomes close the
                            // progress dialog and reset retryCount.
                            if (response?.resultCode == "1") {
                                showSuccess("Factory reset has been initiated")
                            } else {
                                showError("Problem while executing Factory reset")
                            }
                            dismissProgressDialog()
                            retryCount = 0
                        }

                        // A retry passes true to keep the dialog open and reuses retryCount. After
                        // the prompt's Yes, fireFactoryReset(false) runs with retryCount still at
                        // 3, so one more failure brings the prompt back at once. Exceptions in
                        // this path are swallowed.
                        override fun internalError() {
                            try {
                                if (retryCount < MAX_RETRY) {
                                    this@BaseActivity.runOnUiThread {
                                        fireFactoryReset(true)
                                    }
                                } else {
                                    showInternalError({ fireFactoryReset(false) }, {})
                                }
                            } catch (it: Exception) {
                            }
                        }
                    })
            }
        } else {
            // Outside LIVE mode, no request is sent and success is reported straight away.
            showSuccess("Factory reset has been initiated")
        }
    }

    /**
     * Finishes the tracked screen before launching Splash.
     */
    private fun startFromBeginning() {
        currentActivity.finish()
        startActivity(
            Intent(this@BaseActivity, Splash::class.java)
        )
    }

    /**
     * Back presses never close the screen directly; they open the exit confirmation instead.
     */
    override fun onBackPressed() {
        showExitConformation()
    }

    private fun showExitConformation() {
        val builder = AlertDialog.Builder(this@BaseActivity)
        builder.setTitle(R.string.conformation)
        builder.setMessage(R.string.exit_warning)
        builder.setIcon(R.drawable.ic_ecargar_logo)
        builder.setPositiveButton(
            "Yes",
            DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                di.dismiss()
                // Finishes currentActivity, the screen passed to handleNavigation, rather than
                // calling this activity's own finish.
                currentActivity.finish()
            })
        builder.setNegativeButton(
            "No",
            DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                di.dismiss()
            })
        builder.create().apply {
            // Not cancelable, so the back key cannot dismiss the prompt; only Yes or No closes it.
            setCancelable(false)
        }.show()
    }

    /**
     * The update runs 500 ms later on nav_view's message queue, after the current selection
     * callback has returned. It sets the checked item and also marks the menu item checked.
     */
    private fun setChecked(
        itemId: Int,
    ) {
        findViewById<MaterialNavigationView>(R.id.nav_view).postDelayed({
            findViewById<MaterialNavigationView>(R.id.nav_view).setCheckedItem(itemId)
            findViewById<MaterialNavigationView>(R.id.nav_view).menu.findItem(itemId)
                .isChecked = true
            findViewById<MaterialNavigationView>(R.id.nav_view).setCheckedItem(itemId)
        }, 500)
    }

    /**
     * Subclasses call this with the screen being shown. It stores the screen for finish calls and
     * banners, then registers this activity as the drawer's item listener.
     */
    protected fun handleNavigation(cActivity: Activity) {
        this@BaseActivity.currentActivity = cActivity
        findViewById<MaterialNavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this@BaseActivity)
    }

    /** A gateway reply as the given type, or null when it does not parse. */
    protected fun <T> parseReply(responseData: String, type: Class<T>): T? =
        try {
            // Blank input also yields null, since Gson returns null for an empty document.
            Gson().fromJson(responseData, type)
        } catch (e: Exception) {
            null
        }

    /**
     * Posts to the UI thread so gateway callbacks can call it. It shows a red Flashbar at the top
     * of currentActivity with a 750 ms enter and 400 ms exit animation; a swipe or an outside tap
     * dismisses it.
     */
    protected fun showError(
        message: String
    ) {
        this@BaseActivity.runOnUiThread {
            Flashbar.Builder(currentActivity)
                .gravity(Flashbar.Gravity.TOP)
                .title("Error!")
                .message(message)
                .enterAnimation(
                    FlashAnim.with(this).animateBar().duration(750).alpha().overshoot()
                )
                .exitAnimation(
                    FlashAnim.with(this).animateBar().duration(400).accelerateDecelerate()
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
     * Works the same way as showError, but uses a green background and the "Acknowledgment!"
     * title.
     */
    protected fun showSuccess(
        message: String
    ) {
        this@BaseActivity.runOnUiThread {
            Flashbar.Builder(currentActivity)
                .gravity(Flashbar.Gravity.TOP)
                .title("Acknowledgment!")
                .message(message)
                .messageColorRes(R.color.white)
                .backgroundColorRes(android.R.color.holo_green_light)
                .enterAnimation(
                    FlashAnim.with(this).animateBar().duration(750).alpha().overshoot()
                )
                .exitAnimation(
                    FlashAnim.with(this).animateBar().duration(400).accelerateDecelerate()
                )
                .enableSwipeToDismiss()
                .showOverlay()
                .dismissOnTapOutside()
                .build()
                .show()
        }
    }
}
