/*
 * Exactly one of these two is called for each loadPreview run.
 */
package com.sytazo.app.libs.openGraphParser

/** Told the result of a LinkPreviewLoader, on the main thread. */
interface LinkPreviewListener {
    fun onPreviewLoaded(previewData: OpenGraphResult)

    fun onPreviewError(errorMessage: String?)
}
