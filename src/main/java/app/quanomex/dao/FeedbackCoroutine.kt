package app.quanomex.dao

import app.utils.data.NetworkAvailability
import kotlinx.coroutines.flow.first

class FeedbackCoroutine(val  repository: QuanomexRepository,val id:String,val  liked:Boolean,val isShort: Boolean) {
    
    /**
     * Feedback is sent only after the tracker reports the network available; if that never
     * happens, this call stays suspended.
     */
    suspend fun invokeSuspend () {
		// Suspends until the tracker reports the network available
           repository.networkStatusTracker.networkStatus.first {
            it is NetworkAvailability.Available
        }
		
		// The ApiResponse result is discarded, so a failed send is not reported to the caller.
		repository.remoteDataSource.sendFeedback(
			feedbackId = id,
			liked = liked,
			isShort = isShort,
		)
    }
}
