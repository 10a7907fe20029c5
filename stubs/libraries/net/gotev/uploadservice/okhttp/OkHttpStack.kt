// Stand-in for net.gotev:uploadservice 4 (no registry here serves it), written from the app's calls:
// the OkHttp client the uploads are sent with.
package net.gotev.uploadservice.okhttp

import okhttp3.OkHttpClient

class OkHttpStack(internal val client: OkHttpClient = OkHttpClient())
