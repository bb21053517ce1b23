/*
 * Exposes viewModelScope to Java. Coroutines launched there are cancelled when the view model is
 * cleared.
 */
package helpers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope of a screen's view model, where the map launches its radius updates.
 */
object CompareUtils {

    @JvmStatic
    fun scopeOf(model: ViewModel): CoroutineScope = model.viewModelScope
}
