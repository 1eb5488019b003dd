package app.cyraro.descriptor

import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cyraro.data.CyraroRepository
import app.cyraro.data.ImageStyle
import app.cyraro.data.ImazhPromptHistoryItem
import app.cyraro.data.KeywordGroup
import app.cyraro.data.KeywordsEmitter
import common.toStateFlow
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sheets.DescriptorSheetType

/**
 * The new-image (text-to-image prompt) screen: the prompt and negative prompt (500 characters
 * each), the picked keywords and style, the optional cropped reference image, and the prompt
 * history (the five newest used prompts). The screen hands the result to the archive as a
 * [CyraroUploadRequest]; the archive starts the request.
 */
class DescriptorViewModel(
    val repository: CyraroRepository,
    private val prefs: SharedPreferences,
) : ViewModel() {
    val prompt: MutableState<String> = mutableStateOf("")
    val promptState: State<String> = prompt

    val negativePrompt: MutableState<String> = mutableStateOf("")
    val negativePromptState: State<String> = negativePrompt

    val keywords: MutableState<List<String>> = mutableStateOf(emptyList())
    val keywordsState: State<List<String>> = keywords

    /** Each keyword group's title (as KeywordsEmitter names it) with the keywords it offers. */
    val keywordCategories: StateFlow<Map<String, List<String>>> =
        toStateFlow(
            flow<Map<String, KeywordGroup>> { KeywordsEmitter(this).invoke() }
                .map { groups -> groups.mapValues { (_, group) -> group.keywords } },
            emptyMap()
        )

    val styles: Flow<List<ImageStyle>> = flowOf(ImageStyle.entries)
    val selectedStyle: MutableState<ImageStyle> = mutableStateOf(ImageStyle.Random)
    val styleState: State<ImageStyle> = selectedStyle

    /** The cropped reference image, a file Uri (null for none). */
    val imageUri: MutableState<Uri?> = mutableStateOf(null)
    val isImageLoading: MutableState<Boolean> = mutableStateOf(false)
    val isAddPictureLogged: MutableState<Boolean> = mutableStateOf(false)

    /** The server's picture ratio and resolution for this request. */
    val imageRatio: MutableState<String> = mutableStateOf("1:1")
    val isHighResolution: MutableState<Boolean> = mutableStateOf(false)

    private val _imageResults = mutableStateOf<List<ImazhPromptHistoryItem>>(emptyList())

    /** The five newest prompts used before (the history sheet). */
    val imageResults: State<List<ImazhPromptHistoryItem>> = _imageResults

    private val _bottomSheetType = mutableStateOf(DescriptorSheetType.Guide)
    val bottomSheetType: State<DescriptorSheetType> = _bottomSheetType

    /** Whether the reference image tooltip is still to be shown (until dismissed once). */
    val isImageTooltipVisible: MutableState<Boolean> =
        mutableStateOf(!prefs.getBoolean(IMAGE_TOOLTIP_SHOWN_KEY, false))

    init {
        viewModelScope.launch {
            repository.localDataSource.dao.observeTasks().collect { _imageResults.value = it }
        }
    }

    fun changePrompt(value: String) {
        prompt.value = value.take(MAX_LENGTH)
    }

    fun resetPrompt() {
        prompt.value = ""
    }

    fun setNegativePrompt(value: String) {
        negativePrompt.value = value.take(MAX_LENGTH)
    }

    fun resetNegativePrompt() {
        negativePrompt.value = ""
    }

    fun selectStyle(style: ImageStyle) {
        selectedStyle.value = style
    }

    fun setKeywords(items: List<String>) {
        keywords.value = items.distinct()
    }

    fun removeKeyword(keyword: String) {
        keywords.value = keywords.value - keyword
    }

    fun changeBottomSheetType(type: DescriptorSheetType) {
        _bottomSheetType.value = type
    }

    /** Takes a prompt from the history, with the reference image it was used with (if it still exists). */
    fun useHistoryItem(item: ImazhPromptHistoryItem) {
        changePrompt(item.prompt)
        imageUri.value = item.inputImagePath.takeIf { it.isNotBlank() && File(it).exists() }?.let { Uri.fromFile(File(it)) }
    }

    /** Drops the reference image; its file goes too unless a stored request or history row uses it. */
    fun removeImage() {
        val path = imageUri.value?.path
        imageUri.value = null
        isAddPictureLogged.value = false
        if (path != null) {
            viewModelScope.launch(Dispatchers.IO) { repository.localDataSource.deleteFileIfUnused(path) }
        }
    }

    suspend fun markTooltipsShown() {
        withContext(Dispatchers.IO) { prefs.edit().putBoolean(TOOLTIPS_SHOWN_KEY, true).apply() }
    }

    fun dismissImageTooltip() {
        isImageTooltipVisible.value = false
        prefs.edit().putBoolean(IMAGE_TOOLTIP_SHOWN_KEY, true).apply()
    }

    private companion object {
        const val MAX_LENGTH = 500
        const val TOOLTIPS_SHOWN_KEY = "cyraroDescriptorTooltipsShown"
        const val IMAGE_TOOLTIP_SHOWN_KEY = "cyraroImageTooltipShown"
    }
}
