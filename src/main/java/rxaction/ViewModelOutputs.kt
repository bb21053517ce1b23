/*
 * The observable side of the social-link sheet's view model, all as LiveData: one loading flag for
 * each of five apps, the links map, the save flag and a dismiss signal.
 */
package rxaction

import androidx.lifecycle.LiveData
import com.sytazo.app.models.SocialLink

/**
 * What the social-link sheet observes: a loader state per app, the verified links by app key,
 * whether a save is running, and when to close.
 */
interface ViewModelOutputs {
    fun facebookLoading(): LiveData<Boolean>
    fun instagramLoading(): LiveData<Boolean>
    fun snapchatLoading(): LiveData<Boolean>
    fun tiktokLoading(): LiveData<Boolean>
    fun webLoading(): LiveData<Boolean>
    fun dismiss(): LiveData<Boolean>
    fun links(): LiveData<Map<String, SocialLink>>
    fun saveState(): LiveData<Boolean>
}
