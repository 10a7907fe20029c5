/*
 * Preference key shared by the writer and the reader of the last video view time.
 */
package com.valmerex.feature.instructions.impl.data.usecase

const val LAST_VIDEO_INSTRUCTIONS_VIEW_TIME_KEY = "LAST_VIDEO_INSTRUCTIONS_VIEW_TIME_KEY"
