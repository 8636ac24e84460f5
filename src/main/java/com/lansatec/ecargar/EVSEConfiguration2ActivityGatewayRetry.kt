/*
 * Callback that asks the activity for existing properties, isRetry false.
 */
package com.lansatec.ecargar

internal class EVSEConfiguration2ActivityGatewayRetry(private val activity: EVSEConfiguration2Activity) : () -> Unit {

    override fun invoke() {
        activity.getExistingProperties(false)
    }

}
