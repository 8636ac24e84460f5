// A small working replacement for com.andrognito.flashbar's Flashbar, which no registry serves:
// a banner with a title and a message, added to the activity's content frame in its decor view.
package com.andrognito.flashbar

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.andrognito.flashbar.anim.FlashAnimBarBuilder
import kotlin.math.abs

class Flashbar private constructor(private val builder: Builder) {

    /** TOP is the only placement the app uses, so the bar always sits at the top. */
    enum class Gravity { TOP }

    private var root: FrameLayout? = null
    private lateinit var bar: LinearLayout

    @SuppressLint("ClickableViewAccessibility")
    fun show() {
        val activity = builder.activity
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        bar = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            builder.backgroundColorRes?.let { setBackgroundColor(ContextCompat.getColor(activity, it)) }
            isClickable = true
        }
        builder.title?.let {
            bar.addView(TextView(activity).apply { text = it; setTypeface(typeface, Typeface.BOLD) })
        }
        builder.message?.let { message ->
            bar.addView(TextView(activity).apply {
                text = message
                builder.messageColorRes?.let { setTextColor(ContextCompat.getColor(activity, it)) }
            })
        }
        if (builder.swipeToDismiss) {
            var downX = 0f
            bar.setOnTouchListener { view, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> downX = event.rawX
                    MotionEvent.ACTION_MOVE -> view.translationX = event.rawX - downX
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                        if (abs(view.translationX) > view.width / 3f) dismiss() else view.translationX = 0f
                }
                true
            }
        }
        // The frame covers the whole content, so a tap beside the bar reaches it; without an
        // overlay or tap-outside it lets such taps through to the activity.
        root = FrameLayout(activity).apply {
            if (builder.overlay) setBackgroundColor(Color.argb(128, 0, 0, 0))
            setOnTouchListener { _, event ->
                if (builder.dismissOnTapOutside && event.actionMasked == MotionEvent.ACTION_DOWN) dismiss()
                builder.overlay || builder.dismissOnTapOutside
            }
            addView(bar, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.TOP
            ))
        }
        activity.window.decorView.findViewById<ViewGroup>(android.R.id.content).addView(root)
        // The fade flag of the enter settings is not read: the bar always fades in from
        // transparent here, while the library slides it in from its edge and fades it only if
        // asked.
        builder.enterAnimation?.let { anim ->
            bar.alpha = 0f
            bar.animate().alpha(1f).setDuration(anim.duration).setInterpolator(anim.interpolator).start()
        }
    }

    /** Fades or slides the bar out with the exit settings, then removes it. */
    fun dismiss() {
        val shown = root ?: return
        root = null
        val anim = builder.exitAnimation ?: FlashAnimBarBuilder().duration(0)
        bar.animate().apply { if (anim.fade) alpha(0f) else translationY(-bar.height.toFloat()) }
            .setDuration(anim.duration).setInterpolator(anim.interpolator)
            .withEndAction { (shown.parent as? ViewGroup)?.removeView(shown) }.start()
    }

    class Builder(internal val activity: Activity) {
        internal var title: String? = null
        internal var message: String? = null
        internal var enterAnimation: FlashAnimBarBuilder? = null
        internal var exitAnimation: FlashAnimBarBuilder? = null
        internal var swipeToDismiss = false
        internal var backgroundColorRes: Int? = null
        internal var messageColorRes: Int? = null
        internal var overlay = false
        internal var dismissOnTapOutside = false

        /**
         * The argument is dropped here; in the library it picks the edge, top or bottom, that the
         * bar enters from.
         */
        fun gravity(gravity: Gravity) = this
        fun title(title: String) = apply { this.title = title }
        fun message(message: String) = apply { this.message = message }
        fun enterAnimation(anim: FlashAnimBarBuilder) = apply { enterAnimation = anim }
        fun exitAnimation(anim: FlashAnimBarBuilder) = apply { exitAnimation = anim }
        fun enableSwipeToDismiss() = apply { swipeToDismiss = true }
        fun backgroundColorRes(colorId: Int) = apply { backgroundColorRes = colorId }
        fun messageColorRes(colorId: Int) = apply { messageColorRes = colorId }
        fun showOverlay() = apply { overlay = true }
        fun dismissOnTapOutside() = apply { dismissOnTapOutside = true }
        fun build() = Flashbar(this)
    }
}
