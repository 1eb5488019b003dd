/*
 * Wraps an upstream flow of version lists and re-emits each list cut down to the versions after
 * the first one that reaches the threshold, keeping only entries with release notes. Nothing runs
 * until something downstream calls collect, which subscribes the upstream through an intercepting
 * collector.
 */
package app.home.data

import data.version.VersionDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeLogFlow(private val flow: Flow<List<VersionDto>>) : Flow<List<VersionDto>> {
    override suspend fun collect(collector: FlowCollector<List<VersionDto>>) {
        val downStreamFlowCollector = object : FlowCollector<List<VersionDto>> {
            override suspend fun emit(listOfVersionDto: List<VersionDto>) {
                // only versions after the first one with code 30107000 or higher are emitted
                val lastNativeVersionIndex =
                    listOfVersionDto.indexOfFirst { it.versionEntity.versionNumber >= 30107000 }

                // Emits an empty list when no version reaches the threshold or the match is the
                // last element; e.g. numbers [30106000, 30107000, 30108000] give index 1, so only
                // the third entry is kept.
                if (lastNativeVersionIndex != -1 && lastNativeVersionIndex + 1 != listOfVersionDto.size) {
                    val sublist =
                        listOfVersionDto.subList(lastNativeVersionIndex + 1, listOfVersionDto.size)

                    collector.emit(sublist.filter { it.releaseNotes.isNotEmpty() })
                } else collector.emit(emptyList())
            }
        }
        flow.collect(downStreamFlowCollector)

    }

}
