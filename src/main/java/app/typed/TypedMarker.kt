/*
 * Declares a generic interface that extends TypedBase<V> and adds no members.
 */
package app.typed

interface TypedMarker<V> : TypedBase<V>
