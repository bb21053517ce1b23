// Stand-in for com.google.android.material.carousel.CarouselLayoutManager (material 1.9+, which Debian's
// aapt2 can't compile here): a horizontal LinearLayoutManager; the items keep their size (no masking).
package com.google.android.material.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager() {
        super(null, HORIZONTAL, false);
    }
}
