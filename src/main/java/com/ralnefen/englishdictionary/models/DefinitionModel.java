/*
 * Holds one description row as public fields, each with its own setter, plus a copy constructor.
 * Word-list fields hold several entries separated by '\n'; e.g. synonyms "big\nlarge" is two
 * words.
 */
package com.ralnefen.englishdictionary.models;

/**
 * One sense of a word: a row of the description table. Word lists are '\n'-separated.
 */
public class DefinitionModel {
    /**
     * Stays 0 until set_id or the copy constructor gives it a value.
     */
    public int id;
    public String definition;
    public String partOfSpeech;
    public String synonyms;
    public String hyponyms;
    public String instanceHyponyms;
    public String hypernyms;
    public String instanceHypernyms;
    public String partHolonyms;
    public String memberHolonyms;
    public String substanceHolonyms;
    public String partMeronyms;
    public String memberMeronyms;
    public String substanceMeronyms;
    public String examples;
    public String antonyms;
    public String similar;
    public String also;

    /**
     * Leaves every field at its default, to be filled through the setters.
     */
    public DefinitionModel() {
    }

    /**
     * A sense with only text and examples; id stays 0 and every word list stays null.
     */
    public DefinitionModel(String definition, String examples) {
        this.definition = definition;
        this.examples = examples;
    }

    /**
     * Copies field by field and shares the same String objects, which cannot change; a field added
     * to the class must also be added here, or copies leave it at its default.
     */
    public DefinitionModel(DefinitionModel other) {
        id = other.id;
        definition = other.definition;
        partOfSpeech = other.partOfSpeech;
        synonyms = other.synonyms;
        hyponyms = other.hyponyms;
        instanceHyponyms = other.instanceHyponyms;
        hypernyms = other.hypernyms;
        instanceHypernyms = other.instanceHypernyms;
        partHolonyms = other.partHolonyms;
        memberHolonyms = other.memberHolonyms;
        substanceHolonyms = other.substanceHolonyms;
        partMeronyms = other.partMeronyms;
        memberMeronyms = other.memberMeronyms;
        substanceMeronyms = other.substanceMeronyms;
        examples = other.examples;
        antonyms = other.antonyms;
        similar = other.similar;
        also = other.also;
    }

    /**
     * Each setter only assigns its field, with no validation or trimming.
     */
    public void set_id(int id) { this.id = id; }
    public void setDefinition(String definition) { this.definition = definition; }
    public void setPartOfSpeech(String partOfSpeech) { this.partOfSpeech = partOfSpeech; }
    public void setSynonyms(String synonyms) { this.synonyms = synonyms; }
    public void setHyponyms(String hyponyms) { this.hyponyms = hyponyms; }
    public void setInstanceHyponyms(String instanceHyponyms) { this.instanceHyponyms = instanceHyponyms; }
    public void setHypernyms(String hypernyms) { this.hypernyms = hypernyms; }
    public void setInstanceHypernyms(String instanceHypernyms) { this.instanceHypernyms = instanceHypernyms; }
    public void setPartHolonyms(String partHolonyms) { this.partHolonyms = partHolonyms; }
    public void setMemberHolonyms(String memberHolonyms) { this.memberHolonyms = memberHolonyms; }
    public void setSubstanceHolonyms(String substanceHolonyms) { this.substanceHolonyms = substanceHolonyms; }
    public void setPartMeronyms(String partMeronyms) { this.partMeronyms = partMeronyms; }
    public void setMemberMeronyms(String memberMeronyms) { this.memberMeronyms = memberMeronyms; }
    public void setSubstanceMeronyms(String substanceMeronyms) { this.substanceMeronyms = substanceMeronyms; }
    public void setExamples(String examples) { this.examples = examples; }
    public void setAntonyms(String antonyms) { this.antonyms = antonyms; }
    public void setSimilar(String similar) { this.similar = similar; }
    public void setAlso(String also) { this.also = also; }
}
