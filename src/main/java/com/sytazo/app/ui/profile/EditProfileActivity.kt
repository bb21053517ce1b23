/*
 * Runs the edit-profile screen. It builds the view model, observes its LiveData streams and wires
 * each clickable view to a throttled click stream. It also takes a new profile picture from the
 * image source dialog to the picker and then through onImagePick. That method copies and
 * compresses the image, hands a file Uri to the view model and previews it. Each observer and
 * click consumer is built with this activity and a number, and the public fields and redraw
 * helpers below are open to callers outside the class.
 */
package com.sytazo.app.ui.profile

import android.net.Uri
import android.os.Bundle
import android.transition.Slide
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import app.ui.base.BaseActivity
import app.ui.base.EventObserver
import com.app.imagepickerlibrary.ImagePicker
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.model.PickExtension
import com.app.imagepickerlibrary.model.PickerType
import com.bumptech.glide.Glide
import com.sytazo.app.LiveDataDispatcher
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import common.IndexedConsumer
import app.ui.binding.EditProfileBinding2
import imageutil.ImageFileUtils
import images.RequestOptionsFactory
import app.observers.SwitchingObserver
import picker.ImageSourceDialog
import state.PendingState
import interests.InterestResources

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.TimeUnit

import rxaction.EditProfileUserObserver
import rxaction.EditProfileActionConsumer
import rxaction.EditProfileClickHandler
import rxaction.EditProfileDialogConsumer
import rxaction.EditProfileSocialLinkConsumer
import rxaction.MapStyleItemClickListener

/**
 * Implements both the image source dialog's listener and the picker's result listener, so the
 * user's choice of source and the picked image both come back to this activity.
 */
@RequiresViewModel(EditProfileViewModel::class)
class EditProfileActivity : BaseActivity<EditProfileViewModel, EditProfileBinding2>(), ImageSourceDialog.Listener, ImagePickerResultListener {
    var lastSavedTime: Long? = 0
    var pendingState: PendingState? = null
    /**
     * Registered while the activity is being constructed, before onCreate runs. onCreate only
     * configures it, and onImageSourceSelected opens it.
     */
    val imagePicker: ImagePicker = ImagePicker.registerImagePicker(this, this)
    @JvmField
    var genderValue: String? = null
    /**
     * Starts null and, like genderValue, is exposed as a plain field.
     */
    @JvmField
    var birthCalendar : Calendar? = null
    /** Today (UTC midnight) when the user was last shown; the birthday picker's fallback date. The Java observers write it. */
    @JvmField
    var lastUpdate: Long = 0L

    /**
     * Maps the dialog's choice to a picker source: 1 opens the camera and 2 the gallery. Null or
     * any other value does nothing.
     */
    override fun onImageSourceSelected(integer: Int?) {
        integer?.let {
            if (it == 1) {
                imagePicker.open(PickerType.CAMERA)
            } else if (it == 2) {
                imagePicker.open(PickerType.GALLERY)
            }
        }
    }

