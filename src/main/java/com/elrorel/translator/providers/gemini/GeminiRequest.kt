/*
 * Gson request body for generateContent, holding contents of role-tagged text parts.
 */
package com.elrorel.translator.providers.gemini

data class GeminiRequest(
    val contents: List<Content>
) {

    data class Content(
        val role: String = "user",
        val parts: List<Part>
    )

    data class Part(
        val text: String
    )
}
