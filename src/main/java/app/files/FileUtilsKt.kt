/*
 * Helpers for files in app storage: writing a font resource to disk, rendering text into a PDF,
 * picking MIME types and building multipart upload parts. createPdf gets a font file path from
 * ensureFontFile so that iText can load the font. The whole text goes into one single-column
 * table. Both MIME helpers start from MimeTypeMap, but getMimeType further limits the answer to a
 * short list of extensions.
 */
package app.files

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.MimeTypeMap
import ai.ralrevia.app.R
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.itextpdf.text.Font
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Chunk
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell

/**
 * Copies the raw font resource into filesDir on first use and returns that copy on later calls.
 * BaseFont.createFont below takes a file path rather than a resource.
 */
fun ensureFontFile(context: Context): File {
    val fontFile = File(context.filesDir, "iran_yekan_regular.ttf")
    if (!fontFile.exists()) {
        val input = context.resources.openRawResource(R.font.iran_yekan_regular)
        val bytes = input.readBytes()
        FileOutputStream(fontFile).use { output ->
            output.write(bytes)
        }
        input.close()
    }
    return fontFile
}
/**
 * Writes text to filesDir/fileName.pdf and resumes with that File, or with null if any exception
 * is thrown. The body runs synchronously when the coroutine suspends. Each input line becomes one
 * borderless cell, holding the line as chunks of up to 500 characters. On cancellation the table
 * is not added, resume is not called, and the cancellation handler deletes the file.
 */
suspend fun createPdf(fileName: String, text: String, context: Context): File? =
    suspendCancellableCoroutine<File?> { continuation ->
        val writer = Document()
        val dest = File(context.filesDir, "$fileName.pdf")
        try {
            try {
                if (dest.exists()) {
                    val destFile = File(context.filesDir, "$fileName.pdf")
                    if (destFile.exists()) destFile.delete()
                }
                PdfWriter.getInstance(writer, FileOutputStream(dest.absolutePath))
                writer.open()

                val baseFont =
                    BaseFont.createFont(
                        ensureFontFile(context).absolutePath,
                        "Identity-H",
                        true,
                        false
                    )
                val font = Font(baseFont, 14f, -1, null)
                val lines = PdfPTable(1)
                // Splitting on \n keeps blank lines as empty strings, and each of them still gets
                // an empty cell.
                val paragraphs = text.split("\n")
                paragraphs@ for (paragraph in paragraphs) {
                    val block = Paragraph().apply { spacingBefore = 5f; spacingAfter = 5f; alignment = 1 }
                    // Long lines are added in pieces of at most 500 characters
                    var start = 0
                    while (start < paragraph.length) {
                        // Once cancelled, the rest of this line and its cell are skipped and the
                        // loop goes on to the next line.
                        if (continuation.isCancelled) continue@paragraphs
                        // For example, a 1,200-character line yields the pieces 0–500, 500–1000
                        // and 1000–1200.
                        val end = minOf(start + 500, paragraph.length)
                        block.add(Chunk(paragraph.substring(start, end), font))
                        start = end
                    }
                    block.trim()
                    lines.addCell(PdfPCell(block).apply { border = 0; runDirection = 3 })
                }
                if (!continuation.isCancelled) {
                    writer.add(lines)
                    continuation.resume(dest)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resume(null)
            }
        } finally {
            // Close runs on every path, including after a caught exception, and any error from
            // close is ignored.
            runCatching { writer.close() }
        }
        continuation.invokeOnCancellation { dest.delete() }
    }
@SuppressLint("DefaultLocale")
fun File.getMimeType(): String? {
    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    if (type.isNullOrBlank()) return null
    return when (extension.lowercase()) {
        "txt" -> "text/plain"
        "pdf" -> "application/pdf"
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "mp3" -> "audio/mpeg"
        "wav" -> "audio/x-wav"
        "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        else -> null
    }
}
/**
 * The part uses partName as the field name and the file's own name as its filename. The content
 * type is null for an unknown extension, and the body reads the file when the request is written.
 */
fun File.createFormPart(partName: String = "file"): MultipartBody.Part {
    val type = MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(this.extension)
        ?.toMediaType()
    val requestBody = this.asRequestBody(type)
    return MultipartBody.Part.createFormData(partName, this.name, requestBody)
}
