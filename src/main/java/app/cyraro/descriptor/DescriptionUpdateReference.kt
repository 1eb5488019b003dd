package app.cyraro.descriptor

/** Function reference bound to a [DescriptorViewModel]. */
class DescriptionUpdateReference(
    val viewModel: DescriptorViewModel,
) : Function1<String, Unit> {
    override fun invoke(updated: String) {
        // Input longer than 300 characters is dropped, so the description never exceeds that
        // length.
        if (updated.length <= 300) viewModel.description.value = updated
    }
}
