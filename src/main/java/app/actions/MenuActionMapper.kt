package app.actions

import app.state4.QuanomexItemEntity
import archive.detail.MenuAction

/** The stored speech-to-text item as the archive detail screen shows it. */
fun QuanomexItemEntity.toMenuAction(): MenuAction = MenuAction(
    id = id,
    title = title,
    text = text,
    fileName = filePath,
    requestId = requestId,
    isProcessed = type == QuanomexItemEntity.ItemType.Finished,
    isFeedbackRequired = !feedbackSent,
)
