/*
 * Gives the nullable binding and FriendsViewModel non-null accessors of the same names. A call
 * through a nullable receiver resolves to these extensions because the members cannot be called on
 * a nullable type. Inside, this!! makes the receiver non-null, so the member is picked and the
 * getter does not call itself. Each accessor throws NullPointerException if the receiver is null
 * when read.
 */
package com.sytazo.app.ui.friends

import app.ui.binding.SearchToolbarBinding
import app.expandable.FriendsTextProvider

/**
 * BaseActivity keeps its binding and view model nullable (the binding is cleared in onDestroy);
 * this screen reads them only while it is alive, through these non-null views of them.
 */
val SearchToolbarBinding?.editTextSearch get() = this!!.editTextSearch
/**
 * The binding accessors cover the toolbar controls, the list and the title that the screen sets or
 * hides.
 */
val SearchToolbarBinding?.imageViewBackButton get() = this!!.imageViewBackButton
val SearchToolbarBinding?.imageViewBlocked get() = this!!.imageViewBlocked
val SearchToolbarBinding?.imageViewClose get() = this!!.imageViewClose
val SearchToolbarBinding?.imageViewCloseSearch get() = this!!.imageViewCloseSearch
val SearchToolbarBinding?.imageViewSearch get() = this!!.imageViewSearch
val SearchToolbarBinding?.recyclerView get() = this!!.recyclerView
val SearchToolbarBinding?.searchContainer get() = this!!.searchContainer
val SearchToolbarBinding?.textViewTitle get() = this!!.textViewTitle
/**
 * The view-model accessors cover the live data the screen observes, plus inputs, environment and
 * friendsType.
 */
val FriendsViewModel?.displayMessageLiveData get() = this!!.displayMessageLiveData
val FriendsViewModel?.displayMessageUnfollowLiveData get() = this!!.displayMessageUnfollowLiveData
val FriendsViewModel?.environment get() = this!!.environment
val FriendsViewModel?.friendsType get() = this!!.friendsType
val FriendsViewModel?.inputs get() = this!!.inputs
val FriendsViewModel?.loaderLiveData get() = this!!.loaderLiveData
val FriendsViewModel?.nestedData get() = this!!.nestedData
val FriendsViewModel?.showBlockedUser get() = this!!.showBlockedUser
val FriendsViewModel?.showDeleteFriend get() = this!!.showDeleteFriend
val FriendsViewModel?.showInviteFriends get() = this!!.showInviteFriends
val FriendsViewModel?.showProfileLiveData get() = this!!.showProfileLiveData
val FriendsViewModel?.showRequestLiveData get() = this!!.showRequestLiveData

/** The list's title on the followers tab. */
fun FriendsTextProvider.followersTitle(): String = friendsLabel()

/** The list's title on the follow-requests tab. */
fun FriendsTextProvider.requestsTitle(): String = followRequestNew()
