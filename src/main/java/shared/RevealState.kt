/*
 * Process-wide mutable fields, static to Java through @JvmField, that hold the reveal hand-off.
 * The screenshot stays referenced until it is set back to null.
 */
package shared

import android.graphics.Bitmap

// What the dark-mode switch hands to TransparentActivity: the screen as it was, and the circle the
// new theme grows from (its centre in screen pixels and the radius that covers the screen).

/** The screenshot taken just before the theme changes; TransparentActivity shows it. */
@JvmField
var screenshot: Bitmap? = null

@JvmField
var circleX: Int = 0

@JvmField
var circleY: Int = 0

@JvmField
var circleRadius: Float = 0f
