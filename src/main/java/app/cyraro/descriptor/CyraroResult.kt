/*
 * Packs a prompt, negative prompt, chosen keywords and style, an id, a new-item flag and an
 * optional image file path into a Parcel and rebuilds it from one. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package app.cyraro.descriptor

import android.os.Parcel
import android.os.Parcelable
import app.cyraro.data.ImageStyle
import app.cyraro.keywords.Keyword

data class CyraroResult(
    val prompt: String,
    val negativePrompt: String,
    val selectedKeywords: List<Keyword>,
    val selectedStyle: ImageStyle,
    val processedId: String,
    val addAsNewItem: Boolean,
    val imageFilePath: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CyraroResult> {
        /**
         * Reads the fields in the order writeToParcel wrote them, and each !! read fails if a
         * required string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            CyraroResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.let {
                    val list = mutableListOf<Keyword>()
                    // The leading count says how many Keyword records follow: a count of 3 means
                    // three CREATOR reads.
                    repeat(it.readInt()) { list.add(Keyword.CREATOR.createFromParcel(parcel)) }
                    list
                },
                ImageStyle.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<CyraroResult?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.run {
            writeString(prompt)
            writeString(negativePrompt)
            writeInt(selectedKeywords.size)
            selectedKeywords.forEach {
                it.writeToParcel(parcel, flags)
            }
            // Stores the enum by name, so valueOf throws on read if ImageStyle no longer has that
            // name.
            writeString(selectedStyle.name)
            writeString(processedId)
            // Booleans are written as 1 or 0, and any nonzero int reads back as true.
            writeInt(if (addAsNewItem) 1 else 0)
            // This can write null, and the reader accepts it without !!, so a missing path stays
            // null.
            writeString(imageFilePath)
        }
}