    /**
     * The picked Uri is first copied into a local file and then compressed. Only when both steps
     * succeed is the compressed file sent to the view model as a file Uri and drawn into the
     * profile image view.
     */
    override fun onImagePick(uri: Uri?) {
        var imageFile: File? = null

        // A failed copy is logged, and the pick is dropped.
        try {
            imageFile = ImageFileUtils.copyUriToFile(this, uri)
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        var returnFile: File? = null

        // A failed compression is logged, and the pick is dropped.
        try {
            returnFile = ImageFileUtils.compressImage(this, imageFile)
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        (viewModel as EditProfileViewModel).inputs.pictureToUpload(Uri.fromFile(returnFile))
        // The preview is drawn from the compressed local file, the same file passed to the view
        // model, not from the original Uri.
        Glide.with(this)
            .asDrawable()
            .load(returnFile)
            .apply(RequestOptionsFactory.profileOptions())
            .into((binding as EditProfileBinding2).imageViewProfile)
    }

    /**
     * Selection is limited to one image in onCreate, so single picks arrive through onImagePick.
     */
    override fun onMultiImagePick(list: List<Uri>) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Inflated with no parent, so root layout_ attributes that need a parent are not applied. The
     * returned binding's root is still detached here.
     */
    override fun inflateBinding(): ViewBinding {
        return EditProfileBinding2.bind(layoutInflater.inflate(R.layout.activity_edit_profile, null, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so the content-transition
        // feature and the slide transitions are set ahead of super.onCreate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.exitTransition = Slide()
        window.enterTransition = Slide()
        super.onCreate(savedInstanceState)

        // Picker settings: one image at a time, no count in the toolbar, folders shown, cropping
        // allowed, the library's own screen instead of the system picker, compression enabled and
        // any file extension accepted.
        imagePicker
            .title("Gallery")
            .multipleSelection(false)
            .showCountInToolBar(false)
            .showFolder(true)
            .cameraIcon(true)
            .doneIcon(true)
            .allowCropping(true)
            .systemPicker(false)
            .compressImage(true, 75)
            .extension(PickExtension.ALL)

        // Requires the application component to exist; the !! throws otherwise. The view model is
        // then obtained through ViewModelProvider with the component's factory, which keeps the
        // same instance across configuration changes of this activity.
        val appComponent = (this.application as CkApplication).component!!
        val factory = appComponent.getBillingManager()

        // Every observer uses this activity as lifecycle owner, so it receives values only while
        // the activity is at least started and is removed when the activity is destroyed.
        viewModel =  ViewModelProvider(this, factory)[EditProfileViewModel::class.java]
        (viewModel as EditProfileViewModel).currentUserLiveData.observe(this, EditProfileUserObserver(this, 0))
        (viewModel as EditProfileViewModel).userSaved.observe(this, EditProfileUserObserver(this, 1))

        (viewModel as EditProfileViewModel).uploadStarted.observe(this, androidx.lifecycle.l_2(this, 8))

        (viewModel as EditProfileViewModel).showDeleteDialog.observe(this, EventObserver(this, 4))

        (viewModel as EditProfileViewModel).updateLoginWithEmailPopUpState.observe(this, LiveDataDispatcher(this, 10))
        (viewModel as EditProfileViewModel).updateLoginWithEmailPopUpStateError.observe(this, SwitchingObserver(this, 8))

        // The order fixes the list positions that the item click listener receives: position 0 is
        // the default style and position 6 is aubergine.
        val mapStyleList = listOf(
            getString(R.string.map_default),
            getString(R.string.map_standard),
            getString(R.string.map_dark),
            getString(R.string.map_silver),
            getString(R.string.map_retro),
            getString(R.string.map_night),
            getString(R.string.map_aubergine)
        )

        // Each of the seven names is shown with R.layout.list_item in the toolbar's mapStyleList.
        val adapter = ArrayAdapter(this, R.layout.list_item, mapStyleList)
        (binding as EditProfileBinding2).toolbarInclude.mapStyleList.setAdapter(adapter)
        (binding as EditProfileBinding2).toolbarInclude.mapStyleList.onItemClickListener = MapStyleItemClickListener(this, adapter)

        // The badge is only ever made visible here, for premium users. For other users it keeps
        // the visibility set in the layout.
        if ((viewModel as EditProfileViewModel).environment.currentUser().isPremium()) {
            (binding as EditProfileBinding2).toolbarInclude.premiumBadge.visibility = View.VISIBLE
        }

        // Each clickable view gets the same pipeline. Clicks are taken on the main thread, and
        // throttleFirst passes the first click and drops the rest for one second. For taps at 0
        // ms, 400 ms and 1200 ms, only the first and the third reach the consumer. AutoDispose
        // ends the subscription at ON_DESTROY. The consumer class and its number decide what each
        // view does.
        InterestResources.clicks((binding as EditProfileBinding2).btnSave)
            .subscribeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(EditProfileActionConsumer(this, 2))

        InterestResources.clicks((binding as EditProfileBinding2).ivBack)
            .subscribeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(EditProfileClickHandler(this, 2))

        InterestResources.clicks((binding as EditProfileBinding2).imageButtonCamera)
            .subscribeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(EditProfileDialogConsumer(this, 2))

        InterestResources.clicks((binding as EditProfileBinding2).imageContainer)
            .subscribeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(EditProfileActionConsumer(this, 0))

        InterestResources.clicks((binding as EditProfileBinding2).secondaryButton)
            .subscribeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(EditProfileClickHandler(this, 0))

        InterestResources.clicks((binding as EditProfileBinding2).toolbarInclude.actionButton)
            .subscribeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(EditProfileDialogConsumer(this, 0))

        InterestResources.clicks((binding as EditProfileBinding2).imageViewInterestMulti1)
            .subscribeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(EditProfileSocialLinkConsumer(this, 0))

        InterestResources.clicks((binding as EditProfileBinding2).imageViewInterestMulti2)
            .subscribeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(IndexedConsumer(this, 4))

        InterestResources.clicks((binding as EditProfileBinding2).imageViewInterestMulti3)
            .subscribeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(EditProfileActionConsumer(this, 1))

        InterestResources.clicks((binding as EditProfileBinding2).toolbarInclude.premiumBadge)
            .subscribeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(EditProfileClickHandler(this, 1))

        // This stream and the next one use AutoDispose's default lifecycle boundary instead of
        // naming ON_DESTROY explicitly.
        InterestResources.clicks((binding as EditProfileBinding2).toolbarInclude.nameField)
            .subscribeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(EditProfileDialogConsumer(this, 1))

        InterestResources.clicks((binding as EditProfileBinding2).toolbarInclude.mapStyleButton)
            .subscribeOn(AndroidSchedulers.mainThread())
            .throttleFirst(1, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(EditProfileSocialLinkConsumer(this, 1))

        // The privacy settings (public or private profile, who may contact me) open in their sheet.
        findViewById<View>(R.id.buttonPrivacy).setOnClickListener {
            // A new sheet is created on every click. The tag names it in the fragment manager.
            rxaction.ProfilePrivacyBottomSheet().show(supportFragmentManager, "ProfilePrivacyBottomSheet")
        }
    }

    /**
     * Keeps one of the three gender views selected for a known value. Null selects other, and
     * "female", "male" or "other" select the matching view. Any other string matches no branch and
     * leaves the current selection as it was.
     */
    fun updateGenderSelection(gender: String?) {

        if(gender == null) {
            (binding as EditProfileBinding2).toolbarInclude.genderFemale.isSelected = false
            (binding as EditProfileBinding2).toolbarInclude.genderMale.isSelected   = false
            (binding as EditProfileBinding2).toolbarInclude.genderOther.isSelected  = true
        } else {
            when(gender) {
                "female" -> {
                    (binding as EditProfileBinding2).toolbarInclude.genderFemale.isSelected = true
                    (binding as EditProfileBinding2).toolbarInclude.genderMale.isSelected   = false
                    (binding as EditProfileBinding2).toolbarInclude.genderOther.isSelected   = false
                }
                "male" -> {
                    (binding as EditProfileBinding2).toolbarInclude.genderFemale.isSelected = false
                    (binding as EditProfileBinding2).toolbarInclude.genderMale.isSelected   = true
                    (binding as EditProfileBinding2).toolbarInclude.genderOther.isSelected   = false
                }
                "other" -> {
                    (binding as EditProfileBinding2).toolbarInclude.genderFemale.isSelected = false
                    (binding as EditProfileBinding2).toolbarInclude.genderMale.isSelected   = false
                    (binding as EditProfileBinding2).toolbarInclude.genderOther.isSelected   = true
                }
            }
        }
    }

    /**
     * The same string chooses both the icon drawable and the tint through InterestResources, so
     * icon and background stay matched for one interest. interestColor's result is used as a color
     * resource id.
     */
    fun loadProfileImage(imageViewObject: ImageView, imageUrl: String?) {

        Glide.with(this)
                .load(InterestResources.interestIcon(imageUrl))
                .into(imageViewObject)

        val colorValue = InterestResources.interestColor(imageUrl)

        imageViewObject.backgroundTintList = ContextCompat.getColorStateList(this, colorValue)
    }

    /**
     * Undoes loadProfileImage on a view: the add icon replaces the image and the tint goes back to
     * colorCell.
     */
    fun showAddPhotoPlaceholder(imageViewObject: ImageView) {

        Glide.with(this)
                .load(R.drawable.ic_add_white_24dp)
                .into(imageViewObject)

        imageViewObject.backgroundTintList = ContextCompat.getColorStateList(this, R.color.colorCell)
    }
}
