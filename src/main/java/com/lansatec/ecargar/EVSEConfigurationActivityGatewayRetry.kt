package com.lansatec.ecargar

/**
 * Rerun callback that calls getExistingProperties with false.
 */
internal class EVSEConfigurationActivityGatewayRetry(activity: EVSEConfigurationActivity) : () -> Unit {
    private val activity = activity

    override fun invoke() {
        activity.getExistingProperties(false)
    }

}
