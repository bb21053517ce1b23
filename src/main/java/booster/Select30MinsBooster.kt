/*
 * On click, highlights option index 0 in the sheet and shows product view 0. It then stores the
 * thirty-minute booster id in the view model.
 */
package booster

import android.view.View

class Select30MinsBooster(private val sheet: BoosterBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        sheet.highlightBoosterOption(0)

        sheet.selectProductView(0)

        val app30mBooster = "app.sytazo.product.booster.30mins"
        sheet.viewModel.inputs.setSelectedBoosterId(app30mBooster)
    }
}
