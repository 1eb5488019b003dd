/*
 * Counts the request against the rate limiter, then deletes its stored record by id.
 */
package app.palette.stylization

internal suspend fun PaletteStylizationRequestManager.markAsSuccessSuspend(request: PaletteStylizationProcessedView) {
	rateLimiter.value.increaseCount()
	repository.localDataSource.database.deleteProcessedById(id = request.id)
}
