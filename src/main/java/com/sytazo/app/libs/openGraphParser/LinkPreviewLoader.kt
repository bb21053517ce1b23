/*
 * loadPreview reads url once and fetches the page on the IO dispatcher with a shared OkHttp
 * client. It scans the page with three regexes into a map where the first value for a key wins. It
 * builds the result from the og: keys, fills annotated fields by reflection, and calls the
 * listener back on the caller's dispatcher. Any exception during fetch or parse becomes
 * onPreviewError with its message.
 */
package com.sytazo.app.libs.openGraphParser

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import opengraph.OpenGraphKey
import java.util.concurrent.TimeUnit

/**
 * Loads the Open Graph preview of [url] (a link in a chat message): the page is fetched and its
 * og: meta tags (og:title, og:description, og:image, og:url, og:site_name and the app's
 * og:sytazo:type / og:sytazo:type_id) fill an OpenGraphResult, handed to [listener].
 */
class LinkPreviewLoader(private val listener: LinkPreviewListener, context: Context) {

    var url: String? = null

    /** The scope the cell starts loadPreview in: results are delivered on the main thread. */
    inner class LoaderScope : CoroutineScope {
        override val coroutineContext = SupervisorJob() + Dispatchers.Main
    }

    suspend fun loadPreview() {
        val target = url
        // Both null and "" end here with "No url", before any network use.
        if (target.isNullOrEmpty()) {
            listener.onPreviewError("No url")
            return
        }
        val result = try {
            withContext(Dispatchers.IO) { parse(fetch(target)) }
        } catch (e: Exception) {
            listener.onPreviewError(e.message)
            return
        }
        // A page that yields neither a title nor a type counts as no preview, even when it has a
        // description or an image.
        if (result.title == null && result.type == null) {
            listener.onPreviewError("No preview")
        } else {
            listener.onPreviewLoaded(result)
        }
    }

    private fun fetch(target: String): String {
        val request = Request.Builder().url(target).get().build()
        // use closes the response on every path, including the throw for a non-2xx status.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP " + response.code)
            // A missing body parses as having no tags and ends as "No preview".
            return response.body?.string() ?: ""
        }
    }

    private fun parse(html: String): OpenGraphResult {
        val values = HashMap<String, String>()
        // For duplicate keys the first tag wins; for example, <meta property="og:title"
        // content="Hi"> gives og:title mapped to Hi.
        META.findAll(html).forEach { tag ->
            val key = PROPERTY.find(tag.value)?.groupValues?.get(2)
            val content = CONTENT.find(tag.value)?.groupValues?.get(2)
            if (key != null && content != null && !values.containsKey(key)) values[key] = content
        }
        val result = OpenGraphResult(
            title = values["og:title"],
            description = values["og:description"],
            url = values["og:url"],
            image = values["og:image"],
            siteName = values["og:site_name"]
        )
        // The app's own keys are the ones named by the @OpenGraphKey annotations of the result.
        OpenGraphResult::class.java.declaredFields.forEach { field ->
            val key = field.getAnnotation(OpenGraphKey::class.java)?.value ?: return@forEach
            values[key]?.let {
                field.isAccessible = true
                field.set(result, it)
            }
        }
        return result
    }

    companion object {
        private val client = OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build()
        private val META = Regex("<meta\\s[^>]*>", RegexOption.IGNORE_CASE)
        /**
         * Group 2 is the key; group 1 only records whether property or name held it.
         */
        private val PROPERTY = Regex("(property|name)\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)
        /**
         * The backreference ends the value at the same quote that opened it, so content="it's"
         * yields it's.
         */
        private val CONTENT = Regex("content\\s*=\\s*([\"'])(.*?)\\1", RegexOption.IGNORE_CASE)
    }
}
