/*
 * A no-argument callback with an empty invoke, doing nothing.
 */
package com.lansatec.ecargar

internal class EVSEConfigurationActivityGatewayNoOp : () -> Unit {

    override fun invoke() {
    }

}
