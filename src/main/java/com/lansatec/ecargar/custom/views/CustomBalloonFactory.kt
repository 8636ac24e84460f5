/*
 * A Balloon.Factory subclass, so the balloon library can build the tooltip on demand from a
 * Context and an owner.
 */
package com.lansatec.ecargar.custom.views

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.lansatec.ecargar.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon

/**
 * Builds the meter configuration tooltip: tooltip_ballon_layout, whose btn_default_setting the
 * activity wires up, under an arrow pointing at the anchor above it. It goes away with the owner.
 */
class CustomBalloonFactory : Balloon.Factory() {

    /**
     * Every call builds a new Balloon from the same layout and settings.
     */
    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon =
        Balloon.Builder(context)
            .setLayout(R.layout.tooltip_ballon_layout)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setLifecycleOwner(lifecycle)
            .build()
}
