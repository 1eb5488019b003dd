/*
 * Reads the bundled change_log.json asset, parses it with Moshi into changelog entries and emits
 * those past the stored changelog version. An IOException or a null parse result returns without
 * emitting, so the collector may receive nothing at all.
 */
package app.home.data

import ai.ralrevia.app.features.home.data.entity.ChangelogEntity
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import java.nio.charset.Charset

suspend fun getChangelog(
    repo: VersionRepository,
    collector: FlowCollector<List<ChangelogEntity?>>,
) {
    val context = repo.dependencies.context

    val json: String? = try {
        val `is` = context.assets.open("change_log.json")

        val size = `is`.available()

        val buffer = ByteArray(size)

        `is`.read(buffer)
        `is`.close()

        String(buffer, Charset.forName("UTF-8"))
    } catch (ex: IOException) {
        ex.printStackTrace()
        null
    } ?: return

    // The parameterized type lets Moshi build an adapter for the generic list despite type
    // erasure.
    val typeOfList =
        Types.newParameterizedType(List::class.java, ChangelogEntity::class.java)
    val changeLogList =
        repo.dependencies.moshi.adapter<List<ChangelogEntity>>(typeOfList).fromJson(json)
            ?: return

    // keep only entries newer than the stored changelog version
    val nextVersionsChangelog = changeLogList.filter {
        // The stored version defaults to 0 when unset, so with entries 5 and 6 and a stored 5,
        // only entry 6 is emitted.
        it.versionCode > repo.changelogVersion
    }

    collector.emit(nextVersionsChangelog)
}
