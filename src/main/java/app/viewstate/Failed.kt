/*
 * An Action2 carrying an ApiError, which may be null.
 */
package app.viewstate

import app.state.reducer.Action2
import com.sytazo.app.models.services.ApiError

class Failed(val value: ApiError?) : Action2
