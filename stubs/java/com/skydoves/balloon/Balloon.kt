// Stand-in for com.skydoves.balloon (Balloon), which no registry here serves: a tooltip popup with a
// rounded body, an arrow pointing at its anchor, text and an optional icon, shown above or below a
// view, with an optional dimming overlay. Only the members the files call are here.
package com.skydoves.balloon

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Size values for [Balloon.Builder.setWidth] and [Balloon.Builder.setHeight]. */
object BalloonSizeSpec {
    const val WRAP = Int.MIN_VALUE
}

enum class ArrowPositionRules { ALIGN_BALLOON, ALIGN_ANCHOR }

enum class BalloonAnimation { NONE, ELASTIC, FADE, CIRCULAR, OVERSHOOT }

enum class BalloonOverlayAnimation { NONE, FADE }

/** Builds a [Balloon] with [block] applied to a new [Balloon.Builder]. */
fun createBalloon(context: Context, block: Balloon.Builder.() -> Unit): Balloon =
    Balloon.Builder(context).apply(block).build()

class Balloon private constructor(private val builder: Builder) {

    private val density = builder.context.resources.displayMetrics.density
    private val body = BodyLayout(builder.context)
    private val content = LinearLayout(builder.context)

    /** The popup window holding the balloon. */
    val bodyWindow: PopupWindow
    private val overlayWindow: PopupWindow?

    var isShowing = false
        private set

    init {
        content.orientation = LinearLayout.HORIZONTAL
        content.gravity = Gravity.CENTER_VERTICAL
        val arrow = if (builder.isVisibleArrow) builder.arrowSize else 0
        content.setPadding(
            builder.paddingLeft.dp(), builder.paddingTop.dp() + arrow.dp(),
            builder.paddingRight.dp(), builder.paddingBottom.dp() + arrow.dp()
        )
        builder.iconDrawable?.let { icon ->
            val iconView = View(builder.context)
            iconView.background = icon
            val params = LinearLayout.LayoutParams(builder.iconWidth.dp(), builder.iconHeight.dp())
            params.marginEnd = builder.iconSpace.dp()
            content.addView(iconView, params)
        }
        val textView = TextView(builder.context)
        textView.text = if (builder.textIsHtml) Html.fromHtml(builder.text.toString(), Html.FROM_HTML_MODE_LEGACY) else builder.text
        textView.textSize = builder.textSize
        textView.setTextColor(builder.textColor)
        textView.gravity = builder.textGravity
        textView.setTypeface(builder.textTypefaceObject ?: textView.typeface, builder.textTypeface)
        content.addView(textView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        body.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        body.alpha = builder.alpha

        bodyWindow = PopupWindow(body, size(builder.width), size(builder.height)).apply {
            isOutsideTouchable = builder.dismissWhenTouchOutside
            isFocusable = builder.dismissWhenTouchOutside
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            elevation = builder.elevation * density
        }
        overlayWindow = if (builder.isVisibleOverlay) {
            PopupWindow(View(builder.context).apply { setBackgroundColor(builder.overlayColor) },
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else null
        bodyWindow.setOnDismissListener { dismissOverlay() }
        if (builder.dismissWhenClicked) content.setOnClickListener { dismiss() }
        builder.lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dismiss()
        })
    }

    /** The view holding the balloon's icon and text. */
    fun getContentView(): ViewGroup = content

    fun showAlignBottom(anchor: View) = show(anchor, below = true)

    fun showAlignTop(anchor: View) = show(anchor, below = false)

    fun showAsDropDown(anchor: View) {
        if (isShowing || !anchor.isAttachedToWindow) return
        showOverlay(anchor)
        body.arrowOnTop = true
        body.arrowX = null
        bodyWindow.showAsDropDown(anchor)
        isShowing = true
    }

    /** Shows the balloon over the centre of [anchor]. */
    fun showAtCenter(anchor: View) {
        if (isShowing || !anchor.isAttachedToWindow) return
        showOverlay(anchor)
        body.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        body.arrowOnTop = true
        body.arrowX = null
        bodyWindow.showAsDropDown(anchor, (anchor.width - body.measuredWidth) / 2, -(anchor.height + body.measuredHeight) / 2)
        isShowing = true
    }

    fun dismiss() {
        if (isShowing) {
            isShowing = false
            bodyWindow.dismiss()
        }
        dismissOverlay()
    }

    private fun show(anchor: View, below: Boolean) {
        if (isShowing || !anchor.isAttachedToWindow) return
        showOverlay(anchor)
        body.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val w = body.measuredWidth
        val h = body.measuredHeight
        val xOff = (anchor.width - w) / 2
        val yOff = if (below) 0 else -(anchor.height + h)
        body.arrowOnTop = below
        body.arrowX = when (builder.arrowPositionRules) {
            ArrowPositionRules.ALIGN_ANCHOR -> w / 2f
            ArrowPositionRules.ALIGN_BALLOON -> w * builder.arrowPosition
        }
        bodyWindow.showAsDropDown(anchor, xOff, yOff)
        isShowing = true
    }

    private fun showOverlay(anchor: View) {
        overlayWindow?.showAtLocation(anchor.rootView, Gravity.CENTER, 0, 0)
    }

    private fun dismissOverlay() {
        if (overlayWindow?.isShowing == true) overlayWindow.dismiss()
    }

    private fun Int.dp(): Int = (this * density).toInt()

    private fun size(value: Int): Int =
        if (value == BalloonSizeSpec.WRAP) ViewGroup.LayoutParams.WRAP_CONTENT else value.dp()

    /** The balloon's background: a rounded body and an arrow on its top or bottom edge. */
    private inner class BodyLayout(context: Context) : FrameLayout(context) {
        var arrowOnTop = true
        var arrowX: Float? = null
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = builder.backgroundColor }
        private val path = Path()

        init {
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            val arrow = if (builder.isVisibleArrow) builder.arrowSize * density else 0f
            val radius = builder.cornerRadius * density
            val rect = RectF(0f, arrow, width.toFloat(), height - arrow)
            canvas.drawRoundRect(rect, radius, radius, paint)
            if (arrow > 0f) {
                val x = (arrowX ?: width * builder.arrowPosition).coerceIn(radius + arrow, width - radius - arrow)
                path.reset()
                if (arrowOnTop) {
                    path.moveTo(x - arrow, arrow); path.lineTo(x, 0f); path.lineTo(x + arrow, arrow)
                } else {
                    path.moveTo(x - arrow, height - arrow); path.lineTo(x, height.toFloat()); path.lineTo(x + arrow, height - arrow)
                }
                path.close()
                canvas.drawPath(path, paint)
            }
            super.onDraw(canvas)
        }
    }

