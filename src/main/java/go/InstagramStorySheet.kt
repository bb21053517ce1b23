/*
 * Bottom sheet that composes and shares an event's Instagram story sticker. onCreateView reads the
 * event from the arguments and inflates the card. onViewCreated fills in the sticker's text, wires
 * the six swatches, the photo picker and the continue button, and then selects the first swatch.
 * animateGradient keeps the current swatch's animators and views so that the next choice can stop
 * them. shareStory suspends for the link in the view's lifecycle scope, then starts Instagram's
 * story intent with the sticker container. Build the sheet through newInstance, which stores the
 * event it requires.
 */
package go

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.di.AppComponent
import app.gradient.setClickAction
import app.messenger.EnvironmentConfig
import app.share2.ImageShare
import app.ui.base.BaseBottomSheet
import app.ui.binding.StoryCardsBinding
import app.util.ViewUtils
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.widget.TextViewOutlined
import holder.ComponentHolder
import kotlinx.coroutines.launch

/**
 * Shares an event to an Instagram story: a sticker with the event's title and place over a
 * gradient the user picks (the Gradient*ClickHandler swatches), an optional photo, and the event's
 * short dynamic link (shareLink) as the story's link.
 */
class BottomSheetInstagram : BaseBottomSheet() {

    /**
     * Set in onCreateView from the arguments; reading it before then throws.
     */
    lateinit var event: Event
    lateinit var binding: StoryCardsBinding

    /** The photo picked for the sticker; PhotoUriHandler shows it. */
    private val photo = MutableLiveData<Uri?>()
    /**
     * Registered in a property initializer, so before the fragment is created, as the result API
     * requires. A cancelled pick delivers null, which clears photo.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> photo.value = uri }
    /**
     * The current swatch's animators and views, kept so that the next pick and onDestroyView can
     * stop them.
     */
    private var selected: List<ObjectAnimator> = emptyList()
    private var selectedViews: List<ImageView> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws when the sheet was built without the event argument, so create the sheet with
        // newInstance.
        event = requireArguments().getSerializable(EXTRA_EVENT) as Event
        binding = StoryCardsBinding.bind(inflater.inflate(R.layout.bottomsheet_story_cards, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewStickerTitle.text = event.title
        binding.textViewStickerLocation.text = event.place?.displayName ?: ""
        binding.btnGradient1.setClickAction(GradientPrimaryClickHandler(this))
        binding.btnGradient2.setClickAction(GradientReferralClickHandler(this))
        binding.btnGradient3.setClickAction(GradientPinkClickHandler(this))
        binding.btnGradient4.setClickAction(GradientOrangeClickHandler(this))
        binding.btnGradient5.setClickAction(GradientBlueClickHandler(this))
        binding.btnGradient6.setClickAction(GradientBlackClickHandler(this))
        // Both the container and the button open the system content picker, limited to images.
        binding.containerTakePicture.setOnClickListener { pickPhoto.launch("image/*") }
        binding.btnTakePicture.setOnClickListener { pickPhoto.launch("image/*") }
        // Observed with the view's lifecycle, so the handler only runs while the view exists.
        photo.observe(viewLifecycleOwner, LiveDataObserverAdapter(PhotoUriHandler(this)))
        binding.buttonContinue.setOnClickListener { shareStory() }
        // Selects the first swatch up front, so a gradient is already animating before any tap.
        GradientPrimaryClickHandler(this).invoke(binding.btnGradient1)
    }

    /** The picked swatch's pair of gradient views pulses; the one picked before stops and hides. */
    fun animateGradient(fragmentView1: ImageView, fragmentView2: ImageView) {
        // The previous pair stops and hides first. Picking the same swatch again restarts its
        // animators.
        selected.forEach { it.cancel() }
        selectedViews.forEach { ViewUtils.hide(it) }
        selectedViews = listOf(fragmentView1, fragmentView2)
        selected = selectedViews.mapIndexed { i, v ->
            ViewUtils.show(v)
            // The first view fades from 1 to 0 while the second fades from 0 to 1, each over 1500
            // ms and reversing forever, so the two cross-fade continuously.
            ObjectAnimator.ofFloat(v, View.ALPHA, if (i == 0) 1f else 0f, if (i == 0) 0f else 1f).apply {
                duration = 1500
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
    }

    /** Builds the event's short link, then hands the sticker to Instagram's story composer. */
    private fun shareStory() {
        // Tied to the view's lifecycle scope, so leaving the sheet while the link is being built
        // cancels the share.
        viewLifecycleOwner.lifecycleScope.launch {
            val link = try {
                shareLink()
            } catch (e: Exception) {
                Toast.makeText(requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show()
                return@launch
            }
            val intent = Intent("com.instagram.share.ADD_TO_STORY")
            intent.putExtra("top_background_color", "#FFFFFF")
            ImageShare.shareToInstagram(intent, requireActivity(), link, binding.containerSticker)
        }
    }

    override fun onDestroyView() {
        // The animators repeat forever, so they are cancelled together with the view.
        selected.forEach { it.cancel() }
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_EVENT = "com.sytazo.app.event"

        /**
         * Supplies the EXTRA_EVENT argument that onCreateView requires.
         */
        fun newInstance(event: Event) = BottomSheetInstagram().apply {
            arguments = Bundle().apply { putSerializable(EXTRA_EVENT, event) }
        }
    }
}

/* The story card's views under the names the swatch and photo handlers use. */
val StoryCardsBinding.pictureImage: ImageView get() = picture

val StoryCardsBinding.stickerTitleText: TextViewOutlined get() = textViewStickerTitle

/** The component, as shareLink reads it from the holder. */
fun ComponentHolder.getAppComponent(): AppComponent = component

fun EnvironmentConfig.getUser(): User? = user
