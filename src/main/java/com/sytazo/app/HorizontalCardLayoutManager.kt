package com.sytazo.app

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalCardLayoutManager(activity: MainActivity) : LinearLayoutManager(
    activity, RecyclerView.HORIZONTAL, false
) {
    /**
     * Every child's width is forced to 85% of the list width, so a 1000 px list gives 850 px
     * cards; returning true accepts any params.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // 85% da largura da lista para deixar mostrar uma "borda" do próximo
        lp.width = (width * 0.85).toInt()
        return true
    }

}
