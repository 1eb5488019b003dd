/*
 * Converts between protocol-buffer messages and the editor's in-memory drawing and editing state.
 * On the way out, toProtoPath flattens a brush path's segments into verb messages that hold flat
 * coordinate lists, plus the stroke's mode and width. On the way back, fromProtoPaths replays
 * those verbs onto Compose Paths. The enum converters pair each proto value with its app
 * counterpart, and an UNRECOGNIZED value falls back to a fixed default. The state converters build
 * UploadAction state objects from stored messages by reusing the path and enum converters, and the
 * ProtoMapper object forwards to these top-level functions.
 */
package app.editing.pipeline

import app.drawing.BrushMode
import app.drawing.BrushPath as PathData
import app.drawing.PathSegment
import app.palette.changebackground.ImageCategory
import app.palette.changebackground.ImageItem
import app.proto.ActionModeProto
import app.proto.BackgroundState as DrawingStateProto
import app.proto.ImageEditRequest
import app.proto.ImageSourceProto
import app.theme.AppColors
import palette.stylization.data.PaletteStyle
import palette.removeobject.data.RemoveObjectHistoryProto
import palette.stylization.data.StylizationStateProto
import ui.PathStyle

import android.net.Uri

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

// -- Path Converters --

fun toProtoPath(pathData: Pair<PathData, PathStyle>): PathDataProto {
    // Each segment becomes one verb whose points are flat x,y pairs. MoveTo and LineTo store two
    // floats, and a quadratic stores four: the previous position, then the current one. For
    // example, LineTo(3, 4) becomes a LINE_TO verb with points [3, 4].
    val verbs = pathData.first.commands.map { segment ->
        val (type, points) = when (segment) {
            is PathSegment.LineTo -> ProcessingStatus.LINE_TO to listOf(segment.x, segment.y)
            is PathSegment.MoveTo -> ProcessingStatus.MOVE_TO to listOf(segment.x, segment.y)
            is PathSegment.QuadraticBezierTo -> ProcessingStatus.QUADRATIC_BEZIER_TO to listOf(
                segment.previousPosition.x, segment.previousPosition.y,
                segment.currentPosition.x, segment.currentPosition.y
            )
        }
        verbProto { this.type = type; this.points.addAll(points) }
    }
    return pathDataProto {
        this.verb.addAll(verbs)
        // Only the brush mode and stroke width are written, not the colour, so whoever reads the
        // path back must supply a colour.
        properties = pathPropertiesProto {
            mode = pathData.second.mode.toProtoMode()
            strokeWidth = pathData.second.strokeWidth
        }
    }
}

/**
 * Rebuilds drawable paths from stored messages and paints all of them with the given ARGB colour.
 * A verb whose type is unknown, or whose point count doesn't match its type, is skipped, so a
 * damaged record loses only that step and is still restored.
 */
fun fromProtoPaths(
    pathProtos: List<PathDataProto>,
    color: Long
): ArrayList<Pair<Path, PathStyle>> {
    return pathProtos.map { pathProto ->
        val path = Path()
        val segments = mutableListOf<PathSegment>()

        pathProto.verbList.forEach path@{ verbProto ->
            val points = verbProto.pointsList
            when (verbProto.type) {
                // The size checks mirror the layout written by toProtoPath: two floats for moves
                // and lines, four for quadratics.
                ProcessingStatus.MOVE_TO -> if (points.size == 2) {
                    path.moveTo(points[0], points[1])
                    segments.add(PathSegment.MoveTo(points[0], points[1]))
                }
                ProcessingStatus.LINE_TO -> if (points.size == 2) {
                    path.lineTo(points[0], points[1])
                    segments.add(PathSegment.LineTo(points[0], points[1]))
                }
                // For example, stored positions (0,0) and (10,20) give control point (0,0) and end
                // point (5,10).
                ProcessingStatus.QUADRATIC_BEZIER_TO -> if (points.size == 4) {
                    val prev = Offset(points[0], points[1])
                    val curr = Offset(points[2], points[3])
                    // The curve ends at the midpoint between the two stored positions
                    path.quadraticBezierTo(
                        prev.x, prev.y,
                        (prev.x + curr.x) / 2f,
                        (prev.y + curr.y) / 2f
                    )
                    segments.add(PathSegment.QuadraticBezierTo(prev, curr))
                }
                else -> {}
            }
        }

        val props = pathProto.properties

        // The colour comes from the argument, while the stroke width and mode come from the stored
        // properties.
        path to PathStyle(
            strokeWidth = props.strokeWidth,
            color = Color(color),
            mode = props.mode.fromProtoMode()
        )
    } as ArrayList<Pair<Path, PathStyle>>
}

