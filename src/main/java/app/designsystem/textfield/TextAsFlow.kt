package app.designsystem.textfield

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The field's text as a flow: the current text first, then each change. */
fun TextFieldState.asFlow(): Flow<String> = TextAsFlow(snapshotFlow { fieldValue })

// Maps a flow of TextFieldValue to a flow of its text
class TextAsFlow(
    private val upstream: Flow<TextFieldValue>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each upstream value is converted as it arrives. Cancellation and completion come
        // straight from upstream.
        upstream.collect(Collector(collector))
    }

    class Collector<T>(
        private val collector: FlowCollector<String>
    ) : FlowCollector<T> {
        /**
         * The cast assumes the upstream values are TextFieldValue. Any other type throws
         * ClassCastException.
         */
        override suspend fun emit(value: T) {
            collector.emit(
                value = (value as TextFieldValue).text
            )
        }
    }

}
