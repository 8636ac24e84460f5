/*
 * Object whose invoke does nothing, usable wherever a no-argument callback is expected.
 */
package com.lansatec.ecargar

internal object GetExistingPropertiesNoOp : () -> Unit {
    override fun invoke() {}
}
