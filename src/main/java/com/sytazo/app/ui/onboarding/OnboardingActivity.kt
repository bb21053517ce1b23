/*
 * Runs the new-user wizard as a pager of onboarding pages that share one view model. The view
 * model signals through nextPage when a page is done. This activity then moves the pager on, or
 * starts the save once the last page is passed. The savedUser result either opens MainActivity in
 * a fresh task or shows an error and stays on the page. Loader and error LiveData drive the
 * progress overlay and the toasts, and a stored install referral is handed to the view model once,
 * on first creation.
 */
package com.sytazo.app.ui.onboarding

import android.content.Intent
import android.os.Bundle
import app.onboarding.OnboardingPagerAdapter
import app.ui.base.BaseActivity
import app.ui.binding.OnboardingBinding
import com.sytazo.app.MainActivity
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.models.Referral

/**
 * The profile set-up wizard a new user goes through after signing in: one page after another
 * (engagement, location, notifications on API 33+, profile, user type, interests, contacts,
 * privacy for individuals, all set), all sharing this activity's [OnboardingViewModel], which keeps
 * the answers. Leaving the last page saves them to the user; once saved, the map screen opens.
 */
@RequiresViewModel(OnboardingViewModel::class)
class OnboardingActivity : BaseActivity<OnboardingViewModel, OnboardingBinding>() {

    /**
     * Set in onCreate before any observer can call nextPage, which reads its count.
     */
    lateinit var pagerAdapter: OnboardingPagerAdapter

    override fun inflateBinding(): OnboardingBinding =
        OnboardingBinding.bind(layoutInflater.inflate(R.layout.activity_onboarding, null, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a view model nothing is set up: no pager, no observers and no referral.
        val vm = viewModel ?: return
        val views = binding!!

        pagerAdapter = OnboardingPagerAdapter(supportFragmentManager)
        views.viewPagerOnboarding.adapter = pagerAdapter
        // Pages keep their answers while the user moves on.
        views.viewPagerOnboarding.offscreenPageLimit = pagerAdapter.count
        views.viewPagerTabLayout.setupWithViewPager(views.viewPagerOnboarding)

        // Each page asks for the next one through the view model.
        vm.nextPage.observe(this) { next ->
            if (next == true) nextPage()
        }

        // The answers are saved: the map screen opens; a failed save stays on the last page and
        // shows the error, so continue can try again.
        vm.savedUser.observe(this) { saved ->
            setLoading(false)
            if (saved == true) {
                openMain()
            } else {
                showToast(getString(R.string.error_generic))
            }
        }

        vm.showLoaderFragment.observe(this) { setLoading(it) }

        vm.errorMessage.observe(this) { showToastIfNotEmpty(it) }

        // A referral code kept at first start (install referrer) is sent once with the onboarding;
        // the saves clear it afterwards.
        val referralId = vm.environment.sharedPreferences().referralId
        // savedInstanceState is null only on the first creation, so a rotation or restore does not
        // send the referral again; a null or empty id sends nothing.
        if (savedInstanceState == null && !referralId.isNullOrEmpty()) {
            vm.saveReferral(Referral(referralId, "install", null))
        }
    }

    fun setLoading(loading: Boolean?) {
        showLoader(loading)
    }

    /**
     * Shows the following page; after the last one the answers are saved to the user.
     */
    fun nextPage() {
        val pager = binding!!.viewPagerOnboarding
        // The last index comes from the adapter's count. Example with 9 pages: from index 7 the
        // pager moves to 8, and at 8 the save starts instead.
        if (pager.currentItem < pagerAdapter.count - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            // The loader stays on until the savedUser observer turns it off, whatever the result.
            setLoading(true)
            viewModel?.saveUpdatedUser()
        }
    }

    private fun openMain() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK leaves the map screen alone in the task; link data is kept.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Only a non-null link is copied, so MainActivity gets the data this activity was started
        // with.
        if (getIntent()?.data != null) {
            intent.data = getIntent().data
        }
        startActivity(intent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val pager = binding?.viewPagerOnboarding
        // Back steps to the previous page. Only on the first page, or with no binding, does it
        // leave the activity.
        if (pager != null && pager.currentItem > 0) {
            pager.currentItem = pager.currentItem - 1
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
