// A small working replacement for io.codetail's CircularReveal ViewAnimationUtils, which no registry
// serves: it hands the reveal to the platform's android.view.ViewAnimationUtils.
package io.codetail.animation

import android.animation.Animator
import android.view.View

object ViewAnimationUtils {
    @JvmStatic
    fun createCircularReveal(
        view: View,
        centerX: Int,
        centerY: Int,
        startRadius: Float,
        endRadius: Float
    ): Animator = android.view.ViewAnimationUtils.createCircularReveal(
        view, centerX, centerY, startRadius, endRadius
    )
}
