// A small working replacement for br.com.simplepass's loading-button CircularProgressButton, which
// no registry serves: while in progress the button is disabled, hides its text and draws an arc.
package br.com.simplepass.loadingbutton.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class CircularProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    private var savedText: CharSequence? = null
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
    }

    /** Shows the progress state: disabled, text hidden, a still arc in the middle. */
    fun startAnimation() {
        if (savedText != null) return
        savedText = text
        text = ""
        isEnabled = false
    }

    /** Back to the text, enabled. */
    fun revertAnimation() {
        val original = savedText ?: return
        savedText = null
        text = original
        isEnabled = true
    }

    /** Nothing runs in the background here; the progress arc is simply no longer drawn. */
    fun dispose() {
        savedText = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (savedText == null) return
        val radius = minOf(width, height) / 4f
        // The arc takes the text colour and a fixed width; the library's spinning_bar_color and
        // spinning_bar_width attributes are not read here.
        arcPaint.color = currentTextColor
        canvas.drawArc(
            width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius,
            -90f, 270f, false, arcPaint
        )
    }
}
