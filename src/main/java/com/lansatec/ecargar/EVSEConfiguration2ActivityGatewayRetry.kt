package com.lansatec.ecargar

/**
 * Rerun callback that calls getExistingProperties with false.
 */
internal class EVSEConfiguration2ActivityGatewayRetry(activity: EVSEConfiguration2Activity) : () -> Unit {
    private val activity = activity

    override fun invoke() {
        activity.getExistingProperties(false)
    }

}
