package app.filter

import app.ui.binding.FilterSheetBinding
import com.google.android.material.chip.ChipGroup

/** The filter screen's date chips under their layout id. */
internal val FilterSheetBinding.chipGroupDate: ChipGroup get() = dateChipGroup
