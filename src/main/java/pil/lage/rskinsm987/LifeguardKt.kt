/*
 * Declares the subscription product id that the purchase screen queries and matches.
 */
package pil.lage.rskinsm987

const val france = "big_progress"
