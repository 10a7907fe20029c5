// Stand-in for net.gotev:uploadservice 4 (no registry here serves it), written from the app's calls:
// how often and after what waits an upload that fails on the network is tried again.
package net.gotev.uploadservice.data

data class RetryPolicyConfig(
    val initialWaitTimeSeconds: Int,
    val maxWaitTimeSeconds: Int,
    val multiplier: Int,
    val defaultMaxRetries: Int,
)
