/*
 * Shows a bottom sheet where the user enters social links for five keys (instagram, tiktok,
 * snapchat, facebook, web), has each one verified as it is typed, and saves them together.
 * onCreateView inflates the binding, gets the view model from the application's factory and
 * reports the screen view. onViewCreated builds key-to-view maps, attaches one text watcher per
 * field, and observes the view model's outputs for loading, verification results, save state and
 * dismissal. The links map holds, per key, the text that watchers treat as already handled. The
 * lateinit maps must be built before any watcher or observer reads them.
 */
package rxaction

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBottomSheet
import com.google.android.material.textfield.TextInputLayout
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.models.SocialLink
import com.sytazo.app.models.dto.SocialLinkDto
import com.sytazo.app.ui.profile.BottomSheetAddSocialAppViewModel
import app.ui.binding.SocialVerificationBinding
import app.gradient.observeOnce
import app.gradient.setHapticDebouncedClick
import app.util.hide
import app.util.show

/**
 * All five fields share the same keys across links, the three view maps, the view model's link
 * results and the watchers, so a new platform needs an entry in each.
 */
class BottomSheetAddSocialAppFragment : BaseBottomSheet() {
    /**
     * Set in onCreateView; watchers and the save click reach it through safe calls, so nothing is
     * sent while it is null.
     */
    var viewModel: BottomSheetAddSocialAppViewModel.ViewModel? = null
    var binding: SocialVerificationBinding? = null
    /**
     * Holds the text last loaded into or accepted for each field; a watcher skips verification
     * when the field's text equals this value, and the empty starting value is never compared
     * because empty text is handled before the comparison.
     */
    val links = linkedMapOf(
        "instagram" to "",
        "tiktok" to "",
        "snapchat" to "",
        "facebook" to "",
        "web" to ""
    )
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException,
     * and mapOf keeps this insertion order for the save loop.
     */
    lateinit var textInputs: Map<String, TextInputLayout>
    /**
     * Validity indicators, shown only after an accepted result and hidden on empty text, loading
     * or a failed result.
     */
    lateinit var textValidates: Map<String, View>
    /**
     * Loading containers shown while the view model reports verification in progress for that key.
     */
    lateinit var textLoadings: Map<String, View>
    /** The verified result last written to each field. */
    private val appliedLinks = mutableMapOf<String, SocialLink>()

