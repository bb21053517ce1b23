package app.viewstate

import app.state.reducer.Action2
import androidx.core.util.Pair

/**
 * Action with a nullable Pair payload of Float and Int; null is accepted.
 */
class SetText(val value: Pair<Float, Int>?) : Action2
