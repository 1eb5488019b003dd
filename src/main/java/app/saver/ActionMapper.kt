/*
 * Builds functions that cast an untyped value to an expected shape: saved lists back into UiAction
 * values, media files into their uri, map entries into pairs, and navigation options into a pop
 * back to ChatRoute. A value of the wrong type makes its cast throw.
 */
package app.saver

import app.drawing2.ChatRoute
import app.mediastore.MediaStoreFile
import app.navigation.NavigateOptionsBuilder
import app.plugin.PluginConfigurator
import app.saver.UiAction

// Restores an action from a saved list: [class simple name, optional arguments...]
fun ActionMapper(): (Any) -> UiAction {
    return { any ->
        val anyArray = any as List<Any?>
        val actionName = anyArray[0]
        val action =
            when (actionName) {
                // Names are matched against each case's Java simple name, so the saved name must
                // be produced the same way; Checked also needs a Boolean at index 1.
                UiAction.Empty::class.java.simpleName -> UiAction.Empty
                UiAction.Loading::class.java.simpleName -> UiAction.Loading
                UiAction.Ready::class.java.simpleName -> UiAction.Ready
                UiAction.Failed::class.java.simpleName -> UiAction.Failed
                UiAction.Checked::class.java.simpleName -> UiAction.Checked(anyArray[1] as Boolean)
                else -> throw IllegalArgumentException("unknown: $anyArray")
            }
        action
    }
}
fun ImageMapper(): (Any) -> Any? {
    return { any -> (any as MediaStoreFile).uri }
}
fun MutableMapper(): (Any) -> Pair<Any, Any?> {
    return { any ->
        val entry = any as Map.Entry<String, Any?>
        Pair(entry.key.toMapKey(), entry.value)
    }
}
fun StepMapper(): (Any) -> Unit {
    return { any ->
        Unit
    }
}

fun ListMapper(): (Any) -> Int {
    return { any ->
        any as Int
    }
}
fun PluginConfiguratorMapper(): (Any) -> Unit {
    return { any ->
        val configurator = any as NavigateOptionsBuilder
        val pluginConfigurator = PluginConfigurator {
        }
        configurator.popUpTo(ChatRoute, pluginConfigurator)
    }
}
