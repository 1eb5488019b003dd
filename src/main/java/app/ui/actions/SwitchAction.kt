package app.ui.actions

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.melririx.newaudio.AudioUploadViewModel
import app.melririx.newaudio.NewAudioHandler
import app.melririx.newaudio.NewAudioResult
import app.melririx.newaudio.ResultHandler
import app.melririx.recording.RecordingState
import app.cyraro.descriptor.DescriptorDialog
import app.cyraro.descriptor.DescriptorViewModel
import app.navigation4.NavRoute
import app.notification2.EventHandler
import app.palette.changebackground.ImageCategory
import app.palette.changebackground.PaletteChangeBackgroundState
import app.proto.NavigationTarget
import app.request.params.NavigationArgs
import bottomsheet.ScreenNavigator
import app.ui3.OnboardingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Packs several unrelated click handlers into one function object. The integer kind picks a
 * branch, and the three untyped slots are cast to whatever that branch needs, so each caller must
 * pass arguments of the matching types in the matching order. The branches confirm a request,
 * either start a recording or pause playback, submit a recorded file, handle a descriptor dialog
 * choice, pick a background category, or finish onboarding.
 */
@Suppress("UNCHECKED_CAST")
class SwitchAction(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Forwards the request's value through the callback as a Confirmed event, then
                // closes the screen.
                val request = second as NavigationEvent.ConfirmRequest
                (first as (NavigationEvent) -> Unit)(NavigationEvent.Confirmed(request.value))
                (third as ScreenNavigator).close()
            }
            1 -> {
                // While recording is idle the first callback runs; in any other recording state
                // the click only pauses playback, and only if it is playing.
                if ((second as MutableState<RecordingState>).value is RecordingState.Idle) {
                    (first as () -> Unit)()
                } else {
                    val player = (third as AudioUploadViewModel).player
                    if (player.isPlaying()) {
                        player.pause()
                    }
                }
            }
            2 -> {
                val player = (third as AudioUploadViewModel).player
                if (player.isPlaying()) {
                    player.pause()
                }
                val vm = first as AudioUploadViewModel
                val state = vm.recordingState.value
                val option = vm.selectedOption.value
                val context = vm.getApplication<Application>()
                val prefs = vm.prefs
                // The title is formatted with the stored counter, and the counter is then saved as
                // that value plus one: a stored 4 gives a title built with 4 and leaves 5 for the
                // next submission.
                val title = context.getString(2131689699, readInt(prefs, "melririxDefaultCounter"))
                // These checks run before the counter is written, so a missing recording or option
                // throws IllegalArgumentException and leaves the counter unchanged; the first
                // check also lets state.file be read.
                require(state is RecordingState.Recorded)
                require(option != null)
                prefs.edit().putInt("melririxDefaultCounter", readInt(prefs, "melririxDefaultCounter") + 1).apply()
                val absolutePath = state.file.absolutePath
                (second as NewAudioHandler).invoke(NewAudioResult(title, absolutePath, option))
            }
            3 -> {
                val vm = first as DescriptorViewModel
                val dialog = vm.dialog
                // Both Close and Continue start clearing temporary files on the IO dispatcher
                // without waiting for it and reset result; only Continue also navigates to the
                // descriptor route.
                when (dialog.value) {
                    DescriptorDialog.Close -> {
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.clearTempFiles() }
                        vm.result.value = null
                    }
                    DescriptorDialog.Continue -> {
                        vm.viewModelScope.launch(Dispatchers.IO) { vm.clearTempFiles() }
                        vm.result.value = null
                        (second as NavHostController).navigate(NavRoute.Descriptor.route)
                    }
                    null -> TODO()
                }
                (third as ScreenNavigator).goBack()
                // The dialog is cleared after going back, whichever choice was handled.
                dialog.value = null
            }
            4 -> {
                // The category is stored in the state before the callback is told about it.
                val c = second as ImageCategory
                (first as PaletteChangeBackgroundState).selectedCategory.value = c
                (third as (ImageCategory) -> Unit)(c)
            }
            else -> {
                (first as EventHandler).send(NavigationArgs(NavigationArgs.Kind.End, NavigationTarget.Default))
                (second as OnboardingHelper).markShown()
                (third as ResultHandler)(true)
            }
        }
    }
}
