package app.di

import app.repository.FollowRepository
import com.sytazo.app.models.User
import io.reactivex.rxjava3.core.Maybe

/** The friends API as the search screen reaches it by environment.chatRepository. */
class FollowSource(private val repository: FollowRepository) : FollowRepository by repository {

    /** The users the search term finds (searchUsers). */
    fun loadFollowRequests(term: String): Maybe<List<User>> = repository.searchUsers(term)
}
