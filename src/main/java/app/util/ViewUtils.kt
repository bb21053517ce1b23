/*
 * Static twins of the view extensions, plus other helpers Java callers reach through ViewUtils.
 * They cover visibility, enabled-and-dimmed state, drawable lookup under several alias names,
 * keyboard hiding, opening the app's settings page, a main-thread check for Rx observers,
 * YearMonth arithmetic and logging through Logger. The getters at the end read the component and
 * application from ComponentHolder on each access. The object keeps no state of its own; each call
 * reads the view, the looper or ComponentHolder anew.
 */
package app.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.di.AppComponent
import holder.ComponentHolder
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger
import java.time.LocalDate
import java.time.YearMonth

/**
 * The view helpers the screens call statically (from Java, or as ViewUtils.x from Kotlin): showing
 * and hiding views, drawables by resource id, the keyboard, and the app's component for code that
 * has no Application at hand (held by holder.ComponentHolder).
 */
object ViewUtils {

    /**
     * show and visible are the same call; both set VISIBLE.
     */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Hides the view and gives up its space.
     */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Hides the view and keeps its space.
     */
    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /**
     * VISIBLE when true, GONE when false.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * showIf and visibleIf forward to setVisible, so false gives GONE, never INVISIBLE.
     */
    @JvmStatic
    fun showIf(view: View, condition: Boolean) = setVisible(view, condition)

    @JvmStatic
    fun visibleIf(view: View, condition: Boolean) = setVisible(view, condition)

    /**
     * Only VISIBLE counts: INVISIBLE and GONE both give false, and the parents' visibility is not
     * checked.
     */
    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE

    /**
     * Enables the view and shows it dimmed when disabled.
     */
    @JvmStatic
    fun setViewEnabled(view: View, enabled: Boolean) {
        // The two steps go together. isEnabled only blocks input, and alpha 0.5 is what shows the
        // disabled state. Re-enabling always sets alpha 1, even if the view had another alpha
        // before.
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * The five names below and createBackground all forward here, so they share ContextCompat's
     * theme-aware lookup and its nullable result.
     */
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? =
        ContextCompat.getDrawable(context, resId)

    @JvmStatic
    fun getDrawableCompat(context: Context, @DrawableRes resId: Int): Drawable? = getDrawable(context, resId)

    @JvmStatic
    fun loadDrawable(context: Context, @DrawableRes resId: Int): Drawable? = getDrawable(context, resId)

    @JvmStatic
    fun drawableFor(context: Context, @DrawableRes resId: Int): Drawable? = getDrawable(context, resId)

    @JvmStatic
    fun drawable(context: Context, @DrawableRes resId: Int): Drawable? = getDrawable(context, resId)

    /**
     * The background drawable of the resource, for a view's setBackground.
     */
    @JvmStatic
    fun createBackground(context: Context, @DrawableRes resId: Int): Drawable? = getDrawable(context, resId)

    /**
     * T is chosen by the caller and not checked here. If the view under id has another type, the
     * failure shows up where the result is used as T.
     */
    @JvmStatic
    fun <T : View> findChildViewById(@IdRes id: Int, rootView: View): T? =
        ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        // A null input manager skips the call; the view only supplies the window token of the
        // keyboard to close.
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Opens the app's page in the system settings, where a denied permission can be granted.
     */
    @JvmStatic
    fun openPermissionSettings(fragment: Fragment) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is.
        val context = fragment.requireContext()
        // The package URI built from the app's own package name points the settings screen at this
        // app's details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        fragment.startActivity(intent)
    }

    /**
     * Wraps one URL in a read-only single-element list.
     */
    @JvmStatic
    fun singleUrlList(url: String): List<String> = listOf(url)

    /**
     * For observables that must be subscribed on the main thread: false (after failing the
     * observer) when called from another thread.
     */
    @JvmStatic
    fun checkMainThread(observer: Observer<*>): Boolean {
        // A thread without a looper has null here, so it also fails the check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The Observer contract requires onSubscribe before any other signal, so a fresh empty
            // Disposable is handed over before the error.
            observer.onSubscribe(Disposable.empty())
            observer.onError(
                IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name)
            )
            // On false the caller must stop, because the observer has already received onError.
            return false
        }
        return true
    }

    /** The month of the date. */
    @JvmStatic
    fun toYearMonth(date: LocalDate): YearMonth = YearMonth.from(date)

    /**
     * plusMonths crosses year ends: December of one year gives January of the next.
     */
    @JvmStatic
    fun nextMonth(month: YearMonth): YearMonth = month.plusMonths(1)

    @JvmStatic
    fun previousMonth(month: YearMonth): YearMonth = month.minusMonths(1)

    /** The first day of the month. */
    @JvmStatic
    fun firstDay(month: YearMonth): LocalDate = month.atDay(1)

    /**
     * Same as firstDay; atDay(1) is valid for every month.
     */
    @JvmStatic
    fun atFirstDay(month: YearMonth): LocalDate = month.atDay(1)

    /**
     * Logs a caught exception as an error.
     */
    @JvmStatic
    fun recordException(throwable: Throwable) {
        // recordException and handleException both only log through Logger.error; neither
        // rethrows.
        Logger.error(throwable)
    }

    @JvmStatic
    fun handleException(throwable: Throwable) {
        Logger.error(throwable)
    }

    /**
     * The four log helpers map to Logger.log, debug and info, and pass null messages on as given.
     */
    @JvmStatic
    fun log(message: String?) {
        Logger.log(message)
    }

    @JvmStatic
    fun logd(message: String?) {
        Logger.debug(message)
    }

    @JvmStatic
    fun logi(message: String?) {
        Logger.info(message)
    }

    /** The app's component (see holder.ComponentHolder). */
    val appComponent: AppComponent
        @JvmName("appComponentValue") get() = ComponentHolder.appComponent

    @JvmStatic
    fun getAppComponent(): AppComponent = ComponentHolder.appComponent

    /**
     * component, instance and apply read ComponentHolder.component on every access. appComponent
     * reads ComponentHolder.appComponent instead.
     */
    @JvmStatic
    val component: AppComponent
        get() = ComponentHolder.component

    @JvmStatic
    val instance: AppComponent
        get() = ComponentHolder.component

    @JvmStatic
    val apply: AppComponent
        get() = ComponentHolder.component

    /**
     * application and appInstance both read ComponentHolder.application on each access.
     */
    @JvmStatic
    val application: Application
        get() = ComponentHolder.application

    @JvmStatic
    val appInstance: Application
        get() = ComponentHolder.application

    /**
     * appContext comes from ComponentHolder.appContext, not from the application getter above.
     */
    @JvmStatic
    val appContext: Context
        get() = ComponentHolder.appContext
}
