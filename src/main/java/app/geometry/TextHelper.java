package app.geometry;

import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nlf.calendar.FotoFestival;
import com.nlf.calendar.TaoFestival;
import com.nlf.calendar.util.FotoUtil$1;
import com.nlf.calendar.util.TaoUtil$1;
import com.evrenia.compass.tools.fs.core.bazi.BaZiMap$34;
import com.evrenia.compass.tools.fs.core.bazi.BaZiMap$35;
import com.evrenia.compass.tools.fs.core.qimen.fei.FeiQiMenMap$1;
import com.evrenia.compass.tools.fs.core.qimen.zhuan.ZhuanQiMenMap$1;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class TextHelper {

    public static void logException(String message, Exception e, String Text) {
        // The exception is appended through toString, so the stack trace is not logged.
        Log.e(Text, new StringBuilder(message).append(e).toString());
    }

    public static void logThrowable(String message, String tag, Throwable e) {
        Log.e(tag, new StringBuilder(message).append(e).toString());
    }

    public static void addFourStrings(ArrayList y, String a, String b, String c, String d) {
        y.add(a);
        y.add(b);
        y.add(c);
        y.add(d);
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static double applySineOffset(double x, double total, double height) {
        // x is in radians; the result lies between height minus |total| and height plus |total|.
        return Math.sin(x) * total + height;
    }

    /**
     * Shifts x by total, scales by height, then adds y; for example x=5, total=2, height=3, y=1
     * gives 10.
     */
    public static float scaleAndOffset(float x, float total, float height, float y) {
        return (x - total) * height + y;
    }

    public static FotoFestival createFotoFestival(FotoFestival[] festivals, FotoUtil$1 map, String key, String name, Object value) {
        // Arrays.asList wraps the array without copying it, so later writes to festivals show
        // through the stored list, and the list cannot grow or shrink.
        map.put(key, Arrays.asList(festivals));
        return new FotoFestival(value, name);
    }

    public static TaoFestival createTaoFestival(int count, TaoFestival festival, TaoUtil$1 map, String key, String name) {
        // nCopies fills the list with the same festival object count times; a negative count
        // throws IllegalArgumentException before the map is touched.
        map.put(key, Collections.nCopies(count, festival));
        return new TaoFestival(name);
    }

    public static Integer putFeiList(Object[] arr, FeiQiMenMap$1 map, Integer key, int i) {
        map.put(key, Arrays.asList(arr));
        return i;
    }

    public static Integer putZhuanList(Object[] arr, ZhuanQiMenMap$1 map, Integer key, int i) {
        map.put(key, Arrays.asList(arr));
        return i;
    }

    /**
     * The key is the builder's whole content after appending, not just the appended part, and the
     * builder stays extended after the lookup; a missing key gives null.
     */
    public static Object lookupAppended(StringBuilder a, String append, HashMap map) {
        a.append(append);
        return map.get(a.toString());
    }

    public static String prefixIntToString(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String formatIntBetween(int first, String str1, String str2) {
        return new StringBuilder(str1).append(first).append(str2).toString();
    }

    public static String appendIntAndString(int numb, String texts, StringBuilder a) {
        a.append(numb);
        a.append(texts);
        return a.toString();
    }

    public static String appendExceptionLabel(RecyclerView e, StringBuilder a) {
        // exceptionLabel() is read before toString(), so the label ends up in both the builder and
        // the returned string; the caller's builder keeps the appended text.
        a.append(e.exceptionLabel());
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
     * The returned builder is always new and empty; adding a string already in the set leaves the
     * set unchanged.
     */
    public static StringBuilder addToSetNewBuilder(HashSet hashSet, String str) {
        hashSet.add(str);
        return new StringBuilder();
    }

    public static List putListAndCopies(TaoUtil$1 map, String key, List value, String name, int copies) {
        map.put(key, value);
        // Every element of the returned list is one shared TaoFestival; the map entry is written
        // even if copies is negative and nCopies then throws.
        return Collections.nCopies(copies, new TaoFestival(name));
    }

    public static void fillBaZiPairs34(int a, BaZiMap$34 map, String b, int n, String str) {
        // Both puts go to the same map, so when a equals n the second value replaces the first.
        map.put(a, b);
        map.put(n, str);
    }

    public static void fillBaZiPairs35(int a, BaZiMap$35 map, String b, int n, String str) {
        map.put(a, b);
        map.put(n, str);
    }

    public static void setTextFromJson(JsonObject o, String key, TextView textView) {
        // Throws NullPointerException when the key is absent, because get returns null; a JSON
        // null or non-primitive value fails in getAsString.
        textView.setText(o.get(key).getAsString());
    }
}
