/*
 * Static helpers that build strings with StringBuilder, write error-level Android log entries,
 * evaluate two small formulas and copy a JSON string field into a TextView. No state is held;
 * methods that take a caller's StringBuilder append to it in place, so that builder keeps the
 * appended text after the call.
 */
package app.geometry;

import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public abstract class TextHelper {

    /**
     * The third argument is the log tag; the message is followed directly by the exception's
     * toString, with no separator.
     */
    public static void logException(String message, Exception e, String Text) {
        Log.e(Text, new StringBuilder(message).append(e).toString());
    }

    public static void logThrowable(String message, String tag, Throwable e) {
        Log.e(tag, new StringBuilder(message).append(e).toString());
    }

    /**
     * Order is kept: a through d become the list's last four elements.
     */
    public static void addFourStrings(ArrayList y, String a, String b, String c, String d) {
        y.add(a);
        y.add(b);
        y.add(c);
        y.add(d);
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    /**
     * Example: x = π/2 radians, total = 3, height = 1 gives 1 × 3 + 1 = 4.
     */
    public static double applySineOffset(double x, double total, double height) {
        return Math.sin(x) * total + height;
    }

    /**
     * Example: x = 5, total = 2, height = 3, y = 1 gives (5 − 2) × 3 + 1 = 10.
     */
    public static float scaleAndOffset(float x, float total, float height, float y) {
        return (x - total) * height + y;
    }

    /**
     * Returns null when no map entry matches the combined text.
     */
    public static Object lookupAppended(StringBuilder a, String append, HashMap map) {
        a.append(append);
        return map.get(a.toString());
    }

    public static String prefixIntToString(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    /**
     * Example: first = 7, str1 = "id=", str2 = ";" gives "id=7;".
     */
    public static String formatIntBetween(int first, String str1, String str2) {
        return new StringBuilder(str1).append(first).append(str2).toString();
    }

    public static String appendIntAndString(int numb, String texts, StringBuilder a) {
        a.append(numb);
        a.append(texts);
        return a.toString();
    }

    public static String joinWithFragment(String a, Fragment f, String b) {
        return new StringBuilder(a).append(f).append(b).toString();
    }

    public static String appendString(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Returns the builder's whole contents, not only the appended part.
     */
    public static String appendUrl(String str, StringBuilder stringBuilder) {
        stringBuilder.append(UMLogUtils.makeUrl(str));
        return stringBuilder.toString();
    }

    public static String appendTwo(StringBuilder a, String first, String second) {
        a.append(first);
        a.append(second);
        return a.toString();
    }

    public static StringBuilder buildStringWithInt(int i, String str1, String str2) {
        return new StringBuilder(str1).append(i).append(str2);
    }

    public static StringBuilder newBuilderWith(String a) {
        return new StringBuilder().append(a);
    }

    public static StringBuilder buildMixed(String a, int i, String b, int i2, String c) {
        return new StringBuilder(a).append(i).append(b).append(i2).append(c);
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder buildThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * The returned builder is new and empty, unrelated to the set.
     */
    public static StringBuilder addToSetNewBuilder(HashSet hashSet, String str) {
        hashSet.add(str);
        return new StringBuilder();
    }

    public static void setTextFromJson(JsonObject o, String key, TextView textView) {
        // A missing key makes Gson's get return null, so getAsString throws before the text is
        // set.
        textView.setText(o.get(key).getAsString());
    }
}
