/*
 * Bottom sheet that lets the user pick which launcher icon alias the app shows. On view creation
 * it reads each LauncherIcon's component state from the PackageManager to mark the matching card
 * and seed selectedIcon. Card taps then update selectedIcon and the selection of all three cards.
 * The apply button enables the chosen alias and disables every other before dismissing, and it is
 * hidden unless the current user's permissions grant icon access. The gradient animation started
 * on the profile view is cancelled in onDestroy.
 */
package app.launcher.icons

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.AppComponent
import app.gradient.GradientAnimations
import app.gradient.setHapticDebouncedClick
import app.ui.base.BaseBottomSheet
import app.ui.binding.PremiumCardsBinding
import com.sytazo.app.R
import launcher.LauncherIcon
import app.util.ViewUtils

class LauncherIconSheet : BaseBottomSheet() {
  /**
   * Set in onCreateView and read in onViewCreated and onDestroy; every use goes through a null
   * check.
   */
  var binding: PremiumCardsBinding? = null
  /**
   * Starts at DEFAULT and takes the enabled icon when the cards are marked. Tapping apply before
   * tapping any card keeps that icon.
   */
  private var selectedIcon = LauncherIcon.DEFAULT

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = PremiumCardsBinding.bind(
      inflater.inflate(
        R.layout.bottomsheet_launcher_icon_selector,
        container,
        false
      )
    )
    return binding?.root
  }

  override fun onDestroy() {
    // Stops the gradient animation started in onViewCreated before the sheet is torn down.
    binding?.quatroGradeProfile?.let { GradientAnimations.cancelSetFive(it) }
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding?.let { binding ->
      GradientAnimations.animateSetFive(binding.quatroGradeProfile)

      binding.cardDefaultLauncher.apply {
        // Mark the card of each launcher alias by its current enabled state
        LauncherIcon.values().forEach { icon ->
          val context = (ViewUtils.appComponent as AppComponent).getContext()
          val enabledSetting =
            context.packageManager.getComponentEnabledSetting(icon.componentName(context))
          // An alias counts as checked when it is explicitly enabled, or, for DEFAULT only, when
          // it is left in its default state. If several aliases are checked, the last one in
          // values() order becomes selectedIcon.
          val isChecked = enabledSetting ==
              PackageManager.COMPONENT_ENABLED_STATE_ENABLED ||
              (enabledSetting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT &&
                  icon == LauncherIcon.DEFAULT)
          if (isChecked) selectedIcon = icon
          // Only the three listed aliases map to cards. Any other alias can still set selectedIcon
          // but marks no card.
          when (icon.alias) {
            "DefaultIcon" -> this.setSelected(isChecked)
            "Premium1" -> binding.cardDefaultPremium1.setSelected(isChecked)
            "Premium2" -> binding.cardDefaultPremium2.setSelected(isChecked)
          }
        }
      }

      // Each card click sets selectedIcon and marks only its own card, so exactly one card is
      // selected after any tap.
      binding.cardDefaultPremium1.setHapticDebouncedClick {
        selectedIcon = LauncherIcon.PREMIUM1
        binding.cardDefaultPremium1.setSelected(true)
        binding.cardDefaultPremium2.setSelected(false)
        binding.cardDefaultLauncher.setSelected(false)
      }

      binding.cardDefaultPremium2.setHapticDebouncedClick {
        selectedIcon = LauncherIcon.PREMIUM2
        binding.cardDefaultPremium1.setSelected(false)
        binding.cardDefaultPremium2.setSelected(true)
        binding.cardDefaultLauncher.setSelected(false)
      }

      binding.cardDefaultLauncher.setHapticDebouncedClick {
        selectedIcon = LauncherIcon.DEFAULT
        binding.cardDefaultPremium1.setSelected(false)
        binding.cardDefaultPremium2.setSelected(false)
        binding.cardDefaultLauncher.setSelected(true)
      }

      binding.buttonTip.setHapticDebouncedClick {
        fun changeIcon(icon: LauncherIcon) {
          val context = (ViewUtils.appComponent as AppComponent).getContext()
          val pm = context.packageManager
          // Writes a state for every alias, enabling the chosen one and disabling all others, so
          // at most one alias stays enabled. DONT_KILL_APP asks the system not to stop the app
          // after each change.
          LauncherIcon.values().forEach { option ->
            val component = option.componentName(context)
            val newState = if (option == icon)
              PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else
              PackageManager.COMPONENT_ENABLED_STATE_DISABLED

            pm.setComponentEnabledSetting(
              component,
              newState,
              PackageManager.DONT_KILL_APP
            )
          }
        }

        changeIcon(selectedIcon)
        dismiss()
      }
      val appComponent = ViewUtils.appComponent as AppComponent
      val initialUserInfo = appComponent.getComponentGraph().currentUser().permissions
      // Only users with icon access have the apply button; without it (or with permissions not
      // loaded) the button is hidden.
      if (initialUserInfo?.hasAppIconAccess != true)
        ViewUtils.hide(binding.buttonTip)
    }
  }
}
