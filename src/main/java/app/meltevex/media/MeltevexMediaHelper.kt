/*
 * Caches MeltevexClient instances by clientId, so every caller asking for the same id gets the
 * same client until deleteClient drops it. getClient creates a client on demand, while
 * getClientIfExists only looks one up.
 */
package app.meltevex.media

import ai.ralrevia.app.features.meltevex.data.client.MeltevexClient
import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps one MeltevexClient per clientId; writes to the map happen only under the mutex.
 */
class MeltevexMediaHelper(private val context: Context) {
    /**
     * Holds at most one client per clientId; the getOrPut under the mutex is the only place
     * entries are added.
     */
    private val clients = mutableMapOf<String, MeltevexClient>()
    private val mutex = Mutex()

    suspend fun getClient(clientId: String): MeltevexClient {
        // Try lock-free read first
        clients[clientId]?.let { return it }

        // Slow path: create the client while holding the lock.
        mutex.withLock {
            // Checks the map again under the lock, so two callers that both missed the fast read
            // still share one repository per clientId.
            return clients.getOrPut(clientId) {
                MeltevexClient(clientId, context)
            }
        }
    }

    /**
     * Never creates a client: it returns null until getClient has made one for clientId, and again
     * after deleteClient.
     */
    suspend fun getClientIfExists(clientId: String): MeltevexClient? {
        mutex.withLock {
            return clients[clientId]
        }
    }

    /**
     * Removing an absent clientId does nothing.
     */
    suspend fun deleteClient(clientId: String) {
        mutex.withLock {
            clients.remove(clientId)
        }
    }
}
