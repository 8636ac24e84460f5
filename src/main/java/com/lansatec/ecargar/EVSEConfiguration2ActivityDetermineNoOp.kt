/*
 * Supplies a no-argument callback whose invoke does nothing at all.
 */
package com.lansatec.ecargar

internal class EVSEConfiguration2ActivityDetermineNoOp : () -> Unit {

    override fun invoke() {
    }

}
