/*
 * On click, highlights option index 2 in the sheet and shows product view 2. It then stores the
 * two-hour booster id in the view model.
 */
package booster

import android.view.View

class Select2HoursBooster(private val sheet: BoosterBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        sheet.highlightBoosterOption(2)

        sheet.selectProductView(2)

        val app2hBooster = "app.sytazo.product.booster.2hours"
        sheet.viewModel.inputs.setSelectedBoosterId(app2hBooster)
    }
}
