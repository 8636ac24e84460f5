/*
 * Callback that, when run, calls getExistingProperties(false) on the activity passed in.
 */
package com.lansatec.ecargar

internal class GetExistingPropertiesRetry(private val activity: MeterConfigurationActivity) : () -> Unit {
    override fun invoke() {
        activity.getExistingProperties(false)
    }
}
