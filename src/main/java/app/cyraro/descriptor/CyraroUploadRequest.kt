package app.cyraro.descriptor

import android.os.Parcel
import android.os.Parcelable
import app.cyraro.data.ImageStyle

/**
 * A new text-to-image request as the prompt screen hands it to the archive (saved state key
 * "cyraroUploadFile"): the prompt, negative prompt, picked keywords and style, the picture's
 * ratio and resolution, and the path of the cropped reference image (null for none).
 */
data class CyraroUploadRequest(
    val prompt: String,
    val negativePrompt: String,
    val keywords: List<String>,
    val style: ImageStyle,
    val imageRatio: String,
    val isHighResolution: Boolean,
    val imagePath: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CyraroUploadRequest> {
        // Fields are read in the order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel) =
            CyraroUploadRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                ImageStyle.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
            )

        override fun newArray(size: Int) = arrayOfNulls<CyraroUploadRequest?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.run {
            writeString(prompt)
            writeString(negativePrompt)
            writeStringList(keywords)
            writeString(style.name)
            writeString(imageRatio)
            writeInt(if (isHighResolution) 1 else 0)
            writeString(imagePath)
        }
}
