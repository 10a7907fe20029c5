/*
 * String tags for the upload-related dialogs; each value is distinct, so each kind of dialog can
 * be told apart by its tag.
 */
@file:JvmName("AvailableTestsDialogDelegateKt")

package com.valmerex.app.availabletests

const val RECORDING_UPLOAD_DIALOG_TAG = "recording upload dialog"
const val ANSWERS_UPLOAD_DIALOG_TAG = "answers upload dialog"
/**
 * The progress dialog has its own tag, separate from the answers-and-recording upload dialog.
 */
const val ANSWERS_AND_RECORDING_UPLOAD_PROGRESS_DIALOG_TAG = "answers and recording upload progress dialog"
const val ANSWERS_AND_RECORDING_UPLOAD_DIALOG_TAG = "answers and recording upload dialog"
const val UPLOAD_ERROR_DIALOG_TAG = "upload error dialog"
const val UPLOAD_FINISHED_DIALOG_TAG = "upload finished dialog"
