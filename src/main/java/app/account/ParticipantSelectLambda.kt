/*
 * Click handler that hands its participant to onSelect and then dismisses the bottom sheet; the
 * clicked view is ignored.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.models.dto.EventParticipantsDTO
import kotlin.jvm.internal.Lambda

internal class ParticipantSelectLambda(
    private val onSelect: Function1<@ParameterName(name = "participant") EventParticipantsDTO, Unit>,
    private val participant: EventParticipantsDTO,
    private val sheet: BottomSheetDialog,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        onSelect(participant)
        // The sheet is dismissed only after onSelect returns.
        sheet.dismiss()
    }
}
