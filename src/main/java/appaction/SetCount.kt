package appaction

import app.main.action.SetCount as StoreSetCount
import app.state.reducer.Action2

/** the map's mode (1 events, 2 places, 3 people; none: events) as the store's SetCount */
fun SetCount(value: Int?): Action2 = StoreSetCount(value ?: 1)
