/*
 * Builds a user's profile page from a UserEventsState. setData stores the state and requests a
 * rebuild. buildModels adds the profile sections in a fixed order, choosing self or public
 * versions from isCurrentUser and the privacy flags. It then adds a title and the upcoming and
 * previous event lists, with a placeholder when both lists are empty. For another user's
 * private-or-friends profile, the build stops after the private notice. ComplimentCountComparator
 * orders the host compliments by count before they are shown.
 */
package com.sytazo.app.ui.epoxy.controllers

import android.app.Activity
import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.ComplimentExtra
import event.ui.EventItemViewHolder
import app.feed.models.BodyTextModel
import app.feed.models.SingleHeaderModel
import profile.ComplimentsModel
import app.profile.EmptyEventProfileViewHolder as EmptyEventViewHolder
import app.profile.ProfileActivityTitleViewHolder
import app.profile.ProfileDescriptionSelfViewHolder
import app.profile.ProfileInfoViewSelfHolder as ProfileInfoSelfViewHolder
import app.profile.ProfileInfoViewHolder
import app.profile.ProfileInterestsViewHolder
import app.profile.ProfileRatingStatViewHolder
import app.profile.ProfileSocialLinkViewHolder
import app.profile.ProfileStatsViewHolder
import app.profile.ProfileActivityTitleSelfViewHolder as ProfileTitleSelfViewHolder
import app.profile.PrivateProfileViewHolder
import state.UserEventsState

