/*
 * Builds the ordered list of onboarding page fragments once, in the constructor, and hands them to
 * the FragmentStatePagerAdapter by position. Each page has a nullable field and a getter that
 * creates the fragment on its first call and returns that same instance afterwards. Because the
 * constructor goes through these getters, the fields and the list end up pointing at the same
 * fragment objects. The page count depends on the device: there are 8 pages below API 33 and 9
 * from API 33 on, where the notification page is added.
 */
package app.onboarding

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.onboarding2.OnboardingAllSetFragment
import app.onboarding2.OnboardingContactsFragment
import app.onboarding2.OnboardingEngagementFragment
import app.onboarding2.OnboardingInterestFragment
import app.onboarding2.OnboardingLocationFragment
import app.onboarding2.OnboardingNotificationFragment
import app.onboarding2.ProfilePrivacyFragment
import app.onboarding2.OnboardingFragment
import app.onboarding2.OnboardingUserTypeFragment

class OnboardingPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    @JvmField var engagementFragment: OnboardingEngagementFragment? = null
    @JvmField var locationFragment: OnboardingLocationFragment? = null
    /**
     * Index in this list is the pager position; getItem and getCount read it directly, so the
     * order of the adds below is the order the user sees.
     */
    val fragments: ArrayList<Fragment> = ArrayList()
    @JvmField var notificationFragment: OnboardingNotificationFragment? = null
    @JvmField var profileSetUpFragment: OnboardingFragment? = null
    @JvmField var userTypeFragment: OnboardingUserTypeFragment? = null
    @JvmField var interestFragment: OnboardingInterestFragment? = null
    @JvmField var allSetFragment: OnboardingAllSetFragment? = null
    @JvmField var contactFragment: OnboardingContactsFragment? = null
    @JvmField var profilePrivacyFragment: ProfilePrivacyFragment? = null

    init {
        fragments.add(getEngagementFragment())
        fragments.add(getLocationFragment())
        // The notification page exists only on API 33 and above, which moves every later page one
        // position along; for example, the profile setup page sits at index 2 below API 33 and at
        // index 3 from API 33 on.
        if (Build.VERSION.SDK_INT >= 33) {
            fragments.add(getNotificationFragment())
        }
        fragments.add(getProfileSetUpFragment())
        fragments.add(getUserTypeFragment())
        fragments.add(getInterestFragment())
        fragments.add(getContactFragment())
        // The privacy page follows the same create-once rule as the getters, but inline, since it
        // has no getter of its own.
        if (profilePrivacyFragment == null) {
            profilePrivacyFragment = ProfilePrivacyFragment()
        }
        fragments.add(profilePrivacyFragment as ProfilePrivacyFragment)
        fragments.add(getAllSetFragment())
    }

    /**
     * Returns the stored instance rather than a new fragment; a position outside 0 until
     * getCount() throws from the ArrayList.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Each getter creates its fragment only while the field is null; later calls, and code reading
     * the public field, get the instance that is already in the page list.
     */
    fun getAllSetFragment(): OnboardingAllSetFragment {
        if (allSetFragment == null) {
            allSetFragment = OnboardingAllSetFragment()
        }
        return allSetFragment as OnboardingAllSetFragment
    }

    fun getContactFragment(): OnboardingContactsFragment {
        if (contactFragment == null) {
            contactFragment = OnboardingContactsFragment()
        }
        return contactFragment as OnboardingContactsFragment
    }

    fun getEngagementFragment(): OnboardingEngagementFragment {
        if (engagementFragment == null) {
            engagementFragment = OnboardingEngagementFragment()
        }
        return engagementFragment as OnboardingEngagementFragment
    }

    fun getInterestFragment(): OnboardingInterestFragment {
        if (interestFragment == null) {
            interestFragment = OnboardingInterestFragment()
        }
        return interestFragment as OnboardingInterestFragment
    }

    fun getLocationFragment(): OnboardingLocationFragment {
        if (locationFragment == null) {
            locationFragment = OnboardingLocationFragment()
        }
        return locationFragment as OnboardingLocationFragment
    }

    fun getNotificationFragment(): OnboardingNotificationFragment {
        if (notificationFragment == null) {
            notificationFragment = OnboardingNotificationFragment()
        }
        return notificationFragment as OnboardingNotificationFragment
    }

    /**
     * This is 8 or 9, depending on the API level check in init.
     */
    override fun getCount(): Int {
        return fragments.size
    }

    fun getProfileSetUpFragment(): OnboardingFragment {
        if (profileSetUpFragment == null) {
            profileSetUpFragment = OnboardingFragment()
        }
        return profileSetUpFragment as OnboardingFragment
    }

    fun getUserTypeFragment(): OnboardingUserTypeFragment {
        if (userTypeFragment == null) {
            userTypeFragment = OnboardingUserTypeFragment()
        }
        return userTypeFragment as OnboardingUserTypeFragment
    }
}
