/*
 * Two callbacks, one per mode, so an implementer can react to whichever mode the selection picks.
 */
package com.lansatec.ecargar.callback

/**
 * Told by CommonUtil.showApplicationModeSelection which mode the user switched to.
 */
interface ApplicationModeListener {
    fun onRealWorldMode()

    fun onDemoMode()
}
