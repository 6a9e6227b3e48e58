package com.evrenia.compass.tools.calendar.util;

import android.content.Context;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Text resources of the calendar screens.
 */
public class ResUtils {

    /**
     * The 宜/忌 term explanations, a JSON object {term: text}, from assets/yiji_term.json. No such
     * data ships with the app, so this gives "{}" and each term stands as its own explanation.
     */
    public static String readString(Context context) {
        // A missing asset throws IOException, and the method returns "{}".
        try (InputStream in = context.getAssets().open("yiji_term.json");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // The \A delimiter reads the whole file as one token; an empty file gives "{}".
            return scanner.hasNext() ? scanner.next() : "{}";
        } catch (java.io.IOException e) {
            return "{}";
        }
    }
}
