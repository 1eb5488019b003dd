package app.notification2

/**
 * Const, so callers get the value inlined at compile time.
 */
object ApiConfig{
    const val BASE_URL: String =
        "https://gateway.service.example/"
}