    companion object {
        const val DEFAULT_INDEX = 0

        /** Shows the sheet that adds a social link over [activity]; [from] names the screen. */
        @JvmStatic
        fun showAddSocialLinkDialog(from: String, activity: androidx.fragment.app.FragmentActivity) {
            // Each call builds a new sheet and passes the screen name in arguments under the same
            // key that onCreateView reads back.
            BottomSheetAddSocialAppFragment().apply {
                arguments = android.os.Bundle().apply { putString("com.sytazo.app.screen.from", from) }
            }.show(activity.supportFragmentManager, "BottomSheetAddSocialAppFragment")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the returned root is attached by the fragment itself.
        this.binding = SocialVerificationBinding.bind(inflater.inflate(R.layout.bottomsheet_add_social_link, container, false))
        // If the fragment has no activity, the cast of a null application fails with an exception
        // here.
        val factory = (activity?.application as CkApplication).appComponent.viewModelFactory()
        // Scoped to this fragment, so the view model is shared by everything this fragment
        // observes.
        viewModel = ViewModelProvider(this, factory)
            .get(BottomSheetAddSocialAppViewModel.ViewModel::class.java)

        // getString with a default yields "" when the key is missing, so the screen view is
        // reported whenever arguments exist.
        arguments?.getString("com.sytazo.app.screen.from", "")?.let {
            viewModel?.inputs?.triggerScreenView(it)
        }
        return this.binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Fields are reachable by key so the observers and the save loop can treat all five
            // the same way.
            textInputs = mapOf(
                "instagram" to it.instagramInput,
                "tiktok" to it.tiktokInput,
                "snapchat" to it.snapchatInput,
                "facebook" to it.facebookInput,
                "web" to it.textInputLayoutWeb
            )
            textValidates = mapOf(
                "instagram" to it.instagramValid,
                "tiktok" to it.tiktokValid,
                "snapchat" to it.snapchatValid,
                "facebook" to it.facebookValid,
                "web" to it.webValid
            )
            textLoadings = mapOf(
                "instagram" to it.instagramContainer,
                "tiktok" to it.tiktokContainer,
                "snapchat" to it.snapchatContainer,
                "facebook" to it.facebookContainer,
                "web" to it.webVerificationContainer
            )

            // Only an exact true shows the web field; a null user or permission counts as false.
            if (viewModel?.environment?.currentUser?.permissions?.hasProfileSocialLinksWebOption == true) {
                it.containerWeb.show()
                it.textInputLayoutWeb.show()
            }

            it.buttonSave.setHapticDebouncedClick {

                // Any field still carrying an error blocks saving; errors are set by a failed
                // verification and cleared by empty text or an accepted result.
                val anyError = textInputs.any { editText -> editText.value.error != null}
                if (anyError) {
                    Toast.makeText(requireContext(), "find an appropriatre message", Toast.LENGTH_SHORT).show()
                } else {
                    val dto = SocialLinkDto()
                    // Each value is trimmed and blank text becomes null, so "  abc " is sent as
                    // "abc" and "   " as null.
                    textInputs.forEach { content ->
                        val value = content.value.editText?.text?.trim()?.let { if (it.isBlank()) null else it.toString() }
                        // Keys without a branch here are ignored, so the dto only gets the five
                        // known fields.
                        when(content.key) {
                            "instagram" -> dto.instagram = value
                            "tiktok" -> dto.tiktok = value
                            "snapchat" -> dto.snapchat = value
                            "facebook" -> dto.facebook = value
                            "web" -> dto.web = value
                        }
                    }
                    // The outcome comes back through the saveState and dismiss observers below.
                    viewModel?.save(dto)
                }
            }

            // Watchers hold the binding and fragment directly and read links and textValidates on
            // every edit.
            it.instagramInput.editText?.addTextChangedListener(InstagramTextWatcher(it, this))
            it.tiktokInput.editText?.addTextChangedListener(TiktokTextWatcher(it, this))
            it.snapchatInput.editText?.addTextChangedListener(SnapchatTextWatcher(it, this))
            it.facebookInput.editText?.addTextChangedListener(FacebookTextWatcher(it, this))
            it.textInputLayoutWeb.editText?.addTextChangedListener(WebTextWatcher(it, this))
        }

        // Every observer uses the fragment as lifecycle owner.
        viewModel?.let { viewModel ->
            viewModel.currentUserLiveData?.observeOnce(
                this,
                Observer {
                }
            )

            // When loading ends only the container is hidden; the validity mark stays hidden until
            // a result from the links output shows it.
            viewModel.outputs.facebookLoading().observe(this, Observer { showLoading ->
                if (showLoading) {
                    binding?.facebookContainer?.show()
                    textValidates["facebook"]?.hide()
                } else {
                    binding?.facebookContainer?.hide()
                }
            })
            viewModel.outputs.instagramLoading().observe(this, Observer { showLoading ->
                if (showLoading) {
                    textLoadings["instagram"]?.show()
                    textValidates["instagram"]?.hide()
                } else {
                    textLoadings["instagram"]?.hide()
                }
            })
            viewModel.outputs.tiktokLoading().observe(this, Observer { showLoading ->
                if (showLoading) {
                    textLoadings["tiktok"]?.show()
                    textValidates["tiktok"]?.hide()
                } else {
                    textLoadings["tiktok"]?.hide()
                }
            })
            viewModel.outputs.snapchatLoading().observe(this, Observer { showLoading ->
                if (showLoading) {
                    textLoadings["snapchat"]?.show()
                    textValidates["snapchat"]?.hide()
                } else {
                    textLoadings["snapchat"]?.hide()
                }
            })
            viewModel.outputs.webLoading().observe(this, Observer { showLoading ->
                if (showLoading) {
                    textLoadings["web"]?.show()
                    textValidates["web"]?.hide()
                } else {
                    textLoadings["web"]?.hide()
                }
            })
            // Each entry carries isValid and link; every emission is walked in full, so one
            // field's result reposts the others too.
            viewModel.outputs.links().observe(this, Observer { components ->
                components.forEach { entry ->
                    val key = entry.key
                    val isValid = entry.value.isValid
                    val link = entry.value.link
                    when {
                        // A null isValid marks a link loaded from the profile rather than a
                        // verification result.
                        isValid == null -> {
                            if (link != null) {
                                // links and tag are set before setText, so the watcher fired by
                                // setText sees text equal to links and does not send the loaded
                                // text back for verification.
                                this.links[key] = link
                                textInputs[key]?.editText?.tag = link
                                textInputs[key]?.editText?.setText(link)
                            }
                        }
                        // A result already written to its field is not written again when another
                        // field's result reposts the map, so newer keystrokes are kept.
                        isValid && appliedLinks[key] === entry.value -> {}
                        // Example: a result with link "x" for instagram stores "x" in links before
                        // setText, so the watcher fired by setText sees "x" equal to links and
                        // does not call verifyLink again.
                        isValid -> {
                            appliedLinks[key] = entry.value
                            // The !! throws if a valid result arrives without a link.
                            this.links[key] = link!!
                            textInputs[key]?.editText?.tag = link
                            textInputs[key]?.editText?.setText(link)
                            // Clearing the error here is what lets the save click pass its error
                            // check for this field.
                            textInputs[key]?.error = null
                            textValidates[key]?.show()
                        }
                        else -> {
                            // Setting the error marks the field so the save click refuses to save
                            // until the text changes.
                            textValidates[key]?.hide()
                            textInputs[key]?.error = getString(R.string.social_link_error)
                        }
                    }
                }
            })
            viewModel.outputs.saveState().observe(this, Observer {
                // The button is disabled whenever saveState emits true and re-enabled on false.
                binding?.buttonSave?.isEnabled = !it
            })
            viewModel.outputs.dismiss().observe(this, Observer {
                // Any emission closes the sheet, whatever value it carries.
                dismiss()
            })
        }
    }

