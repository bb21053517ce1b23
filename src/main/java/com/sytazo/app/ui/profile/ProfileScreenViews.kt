/*
 * Each getter asserts its nullable receiver with !! and returns the matching member of the binding
 * or view model. A read after the binding or view model is gone therefore throws
 * NullPointerException instead of returning null.
 */
package com.sytazo.app.ui.profile

import app.ui.binding.ProfileBinding2

/**
 * BaseActivity keeps its binding and view model nullable (the binding is cleared in onDestroy);
 * this screen reads them only while it is alive, through these non-null views of them.
 */
val ProfileBinding2?.bannerContainer get() = this!!.bannerImage
/**
 * After !! the receiver is non-null, so the name resolves to the member and not back to this
 * extension. That is why followButton, iconImage and the others can share their field's name.
 */
val ProfileBinding2?.buttonMessage get() = this!!.messageButton
val ProfileBinding2?.buttonMore get() = this!!.moreButton
val ProfileBinding2?.followButton get() = this!!.followButton
val ProfileBinding2?.iconImage get() = this!!.iconImage
val ProfileBinding2?.imageButtonBack get() = this!!.backButton
val ProfileBinding2?.imageViewInterest get() = this!!.interestImage
val ProfileBinding2?.imageViewProfile get() = this!!.profileImage
val ProfileBinding2?.memberText get() = this!!.memberText
val ProfileBinding2?.recyclerView get() = this!!.recyclerView
val ProfileBinding2?.shimmerLayout get() = this!!.shimmerLayout
val ProfileBinding2?.textViewUserName get() = this!!.userNameText
val ProfileViewModel?.environment get() = this!!.environment
val ProfileViewModel?.inputs get() = this!!.inputs
val ProfileViewModel?.userData get() = this!!.userData
/**
 * The same applies here: the call goes to the view model's own routeFollowClick.
 */
fun ProfileViewModel?.routeFollowClick() = this!!.routeFollowClick()
