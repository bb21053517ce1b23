/*
 * Extension getters on the nullable view model that unwrap it with !!, so a read made after the
 * model is gone throws NullPointerException.
 */
package com.sytazo.app.ui.verify

/**
 * BaseActivity keeps its binding and view model nullable (the binding is cleared in onDestroy);
 * this screen reads them only while it is alive, through these non-null views of them.
 */
val ViewModelVerify.ViewModel?.currentUser get() = this!!.currentUser
val ViewModelVerify.ViewModel?.currentUserLiveData get() = this!!.currentUserLiveData
val ViewModelVerify.ViewModel?.inputs get() = this!!.inputs
