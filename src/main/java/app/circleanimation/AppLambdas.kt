/*
 * One function object whose behavior is fixed by kind at construction. Each invoke casts its
 * argument to the type its branch expects, so the wrong argument type throws ClassCastException.
 * Each branch either builds a value (an Offset, a pair of transitions, an EffectResult or a
 * ChooseResultEvent) or acts on the argument and returns Unit. Kinds 0 to 6 have their own
 * branches, and every other kind parses a map.
 */
package app.circleanimation

import animated.ConfigRemoteSource
import animated.ConfigRepository
import animated.ProcessingStatus
import animation.AnimationSpecs
import animation.ApiErrorCode
import app.palette.chooseresult.ChooseResultEvent
import clientconfig.ConfigLocalSource
import clientconfig.TimeoutPlugin
import clientplugin.PluginBuilder
import clientplugin.PluginHook
import effects.EffectResult
import effects.EffectScope
import geometry.Offset
import navargs.ArgumentBuilder
import navargs.ArgumentType
import packing.FloatPacking
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.c_2
import selection.SelectionLambdas
import semantics.PropertyReceiver
import transitions.TransitionLambdas

class AppLambdas(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { p1 as ApiErrorCode
                // Used as VectorConverterProvider.fromVector: the two components v1 and v2 are
                // packed into one value to build the Offset.
                return Offset(FloatPacking.pack(p1.v1, p1.v2))

            }
            1 -> {
                p1 as ProcessingStatus
                // The enter side runs a fade and a vertical slide, each over 200 ms. The exit side
                // slides over 400 ms and fades over 200 ms.
                return ConfigRemoteSource(
                    ConfigRepository.fadeIn(AnimationSpecs.tween(200))
                        .plus(ConfigRepository.slideInVertically(AnimationSpecs.tween(200), SelectionLambdas(1))),
                    ConfigRepository.slideOutVertically(AnimationSpecs.tween(400), TransitionLambdas(1))
                        .plus(ConfigRepository.fadeOut(AnimationSpecs.tween(200))),
                )

            }
            2 -> {
                // Only a GifDrawable is started; any other drawable, or null, is left alone and
                // Unit is still returned.
                p1 as c_2
                (p1.drawable as? GifDrawable)?.start()
                return kotlin.Unit
            }
            3 -> { p1 as PluginBuilder<*>

                // pluginConfig must be a ConfigLocalSource or the cast throws. Its request,
                // connect and socket timeouts pass unchanged into the handler registered on
                // PluginHook.
                val data =  p1.pluginConfig  as ConfigLocalSource
                p1.on(PluginHook, TimeoutPlugin.Handler(data.requestTimeoutMillis, data.connectTimeoutMillis, data.socketTimeoutMillis, null))
                return kotlin.Unit
            }
            4 -> { p1 as PropertyReceiver


                return kotlin.Unit
            }
            5 -> { p1 as ArgumentBuilder


                // Declares a boolean argument that is false when no value is supplied.
                p1.builder.type = ArgumentType.BoolType
                p1.defaultValue = false
                return kotlin.Unit
            }
            6 -> { p1 as EffectScope
                return EffectResult(0)
            }
            else -> {
                p1 as Map<String, Any?>
                // Any kind above 6 lands here. A missing imagePathList entry makes the cast of
                // null to List<String> throw, and any type other than the two names throws
                // IllegalStateException.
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
