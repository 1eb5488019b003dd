@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package ai.ralrevia.app.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.time.Duration
import java.util.Collections
import java.util.WeakHashMap
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

/**
 * One start of an activity under Robolectric, with the stand-in server up: it launches the activity as
 * the launcher does, lets the main looper run for some seconds (background threads run meanwhile in real
 * time), then saves a PNG of the screen and the screen's visible text (views' TextViews and Compose
 * semantics) to outDir/<name>.png and <name>.txt, and prints the text. It also records the navigation
 * routes the screen goes through, from the NavController in the activity's composition.
 */
class StartSession(
    private val activityClass: Class<out Activity>,
    private val outDir: File,
    private val name: String = "start-screen",
    /** The stand-in server, up before the application was made (the app reads its address once, at its start). */
    private val standIn: StandInServer? = null,
    /** The intent the activity starts with (by default the launcher's). */
    private val intent: Intent? = null,
) {
    private val report = StringBuilder()
    private val routes = ArrayList<String>()
    private val compositions: MutableSet<CompositionData> = Collections.newSetFromMap(WeakHashMap())
    private var navController: NavController? = null
    private var startedAt = 0L
    private var failure: Throwable? = null

    /** The route the app's NavController shows now (null before one is found). */
    val currentRoute: String? get() = navController?.currentDestination?.route

    /** Starts the activity, runs [seconds] of main-looper time and captures; then, if [moreSeconds] > 0, again. */
    fun run(seconds: Double, moreSeconds: Double = 0.0, notes: List<String> = emptyList()) {
        outDir.mkdirs()
        notes.forEach(::say)
        try {
            say("stand-in server: ${standIn?.baseUrl()}")
            val activity = launch()
            advance(seconds)
            capture(activity, File(outDir, "$name.png"))
            if (moreSeconds > 0 && failure == null) {
                advance(moreSeconds)
                capture(activity, File(outDir, "$name-2.png"))
            }
            say("route sequence: " + if (routes.isEmpty()) "(no NavController found)" else routes.joinToString(" -> "))
        } finally {
            write()
            close()
        }
        failure?.let { throw AssertionError("the app failed during its start: $it", it) }
    }

    private fun launch(): Activity {
        val intent = intent ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(activityClass.getPackage()?.name ?: "", activityClass.name)
        val controller = Robolectric.buildActivity(activityClass, intent).also { this.controller = it }
        startedAt = SystemClock.uptimeMillis()
        say("launching ${activityClass.name}")
        try {
            controller.create()
            // Compose records the slot tables of compositions under a view tagged so (as a layout inspector
            // does); the NavController that rememberNavController keeps is found there.
            tagCompositions(controller.get().window.decorView)
            controller.start().postCreate(null).resume().visible()
        } catch (t: Throwable) {
            fail("while starting the activity", t)
        }
        return controller.get()
    }

    private fun tagCompositions(view: View) {
        if (view is AbstractComposeView) view.setTag(androidx.compose.ui.R.id.inspection_slot_table_set, compositions)
        if (view is ViewGroup) for (i in 0 until view.childCount) tagCompositions(view.getChildAt(i))
    }

    /** Runs the main looper for [seconds] in steps, giving background threads the same time in real time. */
    private fun advance(seconds: Double) {
        val steps = Math.ceil(seconds * 1000 / STEP_MS).toInt()
        for (step in 1..steps) {
            if (failure != null) return
            Thread.sleep(STEP_MS)
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
                activity?.let { a -> windows(a.window.decorView).flatMap(::rootsOf).forEach { it.measureAndLayoutForTest() } }
                if (navController == null && step % 5 == 0) watchNavigation()
            } catch (t: Throwable) {
                fail("at ${elapsed()}", t)
            }
        }
        if (navController == null && failure == null) watchNavigation()
    }

    private fun watchNavigation() {
        val found = findNavController() ?: return
        navController = found
        found.addOnDestinationChangedListener { _, destination, _ ->
            val route = destination.route ?: destination.displayName
            routes += route
            say("route at ${elapsed()}: $route")
        }
    }

    private fun findNavController(): NavController? {
        val groups = ArrayDeque<CompositionGroup>()
        compositions.toList().forEach { groups.addAll(it.compositionGroups) }
        while (groups.isNotEmpty()) {
            val group = groups.removeLast()
            for (item in group.data) navControllerIn(item)?.let { return it }
            groups.addAll(group.compositionGroups)
        }
        return null
    }

    /** The NavController an item of a slot table is or holds (rememberSaveable keeps it in a holder). */
    private fun navControllerIn(item: Any?): NavController? {
        if (item is NavController) return item
        if (item == null || !item.javaClass.name.startsWith("androidx.compose.runtime")) return null
        for (field in item.javaClass.declaredFields) {
            val value = try {
                field.isAccessible = true
                field.get(item)
            } catch (e: Exception) {
                null
            }
            if (value is NavController) return value
        }
        return null
    }

    // ---- driving the screens as a user would (ScreenDriver) ----

    private var activity: Activity? = null
    private var controller: ActivityController<out Activity>? = null

    /**
     * Destroys the activity and lets the frames it had asked for run out. A test that leaves a frame
     * pending (an endless animation) leaves Compose's frame clock waiting for a frame that the next
     * test's reset looper never delivers, so every test that drives screens ends with this.
     */
    fun close() {
        val started = controller ?: return
        controller = null
        try {
            started.pause().stop().destroy()
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        } catch (t: Throwable) {
            say("closing: $t")
        }
    }

    /** Starts the activity as [run] does, without running the looper; drive it with the calls below. */
    fun open(): Activity = launch().also { outDir.mkdirs(); activity = it; checkFailure() }

    /** Runs [seconds] of main-looper time. */
    fun wait(seconds: Double) = advance(seconds).also { checkFailure() }

    /** Runs the looper until [label] is on screen (true) or [seconds] have passed (false). */
    fun waitFor(label: String, seconds: Double = 10.0): Boolean {
        repeat(Math.ceil(seconds * 2).toInt()) { if (nodes(label).isNotEmpty()) return true; wait(0.5) }
        return nodes(label).isNotEmpty()
    }

    /** Runs the looper until [label] is on screen, failing with the screen's text if it isn't within [seconds]. */
    fun expect(label: String, seconds: Double = 20.0) {
        if (!waitFor(label, seconds)) throw AssertionError("\"$label\" did not show: ${texts()}")
    }

    /** Saves the screen to outDir/[shotName].png, its text to the report, and returns the text. */
    fun shot(shotName: String): List<String> {
        val decor = activity!!.window.decorView
        capture(activity!!, File(outDir, "$shotName.png"))
        write()
        return screenText(decor)
    }

    /** The root views of the shown windows (the activity's, sheets', dialogs'). */
    fun windows(): List<View> = windows(activity!!.window.decorView).filter { it.isShown }

    /** The visible text of the screen (texts, fields as "[field] ...", descriptions as "(...)"). */
    fun texts(): List<String> = screenText(activity!!.window.decorView)

    /**
     * Clicks the [index]th node whose text or content description contains [label] (or the nearest
     * clickable node holding it; nodes in nothing clickable are passed over), as a finger would, once it shows
     * (up to 10 s): a disabled one is refused.
     */
    fun click(label: String, index: Int = 0) {
        val clickable = { nodes(label).filter { node -> generateSequence(node) { it.parent }.any { SemanticsActions.OnClick in it.config } } }
        if (clickable().size <= index) waitFor(label)
        click(clickable().getOrNull(index) ?: throw AssertionError("nothing clickable shows \"$label\": ${texts()}"))
    }

    /** Clicks [node] or the nearest clickable node holding it, as a finger would: a disabled one is refused. */
    fun click(node: SemanticsNode) {
        val label = (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")
        var at: SemanticsNode? = node
        while (at != null && SemanticsActions.OnClick !in at.config) at = at.parent
        checkNotNull(at) { "\"$label\" is not clickable" }
        check(SemanticsProperties.Disabled !in at.config) { "\"$label\" is disabled" }
        say("click \"$label\"")
        at.config[SemanticsActions.OnClick].action!!.invoke()
        wait(0.5)
    }

    /** Types [text] into the [index]th text field of the screen (replacing what it holds). */
    fun type(text: String, index: Int = 0) {
        val fields = allNodes().filter { SemanticsActions.SetText in it.config }
        val field = fields.getOrNull(index) ?: throw AssertionError("no text field $index: ${texts()}")
        say("type \"$text\"")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        wait(0.5)
    }

    /** The placed nodes of all windows whose text or content description contains [label]. */
    fun nodes(label: String): List<SemanticsNode> = allNodes().filter { node ->
        val config = node.config
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .any { label in it.text } || config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { label in it }
    }

    /** Presses the system back button. */
    fun back() {
        say("back")
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        wait(0.5)
    }

    /** Every placed semantics node of the shown windows, the topmost window first. */
    fun allNodes(): List<SemanticsNode> {
        val found = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (node.layoutInfo.isPlaced) found += node
            node.children.forEach(::walk)
        }
        // the topmost window (a dialog, a sheet's popup) first
        for (window in windows(activity!!.window.decorView).reversed()) if (window.isShown) rootsOf(window).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return found
    }

    private fun rootsOf(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { rootsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun checkFailure() {
        failure?.let { write(); throw AssertionError("the app failed: $it", it) }
    }

    // ---- capture ----

    private fun capture(activity: Activity, png: File) {
        val decor = activity.window.decorView
        try {
            val width = decor.width
            val height = decor.height
            if (width == 0 || height == 0) {
                say("the window has no size yet: no PNG")
            } else {
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.WHITE)
                decor.draw(canvas)
                // dialogs and popups are windows of their own, drawn where the window manager puts them
                for (window in windows(decor)) {
                    if (window === decor || !window.isShown || window.width == 0) continue
                    val params = window.layoutParams as? WindowManager.LayoutParams ?: continue
                    if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                        canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                    }
                    val frame = Rect()
                    Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, width, height), params.x, params.y, frame)
                    canvas.save()
                    canvas.translate(frame.left.toFloat(), frame.top.toFloat())
                    window.draw(canvas)
                    canvas.restore()
                }
                FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                say("screen at ${elapsed()}: ${png.path} (${width}x$height)")
            }
        } catch (t: Throwable) {
            say("no PNG: $t")
            t.stackTrace.take(12).forEach { say("  at $it") }
        }
        val text = try {
            screenText(decor)
        } catch (t: Throwable) {
            listOf("(the text could not be read: $t)")
        }
        say("visible text at ${elapsed()}" + (navController?.currentDestination?.route?.let { " (route $it)" } ?: "") + ":")
        if (text.isEmpty()) say("  (none)") else text.forEach { say("  $it") }
    }

    /** The root views of the windows, the activity's first (WindowManagerGlobal keeps them in z-order). */
    private fun windows(decor: View): List<View> {
        val views = try {
            val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
            val field = global.javaClass.getDeclaredField("mViews")
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            (field.get(global) as List<View>).toList()
        } catch (e: Exception) {
            emptyList()
        }
        return listOf(decor) + views.filter { it !== decor }
    }

    private fun screenText(decor: View): List<String> {
        val lines = ArrayList<String>()
        for (window in windows(decor)) if (window.isShown) viewText(window, lines)
        return lines
    }

    private fun viewText(view: View, lines: MutableList<String>) {
        if (!view.isShown) return
        if (view is ViewRootForTest) {
            val root = view.view.rootView
            val bounds = androidx.compose.ui.geometry.Rect(0f, 0f, root.width.toFloat(), root.height.toFloat())
            semanticsText(view.semanticsOwner.unmergedRootSemanticsNode, bounds, lines)
        } else if (view is TextView) {
            val text = view.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty() && view.getGlobalVisibleRect(Rect())) lines += text
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) viewText(view.getChildAt(i), lines)
    }

    private fun semanticsText(node: SemanticsNode, window: androidx.compose.ui.geometry.Rect, lines: MutableList<String>) {
        if (!node.layoutInfo.isPlaced) return
        val box = node.boundsInWindow
        if (box.width > 0f && box.height > 0f && box.overlaps(window)) {
            val config = node.config
            config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }?.trim()
                ?.takeIf { it.isNotEmpty() }?.let { lines += it }
            config.getOrNull(SemanticsProperties.EditableText)?.text?.let { lines += "[field] $it" }
            config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(", ")
                ?.takeIf { it.isNotBlank() }?.let { lines += "($it)" }
        }
        node.children.forEach { semanticsText(it, window, lines) }
    }

    // ---- report ----

    private fun elapsed(): String = String.format("%.1fs", (SystemClock.uptimeMillis() - startedAt) / 1000.0)

    private fun fail(where: String, t: Throwable) {
        if (failure == null) failure = t
        val trace = StringWriter().also { t.printStackTrace(PrintWriter(it)) }.toString().lines()
        say("the app failed $where: $t")
        trace.drop(1).take(25).forEach { say("  $it") }
    }

    private fun say(line: String) {
        println("start: $line")
        report.append(line).append('\n')
    }

    private fun write() {
        File(outDir, "$name.txt").writeText(report.toString())
    }

    companion object {
        const val STEP_MS = 100L
    }
}
