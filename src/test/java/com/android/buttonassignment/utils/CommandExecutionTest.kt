package com.android.buttonassignment.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class CommandExecutionTest {
    @Test
    fun runsCommandsInShAndReturnsExitCodeOutputAndErrors() {
        val result = CommandExecution.execCommand(arrayOf("echo hello", "echo oops >&2", "false"), false)
        assertEquals(listOf<Any>(1, "hello\n", "oops\n"), listOf(result.result, result.successMsg, result.errorMsg))
    }
}
