/*
 * Shows the verification sheet. It records the screen view, then shows either the submit button or
 * the bottom close button depending on whether the current user is verified. Submit sends premium
 * users to a link carrying their user id and sends everyone else to the premium screen. The user
 * LiveData is observed through ObserverAdapter wrapping UserAvatarHandler, which reloads the
 * avatar on each update. A lifecycleScope coroutine pops in the validated badge half a second
 * after creation, and back navigation reopens MainActivity when this activity is the root of its
 * task.
 */
package com.sytazo.app.ui.verify

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.animation.AppInterpolators
import avatar.AvatarLoader
import app.ui.base.BaseActivity
import app.gradient.setHapticDebouncedClick
import com.sytazo.app.MainActivity
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.models.User
import com.sytazo.app.ui.premium.PremiumActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.binding.ReportSheetBinding
import ui.verify.sheet.VerifyActivityAnimateIcon
import app.util.isVisibleIf
import app.util.show

@RequiresViewModel(ViewModelVerify.ViewModel::class)
class VerifyActivity : BaseActivity<ViewModelVerify.ViewModel, ReportSheetBinding>() {
  companion object {
    const val UNSET_STEP: Int = 0
  }

  override fun inflateBinding(): ReportSheetBinding {
    return ReportSheetBinding.bind(layoutInflater.inflate(R.layout.bottomsheet_verify, null, false))
  }

  /**
   * When this is the last activity in its task, MainActivity is started with NEW_TASK and
   * CLEAR_TASK so closing lands on the main screen; in every case this activity then finishes.
   */
  override fun onBackPressed() {
    if (isTaskRoot) {
      val intent = Intent(this, MainActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
      startActivity(intent)
    }
    finish()
  }

  /**
   * Equality and hash are delegated to the wrapped function, so two adapters around the same
   * function count as the same observer.
   */
  private class ObserverAdapter(private val function: (User) -> Unit) : Observer<User> {
    override fun onChanged(value: User) {
      function(value)
    }

    override fun equals(other: Any?): Boolean {
      if (other is Observer<*> && other is ObserverAdapter) {
        return function == other.function
      }
      return false
    }

    override fun hashCode(): Int {
      return function.hashCode()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The extra may be absent; a null name is passed on unchanged as the previous screen.
    val screen = intent.getStringExtra("com.sytazo.app.screen.from")
    viewModel.inputs.triggerScreenView(screen)

    binding?.let { safeBinding ->
      safeBinding.bar.show()

      // Both checks are false while currentUser is null, so neither button gets a true condition
      // then; once a user is known, exactly one of the two is chosen.
      safeBinding.buttonSubmit.isVisibleIf(viewModel.currentUser?.isVerified == false)
      safeBinding.buttonBottomClose.isVisibleIf(viewModel.currentUser?.isVerified == true)

      safeBinding.buttonClose.setHapticDebouncedClick {
        finish()
      }
      safeBinding.buttonSubmit.setHapticDebouncedClick {
        // Premium users get a link opened with their id appended; everyone else goes to the
        // premium screen with the verify_info source.
        if (viewModel.currentUser?.isPremium == true) {
          openLink("https://form.typeform.com/to/YOUR_FORM_ID#user_id=${viewModel.currentUser?.id}")
        } else {
          startActivity(
            PremiumActivity.Launcher.createIntent(
              this,
              "verify_info"
            )
          )
        }
      }
      safeBinding.buttonBottomClose.setHapticDebouncedClick {
        // Goes through onBackPressed rather than finish, so the task-root redirect to MainActivity
        // applies here too.
        onBackPressed()
      }
    }

    // Nothing is observed when the LiveData is null; the observer is bound to this activity's
    // lifecycle.
    viewModel.currentUserLiveData?.observe(this, ObserverAdapter(UserAvatarHandler(this)))
    // Pops the validated badge in shortly after the screen opens
    lifecycleScope.launch {
      // Because this runs on lifecycleScope, the delay and animation are dropped if the activity
      // is destroyed first; without a badge view nothing animates.
      delay(500)
      binding?.imageViewValidated?.let { validatedView ->
        validatedView.scaleX = 0f
        validatedView.scaleY = 0f
        val scaleXAnimator = ObjectAnimator.ofFloat(validatedView, View.SCALE_X, 0f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(validatedView, View.SCALE_Y, 0f, 1f)
        // 720 degrees is two full turns, played over the same 1200 ms as the scale-up; the
        // interpolator set on the AnimatorSet applies to all three animators.
        val rotationAnimator = ObjectAnimator.ofFloat(validatedView, View.ROTATION, 0f, 720f)
        scaleXAnimator.duration = 1200L
        scaleYAnimator.duration = 1200L
        rotationAnimator.duration = 1200L
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AppInterpolators.scaleIn
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, rotationAnimator)
        animatorSet.start()
        // Started in its own coroutine in the same scope, so it is also cancelled with the
        // activity.
        lifecycleScope.launch {
          this@VerifyActivity.VerifyActivityAnimateIcon()
        }
      }
    }
  }

  /**
   * Reads the activity's binding at call time, so an update that arrives while the binding or
   * avatar view is null is ignored.
   */
  private class UserAvatarHandler(private val activity: VerifyActivity) : (User) -> Unit {
    override fun invoke(user: User) {
      activity.binding?.imageViewAvatar?.let {
        AvatarLoader.load(it, user)
      }
    }
  }
}
