/*
 * Supplies the emoji picker with three fixed lists of code points. Each category wraps its code
 * points in FontEmoji objects the first time it is asked, and each FontEmoji draws its own
 * character with a GlyphDrawable scaled to the bounds it is given.
 */
package com.sytazo.app.application

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Spannable
import com.sytazo.app.R
import com.vanniktech.emoji.EmojiProvider
import com.vanniktech.emoji.EmojiReplacer
import com.vanniktech.emoji.emoji.Emoji
import com.vanniktech.emoji.emoji.EmojiCategory

/**
 * The emoji set of the chat and comment fields, installed at start (EmojiManager.install): the
 * system font's own emoji. Text keeps its Unicode characters, which the font draws, and the picker
 * draws each emoji from the font too.
 */
class SystemEmojiProvider : EmojiProvider, EmojiReplacer {

    /**
     * Each call builds new Category objects, and each builds its emoji array only when getEmojis
     * is first called on it.
     */
    override fun getCategories(): Array<EmojiCategory> = arrayOf(
        Category(R.string.emoji_category_smileys, SMILEYS),
        Category(R.string.emoji_category_gestures, GESTURES),
        Category(R.string.emoji_category_symbols, SYMBOLS),
    )

    /** The font draws the emoji of the text: nothing is replaced by images. */
    override fun replaceWithImages(context: Context, text: Spannable, emojiSize: Float, fallback: EmojiReplacer?) = Unit

    private class Category(private val name: Int, private val codePoints: IntArray) : EmojiCategory {
        /**
         * One FontEmoji per code point, in array order, built on first access and then reused.
         */
        private val fontEmojis: Array<Emoji> by lazy { Array(codePoints.size) { FontEmoji(codePoints[it]) } }

        override fun getEmojis(): Array<Emoji> = fontEmojis

        override fun getIcon(): Int = R.drawable.ic_baseline_emoji_objects_24

        override fun getCategoryName(): Int = name
    }

    /** One emoji of the font; its picture is the character itself. */
    private class FontEmoji(codePoint: Int) : Emoji(codePoint, arrayOf(Integer.toHexString(codePoint)), 0, false) {
        override fun getDrawable(context: Context): Drawable = GlyphDrawable(unicode)
    }

    private class GlyphDrawable(private val glyph: String) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

        override fun draw(canvas: Canvas) {
            val box = bounds
            // The text size is 80% of the box height, so a 100-pixel box draws at size 80.
            paint.textSize = box.height() * 0.8f
            // Ascent is negative and descent positive, so subtracting their mean centres the glyph
            // vertically. With an ascent of -74 and a descent of 20, the baseline lands 27 below
            // the centre, and the glyph spans 47 above to 47 below.
            val baseline = box.exactCenterY() - (paint.descent() + paint.ascent()) / 2
            // With Align.CENTER on the paint, x is the glyph's horizontal middle.
            canvas.drawText(glyph, box.exactCenterX(), baseline, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    private companion object {
        val SMILEYS = (0x1F600..0x1F637).toList().toIntArray()
        val GESTURES = intArrayOf(0x1F44B, 0x1F44C, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64C, 0x1F64F, 0x1F4AA, 0x270C, 0x1F91D)
        val SYMBOLS = intArrayOf(0x2764, 0x1F494, 0x1F525, 0x2B50, 0x1F389, 0x1F38A, 0x1F4AF, 0x2705, 0x274C, 0x1F31F)
    }
}
