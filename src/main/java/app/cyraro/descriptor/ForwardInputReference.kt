package app.cyraro.descriptor

/** Function reference bound to a [DescriptorViewModel]. */
class ForwardInputReference(
    val viewModel: DescriptorViewModel,
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        // Forwarding keeps the view model's handling of input in one place.
        viewModel.onInput(input)
    }
}
