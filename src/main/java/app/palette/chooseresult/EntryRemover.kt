/*
 * The cause is ignored, so success, failure and cancellation all drop the same index entry.
 */
package app.palette.chooseresult

/**
 * Completion handler of a result's download: once the job ends, however it ends, the view model no
 * longer holds a running download for [index].
 */
class EntryRemover(
    private val viewModel: PaletteChooseResultViewModel,
    private val index: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.downloadJobs.remove(index)
    }
}
