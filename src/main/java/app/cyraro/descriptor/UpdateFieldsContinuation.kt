package app.cyraro.descriptor

import app.state3.w0_2

// Continuation state of DescriptorViewModel.updateFieldsWithRegenerateTarget.
class UpdateFieldsContinuation(
    val owner: DescriptorViewModel,
) {
    var resultFlags: Int = 0
    var result: Any? = null
    var viewModel: DescriptorViewModel? = null
    var title: String? = null
    var description: String? = null
    var target: String? = null
    var fields: List<*>? = null
    var regenerateTarget: w0_2? = null

    /**
     * Stores the resumed value and re-enters the suspended function, which reads its saved locals
     * from this object.
     */
    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks the call as a resumption of the suspended function.
        resultFlags = resultFlags or Int.MIN_VALUE
        // Null arguments are ignored on resumption because the state comes from this continuation.
        return owner.updateFieldsWithRegenerateTarget(null, null, null, null, null, this)
    }
}
