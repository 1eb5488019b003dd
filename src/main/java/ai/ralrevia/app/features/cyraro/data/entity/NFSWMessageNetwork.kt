package ai.ralrevia.app.features.cyraro.data.entity

/**
 * The NFSW-spelled result types carry the same prompt-check message as the Nsfw ones.
 */
typealias NFSWMessageNetwork = NsfwMessageNetwork