// -- Common Converters --

fun ApiErrorCode.fromProtoMode(): BrushMode = when (this) {
    // Proto values map one to one onto brush modes.
    ApiErrorCode.DRAW -> BrushMode.Draw
    ApiErrorCode.ERASE -> BrushMode.Erase
    // A value the generated enum doesn't know about is drawn with the Draw brush rather than
    // failing.
    ApiErrorCode.UNRECOGNIZED -> BrushMode.Draw
}

/**
 * No UNRECOGNIZED branch is needed here, because the when covers every BrushMode.
 */
fun BrushMode.toProtoMode(): ApiErrorCode = when (this) {
    BrushMode.Draw -> ApiErrorCode.DRAW
    BrushMode.Erase -> ApiErrorCode.ERASE
}

private fun ActionModeProto.fromProtoPromptType(): ImageItem = when (this) {
    ActionModeProto.CUSTOM_IMAGE -> ImageItem.CustomImage
    ActionModeProto.COLOR -> ImageItem.Color
    ActionModeProto.PROMPT -> ImageItem.Prompt
    // An unknown action mode restores as a text prompt.
    ActionModeProto.UNRECOGNIZED -> ImageItem.Prompt
}

fun ImageItem.toProtoPromptType(): ActionModeProto = when (this) {
    ImageItem.CustomImage -> ActionModeProto.CUSTOM_IMAGE
    ImageItem.Color -> ActionModeProto.COLOR
    ImageItem.Prompt -> ActionModeProto.PROMPT
}

private fun ImageSourceProto.fromProtoImageSource(): UploadAction.ImageEditState.ImageSource = when (this) {
    ImageSourceProto.GALLERY_IMAGE -> UploadAction.ImageEditState.ImageSource.GalleryImage
    ImageSourceProto.SAMPLE_IMAGE -> UploadAction.ImageEditState.ImageSource.SampleImage
    ImageSourceProto.NONE -> UploadAction.ImageEditState.ImageSource.None
    // An unknown source restores as None, the same as no image selected.
    ImageSourceProto.UNRECOGNIZED -> UploadAction.ImageEditState.ImageSource.None
}

fun UploadAction.ImageEditState.ImageSource.toProtoImageSource(): ImageSourceProto = when (this) {
    UploadAction.ImageEditState.ImageSource.GalleryImage -> ImageSourceProto.GALLERY_IMAGE
    UploadAction.ImageEditState.ImageSource.SampleImage -> ImageSourceProto.SAMPLE_IMAGE
    UploadAction.ImageEditState.ImageSource.None -> ImageSourceProto.NONE
}

// -- State Converters --

fun ImageEditRequest.fromProtoEditorState(): UploadAction.ImageEditState =
    UploadAction.ImageEditState(
        inputImagePath = inputImagePath,
        drawingImagePath = maskImagePath,
        resultImagePaths = resultPathsList,
        undoneResultImagePaths = undoneResultPathsList,
        promptType = actionMode.fromProtoPromptType(),
        promptText = prompt,
        selectedColor = if (hasSelectedColor()) try {
            // The colour is read only when its presence flag is set, and a conversion failure
            // leaves no selected colour instead of aborting the restore. A blank category key
            // falls back to Nature.
            Color(selectedColor)
        } catch (e: Exception) {
            null
        }
        else null,
        selectedCategory = if (selectedCategoryKey.isNotBlank())
            ImageCategory.fromKey(selectedCategoryKey)
        else ImageCategory.Nature,
        galleryImageUri = if (hasGalleryImage())
            galleryImage?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
        else null,
        selectedSample = if (hasSelectedSample())
            UploadAction.ImageEditState.SampleInfo(
                category = if (selectedSample.categoryKey.isNotBlank())
                    ImageCategory.fromKey(selectedSample.categoryKey)
                else ImageCategory.Nature,
                smallImageUrl = selectedSample.smallImageUrl
            )
        else null,
        selectedImageSource = selectedImageType.fromProtoImageSource(),
        customColors = customColorsList.mapNotNull { argb ->
            if (argb != null) try {
                // Null entries and values that fail to convert are dropped by mapNotNull, so the
                // restored list can be shorter than the stored one.
                Color(argb)
            } catch (e: Exception) {
                null
            }
            else null
        }
    )

