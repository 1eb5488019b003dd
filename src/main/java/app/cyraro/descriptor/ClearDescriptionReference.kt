package app.cyraro.descriptor

/** Function reference bound to a [DescriptorViewModel]. */
class ClearDescriptionReference(
    val viewModel: DescriptorViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Clears to an empty string rather than null, keeping the state non-null.
        viewModel.description.value = ""
    }
}
