/*
 * Lists an enum's constants; because it is sealed, its implementers share this module and package.
 */
package enums

public sealed interface EnumEntries<E : Enum<E>> : List<E>
