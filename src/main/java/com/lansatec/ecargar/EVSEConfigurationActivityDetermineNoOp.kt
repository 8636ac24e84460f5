/*
 * Provides a no-argument function object that performs no work.
 */
package com.lansatec.ecargar

internal class EVSEConfigurationActivityDetermineNoOp : () -> Unit {

    override fun invoke() {
    }

}
