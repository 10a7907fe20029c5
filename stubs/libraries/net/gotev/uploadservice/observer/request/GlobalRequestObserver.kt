// Stand-in for net.gotev:uploadservice 4 (no registry here serves it), written from the app's calls:
// registers a delegate that is told about every upload for the life of the process.
package net.gotev.uploadservice.observer.request

import android.app.Application
import net.gotev.uploadservice.UploadService

class GlobalRequestObserver(
    internal val context: Application,
    internal val delegate: RequestObserverDelegate,
) {
    init {
        UploadService.observers += this
    }
}
