/*
 * Builds the camera capture screen from composable functions. route resolves the view model and
 * its navigation callbacks and calls screen. screen wires effects, a result launcher and callbacks
 * around the view model state, then calls screenContent, which lays out a sheet scaffold, a top
 * bar, a body and an optional modal sheet. The leaf functions draw the preview box, countdown row,
 * status messages, hint text, buttons, a popup and animations. Each function opens a restart
 * group, merges the caller's changed bits with its own argument checks into a dirty word, skips
 * when every slot reads unchanged, and otherwise emits its content.
 */
package app.palette.background

import actions.BackClick
import alignment.Alignments
import android.os.SystemClock
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import backhandler.BackHandlers
import base.ClickForwarder
import base.Errors
import base.NodeSteps
import base.ResultForwarder
import base.RetryClickForwarder
import base.RetryForwarder
import base.SaveableInitializer
import base.SnackbarStates
import base.ViewModelAction
import base.ViewModelEvent
import buttons.ActionButtonRestart
import callbacks.SheetStateFactory
import callbacks.TimerRowRestart
import camera.CameraConfig
import camera.CameraController
import camera.HintType
import clicks.ClickForward
import clicks.LaunchClick
import clicks.NavigateClick
import clicks.SheetClick
import clicks.StatusRestart
import content.ButtonIconContent
import core.UnitValue
import dialog.DismissClick
import dialogs.DialogRestart
import drawing.Clips
import events.EventCallback
import ext.ColorBlending
import ext.Extensions
import fonts.Weight
import functions.Func0
import functions.Func1
import functions.Func2
import graphics.ColorCopies
import graphics.KeyHashes
import graphics.RectShape
import guards.ApplierGuards
import handlers.RetryHandler
import hilt.HiltFactories
import hints.ContextCallback
import hints.HintRestart
import icons.IconPainters
import insets.InsetModifiers
import app.palette.background.ComposableLambdas
import launchers.Launchers
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnLayouts
import layout.ConstrainedBoxes
import layout.PaddingInsets
import layout.RowLayouts
import lottie.LottieLoaders
import lottie.LottieViews
import lottie.RawResourceSpec
import material.ButtonStyles
import material.Buttons
import material.ColorLocals
import material.IconButtons
import material.ScaffoldStateHolder
import material.ShapeLocals
import material.SheetScaffolds
import material.SnackbarHostHolder
import material.Texts
import material.TypographyLocals
import messages.MessageRestart
import model.DialogState
import navigate.NavigateCallback
import navigation.NavLocals
import navigation.ProgressRestart
import nodes.Nodes
import options.ModeOption
import platform.PlatformLocals
import popups.Popups
import preview.ActionCallback
import preview.CameraPreviews
import preview.ViewModelCallback
import restarts.BackPressCallback
import restarts.LoadingRestart
import results.ResultCallback
import retries.RetryClick
import routes.RouteCallback
import routes.SelectCallback
import routes.ToggleCallback
import runtime.ComposerHandle
import runtime.Effects
import runtime.IntStateHolder
import runtime.NodeApplier
import runtime.ScopeHolder
import runtime.StateHolder
import runtime.StructuralPolicy
import saveable.Saveables
import scopes.ScopeCache
import selection.SelectionCallback
import sheet.BottomSheets
import sheet.SheetProperties
import sheet.SheetStateRef
import sheetactions.SheetCloseCallback
import stateutils.StateUtils
import states.IntStates
import strings.StringExt
import support.Ints
import support.NoBranchException
import support.Strings
import text.StyleSpec
import text.StyledString
import textstyle.TextAlignValue
import time.Durations
import time.TimeUnitKind
import timebase.WallTime
import transitions.Transitions
import uinode.UiNode
import units.IntOffsets
import units.IntSizeValue
import updates.IntStateUpdater
import updaters.NodeUpdaters
import viewmodel.Extras
import viewmodelcompose.OwnerLocals
import viewmodelcompose.ViewModels
import weights.RowWeights

object ScreenComposables {

