/*
 * Privacy step, used both in onboarding and elsewhere as selected by the fromOnboarding flag read
 * from the arguments. The flag decides which view model fields are read and written and what the
 * continue button does. bindUser fills the access and contact pickers and the radius slider from a
 * user. updateMapImage then shows a map picture for the radius, or hides the radius controls when
 * access is private. A private profile also locks contact to friends through setContactLocked.
 */
package app.onboarding2

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.di.AppComponent
import app.gradient.observeOnce
import avatar.AvatarLoader
import app.ui.base.BaseFragment
import holder.ComponentHolder as ViewUtils
import com.sytazo.app.R
import com.sytazo.app.databinding.OnboardingProfilePrivacyBinding
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.models.User
import com.sytazo.app.ui.onboarding.OnboardingViewModel

@RequiresViewModel(OnboardingViewModel::class)
class ProfilePrivacyFragment : BaseFragment<OnboardingViewModel, OnboardingProfilePrivacyBinding>() {
    /**
     * Stays true unless the arguments set it to false; it is read in onCreateView, before
     * onViewCreated uses it.
     */
    var fromOnboarding = true
    /**
     * Uses the same pattern as the profile step: the view is attached only when the flag is true,
     * which needs a non-null parent.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> OnboardingProfilePrivacyBinding {
        return object : (LayoutInflater, ViewGroup?, Boolean) -> OnboardingProfilePrivacyBinding {
            override fun invoke(
                inflater: LayoutInflater,
                parent: ViewGroup?,
                bool: Boolean
            ): OnboardingProfilePrivacyBinding {
                val view = inflater.inflate(R.layout.onboarding_profile_privacy, parent, false)
                if(bool) {
                    parent!!.addView(view)
                }
               return OnboardingProfilePrivacyBinding.bind(view)
            }
        }
    }

    /**
     * Reads radius and access from either the onboarding fields or the regular fields of the view
     * model, chosen by fromOnboarding; viewModel must be non-null here, or the !! throws.
     */
    fun updateMapImage() {
        val aroundPrecision = when(fromOnboarding) {
            true -> viewModel!!.arroundPrecisionFromOnboarding
            false -> viewModel!!.arroundPrecision
        }

        // Check if the access type is private
        val access = when(fromOnboarding) {
            true -> viewModel!!.accessfromOnboarding
            false -> viewModel!!.access
        }

        // Only the exact string private hides the radius; any other access value shows it.
        if (access == "private") {
            binding.mapImageView.setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.map_empty) })
            setMapVisible(false)
        } else {
            setMapVisible(true)

            // Map the aroundPrecision value to an image resource
            val drawableRes = when {
                aroundPrecision <= 800 -> R.drawable.map_1
                aroundPrecision <= 1100 -> R.drawable.map_2
                aroundPrecision <= 1400 -> R.drawable.map_3
                aroundPrecision <= 1700 -> R.drawable.map_4
                aroundPrecision <= 1900 -> R.drawable.map_5
                else -> null
            }

            drawableRes?.let {
                binding.mapImageView.setImageDrawable(context?.let { context ->
                    ContextCompat.getDrawable(context, it)
                })
            }
        }
    }

    /**
     * Only private access gets the private label, and any other value gets the public one. For a
     * user who is not private, the contact label reads friends only when contactableBy is friends.
     */
    fun bindUser(user: User) {
        val context = requireContext()
        val accessLabel = when(user.access) {
            "private" -> context.getString(R.string.access_private)
            else -> context.getString(R.string.access_public)
        }
        binding.privacyAutoComplete.setText(accessLabel)
        when(user.access) {
            "private" -> {
                setContactLocked(true)
            }
            else -> {
                val contactTypes = when(user.settings.contactableBy) {
                    "friends" -> (ViewUtils.component as AppComponent).strings().friendsLabel()
                    else -> context.getString(R.string.access_contact_all)
                }
                binding.contactAutoComplete.setText(contactTypes)
            }
        }

        // The slider is set before updateMapImage runs, but updateMapImage reads the radius from
        // the view model, not from the slider.
        binding.radiusSlider.value = user.aroundPrecision.toFloat()
        updateMapImage()

        // The picker lists run public then private, and all then friends; each item click listener
        // receives its adapter together with this fragment.
        val privacyOptions = listOf(context.getString(R.string.access_public),
            context.getString(R.string.access_private))
        val accessAdapter = this.context?.let { ArrayAdapter(it, R.layout.list_item, privacyOptions) }
        binding.privacyAutoComplete.setAdapter(accessAdapter)
        binding.privacyAutoComplete.setOnItemClickListener(AccessItemClickListener(accessAdapter, this))
        val contactTypes = listOf(requireContext().getString(R.string.access_contact_all),
            (ViewUtils.component as AppComponent).strings().friendsLabel())
        val contactTypeAdapter = this.context?.let { ArrayAdapter(it, R.layout.list_item, contactTypes) }
        binding.contactAutoComplete.setAdapter(contactTypeAdapter)
        binding.contactAutoComplete.setOnItemClickListener(ContactTypeItemClickListener(contactTypeAdapter, this))
    }

    /**
     * After a choice in a picker or on the slider: the map and radius follow the view model.
     */
    fun updateFormState() {
        updateMapImage()
    }

    /**
     * A private profile hides the radius and can only be contacted by friends.
     */
    fun updateRadiusVisibility(isPrivate: Boolean) {
        setMapVisible(!isPrivate)
        setContactLocked(isPrivate)
    }

    fun setMapVisible(isVisible: Boolean){
        binding.radiusTitleText.isVisible  = isVisible
        binding.sliderContainer.isVisible  = isVisible
        binding.radiusSubText.isVisible  = isVisible
    }

    /**
     * Locking forces friends for the label, the description and the view model's contact type,
     * then dims and disables the picker. Unlocking only re-enables it and keeps whatever value is
     * shown.
     */
    fun setContactLocked(isLocked: Boolean) {
        if(isLocked) {
            val contactFriends = AvatarLoader.contactTypeFromLabel(
                context,
                getString(R.string.access_contact_friend)
            )
            val contactTypes = (ViewUtils.component as AppComponent).strings().friendsLabel()
            // Passing false turns off filtering, so setting the text does not pop up the dropdown.
            binding.contactAutoComplete.setText(contactTypes, false)
            binding.contactSubText.setText(AvatarLoader.contactTypeDescription(context, "friends"))

            when(fromOnboarding) {
                true -> viewModel?.setContactTypeFromOnboarding(contactFriends)
                false -> viewModel?.setContactType(contactFriends)
            }

            binding.contactAutoComplete.alpha = 0.5f
            binding.contactAutoComplete.isEnabled = false
            binding.contactInputLayout.isEnabled = false
        } else {
            binding.contactAutoComplete.alpha = 1.0f
            binding.contactAutoComplete.isEnabled =  true
            binding.contactInputLayout.isEnabled = true
        }
    }

    /**
     * Reads fromOnboarding from the arguments, then returns the binding root with its height set
     * to the display height in pixels.
     */
    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
        super.onCreateView(inflater, container, savedInstanceState)

        val argBundle : Bundle? =
        arguments
        if(argBundle != null) {
            fromOnboarding = argBundle.getBoolean("com.sytazo.app.profileprivacy", true)
        }

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels

        val contentView = binding.root

        val params = contentView.layoutParams
        params.height = height

        contentView.layoutParams = params

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel?.environment?.settingsRepository()?.trackScreenViewed("onboarding_privacy", null)
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Outside onboarding, the user comes from currentUserLiveData, taken once, and the bottom
        // hint is hidden while still keeping its space. In onboarding, the view model's user is
        // bound directly, before the slider listener below is attached.
        if(!fromOnboarding) {
            binding.bottomHintText.isInvisible = true
            viewModel?.currentUserLiveData?.observeOnce(viewLifecycleOwner) { bindUser(it) }
        } else {
            viewModel?.user?.let {
                bindUser(it)
            }
        }

        binding.radiusSlider.addOnChangeListener(SliderChangeListener(this, 1))

        // The slider runs from 500 to 2000 in steps of 100, which gives 16 positions.
        binding.radiusSlider.valueTo = 2000f
        binding.radiusSlider.valueFrom = 500f
        binding.radiusSlider.stepSize = 100f

        // In onboarding the button moves to the next page; otherwise it saves the settings from
        // the bottom sheet.
        binding.continueButton.setOnClickListener {
            when(fromOnboarding) {
                true -> viewModel?.moveToNextPage()
                false -> viewModel?.saveFromPrivacyBottomSheet()
            }
        }
    }
}
