package app.palette.ui

/**
 * Where a photo whose deletion waits for confirmation comes from
 * (carried by `app.ui2.ScreenError.DeleteConfirmation`, which nothing reads further).
 */
interface DeleteSource
