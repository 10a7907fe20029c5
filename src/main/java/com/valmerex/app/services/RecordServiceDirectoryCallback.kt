/*
 * A single optional hook that startRecord calls when the save directory cannot be created.
 */
package com.valmerex.app.services

interface RecordServiceDirectoryCallback {
    fun onCreatingDirectoryFailed() {

    }
}
