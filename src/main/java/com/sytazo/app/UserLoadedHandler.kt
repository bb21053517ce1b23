/*
 * In people mode, handles a loaded user list: hides loading, shows the search area, notifies the
 * settings repository, draws the users on the map and refreshes an open community panel. Outside
 * people mode the list is ignored.
 */
package com.sytazo.app

class UserLoadedHandler(private val activity: MainActivity) : Function1<List<Any?>?, Unit> {

    override fun invoke(u: List<Any?>?) {
        if (activity.isPeopleMode()) {
            timber.log.Timber.d("loadedUSer")

            activity.searchAreaVisible = true
            MainActivity.setLoadingVisible(activity, false)
            val viewModel = activity.viewModel as MainViewModel?
            if (viewModel != null) {
                val environment = viewModel.environment
                if (environment != null) {
                    val settingsRepository = environment.settingsRepository
                    if (settingsRepository != null) {
                        settingsRepository.notifyUsersLoaded()
                    }
                }
            }
            // The list must be non-null here; by this point the settings repository has already
            // been notified.
            activity.mapUsers(u!!)


            val state = activity.communityHandler.communityState.value
            if (state != null && state.isOpen) {
                // The panel gets mapViewModel.loadedUser's current value, not the list passed in.
                activity.communityHandler.showUsers(activity.mapViewModel.loadedUser.value)
            }
        }
    }
}
