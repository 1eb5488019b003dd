/*
 * Lets code that Hilt does not construct pull the change-background collaborators from the
 * singleton component when it needs them.
 */
package app.palette.requests

import ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundRepository
import android.app.Application
import app.analytics.EventHandler
import app.files.FileLocator
import app.gallery.FileCacheHelper
import dagger.Lazy
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * What a change-background operation, which is built outside injection, reads from the
 * application component (EntryPointAccessors.fromApplication). Each is lazy, so nothing is built
 * before the operation first uses it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PaletteDependencies {
    /**
     * Each Lazy builds its value on the first get() and returns that same value on every later
     * call.
     */
    fun lazyPaletteChangeBackgroundRepository(): Lazy<PaletteChangeBackgroundRepository>

    fun lazyFileCacheHelper(): Lazy<FileCacheHelper>

    fun lazyAnalyticsSender(): Lazy<EventHandler>

    /**
     * The file locator is exposed under the name lazyFileOperationHelper.
     */
    fun lazyFileOperationHelper(): Lazy<FileLocator>

    fun lazyApplication(): Lazy<Application>
}
