/*
 * Both builders concatenate baseUrl, folder, "/" and fileName; e.g. folder "img" and file "a.png"
 * give baseUrl followed by "img/a.png".
 */
package com.ralnefen.englishdictionary.helper;

/**
 * Addresses of files on the app's file host: quiz images and downloadable dictionaries, each as
 * folder/file under baseUrl. The host's address is not part of this code base, so baseUrl starts
 * empty (a relative address that loads nothing) until a setting points it at a host.
 */
public class StorageCdn {
    public static String baseUrl = "";

    public static String buildStorageUrl(String folder, String fileName) {
        // No slash is added between baseUrl and folder, so baseUrl must carry its own trailing
        // one.
        return baseUrl + folder + "/" + fileName;
    }

    public static String buildDictionaryUrl(String folder, String fileName) {
        return baseUrl + folder + "/" + fileName;
    }
}
