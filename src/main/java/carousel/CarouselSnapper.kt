package carousel

/** The event page's name for the place carousel's snapper. */
typealias CarouselSnapper = snapping.CarouselSnapper
