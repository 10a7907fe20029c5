package com.valmerex.utilities.extensions

/**
 * runs [block] only when [a] and [b] are both non-null
 */
inline fun <A : Any, B : Any, R> safeLet(a: A?, b: B?, block: (A, B) -> R): R? =
    if (a != null && b != null) block(a, b) else null

/**
 * Without the JvmName both safeLet functions compile to the same JVM signature and clash.
 */
@JvmName("safeLetWith")
inline fun <A : Any, B : Any, R> A?.safeLet(b: B?, block: (A, B) -> R): R? = safeLet(this, b, block)
