/*
 * Object whose invoke does nothing, usable wherever a no-argument callback is expected.
 */
package com.lansatec.ecargar

internal object DetermineActionForDoneNoOp : () -> Unit {
    override fun invoke() {}
}
