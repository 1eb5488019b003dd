package app.meltevex.messages

import app.BaseApplication
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps one MeltevexChatRepository per clientId; writes to the map happen only under the mutex.
 */
class MeltevexClientFactory(private val context: BaseApplication) {
    private val clients = mutableMapOf<String, MeltevexChatRepository>()
    private val mutex = Mutex()

    suspend fun getClient(clientId: String): MeltevexChatRepository {
        // Try lock-free read first
        clients[clientId]?.let { return it }

        // Slow path: create the client while holding the lock.
        mutex.withLock {
            // Checks the map again under the lock, so two callers that both missed the fast read
            // still share one repository per clientId.
            return clients.getOrPut(clientId) {
                MeltevexChatRepository(clientId, context)
            }
        }
    }

    suspend fun getClientIfExists(clientId: String): MeltevexChatRepository? {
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
