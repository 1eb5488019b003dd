/*
 * Parcelable value holding a file name, text and speaker, written as three strings with the
 * speaker stored by name.
 */
package app.talravio.filecreation

import android.os.Parcel
import android.os.Parcelable
import app.files2.Speaker as SpeakerType

data class SpeechResult(val fileName: String, val text: String, val speakerType: SpeakerType) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeString(text)
        dest.writeString(speakerType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeechResult> = object : Parcelable.Creator<SpeechResult> {
            // Reads the three strings back in write order and restores the speaker through
            // valueOf. Any null string makes !! throw NullPointerException.
            override fun createFromParcel(parcel: Parcel): SpeechResult {
                return SpeechResult(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    SpeakerType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<SpeechResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
