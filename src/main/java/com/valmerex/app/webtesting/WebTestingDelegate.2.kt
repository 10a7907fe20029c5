package com.valmerex.app.webtesting

private const val DEFAULT_TASK_NUMBER = 0
private const val DEFAULT_TASK_START_TIME = 0
private const val RECORD_PAUSE_MAX_DURATION_SECONDS: Long = 420
