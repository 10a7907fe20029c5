/*
 * Qualifier annotation that tells one injected binding apart from others of its type.
 */
package com.valmerex.utilities

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TestUrl
