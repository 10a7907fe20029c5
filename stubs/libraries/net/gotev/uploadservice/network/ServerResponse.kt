// Stand-in for net.gotev:uploadservice 4 (no registry here serves it), written from the app's calls:
// the server's answer to an upload.
package net.gotev.uploadservice.network

class ServerResponse(
    val code: Int,
    val body: ByteArray,
    val headers: LinkedHashMap<String, String>,
) {
    val isSuccessful: Boolean
        get() = code in 200..399
}
