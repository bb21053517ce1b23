// Stand-in for com.google.android.material.carousel.CarouselLayoutManager (material 1.9+, which Debian's aapt2 can't
// compile here): a horizontal LinearLayoutManager; items keep their own size, none is masked or shrunk.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager() {
        super(null, RecyclerView.HORIZONTAL, false);
    }
}
