/*
 * Lists one constant per home tile, matched through HomeItem.homeItemType.
 */
package app.home

/** The features the home screen has a tile for. */
enum class HomeItemType {
    QUANOMEX,
    TALRAVIO,
    CYRARO,
    MELRIRIX,
    MELTEVEX,
    PALETTE,
}
