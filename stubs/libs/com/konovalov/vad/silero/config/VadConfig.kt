// Stand-in for the Silero VAD library's settings (com.konovalov.vad.silero.config), which no reachable
// registry serves. Only what the app's code names: a sample rate, a frame size and a mode, each with its value.
package com.konovalov.vad.silero.config

enum class SampleRate(val value: Int) {
    SAMPLE_RATE_8K(8000),
    SAMPLE_RATE_16K(16000)
}

enum class FrameSize(val value: Int) {
    FRAME_SIZE_256(256),
    FRAME_SIZE_512(512),
    FRAME_SIZE_768(768),
    FRAME_SIZE_1024(1024),
    FRAME_SIZE_1536(1536)
}

enum class Mode(val value: Int) {
    OFF(0),
    NORMAL(1),
    AGGRESSIVE(2),
    VERY_AGGRESSIVE(3)
}
