/*
 * A no-argument callback that ignores its invocation and does nothing.
 */
package com.lansatec.ecargar

internal class EVSEConfiguration2ActivityGatewayNoOp : () -> Unit {

    override fun invoke() {
    }

}
