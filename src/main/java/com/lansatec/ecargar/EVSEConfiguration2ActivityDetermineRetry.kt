/*
 * Callback that reruns the activity's done action with isRetry false.
 */
package com.lansatec.ecargar

internal class EVSEConfiguration2ActivityDetermineRetry(private val activity: EVSEConfiguration2Activity) : () -> Unit {

    override fun invoke() {
        activity.determineActionForDone(false)
    }

}
