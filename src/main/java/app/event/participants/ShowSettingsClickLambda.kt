/*
 * Click handler that passes the clicked view to the preview view model's showSetting input.
 */
package app.event.participants

import android.view.View
import com.sytazo.app.ui.event.PreviewViewModel

internal class ShowSettingsClickLambda(private val viewModel: PreviewViewModel) : Function1<View,Unit> {
        public override fun invoke(it:View) {
            this.viewModel.inputs.showSetting(it)
        }
    }
