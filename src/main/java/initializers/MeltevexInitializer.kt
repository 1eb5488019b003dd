/*
 * Launches the repository DAO's prepare on a background coroutine, so init returns before
 * preparation finishes.
 */
package initializers

import app.meltevex.MeltevexRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MeltevexInitializer(
    private val meltevexRepository: MeltevexRepository
) {


    fun init() {
        // The IO dispatcher keeps prepare off the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            meltevexRepository.localDataSource.dao.prepare()
        }
    }
}
