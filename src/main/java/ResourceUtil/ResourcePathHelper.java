/*
 * Concatenates the two strings as given, with no separator, so the folder part must end in its own
 * slash.
 */
package ResourceUtil;

/**
 * Joins two strings, e.g. a resource folder and a name ("drawable/" + "fl_fr").
 */
public final class ResourcePathHelper {

    public static String concatTwo(String first, String second) {
        return first + second;
    }
}
