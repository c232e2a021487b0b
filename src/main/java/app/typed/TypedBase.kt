package app.typed

/**
 * Declares no members; V only types its implementers.
 */
interface TypedBase<V>
