/*
 * Checks the Result wrapper and safeApiCall through their public calls. A block that throws must
 * give a Failure holding that same exception, and a block that returns must give a Success with
 * its value. Only the callback matching the outcome may run, reading data from a failure must
 * throw IllegalStateException, and toKotlinResult must keep the value or the error.
 */
package com.valmerex.utilities.model

import com.valmerex.utilities.extensions.safeApiCall
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultTest {

    @Test
    fun `a network call that throws becomes a failure holding the error`() = runBlocking {
        val error = IOException("timeout")

        // Dispatchers.Unconfined starts work on the calling thread, here the runBlocking one, so
        // the test needs no thread pool.
        val result = safeApiCall(Dispatchers.Unconfined) { throw error }

        assertTrue(result.isFailure)
        assertFalse(result.isSuccessful)
        // assertSame rather than assertEquals, because the failure must hold the thrown instance
        // itself.
        assertSame(error, (result as Result.Failure).exception)
        assertNull(result.valueOrNull())
    }

    @Test
    fun `a network call that returns becomes a success holding the response`() = runBlocking {
        val result = safeApiCall(Dispatchers.Unconfined) { "token" }

        assertTrue(result.isSuccessful())
        assertEquals("token", result.data)
        assertNull(result.exceptionOrNull())
    }

    @Test
    fun `only the callback of the outcome runs`() {
        val calls = mutableListOf<String>()

        Result.success(1).onSuccess { calls += "success $it" }.onFailure { calls += "failure" }
        Result.failure(IllegalStateException("no")).doOnSuccess { calls += "success" } doOnFailure { calls += "failure ${it.message}" }

        // Exactly two entries in this order show that each chain ran only its matching callback:
        // "success 1" carries the success value 1, and "failure no" carries the message of the
        // IllegalStateException.
        assertEquals(listOf("success 1", "failure no"), calls)
    }

    @Test
    fun `reading the data of a failure throws`() {
        val failure: Result<String> = Result.failure(IOException())

        // runCatching catches what reading data throws, so the test can check its type instead of
        // failing.
        val thrown = runCatching { failure.data }.exceptionOrNull()

        assertTrue(thrown is IllegalStateException)
    }

    @Test
    fun `the kotlin result keeps the value or the error`() {
        val error = IOException()

        assertEquals(5, Result.success(5).toKotlinResult().getOrNull())
        assertSame(error, Result.failure<Int>(error).toKotlinResult().exceptionOrNull())
    }
}
