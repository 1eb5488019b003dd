package palette.removeobject.data

// Empties the uploading, result and tutorial tables, one after another.
class ClearLocalTablesLambda(
    private val owner: PaletteRemoveObjectDao,
) {
    /**
     * The three deletes run one after another with no shared transaction, so a failure leaves the
     * later tables untouched.
     */
    suspend operator fun invoke() {
        owner.deleteUploadingFiles()
        owner.deleteResults()
        owner.deleteTutorials()
    }
}
