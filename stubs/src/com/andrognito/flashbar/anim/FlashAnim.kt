// A small working replacement for com.andrognito.flashbar's FlashAnim, which no registry serves.
// It only stores the settings the app chains; Flashbar plays them as a fade or a slide.
package com.andrognito.flashbar.anim

import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator

class FlashAnim private constructor() {

    fun animateBar() = FlashAnimBarBuilder()

    companion object {
        // The context is ignored in this stub, while the library's FlashAnim passes it on to its
        // builders.
        @JvmStatic
        fun with(context: Context) = FlashAnim()
    }
}

class FlashAnimBarBuilder {
    var duration = 500L
        private set
    var fade = false
        private set
    var interpolator: Interpolator? = null
        private set

    fun duration(millis: Long) = apply { duration = millis }

    fun alpha() = apply { fade = true }

    fun overshoot() = apply { interpolator = OvershootInterpolator() }

    fun accelerateDecelerate() = apply { interpolator = AccelerateDecelerateInterpolator() }
}
