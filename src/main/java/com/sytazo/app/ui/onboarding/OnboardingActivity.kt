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
 * privacy, all set), all sharing this activity's [OnboardingViewModel]. The privacy page saves the
 * answers; the last page opens the map screen.
 */
@RequiresViewModel(OnboardingViewModel::class)
class OnboardingActivity : BaseActivity<OnboardingViewModel, OnboardingBinding>() {

    lateinit var pagerAdapter: OnboardingPagerAdapter

    override fun inflateBinding(): OnboardingBinding =
        OnboardingBinding.bind(layoutInflater.inflate(R.layout.activity_onboarding, null, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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

        // The save of the privacy page: on success the user goes on to the last page, else the
        // page stays and the error is shown.
        vm.savedUser.observe(this) { saved ->
            setLoading(false)
            if (saved == true) {
                nextPage()
            } else {
                showToast(getString(R.string.error_generic))
            }
        }

        vm.showLoaderFragment.observe(this) { setLoading(it) }

        vm.errorMessage.observe(this) { showToastIfNotEmpty(it) }

        // A referral code kept at first start (install referrer) is sent once with the onboarding;
        // the saves clear it afterwards.
        val referralId = vm.environment.sharedPreferences().referralId
        if (savedInstanceState == null && !referralId.isNullOrEmpty()) {
            vm.saveReferral(Referral(referralId, "install", null))
        }
    }

    fun setLoading(loading: Boolean?) {
        showLoader(loading)
    }

    /**
     * Shows the following page, or the map screen after the last one.
     */
    fun nextPage() {
        val pager = binding!!.viewPagerOnboarding
        if (pager.currentItem < pagerAdapter.count - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            openMain()
        }
    }

    private fun openMain() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK leaves the map screen alone in the task; link data is kept.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (getIntent()?.data != null) {
            intent.data = getIntent().data
        }
        startActivity(intent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val pager = binding?.viewPagerOnboarding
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
