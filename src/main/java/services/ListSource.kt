/*
 * Contract for the realtime data service. As a DefaultLifecycleObserver it can be registered on a
 * lifecycle to react to start and stop events. Callers read the balance as a StateFlow and the
 * unread count as LiveData.
 */
package services

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.billing.AccountBalance
import kotlinx.coroutines.flow.StateFlow

/**
 * The live data of the signed-in user (RealTimeService): rooms, unread count and wallet balance,
 * kept up to date while the app is in the foreground.
 */
interface ListSource : DefaultLifecycleObserver {

    /** Stops applying updates; the listeners stay registered. */
    fun pauseRealTime()

    /** Registers the listeners again and resumes the updates. */
    fun onRestart()

    /**
     * A StateFlow always holds a current value, so a new collector gets the latest balance at
     * once.
     */
    fun getBalanceFlow(): StateFlow<AccountBalance>

    fun getUnreadCount(): MutableLiveData<Int>

    fun resetUnreadCount()

    fun requestRefresh()

    /** The last wallet balance received, or an empty one. */
    fun getAccountBalance(): AccountBalance

    /** Removes the realtime listeners. */
    fun unSubscribeToRealTime()

    /** Registers the realtime listeners that are not registered yet. */
    fun subscribeToRoomRealTime()
}
