/*
 * Consumer that stores a translated string into one field of a DefinitionModel, with the field
 * chosen by the type code. Codes 0 to 7 set the noun, verb, adjective and adverb meanings, then
 * the definition, example, synonyms and antonyms; any other code sets translatedWord.
 * TranslationResultCallback types 0 and 2 carry such a consumer and pass it on to
 * DefinitionCallbackTask.
 */
package com.ralnefen.englishdictionary.activities;

import com.ralnefen.englishdictionary.models.DefinitionModel;

import java.util.function.Consumer;

public final class DefinitionFieldSetter implements Consumer {
    /**
     * Field selector; any value outside 0 to 7 falls to the default branch, so both 8 and -1 set
     * translatedWord.
     */
    public final int type;
    public final DefinitionModel model;

    public DefinitionFieldSetter(DefinitionModel definitionModel, int i) {
        this.type = i;
        this.model = definitionModel;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                // A non-String argument fails this cast with ClassCastException, while null is
                // stored as is.
                this.model.translatedNounMeaning = (String) obj;
                return;
            case 1:
                this.model.translatedVerbMeaning = (String) obj;
                return;
            case 2:
                this.model.translatedAdjectiveMeaning = (String) obj;
                return;
            case 3:
                this.model.translatedAdverbMeaning = (String) obj;
                return;
            case 4:
                this.model.translatedDefinition = (String) obj;
                return;
            case 5:
                this.model.translatedExample = (String) obj;
                return;
            case 6:
                this.model.translatedSynonyms = (String) obj;
                return;
            case 7:
                this.model.translatedAntonyms = (String) obj;
                return;
            default:
                this.model.translatedWord = (String) obj;
                return;
        }
    }
}
