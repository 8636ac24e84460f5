package com.lansatec.ecargar

/**
 * Rerun callback that calls determineActionForDone with isRetry false.
 */
internal class EVSEConfiguration2ActivityDetermineRetry(activity: EVSEConfiguration2Activity) : () -> Unit {
    private val activity = activity

    override fun invoke() {
        activity.determineActionForDone(false)
    }

}
