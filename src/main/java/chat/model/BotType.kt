/*
 * Lists bot answer states; reordering entries would remap rows stored by ordinal.
 */
package chat.model

/**
 * State of a bot answer. The declaration order is what the DAO stores (by ordinal): Complete, Error,
 * Canceled, Loading.
 */
enum class BotType {
    Complete,
    Error,
    Canceled,
    Loading,
}
