/*
 * Mirrors a sample choice into the store. The image source becomes the sample source or none, and
 * the selected sample entry is set from the sample's large path and category id, or cleared when
 * sample is null.
 */
package app.palette.changebackground

import app.editing.pipeline.ProtoMapper
import app.editing.pipeline.ProtoMapper.ImageSource
import app.editing.pipeline.toProtoImageSource
import app.palette.changebackground.PaletteChangeBackgroundState

class SyncSampleSelectionJob(
    private val viewModel: PaletteChangeBackgroundActionViewModel,
    private val sample: ImageSampleView?
) {

    suspend fun run() {

        val sync = viewModel.store

        // The source is written first through its own call, and the selected sample follows in a
        // separate update.
        sync.setImageSource(
            toProtoImageSource(
                if (sample == null) {
                    ImageSource.None
                } else {
                    ImageSource.SampleImage
                }
            )
        )

        val selection = sample?.let {
            ProtoMapper.SampleSelection(
                it.category,
                it.largePath
            )
        }

        sync.update(
            value = sync.stateBuilder()
                .apply {

                    // A null sample gives a null selection and sampleImage, so this one null check
                    // decides between setting and clearing.
                    val sampleImage = selection?.let {
                        PaletteChangeBackgroundState.SampleImage.newBuilder()
                            .setImagePath(
                                it.imagePath
                            )
                            .setName(
                                it.category.id
                            )
                            .build()
                    }

                    if (sampleImage != null) {
                        setSelectedSample(
                            sampleImage
                        )
                    } else {
                        clearSelectedSample()
                    }
                }
                .build()
        )
    }
}
