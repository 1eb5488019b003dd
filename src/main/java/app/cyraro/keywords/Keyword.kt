/*
 * Holds one keyword string and parcels it as a single string, read back in the same order it was
 * written.
 */
package app.cyraro.keywords

import android.os.Parcel
import android.os.Parcelable

/**
 * One prompt keyword of a text-to-image request (a chip the user picked from a keyword group); its
 * [text] is added to the prompt and shown as a label on the result. Parcelable, so a request can
 * travel in a saved state or a navigation result.
 */
data class Keyword(val text: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Keyword> {
        /**
         * A null string read back becomes an empty keyword, so text is never null.
         */
        override fun createFromParcel(parcel: Parcel): Keyword = Keyword(parcel.readString() ?: "")

        override fun newArray(size: Int): Array<Keyword?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }
}