/**
 * Colour is not stored with paths, so both active and undone paths get PATH_COLOR. Undo history
 * therefore restores with the same look as live strokes.
 */
fun DrawingStateProto.fromProtoDrawingState(): UploadAction.DrawingState =
    UploadAction.DrawingState(
        inputImagePath = imagePath,
        currentBrush = mode.fromProtoMode(),
        currentStrokeWidth = strokeWidth,
        paths = fromProtoPaths(pathsList, AppColors.PATH_COLOR),
        undonePaths = fromProtoPaths(undonePathsList, AppColors.PATH_COLOR)
    )

// Palette Stylization Maps
fun StylizationStateProto.fromProtoResultsState(): UploadAction.StylizationState =
    UploadAction.StylizationState(
        inputImagePath = imagePath,
        selectedStyle = PaletteStyle.fromKey(selectedStyleKey),
        lastGeneratedStyle = PaletteStyle.fromKey(lastGeneratedStyleKey),
        results = LinkedHashMap<PaletteStyle, String>().apply {
            // LinkedHashMap keeps results in message order. If two entries share a style, the
            // later path replaces the earlier one but keeps the earlier one's position.
            resultsList.forEach { proto ->
                val style = PaletteStyle.fromKey(proto.styleKey)
                // Entries whose key resolves to PaletteStyle.None are left out of the results.
                if (style != PaletteStyle.None)
                    put(style, proto.resultImagePath)
            }
        }
    )

// Remove Object Maps
fun RemoveObjectHistoryProto.fromProtoHistory(): UploadAction.HistoryState =
    UploadAction.HistoryState(
        inputImagePath = inputImagePath,
        items = itemsList.map { item ->
            UploadAction.HistoryState.HistoryItem(
                imagePath = item.imagePath,
                paths = fromProtoPaths(item.pathsList, AppColors.HISTORY_PATH_COLOR)
            )
        },
        undoneItems = undoneItemsList.map { item ->
            UploadAction.HistoryState.HistoryItem(
                imagePath = item.imagePath,
                paths = fromProtoPaths(item.pathsList, AppColors.HISTORY_PATH_COLOR)
            )
        },
        currentBrush = mode.fromProtoMode(),
        currentStrokeWidth = strokeWidth,
        revision = revision
    )

/**
 * The converters above under the name the stores, serializers and view models call them by.
 */
object ProtoMapper {
    // Delegates to the top-level function of the same name. The package-qualified name is needed
    // because an unqualified call here would resolve to this member itself.
    fun toProtoPath(pathData: Pair<PathData, PathStyle>): PathDataProto = app.editing.pipeline.toProtoPath(pathData)

    // The colour defaults to PATH_COLOR. Callers restoring history paths must pass
    // HISTORY_PATH_COLOR themselves to match what fromProtoHistory produces.
    fun fromProtoPaths(pathProtos: List<PathDataProto>, color: Long = AppColors.PATH_COLOR): ArrayList<Pair<Path, PathStyle>> =
        app.editing.pipeline.fromProtoPaths(pathProtos, color)

    // Mode conversion is exposed in both directions so that writers and readers use the same
    // mapping.
    fun toProtoMode(mode: BrushMode): ApiErrorCode = mode.toProtoMode()

    fun fromProtoMode(mode: ApiErrorCode): BrushMode = mode.fromProtoMode()

    // Only the outbound prompt-type mapping is exposed here, because the inbound one is private
    // and used only inside fromProtoEditorState.
    fun toProtoPromptType(type: ImageItem): ActionModeProto = type.toProtoPromptType()

    fun fromProtoEditorState(state: ImageEditRequest): UploadAction.ImageEditState = state.fromProtoEditorState()

    fun fromProtoDrawingState(state: DrawingStateProto): UploadAction.DrawingState = state.fromProtoDrawingState()

    // Stylization results pass through unchanged apart from dropping entries whose style resolves
    // to None.
    fun fromProtoResultsState(state: StylizationStateProto): UploadAction.StylizationState = state.fromProtoResultsState()

    // History items and undone items are restored with the same history colour.
    fun fromProtoHistory(history: RemoveObjectHistoryProto): UploadAction.HistoryState = history.fromProtoHistory()
}
