/*
 * Carries a new audio's title, input path and speaker across a Parcel, and compares them by value.
 * The three fields are written as strings in a fixed order, and the creator reads them back in
 * that same order.
 */
package app.melririx.newaudio

import android.os.Parcel
import android.os.Parcelable
import app.files2.Speaker

class NewAudioResult(val title: String, val inputPath: String, val speaker: Speaker) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(inputPath)
        // The speaker is stored by name, and Speaker.valueOf rebuilds it on read, so an unknown
        // name throws there.
        dest.writeString(speaker.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewAudioResult) return false
        if (title != other.title) return false
        if (inputPath != other.inputPath) return false
        return speaker == other.speaker
    }
    /**
     * Combines the same three fields that equals compares, so equal results hash alike.
     */
    override fun hashCode(): Int = (title.hashCode() * 31 + inputPath.hashCode()) * 31 + speaker.hashCode()
    override fun toString(): String = "MelririxNewAudioResult(title=$title, inputPath=$inputPath, speaker=$speaker)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewAudioResult> = object : Parcelable.Creator<NewAudioResult> {
            override fun createFromParcel(parcel: Parcel): NewAudioResult = NewAudioResult(
                parcel.readString()!!,
                parcel.readString()!!,
                Speaker.valueOf(parcel.readString()!!),
            )
            override fun newArray(size: Int): Array<NewAudioResult?> = arrayOfNulls(size)
        }
    }
}
