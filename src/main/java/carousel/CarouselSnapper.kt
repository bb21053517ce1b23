package carousel

/** The carousels' snapper, under the package the event place card imports it from. */
typealias CarouselSnapper = snapping.CarouselSnapper
