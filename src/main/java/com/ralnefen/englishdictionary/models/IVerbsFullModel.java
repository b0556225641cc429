/*
 * Plain holder of six public strings: four verb forms, third person and meaning.
 */
package com.ralnefen.englishdictionary.models;

public class IVerbsFullModel {
    public String baseForm;
    public String presentParticiple;
    public String pastForm;
    public String pastParticiple;
    public String thirdPerson;
    public String meaning;
}
