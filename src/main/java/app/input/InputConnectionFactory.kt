/*
 * Each invoke builds a new BaseInputConnection over the host's view, fullEditor false.
 */
package app.input

import android.view.inputmethod.BaseInputConnection

class InputConnectionFactory(
    val host: ViewInputHost,
) : () -> Any {
    override fun invoke(): Any {
        return BaseInputConnection(host.`view`, false)
    }
}
