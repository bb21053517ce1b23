package snap

/** The place cards' name for the carousel snapper. */
typealias CarouselSnapper = snapping.CarouselSnapper
