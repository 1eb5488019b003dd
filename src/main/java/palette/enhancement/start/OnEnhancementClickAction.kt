/*
 * Starts enhancing the current image. Any earlier job in the shared ref is cancelled and awaited
 * first. A positive rate-limit wait posts an error and stops the call, and a null scale posts
 * CannotEnhanceImage.
 */
package palette.enhancement.start

import app.editing.pipeline.ActiveState
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlin.time.Duration.Companion.milliseconds
import kotlin.jvm.internal.Ref

internal class OnEnhancementClickAction(
    private val ref: Ref.ObjectRef<Job?>,
    private val viewModel: PaletteEnhancementViewModel
) {
    suspend operator fun invoke() {
        // Waits for the previous job to finish cancelling before the ref is cleared.
        ref.element?.cancelAndJoin()
        ref.element = null
        viewModel.rateLimiterState.value.checkRateLimitStatus().milliseconds.also {
            if (it.isPositive()) {
                viewModel.postEffect(EnhancementEffect.RateLimitError(it))
                return
            }
        }
        viewModel.currentImageId.value.let { imageId ->
            with(viewModel) {
                imageId.calculateScale()
            }?.also {
                // The path and active state are only set when idle, but enhance runs either way.
                if (!viewModel.isProcessing.value) {
                    viewModel.store.updateImagePath(imageId)
                    viewModel.activeStateManager.setActiveState(ActiveState.Enhancement)
                }
                viewModel.requestManager.enhance(it, imageId)
            } ?: run {
                viewModel.postEffect(EnhancementEffect.ExecutionError(EnhancementError.CannotEnhanceImage))
            }
        }
    }
}
