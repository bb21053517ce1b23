package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.dto.FeedDTO

/**
 * The feed as loaded from the server; the reducer keeps it as the latest feed and republishes it.
 */
class FeedLoaded(@JvmField val feed: FeedDTO) : Action2
