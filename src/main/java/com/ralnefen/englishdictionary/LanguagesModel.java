/*
 * Holds one recent-language row for the language lists: its id, name, language code, country code
 * and flag name, with plain getters and setters.
 */
package com.ralnefen.englishdictionary;

public class LanguagesModel {
    String countryCode;
    String flag;
    int id;
    String name;

    String langCode;

    public LanguagesModel() {
    }

    /**
     * Arguments come in the order getRecentLanguages passes them, with langCode before
     * countryCode.
     */
    public LanguagesModel(int id, String langCode, String countryCode, String flag, String name) {
        this.id = id;
        this.langCode = langCode;
        this.countryCode = countryCode;
        this.flag = flag;
        this.name = name;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getFlag() {
        return this.flag;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getLangCode() {
        return this.langCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }
}
