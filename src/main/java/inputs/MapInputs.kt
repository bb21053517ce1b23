package inputs

/**
 * What the map screen tells its map view model.
 */
interface MapInputs {

    /** the event list sheet moved; offset is its slide offset (null: unknown) */
    fun bottomSheetSlide(offset: Float?)

    /** checks whether the newcomer offer may be shown now */
    fun checkNewcomerEligibility()

    /** reloads the user's planning (POST me/planning) */
    fun fetchPlanning()
}
