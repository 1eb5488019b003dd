package app.quanomex.dao

import app.utils.data.NetworkAvailability
import kotlinx.coroutines.flow.first

class FeedbackCoroutine(val  repository: QuanomexRepository2,val id:String,val  liked:Boolean,val isShort: Boolean) {
    
    /**
     * Feedback is sent only after the tracker reports ResponseLoaded; if that never arrives, this
     * call stays suspended.
     */
    suspend fun invokeSuspend () {
		// Suspends until the tracker reports a loaded response
           repository.networkStatusTracker.flow.first {
            it is NetworkAvailability.ResponseLoaded
        }
		
		// The ApiResponse result is discarded, so a failed send is not reported to the caller.
		repository.remoteDataSource.sendFeedback(
			feedbackId = id,
			liked = liked,
			isShort = isShort,
		)
    }
}
