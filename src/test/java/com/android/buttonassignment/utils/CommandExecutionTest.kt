/*
 * Runs CommandExecution.execCommand with real shell commands and checks what it returns: the exit
 * code of the last command, and the stdout and stderr text kept apart.
 */
package com.android.buttonassignment.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class CommandExecutionTest {
    @Test
    fun runsCommandsInShAndReturnsExitCodeOutputAndErrors() {
        val result = CommandExecution.execCommand(arrayOf("echo hello", "echo oops >&2", "false"), false)
        assertEquals(listOf<Any>(1, "hello\n", "oops\n"), listOf(result.result, result.successMsg, result.errorMsg))
    }

    @Test(timeout = 20000)
    fun outputLargerThanThePipeBufferOnBothStreamsIsReadWhole() {
        val result = CommandExecution.execCommand(arrayOf("seq 100000", "seq 100000 >&2"), false)
        // Each stream ends with a newline, so lines() yields one extra empty element; the timeout
        // fails the test instead of letting it hang.
        assertEquals(listOf<Any>(0, 100000, 100000), listOf(result.result, result.successMsg.lines().size - 1, result.errorMsg.lines().size - 1))
    }
}
