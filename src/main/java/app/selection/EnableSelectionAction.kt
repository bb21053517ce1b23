/*
 * Enables the given selection controller and always reports true.
 */
package app.selection

import f0.SelectionController

class EnableSelectionAction(val controller: SelectionController) : () -> Boolean {
  override fun invoke(): Boolean {
    controller.setEnabled(true)
    return true
  }
}
