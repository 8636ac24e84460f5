/*
 * Keeps per-drawer appearance settings in maps keyed by whatever gravity the caller passed, and
 * applies them each time a drawer slides. The slide listener resolves the sliding drawer's gravity
 * to LEFT or RIGHT, picks the first child that has no gravity as the content, and then scales it,
 * rounds and clips its corners and, if asked, moves it sideways in proportion to slideOffset. Only
 * onDrawerSlide reads the maps, so a setter takes effect at the next slide event.
 */
package com.lansatec.ecargar.custom.views

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * A DrawerLayout whose content turns into a card while a drawer opens. Settings are kept per
 * drawer gravity (START/END or LEFT/RIGHT): the content shrinks towards the scale, its corners
 * round up to the radius, with the custom behaviour it slides aside with the drawer, and the
 * scrim takes the given colour.
 */
class CardDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DrawerLayout(context, attrs) {

    /**
     * Keys are the gravity as given, so START and LEFT entries can both exist for one side;
     * forSide returns the first match it finds.
     */
    private val scales = HashMap<Int, Float>()
    private val radii = HashMap<Int, Float>()
    private val customBehaviors = HashMap<Int, Boolean>()
    private val scrimColors = HashMap<Int, Int>()
    /**
     * Shared by the slide listener and cardOutline. It is set before invalidateOutline, so
     * getOutline reads the radius for the current offset.
     */
    private var cornerRadius = 0f

    private val cardOutline = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }

    init {
        addDrawerListener(object : SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // The cast assumes every drawer child carries DrawerLayout.LayoutParams.
                val side = side((drawerView.layoutParams as LayoutParams).gravity)
                // If no child lacks a gravity, there is no content and the slide changes nothing.
                val content = (0 until childCount).map { getChildAt(it) }
                    .firstOrNull { (it.layoutParams as LayoutParams).gravity == Gravity.NO_GRAVITY }
                    ?: return
                scrimColors.forSide(side)?.let { setScrimColor(it) }
                // The content shrinks linearly. With scale 0.8 and slideOffset 0.5, scaleX = 1 -
                // 0.2 * 0.5 = 0.9. An unset scale counts as 1, so there is no shrink.
                content.scaleX = 1f - (1f - (scales.forSide(side) ?: 1f)) * slideOffset
                content.scaleY = content.scaleX
                cornerRadius = (radii.forSide(side) ?: 0f) * slideOffset
                content.outlineProvider = cardOutline
                // Clipping is on only while the radius is positive, so a fully closed drawer
                // leaves the content unclipped.
                content.clipToOutline = cornerRadius > 0f
                content.invalidateOutline()
                if (customBehaviors.forSide(side) == true) {
                    // A left drawer pushes the content right and a right drawer pushes it left. A
                    // 300 px drawer at offset 0.5 moves it 150 px. Without the custom behaviour,
                    // translationX is never touched.
                    val direction = if (side == Gravity.LEFT) 1 else -1
                    content.translationX = direction * drawerView.width * slideOffset
                }
            }
        })
    }

    fun setViewScale(gravity: Int, scale: Float) {
        scales[gravity] = scale
    }

    fun setRadius(gravity: Int, radius: Float) {
        radii[gravity] = radius
    }

    fun useCustomBehavior(gravity: Int) {
        customBehaviors[gravity] = true
    }

    fun setViewScrimColor(gravity: Int, color: Int) {
        scrimColors[gravity] = color
    }

    /** LEFT or RIGHT for a gravity given as START/END or LEFT/RIGHT, in this layout's direction. */
    private fun side(gravity: Int) =
        GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)) and
            Gravity.HORIZONTAL_GRAVITY_MASK

    /**
     * Matches entries by resolved side, not by key. A setting stored under START therefore applies
     * to a left drawer in LTR and a right drawer in RTL.
     */
    private fun <T> Map<Int, T>.forSide(side: Int) = entries.firstOrNull { side(it.key) == side }?.value
}
