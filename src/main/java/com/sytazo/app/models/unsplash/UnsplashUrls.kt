/*
 * Holds a required small image URL and an optional regular one, written to a Parcel as two strings
 * in that order.
 */
package com.sytazo.app.models.unsplash

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class UnsplashUrls(
    val small: String,
    val regular: String?
) : Parcelable, Serializable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(small)
            writeString(regular)
        }
    }

    class Creator : Parcelable.Creator<UnsplashUrls> {
        /**
         * Mirrors writeToParcel's order. A null first string fails the non-null assertion, while
         * regular may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = UnsplashUrls(parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<UnsplashUrls>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnsplashUrls> = Creator()
    }
}
