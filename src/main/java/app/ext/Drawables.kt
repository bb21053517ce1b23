package app.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The drawable [id] for [context]'s theme. */
fun drawableOf(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)
