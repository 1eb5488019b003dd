/*
 * Defines an unchecked Error subclass that carries only a message.
 */
package errors

class FailureError(message: String) : Error(message)