class ProfileController(
    private val activity: Activity,
    private val delegate: ProfileDelegate
) : EpoxyController() {

    /**
     * Stays null until the first setData; every section checks it.
     */
    private var data: UserEventsState? = null
    override fun buildModels() {
        // Without a user, no profile section is added, and the checks further down skip the title
        // and events too.
        data?.user?.let {
            ProfileInterestsViewHolder(
                it,
                it.hashCode(),
                delegate
            ).also { model ->
                model.id("section_interest")
                addInternal(model)
            }

            // Another user whose profile is private and contactable gets no info section at all.
            if (it.isCurrentUser) {
                ProfileInfoSelfViewHolder(
                    it,
                    it.hashCode()
                ).also { model ->
                    model.id("section_profile")
                    addInternal(model)
                }
            } else if (!it.isPrivateAndContactable && !it.isCurrentUser) {
                ProfileInfoViewHolder(
                    it,
                    it.hashCode()
                ).also { model ->
                    model.id("section_profile")
                    addInternal(model)
                }

            }

            // The rating row appears only when hasStats() is true.
            if (it.hasStats()) {
                ProfileRatingStatViewHolder(it).also { model ->
                    model.id("section_rating")
                    addInternal(model)
                }

            }



            // Example: counts a=2, b=5, c=1 sort ascending to c, a, b, and reversed give b, a, c;
            // toMap keeps that order.
            it.statistics?.let { stats ->
                stats.complimentsAsHost?.let { comps ->
                    if (comps.size >= 1) {
                        // Highest compliment counts first
                        val orderedCompliments =
                            comps.toList().sortedWith(
                                ComplimentCountComparator()
                            ).reversed().toMap()

                        ComplimentsModel(
                            orderedCompliments
                        ).also { compsModel ->
                            compsModel.id("section_compliment_host")
                            addInternal(compsModel)
                        }
                    }

                }

            }
            // The own profile always gets the editable about section, even with a null about;
            // another user's text appears only when non-empty and the profile is not
            // private-or-friends.
            if (it.isCurrentUser) {
                ProfileDescriptionSelfViewHolder(
                    it.about,
                    it.hashCode(),
                    delegate
                ).also { model ->
                    model.id("section_about")
                    addInternal(model)
                }

            } else if (!it.isPrivateOrFriends && !it.isCurrentUser && !it.about.isNullOrEmpty()) {
                BodyTextModel(it.about!!).also { model ->
                    model.id("section_about0")
                    addInternal(model)
                }
            }

            // Added for every user, whatever the privacy flags.
            ProfileStatsViewHolder(
                it,
                it.hashCode(),
                delegate
            ).also { model ->
                model.id("section_stats")
                addInternal(model)
            }

            // Own profile always gets the links section; others only with links and when visible
            if (it.isCurrentUser || (!it.isCurrentUser && !it.links.isNullOrEmpty() && it.isPublicOrElligible)) {
                ProfileSocialLinkViewHolder(it, delegate).also { model ->
                    model.id("socialLink")
                    addInternal(model)
                }
            }


            // Added only for another user's private-or-friends profile, as the last profile
            // section.
            PrivateProfileViewHolder()
                .also { model ->
                    model.id("section_private")
                    model.addIf(
                        it.isPrivateOrFriends && !it.isCurrentUser,
                        this
                    )
                }


        }

        data?.user?.let {
            // This return leaves buildModels entirely, so such profiles get no title, no event
            // lists and no empty-events placeholder.
            if (!it.isCurrentUser && it.isPrivateOrFriends) return
            if (it.isCurrentUser) {
                ProfileTitleSelfViewHolder(delegate = delegate).also { model ->
                    model.id("section_title")
                    addInternal(model)
                }

            } else {
                ProfileActivityTitleViewHolder().also { model ->
                    model.id("section_title")
                    addInternal(model)
                }
            }
        }

        // Events are never shown without a user, even when data.events is set.
        if (data?.user == null) return

        data?.events?.let {
            // The pair holds upcoming events first and previous events second.
            val upcomingEvents = it.first
            val previousEvents = it.second

            // The header gets 0 here and 1 for the previous list, together with the list size, and
            // is only added when the list is non-empty.
            upcomingEvents.let { upcoming ->
                SingleHeaderModel(
                    Pair(
                        0,
                        upcoming.size
                    )
                ).also { model ->
                    model.id("section_upcoming_title")
                    model.addIf(
                        upcoming.isNotEmpty(),
                        this
                    )
                }

                // Each event row uses the event's getid() as its model id and passes the "profile"
                // tag and the delegate.
                upcoming.forEachIndexed { _, e ->
                    EventItemViewHolder(
                        e,
                        activity,
                        e.isInterested,
                        "profile",
                        delegate
                    )
                        .also { model ->
                            model.id(e.getid())
                            addInternal(model)
                        }
                }
            }
            previousEvents.let { prev ->
                SingleHeaderModel(
                    Pair(
                        1,
                        prev.size
                    )
                ).also { model ->
                    model.id("section_previous_title")
                    model.addIf(
                        prev.isNotEmpty(),
                        this
                    )
                }

                prev.forEachIndexed { _, e ->
                    EventItemViewHolder(
                        e,
                        activity,
                        e.isInterested,
                        "profile",
                        delegate
                    )
                        .also { model ->
                            model.id(e.getid())
                            addInternal(model)
                        }
                }
            }

            // Only added when both the upcoming and the previous lists are empty.
            EmptyEventViewHolder(delegate = delegate)
                .also { model ->
                    model.id("section_empty_event")
                    model.addIf(
                        previousEvents.isEmpty() && upcomingEvents.isEmpty(),
                        this
                    )
                }
        }

    }

    /**
     * Takes Any and casts both values to Pair<String, ComplimentExtra>, so it only works on pairs
     * from a compliments map. It compares ascending by count, using compareValues, which puts a
     * null count first; the caller reverses the result.
     */
    class ComplimentCountComparator : Comparator<Any> {
        override fun compare(a: Any, b: Any): Int {
            return compareValues(
                (a as Pair<String, ComplimentExtra>).second.count,
                (b as Pair<String, ComplimentExtra>).second.count
            )
        }
    }

    /**
     * The state is stored before requestModelBuild so the rebuild reads it.
     */
    fun setData(data: UserEventsState) {
        this.data = data
        requestModelBuild()
    }

    /**
     * Combines every listener the profile and event models need, so one object handles all of
     * their callbacks.
     */
    interface ProfileDelegate : EventItemViewHolder.EventItemListener,
        ProfileInterestsViewHolder.InterestActions,
        ProfileStatsViewHolder.StatsFriendsListener,
        ProfileDescriptionSelfViewHolder.DescriptionEditListener,
        ProfileTitleSelfViewHolder.ProfileTitleCreateListener,
        ProfileSocialLinkViewHolder.ProfileSocialLinkListener,
        EmptyEventViewHolder.EventClickListener
}
