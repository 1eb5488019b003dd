package app.cyraro.descriptor

/** Function reference bound to a [DescriptorViewModel]. */
class ResetInputReference(
    val viewModel: DescriptorViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // The input is cleared before the field is hidden, so it reopens empty.
        viewModel.onInput("")
        viewModel.isInputVisible.value = false
    }
}
