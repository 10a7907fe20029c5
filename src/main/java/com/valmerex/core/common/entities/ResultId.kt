/*
 * Types an Int as a result id; NO_RESULT_ID is the fixed instance holding -1.
 */
package com.valmerex.core.common.entities

@JvmInline
value class ResultId(val resultId: Int)

val NO_RESULT_ID = ResultId(-1)
