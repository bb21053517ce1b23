package actions

import androidx.core.util.Pair
import app.state.reducer.Action2
import app.viewstate.SetText

/** the map's event sheet slid to [offset]: the store's slide state, marked -1 as the map's sheet */
fun BottomSheetSlide(offset: Float): Action2 = SetText(Pair(offset, MAP_SHEET))

/** the height part of a slide state that marks the map's event sheet */
const val MAP_SHEET = -1
