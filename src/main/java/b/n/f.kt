/*
 * Declares an empty abstract class that can only be used through subclasses.
 */
package b.n

abstract class f
