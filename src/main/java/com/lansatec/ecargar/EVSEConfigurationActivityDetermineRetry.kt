/*
 * Callback that repeats the activity's done action, passing isRetry false.
 */
package com.lansatec.ecargar

internal class EVSEConfigurationActivityDetermineRetry(private val activity: EVSEConfigurationActivity) : () -> Unit {

    override fun invoke() {
        activity.determineActionForDone(false)
    }

}
