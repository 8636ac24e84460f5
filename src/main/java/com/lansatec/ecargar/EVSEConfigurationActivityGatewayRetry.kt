/*
 * Callback that re-requests existing properties, passing isRetry as false.
 */
package com.lansatec.ecargar

internal class EVSEConfigurationActivityGatewayRetry(private val activity: EVSEConfigurationActivity) : () -> Unit {

    override fun invoke() {
        activity.getExistingProperties(false)
    }

}
