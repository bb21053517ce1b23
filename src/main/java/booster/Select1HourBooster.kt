/*
 * On click, highlights option index 1 in the sheet and shows product view 1. It then stores the
 * one-hour booster id in the view model.
 */
package booster

import android.view.View

class Select1HourBooster(private val sheet: BoosterBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        sheet.highlightBoosterOption(1)

        sheet.selectProductView(1)

        val app1hBooster = "app.sytazo.product.booster.1hour"
        sheet.viewModel.inputs.setSelectedBoosterId(app1hBooster)
    }
}
