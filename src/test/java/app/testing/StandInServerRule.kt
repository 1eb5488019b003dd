package app.testing

import org.junit.rules.ExternalResource
import standin.StandInServer

/**
 * The stand-in server for a test class, as a class rule: up before the class's first test (so
 * before the application and its component are built, and the app's clients get its address),
 * closed after the last.
 *
 *     companion object {
 *         @get:ClassRule @JvmStatic val standIn = StandInServerRule()
 *         val server get() = standIn.server
 *     }
 */
class StandInServerRule : ExternalResource() {
    lateinit var server: StandInServer
        private set

    override fun before() {
        server = StandInServer.start()
    }

    override fun after() {
        server.close()
    }
}
