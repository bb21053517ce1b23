/*
 * Profile step of onboarding, collecting photo, name, birthday and gender and handing each to
 * OnboardingViewModel. onCreate first computes the latest allowed birthday, which the birthday
 * field later uses as both the default and the maximum of its date picker. A click on the camera
 * button or the image opens CameraPickerDialog, whose choice comes back through
 * onPickerOptionSelected to the lazily registered ImagePicker. The picked image then returns in
 * onImagePick, where it is copied, compressed and queued for upload. The gender buttons keep their
 * selected state in step with the view model through updateGenderSelection.
 */
package app.onboarding2

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import imageutil.ImageFileUtils
import avatar.AvatarLoader
import images.RequestOptionsFactory
import app.picker.CameraPickerDialog
import app.ui.base.BaseFragment
import com.app.imagepickerlibrary.ImagePicker
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.model.PickExtension
import com.app.imagepickerlibrary.model.PickerType
import com.bumptech.glide.Glide
import com.google.android.material.datepicker.MaterialDatePicker
import com.sytazo.app.R
import app.ui.binding.ProfileEditBinding
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.ui.onboarding.OnboardingViewModel
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.util.Calendar
import java.util.TimeZone
import kotlin.random.Random
import kotlin.random.nextInt

@RequiresViewModel(OnboardingViewModel::class)
class OnboardingFragment : BaseFragment<OnboardingViewModel, ProfileEditBinding>(), CameraPickerDialog.SourceSelectListener, ImagePickerResultListener {

    /**
     * Created on first access; onViewCreated touches it before any picker choice can call open, so
     * it is registered and configured by then.
     */
    private val imagePicker: ImagePicker by lazy {
        ImagePicker.registerImagePicker(this, this)
    }

    /**
     * Set in onCreate: today's UTC midnight from the Material date picker, and that instant moved
     * back 18 years, which is the youngest allowed birthday.
     */
    var todayMillis : Long = 0
    var latestBirthdayCalendar : Calendar? = null
    var latestBirthdayMillis : Long = 0