    /**
     * Sends the instagram text for verification after each edit. Empty text clears the error and
     * hides the validity mark without calling the view model. Example: with links["instagram"] =
     * "abc", typing "abcd" calls verifyLink("instagram", "abcd"), while text equal to "abc" sends
     * nothing.
     */
    class InstagramTextWatcher(val binding: SocialVerificationBinding, val fragment: BottomSheetAddSocialAppFragment): TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Clearing the error on empty text keeps an empty field from blocking the save.
            if (s == null || s.isEmpty() == true) {
                binding.instagramInput.error = null
                fragment.textValidates["instagram"]?.hide()
            } else {
                // Skip verification when the text is the link that was loaded into the field
                if (s.toString() != fragment.links["instagram"]) {
                    fragment.viewModel?.inputs?.verifyLink("instagram", s.toString())
                }
            }
        }
    }

    /**
     * Handles the tiktok field the same way as the instagram watcher, using the tiktok key and
     * input.
     */
    class TiktokTextWatcher(val binding: SocialVerificationBinding, val fragment: BottomSheetAddSocialAppFragment): TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Empty text clears the error and hides the mark so an empty tiktok field does not
            // block saving.
            if (s == null || s.isEmpty() == true) {
                binding.tiktokInput.error = null
                fragment.textValidates["tiktok"]?.hide()
            } else {
                // Skip verification when the text is the link that was loaded into the field
                if (s.toString() != fragment.links["tiktok"]) {
                    fragment.viewModel?.inputs?.verifyLink("tiktok", s.toString())
                }
            }
        }
    }

    /**
     * Handles the snapchat field the same way as the instagram watcher, using the snapchat key and
     * input.
     */
    class SnapchatTextWatcher(val binding: SocialVerificationBinding, val fragment: BottomSheetAddSocialAppFragment): TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Empty text clears the error and hides the mark so an empty snapchat field does not
            // block saving.
            if (s == null || s.isEmpty() == true) {
                binding.snapchatInput.error = null
                fragment.textValidates["snapchat"]?.hide()
            } else {
                // Skip verification when the text is the link that was loaded into the field
                if (s.toString() != fragment.links["snapchat"]) {
                    fragment.viewModel?.inputs?.verifyLink("snapchat", s.toString())
                }
            }
        }

    }

    /**
     * Handles the facebook field the same way as the instagram watcher, using the facebook key and
     * input.
     */
    class FacebookTextWatcher(val binding: SocialVerificationBinding, val fragment: BottomSheetAddSocialAppFragment): TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Empty text clears the error and hides the mark so an empty facebook field does not
            // block saving.
            if (s == null || s.isEmpty() == true) {
                binding.facebookInput.error = null
                fragment.textValidates["facebook"]?.hide()
            } else {
                // Skip verification when the text is the link that was loaded into the field
                if (s.toString() != fragment.links["facebook"]) {
                    fragment.viewModel?.inputs?.verifyLink("facebook", s.toString())
                }
            }
        }

    }

    /**
     * Handles the web field, which uses textInputLayoutWeb rather than a platform-named input, and
     * is only shown when the web permission is set.
     */
    class WebTextWatcher(val binding: SocialVerificationBinding, val fragment: BottomSheetAddSocialAppFragment): TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Empty text clears the error and hides the mark so an empty web field does not block
            // saving.
            if (s == null || s.isEmpty() == true) {
                binding.textInputLayoutWeb.error = null
                fragment.textValidates["web"]?.hide()
            } else {
                // Skip verification when the text is the link that was loaded into the field
                if (s.toString() != fragment.links["web"]) {
                    fragment.viewModel?.inputs?.verifyLink("web", s.toString())
                }
            }
        }

    }
}
