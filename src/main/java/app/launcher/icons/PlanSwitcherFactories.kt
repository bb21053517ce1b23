package app.launcher.icons

/**
 * The plan screen's seconds switcher factory (premium.SecondsTextFactory), under the name the
 * screen imports: each view it makes is kept in [textViewRef].
 */
fun SecondsTextFactory(
    textViewRef: kotlin.jvm.internal.Ref.ObjectRef<android.widget.TextView>,
    binding: app.ui.binding.PricePlansBinding
): android.widget.ViewSwitcher.ViewFactory = premium.SecondsTextFactory(textViewRef, binding)
