/*
 * Three-case sealed state; only Ready carries a file count and status.
 */
package palette.background

sealed interface GenerationState {
    data object NotReady : GenerationState
    data class Ready(val fileCount: Int, val status: Int) : GenerationState
    data object ReadyWithoutResult : GenerationState
}
