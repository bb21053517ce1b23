/*
 * Holds a page link and an optional download location, and copies both to and from an Android
 * Parcel. Creator reads the two strings back in the same order that writeToParcel writes them.
 */
package com.sytazo.app.models.unsplash

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class UnsplashLinks(
    val html: String,
    val download_location: String?
) : Parcelable, Serializable {

    /**
     * Appends fixed referral query parameters directly after html, starting with a question mark.
     */
    fun getFullLink() = "$html?utm_source=sytazo&utm_medium=referral"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(html)
            writeString(download_location)
        }
    }

    class Creator : Parcelable.Creator<UnsplashLinks> {
        /**
         * Reads the fields in writeToParcel's order. A null html fails the non-null assertion,
         * while download_location may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = UnsplashLinks(parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<UnsplashLinks>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnsplashLinks> = Creator()
    }
}
