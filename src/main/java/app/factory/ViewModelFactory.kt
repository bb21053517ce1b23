/*
 * Builds a ViewModel by reflection, passing the shared dependency to its constructor.
 */
package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponentAccessors

class ViewModelFactory(val dependency: AppComponentAccessors) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws if the class has no public constructor taking exactly one AppComponentAccessors.
        val constructor = modelClass.getConstructor(AppComponentAccessors::class.java)
        return constructor.newInstance(dependency)
    }
}
