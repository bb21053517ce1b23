package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.planning.Planning

/**
 * The user's planning as loaded from the server; the reducer keeps it as the latest planning and
 * republishes it.
 */
class PlanningLoaded(@JvmField val planning: Planning) : Action2
