/*
 * A single test that finds the launcher activity and starts it through StartSession, with its
 * times and output folder taken from system properties. The runner supplies the config, and the
 * note it leaves in a system property goes into the report. When no launcher can be found or
 * loaded, the reason is written to start-screen.txt before the test fails.
 */
package ai.ralrevia.app.start

import android.app.Activity
import android.content.Intent
import app.testing.StandInServerRule
import java.io.File
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The start command (tools/start.sh): runs the app's launcher activity, the one the manifest's MAIN/LAUNCHER
 * intent filter names, under Robolectric with the stand-in server up, and saves what the screen shows to
 * target/start-screen.png and target/start-screen.txt (see StartSession).
 *
 * Its name keeps it out of the normal test run; it runs with
 *   mvn -B test -Dtest=ai.ralrevia.app.start.StartScreen [-Dstart.seconds=5] [-Dstart.more=0]
 * start.seconds: main-looper time before the screen is captured; start.more: if above 0, the seconds after
 * which a second capture is saved (start-screen-2.png); start.out: the folder (default target).
 */
@RunWith(StartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartScreen {
    companion object {
        /** Up before the application is made: the app reads the server's address once, at its start. */
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
    }

    @Test
    fun start() {
        val out = File(System.getProperty("start.out", "target"))
        // Empty unless StartRunner fell back to a plain Application.
        val notes = listOfNotNull(System.getProperty(StartRunner.APPLICATION_NOTE))
        val launcher = try {
            launcherActivity()
        } catch (e: IllegalStateException) {
            out.mkdirs()
            // The notes, then the error, one per line, so the text file explains the failure even
            // without a screenshot.
            File(out, "start-screen.txt").writeText((notes + e.message).joinToString("\n", postfix = "\n"))
            throw e
        }
        // A non-numeric start.seconds or start.more throws here.
        StartSession(launcher, out, standIn = standIn.server).run(
            seconds = System.getProperty("start.seconds", "5").toDouble(),
            moreSeconds = System.getProperty("start.more", "0").toDouble(),
            notes = notes + "application: ${RuntimeEnvironment.getApplication().javaClass.name}",
        )
    }

    /** The launcher activity, from the package manager (which reads the manifest), or the manifest itself. */
    private fun launcherActivity(): Class<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The package manager's answer is used first; the manifest's own entries are parsed only
        // when it lists nothing.
        val names = app.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.name }
            .ifEmpty { StartRunner.manifestLaunchers() }
        val name = names.firstOrNull() ?: throw IllegalStateException("the manifest names no MAIN/LAUNCHER activity")
        val found = try {
            // Loaded without initializing; a missing class takes the same IllegalStateException
            // path as a missing launcher.
            Class.forName(name, false, javaClass.classLoader)
        } catch (e: ClassNotFoundException) {
            throw IllegalStateException("launcher activity $name is not in the build yet (see out-list.txt)")
        }
        // Guards the unchecked cast below.
        if (!Activity::class.java.isAssignableFrom(found)) throw IllegalStateException("launcher $name is no Activity")
        @Suppress("UNCHECKED_CAST")
        return found as Class<out Activity>
    }
}