    class Builder(val context: Context) {
        var width: Int = BalloonSizeSpec.WRAP
        var height: Int = BalloonSizeSpec.WRAP
        var paddingLeft: Int = 0
        var paddingTop: Int = 0
        var paddingRight: Int = 0
        var paddingBottom: Int = 0
        var isVisibleArrow: Boolean = true
        var arrowSize: Int = 12
        var arrowPosition: Float = 0.5f
        var arrowPositionRules: ArrowPositionRules = ArrowPositionRules.ALIGN_BALLOON
        var backgroundColor: Int = Color.BLACK
        var cornerRadius: Float = 5f
        var text: CharSequence = ""
        var textColor: Int = Color.WHITE
        var textIsHtml: Boolean = false
        var textSize: Float = 12f
        var textTypeface: Int = Typeface.NORMAL
        var textTypefaceObject: Typeface? = null
        var textGravity: Int = Gravity.CENTER
        var iconDrawable: Drawable? = null
        var iconWidth: Int = 28
        var iconHeight: Int = 28
        var iconSpace: Int = 8
        var alpha: Float = 1f
        var elevation: Float = 2f
        var isVisibleOverlay: Boolean = false
        var overlayColor: Int = Color.TRANSPARENT
        /**
         * This is never read: the overlay covers the whole root view with no gap around the
         * anchor, unlike Balloon, which uses this padding around an uncovered anchor.
         */
        var overlayPadding: Float = 0f
        /**
         * Neither animation is ever applied, so the windows appear and go at once; Balloon
         * animates them in the chosen style.
         */
        var balloonAnimation: BalloonAnimation = BalloonAnimation.FADE
        var balloonOverlayAnimation: BalloonOverlayAnimation = BalloonOverlayAnimation.FADE
        var dismissWhenTouchOutside: Boolean = true
        var dismissWhenClicked: Boolean = false
        var lifecycleOwner: LifecycleOwner? = null

        fun setWidth(value: Int): Builder = apply { width = value }
        fun setHeight(value: Int): Builder = apply { height = value }
        fun setPadding(value: Int): Builder = apply {
            paddingLeft = value; paddingTop = value; paddingRight = value; paddingBottom = value
        }
        fun setPaddingLeft(value: Int): Builder = apply { paddingLeft = value }
        fun setPaddingRight(value: Int): Builder = apply { paddingRight = value }
        fun setArrowSize(value: Int): Builder = apply { arrowSize = value }
        fun setCornerRadius(value: Float): Builder = apply { cornerRadius = value }
        fun setTextColor(value: Int): Builder = apply { textColor = value }
        fun setIconDrawable(value: Drawable?): Builder = apply { iconDrawable = value }
        fun setIconWidth(value: Int): Builder = apply { iconWidth = value }
        fun setIconHeight(value: Int): Builder = apply { iconHeight = value }
        fun setIconSpace(value: Int): Builder = apply { iconSpace = value }
        fun setBalloonAnimation(value: BalloonAnimation): Builder = apply { balloonAnimation = value }

        fun build(): Balloon = Balloon(this)
    }
}
