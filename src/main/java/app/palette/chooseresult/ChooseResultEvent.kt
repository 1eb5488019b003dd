/*
 * Saves a ChooseResultEvent into a Bundle-friendly value and rebuilds it. The variant is encoded
 * by container type: a List means AllFilesNotFound and an Array means DeleteConfirmation.
 */
package app.palette.chooseresult

import androidx.compose.runtime.saveable.Saver

sealed interface ChooseResultEvent {

    data class AllFilesNotFound(val imagePathList: List<String>) : ChooseResultEvent

    data class DeleteConfirmation(val imagePathList: List<String>) : ChooseResultEvent

    companion object {
        val Saver: Saver<ChooseResultEvent, Any> = Saver(
            save = {
                when (val data = it) {
                    is AllFilesNotFound -> data.imagePathList
                    is DeleteConfirmation -> data.imagePathList.toTypedArray()
                }
            },
            restore = {
                when (it) {
                    is List<*> -> {
                        // A list holding anything other than strings fails restoration. An empty
                        // list passes this check and restores as AllFilesNotFound with no paths.
                        if (it.all { it is String })
                            AllFilesNotFound(imagePathList = it.map { it.toString() })
                        else throw IllegalStateException()
                    }
                    else -> (it as Array<*>).let { paths ->
                        if (paths.isNotEmpty())
                            // Unlike the list branch, an empty array is rejected, so a
                            // DeleteConfirmation saved with no paths cannot be restored.
                            DeleteConfirmation(imagePathList = paths.map { it.toString() })
                        else throw IllegalArgumentException("list is empty")
                    }
                }

            }
        )
    }
}
