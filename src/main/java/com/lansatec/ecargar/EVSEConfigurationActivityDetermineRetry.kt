package com.lansatec.ecargar

/**
 * Rerun callback that calls determineActionForDone with isRetry false.
 */
internal class EVSEConfigurationActivityDetermineRetry(activity: EVSEConfigurationActivity) : () -> Unit {
    private val activity = activity

    override fun invoke() {
        activity.determineActionForDone(false)
    }

}
