package app.melririx.newaudio

/** Where the new-audio screen goes: back without a sample, or on with the sample and its speaker. */
class RequestStatus(val onBack: () -> Unit, val onResult: (NewAudioResult) -> Unit)
