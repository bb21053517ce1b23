/*
 * Observable states the sheet watches: request finished, and loader shown.
 */
package app.billing.ui

import androidx.lifecycle.LiveData

interface EarlyAccessOutputs {
    fun finishState(): LiveData<Boolean>
    fun loaderState(): LiveData<Boolean>
}
