/*
 * Describes one photo with its size, colour, image URLs, page links and optional author.
 * writeToParcel flattens it into a Parcel by writing its own fields first and then calling each
 * nested type's writeToParcel. Creator reads that same sequence back, so the field order in both
 * methods must stay identical.
 */
package com.sytazo.app.models.unsplash

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class UnsplashPhoto(
    val id: String,
    val width: Int,
    val height: Int,
    val color: String? = "#000000",
    val urls: UnsplashUrls,
    val links: UnsplashLinks,
    val user: UnsplashUser?
) : Parcelable, Serializable {

    /**
     * True only when a user exists and that user's name is non-null, so an empty name still
     * counts.
     */
    fun hasUnsplashName() = user?.name != null

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeInt(width)
            writeInt(height)
            writeString(color)
            // Nested objects write inline into the same parcel with no marker between them, so
            // their Creators must read at exactly this point.
            urls.writeToParcel(out, flags)
            links.writeToParcel(out, flags)
            // A leading 0/1 marks whether a user follows
            if (user == null) writeInt(0) else {
                writeInt(1)
                user.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<UnsplashPhoto> {
        override fun createFromParcel(parcel: Parcel) = UnsplashPhoto(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            UnsplashUrls.CREATOR.createFromParcel(parcel),
            UnsplashLinks.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else UnsplashUser.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<UnsplashPhoto>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnsplashPhoto> = Creator()
    }
}