    /**
     * Draws the animation loaded from one raw resource into the given modifier. modifier is its
     * only compared argument, so it recomposes only when the modifier differs or when bit 0 of
     * changed is set.
     */
    @JvmStatic
    fun loadingAnimation(modifier: Modifier, parent: ComposerHandle, changed: Int) {
        // Each function passes its own constant key to startRestartGroup, which tells its group
        // apart from the groups of its siblings.
        val composer = parent.startRestartGroup(1927320705)
        val dirty: Int
        // Bits 1 to 3 of changed carry the caller's knowledge about modifier. Only when they are
        // all zero does the function ask the composer itself, recording 4 when the value changed
        // and 2 when it did not.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Mask 0xb keeps bits 0, 1 and 3, and the result equals 2 only when the argument was
        // recorded unchanged and bit 0 is clear. Example: changed = 0 with an equal modifier gives
        // dirty = 2, then 2 and 0xb = 2, so the body is skipped if canSkip allows it.
        if ((dirty and 0xb) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            // dirty shl 3 moves the modifier's three change bits from bits 1 to 3 up to bits 4 to
            // 6, which is the slot of the callee's second argument, matching modifier's position
            // in the call.
            LottieViews.animation(
                LottieLoaders.rememberComposition(RawResourceSpec(2131623948), composer).value, modifier, false, false,
                null, 0.0f, Int.MAX_VALUE, false, false, false, false, null, false, false, null, null, null, false,
                false, null, false, null, composer, (dirty shl 3 and 0x70) or 0x180008, 0, 0, 4194236
            )
        }
        // endRestartGroup returns null when no restart scope is needed. Otherwise the block
        // captures the same modifier and the caller's original changed value, not dirty.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = LoadingRestart(changed, 1, modifier)
        }
    }

    /**
     * Shows a column on a translucent background: a loading animation, a status label and, while
     * seconds remain, a row with an icon and the remaining time. When a remaining time could be
     * derived, it also starts countdownEffect, whose ticks write into the seconds state read here.
     * Three remembered states are chained. The timer copy and the remaining seconds are rebuilt
     * when info changes, and the integer seconds state is rebuilt when the remaining value
     * changes.
     */
    @JvmStatic
    fun remainingTimeRow(info: CountdownInfo, modifier: Modifier, parent: ComposerHandle, changed: Int) {
        val composer = parent.startRestartGroup(1042153516)
        val dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(info)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Two slots are checked: info in bits 1 to 3 (4 or 2) and modifier in bits 4 to 6 (32 or
        // 16). Mask 0x5b keeps bits 0, 1, 3, 4 and 6, so the group skips only on the value 18,
        // that is 2 + 16 with both arguments unchanged.
        if (((if ((changed and 0x70) == 0) dirty or (if (composer.changed(modifier)) 32 else 16) else dirty) and 0x5b) == 18 &&
            composer.canSkip()
        ) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            // The context is consumed up front because unitLabel needs it to build the unit text
            // for the seconds shown in the row.
            val context = composer.consume(LocalContext)
            val infoChanged = composer.changed(info)
            // Remembered snapshot of info.timer. It is rebuilt whenever composer.changed(info)
            // reports true or the slot still holds EMPTY. The label choice reads it to tell a
            // timer that ran out from no timer at all.
            var timerValue = composer.rememberedValue()
            val empty = ComposerHandle.Markers.EMPTY
            val policy = StructuralPolicy.INSTANCE
            if (infoChanged || timerValue === empty) {
                timerValue = StateUtils.mutableStateOf(info.timer, policy)
                composer.updateRememberedValue(timerValue)
            }
            val timerState = timerValue as StateHolder<*>
            // Each changed call compares against the next slot, so asking about info a second time
            // keys the remaining-seconds value on its own, apart from the timer snapshot.
            val remainingChanged = composer.changed(info)
            var remainingValue = composer.rememberedValue()
            // Remaining seconds are derived only when info changes or the slot is empty, so later
            // recompositions reuse the stored value even though the clock has moved. A missing
            // timer, start time or duration gives null.
            if (remainingChanged || remainingValue === empty) {
                val timer = info.timer
                val remaining: Int?
                if (timer != null) {
                    val start = timer.startTime
                    if (start != null) {
                        val duration = timer.durationSeconds
                        if (duration != null) {
                            val clock = start.clock()
                            val ordinal = clock.ordinal
                            val now: Long
                            // Ordinal 0 reads wall-clock milliseconds and ordinal 1 reads
                            // SystemClock.elapsedRealtime. Any other ordinal throws
                            // NoBranchException, so a new clock kind must get its own branch here.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw NoBranchException()
                                }
                                now = SystemClock.elapsedRealtime()
                            } else {
                                val time = WallTime().millis
                                now = time.toLong()
                            }
                            // Seconds left: total duration minus the time elapsed since the start on the same clock.
                            val elapsed = now - start.timeFor(clock)
                            val seconds = TimeUnitKind.SECONDS
                            val left = Durations.minus(
                                Extensions.toDuration(duration, seconds),
                                Extensions.toDuration(elapsed, TimeUnitKind.MILLISECONDS)
                            )
                            // Only a finite result strictly above one second is kept. Example: a
                            // duration of 60 and an elapsed time of 15000 ms give 45 s, stored as
                            // 45. An elapsed time of 59400 ms leaves 0.6 s, which is not above one
                            // second, so remaining becomes null. Any overrun that makes the result
                            // negative also becomes null.
                            if (Durations.isFinite(left) && Durations.compare(left, Extensions.intToDuration(1, seconds)) > 0) {
                                // The duration is converted to seconds as a Long through
                                // Durations.toLong, then narrowed to Int for the state.
                                remaining = Durations.toLong(left, seconds).toInt()
                            } else {
                                remaining = null
                            }
                        } else {
                            remaining = null
                        }
                    } else {
                        remaining = null
                    }
                } else {
                    remaining = null
                }
                remainingValue = StateUtils.mutableStateOf(remaining, policy)
                composer.updateRememberedValue(remainingValue)
            }
            @Suppress("UNCHECKED_CAST")
            val remainingState = remainingValue as StateHolder<Int?>
            // The integer seconds state is keyed on the remaining value itself. A new info that
            // yields the same count keeps the existing state, and null becomes 0 through
            // Ints.orZero.
            val secondsChanged = composer.changed(remainingState.value)
            var secondsValue = composer.rememberedValue()
            if (secondsChanged || secondsValue === empty) {
                secondsValue = IntStates.mutableIntStateOf(Ints.orZero(remainingState.value))
                composer.updateRememberedValue(secondsValue)
            }
            val seconds = secondsValue as IntStateHolder
            val center = Arrangements.CENTER
            val centerHorizontally = Alignments.Defaults.CENTER_HORIZONTALLY
            // The column modifier combines the caller's modifier, the theme background color
            // copied with alpha 0.9, and a rectangle shape.
            val background = androidx.compose.foundation.a_2.b(
                modifier,
                ColorCopies.copy(composer.consume(ColorLocals.LOCAL_COLORS).background(), 0.9f, 0.0f, 0.0f, 0.0f, 14),
                RectShape.INSTANCE
            )
            val columnPolicy = ColumnLayouts.measurePolicy(center, centerHorizontally, composer, 54)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocalMap()
            val materialized = androidx.compose.ui.e_2.c(background, composer)
            val factory = UiNode.Setters.CONSTRUCTOR
            // Emits the column node. A new node is created while inserting and the existing one is
            // reused otherwise. Then the measure policy, locals, key hash and modifier are written
            // in that order. The node stays open until the end(true) after the optional row.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = UiNode.Setters.SET_MEASURE_POLICY
            NodeUpdaters.set(columnPolicy, setPolicy, composer)
            val setLocals = UiNode.Setters.SET_LOCALS
            NodeUpdaters.set(locals, setLocals, composer)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            // The key hash is written only on insertion or when the remembered hash differs from
            // the current compound key hash, so an unchanged position makes no setter call.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Nodes.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = UiNode.Setters.SET_MODIFIER
            NodeUpdaters.set(materialized, setModifier, composer)
            // The loading animation is the first child of the column, sized by two sizing calls
            // with 92 and 70, followed by a 32 spacer and the label.
            loadingAnimation(
                androidx.compose.foundation.layout.i_2.e(androidx.compose.foundation.layout.i_2.m(companion, 92f), 70f),
                composer,
                6
            )
            Extensions.spacer(androidx.compose.foundation.layout.i_2.j(companion, 32f), composer)
            // The label modifier joins the result of a sizing call with horizontal centering
            // through HorizontalAlignElement.
            val textModifier = androidx.compose.foundation.layout.i_2.p(companion, null, 3)
                .then(HorizontalAlignElement(centerHorizontally))
            val label: String
            // With a count of 0 or less and a recorded timer, the first string is shown. Otherwise
            // the second string is shown, and that includes the case of no timer at all. Each
            // branch opens its own keyed replace group, so switching branches swaps the slot
            // content instead of reusing it.
            if (seconds.intValue() <= 0 && timerState.value != null) {
                composer.startReplaceGroup(-1077673247)
                label = Strings.resource(2131689958, composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1077754746)
                label = Strings.resource(2131690042, composer)
                composer.end(false)
            }
            val textColor = theme.Palette.textPrimary
            val typography = TypographyLocals.LOCAL_TYPOGRAPHY
            Texts.text(
                label, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer.consume(typography).titleStyle, composer, 0, 0, 65528
            )
            // This replace group wraps the optional row, so its presence or absence fills one
            // keyed group. It is closed by the end(false) after the if.
            composer.startReplaceGroup(-1974418838)
            // The row appears only while at least one second remains. A tick that updates the
            // seconds state makes this read of intValue return the new count.
            if (seconds.intValue() > 0) {
                Extensions.spacer(androidx.compose.foundation.layout.i_2.j(companion, 16f), composer)
                val rowPolicy = RowLayouts.measurePolicy(center, Alignments.Defaults.CENTER_VERTICALLY, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocalMap()
                val rowModifier = androidx.compose.ui.e_2.c(companion, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdaters.set(rowPolicy, setPolicy, composer)
                NodeUpdaters.set(rowLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    Nodes.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                NodeUpdaters.set(rowModifier, setModifier, composer)
                IconPainters.icon(2131165464, null, null, theme.Palette.iconTint, composer, 48, 4)
                Extensions.spacer(androidx.compose.foundation.layout.i_2.j(companion, 4f), composer)
                composer.startReplaceGroup(-532640639)
                // The text is the prefix string, the formatted count and the unit label for that
                // count, joined by single spaces. For 45 seconds it is the prefix, then
                // formatAmount(45), then unitLabel(context, 45).
                val remainingText = Strings.resource(2131689587, composer) + " " + StateUtils.formatAmount(seconds.intValue()) +
                    " " + StateUtils.unitLabel(context, seconds.intValue())
                composer.end(false)
                // The label style is the typography label style copied with a font that comes from
                // a font resource through NodeUpdaters.font and one more call.
                val style = StyleSpec.copy(
                    composer.consume(typography).labelStyle, 0L, 0L, null,
                    io.sentry.config.b_2.e(NodeUpdaters.font(2131230721)), 0L, 0, 0L, null, null, 16777183
                )
                Texts.text(
                    remainingText, null, theme.Palette.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, composer, 0, 0, 65530
                )
                // Closes the row node. The next end(false) closes the replace group and end(true)
                // closes the column node, in reverse order of opening.
                composer.end(true)
            }
            composer.end(false)
            composer.end(true)
            // The countdown starts only when a remaining time was derived. Its starting value is
            // that count, and its tick callback is an IntStateUpdater bound to the seconds state,
            // remembered until the seconds state object is replaced.
            if (remainingState.value != null) {
                val initialSeconds = Ints.orZero(remainingState.value)
                composer.startReplaceGroup(-42025652)
                val updaterChanged = composer.changed(seconds)
                var updaterValue = composer.rememberedValue()
                if (updaterChanged || updaterValue === empty) {
                    updaterValue = IntStateUpdater(2, seconds)
                    composer.updateRememberedValue(updaterValue)
                }
                val onTick = updaterValue as Func1<*, *>
                composer.end(false)
                // changed is passed as 0, so countdownEffect compares seconds and onTick itself
                // instead of trusting this caller.
                countdownEffect(initialSeconds, 0, onTick, composer)
            }
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block keeps info, modifier and the original changed value.
            scope.block = TimerRowRestart(info, modifier, changed, 3)
        }
    }

    /**
     * Draws a filled button with horizontal padding contentPadding and vertical padding 14. Its
     * container uses the palette accent when enabled and a muted blend when disabled. Its content
     * is built from the density, i and a saveable value. The click wrapper is remembered per
     * onClick instance, so a new lambda from the caller rebuilds it.
     */
    @JvmStatic
    fun actionButton(
        i: Int,
        modifier: Modifier,
        enabled: Boolean,
        loading: Boolean,
        contentPadding: Float,
        onClick: Func0<*>,
        parent: ComposerHandle,
        changed: Int
    ) {
        var isLoading = loading
        val composer = parent.startRestartGroup(318506605)
        var dirty: Int
        // Slot layout: i in bits 1 to 3 (compared with changedInt), modifier in 4 to 6, enabled in
        // 7 to 9, the fourth slot filled with 0xc00, contentPadding in 13 to 15 and onClick in 16
        // to 18.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changedInt(i)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        var dirty2 = (if ((changed and 0x380) == 0) dirty or (if (composer.changedBoolean(enabled)) 256 else 128) else dirty) or 0xc00
        if ((0xe000 and changed) == 0) {
            dirty2 = dirty2 or (if (composer.changedFloat(contentPadding)) 16384 else 8192)
        }
        val dirty3 = if ((0x70000 and changed) == 0) dirty2 or (if (composer.changedInstance(onClick)) 131072 else 65536) else dirty2
        // The body is skipped when all six slots hold their unchanged values: 2 + 16 + 128 + 1024
        // + 8192 + 65536 = 74898 under mask 0x5b6db.
        if ((dirty3 and 0x5b6db) == 74898 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val density = composer.consume(PlatformLocals.LOCAL_DENSITY)
            // With an empty inputs array, the saved value is never reset by input changes. Its
            // initializer is remembered once, because that slot is read without any key.
            val inputs = arrayOfNulls<Any>(0)
            composer.startReplaceGroup(-1183762651)
            var initValue = composer.rememberedValue()
            val empty = ComposerHandle.Markers.EMPTY
            if (initValue === empty) {
                initValue = SaveableInitializer(10)
                composer.updateRememberedValue(initValue)
            }
            val init = initValue as Func0<*>
            composer.end(false)
            val selected = Saveables.rememberSaveable(inputs, null, null, init, composer, 8, 6)
            val verticalPadding = 14f
            val padding = PaddingInsets(contentPadding, verticalPadding, contentPadding, verticalPadding)
            composer.startReplaceGroup(534383621)
            val containerColor: Long
            // Disabled containers composite onSurface at alpha 0.12 over surface, so they follow
            // the current theme colors. Enabled containers use the palette accent.
            if (!enabled) {
                val colors = ColorLocals.LOCAL_COLORS
                containerColor = ColorBlending.compositeOver(
                    ColorCopies.copy(composer.consume(colors).onSurface(), 0.12f, 0.0f, 0.0f, 0.0f, 14),
                    composer.consume(colors).surface()
                )
            } else {
                containerColor = theme.Palette.accent
            }
            composer.end(false)
            val buttonColors = ButtonStyles.colors(0L, 0L, containerColor, composer, 0, 11)
            composer.startReplaceGroup(-1183762498)
            val clickChanged = composer.changed(onClick)
            var clickValue = composer.rememberedValue()
            if (clickChanged || clickValue === empty) {
                clickValue = ClickForward(15, onClick)
                composer.updateRememberedValue(clickValue)
            }
            val click = clickValue as Func0<*>
            composer.end(false)
            // dirty3 and 0x70 forwards only the modifier slot, which is also the button's second
            // argument. The content is a keyed composable lambda carrying false, the density, i
            // and the saved value.
            Buttons.button(
                click, modifier, enabled, null, null, null, null, buttonColors, padding,
                ComposableLambdas.create(-722703779, ButtonContent(false, density, i, selected), composer),
                composer, (dirty3 and 0x70) or 0x30000000, 120
            )
            isLoading = false
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ActionButtonRestart(i, modifier, enabled, isLoading, contentPadding, onClick, changed)
        }
    }

    /**
     * Lays out a top-arranged, horizontally centered column. Its first child shows the camera
     * preview while state.processing is false, and its second shows the controls while
     * state.controlsVisible is true. Both children are keyed composable lambdas that capture their
     * inputs.
     */
    @JvmStatic
    fun mainContent(
        state: ScreenState,
        controller: CameraController,
        callback: ViewModelCallback,
        onAction: Func0<*>,
        modifier: Modifier,
        parent: ComposerHandle,
        changed: Int
    ) {
        val composer = parent.startRestartGroup(-670787143)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(controller)) 32 else 16)
        }
        // callback and onAction are compared with changedInstance, so a new lambda object always
        // counts as changed even when it behaves the same.
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changedInstance(callback)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.changedInstance(onAction)) 2048 else 1024)
        }
        // There are five slots, and the expected value is 2 + 16 + 128 + 1024 + 8192 = 9362 under
        // mask 0xb6db.
        if (((if ((0xe000 and changed) == 0) dirty or (if (composer.changed(modifier)) 16384 else 8192) else dirty) and 0xb6db) == 9362 &&
            composer.canSkip()
        ) {
            composer.skipToGroupEnd()
        } else {
            // processing is read once. Negated, it drives the preview's visibility, and it is also
            // handed to the controls content.
            val processing = state.processing
            val centerHorizontally = Alignments.Defaults.CENTER_HORIZONTALLY
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, centerHorizontally, composer, 48)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocalMap()
            val materialized = androidx.compose.ui.e_2.c(modifier, composer)
            val factory = UiNode.Setters.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(columnPolicy, UiNode.Setters.SET_MEASURE_POLICY, composer)
            NodeUpdaters.set(locals, UiNode.Setters.SET_LOCALS, composer)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Nodes.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdaters.set(materialized, UiNode.Setters.SET_MODIFIER, composer)
            // The preview lambda receives the same modifier given to the column, together with the
            // controller and the state.
            androidx.compose.animation.a_2.e(
                !processing, null, null, null, null,
                ComposableLambdas.create(1548388487, PreviewContent(modifier, controller, state), composer),
                composer, 1572870, 30
            )
            val controls = ComposableLambdas.create(1909867518, ControlsContent(processing, controller, callback, onAction), composer)
            androidx.compose.animation.a_2.e(state.controlsVisible, null, null, null, null, controls, composer, 1572870, 30)
            // Closes the column node opened above.
            composer.end(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = MainContentRestart(state, controller, callback, onAction, modifier, changed)
        }
    }

    /**
     * Keeps its own integer state, starting at seconds, and launches a CountdownEffect that
     * receives that state and onTick. The state is created only while its slot is empty, so a
     * later call with a different seconds value leaves the running count alone. The effect key is
     * the single Unit instance, which never changes, while a change of the state holder or onTick
     * rebuilds the effect object.
     */
    @JvmStatic
    fun countdownEffect(seconds: Int, changed: Int, onTick: Func1<*, *>, parent: ComposerHandle) {
        val composer = parent.startRestartGroup(-879384530)
        val dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changedInt(seconds)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Two slots: seconds (4 or 2) and onTick (32 or 16). The value 18 under 0x5b means both
        // are unchanged.
        if (((if ((changed and 0x70) == 0) dirty or (if (composer.changedInstance(onTick)) 32 else 16) else dirty) and 0x5b) == 18 &&
            composer.canSkip()
        ) {
            composer.skipToGroupEnd()
        } else {
            var stateValue = composer.rememberedValue()
            val empty = ComposerHandle.Markers.EMPTY
            if (stateValue === empty) {
                stateValue = IntStates.mutableIntStateOf(seconds)
                composer.updateRememberedValue(stateValue)
            }
            val remaining = stateValue as IntStateHolder
            val unit = UnitValue.INSTANCE
            composer.startReplaceGroup(-814023336)
            // The effect object is rebuilt when either the state holder or onTick differs. Both
            // changed calls run every time, because the non-short-circuit or is used.
            val effectChanged = composer.changed(remaining) or composer.changed(onTick)
            var effectValue = composer.rememberedValue()
            if (effectChanged || effectValue === empty) {
                effectValue = CountdownEffect(remaining, onTick, null)
                composer.updateRememberedValue(effectValue)
            }
            val effect = effectValue as Func2<*, *, *>
            composer.end(false)
            Effects.launchedEffect(unit, effect, composer)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block keeps seconds, onTick and the original changed value.
            scope.block = CountdownRestart(seconds, onTick, changed)
        }
    }

    /**
     * Shows a centered column with a tinted 48 icon and a message chosen by whether status is
     * CaptureStatus.Failed. For failures it adds a retry button below, padded 36 horizontally and
     * 16 vertically. Every other status shows the other message and no button.
     */
    @JvmStatic
    fun statusMessage(status: CaptureStatus, modifier: Modifier, onRetry: RetryHandler, parent: ComposerHandle, changed: Int) {
        val composer = parent.startRestartGroup(-492633330)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(status)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        // There are three slots, and the expected value is 2 + 16 + 128 = 146 under 0x2db.
        if (((if ((changed and 0x380) == 0) dirty or (if (composer.changedInstance(onRetry)) 256 else 128) else dirty) and 0x2db) == 146 &&
            composer.canSkip()
        ) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val columnPolicy = ColumnLayouts.measurePolicy(
                Arrangements.CENTER, Alignments.Defaults.CENTER_HORIZONTALLY, composer, 54
            )
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocalMap()
            val materialized = androidx.compose.ui.e_2.c(modifier, composer)
            val factory = UiNode.Setters.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(columnPolicy, UiNode.Setters.SET_MEASURE_POLICY, composer)
            NodeUpdaters.set(locals, UiNode.Setters.SET_LOCALS, composer)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Nodes.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdaters.set(materialized, UiNode.Setters.SET_MODIFIER, composer)
            // Only the Failed subtype counts as failure, and every other CaptureStatus takes the
            // non-failure message.
            val failed = status is CaptureStatus.Failed
            val messageRes = if (failed) 2131690052 else 2131690021
            val tint = theme.Palette.statusTint
            IconPainters.icon(2131165376, null, androidx.compose.foundation.layout.i_2.j(companion, 48f), tint, composer, 432, 0)
            val spacing = 16f
            // The message text comes from Nodes.spacedString, given the 16 spacing and the chosen
            // resource.
            Texts.text(
                Nodes.spacedString(companion, spacing, composer, messageRes, composer), null, tint, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY).bodyStyle, composer, 0, 0, 65530
            )
            // A replace group surrounds the optional retry section, so the failure and non-failure
            // shapes of the column keep separate slot content.
            composer.startReplaceGroup(727899960)
            if (failed) {
                Extensions.spacer(androidx.compose.foundation.layout.i_2.j(companion, spacing), composer)
                val buttonColors = ButtonStyles.colors(theme.Palette.buttonContainer, 0L, 0L, composer, 0, 14)
                val horizontalPadding = 36f
                val padding = PaddingInsets(horizontalPadding, spacing, horizontalPadding, spacing)
                composer.startReplaceGroup(-1527707529)
                val retryChanged = composer.changed(onRetry)
                var retryValue = composer.rememberedValue()
                if (retryChanged || retryValue === ComposerHandle.Markers.EMPTY) {
                    // The retry click wrapper is remembered per onRetry instance and rebuilt when
                    // the caller passes a new one.
                    retryValue = RetryClick(17, onRetry)
                    composer.updateRememberedValue(retryValue)
                }
                val retry = retryValue as Func0<*>
                composer.end(false)
                Buttons.paddedButton(
                    retry, null, false, null, null, buttonColors, padding,
                    ComposableSingletons.statusButtonContent, composer, 905969664, 126
                )
            }
            composer.end(false)
            // end(false) closes the replace group and end(true) closes the column node.
            composer.end(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = StatusRestart(changed, 2, onRetry, status, modifier)
        }
    }

    /**
     * Stacks three things inside a top-start box, in this order: the camera preview, a countdown
     * row when state.countdown is non-null, and a status overlay when state.status is non-null.
     * The countdown row's modifier joins a sizing call with safe padding. The overlay's modifier
     * does the same and adds the background color at alpha 0.9 on a rectangle.
     */
    @JvmStatic
    fun previewBox(
        state: ScreenState,
        active: Boolean,
        config: CameraConfig,
        controller: CameraController,
        modifier: Modifier,
        onEvent: Func1<*, *>,
        onRetry: RetryHandler,
        parent: ComposerHandle,
        changed: Int
    ) {
        val composer = parent.startRestartGroup(-2035220778)
        var dirty: Int
        // Seven slots: state, active, config, controller, modifier, onEvent and onRetry. Each
        // slot's pair of values is eight times the previous one.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changedBoolean(active)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changed(config)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.changed(controller)) 2048 else 1024)
        }
        if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
        }
        if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onEvent)) 131072 else 65536)
        }
        if ((0x380000 and changed) == 0) {
            dirty = dirty or (if (composer.changedInstance(onRetry)) 1048576 else 524288)
        }
        // The expected value 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, every slot
        // unchanged, under mask 0x2db6db.
        if ((0x2db6db and dirty) == 599186 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            // shifted moves onRetry's slot from bits 19 to 21 down to bits 7 to 9, which is
            // statusMessage's third slot. A changed onRetry recorded as 1048576 becomes 256 there.
            val shifted = dirty shr 12
            val boxPolicy = BoxLayouts.measurePolicy(Alignments.Defaults.TOP_START, false)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocalMap()
            val materialized = androidx.compose.ui.e_2.c(modifier, composer)
            val factory = UiNode.Setters.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(boxPolicy, UiNode.Setters.SET_MEASURE_POLICY, composer)
            NodeUpdaters.set(locals, UiNode.Setters.SET_LOCALS, composer)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Nodes.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdaters.set(materialized, UiNode.Setters.SET_MODIFIER, composer)
            val title = state.title
            // The flags are regrouped for the callee's argument order. Controller's bits shift
            // right by 9 into slot 1: a changed 2048 becomes 4. Config shifts right by 3 into slot
            // 2, active shifts left by 6 into slot 4, and onEvent stays in slot 6. 0x48 is or-ed
            // in as a constant.
            CameraPreviews.show(
                controller, config, title, active, null, onEvent, composer,
                (dirty shr 9 and 0xe) or 0x48 or (dirty shr 3 and 0x70) or (dirty shl 6 and 0x1c00) or (dirty and 0x70000)
            )
            composer.startReplaceGroup(-1492866218)
            val countdown = state.countdown
            // The countdown row is passed changed 0, so it compares the countdown and its modifier
            // itself.
            if (countdown != null) {
                remainingTimeRow(
                    countdown,
                    InsetModifiers.safePadding(androidx.compose.foundation.layout.i_2.c(companion, 1.0f)),
                    composer,
                    0
                )
            }
            composer.end(false)
            composer.startReplaceGroup(-1492857357)
            val status = state.status
            if (status != null) {
                statusMessage(
                    status,
                    InsetModifiers.safePadding(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.i_2.c(companion, 1.0f),
                            ColorCopies.copy(composer.consume(ColorLocals.LOCAL_COLORS).background(), 0.9f, 0.0f, 0.0f, 0.0f, 14),
                            RectShape.INSTANCE
                        )
                    ),
                    onRetry,
                    composer,
                    shifted and 0x380
                )
            }
            composer.end(false)
            // Closes the box node.
            composer.end(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = PreviewBoxRestart(state, active, config, controller, modifier, onEvent, onRetry, changed)
        }
    }

    /**
     * Renders the hint for type as annotated text in the secondary palette color. Ordinal 0 uses
     * one string with the caption style across its whole length plus a bold span. Ordinal 1 uses
     * another string with only the caption style. Any other ordinal opens and ends an empty group,
     * then throws NoBranchException.
     */
    @JvmStatic
    fun hintText(type: HintType, parent: ComposerHandle, changed: Int) {
        val composer = parent.startRestartGroup(1505775539)
        // A single slot, skipped when type compares equal and bit 0 is clear, which leaves a
        // masked value of 2.
        if (((if ((changed and 0xe) == 0) (if (composer.changed(type)) 4 else 2) or changed else changed) and 0xb) == 2 &&
            composer.canSkip()
        ) {
            composer.skipToGroupEnd()
        } else {
            val style = composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY).captionStyle
            val ordinal = type.ordinal
            val hint: StyledString
            if (ordinal != 0) {
                if (ordinal != 1) {
                    composer.startReplaceGroup(895341924)
                    composer.end(false)
                    throw NoBranchException()
                }
                composer.startReplaceGroup(1986380933)
                val text = Strings.resource(2131689974, composer)
                val builder = StyledString.Builder()
                builder.append(text)
                // The caption span runs from 0 to StringExt.endIndex(text), covering the whole
                // string before the bold span is layered on.
                builder.addStyle(style.spanStyle, 0, StringExt.endIndex(text))
                hint = builder.build()
                composer.end(false)
            } else {
                composer.startReplaceGroup(1985822282)
                val text = Strings.resource(2131689980, composer)
                val builder = StyledString.Builder()
                builder.append(text)
                builder.addStyle(style.spanStyle, 0, StringExt.endIndex(text))
                // Characters 30 to 40 are drawn in bold.
                builder.addStyle(
                    StyleSpec.copy(style, 0L, 0L, Weight(700), null, 0L, 0, 0L, null, null, 16777211).spanStyle,
                    30,
                    40
                )
                hint = builder.build()
                composer.end(false)
            }
            val color = theme.Palette.textSecondary
            // The annotated text keeps both spans. Its modifier comes from a width call with 1.0
            // and a further call with 24.
            Texts.annotatedText(
                hint,
                androidx.compose.foundation.layout.g.h(
                    androidx.compose.foundation.layout.i_2.d(Modifier, 1.0f), 24f, 0.0f, 2
                ),
                color, 0L, null, null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null,
                null, null, composer, 48, 0, 261624
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = HintRestart(changed, 3, type)
        }
    }

    /**
     * Owns the per-screen plumbing. It remembers a coroutine scope, snackbar state and scaffold
     * state, collects the view model state, creates a sheet state and a saveable sheet UI state,
     * and registers a result launcher. It launches effects tied to the controller's flows,
     * processing, startup and completion, and installs back handling. Finally it builds the
     * callbacks and hands everything to screenContent. It has no skip check and runs its body
     * whenever it is invoked.
     */
    @JvmStatic
    fun screen(
        viewModel: ScreenViewModel,
        onNavigate: Func1<*, *>,
        routeCallback: RouteCallback,
        navigateClick: NavigateClick,
        onClose: Func0<*>,
        onResult: Func1<*, *>,
        parent: ComposerHandle,
        changed: Int
    ) {
        val composer = parent.startRestartGroup(287468398)
        val context = composer.consume(LocalContext)
        val cachedScope = composer.rememberedValue()
        val empty = ComposerHandle.Markers.EMPTY
        // The scope holder and the snackbar state are created only while their slots read EMPTY.
        // After that, the same coroutine scope is handed to every callback and effect below.
        val coroutineScope = (
            (if (cachedScope === empty) ScopeCache.remember(Effects.compositionScope(composer), composer) else cachedScope)
                as ScopeHolder
            ).scope
        val cachedSnackbar = composer.rememberedValue()
        val snackbarState = (if (cachedSnackbar === empty) SnackbarStates.remember(composer) else cachedSnackbar) as SnackbarHostHolder
        val scaffoldState = SheetScaffolds.rememberState(snackbarState, composer, 1)
        // state is the collected holder, and the reads of state.value below pick up each new view
        // model value.
        val state = StateUtils.collectAsState(viewModel.state, composer)
        val sheetState = io.sentry.config.b_2.l(0, 15, null, composer)
        val inputs = arrayOfNulls<Any>(0)
        val saver = SheetUiState.SAVER
        composer.startReplaceGroup(-1133148147)
        var factoryValue = composer.rememberedValue()
        if (factoryValue === empty) {
            factoryValue = SheetStateFactory(10)
            composer.updateRememberedValue(factoryValue)
        }
        val factory = factoryValue as Func0<*>
        composer.end(false)
        // sheetUiState is saved and restored through SheetUiState.SAVER and starts from
        // SheetStateFactory(10). With no inputs it is never reset by input changes.
        val sheetUiState = Saveables.rememberSaveableState(inputs, saver, factory, composer)
        // The close action is rebuilt whenever the current screen state changes. It captures
        // onClose, the scope, the state holder, the sheet state, navigateClick and the sheet UI
        // state.
        val stateChanged = composer.changed(state.value)
        var closeValue = composer.rememberedValue()
        if (stateChanged || closeValue === empty) {
            closeValue = CloseAction(onClose, coroutineScope, state, sheetState, navigateClick, sheetUiState)
            composer.updateRememberedValue(closeValue)
        }
        val close = closeValue as Func0<*>
        // resultHandler is built on every run and shared by the launcher callback and the launch
        // click below.
        val resultHandler = LaunchResultHandler(viewModel, scaffoldState, coroutineScope, context)
        val launcher = Launchers.rememberLauncher(
            ResultCallback(resultHandler, sheetState, scaffoldState, coroutineScope, context, sheetUiState, 1),
            composer
        )
        val controller = viewModel.controller
        // Each controller flow gets its own effect, keyed on the flow object the controller
        // returns and given the controller and the view model.
        Effects.launchedEffect(controller.previewState(), PreviewStateEffect(null, controller, viewModel), composer)
        Effects.launchedEffect(controller.captureState(), CaptureStateEffect(null, controller, viewModel), composer)
        // This effect is keyed on the processing flag and receives the controller and the state
        // holder.
        Effects.launchedEffect(state.value.processing, ProcessingEffect(controller, state, null), composer)
        // Back presses go to BackPressCallback, which is given the view model, the close action
        // and the state holder.
        BackHandlers.handle(false, BackPressCallback(viewModel, close, state, 3), composer, 0, 1)
        // The startup effect is keyed on the Unit instance and gets the view model, route
        // callback, sheet state, snackbar state and sheet UI state.
        Effects.launchedEffect(
            UnitValue.INSTANCE,
            StartupEffect(viewModel, routeCallback, sheetState, snackbarState, sheetUiState, null),
            composer
        )
        Effects.launchedEffect(controller.errorState(), ErrorStateEffect(null, controller, viewModel), composer)
        val completed = state.value.completed
        composer.startReplaceGroup(-1133144813)
        // The completion effect body is remembered per state holder and onResult, and it is
        // launched keyed on state.value.completed.
        val completionChanged = composer.changed(state) or composer.changed(onResult)
        var completionValue = composer.rememberedValue()
        if (completionChanged || completionValue === empty) {
            completionValue = CompletionEffect(onResult, state, null)
            composer.updateRememberedValue(completionValue)
        }
        val completion = completionValue as Func2<*, *, *>
        composer.end(false)
        Effects.launchedEffect(completed, completion, composer)
        val sheetUi = sheetUiState.value
        val screenState = state.value
        composer.startReplaceGroup(-1133144340)
        val closeChanged = composer.changed(close)
        var backValue = composer.rememberedValue()
        // onBack wraps close. close becomes a new object after each state change, so onBack is
        // rebuilt then too.
        if (closeChanged || backValue === empty) {
            backValue = ClickForwarder(11, close)
            composer.updateRememberedValue(backValue)
        }
        val onBack = backValue as Func0<*>
        composer.end(false)
        val sheetOpener = SheetOpener(coroutineScope, sheetState, onNavigate, state, sheetUiState)
        val viewModelAction = ViewModelAction(10, viewModel)
        val viewModelCallback = ViewModelCallback(17, viewModel)
        val retryHandler = RetryHandler(16, viewModel)
        val selectionCallback = SelectionCallback(sheetState, onNavigate, viewModel, 1)
        val sheetClick = SheetClick(sheetState, 11, viewModel)
        val sheetClose = SheetCloseCallback(sheetState, onClose, viewModel, 2)
        composer.startReplaceGroup(-1133143107)
        // The launch click is remembered against both the launcher and the result handler.
        val launchChanged = composer.changed(launcher) or composer.changed(resultHandler)
        var launchValue = composer.rememberedValue()
        if (launchChanged || launchValue === empty) {
            launchValue = LaunchClick(launcher, 7, resultHandler)
            composer.updateRememberedValue(launchValue)
        }
        val onLaunch = launchValue as Func0<*>
        composer.end(false)
        val contextCallback = ContextCallback(context, 1)
        val sheetSelection = SheetSelection(viewModel, navigateClick, onNavigate, sheetState)
        val actionCallback = ActionCallback(14, viewModel)
        val eventCallback = EventCallback(17, viewModel)
        val toggleCallback = ToggleCallback(15, viewModel)
        val selectCallback = SelectCallback(15, viewModel)
        val viewModelEvent = ViewModelEvent(17, viewModel)
        screenContent(
            scaffoldState, sheetState, viewModel.cameraConfig, sheetUi, screenState, controller, onBack, sheetOpener,
            viewModelAction, viewModelCallback, retryHandler, selectionCallback, sheetClick, sheetClose, onLaunch,
            contextCallback, sheetSelection, actionCallback, eventCallback, toggleCallback, selectCallback,
            viewModelEvent, composer, 262720, 0, 0
        )
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ScreenRestart(viewModel, onNavigate, routeCallback, navigateClick, onClose, onResult, changed)
        }
    }

    /**
     * Entry point. It reads the navigator and the result receiver from composition locals, gets
     * ScreenViewModel from the current ViewModelStoreOwner with a Hilt factory, wraps navigation
     * and result delivery in callbacks, and calls screen. Having no parameters, it skips whenever
     * changed is 0 and canSkip allows it.
     */
    @JvmStatic
    fun route(changed: Int, parent: ComposerHandle) {
        val composer = parent.startRestartGroup(-594192229)
        if (changed == 0 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val navigator = composer.consume(NavLocals.LOCAL_NAVIGATOR)
            val receiver = composer.consume(NavLocals.LOCAL_RESULT_RECEIVER)
            composer.startReplaceableGroup(1890788296)
            // Without a ViewModelStoreOwner in scope, no view model can be obtained, so
            // IllegalStateException is thrown before any further group is opened.
            val owner = OwnerLocals.current(composer)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val factory = HiltFactories.create(owner, composer)
            composer.startReplaceableGroup(1729797275)
            // extras is owner.e() for owners implementing HasDefaultViewModelProviderFactory, and
            // Extras.Empty otherwise.
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.e() else Extras.Empty.INSTANCE
            val model = ViewModels.get(ScreenViewModel::class.java, owner, null, factory, extras, composer)
            // The two replaceable groups opened around the view model lookup close in reverse
            // order right after it.
            composer.end(false)
            composer.end(false)
            val viewModel = model as ScreenViewModel
            composer.startReplaceGroup(-985158889)
            val navigatorChanged = composer.changed(navigator)
            var navigateValue = composer.rememberedValue()
            val empty = ComposerHandle.Markers.EMPTY
            // onNavigate is rebuilt only when the navigator changes, whereas routeCallback and
            // navigateClick are constructed on every run.
            if (navigatorChanged || navigateValue === empty) {
                navigateValue = NavigateCallback(navigator, 1)
                composer.updateRememberedValue(navigateValue)
            }
            val onNavigate = navigateValue as Func1<*, *>
            composer.end(false)
            val routeCallback = RouteCallback(viewModel, 5, navigator)
            val navigateClick = NavigateClick(viewModel, 13, navigator)
            composer.startReplaceGroup(-985158096)
            val closeChanged = composer.changed(navigator)
            var closeValue = composer.rememberedValue()
            if (closeChanged || closeValue === empty) {
                // The close callback reuses the ViewModelCallback type, here built from the
                // navigator and remembered per navigator.
                closeValue = ViewModelCallback(16, navigator)
                composer.updateRememberedValue(closeValue)
            }
            val onClose = closeValue as Func0<*>
            composer.end(false)
            composer.startReplaceGroup(-985158180)
            val receiverChanged = composer.changed(receiver)
            var resultValue = composer.rememberedValue()
            if (receiverChanged || resultValue === empty) {
                // onResult forwards to the result receiver and is rebuilt when the receiver
                // changes.
                resultValue = ResultForwarder(10, receiver)
                composer.updateRememberedValue(resultValue)
            }
            val onResult = resultValue as Func1<*, *>
            composer.end(false)
            screen(viewModel, onNavigate, routeCallback, navigateClick, onClose, onResult, composer, 8)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RouteRestart(changed)
        }
    }

    /**
     * Builds a sheet scaffold whose top bar and body are keyed composable lambdas. While
     * sheetState.isShown() is true, it also builds a modal bottom sheet configured from sheetUi.
     * Its 22 arguments are tracked across three changed words: changed covers the first ten,
     * changed1 the next ten and changed2 the last two.
     */
    @JvmStatic
    fun screenContent(
        scaffoldState: ScaffoldStateHolder,
        sheetState: SheetStateRef,
        config: CameraConfig,
        sheetUi: SheetUiState,
        state: ScreenState,
        controller: CameraController,
        onBack: Func0<*>,
        sheetOpener: SheetOpener,
        viewModelAction: ViewModelAction,
        viewModelCallback: ViewModelCallback,
        retryHandler: RetryHandler,
        selectionCallback: SelectionCallback,
        sheetClick: SheetClick,
        sheetClose: SheetCloseCallback,
        onLaunch: Func0<*>,
        contextCallback: ContextCallback,
        sheetSelection: SheetSelection,
        actionCallback: ActionCallback,
        eventCallback: EventCallback,
        toggleCallback: ToggleCallback,
        selectCallback: SelectCallback,
        viewModelEvent: ViewModelEvent,
        parent: ComposerHandle,
        changed: Int,
        changed1: Int,
        changed2: Int
    ) {
        val composer = parent.startRestartGroup(218814490)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scaffoldState)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(sheetState)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changed(config)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.changed(sheetUi)) 2048 else 1024)
        }
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composer.changed(state)) 16384 else 8192)
        }
        if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composer.changed(controller)) 131072 else 65536)
        }
        if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onBack)) 1048576 else 524288)
        }
        if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (composer.changedInstance(sheetOpener)) 8388608 else 4194304)
        }
        if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(viewModelAction)) 67108864 else 33554432)
        }
        // Bits 28 to 30 hold the tenth argument. Ten three-bit slots after bit 0 fill 31 bits, so
        // the later arguments start again in changed1.
        val dirtyA = if ((changed and 0x70000000) == 0) {
            dirty or (if (composer.changedInstance(viewModelCallback)) 536870912 else 268435456)
        } else {
            dirty
        }
        var dirtyB: Int
        if ((changed1 and 0xe) == 0) {
            dirtyB = changed1 or (if (composer.changedInstance(retryHandler)) 4 else 2)
        } else {
            dirtyB = changed1
        }
        if ((changed1 and 0x70) == 0) {
            dirtyB = dirtyB or (if (composer.changedInstance(selectionCallback)) 32 else 16)
        }
        if ((changed1 and 0x380) == 0) {
            dirtyB = dirtyB or (if (composer.changedInstance(sheetClick)) 256 else 128)
        }
        if ((changed1 and 0x1c00) == 0) {
            dirtyB = dirtyB or (if (composer.changedInstance(sheetClose)) 2048 else 1024)
        }
        if ((0xe000 and changed1) == 0) {
            dirtyB = dirtyB or (if (composer.changedInstance(onLaunch)) 16384 else 8192)
        }
        if ((changed1 and 0x70000) == 0) {
            dirtyB = dirtyB or (if (composer.changedInstance(contextCallback)) 131072 else 65536)
        }
        if ((changed1 and 0x380000) == 0) {
            dirtyB = dirtyB or (if (composer.changedInstance(sheetSelection)) 1048576 else 524288)
        }
        if ((changed1 and 0x1c00000) == 0) {
            dirtyB = dirtyB or (if (composer.changedInstance(actionCallback)) 8388608 else 4194304)
        }
        if ((changed1 and 0xe000000) == 0) {
            dirtyB = dirtyB or (if (composer.changedInstance(eventCallback)) 67108864 else 33554432)
        }
        if ((changed1 and 0x70000000) == 0) {
            dirtyB = dirtyB or (if (composer.changedInstance(toggleCallback)) 536870912 else 268435456)
        }
        val dirtyC0: Int
        if ((changed2 and 0xe) == 0) {
            dirtyC0 = changed2 or (if (composer.changedInstance(selectCallback)) 4 else 2)
        } else {
            dirtyC0 = changed2
        }
        val dirtyC = if ((changed2 and 0x70) == 0) dirtyC0 or (if (composer.changedInstance(viewModelEvent)) 32 else 16) else dirtyC0
        // All 22 slots must read unchanged. 306783378 is the sum of 2 times 8^k for k = 0 to 9,
        // the unchanged pattern for ten slots, and 18 covers the two slots of changed2.
        if ((dirtyA and 0x5b6db6db) == 306783378 && (dirtyB and 0x5b6db6db) == 306783378 && (dirtyC and 0x5b) == 18 &&
            composer.canSkip()
        ) {
            composer.skipToGroupEnd()
        } else {
            // A size state starting at IntSizeValue(0L) is created once and handed to the body
            // lambda together with the other body inputs.
            var sizeValue = composer.rememberedValue()
            if (sizeValue === ComposerHandle.Markers.EMPTY) {
                sizeValue = StateUtils.mutableStateOf(IntSizeValue(0L), StructuralPolicy.INSTANCE)
                composer.updateRememberedValue(sizeValue)
            }
            val sizeState = sizeValue as StateHolder<*>
            // scaffoldState's slot moves from bits 1 to 3 to bits 4 to 6 for the scaffold, where
            // it is the second argument.
            SheetScaffolds.scaffold(
                androidx.compose.foundation.layout.i_2.c(Modifier, 1.0f), scaffoldState,
                ComposableLambdas.create(
                    -792495435,
                    TopBarContent(state, onLaunch, onBack, sheetOpener, controller, actionCallback, eventCallback, toggleCallback),
                    composer
                ),
                null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                ComposableLambdas.create(
                    376577948,
                    BodyContent(state, selectCallback, viewModelEvent, config, controller, sizeState, retryHandler, viewModelCallback, viewModelAction),
                    composer
                ),
                composer, (dirtyA shl 3 and 0x70) or 0x186, 12582912, 131064
            )
            // isShown is read during composition, so the modal sheet is emitted only while the
            // sheet state reports shown. Its enabled flag, config and insets all come from
            // sheetUi.
            if (sheetState.isShown()) {
                val sheetEnabled = sheetUi.enabled
                val properties = SheetProperties.create(3, sheetUi.insets)
                val sheetContent = ComposableLambdas.create(
                    -247302655,
                    SheetContent(sheetUi, sheetClose, selectionCallback, sheetClick, sheetSelection, sheetState, contextCallback),
                    composer
                )
                // sheetState's slot shifts from bits 4 to 6 down to bits 1 to 3, matching its
                // place as the modal's first argument, and 8 is or-ed in.
                BottomSheets.modal(
                    sheetState, null, sheetEnabled, sheetUi.config, 0.0f, null, 0L, 0L, 0L, null, properties, null,
                    sheetContent, composer, 8 or (dirtyA shr 3 and 0xe), 384, 3058
                )
            }
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ScreenContentRestart(
                scaffoldState, sheetState, config, sheetUi, state, controller, onBack, sheetOpener, viewModelAction,
                viewModelCallback, retryHandler, selectionCallback, sheetClick, sheetClose, onLaunch, contextCallback,
                sheetSelection, actionCallback, eventCallback, toggleCallback, selectCallback, viewModelEvent,
                changed, changed1, changed2
            )
        }
    }

    /**
     * Renders a row with a back button, an 8 spacer and a title weighted to take the remaining
     * width. After the title come the timer and mode options while optionsVisible is true, a flash
     * control while flashVisible is true, action buttons while actionsVisible is true, and a
     * launch button while launchVisible is true. Flash and launch enter with a fade plus vertical
     * expansion and leave with a fade plus vertical shrink. The others pass null for their
     * transitions.
     */
    @JvmStatic
    fun topBar(
        title: String,
        launchVisible: Boolean,
        flashVisible: Boolean,
        modeEnabled: Boolean,
        timerEnabled: Boolean,
        optionsVisible: Boolean,
        actionsVisible: Boolean,
        actionsEnabled: Boolean,
        onFlash: Func0<*>,
        onBack: Func0<*>,
        onLaunch: Func0<*>,
        mode: ModeOption,
        timer: TimerOption,
        actionCallback: ActionCallback,
        eventCallback: EventCallback,
        toggleCallback: ToggleCallback,
        parent: ComposerHandle,
        changed: Int,
        changed1: Int
    ) {
        val composer = parent.startRestartGroup(606412810)
        var dirty: Int
        // Sixteen arguments: ten in changed (title through onBack) and six in changed1 (onLaunch
        // through toggleCallback).
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(title)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changedBoolean(launchVisible)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changedBoolean(flashVisible)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.changedBoolean(modeEnabled)) 2048 else 1024)
        }
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(timerEnabled)) 16384 else 8192)
        }
        if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(optionsVisible)) 131072 else 65536)
        }
        if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(actionsVisible)) 1048576 else 524288)
        }
        if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (composer.changedBoolean(actionsEnabled)) 8388608 else 4194304)
        }
        if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onFlash)) 67108864 else 33554432)
        }
        val dirtyA = if ((changed and 0x70000000) == 0) dirty or (if (composer.changedInstance(onBack)) 536870912 else 268435456) else dirty
        var dirtyB: Int
        if ((changed1 and 0xe) == 0) {
            dirtyB = changed1 or (if (!composer.changedInstance(onLaunch)) 2 else 4)
        } else {
            dirtyB = changed1
        }
        if ((changed1 and 0x70) == 0) {
            dirtyB = dirtyB or (if (composer.changedInstance(mode)) 32 else 16)
        }
        if ((changed1 and 0x380) == 0) {
            dirtyB = dirtyB or (if (composer.changedInstance(timer)) 256 else 128)
        }
        if ((changed1 and 0x1c00) == 0) {
            dirtyB = dirtyB or (if (composer.changedInstance(actionCallback)) 2048 else 1024)
        }
        if ((0xe000 and changed1) == 0) {
            dirtyB = dirtyB or (if (composer.changedInstance(eventCallback)) 16384 else 8192)
        }
        val dirtyB2 = if ((changed1 and 0x70000) == 0) dirtyB or (if (composer.changedInstance(toggleCallback)) 131072 else 65536) else dirtyB
        // The body is skipped only when all ten slots of dirtyA and all six of dirtyB2 read
        // unchanged; the six slots give 74898 under 0x5b6db.
        if ((dirtyA and 0x5b6db6db) == 306783378 && (dirtyB2 and 0x5b6db) == 74898 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val centerVertically = Alignments.Defaults.CENTER_VERTICALLY
            val start = Arrangements.START
            val companion = Modifier
            val fullWidth = androidx.compose.foundation.layout.i_2.d(companion, 1.0f)
            val spacing = 8f
            val padded = androidx.compose.foundation.layout.g.f(fullWidth, spacing)
            val rowPolicy = RowLayouts.measurePolicy(start, centerVertically, composer, 54)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocalMap()
            val materialized = androidx.compose.ui.e_2.c(padded, composer)
            val factory = UiNode.Setters.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(rowPolicy, UiNode.Setters.SET_MEASURE_POLICY, composer)
            NodeUpdaters.set(locals, UiNode.Setters.SET_LOCALS, composer)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Nodes.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            // Applies the row modifier, opens the back-click group and reports whether the callback changed.
            val backChanged = NodeSteps.setModifierAndCheck(composer, materialized, UiNode.Setters.SET_MODIFIER, -71824057, onBack)
            var backValue = composer.rememberedValue()
            if (backChanged || backValue === ComposerHandle.Markers.EMPTY) {
                backValue = BackClick(12, onBack)
                composer.updateRememberedValue(backValue)
            }
            val back = backValue as Func0<*>
            composer.end(false)
            IconButtons.iconButton(back, null, false, null, ComposableSingletons.backButtonContent, composer, 24576, 14)
            Extensions.spacer(androidx.compose.foundation.layout.i_2.j(companion, spacing), composer)
            val titleStyle = composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY).titleStyle
            val titleColor = composer.consume(ColorLocals.LOCAL_COLORS).onSurface()
            // The title's slot passes through unchanged (dirtyA and 0xe) as the text's first
            // argument. Weight 1.0 makes the title take the width left by the other row children.
            Texts.text(
                title, RowWeights.weight(companion, 1.0f), titleColor, 0L, null, null, null, 0L, null,
                TextAlignValue(5), 0L, 0, false, 0, 0, null, titleStyle, composer, dirtyA and 0xe, 0, 65016
            )
            val timerContent = ComposableLambdas.create(1037869382, TimerContent(timer, timerEnabled), composer)
            // optionFlags moves optionsVisible's slot from bits 16 to 18 into bits 4 to 6. Timer
            // and mode share this flag word because both depend on the same visibility flag.
            val optionFlags = (dirtyA shr 12 and 0x70) or 0x180006
            androidx.compose.animation.a_2.d(optionsVisible, null, null, null, null, timerContent, composer, optionFlags, 30)
            androidx.compose.animation.a_2.d(
                optionsVisible, null, null, null, null,
                ComposableLambdas.create(1684679997, ModeContent(mode, modeEnabled), composer), composer, optionFlags, 30
            )
            // The flash call's flags move flashVisible's slot from bits 7 to 9 down to bits 4 to
            // 6.
            androidx.compose.animation.a_2.d(
                flashVisible, null,
                Transitions.fadeIn(null, 3).plus(Transitions.expandVertically()),
                Transitions.fadeOut(null, 3).plus(Transitions.shrinkVertically()), null,
                ComposableLambdas.create(-520962370, FlashContent(onFlash), composer), composer,
                0x186c06 or (dirtyA shr 3 and 0x70), 18
            )
            // actionsVisible's slot moves from bits 19 to 21 down to bits 4 to 6. The content
            // receives the toggle, event and action callbacks plus actionsEnabled.
            androidx.compose.animation.a_2.d(
                actionsVisible, null, null, null, null,
                ComposableLambdas.create(1568362559, ActionsContent(toggleCallback, eventCallback, actionCallback, actionsEnabled), composer),
                composer, 0x180006 or (dirtyA shr 15 and 0x70), 30
            )
            // launchVisible already sits in bits 4 to 6, so it is masked in place without a shift.
            androidx.compose.animation.a_2.d(
                launchVisible, null,
                Transitions.fadeIn(null, 3).plus(Transitions.expandVertically()),
                Transitions.fadeOut(null, 3).plus(Transitions.shrinkVertically()), null,
                ComposableLambdas.create(-637279808, ButtonIconContent(3, onLaunch), composer), composer,
                0x186c06 or (dirtyA and 0x70), 18
            )
            // Closes the row node.
            composer.end(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = TopBarRestart(
                title, launchVisible, flashVisible, modeEnabled, timerEnabled, optionsVisible, actionsVisible,
                actionsEnabled, onFlash, onBack, onLaunch, mode, timer, actionCallback, eventCallback, toggleCallback,
                changed, changed1
            )
        }
    }

    /**
     * Places content built from the context and the message at the center of a box that uses the
     * caller's modifier. The modifier's slot shifts from bits 4 to 6 down to bits 1 to 3, as the
     * box's first argument.
     */
    @JvmStatic
    fun messageBox(message: String, modifier: Modifier, parent: ComposerHandle, changed: Int) {
        val composer = parent.startRestartGroup(1044053756)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(message)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((dirty and 0x5b) == 18 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val context = composer.consume(LocalContext)
            ConstrainedBoxes.box(
                modifier, Alignments.Defaults.CENTER, false,
                ComposableLambdas.create(605508690, MessageContent(context, message), composer), composer,
                (dirty shr 3 and 0xe) or 0xc30, 4
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = MessageRestart(changed, 2, message, modifier)
        }
    }

    /**
     * Shows a popup at offset (0, 0), dismissed through onDismiss. It holds a scrim column and,
     * inside it, a card with a close button aligned to the end, a spacer and a box whose content
     * follows dialogState. Hidden leaves the box empty, Loading plays progressAnimation, Failure
     * shows compactStatusMessage with a retry wrapper, and Message shows messageBox. Any other
     * state throws.
     */
    @JvmStatic
    fun resultPopup(
        dialogState: DialogState,
        onDismiss: Func0<UnitValue>,
        onRetry: Func0<UnitValue>,
        parent: ComposerHandle,
        changed: Int
    ) {
        val composer = parent.startRestartGroup(917522193)
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(dialogState)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDismiss)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changedInstance(onRetry)) 256 else 128)
        }
        // There are three slots, and the expected value is 146 under 0x2db.
        if ((dirty and 0x2db) == 146 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            // onDismiss's slot shifts from bits 4 to 6 to bits 7 to 9, the popup's third argument.
            // The content lambda reads dialogState, onDismiss and onRetry directly from the
            // enclosing call.
            Popups.popup(null, IntOffsets.of(0, 0), onDismiss, null, ComposableLambdas.create(622003150, object : Func2<Any?, Any?, Any?> {
                override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
                    val content = composerArg as ComposerHandle
                    // The lambda runs its own skip test on changedArg: masked by 0xb, the value
                    // must equal 2.
                    if (((changedArg as Number).toInt() and 0xb) == 2 && content.canSkip()) {
                        content.skipToGroupEnd()
                    } else {
                        val center = Arrangements.CENTER
                        val companion = Modifier
                        val fullSize = androidx.compose.foundation.layout.i_2.c(companion, 1.0f)
                        // The scrim is ColorCopies.SCRIM copied with alpha 0.7 and drawn on a
                        // rectangle across the outer column.
                        val scrim = ColorCopies.copy(ColorCopies.SCRIM, 0.7f, 0.0f, 0.0f, 0.0f, 14)
                        val rectangle = RectShape.INSTANCE
                        val outer = androidx.compose.foundation.layout.g.h(
                            androidx.compose.foundation.a_2.b(fullSize, scrim, rectangle), 0.0f, 50f, 1
                        )
                        val start = Alignments.Defaults.START
                        val outerPolicy = ColumnLayouts.measurePolicy(center, start, content, 6)
                        val outerKeyHash = content.currentKeyHash()
                        val outerLocals = content.currentCompositionLocals()
                        val outerModifier = androidx.compose.ui.e_2.c(outer, content)
                        val factory = UiNode.Setters.CONSTRUCTOR
                        // Each node start is preceded by an applier check. With an applier other
                        // than NodeApplier, it calls invalidApplier and then throws
                        // NullPointerException before the node is started.
                        if (content.applier() !is NodeApplier) {
                            ApplierGuards.invalidApplier()
                            throw NullPointerException()
                        }
                        content.startReusableNode()
                        if (content.isInsertingNode()) {
                            content.createNode(factory)
                        } else {
                            content.useNode()
                        }
                        val setPolicy = UiNode.Setters.SET_MEASURE_POLICY
                        NodeUpdaters.set(outerPolicy, setPolicy, content)
                        val setLocals = UiNode.Setters.SET_LOCALS
                        NodeUpdaters.set(outerLocals, setLocals, content)
                        val setKeyHash = UiNode.Setters.SET_KEY_HASH
                        if (content.isInsertingNode() || content.rememberedValue() != outerKeyHash) {
                            KeyHashes.update(outerKeyHash, content, outerKeyHash, setKeyHash)
                        }
                        val setModifier = UiNode.Setters.SET_MODIFIER
                        NodeUpdaters.set(outerModifier, setModifier, content)
                        // The card clips to the medium shape of the theme shapes and takes the
                        // dialog surface color. It is then combined with 8 before being
                        // materialized.
                        val card = androidx.compose.foundation.a_2.b(
                            Clips.clip(
                                androidx.compose.foundation.layout.i_2.b(
                                    androidx.compose.foundation.layout.i_2.d(companion, 1.0f), 0.9f
                                ),
                                content.consume(ShapeLocals.LOCAL_SHAPES).medium
                            ),
                            theme.Palette.dialogSurface,
                            rectangle
                        )
                        val spacing = 8f
                        val cardPadded = androidx.compose.foundation.layout.g.f(card, spacing)
                        val cardPolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, start, content, 0)
                        val cardKeyHash = content.currentKeyHash()
                        val cardLocals = content.currentCompositionLocals()
                        val cardModifier = androidx.compose.ui.e_2.c(cardPadded, content)
                        if (content.applier() !is NodeApplier) {
                            ApplierGuards.invalidApplier()
                            throw NullPointerException()
                        }
                        content.startReusableNode()
                        if (content.isInsertingNode()) {
                            content.createNode(factory)
                        } else {
                            content.useNode()
                        }
                        NodeUpdaters.set(cardPolicy, setPolicy, content)
                        NodeUpdaters.set(cardLocals, setLocals, content)
                        if (content.isInsertingNode() || content.rememberedValue() != cardKeyHash) {
                            KeyHashes.update(cardKeyHash, content, cardKeyHash, setKeyHash)
                        }
                        NodeUpdaters.set(cardModifier, setModifier, content)
                        content.startReplaceGroup(-829613668)
                        val dismiss = onDismiss
                        // The dismiss click is remembered per onDismiss instance inside its own
                        // replace group.
                        val dismissChanged = content.changed(dismiss)
                        var dismissValue = content.rememberedValue()
                        val empty = ComposerHandle.Markers.EMPTY
                        if (dismissChanged || dismissValue === empty) {
                            dismissValue = DismissClick(11, dismiss)
                            content.updateRememberedValue(dismissValue)
                        }
                        val dismissClick = dismissValue as Func0<*>
                        content.endReplaceGroup()
                        val end = Alignments.Defaults.END
                        // The close button aligns to the end of the card column through
                        // HorizontalAlignElement.
                        IconButtons.iconButton(
                            dismissClick, HorizontalAlignElement(end), false, null,
                            ComposableSingletons.closeButtonContent, content, 24576, 12
                        )
                        Extensions.spacer(androidx.compose.foundation.layout.i_2.e(companion, spacing), content)
                        val boxAlignment = Alignments.Defaults.CENTER
                        val fullWidth = androidx.compose.foundation.layout.i_2.c(companion, 1.0f)
                        val boxPolicy = BoxLayouts.measurePolicy(boxAlignment, false)
                        val boxKeyHash = content.currentKeyHash()
                        val boxLocals = content.currentCompositionLocals()
                        val boxModifier = androidx.compose.ui.e_2.c(fullWidth, content)
                        if (content.applier() !is NodeApplier) {
                            ApplierGuards.invalidApplier()
                            throw NullPointerException()
                        }
                        content.startReusableNode()
                        if (content.isInsertingNode()) {
                            content.createNode(factory)
                        } else {
                            content.useNode()
                        }
                        NodeUpdaters.set(boxPolicy, setPolicy, content)
                        NodeUpdaters.set(boxLocals, setLocals, content)
                        if (content.isInsertingNode() || content.rememberedValue() != boxKeyHash) {
                            KeyHashes.update(boxKeyHash, content, boxKeyHash, setKeyHash)
                        }
                        NodeUpdaters.set(boxModifier, setModifier, content)
                        val hidden = DialogState.Hidden.INSTANCE
                        val current = dialogState
                        // dialogState is compared by equality with the Hidden and Loading
                        // singletons before the type checks for Failure and Message. Each branch
                        // has its own replace group, even the empty Hidden one, so a change of
                        // state replaces the box content.
                        if (current == hidden) {
                            content.startReplaceGroup(-1561253814)
                            content.endReplaceGroup()
                        } else if (current == DialogState.Loading.INSTANCE) {
                            content.startReplaceGroup(-1154165170)
                            progressAnimation(androidx.compose.foundation.layout.i_2.j(companion, 100f), content, 6)
                            content.endReplaceGroup()
                        } else if (current is DialogState.Failure) {
                            content.startReplaceGroup(-1153999785)
                            val status = current.status
                            content.startReplaceGroup(1048695012)
                            val retry = onRetry
                            val retryChanged = content.changed(retry)
                            var retryValue = content.rememberedValue()
                            if (retryChanged || retryValue === empty) {
                                retryValue = RetryForwarder(14, retry)
                                content.updateRememberedValue(retryValue)
                            }
                            val retryClick = retryValue as Func0<*>
                            content.endReplaceGroup()
                            // changed 0 makes compactStatusMessage compare status and the retry
                            // wrapper itself, and its modifier argument is null.
                            compactStatusMessage(status, null, retryClick, content, 0)
                            content.endReplaceGroup()
                        } else {
                            if (current !is DialogState.Message) {
                                // Any DialogState outside the four handled cases throws through
                                // Errors.unexpectedBranch.
                                throw Errors.unexpectedBranch(-1561255097, content)
                            }
                            content.startReplaceGroup(-1153714895)
                            messageBox(current.text, androidx.compose.foundation.layout.i_2.c(companion, 1.0f), content, 48)
                            content.endReplaceGroup()
                        }
                        // The three endNode calls close, in order, the box, the card and the scrim
                        // column.
                        content.endNode()
                        content.endNode()
                        content.endNode()
                    }
                    return UnitValue.INSTANCE
                }
            }, composer), composer, (dirty shl 3 and 0x380) or 0x6030, 9)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = DialogRestart(dialogState, onDismiss, onRetry, changed, 1)
        }
    }

    /**
     * Shows a centered column inside the popup. Its icon and message are chosen by whether status
     * is Failed, its message uses spacing 8, and on failure a retry button sits 24 below with
     * padding 36 by 16.
     */
    @JvmStatic
    fun compactStatusMessage(status: CaptureStatus, modifier: Modifier?, onRetry: Func0<*>, parent: ComposerHandle, changed: Int) {
        val composer = parent.startRestartGroup(-991765089)
        // The modifier slot is set to 0x30 rather than compared, so status and onRetry decide the
        // skip test, which expects 146 under 0x2db.
        val dirty = (if ((changed and 0xe) == 0) (if (composer.changed(status)) 4 else 2) or changed else changed) or 0x30
        val usedModifier: Modifier?
        if (((if ((changed and 0x380) == 0) dirty or (if (composer.changedInstance(onRetry)) 256 else 128) else dirty) and 0x2db) == 146 &&
            composer.canSkip()
        ) {
            composer.skipToGroupEnd()
            usedModifier = modifier
        } else {
            val companion = Modifier
            val columnPolicy = ColumnLayouts.measurePolicy(
                Arrangements.CENTER, Alignments.Defaults.CENTER_HORIZONTALLY, composer, 54
            )
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocalMap()
            val materialized = androidx.compose.ui.e_2.c(companion, composer)
            val factory = UiNode.Setters.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(columnPolicy, UiNode.Setters.SET_MEASURE_POLICY, composer)
            NodeUpdaters.set(locals, UiNode.Setters.SET_LOCALS, composer)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Nodes.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdaters.set(materialized, UiNode.Setters.SET_MODIFIER, composer)
            // Failure picks its own message and icon resources, and every other status takes the
            // non-failure pair. That non-failure message resource is the same one statusMessage
            // uses.
            val failed = status is CaptureStatus.Failed
            val messageRes = if (failed) 2131690049 else 2131690021
            val iconRes = if (failed) 2131165447 else 2131165358
            val tint = theme.Palette.statusTint
            IconPainters.icon(iconRes, null, null, tint, composer, 48, 4)
            Texts.text(
                Nodes.spacedString(companion, 8f, composer, messageRes, composer), null, tint, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null,
                composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY).bodyStyle, composer, 0, 0, 65530
            )
            composer.startReplaceGroup(-1152951897)
            if (failed) {
                Extensions.spacer(androidx.compose.foundation.layout.i_2.j(companion, 24f), composer)
                val buttonColors = ButtonStyles.colors(theme.Palette.buttonContainer, 0L, 0L, composer, 0, 14)
                val horizontalPadding = 36f
                val verticalPadding = 16f
                val padding = PaddingInsets(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                composer.startReplaceGroup(-112886599)
                val retryChanged = composer.changed(onRetry)
                var retryValue = composer.rememberedValue()
                if (retryChanged || retryValue === ComposerHandle.Markers.EMPTY) {
                    // The retry wrapper is remembered per onRetry instance.
                    retryValue = RetryClickForwarder(19, onRetry)
                    composer.updateRememberedValue(retryValue)
                }
                val retry = retryValue as Func0<*>
                composer.end(false)
                Buttons.paddedButton(
                    retry, null, false, null, null, buttonColors, padding,
                    ComposableSingletons.compactButtonContent, composer, 905969664, 126
                )
            }
            composer.end(false)
            // end(false) closes the replace group and end(true) closes the column node.
            composer.end(true)
            usedModifier = companion
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = CompactStatusRestart(status, usedModifier, onRetry, changed)
        }
    }

    /**
     * Same structure as loadingAnimation, with a different raw resource. resultPopup calls it for
     * DialogState.Loading.
     */
    @JvmStatic
    fun progressAnimation(modifier: Modifier, parent: ComposerHandle, changed: Int) {
        val composer = parent.startRestartGroup(-877536132)
        val dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((dirty and 0xb) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            LottieViews.animation(
                LottieLoaders.rememberComposition(RawResourceSpec(2131623939), composer).value, modifier, false, false,
                null, 0.0f, Int.MAX_VALUE, false, false, false, false, null, false, false, null, null, null, false,
                false, null, false, null, composer, (dirty shl 3 and 0x70) or 0x180008, 0, 0, 4194236
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block keeps the modifier and the original changed value.
            scope.block = ProgressRestart(changed, 1, modifier)
        }
    }
}
