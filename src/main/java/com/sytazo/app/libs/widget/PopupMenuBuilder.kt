package com.sytazo.app.libs.widget

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu

/**
 * A popup menu anchored to a view (the admin menu of the place screen): the callers inflate
 * their menu into [getMenu], set the item listener and show it.
 */
class PopupMenuBuilder(context: Context, anchor: View) : PopupMenu(context, anchor)
