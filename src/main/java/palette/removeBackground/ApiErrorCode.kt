/*
 * Pairs each named outcome with its numeric status code.
 */
package palette.removeBackground

/**
 * The status code of a background-removal result (aiResponse.status); 2000 is a usable result,
 * any code not listed is read as [UnknownError].
 */
enum class ApiErrorCode(val code: Int) {
    Success(2000),
    UnknownError(-1),
}
