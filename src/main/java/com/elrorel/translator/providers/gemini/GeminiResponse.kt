/*
 * Holds a Gemini reply as nested nullable candidates, content and parts, any of which may be
 * absent.
 */
package com.elrorel.translator.providers.gemini

data class GeminiResponse(
    val candidates: List<Candidate>?
) {
    data class Candidate(
        val content: Content?
    )
    
    data class Content(
        val parts: List<Part>?
    )
    
    data class Part(
        val text: String?
    )
}
