/*
 * Wraps FirebaseDynamicLinks so callers build links through a small fluent LinkBuilder. createLink
 * starts a Firebase DynamicLink.Builder, setLink and setDomainUriPrefix fill it and return the
 * same LinkBuilder for chaining, and buildShortLink asks Firebase for the short form as a Task.
 */
package app.links

import android.net.Uri
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/**
 * The app's entry to Firebase Dynamic Links: a link builder whose parameters are written
 * straight into one bundle by their URL keys (apn, afl, ibi, ifl, isi, efr, utm_*).
 */
class DynamicLinks private constructor(private val links: FirebaseDynamicLinks) {

    /**
     * Each call starts a new builder, independent of any earlier one.
     */
    fun createLink(): LinkBuilder = LinkBuilder(links.createDynamicLink())

    /**
     * Every setter forwards to the one wrapped Firebase builder, so settings build up across calls
     * on the same LinkBuilder.
     */
    class LinkBuilder(private val builder: DynamicLink.Builder) {
        /** The link's parameters; what is put here goes into the built link. */
        val params: Bundle
            get() = builder.params

        fun setLink(link: Uri): LinkBuilder {
            builder.setLink(link)
            return this
        }

        fun setDomainUriPrefix(prefix: String): LinkBuilder {
            builder.setDomainUriPrefix(prefix)
            return this
        }

        /** The short link; its result is a ShortDynamicLink. */
        @Suppress("UNCHECKED_CAST")
        fun buildShortLink(): Task<Any?> = builder.buildShortDynamicLink() as Task<Any?>
    }

    /**
     * getInstance wraps the default FirebaseDynamicLinks in a new DynamicLinks on each call, and
     * the wrapper keeps no state of its own.
     */
    companion object {
        @JvmStatic
        fun getInstance(): DynamicLinks = DynamicLinks(FirebaseDynamicLinks.getInstance())
    }
}
