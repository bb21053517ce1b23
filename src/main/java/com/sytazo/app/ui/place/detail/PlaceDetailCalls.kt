package com.sytazo.app.ui.place.detail

import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher

/** The photo pager's dots follow the pager's pages (the attacher's attach call, d). */
internal fun RecyclerViewAttacher.d(indicator: DotsIndicator, pager: ViewPager2) = indicator.attachTo(pager)
