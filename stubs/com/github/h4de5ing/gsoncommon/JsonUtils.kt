// Stand-in for the h4de5ing gsoncommon library, which no registry here serves: the members that
// this app calls, handed on to Gson.
package com.github.h4de5ing.gsoncommon

import com.google.gson.Gson

object JsonUtils {
    val jsonParser: Gson = Gson()

    fun toJson(any: Any?): String = jsonParser.toJson(any)
}

inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, T::class.java)
