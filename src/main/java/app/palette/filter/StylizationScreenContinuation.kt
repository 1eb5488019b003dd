/*
 * Navigates to stylization by sending the route through the navigator's channel, suspending until
 * the channel accepts it.
 */
package app.palette.filter

suspend fun PaletteScreenNavigatorImpl.stylizationScreen(screen: StylizationScreenRoute) =
    channel.send(screen)
