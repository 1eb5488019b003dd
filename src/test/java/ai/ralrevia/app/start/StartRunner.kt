/*
 * A test runner that puts in its own Robolectric global config: screen qualifiers from a system
 * property, and an application class that falls back to android.app.Application when the
 * manifest's class cannot be loaded. The config is built lazily, once per JVM, from the merged
 * manifest that the Android build names in a test resource. The same manifest parsing also lists
 * the launcher activities for StartScreen.
 */
package ai.ralrevia.app.start

import android.app.Application
import java.io.File
import java.util.Properties
import javax.xml.parsers.DocumentBuilderFactory
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.pluginapi.config.GlobalConfigProvider
import org.robolectric.util.inject.Injector

/**
 * The Robolectric runner of the start command (StartScreen). It starts the app on the application the
 * manifest names, as the app does; where that class is not in the build yet, it says so and starts on a
 * plain android.app.Application. The screen is a phone's unless -Dstart.qualifiers says otherwise.
 */
class StartRunner(klass: Class<*>) : RobolectricTestRunner(klass, injector()) {

    companion object {
        /**
         * A 360 by 800 dp screen at xhdpi density.
         */
        const val DEFAULT_QUALIFIERS = "w360dp-h800dp-xhdpi"
        /**
         * A system property both marks that the note was printed and carries the note to
         * StartScreen, which reads it from inside the sandbox.
         */
        const val APPLICATION_NOTE = "start.application.note"
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

        /** Robolectric's injector, with the global config of the start (the tests' config stays as it is). */
        private fun injector(): Injector =
            defaultInjector().bind(GlobalConfigProvider::class.java, GlobalConfigProvider { startConfig }).build()

        private val startConfig: Config by lazy {
            val builder = Config.Builder().setQualifiers(System.getProperty("start.qualifiers", DEFAULT_QUALIFIERS))
            val name = manifestApplication()
            // With no manifest or no android:name, name is null and the manifest's own application
            // stays.
            if (name != null && !inBuild(name)) {
                val note = "application $name is not in the build yet: starting on a plain android.app.Application"
                // Printed only the first time in a JVM; the property is set afterwards either way.
                if (System.getProperty(APPLICATION_NOTE) == null) println("start: $note")
                System.setProperty(APPLICATION_NOTE, note)
                builder.setApplication(Application::class.java)
            }
            builder.build()
        }

        private fun inBuild(name: String): Boolean =
            try {
                // initialize = false loads the class without running its static initializers.
                Class.forName(name, false, StartRunner::class.java.classLoader)
                true
            } catch (e: ClassNotFoundException) {
                false
            } catch (e: LinkageError) {
                false
            }

        /** The manifest Robolectric loads (com/android/tools/test_config.properties, written by the build). */
        fun manifestFile(): File? {
            val props = Properties()
            val stream = StartRunner::class.java.classLoader
                .getResourceAsStream("com/android/tools/test_config.properties") ?: return null
            stream.use { props.load(it) }
            // Null when the resource or its android_merged_manifest key is missing.
            return props.getProperty("android_merged_manifest")?.let(::File)
        }

        /** The application class the manifest names, in full. */
        fun manifestApplication(): String? {
            val doc = parse() ?: return null
            val app = doc.getElementsByTagName("application").item(0) as? org.w3c.dom.Element ?: return null
            // DOM returns an empty string for an absent attribute, so an unnamed application
            // yields null.
            val name = app.getAttributeNS(ANDROID_NS, "name").ifEmpty { return null }
            return fullName(doc.documentElement.getAttribute("package"), name)
        }

        /** The activities with a MAIN/LAUNCHER intent filter in the manifest, in full. */
        fun manifestLaunchers(): List<String> {
            val doc = parse() ?: return emptyList()
            val pkg = doc.documentElement.getAttribute("package")
            val out = ArrayList<String>()
            val activities = doc.getElementsByTagName("activity")
            // An activity is listed once per matching filter, so one with two MAIN/LAUNCHER
            // filters appears twice; activity-alias elements are not read.
            for (i in 0 until activities.length) {
                val activity = activities.item(i) as org.w3c.dom.Element
                val filters = activity.getElementsByTagName("intent-filter")
                for (j in 0 until filters.length) {
                    val filter = filters.item(j) as org.w3c.dom.Element
                    val actions = names(filter, "action")
                    val categories = names(filter, "category")
                    if ("android.intent.action.MAIN" in actions && "android.intent.category.LAUNCHER" in categories) {
                        out += fullName(pkg, activity.getAttributeNS(ANDROID_NS, "name"))
                    }
                }
            }
            return out
        }

        private fun names(parent: org.w3c.dom.Element, tag: String): List<String> {
            // getElementsByTagName matches all descendants, not only direct children.
            val nodes = parent.getElementsByTagName(tag)
            return (0 until nodes.length).map { (nodes.item(it) as org.w3c.dom.Element).getAttributeNS(ANDROID_NS, "name") }
        }

        /**
         * With package a.b, ".Main" and "Main" both give "a.b.Main", while "x.y.Main" stays as it
         * is.
         */
        private fun fullName(pkg: String, name: String): String =
            if (name.startsWith(".")) pkg + name else if ('.' !in name) "$pkg.$name" else name

        private fun parse(): org.w3c.dom.Document? {
            val file = manifestFile()?.takeIf { it.isFile } ?: return null
            val factory = DocumentBuilderFactory.newInstance()
            // Needed for getAttributeNS to find android:name; a manifest that fails to parse
            // throws from here.
            factory.isNamespaceAware = true
            return factory.newDocumentBuilder().parse(file)
        }
    }
}
