/*
 * Callback that, when run, calls determineActionForDone(false) on the activity passed in.
 */
package com.lansatec.ecargar

internal class DetermineActionForDoneRetry(private val activity: MeterConfigurationActivity) : () -> Unit {
    override fun invoke() {
        activity.determineActionForDone(false)
    }
}
