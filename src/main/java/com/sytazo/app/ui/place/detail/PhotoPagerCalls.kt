package com.sytazo.app.ui.place.detail

import androidx.viewpager2.widget.ViewPager2

/** Shows the photo at index in the place's photo pager (ViewPager2.setCurrentItem). */
fun ViewPager2.b(index: Int) {
    currentItem = index
}
