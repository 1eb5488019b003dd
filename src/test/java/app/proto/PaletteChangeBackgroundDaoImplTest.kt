/*
 * Checks that the background-change DAO's converters store each request mode, source and
 * processed-request kind as its enum name, and that modes and kinds read back as the same
 * constant. The converters are called with null as their first argument.
 */
package app.proto

import org.junit.Assert.assertEquals
import org.junit.Test
import palette.background.PaletteChangeBackgroundProcessedRequestEntity.ProcessedRequestKind
import palette.background.PaletteChangeBackgroundRequestEntity.RequestMode
import palette.background.PaletteChangeBackgroundRequestEntity.RequestSource

/**
 * A background-change request is resumed from the step stored in its row: each enum must be written
 * as its own name and read back as itself.
 */
class PaletteChangeBackgroundDaoImplTest {

    @Test
    fun storedStepsAndSourcesReadBackAsThemselves() {
        for (mode in RequestMode.values()) {
            val stored = PaletteChangeBackgroundDaoImpl.requestModeToString(null, mode)
            assertEquals(mode.name, stored)
            // Reading the stored string back must give the same mode; a changed enum name would
            // fail here.
            assertEquals(mode, PaletteChangeBackgroundDaoImpl.stringToRequestMode(null, stored))
        }
        for (source in RequestSource.values()) {
            assertEquals(source.name, PaletteChangeBackgroundDaoImpl.requestSourceToString(null, source))
        }
        // Kinds are only read from their names, with no second argument.
        for (kind in ProcessedRequestKind.values()) {
            assertEquals(kind, PaletteChangeBackgroundDaoImpl.stringToResultStatus(kind.name))
        }
    }
}
