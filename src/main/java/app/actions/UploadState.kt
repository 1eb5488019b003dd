package app.actions

import android.os.SystemClock
import app.requests.tracking.RequestError
import app.utils.data.SystemAndBootTime
import time.Clock

/**
 * An upload is either still sending bytes or being tracked afterwards, and both can carry a
 * RequestError.
 */
internal sealed interface UploadState : UploadItem {

    /** An upload that ended in an error; [isNetworkError] when the device was offline. */
    data class Failed(
        override val id: String,
        override val title: String,
        val isNetworkError: Boolean,
    ) : UploadState

    data class Uploading(
        override val id: String,
        val filePath: String,
        override val title: String,
        val error: RequestError?,
        val uploadingPercent: Float,
    ) : UploadState

    data class Tracking(
        override val id: String,
        val filePath: String,
        override val title: String,
        val error: RequestError?,
        val estimationTime: Int?,
        val createdAt: SystemAndBootTime,
    ) : UploadState {

        /**
         * زمان باقی‌مانده (به ثانیه، با ضریب ۱.۱) را برآورد می‌کند و در نبود برآورد ۱- برمی‌گرداند.
         * اگر بوت تایم فعلی از بوت تایم ثبت‌شده بزرگ‌تر نباشد، از زمان دیوار (Wall Clock) استفاده می‌کنیم.
         */
        fun estimatedRemainingTime(): Double {
            val totalTime = estimationTime ?: return -1.0
            if (totalTime <= 0) return -1.0

            // بررسی اعتبار بوت تایم
            val currentElapsed = SystemClock.elapsedRealtime()
            // Elapsed realtime restarts at boot, so a recorded bootTime below the current value is
            // taken to mean the same boot.
            val isBootTimeSame = createdAt.bootTime < currentElapsed

            val passedSeconds: Long = if (isBootTimeSame) {
                (SystemClock.elapsedRealtime() - createdAt.bootTime) / 1000
            } else {
                val currentWall = Clock().millis
                // If the wall clock has not moved past the recorded time, there is no usable span.
                if (currentWall <= createdAt.systemTime) return -1.0
                (Clock().millis - createdAt.systemTime) / 1000
            }

            // Example: an estimate of 100 s with 40 s passed gives (100 - 40) * 1.1 = 66.0.
            return (totalTime - passedSeconds) * 1.1
        }
    }
}
