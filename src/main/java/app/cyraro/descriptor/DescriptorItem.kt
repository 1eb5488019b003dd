package app.cyraro.descriptor

/**
 * An entry of the new-image descriptor screen as its click callbacks receive it; the callers only
 * pass it on or ignore it.
 */
interface DescriptorItem
