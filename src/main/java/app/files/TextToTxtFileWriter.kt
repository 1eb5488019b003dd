/*
 * Writes text to fileName.txt in the app's filesDir, replacing any earlier content, and returns
 * that file. If writing fails, it prints the IOException and returns null.
 */
package app.files

import android.content.Context
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

class TextToTxtFileWriter(private val context: Context, private val fileName: String, private val text: String) {
    fun write(): File? {
        val file = File(context.filesDir, "$fileName.txt")
        return try {
            BufferedWriter(FileWriter(file)).apply {
                write(text)
                close()
            }

            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
