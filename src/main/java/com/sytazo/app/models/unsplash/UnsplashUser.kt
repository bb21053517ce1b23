/*
 * Describes an author by id, optional name and links, parcelled as id, then name, then the nested
 * links written inline.
 */
package com.sytazo.app.models.unsplash

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class UnsplashUser(
    val id: String,
    val name: String? = "",
    val links: UnsplashLinks
) : Parcelable, Serializable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(name)
            links.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<UnsplashUser> {
        override fun createFromParcel(parcel: Parcel) = UnsplashUser(
            parcel.readString()!!,
            parcel.readString(),
            UnsplashLinks.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<UnsplashUser>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnsplashUser> = Creator()
    }
}
