package ir.dorravo.utils.common.rx

/**
 * used to register a filter for [Relay.onNext]
 * checker - is checked before every call to filter items to allow further processing or not
 */
internal class Filter<T>(val checker: (T) -> Boolean)
