/*
 * Shows the notification settings as a list. The list screen layout is bound with a title and back
 * button, and its RecyclerView is driven by NotificationSettingAdapter. View-model outputs feed
 * the setting into the adapter, toggle the progress bar and show a toast after saving. A group
 * click opens NotificationSettingsSheet for that group. Opening the screen also logs an analytics
 * event.
 */
package com.sytazo.app.ui.notificationcenter

import android.os.Bundle
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import app.ui.base.BaseActivity
import app.ui.binding.ListScreenBinding
import app.notifications.NotificationSettingsSheet
import androidx.viewbinding.ViewBinding as ScreenBinding
import extensions.setOnClick
import app.util.gone
import app.util.setVisible

@RequiresViewModel(NotificationSettingViewModel.ViewModel::class)
class NotificationSettingActivity : BaseActivity<NotificationSettingViewModel.ViewModel, ScreenBinding>() {

    /**
     * Lazy because it needs viewModel.inputs as the click delegate, which is available only after
     * BaseActivity has set up the view model.
     */
    private val adapterLazy by lazy {
        NotificationSettingAdapter(viewModel.inputs)
    }

    override fun inflateBinding(): ScreenBinding {
        // Inflated without a parent and cast back to ListScreenBinding wherever its views are
        // used, since the base class holds only the generic ViewBinding type.
        return ListScreenBinding.bind(
            layoutInflater.inflate(R.layout.activity_notification_center, null, false)
        )
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        (binding as ListScreenBinding).let {
            it.titleText.setText(getString(R.string.nc_setting_title))
            it.imageViewSetting.gone()
            it.recyclerView.setController(adapterLazy)
            it.imageViewBackButton.setOnClick { finish() }
        }

        viewModel.outputs.let {
            it.notificationSetting().observe(this) { notificationSetting ->
                adapterLazy.setData(notificationSetting)
            }

            it.loaderState().observe(this) { loading ->
                (binding as ListScreenBinding).let { binding ->
                    binding.progressBar.setVisible(loading)
                }
            }

            // The group name reaches the sheet only through its arguments bundle, under the key
            // "extra.notification.type".
            it.notificationGroupClicked().observe(this) { groupName ->
                NotificationSettingsSheet().also { sheet ->
                    sheet.arguments = Bundle().also { bundle ->
                        bundle.putString("extra.notification.type", groupName)
                    }
                }.show(
                    supportFragmentManager,
                    "BottomSheetNotificationSettingOptions",
                )
            }

            it.showSaveToast().observe(this) {
                showToast(getString(R.string.nc_setting_updated_toast))
            }
        }

        viewModel.environment.analytics().log("notification_setting", null)
    }
}
