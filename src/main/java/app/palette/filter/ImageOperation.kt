/*
 * Lists parcelable image-editing steps, each tagged with an EditKind through kind. Object variants
 * mark the start of a stylization, object removal, enhancement or background change. Data variants
 * carry the file paths for their inputs, masks or results.
 */
package app.palette.filter

import android.os.Parcelable
import app.palette.filter.EditOperation as EditKind
import kotlinx.parcelize.Parcelize

sealed interface ImageOperation : Parcelable {
    /**
     * Groups the Start and Result variants of one feature: for example, EnhancementStart and
     * EnhancementResult both report EditKind.Enhancement, so code that branches on kind treats
     * them alike.
     */
    val kind: EditKind

    @Parcelize
    data class StylizationResult(
        val outputPath: String,
        val outputList: List<String>,
    ) : ImageOperation {
        override val kind: EditKind = EditKind.Stylization
    }

    @Parcelize
    data object RemoveObjectStart : ImageOperation {
        override val kind: EditKind = EditKind.RemoveObjects
    }

    @Parcelize
    data class RemoveObjectResult(
        val sourceImagePath: String,
        val finalResultPath: String,
    ) : ImageOperation {
        override val kind: EditKind = EditKind.RemoveObjects
    }

    @Parcelize
    data object EnhancementStart : ImageOperation {
        override val kind: EditKind = EditKind.Enhancement
    }

    @Parcelize
    data class EnhancementResult(
        val inputPath: String,
        val resultImagePath: String,
    ) : ImageOperation {
        override val kind: EditKind = EditKind.Enhancement
    }

    @Parcelize
    data object StylizationStart : ImageOperation {
        override val kind: EditKind = EditKind.Stylization
    }

    /**
     * Unlike the other path pairs, this one holds a mask path beside the image, and it shares
     * ChangeBackground with its Start and Result variants.
     */
    @Parcelize
    data class ChangeBackgroundOperation(
        val imagePath: String,
        val maskPath: String,
    ) : ImageOperation {
        override val kind: EditKind = EditKind.ChangeBackground
    }

    @Parcelize
    data object ChangeBackgroundStart : ImageOperation {
        override val kind: EditKind = EditKind.ChangeBackground
    }

    @Parcelize
    data class ChangeBackgroundResult(
        val sourceImagePath: String,
        val resultImagePath: String,
    ) : ImageOperation {
        override val kind: EditKind = EditKind.ChangeBackground
    }

}
