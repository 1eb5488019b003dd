/*
 * Two markers for a message change still waiting for sync.
 */
package chat.model

/**
 * A message change not yet synced with the server: it was deleted, or its text or rating changed.
 */
enum class MessageSyncState {
    Deleted,
    Modified,
}
