/*
 * Serves as one function whose behavior is picked by mode. Modes 0 and 1 take an index into
 * commandList and pass that element to owner, cast to ItemMapper or ElementMapper. Any other mode
 * turns an EditCommand into one line of text. The line starts with a three-character marker, so
 * that in a list of such lines one command, the one identical to owner, stands out.
 */
package app.gallery

import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import app.common.ElementMapper
import kotlin.jvm.functions.Function1

internal class EditCommandDescriber(
    val owner: Any?,
    val mode: Int,
    val commandList: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // A p1 that is not a Number, or an index outside commandList, throws before owner
                // is called.
                val index0 = (p1 as Number).toInt()
                val command = (commandList as List<*>)[index0]
                (owner as ItemMapper).invoke(command)
            }
            1 -> {
                val index1 = (p1 as Number).toInt()
                val command = (commandList as List<*>)[index1]
                (owner as ElementMapper).invoke(command)
            }
            else -> {
                val command = p1 as EditCommand
                // Marks the command that failed with " > ".
                val marker = if (owner === command) " > " else "   "
                // Commit and composing commands report only the text length and cursor position,
                // never the text itself. D_2, i_2, j_2 and F_2 use their own toString, and any
                // unmatched type falls back to its simple class name.
                val description = when (command) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=" + command.text.length +
                            ", newCursorPosition=" + command.newCursorPosition + ")"
                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=" + command.text.length +
                            ", newCursorPosition=" + command.newCursorPosition + ")"
                    is app.frame.D_2 -> command.toString()
                    is y4.i_2 -> command.toString()
                    is y4.j_2 -> command.toString()
                    is app.frame.F_2 -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
                }
                // For example, if owner is this same CommitTextCommand with text "ab" and cursor
                // 1, the result is " > CommitTextCommand(text.length=2, newCursorPosition=1)".
                marker + description
            }
        }
    }
}
