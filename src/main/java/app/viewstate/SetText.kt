package app.viewstate

import app.state.reducer.Action2
import h3.c_2

/**
 * Action with a nullable c_2 payload of Float and Int; null is accepted.
 */
class SetText(val value: c_2<Float, Int>?) : Action2
