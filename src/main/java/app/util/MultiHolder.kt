/*
 * Holds one value in data with an Int kind that says what that value is, and most methods cast
 * data to the type that kind implies: a Gson (kind 10) for the Retrofit response adapters, an
 * ArrayList used as a stack, a SparseArray, a map of float arrays, or a 256-entry table of 128-bit
 * values. For the table, initTables must run before multiplyH, which runs a 16-byte value through
 * that table byte by byte. Calling a method on a holder of the wrong kind throws
 * ClassCastException.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.util.SparseArray
import api.rx.ResponseConverter
import com.google.gson.Gson
import com.sytazo.app.models.exceptions.ApiException
import com.sytazo.app.models.exceptions.ResponseException
import com.sytazo.app.models.services.ApiError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.lang.reflect.Field

open class MultiHolder {

    /**
     * Set by the constructor; clearAll and the type that data holds depend on it.
     */
    @JvmField
    var kind: Int = 0
    @JvmField
    var data: Any? = null

    /**
     * data stays null here until setData or initTables fills it.
     */
    constructor(kind: Int, extra: Any?) {
        this.kind = kind
    }

    constructor(gson: Gson) {
        kind = 10
        data = gson
    }

    constructor(data: Any?, kind: Int) {
        this.kind = kind
        this.data = data
    }

    /**
     * Kind 1 here gives the ArrayList that clearAll, addItem and removeLast expect; kinds 3 and 4
     * give the map that getFloat reads.
     */
    constructor(kind: Int, unused: Int) {
        this.kind = kind
        data = when (kind) {
            3, 4 -> HashMap<Any?, Any?>()
            11 -> BehaviorSubject.create<Any>()
            else -> ArrayList<Any?>()
        }
    }

    /**
     * Same as a SparseArray of capacity 10 under kind 2.
     */
    constructor() : this(10)

    constructor(capacity: Int) : this(SparseArray<Any?>(capacity), 2)

    constructor(resources: Resources) {
        kind = 5
        data = resources
    }

    constructor(field: Field) {
        kind = 9
        data = field
    }

    fun setData(value: Any?){
        this.data = value
    }

    /**
     * ls holds a 128-bit value, word 0 the low half and word 1 the high half, and is overwritten
     * with the result; data must already be the table built by initTables. Bytes are taken from
     * the most significant (byte 15, the top byte of ls[1]) down to byte 0.
     */
    fun multiplyH(ls: LongArray) {
        val destBuffer = LongArray(2)
        val data1 = data as Array<LongArray>
        val position = ls[1] ushr 56
        val ls2 = data1[position.toInt() and 0xff]
        destBuffer[0] = ls2[0]
        destBuffer[1] = ls2[1]

        // Each round shifts the accumulator left by one byte, then XORs in the table entry for the
        // next lower byte.
        for (i1 in 14 downTo 0) {
            val value0 = destBuffer[0]
            val value1 = destBuffer[1]

            // The byte shifted out of the top of word 1 is folded back into word 0 as b ^ b<<1 ^
            // b<<2 ^ b<<7.
            val sourceBuffer = value1 ushr 56
            destBuffer[0] = (sourceBuffer shl 7) xor ((value0 shl 8) xor (sourceBuffer xor (sourceBuffer shl 1) xor (sourceBuffer shl 2)))
            destBuffer[1] = (value0 ushr 56) or (value1 shl 8)
            // Byte i1 sits in word i1/8 at bit offset 8*(i1%8); for example, i1 = 9 reads bits 8
            // to 15 of ls[1].
            val arr2 = data1[(ls[i1 ushr 3] ushr ((i1 and 7) shl 3)).toInt() and 0xff]
            destBuffer[0] = destBuffer[0] xor arr2[0]
            destBuffer[1] = destBuffer[1] xor arr2[1]
        }

        ls[0] = destBuffer[0]
        ls[1] = destBuffer[1]
    }

    /**
     * Fills the table so that entry 1 is the key ls, entry 2n is entry n doubled, and entry 2n+1
     * is entry 2n XOR entry 1; entry 0 is never written and stays zero. The first call allocates
     * the table, and a repeat call with the same key returns early.
     */
    fun initTables(ls: LongArray) {
        val table = data as Array<LongArray>?
        if (table == null) {
            data = Array(256) { LongArray(2) }
        } else {
            val stored = table[1]
            // Same key as last time: the tables are already built.
            if (((ls[0] xor stored[0]) or 0L or (ls[1] xor stored[1])) == 0L) {
                return
            }
        }
        val first = (data as Array<LongArray>)[1]
        first[0] = ls[0]
        first[1] = ls[1]
        // Ascending order matters: entry i1/2 is filled before entry i1 reads it. For example, i1
        // = 2 doubles entry 1 into entry 2 and sets entry 3 to entry 1 XOR entry 2.
        for (i1 in 2 until 256 step 2) {
            val table1 = data as Array<LongArray>
            val half = table1[i1 shr 1]
            val doubled = table1[i1]
            val value0 = half[0]
            val value1 = half[1]
            // Doubling shifts the 128-bit value left one bit across both words; the bit leaving
            // the top of word 1 decides whether 0x87 is XORed into word 0.
            val low = ((value1 shr 63) and 0x87L) xor (value0 shl 1)
            doubled[0] = low
            val high = (value0 ushr 63) or (value1 shl 1)
            doubled[1] = high
            val base = table1[1]
            val next = table1[i1 + 1]
            next[0] = base[0] xor low
            next[1] = base[1] xor high
        }
    }

    /**
     * Each call wraps the held Gson in a new ResponseConverter, so only kind-10 holders can use
     * it.
     */
    fun createConverter(): ResponseConverter<*> {
        val gson = data as Gson
        return ResponseConverter<Any>(gson)
    }

    // The repositories' base (kind 10, holding the Gson): the operator that turns a Retrofit
    // Response into its body, or into an ApiException carrying the ApiError of its error body.

    fun <T : Any> apiOperator(): ResponseConverter<T> = ResponseConverter(data as Gson)

    /**
     * Builds the same converter as apiOperator.
     */
    fun <T : Any> newGsonAdapter(): ResponseConverter<T> = ResponseConverter(data as Gson)

    /** A failed response (not 2xx) becomes an ApiException; a successful one goes on whole. */
    fun <T : Any> Maybe<Response<T>>.adaptResponse(): Maybe<Response<T>> =
        flatMap { response -> if (response.isSuccessful) Maybe.just(response) else Maybe.error(responseError(response)) }

    /**
     * Same as the Maybe version: a non-2xx response becomes the error built by responseError.
     */
    fun <T : Any> Single<Response<T>>.adaptResponse(): Single<Response<T>> =
        flatMap { response -> if (response.isSuccessful) Single.just(response) else Single.error(responseError(response)) }

    fun <T : Any> Observable<Response<T>>.adaptResponse(): Observable<Response<T>> =
        flatMap { response -> if (response.isSuccessful) Observable.just(response) else Observable.error(responseError(response)) }

    /** An HTTP failure becomes an ApiException carrying the server's ApiError. */
    fun Completable.adaptResponse(): Completable = lift(apiOperator<Any>())

    /** The body of a successful response; nothing when it has none. */
    fun <T : Any> Response<T>.extractData(): Maybe<T> {
        // A 2xx response with no body completes empty rather than emitting null.
        val body = body()
        return if (body == null) Maybe.empty() else Maybe.just(body)
    }

    /**
     * Parses the error body as ApiError with the held Gson. A null result, or any exception while
     * reading or parsing, yields a plain ResponseException, so the caller always gets a Throwable.
     */
    private fun responseError(response: Response<*>): Throwable = try {
        val error = (data as Gson).fromJson(response.errorBody()?.string(), ApiError::class.java)
        if (error == null) ResponseException(response) else ApiException(error, response)
    } catch (e: Exception) {
        ResponseException(response)
    }

    /**
     * Only kind 1 is treated as a list; every other kind, such as 2 from the capacity constructor,
     * must hold a SparseArray.
     */
    fun clearAll() {
        when (kind) {
            1 -> (data as ArrayList<*>).clear()
            else -> (data as SparseArray<*>).clear()
        }
    }

    /**
     * data maps a name to a map of key to float array. The result is the first float, or NaN when
     * the name, inner map, key or array is missing or the array is empty. For example, with {"a":
     * {"x": [2.5, 1.0]}}, name "a" gives 2.5 for key "x" and NaN for key "y".
     */
    fun getFloat(key: String?, name: Any?): Float {
        val map2 = data as HashMap<Any?, Any?>
        if (!map2.containsKey(name)) {
            return Float.NaN
        }
        val floatsMap = map2[name] as HashMap<String?, FloatArray?>?
        if (floatsMap != null && floatsMap.containsKey(key)) {
            val values = floatsMap[key] ?: return Float.NaN
            if (values.size > 0) {
                return values[0]
            }
        }
        return Float.NaN
    }

    /**
     * Pops the most recently added item, pairing with addItem as a stack; on an empty list the
     * index is -1 and removeAt throws.
     */
    fun removeLast(): Any? {
        return (data as ArrayList<*>).removeAt((data as ArrayList<*>).size - 1)
    }

    fun addItem(item: Any?) {
        (data as ArrayList<Any?>).add(item)
    }


}
