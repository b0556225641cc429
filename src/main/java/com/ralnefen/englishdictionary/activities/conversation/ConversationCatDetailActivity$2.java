package com.ralnefen.englishdictionary.activities.conversation;

import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;

/**
 * Implements the text-to-speech helper's listener with an empty onSpeechStopped, so stop events
 * are ignored.
 */
class ConversationCatDetailActivity$2 implements TextToSpeechHelper.iTextToSpeechHelper {
    @Override
    public void onSpeechStopped() {
    }
}
