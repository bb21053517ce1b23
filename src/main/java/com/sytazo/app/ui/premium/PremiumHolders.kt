package com.sytazo.app.ui.premium

import android.content.Context
import app.ui.base.BaseViewHolder

/** The context of a banner holder's view, as the Premium banners ask for it. */
fun BaseViewHolder.getContext(): Context = itemView.context