    /**
     * Inflates without attaching, then adds the view itself when the flag is true; the parent must
     * then be non-null, or the !! throws.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ProfileEditBinding {
        return object : (LayoutInflater, ViewGroup?, Boolean) -> ProfileEditBinding {
            override fun invoke(
                inflater: LayoutInflater,
                parent: ViewGroup?,
                bool: Boolean
            ): ProfileEditBinding {
                val view = inflater.inflate(R.layout.onboarding_profile, parent, false)
                if(bool) {
                    parent!!.addView(view)
                }
                return ProfileEditBinding.bind(view)
            }
        }
    }

    /**
     * Shows at most one gender button as selected: null clears all three, and any string other
     * than male, female or other leaves the current state untouched.
     */
    fun updateGenderSelection(gender: String?) {
        if(gender == null) {
            binding.buttonFemale.isSelected = false
            binding.buttonMale.isSelected = false
            binding.buttonOther.isSelected = false
            return
        }
        when(gender) {
            "male" -> {
                binding.buttonFemale.isSelected = false
                binding.buttonMale.isSelected = true
                binding.buttonOther.isSelected = false

            }
            "female" -> {
                binding.buttonFemale.isSelected = true
                binding.buttonMale.isSelected = false
                binding.buttonOther.isSelected = false

            }
            "other" -> {
                binding.buttonFemale.isSelected = false
                binding.buttonMale.isSelected = false
                binding.buttonOther.isSelected = true

            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        todayMillis = MaterialDatePicker.todayInUtcMilliseconds()
        latestBirthdayCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        latestBirthdayCalendar!!.clear()
        latestBirthdayCalendar!!.timeInMillis = todayMillis
        // The same day and month 18 years earlier, still at midnight UTC, becomes
        // latestBirthdayMillis.
        latestBirthdayCalendar!!.roll(Calendar.YEAR, -18)
        latestBirthdayMillis = latestBirthdayCalendar!!.timeInMillis
    }

    /**
     * Option 1 opens the camera and option 2 the gallery; null or any other value does nothing.
     */
    override fun onPickerOptionSelected(option: Int?) {
        when (option) {
            1 -> {
                imagePicker.open(PickerType.CAMERA)
            }
            2 -> {
                imagePicker.open(PickerType.GALLERY)
            }
        }
    }

    /**
     * A failed copy or a failed compression each silently end the upload path, but the preview
     * below still loads the original uri.
     */
    override fun onImagePick(uri: Uri?) {
        val context = requireContext()
        var compressedFile: File? = null

        // A failed copy yields a null file, which is not passed on to compression.
        val file = try {
            ImageFileUtils.copyUriToFile(context, uri)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        try {
            compressedFile = file?.let { ImageFileUtils.compressImage(context, it) }
        } catch (e: IOException) {
            // A failed compression leaves nothing to upload
        }

        // Only a successfully compressed file reaches the view model, passed as a file uri.
        compressedFile?.let { viewModel?.inputs?.pictureToUpload(Uri.fromFile(it)) }

        // The preview shows the picked uri with the blank avatar as its placeholder, whether or
        // not an upload was queued.
        Glide.with(this)
            .load(uri)
            .placeholder(R.drawable.blank_avatar)
            .apply(RequestOptionsFactory.profileImageOptions())
            .into(binding.imageViewProfile)

    }

    override fun onMultiImagePick(uri: List<Uri>?) {
    }

    override fun onResume() {
        super.onResume()
        viewModel?.environment?.settingsRepository()?.trackScreenViewed("onboarding_set_up", null)
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imagePicker
            .title("Gallery")
            .multipleSelection(false)
            .showCountInToolBar(false)
            .showFolder(true)
            .cameraIcon(true)
            .doneIcon(true)
            .allowCropping(true)
            .compressImage(true, 75)
            .systemPicker(false)
            .extension(PickExtension.ALL)

        // Prefills the form from an existing user; a missing name or birthday leaves that field
        // empty. The stored birthday text is reused as it is and later parsed by the birthday
        // click handler.
        viewModel?.user?.let { user ->
            AvatarLoader.bind(binding.imageViewProfile, user)
            if(user.name != null) {
                binding.editTextName.setText(user.name)
            }
            if(user.birthday != null) {
                binding.editTextBirthday.setText(user.birthday)
            }

            updateGenderSelection(user.gender)
        }

        // nextInt over 0..15 includes both ends, so it picks one of 16 values.
        viewModel?.setInitialRandomInterest(Random.nextInt(0..15))


        // The camera button and the image container both use option 0, which opens the source
        // dialog.
        binding.buttonCamera.setOnClickListener(
            FemaleOrCameraClickListener(this, 0)
        )

        binding.imageContainer.setOnClickListener(
            OtherOrCameraClickListener(this, 0)
        )

        binding.buttonContinue.setOnClickListener {
            // The typed name is the one saved with the answers.
            viewModel?.setName(binding.editTextName.text.toString().trim())
            viewModel?.moveToNextPage()
        }

        // Opens the date picker on the birthday currently shown, or on latestBirthdayMillis when
        // the field is blank or its text does not parse in the US format.
        binding.editTextBirthday.setOnClickListener {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val editText = binding.editTextBirthday.text
            if(editText.isNullOrBlank()){
                calendar.timeInMillis = latestBirthdayMillis
            } else {
                val birthdayText = editText.toString()
                val dateFormat = DateUtils2.usDateFormat
                // Parsing in UTC matches how BirthdayDateSetListener formatted the text, so the
                // same day comes back.
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
                try {
                    val birthdayDate = dateFormat.parse(birthdayText)
                    calendar.setTimeZone(TimeZone.getTimeZone("UTC"))
                    calendar.timeInMillis = birthdayDate.time

                } catch (b: ParseException){
                    calendar.timeInMillis = latestBirthdayMillis
                }
            }
            // Year, month and day are read from the UTC calendar, so the picker opens on the
            // stored day whatever the device time zone is.
            val birthdayDatePicker = DatePickerDialog(
                requireContext(),
                BirthdayDateSetListener(this),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // Days after latestBirthdayMillis cannot be chosen, which keeps every picked birthday
            // at least 18 years back.
            birthdayDatePicker.datePicker.maxDate = latestBirthdayMillis
            birthdayDatePicker.show()
        }

        binding.buttonMale.setOnClickListener {
            updateGenderSelection("male")
            viewModel?.setGender("male")
        }

        // The female and other buttons reuse the camera listeners with option 1, their gender
        // branch; the male button is handled inline above.
        binding.buttonFemale.setOnClickListener(
            FemaleOrCameraClickListener(this, 1)
        )

        binding.buttonOther.setOnClickListener(
            OtherOrCameraClickListener(this, 1)
        )
    }
}
