package app.onboarding

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.onboarding2.AllSetFragment
import app.onboarding2.ContactFragment
import app.onboarding2.EngagementFragment
import app.onboarding2.InterestFragment
import app.onboarding2.LocationFragment
import app.onboarding2.NotificationFragment
import app.onboarding2.ProfilePrivacyFragment
import app.onboarding2.ProfileSetUpFragment
import app.onboarding2.UserTypeFragment

class OnboardingPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    @JvmField var engagementFragment: EngagementFragment? = null
    @JvmField var locationFragment: LocationFragment? = null
    val fragments: ArrayList<Fragment> = ArrayList()
    @JvmField var notificationFragment: NotificationFragment? = null
    @JvmField var profileSetUpFragment: ProfileSetUpFragment? = null
    @JvmField var userTypeFragment: UserTypeFragment? = null
    @JvmField var interestFragment: InterestFragment? = null
    @JvmField var allSetFragment: AllSetFragment? = null
    @JvmField var contactFragment: ContactFragment? = null
    @JvmField var profilePrivacyFragment: ProfilePrivacyFragment? = null

    /**
     * Page order is fixed here and getItem and getCount read only this list, so reordering these
     * adds reorders the pager.
     */
    init {
        fragments.add(getEngagementFragment())
        fragments.add(getLocationFragment())
        // The notification page is added only on API 33 and above, so page count and every later
        // position shift by one with the OS level.
        if (Build.VERSION.SDK_INT >= 33) {
            fragments.add(getNotificationFragment())
        }
        fragments.add(getProfileSetUpFragment())
        fragments.add(getUserTypeFragment())
        fragments.add(getInterestFragment())
        fragments.add(getContactFragment())
        if (profilePrivacyFragment == null) {
            profilePrivacyFragment = ProfilePrivacyFragment()
        }
        // Created inline rather than through a getter, but follows the same rule: reuse the held
        // instance, create one only when null.
        fragments.add(profilePrivacyFragment as ProfilePrivacyFragment)
        fragments.add(getAllSetFragment())
    }

    /**
     * Positions outside 0 until getCount throw IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Each getter creates its fragment once and then keeps returning that same instance, so the
     * pager and any caller of the getter share one object.
     */
    fun getAllSetFragment(): AllSetFragment {
        if (allSetFragment == null) {
            allSetFragment = AllSetFragment()
        }
        return allSetFragment as AllSetFragment
    }

    fun getContactFragment(): ContactFragment {
        if (contactFragment == null) {
            contactFragment = ContactFragment()
        }
        return contactFragment as ContactFragment
    }

    fun getEngagementFragment(): EngagementFragment {
        if (engagementFragment == null) {
            engagementFragment = EngagementFragment()
        }
        return engagementFragment as EngagementFragment
    }

    fun getInterestFragment(): InterestFragment {
        if (interestFragment == null) {
            interestFragment = InterestFragment()
        }
        return interestFragment as InterestFragment
    }

    fun getLocationFragment(): LocationFragment {
        if (locationFragment == null) {
            locationFragment = LocationFragment()
        }
        return locationFragment as LocationFragment
    }

    /**
     * Callable on any API level, but below 33 the fragment it returns is never in the pager list.
     */
    fun getNotificationFragment(): NotificationFragment {
        if (notificationFragment == null) {
            notificationFragment = NotificationFragment()
        }
        return notificationFragment as NotificationFragment
    }

    override fun getCount(): Int {
        return fragments.size
    }

    fun getProfileSetUpFragment(): ProfileSetUpFragment {
        if (profileSetUpFragment == null) {
            profileSetUpFragment = ProfileSetUpFragment()
        }
        return profileSetUpFragment as ProfileSetUpFragment
    }

    fun getUserTypeFragment(): UserTypeFragment {
        if (userTypeFragment == null) {
            userTypeFragment = UserTypeFragment()
        }
        return userTypeFragment as UserTypeFragment
    }
}
