// Stand-in for com.google.android.material.carousel.CarouselLayoutManager (material 1.9.0 and newer),
// which the build can't take: the aapt2 here compiles material up to 1.6.0 only, and 1.6.1 to 1.8.0
// are not served. It lays the items out in one horizontal row, as a carousel does, without the
// masking and the item sizes of the real one. Remove it when material moves to 1.9.0 or newer.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {

    public CarouselLayoutManager() {
        // LinearLayoutManager does not use the context it is given.
        super(null, HORIZONTAL, false);
    }
}
