package com.ralnefen.englishdictionary.activities.calvitro.game.data.network.responses

// Response body returned by WordDataService.fetchWords.
class WordsUpdateResponse {
}
