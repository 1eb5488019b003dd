package app.circleanimation

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.AnimationVector2D
import app.palette.chooseresult.ChooseResultEvent
import io.ktor.client.plugins.HttpTimeoutConfig
import clientconfig.TimeoutPlugin
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.Send
import effects.EffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.compose.animation.fadeOut
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView as c_2
import selection.SelectionLambdas
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import transitions.TransitionLambdas

/**
 * One lambda class serves several call sites; kind picks the branch, and each branch casts p1 to
 * the type its caller passes, so a wrong kind fails with ClassCastException.
 */
class AppLambdas(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Packs the two components of the vector back into a single Offset; this is the
            // inverse used by VectorConverterProvider.fromVector.
            0 -> { p1 as AnimationVector2D
                return Offset(p1.v1, p1.v2)

            }
            1 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Enter runs fade and slide together over 200 ms; exit slides over 400 ms while
                // fading over only 200 ms, so the content is invisible for the last half of the
                // slide.
                return ContentTransform(
                    fadeIn(tween(200))
                        .plus(slideInVertically(tween(200), SelectionLambdas(1))),
                    slideOutVertically(tween(400), TransitionLambdas(1))
                        .plus(fadeOut(tween(200))),
                )

            }
            2 -> {
                p1 as c_2
                (p1.drawable as? GifDrawable)?.start()
                return kotlin.Unit
            }
            3 -> { p1 as ClientPluginBuilder<*>

                val data =  p1.pluginConfig  as HttpTimeoutConfig
                // The three timeouts are copied from the plugin config at install time, so later
                // changes to the config object are not seen by this handler.
                p1.on(Send, TimeoutPlugin.Handler(data.requestTimeoutMillis, data.connectTimeoutMillis, data.socketTimeoutMillis, null))
                return kotlin.Unit
            }
            4 -> { p1 as SemanticsPropertyReceiver


                return kotlin.Unit
            }
            5 -> { p1 as NavArgumentBuilder


                // Declares a boolean argument that falls back to false when absent.
                p1.type = NavType.BoolType
                p1.defaultValue = false
                return kotlin.Unit
            }
            6 -> { p1 as DisposableEffectScope
                return EffectResult(0)
            }
            else -> {
                p1 as Map<String, Any?>
                // Any type other than the two listed throws, so new event types must be added here
                // before they are decoded.
                return when (p1["type"]) {
                    "DeleteConfirmation" -> {
                        ChooseResultEvent.DeleteConfirmation(
                           p1 ["imagePathList"] as List<String>
                        )
                    }

                    "AllFilesNotFound" -> {
                        ChooseResultEvent.AllFilesNotFound(
                            imagePathList = p1["imagePathList"] as List<String>
                        )
                    }

                    else -> {
                        throw IllegalStateException("Unknown type")
                    }
                }
            }
        }
    }
}
