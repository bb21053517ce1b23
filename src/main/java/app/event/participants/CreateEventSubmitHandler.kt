/*
 * Validates the create-event form when called with true. Each failing field gets its error text,
 * and each passing value is pushed into the view model's inputs. Title, link or location,
 * description and then location are checked in turn, and any failure sets errorFound. The result
 * is reported once through isFormValidate. A first, otherwise valid submit with no banner URL,
 * picture or Unsplash photo opens the interest picker and reports the form as not valid.
 */
package app.event.participants

import android.util.Patterns

class CreateEventSubmitHandler(private val createEventFragment: CreateEventFragment) : (Boolean) -> Unit {

    override fun invoke(boolean: Boolean) {
        with(createEventFragment) {
            // required inputs
            if (!boolean) return@with
            val inputs = viewModel!!.inputs
            var errorFound = false
            val title = binding.editTextTitle.text.toString()
            // The trim strips every character up to and including space at both ends, so the title
            // needs at least 8 characters after trimming; "  short  " (5) fails.
            if (title.trim { it <= ' ' }.isEmpty() || title.trim { it <= ' ' }.length < 8) {
                binding.editTextTitle.error = titleErrorText.value
                errorFound = true
            } else {
                viewModel?.inputs?.onTitleSet(title.trim { it <= ' ' })
                binding.editTextTitle.error = null
            }
            // Labelled so return@linkCheck skips only the URL test. An offline event with a blank
            // link is judged by its location alone. An online event, or one with any link, must
            // match WEB_URL.
            run linkCheck@{
                if (!binding.switchOnline.isChecked) {
                    val link = binding.editTextLink.text.toString()
                    // an offline event without a link only needs a location
                    if (link.trim { it <= ' ' }.isEmpty()) {
                        if (viewModel?.locationSet?.value == null) {
                            binding.textViewLocation.error = locationErrorText.value
                            errorFound = true
                        } else {
                            binding.textViewLocation.error = null
                        }
                        return@linkCheck
                    }
                }
                if (!Patterns.WEB_URL.matcher(binding.editTextLink.text.toString()).matches()) {
                    binding.editTextLink.error = linkErrorText.value
                    errorFound = true
                } else {
                    viewModel?.inputs?.onLinkSet(binding.editTextLink.text.toString().trim { it <= ' ' })
                    binding.editTextLink.error = null
                }
            }

            viewModel?.inputs?.onIsOnlineEvent(binding.switchOnline.isChecked)

            // Unlike the title, the length here uses the untrimmed text, so leading or trailing
            // spaces count toward the 50.
            if (binding.editTextDescription.text.toString().trim { it <= ' ' }.isEmpty() || binding.editTextDescription.text.length < 50) {
                binding.editTextDescription.error = descriptionErrorText.value
                errorFound = true
            } else {
                viewModel?.inputs?.onDescriptionSet(binding.editTextDescription.text.toString().trim { it <= ' ' })
                binding.editTextDescription.error = null
            }

            // For an offline event with a blank link, this repeats the location check above with
            // the same result.
            if (!binding.switchOnline.isChecked) {
                if (viewModel?.locationSet?.value == null) {
                    binding.textViewLocation.error = locationErrorText.value
                    errorFound = true
                } else binding.textViewLocation.error = null
            }

            if (!isTimeSet && viewModel?.eventBannerUrl?.value == null && viewModel?.pictureToUpload?.value == null &&
                viewModel?.unsplashPhoto?.value == null && !errorFound) {
                isTimeSet = true
                isEndDateSet = true
                showInterestPicker()
                // Forcing errorFound makes this submit report not valid while the picker is shown;
                // isTimeSet keeps the branch from running again.
                errorFound = true
            }

            inputs.isFormValidate(!errorFound)
        }
    }
}
