package com.valmerex.app.utils

/**
 * Tags the current intent as not needing to be intercepted.
 * Thus, the global intent listener will not receive it.
 */
interface SkipNewIntent
