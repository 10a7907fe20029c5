// Stand-in for net.gotev:uploadservice 4 (no registry here serves it), written from the app's calls:
// how an upload that did not succeed ends.
package net.gotev.uploadservice.exceptions

import net.gotev.uploadservice.network.ServerResponse

/** the server answered with a code outside 200..399 */
class UploadError(val serverResponse: ServerResponse) : Throwable("Upload error")

/** the user stopped the upload from its notification */
class UserCancelledUploadException : Throwable("User cancelled upload")
