package app.palette.stylization

import palette.PaletteStylizationProcessedView

internal suspend fun PaletteStylizationRequestManager.markAsSuccessSuspend(request: PaletteStylizationProcessedView) {
	// Counts the success before the stored row is deleted.
	rateLimiter.value.increaseCount()
	repository.localDataSource.database.deleteProcessedById(id = request.id)
}
