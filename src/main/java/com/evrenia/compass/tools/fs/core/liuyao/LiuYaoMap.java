package com.evrenia.compass.tools.fs.core.liuyao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static and the class declares no constructor, so the default public one exists
 * but an instance carries nothing. Static fields and the static block initialize in the order they
 * appear, so the block runs after hexagramJudgments and before relatedHexagrams; no initializer
 * reads another field, so reordering them changes no value. Each map is an anonymous HashMap
 * subclass filled in an instance initializer, and final fixes only the reference, so a put or
 * remove from any caller changes the table for every later reader.
 */
public class LiuYaoMap {
    // 始终为 null
    public static final Map coinLines = null;
    // 始终为 null
    public static final Map lineTypes = null;

    // 地支 → 序号
    public static final Map<String, Integer> branchNumbers = new HashMap<String, Integer>() {{
        // Numbers the branches 1 to 12 in the order they are put here; the notes on the later
        // branch tables cite branches by these positions, writing n for a key's number.
        // HashMap.get returns null for any string that is not one of the twelve keys, and unboxing
        // that null into an int throws NullPointerException, so a caller that computes with the
        // number must check for null first.
        put("\u5b50", 1);
        put("\u4e11", 2);
        put("\u5bc5", 3);
        put("\u536f", 4);
        put("\u8fb0", 5);
        put("\u5df3", 6);
        put("\u5348", 7);
        put("\u672a", 8);
        put("\u7533", 9);
        put("\u9149", 10);
        put("\u620c", 11);
        put("\u4ea5", 12);
    }};

    // 六爻符号（自下而上）→ [上卦, 上卦符号, 下卦, 下卦符号, 卦名, 卦符]
    public static final Map<List<String>, List<String>> hexagramByLines = new HashMap<List<String>, List<String>>() {{
        put(Arrays.asList("\u2014", "\u2014", "\u2014", "\u2014", "\u2014", "\u2014"),
                Arrays.asList("\u4e7e", "\u2630", "\u4e7e", "\u2630", "\u4e7e\u4e3a\u5929", "\u4dc0"));
        // Each value lists upper trigram name, upper trigram symbol, lower trigram name, lower
        // trigram symbol, full name and code, so get(...).get(5) is the code the other tables take
        // as key and get(4) is the name that hexagramNames returns for that code. The upper
        // trigram comes first in the value although its lines are the last three of the key.
        put(Arrays.asList("--", "--", "--", "--", "--", "--"),
                Arrays.asList("\u5764", "\u2637", "\u5764", "\u2637", "\u5764\u4e3a\u5730", "\u4dc1"));
        put(Arrays.asList("\u2014", "--", "--", "--", "\u2014", "--"),
                Arrays.asList("\u574e", "\u2635", "\u9707", "\u2633", "\u6c34\u96f7\u5c6f", "\u4dc2"));
        put(Arrays.asList("--", "\u2014", "--", "--", "--", "\u2014"),
                Arrays.asList("\u826e", "\u2636", "\u574e", "\u2635", "\u5c71\u6c34\u8499", "\u4dc3"));
        put(Arrays.asList("\u2014", "\u2014", "\u2014", "--", "\u2014", "--"),
                Arrays.asList("\u574e", "\u2635", "\u4e7e", "\u2630", "\u6c34\u5929\u9700", "\u4dc4"));
        put(Arrays.asList("--", "\u2014", "--", "\u2014", "\u2014", "\u2014"),
                Arrays.asList("\u4e7e", "\u2630", "\u574e", "\u2635", "\u5929\u6c34\u8bbc", "\u4dc5"));
        put(Arrays.asList("--", "\u2014", "--", "--", "--", "--"),
                Arrays.asList("\u5764", "\u2637", "\u574e", "\u2635", "\u5730\u6c34\u5e08", "\u4dc6"));
        put(Arrays.asList("--", "--", "--", "--", "\u2014", "--"),
                Arrays.asList("\u574e", "\u2635", "\u5764", "\u2637", "\u6c34\u5730\u6bd4", "\u4dc7"));
        put(Arrays.asList("\u2014", "\u2014", "\u2014", "--", "\u2014", "\u2014"),
                Arrays.asList("\u5dfd", "\u2634", "\u4e7e", "\u2630", "\u98ce\u5929\u5c0f\u755c", "\u4dc8"));
        put(Arrays.asList("\u2014", "\u2014", "--", "\u2014", "\u2014", "\u2014"),
                Arrays.asList("\u4e7e", "\u2630", "\u5151", "\u2631", "\u5929\u6cfd\u5c65", "\u4dc9"));
        put(Arrays.asList("\u2014", "\u2014", "\u2014", "--", "--", "--"),
                Arrays.asList("\u5764", "\u2637", "\u4e7e", "\u2630", "\u5730\u5929\u6cf0", "\u4dca"));
        put(Arrays.asList("--", "--", "--", "\u2014", "\u2014", "\u2014"),
                Arrays.asList("\u4e7e", "\u2630", "\u5764", "\u2637", "\u5929\u5730\u5426", "\u4dcb"));
        put(Arrays.asList("\u2014", "--", "\u2014", "\u2014", "\u2014", "\u2014"),
                Arrays.asList("\u4e7e", "\u2630", "\u79bb", "\u2632", "\u5929\u706b\u540c\u4eba", "\u4dcc"));
        put(Arrays.asList("\u2014", "\u2014", "\u2014", "\u2014", "--", "\u2014"),
                Arrays.asList("\u79bb", "\u2632", "\u4e7e", "\u2630", "\u706b\u5929\u5927\u6709", "\u4dcd"));
        put(Arrays.asList("--", "--", "\u2014", "--", "--", "--"),
                Arrays.asList("\u5764", "\u2637", "\u826e", "\u2636", "\u5730\u5c71\u8c26", "\u4dce"));
        put(Arrays.asList("--", "--", "--", "\u2014", "--", "--"),
                Arrays.asList("\u9707", "\u2633", "\u5764", "\u2637", "\u96f7\u5730\u8c6b", "\u4dcf"));
        put(Arrays.asList("\u2014", "--", "--", "\u2014", "\u2014", "--"),
                Arrays.asList("\u5151", "\u2631", "\u9707", "\u2633", "\u6cfd\u96f7\u968f", "\u4dd0"));
        put(Arrays.asList("--", "\u2014", "\u2014", "--", "--", "\u2014"),
                Arrays.asList("\u826e", "\u2636", "\u5dfd", "\u2634", "\u5c71\u98ce\u86ca", "\u4dd1"));
        put(Arrays.asList("\u2014", "\u2014", "--", "--", "--", "--"),
                Arrays.asList("\u5764", "\u2637", "\u5151", "\u2631", "\u5730\u6cfd\u4e34", "\u4dd2"));
        put(Arrays.asList("--", "--", "--", "--", "\u2014", "\u2014"),
                Arrays.asList("\u5dfd", "\u2634", "\u5764", "\u2637", "\u98ce\u5730\u89c2", "\u4dd3"));
        put(Arrays.asList("\u2014", "--", "--", "\u2014", "--", "\u2014"),
                Arrays.asList("\u79bb", "\u2632", "\u9707", "\u2633", "\u706b\u96f7\u566c\u55d1", "\u4dd4"));
        put(Arrays.asList("\u2014", "--", "\u2014", "--", "--", "\u2014"),
                Arrays.asList("\u826e", "\u2636", "\u79bb", "\u2632", "\u5c71\u706b\u8d32", "\u4dd5"));
        put(Arrays.asList("--", "--", "--", "--", "--", "\u2014"),
                Arrays.asList("\u826e", "\u2636", "\u5764", "\u2637", "\u5c71\u5730\u5265", "\u4dd6"));
        put(Arrays.asList("\u2014", "--", "--", "--", "--", "--"),
                Arrays.asList("\u5764", "\u2637", "\u9707", "\u2633", "\u5730\u96f7\u590d", "\u4dd7"));
        put(Arrays.asList("\u2014", "--", "--", "\u2014", "\u2014", "\u2014"),
                Arrays.asList("\u4e7e", "\u2630", "\u9707", "\u2633", "\u5929\u96f7\u65e0\u5984", "\u4dd8"));
        put(Arrays.asList("\u2014", "\u2014", "\u2014", "--", "--", "\u2014"),
                Arrays.asList("\u826e", "\u2636", "\u4e7e", "\u2630", "\u5c71\u5929\u5927\u755c", "\u4dd9"));
        put(Arrays.asList("\u2014", "--", "--", "--", "--", "\u2014"),
                Arrays.asList("\u826e", "\u2636", "\u9707", "\u2633", "\u5c71\u96f7\u9890", "\u4dda"));
        put(Arrays.asList("--", "\u2014", "\u2014", "\u2014", "\u2014", "--"),
                Arrays.asList("\u5151", "\u2631", "\u5dfd", "\u2634", "\u6cfd\u98ce\u5927\u8fc7", "\u4ddb"));
        put(Arrays.asList("--", "\u2014", "--", "--", "\u2014", "--"),
                Arrays.asList("\u574e", "\u2635", "\u574e", "\u2635", "\u574e\u4e3a\u6c34", "\u4ddc"));
        put(Arrays.asList("\u2014", "--", "\u2014", "\u2014", "--", "\u2014"),
                Arrays.asList("\u79bb", "\u2632", "\u79bb", "\u2632", "\u79bb\u4e3a\u706b", "\u4ddd"));
        put(Arrays.asList("--", "--", "\u2014", "\u2014", "\u2014", "--"),
                Arrays.asList("\u5151", "\u2631", "\u826e", "\u2636", "\u6cfd\u5c71\u54b8", "\u4dde"));
        put(Arrays.asList("--", "\u2014", "\u2014", "\u2014", "--", "--"),
                Arrays.asList("\u9707", "\u2633", "\u5dfd", "\u2634", "\u96f7\u98ce\u6052", "\u4ddf"));
        put(Arrays.asList("--", "--", "\u2014", "\u2014", "\u2014", "\u2014"),
                Arrays.asList("\u4e7e", "\u2630", "\u826e", "\u2636", "\u5929\u5c71\u9041", "\u4de0"));
        put(Arrays.asList("\u2014", "\u2014", "\u2014", "\u2014", "--", "--"),
                Arrays.asList("\u9707", "\u2633", "\u4e7e", "\u2630", "\u96f7\u5929\u5927\u58ee", "\u4de1"));
        put(Arrays.asList("--", "--", "--", "\u2014", "--", "\u2014"),
                Arrays.asList("\u79bb", "\u2632", "\u5764", "\u2637", "\u706b\u5730\u664b", "\u4de2"));
        put(Arrays.asList("\u2014", "--", "\u2014", "--", "--", "--"),
                Arrays.asList("\u5764", "\u2637", "\u79bb", "\u2632", "\u5730\u706b\u660e\u5937", "\u4de3"));
        put(Arrays.asList("\u2014", "--", "\u2014", "--", "\u2014", "\u2014"),
                Arrays.asList("\u5dfd", "\u2634", "\u79bb", "\u2632", "\u98ce\u706b\u5bb6\u4eba", "\u4de4"));
        put(Arrays.asList("\u2014", "\u2014", "--", "\u2014", "--", "\u2014"),
                Arrays.asList("\u79bb", "\u2632", "\u5151", "\u2631", "\u706b\u6cfd\u777d", "\u4de5"));
        put(Arrays.asList("--", "--", "\u2014", "--", "\u2014", "--"),
                Arrays.asList("\u574e", "\u2635", "\u826e", "\u2636", "\u6c34\u5c71\u8e47", "\u4de6"));
        put(Arrays.asList("--", "\u2014", "--", "\u2014", "--", "--"),
                Arrays.asList("\u9707", "\u2633", "\u574e", "\u2635", "\u96f7\u6c34\u89e3", "\u4de7"));
        put(Arrays.asList("\u2014", "\u2014", "--", "--", "--", "\u2014"),
                Arrays.asList("\u826e", "\u2636", "\u5151", "\u2631", "\u5c71\u6cfd\u635f", "\u4de8"));
        put(Arrays.asList("\u2014", "--", "--", "--", "\u2014", "\u2014"),
                Arrays.asList("\u5dfd", "\u2634", "\u9707", "\u2633", "\u98ce\u96f7\u76ca", "\u4de9"));
        put(Arrays.asList("\u2014", "\u2014", "\u2014", "\u2014", "\u2014", "--"),
                Arrays.asList("\u5151", "\u2631", "\u4e7e", "\u2630", "\u6cfd\u5929\u592c", "\u4dea"));
        put(Arrays.asList("--", "\u2014", "\u2014", "\u2014", "\u2014", "\u2014"),
                Arrays.asList("\u4e7e", "\u2630", "\u5dfd", "\u2634", "\u5929\u98ce\u59e4", "\u4deb"));
        put(Arrays.asList("--", "--", "--", "\u2014", "\u2014", "--"),
                Arrays.asList("\u5151", "\u2631", "\u5764", "\u2637", "\u6cfd\u5730\u8403", "\u4dec"));
        put(Arrays.asList("--", "\u2014", "\u2014", "--", "--", "--"),
                Arrays.asList("\u5764", "\u2637", "\u5dfd", "\u2634", "\u5730\u98ce\u5347", "\u4ded"));
        put(Arrays.asList("--", "\u2014", "--", "\u2014", "\u2014", "--"),
                Arrays.asList("\u5151", "\u2631", "\u574e", "\u2635", "\u6cfd\u6c34\u56f0", "\u4dee"));
        put(Arrays.asList("--", "\u2014", "\u2014", "--", "\u2014", "--"),
                Arrays.asList("\u574e", "\u2635", "\u5dfd", "\u2634", "\u6c34\u98ce\u4e95", "\u4def"));
        put(Arrays.asList("\u2014", "--", "\u2014", "\u2014", "\u2014", "--"),
                Arrays.asList("\u5151", "\u2631", "\u79bb", "\u2632", "\u6cfd\u706b\u9769", "\u4df0"));
        put(Arrays.asList("--", "\u2014", "\u2014", "\u2014", "--", "\u2014"),
                Arrays.asList("\u79bb", "\u2632", "\u5dfd", "\u2634", "\u706b\u98ce\u9f0e", "\u4df1"));
        put(Arrays.asList("\u2014", "--", "--", "\u2014", "--", "--"),
                Arrays.asList("\u9707", "\u2633", "\u9707", "\u2633", "\u9707\u4e3a\u96f7", "\u4df2"));
        put(Arrays.asList("--", "--", "\u2014", "--", "--", "\u2014"),
                Arrays.asList("\u826e", "\u2636", "\u826e", "\u2636", "\u826e\u4e3a\u5c71", "\u4df3"));
        put(Arrays.asList("--", "--", "\u2014", "--", "\u2014", "\u2014"),
                Arrays.asList("\u5dfd", "\u2634", "\u826e", "\u2636", "\u98ce\u5c71\u6e10", "\u4df4"));
        put(Arrays.asList("\u2014", "\u2014", "--", "\u2014", "--", "--"),
                Arrays.asList("\u9707", "\u2633", "\u5151", "\u2631", "\u96f7\u6cfd\u5f52\u59b9", "\u4df5"));
        put(Arrays.asList("\u2014", "--", "\u2014", "\u2014", "--", "--"),
                Arrays.asList("\u9707", "\u2633", "\u79bb", "\u2632", "\u96f7\u706b\u4e30", "\u4df6"));
        put(Arrays.asList("--", "--", "\u2014", "\u2014", "--", "\u2014"),
                Arrays.asList("\u79bb", "\u2632", "\u826e", "\u2636", "\u706b\u5c71\u65c5", "\u4df7"));
        put(Arrays.asList("--", "\u2014", "\u2014", "--", "\u2014", "\u2014"),
                Arrays.asList("\u5dfd", "\u2634", "\u5dfd", "\u2634", "\u5dfd\u4e3a\u98ce", "\u4df8"));
        put(Arrays.asList("\u2014", "\u2014", "--", "\u2014", "\u2014", "--"),
                Arrays.asList("\u5151", "\u2631", "\u5151", "\u2631", "\u5151\u4e3a\u6cfd", "\u4df9"));
        put(Arrays.asList("--", "\u2014", "--", "--", "\u2014", "\u2014"),
                Arrays.asList("\u5dfd", "\u2634", "\u574e", "\u2635", "\u98ce\u6c34\u6da3", "\u4dfa"));
        put(Arrays.asList("\u2014", "\u2014", "--", "--", "\u2014", "--"),
                Arrays.asList("\u574e", "\u2635", "\u5151", "\u2631", "\u6c34\u6cfd\u8282", "\u4dfb"));
        put(Arrays.asList("\u2014", "\u2014", "--", "--", "\u2014", "\u2014"),
                Arrays.asList("\u5dfd", "\u2634", "\u5151", "\u2631", "\u98ce\u6cfd\u4e2d\u5b5a", "\u4dfc"));
        put(Arrays.asList("--", "--", "\u2014", "\u2014", "--", "--"),
                Arrays.asList("\u9707", "\u2633", "\u826e", "\u2636", "\u96f7\u5c71\u5c0f\u8fc7", "\u4dfd"));
        put(Arrays.asList("\u2014", "--", "\u2014", "--", "\u2014", "--"),
                Arrays.asList("\u574e", "\u2635", "\u79bb", "\u2632", "\u6c34\u706b\u65e2\u6d4e", "\u4dfe"));
        put(Arrays.asList("--", "\u2014", "--", "\u2014", "--", "\u2014"),
                Arrays.asList("\u79bb", "\u2632", "\u574e", "\u2635", "\u706b\u6c34\u672a\u6d4e", "\u4dff"));
    }};

    // 卦符 → 卦名
    public static final Map<String, String> hexagramNames = new HashMap<String, String>() {{
        put("\u4dc0", "\u4e7e\u4e3a\u5929");
        put("\u4dc1", "\u5764\u4e3a\u5730");
        put("\u4dc2", "\u6c34\u96f7\u5c6f");
        put("\u4dc3", "\u5c71\u6c34\u8499");
        put("\u4dc4", "\u6c34\u5929\u9700");
        put("\u4dc5", "\u5929\u6c34\u8bbc");
        put("\u4dc6", "\u5730\u6c34\u5e08");
        put("\u4dc7", "\u6c34\u5730\u6bd4");
        put("\u4dc8", "\u98ce\u5929\u5c0f\u755c");
        put("\u4dc9", "\u5929\u6cfd\u5c65");
        put("\u4dca", "\u5730\u5929\u6cf0");
        put("\u4dcb", "\u5929\u5730\u5426");
        put("\u4dcc", "\u5929\u706b\u540c\u4eba");
        put("\u4dcd", "\u706b\u5929\u5927\u6709");
        put("\u4dce", "\u5730\u5c71\u8c26");
        put("\u4dcf", "\u96f7\u5730\u8c6b");
        put("\u4dd0", "\u6cfd\u96f7\u968f");
        put("\u4dd1", "\u5c71\u98ce\u86ca");
        put("\u4dd2", "\u5730\u6cfd\u4e34");
        put("\u4dd3", "\u98ce\u5730\u89c2");
        put("\u4dd4", "\u706b\u96f7\u566c\u55d1");
        put("\u4dd5", "\u5c71\u706b\u8d32");
        put("\u4dd6", "\u5c71\u5730\u5265");
        put("\u4dd7", "\u5730\u96f7\u590d");
        put("\u4dd8", "\u5929\u96f7\u65e0\u5984");
        put("\u4dd9", "\u5c71\u5929\u5927\u755c");
        put("\u4dda", "\u5c71\u96f7\u9890");
        put("\u4ddb", "\u6cfd\u98ce\u5927\u8fc7");
        put("\u4ddc", "\u574e\u4e3a\u6c34");
        put("\u4ddd", "\u79bb\u4e3a\u706b");
        put("\u4dde", "\u6cfd\u5c71\u54b8");
        put("\u4ddf", "\u96f7\u98ce\u6052");
        put("\u4de0", "\u5929\u5c71\u9041");
        put("\u4de1", "\u96f7\u5929\u5927\u58ee");
        put("\u4de2", "\u706b\u5730\u664b");
        put("\u4de3", "\u5730\u706b\u660e\u5937");
        put("\u4de4", "\u98ce\u706b\u5bb6\u4eba");
        put("\u4de5", "\u706b\u6cfd\u777d");
        put("\u4de6", "\u6c34\u5c71\u8e47");
        put("\u4de7", "\u96f7\u6c34\u89e3");
        put("\u4de8", "\u5c71\u6cfd\u635f");
        put("\u4de9", "\u98ce\u96f7\u76ca");
        put("\u4dea", "\u6cfd\u5929\u592c");
        put("\u4deb", "\u5929\u98ce\u59e4");
        put("\u4dec", "\u6cfd\u5730\u8403");
        put("\u4ded", "\u5730\u98ce\u5347");
        put("\u4dee", "\u6cfd\u6c34\u56f0");
        put("\u4def", "\u6c34\u98ce\u4e95");
        put("\u4df0", "\u6cfd\u706b\u9769");
        put("\u4df1", "\u706b\u98ce\u9f0e");
        put("\u4df2", "\u9707\u4e3a\u96f7");
        put("\u4df3", "\u826e\u4e3a\u5c71");
        put("\u4df4", "\u98ce\u5c71\u6e10");
        put("\u4df5", "\u96f7\u6cfd\u5f52\u59b9");
        put("\u4df6", "\u96f7\u706b\u4e30");
        put("\u4df7", "\u706b\u5c71\u65c5");
        put("\u4df8", "\u5dfd\u4e3a\u98ce");
        put("\u4df9", "\u5151\u4e3a\u6cfd");
        put("\u4dfa", "\u98ce\u6c34\u6da3");
        put("\u4dfb", "\u6c34\u6cfd\u8282");
        put("\u4dfc", "\u98ce\u6cfd\u4e2d\u5b5a");
        put("\u4dfd", "\u96f7\u5c71\u5c0f\u8fc7");
        put("\u4dfe", "\u6c34\u706b\u65e2\u6d4e");
        put("\u4dff", "\u706b\u6c34\u672a\u6d4e");
    }};

    // [上卦数, 下卦数] → 卦符
    public static final Map<List<Integer>, String> hexagramCodesByDigits = new HashMap<List<Integer>, String>() {{
        put(Arrays.asList(1, 1), "\u4dc0");
        put(Arrays.asList(8, 8), "\u4dc1");
        put(Arrays.asList(6, 4), "\u4dc2");
        put(Arrays.asList(7, 6), "\u4dc3");
        put(Arrays.asList(6, 1), "\u4dc4");
        put(Arrays.asList(1, 6), "\u4dc5");
        put(Arrays.asList(8, 6), "\u4dc6");
        put(Arrays.asList(6, 8), "\u4dc7");
        put(Arrays.asList(5, 1), "\u4dc8");
        put(Arrays.asList(1, 2), "\u4dc9");
        // Keys hold boxed Integer values and List.equals compares elements with equals, so a pair
        // built from longs or shorts, such as Arrays.asList(8L, 1L), never matches and returns
        // null even when the numbers agree. A digit of 0 or above 8 has no entry either, so a
        // remainder of 0 from a modulo 8 step must become 8 before lookup.
        put(Arrays.asList(8, 1), "\u4dca");
        put(Arrays.asList(1, 8), "\u4dcb");
        put(Arrays.asList(1, 3), "\u4dcc");
        put(Arrays.asList(3, 1), "\u4dcd");
        put(Arrays.asList(8, 7), "\u4dce");
        put(Arrays.asList(4, 8), "\u4dcf");
        put(Arrays.asList(2, 4), "\u4dd0");
        put(Arrays.asList(7, 5), "\u4dd1");
        put(Arrays.asList(8, 2), "\u4dd2");
        put(Arrays.asList(5, 8), "\u4dd3");
        put(Arrays.asList(3, 4), "\u4dd4");
        put(Arrays.asList(7, 3), "\u4dd5");
        put(Arrays.asList(7, 8), "\u4dd6");
        put(Arrays.asList(8, 4), "\u4dd7");
        put(Arrays.asList(1, 4), "\u4dd8");
        put(Arrays.asList(7, 1), "\u4dd9");
        put(Arrays.asList(7, 4), "\u4dda");
        put(Arrays.asList(2, 5), "\u4ddb");
        put(Arrays.asList(6, 6), "\u4ddc");
        put(Arrays.asList(3, 3), "\u4ddd");
        put(Arrays.asList(2, 7), "\u4dde");
        put(Arrays.asList(4, 5), "\u4ddf");
        put(Arrays.asList(1, 7), "\u4de0");
        put(Arrays.asList(4, 1), "\u4de1");
        put(Arrays.asList(3, 8), "\u4de2");
        put(Arrays.asList(8, 3), "\u4de3");
        put(Arrays.asList(5, 3), "\u4de4");
        put(Arrays.asList(3, 2), "\u4de5");
        put(Arrays.asList(6, 7), "\u4de6");
        put(Arrays.asList(4, 6), "\u4de7");
        put(Arrays.asList(7, 2), "\u4de8");
        put(Arrays.asList(5, 4), "\u4de9");
        put(Arrays.asList(2, 1), "\u4dea");
        put(Arrays.asList(1, 5), "\u4deb");
        put(Arrays.asList(2, 8), "\u4dec");
        put(Arrays.asList(8, 5), "\u4ded");
        put(Arrays.asList(2, 6), "\u4dee");
        put(Arrays.asList(6, 5), "\u4def");
        put(Arrays.asList(2, 3), "\u4df0");
        put(Arrays.asList(3, 5), "\u4df1");
        put(Arrays.asList(4, 4), "\u4df2");
        put(Arrays.asList(7, 7), "\u4df3");
        put(Arrays.asList(5, 7), "\u4df4");
        put(Arrays.asList(4, 2), "\u4df5");
        put(Arrays.asList(4, 3), "\u4df6");
        put(Arrays.asList(3, 7), "\u4df7");
        put(Arrays.asList(5, 5), "\u4df8");
        put(Arrays.asList(2, 2), "\u4df9");
        put(Arrays.asList(5, 6), "\u4dfa");
        put(Arrays.asList(6, 2), "\u4dfb");
        put(Arrays.asList(5, 2), "\u4dfc");
        put(Arrays.asList(4, 7), "\u4dfd");
        put(Arrays.asList(6, 3), "\u4dfe");
        put(Arrays.asList(3, 6), "\u4dff");
    }};

    // 卦符 → 六爻爻位名
    public static final Map<String, List<String>> yaoPositionNames = new HashMap<String, List<String>>() {{
        put("\u4dc0", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dc1", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4dc2", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        put("\u4dc3", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dc4", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        put("\u4dc5", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dc6", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4dc7", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        put("\u4dc8", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dc9", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dca", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4dcb", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dcc", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dcd", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dce", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4dcf", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4dd0", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        put("\u4dd1", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dd2", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4dd3", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dd4", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dd5", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dd6", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dd7", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4dd8", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dd9", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dda", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
        put("\u4ddb", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        put("\u4ddc", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        put("\u4ddd", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dde", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        put("\u4ddf", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4de0", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4de1", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4de2", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
        put("\u4de3", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4de4", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4de5", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
        put("\u4de6", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        put("\u4de7", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4de8", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
        put("\u4de9", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dea", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        put("\u4deb", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dec", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        put("\u4ded", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4dee", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        put("\u4def", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        put("\u4df0", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        put("\u4df1", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
        put("\u4df2", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4df3", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
        put("\u4df4", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4df5", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4df6", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4df7", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
        put("\u4df8", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4df9", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        put("\u4dfa", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dfb", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        put("\u4dfc", Arrays.asList("\u521d\u4e5d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u4e5d"));
        put("\u4dfd", Arrays.asList("\u521d\u516d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u516d"));
        put("\u4dfe", Arrays.asList("\u521d\u4e5d", "\u516d\u4e8c", "\u4e5d\u4e09", "\u516d\u56db", "\u4e5d\u4e94", "\u4e0a\u516d"));
        // Index i here names the same line as index i of yaoTexts, naJia and the other per-line
        // lists, so a caller showing one line reads every table at the same index; switching to 5
        // - i for a top-down display has to be done for all of them together.
        put("\u4dff", Arrays.asList("\u521d\u516d", "\u4e5d\u4e8c", "\u516d\u4e09", "\u4e5d\u56db", "\u516d\u4e94", "\u4e0a\u4e5d"));
    }};

    // 卦符 → 六爻符号（自下而上）
    public static final Map<String, List<String>> hexagramLines = new HashMap<String, List<String>>() {{
        put("\u4dc0", Arrays.asList("\u2014", "\u2014", "\u2014", "\u2014", "\u2014", "\u2014"));
        put("\u4dc1", Arrays.asList("--", "--", "--", "--", "--", "--"));
        put("\u4dc2", Arrays.asList("\u2014", "--", "--", "--", "\u2014", "--"));
        put("\u4dc3", Arrays.asList("--", "\u2014", "--", "--", "--", "\u2014"));
        put("\u4dc4", Arrays.asList("\u2014", "\u2014", "\u2014", "--", "\u2014", "--"));
        put("\u4dc5", Arrays.asList("--", "\u2014", "--", "\u2014", "\u2014", "\u2014"));
        put("\u4dc6", Arrays.asList("--", "\u2014", "--", "--", "--", "--"));
        put("\u4dc7", Arrays.asList("--", "--", "--", "--", "\u2014", "--"));
        put("\u4dc8", Arrays.asList("\u2014", "\u2014", "\u2014", "--", "\u2014", "\u2014"));
        put("\u4dc9", Arrays.asList("\u2014", "\u2014", "--", "\u2014", "\u2014", "\u2014"));
        put("\u4dca", Arrays.asList("\u2014", "\u2014", "\u2014", "--", "--", "--"));
        put("\u4dcb", Arrays.asList("--", "--", "--", "\u2014", "\u2014", "\u2014"));
        put("\u4dcc", Arrays.asList("\u2014", "--", "\u2014", "\u2014", "\u2014", "\u2014"));
        put("\u4dcd", Arrays.asList("\u2014", "\u2014", "\u2014", "\u2014", "--", "\u2014"));
        put("\u4dce", Arrays.asList("--", "--", "\u2014", "--", "--", "--"));
        put("\u4dcf", Arrays.asList("--", "--", "--", "\u2014", "--", "--"));
        put("\u4dd0", Arrays.asList("\u2014", "--", "--", "\u2014", "\u2014", "--"));
        put("\u4dd1", Arrays.asList("--", "\u2014", "\u2014", "--", "--", "\u2014"));
        put("\u4dd2", Arrays.asList("\u2014", "\u2014", "--", "--", "--", "--"));
        put("\u4dd3", Arrays.asList("--", "--", "--", "--", "\u2014", "\u2014"));
        put("\u4dd4", Arrays.asList("\u2014", "--", "--", "\u2014", "--", "\u2014"));
        put("\u4dd5", Arrays.asList("\u2014", "--", "\u2014", "--", "--", "\u2014"));
        put("\u4dd6", Arrays.asList("--", "--", "--", "--", "--", "\u2014"));
        put("\u4dd7", Arrays.asList("\u2014", "--", "--", "--", "--", "--"));
        put("\u4dd8", Arrays.asList("\u2014", "--", "--", "\u2014", "\u2014", "\u2014"));
        put("\u4dd9", Arrays.asList("\u2014", "\u2014", "\u2014", "--", "--", "\u2014"));
        put("\u4dda", Arrays.asList("\u2014", "--", "--", "--", "--", "\u2014"));
        put("\u4ddb", Arrays.asList("--", "\u2014", "\u2014", "\u2014", "\u2014", "--"));
        put("\u4ddc", Arrays.asList("--", "\u2014", "--", "--", "\u2014", "--"));
        put("\u4ddd", Arrays.asList("\u2014", "--", "\u2014", "\u2014", "--", "\u2014"));
        put("\u4dde", Arrays.asList("--", "--", "\u2014", "\u2014", "\u2014", "--"));
        put("\u4ddf", Arrays.asList("--", "\u2014", "\u2014", "\u2014", "--", "--"));
        put("\u4de0", Arrays.asList("--", "--", "\u2014", "\u2014", "\u2014", "\u2014"));
        put("\u4de1", Arrays.asList("\u2014", "\u2014", "\u2014", "\u2014", "--", "--"));
        put("\u4de2", Arrays.asList("--", "--", "--", "\u2014", "--", "\u2014"));
        put("\u4de3", Arrays.asList("\u2014", "--", "\u2014", "--", "--", "--"));
        put("\u4de4", Arrays.asList("\u2014", "--", "\u2014", "--", "\u2014", "\u2014"));
        put("\u4de5", Arrays.asList("\u2014", "\u2014", "--", "\u2014", "--", "\u2014"));
        put("\u4de6", Arrays.asList("--", "--", "\u2014", "--", "\u2014", "--"));
        put("\u4de7", Arrays.asList("--", "\u2014", "--", "\u2014", "--", "--"));
        put("\u4de8", Arrays.asList("\u2014", "\u2014", "--", "--", "--", "\u2014"));
        put("\u4de9", Arrays.asList("\u2014", "--", "--", "--", "\u2014", "\u2014"));
        put("\u4dea", Arrays.asList("\u2014", "\u2014", "\u2014", "\u2014", "\u2014", "--"));
        put("\u4deb", Arrays.asList("--", "\u2014", "\u2014", "\u2014", "\u2014", "\u2014"));
        put("\u4dec", Arrays.asList("--", "--", "--", "\u2014", "\u2014", "--"));
        put("\u4ded", Arrays.asList("--", "\u2014", "\u2014", "--", "--", "--"));
        put("\u4dee", Arrays.asList("--", "\u2014", "--", "\u2014", "\u2014", "--"));
        put("\u4def", Arrays.asList("--", "\u2014", "\u2014", "--", "\u2014", "--"));
        put("\u4df0", Arrays.asList("\u2014", "--", "\u2014", "\u2014", "\u2014", "--"));
        put("\u4df1", Arrays.asList("--", "\u2014", "\u2014", "\u2014", "--", "\u2014"));
        put("\u4df2", Arrays.asList("\u2014", "--", "--", "\u2014", "--", "--"));
        put("\u4df3", Arrays.asList("--", "--", "\u2014", "--", "--", "\u2014"));
        put("\u4df4", Arrays.asList("--", "--", "\u2014", "--", "\u2014", "\u2014"));
        put("\u4df5", Arrays.asList("\u2014", "\u2014", "--", "\u2014", "--", "--"));
        put("\u4df6", Arrays.asList("\u2014", "--", "\u2014", "\u2014", "--", "--"));
        put("\u4df7", Arrays.asList("--", "--", "\u2014", "\u2014", "--", "\u2014"));
        put("\u4df8", Arrays.asList("--", "\u2014", "\u2014", "--", "\u2014", "\u2014"));
        put("\u4df9", Arrays.asList("\u2014", "\u2014", "--", "\u2014", "\u2014", "--"));
        put("\u4dfa", Arrays.asList("--", "\u2014", "--", "--", "\u2014", "\u2014"));
        put("\u4dfb", Arrays.asList("\u2014", "\u2014", "--", "--", "\u2014", "--"));
        put("\u4dfc", Arrays.asList("\u2014", "\u2014", "--", "--", "\u2014", "\u2014"));
        put("\u4dfd", Arrays.asList("--", "--", "\u2014", "\u2014", "--", "--"));
        put("\u4dfe", Arrays.asList("\u2014", "--", "\u2014", "--", "\u2014", "--"));
        put("\u4dff", Arrays.asList("--", "\u2014", "--", "\u2014", "--", "\u2014"));
    }};

    // 卦符 → 世应位置
    public static final Map<String, List<String>> shiYingPositions = new HashMap<String, List<String>>() {{
        put("\u4dc0", Arrays.asList("", "", "\u5e94", "", "", "\u4e16"));
        put("\u4dc1", Arrays.asList("", "", "\u5e94", "", "", "\u4e16"));
        put("\u4dc2", Arrays.asList("", "\u4e16", "", "", "\u5e94", ""));
        put("\u4dc3", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4dc4", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4dc5", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4dc6", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
        put("\u4dc7", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
        put("\u4dc8", Arrays.asList("\u4e16", "", "", "\u5e94", "", ""));
        put("\u4dc9", Arrays.asList("", "\u5e94", "", "", "\u4e16", ""));
        put("\u4dca", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
        put("\u4dcb", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
        put("\u4dcc", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
        put("\u4dcd", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
        put("\u4dce", Arrays.asList("", "\u5e94", "", "", "\u4e16", ""));
        put("\u4dcf", Arrays.asList("\u4e16", "", "", "\u5e94", "", ""));
        put("\u4dd0", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
        put("\u4dd1", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
        put("\u4dd2", Arrays.asList("", "\u4e16", "", "", "\u5e94", ""));
        put("\u4dd3", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4dd4", Arrays.asList("", "\u5e94", "", "", "\u4e16", ""));
        put("\u4dd5", Arrays.asList("\u4e16", "", "", "\u5e94", "", ""));
        put("\u4dd6", Arrays.asList("", "\u5e94", "", "", "\u4e16", ""));
        put("\u4dd7", Arrays.asList("\u4e16", "", "", "\u5e94", "", ""));
        put("\u4dd8", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4dd9", Arrays.asList("", "\u4e16", "", "", "\u5e94", ""));
        put("\u4dda", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4ddb", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4ddc", Arrays.asList("", "", "\u5e94", "", "", "\u4e16"));
        put("\u4ddd", Arrays.asList("", "", "\u5e94", "", "", "\u4e16"));
        put("\u4dde", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
        put("\u4ddf", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
        put("\u4de0", Arrays.asList("", "\u4e16", "", "", "\u5e94", ""));
        put("\u4de1", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4de2", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4de3", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4de4", Arrays.asList("", "\u4e16", "", "", "\u5e94", ""));
        put("\u4de5", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4de6", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4de7", Arrays.asList("", "\u4e16", "", "", "\u5e94", ""));
        put("\u4de8", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
        put("\u4de9", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
        put("\u4dea", Arrays.asList("", "\u5e94", "", "", "\u4e16", ""));
        put("\u4deb", Arrays.asList("\u4e16", "", "", "\u5e94", "", ""));
        put("\u4dec", Arrays.asList("", "\u4e16", "", "", "\u5e94", ""));
        put("\u4ded", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4dee", Arrays.asList("\u4e16", "", "", "\u5e94", "", ""));
        put("\u4def", Arrays.asList("", "\u5e94", "", "", "\u4e16", ""));
        put("\u4df0", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4df1", Arrays.asList("", "\u4e16", "", "", "\u5e94", ""));
        put("\u4df2", Arrays.asList("", "", "\u5e94", "", "", "\u4e16"));
        put("\u4df3", Arrays.asList("", "", "\u5e94", "", "", "\u4e16"));
        put("\u4df4", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
        put("\u4df5", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
        put("\u4df6", Arrays.asList("", "\u5e94", "", "", "\u4e16", ""));
        put("\u4df7", Arrays.asList("\u4e16", "", "", "\u5e94", "", ""));
        put("\u4df8", Arrays.asList("", "", "\u5e94", "", "", "\u4e16"));
        put("\u4df9", Arrays.asList("", "", "\u5e94", "", "", "\u4e16"));
        put("\u4dfa", Arrays.asList("", "\u5e94", "", "", "\u4e16", ""));
        put("\u4dfb", Arrays.asList("\u4e16", "", "", "\u5e94", "", ""));
        put("\u4dfc", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4dfd", Arrays.asList("\u5e94", "", "", "\u4e16", "", ""));
        put("\u4dfe", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
        put("\u4dff", Arrays.asList("", "", "\u4e16", "", "", "\u5e94"));
    }};

    // 卦符 → 六亲
    public static final Map<String, List<String>> sixRelatives = new HashMap<String, List<String>>() {{
        put("\u4dc0", Arrays.asList("\u5b50\u5b59", "\u59bb\u8d22", "\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f", "\u7236\u6bcd"));
        put("\u4dc1", Arrays.asList("\u5144\u5f1f", "\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f", "\u59bb\u8d22", "\u5b50\u5b59"));
        put("\u4dc2", Arrays.asList("\u5144\u5f1f", "\u5b50\u5b59", "\u5b98\u9b3c", "\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f"));
        put("\u4dc3", Arrays.asList("\u7236\u6bcd", "\u5b50\u5b59", "\u5144\u5f1f", "\u5b50\u5b59", "\u5b98\u9b3c", "\u7236\u6bcd"));
        put("\u4dc4", Arrays.asList("\u59bb\u8d22", "\u5b98\u9b3c", "\u5144\u5f1f", "\u5b50\u5b59", "\u5144\u5f1f", "\u59bb\u8d22"));
        put("\u4dc5", Arrays.asList("\u7236\u6bcd", "\u5b50\u5b59", "\u5144\u5f1f", "\u5144\u5f1f", "\u59bb\u8d22", "\u5b50\u5b59"));
        put("\u4dc6", Arrays.asList("\u5b50\u5b59", "\u5b98\u9b3c", "\u59bb\u8d22", "\u5b98\u9b3c", "\u5144\u5f1f", "\u7236\u6bcd"));
        put("\u4dc7", Arrays.asList("\u5144\u5f1f", "\u7236\u6bcd", "\u5b98\u9b3c", "\u5b50\u5b59", "\u5144\u5f1f", "\u59bb\u8d22"));
        put("\u4dc8", Arrays.asList("\u7236\u6bcd", "\u5144\u5f1f", "\u59bb\u8d22", "\u59bb\u8d22", "\u5b50\u5b59", "\u5144\u5f1f"));
        put("\u4dc9", Arrays.asList("\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f", "\u7236\u6bcd", "\u5b50\u5b59", "\u5144\u5f1f"));
        put("\u4dca", Arrays.asList("\u59bb\u8d22", "\u5b98\u9b3c", "\u5144\u5f1f", "\u5144\u5f1f", "\u59bb\u8d22", "\u5b50\u5b59"));
        put("\u4dcb", Arrays.asList("\u7236\u6bcd", "\u5b98\u9b3c", "\u59bb\u8d22", "\u5b98\u9b3c", "\u5144\u5f1f", "\u7236\u6bcd"));
        put("\u4dcc", Arrays.asList("\u7236\u6bcd", "\u5b50\u5b59", "\u5b98\u9b3c", "\u5144\u5f1f", "\u59bb\u8d22", "\u5b50\u5b59"));
        put("\u4dcd", Arrays.asList("\u5b50\u5b59", "\u59bb\u8d22", "\u7236\u6bcd", "\u5144\u5f1f", "\u7236\u6bcd", "\u5b98\u9b3c"));
        put("\u4dce", Arrays.asList("\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f", "\u7236\u6bcd", "\u5b50\u5b59", "\u5144\u5f1f"));
        put("\u4dcf", Arrays.asList("\u59bb\u8d22", "\u5b50\u5b59", "\u5144\u5f1f", "\u5b50\u5b59", "\u5b98\u9b3c", "\u59bb\u8d22"));
        put("\u4dd0", Arrays.asList("\u7236\u6bcd", "\u5144\u5f1f", "\u59bb\u8d22", "\u7236\u6bcd", "\u5b98\u9b3c", "\u59bb\u8d22"));
        put("\u4dd1", Arrays.asList("\u59bb\u8d22", "\u7236\u6bcd", "\u5b98\u9b3c", "\u59bb\u8d22", "\u7236\u6bcd", "\u5144\u5f1f"));
        put("\u4dd2", Arrays.asList("\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f", "\u5144\u5f1f", "\u59bb\u8d22", "\u5b50\u5b59"));
        put("\u4dd3", Arrays.asList("\u7236\u6bcd", "\u5b98\u9b3c", "\u59bb\u8d22", "\u7236\u6bcd", "\u5b98\u9b3c", "\u59bb\u8d22"));
        put("\u4dd4", Arrays.asList("\u7236\u6bcd", "\u5144\u5f1f", "\u59bb\u8d22", "\u5b98\u9b3c", "\u59bb\u8d22", "\u5b50\u5b59"));
        put("\u4dd5", Arrays.asList("\u5b98\u9b3c", "\u5144\u5f1f", "\u59bb\u8d22", "\u5144\u5f1f", "\u59bb\u8d22", "\u5b98\u9b3c"));
        put("\u4dd6", Arrays.asList("\u7236\u6bcd", "\u5b98\u9b3c", "\u59bb\u8d22", "\u7236\u6bcd", "\u5b50\u5b59", "\u59bb\u8d22"));
        put("\u4dd7", Arrays.asList("\u59bb\u8d22", "\u5b98\u9b3c", "\u5144\u5f1f", "\u5144\u5f1f", "\u59bb\u8d22", "\u5b50\u5b59"));
        put("\u4dd8", Arrays.asList("\u7236\u6bcd", "\u5144\u5f1f", "\u59bb\u8d22", "\u5b50\u5b59", "\u5b98\u9b3c", "\u59bb\u8d22"));
        put("\u4dd9", Arrays.asList("\u59bb\u8d22", "\u5b98\u9b3c", "\u5144\u5f1f", "\u5144\u5f1f", "\u59bb\u8d22", "\u5b98\u9b3c"));
        put("\u4dda", Arrays.asList("\u7236\u6bcd", "\u5144\u5f1f", "\u59bb\u8d22", "\u59bb\u8d22", "\u7236\u6bcd", "\u5144\u5f1f"));
        put("\u4ddb", Arrays.asList("\u59bb\u8d22", "\u7236\u6bcd", "\u5b98\u9b3c", "\u7236\u6bcd", "\u5b98\u9b3c", "\u59bb\u8d22"));
        put("\u4ddc", Arrays.asList("\u5b50\u5b59", "\u5b98\u9b3c", "\u59bb\u8d22", "\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f"));
        put("\u4ddd", Arrays.asList("\u7236\u6bcd", "\u5b50\u5b59", "\u5b98\u9b3c", "\u59bb\u8d22", "\u5b50\u5b59", "\u5144\u5f1f"));
        put("\u4dde", Arrays.asList("\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f", "\u5b50\u5b59", "\u5144\u5f1f", "\u7236\u6bcd"));
        put("\u4ddf", Arrays.asList("\u59bb\u8d22", "\u7236\u6bcd", "\u5b98\u9b3c", "\u5b50\u5b59", "\u5b98\u9b3c", "\u59bb\u8d22"));
        put("\u4de0", Arrays.asList("\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f", "\u5b98\u9b3c", "\u5144\u5f1f", "\u7236\u6bcd"));
        put("\u4de1", Arrays.asList("\u59bb\u8d22", "\u5b98\u9b3c", "\u5144\u5f1f", "\u7236\u6bcd", "\u5b50\u5b59", "\u5144\u5f1f"));
        put("\u4de2", Arrays.asList("\u7236\u6bcd", "\u5b98\u9b3c", "\u59bb\u8d22", "\u5144\u5f1f", "\u7236\u6bcd", "\u5b98\u9b3c"));
        put("\u4de3", Arrays.asList("\u5b50\u5b59", "\u5b98\u9b3c", "\u5144\u5f1f", "\u5b98\u9b3c", "\u5144\u5f1f", "\u7236\u6bcd"));
        put("\u4de4", Arrays.asList("\u5144\u5f1f", "\u59bb\u8d22", "\u7236\u6bcd", "\u59bb\u8d22", "\u5b50\u5b59", "\u5144\u5f1f"));
        put("\u4de5", Arrays.asList("\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f", "\u5b50\u5b59", "\u5144\u5f1f", "\u7236\u6bcd"));
        put("\u4de6", Arrays.asList("\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f", "\u5144\u5f1f", "\u7236\u6bcd", "\u5b50\u5b59"));
        put("\u4de7", Arrays.asList("\u5144\u5f1f", "\u59bb\u8d22", "\u5b50\u5b59", "\u5b50\u5b59", "\u5b98\u9b3c", "\u59bb\u8d22"));
        put("\u4de8", Arrays.asList("\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f", "\u5144\u5f1f", "\u59bb\u8d22", "\u5b98\u9b3c"));
        put("\u4de9", Arrays.asList("\u7236\u6bcd", "\u5144\u5f1f", "\u59bb\u8d22", "\u59bb\u8d22", "\u5b50\u5b59", "\u5144\u5f1f"));
        put("\u4dea", Arrays.asList("\u59bb\u8d22", "\u5b98\u9b3c", "\u5144\u5f1f", "\u59bb\u8d22", "\u5b50\u5b59", "\u5144\u5f1f"));
        put("\u4deb", Arrays.asList("\u7236\u6bcd", "\u5b50\u5b59", "\u5144\u5f1f", "\u5b98\u9b3c", "\u5144\u5f1f", "\u7236\u6bcd"));
        put("\u4dec", Arrays.asList("\u7236\u6bcd", "\u5b98\u9b3c", "\u59bb\u8d22", "\u5b50\u5b59", "\u5144\u5f1f", "\u7236\u6bcd"));
        put("\u4ded", Arrays.asList("\u59bb\u8d22", "\u7236\u6bcd", "\u5b98\u9b3c", "\u59bb\u8d22", "\u7236\u6bcd", "\u5b98\u9b3c"));
        put("\u4dee", Arrays.asList("\u59bb\u8d22", "\u7236\u6bcd", "\u5b98\u9b3c", "\u5b50\u5b59", "\u5144\u5f1f", "\u7236\u6bcd"));
        put("\u4def", Arrays.asList("\u59bb\u8d22", "\u7236\u6bcd", "\u5b98\u9b3c", "\u5b98\u9b3c", "\u59bb\u8d22", "\u7236\u6bcd"));
        put("\u4df0", Arrays.asList("\u5b50\u5b59", "\u5b98\u9b3c", "\u5144\u5f1f", "\u5144\u5f1f", "\u7236\u6bcd", "\u5b98\u9b3c"));
        put("\u4df1", Arrays.asList("\u5b50\u5b59", "\u5b98\u9b3c", "\u59bb\u8d22", "\u59bb\u8d22", "\u5b50\u5b59", "\u5144\u5f1f"));
        put("\u4df2", Arrays.asList("\u7236\u6bcd", "\u5144\u5f1f", "\u59bb\u8d22", "\u5b50\u5b59", "\u5b98\u9b3c", "\u59bb\u8d22"));
        put("\u4df3", Arrays.asList("\u5144\u5f1f", "\u7236\u6bcd", "\u5b50\u5b59", "\u5144\u5f1f", "\u59bb\u8d22", "\u5b98\u9b3c"));
        put("\u4df4", Arrays.asList("\u5144\u5f1f", "\u7236\u6bcd", "\u5b50\u5b59", "\u5144\u5f1f", "\u7236\u6bcd", "\u5b98\u9b3c"));
        put("\u4df5", Arrays.asList("\u5b98\u9b3c", "\u59bb\u8d22", "\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f", "\u7236\u6bcd"));
        put("\u4df6", Arrays.asList("\u5b50\u5b59", "\u5b98\u9b3c", "\u5144\u5f1f", "\u59bb\u8d22", "\u7236\u6bcd", "\u5b98\u9b3c"));
        put("\u4df7", Arrays.asList("\u5b50\u5b59", "\u5144\u5f1f", "\u59bb\u8d22", "\u59bb\u8d22", "\u5b50\u5b59", "\u5144\u5f1f"));
        put("\u4df8", Arrays.asList("\u59bb\u8d22", "\u7236\u6bcd", "\u5b98\u9b3c", "\u59bb\u8d22", "\u5b50\u5b59", "\u5144\u5f1f"));
        put("\u4df9", Arrays.asList("\u5b98\u9b3c", "\u59bb\u8d22", "\u7236\u6bcd", "\u5b50\u5b59", "\u5144\u5f1f", "\u7236\u6bcd"));
        put("\u4dfa", Arrays.asList("\u7236\u6bcd", "\u5b50\u5b59", "\u5144\u5f1f", "\u5b50\u5b59", "\u5144\u5f1f", "\u7236\u6bcd"));
        put("\u4dfb", Arrays.asList("\u59bb\u8d22", "\u5b50\u5b59", "\u5b98\u9b3c", "\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f"));
        put("\u4dfc", Arrays.asList("\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f", "\u5144\u5f1f", "\u7236\u6bcd", "\u5b98\u9b3c"));
        put("\u4dfd", Arrays.asList("\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f", "\u5b98\u9b3c", "\u5144\u5f1f", "\u7236\u6bcd"));
        put("\u4dfe", Arrays.asList("\u5b50\u5b59", "\u5b98\u9b3c", "\u5144\u5f1f", "\u7236\u6bcd", "\u5b98\u9b3c", "\u5144\u5f1f"));
        put("\u4dff", Arrays.asList("\u7236\u6bcd", "\u5b50\u5b59", "\u5144\u5f1f", "\u59bb\u8d22", "\u5b50\u5b59", "\u5144\u5f1f"));
    }};

    // 卦符 → 六爻纳甲干支
    public static final Map<String, List<String>> naJia = new HashMap<String, List<String>>() {{
        put("\u4dc0", Arrays.asList("\u7532\u5b50", "\u7532\u5bc5", "\u7532\u8fb0", "\u58ec\u5348", "\u58ec\u7533", "\u58ec\u620c"));
        put("\u4dc1", Arrays.asList("\u4e59\u672a", "\u4e59\u5df3", "\u4e59\u536f", "\u7678\u4e11", "\u7678\u4ea5", "\u7678\u9149"));
        put("\u4dc2", Arrays.asList("\u5e9a\u5b50", "\u5e9a\u5bc5", "\u5e9a\u8fb0", "\u620a\u7533", "\u620a\u620c", "\u620a\u5b50"));
        put("\u4dc3", Arrays.asList("\u620a\u5bc5", "\u620a\u8fb0", "\u620a\u5348", "\u4e19\u620c", "\u4e19\u5b50", "\u4e19\u5bc5"));
        put("\u4dc4", Arrays.asList("\u7532\u5b50", "\u7532\u5bc5", "\u7532\u8fb0", "\u620a\u7533", "\u620a\u620c", "\u620a\u5b50"));
        put("\u4dc5", Arrays.asList("\u620a\u5bc5", "\u620a\u8fb0", "\u620a\u5348", "\u58ec\u5348", "\u58ec\u7533", "\u58ec\u620c"));
        put("\u4dc6", Arrays.asList("\u620a\u5bc5", "\u620a\u8fb0", "\u620a\u5348", "\u7678\u4e11", "\u7678\u4ea5", "\u7678\u9149"));
        put("\u4dc7", Arrays.asList("\u4e59\u672a", "\u4e59\u5df3", "\u4e59\u536f", "\u620a\u7533", "\u620a\u620c", "\u620a\u5b50"));
        put("\u4dc8", Arrays.asList("\u7532\u5b50", "\u7532\u5bc5", "\u7532\u8fb0", "\u8f9b\u672a", "\u8f9b\u5df3", "\u8f9b\u536f"));
        put("\u4dc9", Arrays.asList("\u4e01\u5df3", "\u4e01\u536f", "\u4e01\u4e11", "\u58ec\u5348", "\u58ec\u7533", "\u58ec\u620c"));
        put("\u4dca", Arrays.asList("\u7532\u5b50", "\u7532\u5bc5", "\u7532\u8fb0", "\u7678\u4e11", "\u7678\u4ea5", "\u7678\u9149"));
        put("\u4dcb", Arrays.asList("\u4e59\u672a", "\u4e59\u5df3", "\u4e59\u536f", "\u58ec\u5348", "\u58ec\u7533", "\u58ec\u620c"));
        put("\u4dcc", Arrays.asList("\u5df1\u536f", "\u5df1\u4e11", "\u5df1\u4ea5", "\u58ec\u5348", "\u58ec\u7533", "\u58ec\u620c"));
        put("\u4dcd", Arrays.asList("\u7532\u5b50", "\u7532\u5bc5", "\u7532\u8fb0", "\u5df1\u9149", "\u5df1\u672a", "\u5df1\u5df3"));
        put("\u4dce", Arrays.asList("\u4e19\u8fb0", "\u4e19\u5348", "\u4e19\u7533", "\u7678\u4e11", "\u7678\u4ea5", "\u7678\u9149"));
        put("\u4dcf", Arrays.asList("\u4e59\u672a", "\u4e59\u5df3", "\u4e59\u536f", "\u5e9a\u5348", "\u5e9a\u7533", "\u5e9a\u620c"));
        put("\u4dd0", Arrays.asList("\u5e9a\u5b50", "\u5e9a\u5bc5", "\u5e9a\u8fb0", "\u4e01\u4ea5", "\u4e01\u9149", "\u4e01\u672a"));
        put("\u4dd1", Arrays.asList("\u8f9b\u4e11", "\u8f9b\u4ea5", "\u8f9b\u9149", "\u4e19\u620c", "\u4e19\u5b50", "\u4e19\u5bc5"));
        put("\u4dd2", Arrays.asList("\u4e01\u5df3", "\u4e01\u536f", "\u4e01\u4e11", "\u7678\u4e11", "\u7678\u4ea5", "\u7678\u9149"));
        put("\u4dd3", Arrays.asList("\u4e59\u672a", "\u4e59\u5df3", "\u4e59\u536f", "\u8f9b\u672a", "\u8f9b\u5df3", "\u8f9b\u536f"));
        put("\u4dd4", Arrays.asList("\u5e9a\u5b50", "\u5e9a\u5bc5", "\u5e9a\u8fb0", "\u5df1\u9149", "\u5df1\u672a", "\u5df1\u5df3"));
        put("\u4dd5", Arrays.asList("\u5df1\u536f", "\u5df1\u4e11", "\u5df1\u4ea5", "\u4e19\u620c", "\u4e19\u5b50", "\u4e19\u5bc5"));
        put("\u4dd6", Arrays.asList("\u4e59\u672a", "\u4e59\u5df3", "\u4e59\u536f", "\u4e19\u620c", "\u4e19\u5b50", "\u4e19\u5bc5"));
        put("\u4dd7", Arrays.asList("\u5e9a\u5b50", "\u5e9a\u5bc5", "\u5e9a\u8fb0", "\u7678\u4e11", "\u7678\u4ea5", "\u7678\u9149"));
        put("\u4dd8", Arrays.asList("\u5e9a\u5b50", "\u5e9a\u5bc5", "\u5e9a\u8fb0", "\u58ec\u5348", "\u58ec\u7533", "\u58ec\u620c"));
        put("\u4dd9", Arrays.asList("\u7532\u5b50", "\u7532\u5bc5", "\u7532\u8fb0", "\u4e19\u620c", "\u4e19\u5b50", "\u4e19\u5bc5"));
        put("\u4dda", Arrays.asList("\u5e9a\u5b50", "\u5e9a\u5bc5", "\u5e9a\u8fb0", "\u4e19\u620c", "\u4e19\u5b50", "\u4e19\u5bc5"));
        put("\u4ddb", Arrays.asList("\u8f9b\u4e11", "\u8f9b\u4ea5", "\u8f9b\u9149", "\u4e01\u4ea5", "\u4e01\u9149", "\u4e01\u672a"));
        put("\u4ddc", Arrays.asList("\u620a\u5bc5", "\u620a\u8fb0", "\u620a\u5348", "\u620a\u7533", "\u620a\u620c", "\u620a\u5b50"));
        put("\u4ddd", Arrays.asList("\u5df1\u536f", "\u5df1\u4e11", "\u5df1\u4ea5", "\u5df1\u9149", "\u5df1\u672a", "\u5df1\u5df3"));
        put("\u4dde", Arrays.asList("\u4e19\u8fb0", "\u4e19\u5348", "\u4e19\u7533", "\u4e01\u4ea5", "\u4e01\u9149", "\u4e01\u672a"));
        put("\u4ddf", Arrays.asList("\u8f9b\u4e11", "\u8f9b\u4ea5", "\u8f9b\u9149", "\u5e9a\u5348", "\u5e9a\u7533", "\u5e9a\u620c"));
        put("\u4de0", Arrays.asList("\u4e19\u8fb0", "\u4e19\u5348", "\u4e19\u7533", "\u58ec\u5348", "\u58ec\u7533", "\u58ec\u620c"));
        put("\u4de1", Arrays.asList("\u7532\u5b50", "\u7532\u5bc5", "\u7532\u8fb0", "\u5e9a\u5348", "\u5e9a\u7533", "\u5e9a\u620c"));
        put("\u4de2", Arrays.asList("\u4e59\u672a", "\u4e59\u5df3", "\u4e59\u536f", "\u5df1\u9149", "\u5df1\u672a", "\u5df1\u5df3"));
        put("\u4de3", Arrays.asList("\u5df1\u536f", "\u5df1\u4e11", "\u5df1\u4ea5", "\u7678\u4e11", "\u7678\u4ea5", "\u7678\u9149"));
        put("\u4de4", Arrays.asList("\u5df1\u536f", "\u5df1\u4e11", "\u5df1\u4ea5", "\u8f9b\u672a", "\u8f9b\u5df3", "\u8f9b\u536f"));
        put("\u4de5", Arrays.asList("\u4e01\u5df3", "\u4e01\u536f", "\u4e01\u4e11", "\u5df1\u9149", "\u5df1\u672a", "\u5df1\u5df3"));
        put("\u4de6", Arrays.asList("\u4e19\u8fb0", "\u4e19\u5348", "\u4e19\u7533", "\u620a\u7533", "\u620a\u620c", "\u620a\u5b50"));
        put("\u4de7", Arrays.asList("\u620a\u5bc5", "\u620a\u8fb0", "\u620a\u5348", "\u5e9a\u5348", "\u5e9a\u7533", "\u5e9a\u620c"));
        put("\u4de8", Arrays.asList("\u4e01\u5df3", "\u4e01\u536f", "\u4e01\u4e11", "\u4e19\u620c", "\u4e19\u5b50", "\u4e19\u5bc5"));
        put("\u4de9", Arrays.asList("\u5e9a\u5b50", "\u5e9a\u5bc5", "\u5e9a\u8fb0", "\u8f9b\u672a", "\u8f9b\u5df3", "\u8f9b\u536f"));
        put("\u4dea", Arrays.asList("\u7532\u5b50", "\u7532\u5bc5", "\u7532\u8fb0", "\u4e01\u4ea5", "\u4e01\u9149", "\u4e01\u672a"));
        put("\u4deb", Arrays.asList("\u8f9b\u4e11", "\u8f9b\u4ea5", "\u8f9b\u9149", "\u58ec\u5348", "\u58ec\u7533", "\u58ec\u620c"));
        put("\u4dec", Arrays.asList("\u4e59\u672a", "\u4e59\u5df3", "\u4e59\u536f", "\u4e01\u4ea5", "\u4e01\u9149", "\u4e01\u672a"));
        put("\u4ded", Arrays.asList("\u8f9b\u4e11", "\u8f9b\u4ea5", "\u8f9b\u9149", "\u7678\u4e11", "\u7678\u4ea5", "\u7678\u9149"));
        put("\u4dee", Arrays.asList("\u620a\u5bc5", "\u620a\u8fb0", "\u620a\u5348", "\u4e01\u4ea5", "\u4e01\u9149", "\u4e01\u672a"));
        put("\u4def", Arrays.asList("\u8f9b\u4e11", "\u8f9b\u4ea5", "\u8f9b\u9149", "\u620a\u7533", "\u620a\u620c", "\u620a\u5b50"));
        put("\u4df0", Arrays.asList("\u5df1\u536f", "\u5df1\u4e11", "\u5df1\u4ea5", "\u4e01\u4ea5", "\u4e01\u9149", "\u4e01\u672a"));
        put("\u4df1", Arrays.asList("\u8f9b\u4e11", "\u8f9b\u4ea5", "\u8f9b\u9149", "\u5df1\u9149", "\u5df1\u672a", "\u5df1\u5df3"));
        put("\u4df2", Arrays.asList("\u5e9a\u5b50", "\u5e9a\u5bc5", "\u5e9a\u8fb0", "\u5e9a\u5348", "\u5e9a\u7533", "\u5e9a\u620c"));
        put("\u4df3", Arrays.asList("\u4e19\u8fb0", "\u4e19\u5348", "\u4e19\u7533", "\u4e19\u620c", "\u4e19\u5b50", "\u4e19\u5bc5"));
        put("\u4df4", Arrays.asList("\u4e19\u8fb0", "\u4e19\u5348", "\u4e19\u7533", "\u8f9b\u672a", "\u8f9b\u5df3", "\u8f9b\u536f"));
        put("\u4df5", Arrays.asList("\u4e01\u5df3", "\u4e01\u536f", "\u4e01\u4e11", "\u5e9a\u5348", "\u5e9a\u7533", "\u5e9a\u620c"));
        put("\u4df6", Arrays.asList("\u5df1\u536f", "\u5df1\u4e11", "\u5df1\u4ea5", "\u5e9a\u5348", "\u5e9a\u7533", "\u5e9a\u620c"));
        put("\u4df7", Arrays.asList("\u4e19\u8fb0", "\u4e19\u5348", "\u4e19\u7533", "\u5df1\u9149", "\u5df1\u672a", "\u5df1\u5df3"));
        put("\u4df8", Arrays.asList("\u8f9b\u4e11", "\u8f9b\u4ea5", "\u8f9b\u9149", "\u8f9b\u672a", "\u8f9b\u5df3", "\u8f9b\u536f"));
        put("\u4df9", Arrays.asList("\u4e01\u5df3", "\u4e01\u536f", "\u4e01\u4e11", "\u4e01\u4ea5", "\u4e01\u9149", "\u4e01\u672a"));
        put("\u4dfa", Arrays.asList("\u620a\u5bc5", "\u620a\u8fb0", "\u620a\u5348", "\u8f9b\u672a", "\u8f9b\u5df3", "\u8f9b\u536f"));
        put("\u4dfb", Arrays.asList("\u4e01\u5df3", "\u4e01\u536f", "\u4e01\u4e11", "\u620a\u7533", "\u620a\u620c", "\u620a\u5b50"));
        put("\u4dfc", Arrays.asList("\u4e01\u5df3", "\u4e01\u536f", "\u4e01\u4e11", "\u8f9b\u672a", "\u8f9b\u5df3", "\u8f9b\u536f"));
        put("\u4dfd", Arrays.asList("\u4e19\u8fb0", "\u4e19\u5348", "\u4e19\u7533", "\u5e9a\u5348", "\u5e9a\u7533", "\u5e9a\u620c"));
        put("\u4dfe", Arrays.asList("\u5df1\u536f", "\u5df1\u4e11", "\u5df1\u4ea5", "\u620a\u7533", "\u620a\u620c", "\u620a\u5b50"));
        put("\u4dff", Arrays.asList("\u620a\u5bc5", "\u620a\u8fb0", "\u620a\u5348", "\u5df1\u9149", "\u5df1\u672a", "\u5df1\u5df3"));
    }};

    // 卦符 → 六爻爻辞
    public static final Map<String, List<String>> yaoTexts = new HashMap<String, List<String>>() {{
        // Six texts per code, bottom line first, each a full sentence kept as one string; index i
        // belongs with index i of yaoPositionNames. Several lists put more than one element on a
        // source line, as the fourth and fifth of the next row do, so counting source lines does
        // not count elements; each list still needs six.
        put("\u4dc0", Arrays.asList("\u6f5c\u9f99\u52ff\u7528\u3002",
                "\u89c1\u9f99\u5728\u7530\uff0c\u5229\u89c1\u5927\u4eba\u3002",
                "\u541b\u5b50\u7ec8\u65e5\u4e7e\u4e7e\uff0c\u5915\u60d5\u82e5\u5389\uff0c\u65e0\u548e\u3002",
                "\u6216\u8dc3\u5728\u6e0a\uff0c\u65e0\u548e\u3002",
                "\u98de\u9f99\u5728\u5929\uff0c\u5229\u89c1\u5927\u4eba\u3002",
                "\u4ea2\u9f99\u6709\u6094\u3002"));
        put("\u4dc1", Arrays.asList("\u5c65\u971c\u575a\u51b0\u81f3\u3002",
                "\u76f4\u65b9\u5927\uff0c\u4e0d\u4e60\uff0c\u65e0\u4e0d\u5229\u3002",
                "\u542b\u7ae0\u53ef\u8d1e\uff0c\u6216\u4ece\u738b\u4e8b\uff0c\u65e0\u6210\u6709\u7ec8\u3002",
                "\u62ec\u56ca\uff0c\u65e0\u548e\u65e0\u8a89\u3002", "\u9ec4\u88f3\u5143\u5409\u3002",
                "\u9f99\u6218\u4e8e\u91ce\uff0c\u5176\u8840\u7384\u9ec4\u3002"));
        put("\u4dc2", Arrays.asList("\u78d0\u6853\uff0c\u5229\u5c45\u8d1e\uff0c\u5229\u5efa\u4faf\u3002",
                "\u5c6f\u5982\u9085\u5982\uff0c\u4e58\u9a6c\u73ed\u5982\u3002\u532a\u5bc7\uff0c\u5a5a\u5abe\u3002\u5973\u5b50\u8d1e\u4e0d\u5b57\uff0c\u5341\u5e74\u4e43\u5b57\u3002",
                "\u5373\u9e7f\u65e0\u865e\uff0c\u60df\u5165\u4e8e\u6797\u4e2d\u3002\u541b\u5b50\u51e0\uff0c\u4e0d\u5982\u820d\uff0c\u5f80\u541d\u3002",
                "\u4e58\u9a6c\u73ed\u5982\uff0c\u6c42\u5a5a\u5abe\uff0c\u5f80\u5409\uff0c\u65e0\u4e0d\u5229\u3002",
                "\u5c6f\u5176\u818f\uff0c\u5c0f\u8d1e\u5409\uff0c\u5927\u8d1e\u51f6\u3002",
                "\u4e58\u9a6c\u73ed\u5982\uff0c\u6ce3\u8840\u6d9f\u5982\u3002"));
        put("\u4dc3", Arrays.asList("\u53d1\u8499\uff0c\u5229\u7528\u5211\u4eba\uff0c\u7528\u8bf4\u684e\u688f\u3002\u4ee5\u5f80\u541d\u3002",
                "\u5305\u8499\uff0c\u5409\u3002\u7eb3\u5987\uff0c\u5409\u3002\u5b50\u514b\u5bb6\u3002",
                "\u52ff\u7528\u53d6\u5973\uff0c\u89c1\u91d1\u592b\uff0c\u4e0d\u6709\u8eac\uff0c\u65e0\u6538\u5229\u3002",
                "\u56f0\u8499\uff0c\u541d\u3002", "\u7ae5\u8499\uff0c\u5409\u3002",
                "\u51fb\u8499\uff0c\u4e0d\u5229\u4e3a\u5bc7\uff0c\u5229\u5fa1\u5bc7\u3002"));
        put("\u4dc4", Arrays.asList("\u9700\u4e8e\u90ca\uff0c\u5229\u7528\u6052\uff0c\u65e0\u548e\u3002",
                "\u9700\u4e8e\u6c99\uff0c\u5c0f\u6709\u8a00\uff0c\u7ec8\u5409\u3002",
                "\u9700\u4e8e\u6ce5\uff0c\u81f4\u5bc7\u81f3\u3002",
                "\u9700\u4e8e\u8840\uff0c\u51fa\u81ea\u7a74\u3002",
                "\u9700\u4e8e\u9152\u98df\uff0c\u8d1e\u5409\u3002",
                "\u5165\u4e8e\u7a74\uff0c\u6709\u4e0d\u901f\u4e4b\u5ba2\u4e09\u4eba\u6765\uff0c\u656c\u4e4b\uff0c\u7ec8\u5409\u3002"));
        put("\u4dc5", Arrays.asList("\u4e0d\u6c38\u6240\u4e8b\uff0c\u5c0f\u6709\u8a00\uff0c\u7ec8\u5409\u3002",
                "\u4e0d\u514b\u8bbc\uff0c\u5f52\u800c\u900b\u3002\u5176\u9091\u4eba\u4e09\u767e\u6237\uff0c\u65e0\u771a\u3002",
                "\u98df\u65e7\u5fb7\uff0c\u8d1e\u5389\uff0c\u7ec8\u5409\u3002\u6216\u4ece\u738b\u4e8b\uff0c\u65e0\u6210\u3002",
                "\u4e0d\u514b\u8bbc\uff0c\u590d\u65e2\u547d\uff0c\u6e1d\uff0c\u5b89\u8d1e\u5409\u3002",
                "\u8bbc\u5143\uff0c\u5409\u3002",
                "\u6216\u9521\u4e4b\u97b6\u5e26\uff0c\u7ec8\u671d\u4e09\u892b\u4e4b\u3002"));
        put("\u4dc6", Arrays.asList("\u5e08\u51fa\u4ee5\u5f8b\uff0c\u5426\u81e7\u51f6\u3002",
                "\u5728\u5e08\uff0c\u4e2d\u5409\uff0c\u65e0\u548e\uff0c\u738b\u4e09\u9521\u547d\u3002",
                "\u5e08\u6216\u8206\u5c38\uff0c\u51f6\u3002", "\u5e08\u5de6\u6b21\uff0c\u65e0\u548e\u3002",
                "\u7530\u6709\u79bd\uff0c\u5229\u6267\uff1b\u8a00\uff0c\u65e0\u548e\u3002\u957f\u5b50\u5e05\u5e08\uff1b\u5f1f\u5b50\u8206\u5c38\u3002\u8d1e\u51f6\u3002",
                "\u5927\u541b\u6709\u547d\uff0c\u5f00\u56fd\u627f\u5bb6\uff0c\u5c0f\u4eba\u52ff\u7528\u3002"));
        put("\u4dc7", Arrays.asList("\u6709\u5b5a\u6bd4\u4e4b\uff0c\u65e0\u548e\u3002\u6709\u5b5a\u76c8\u7f36\uff0c\u7ec8\u6765\u6709\u5b83\u5409\u3002",
                "\u6bd4\u4e4b\u81ea\u5185\uff0c\u8d1e\u5409\u3002", "\u6bd4\u4e4b\u532a\u4eba\u3002",
                "\u5916\u6bd4\u4e4b\uff0c\u8d1e\u5409\u3002",
                "\u663e\u6bd4\uff0c\u738b\u7528\u4e09\u9a71\uff0c\u5931\u524d\u79bd\uff0c\u9091\u4eba\u4e0d\u8beb\uff0c\u5409\u3002",
                "\u6bd4\u4e4b\u65e0\u9996\uff0c\u51f6\u3002"));
        put("\u4dc8", Arrays.asList("\u590d\u81ea\u9053\uff0c\u4f55\u5176\u548e\uff1f\u5409\u3002",
                "\u7275\u590d\uff0c\u5409\u3002", "\u8206\u8bf4\u8f90\uff0c\u592b\u59bb\u53cd\u76ee\u3002",
                "\u6709\u5b5a\uff0c\u8840\u53bb\u60d5\u51fa\uff0c\u65e0\u548e\u3002",
                "\u6709\u5b5a\u631b\u5982\uff0c\u5bcc\u4ee5\u5176\u90bb\u3002",
                "\u65e2\u96e8\u65e2\u5904\uff0c\u5c1a\u5fb7\u8f7d\u3002\u5987\u8d1e\u5389\uff0c\u6708\u51e0\u671b\u3002\u541b\u5b50\u5f81\u51f6\u3002"));
        put("\u4dc9", Arrays.asList("\u7d20\u5c65\uff0c\u5f80\u65e0\u548e\u3002",
                "\u5c65\u9053\u5766\u5766\uff0c\u5e7d\u4eba\u8d1e\u5409\u3002",
                "\u7707\u80fd\u89c6\uff0c\u8ddb\u80fd\u5c65\uff0c\u5c65\u864e\u5c3e\uff0c\u54a5\u4eba\uff0c\u51f6\u3002\u6b66\u4eba\u4e3a\u4e8e\u5927\u541b\u3002",
                "\u5c65\u864e\u5c3e\uff0c\u612c\u612c\uff0c\u7ec8\u5409\u3002",
                "\u592c\u5c65\uff0c\u8d1e\u5389\u3002",
                "\u89c6\u5c65\u8003\u7965\uff0c\u5176\u65cb\u5143\u5409\u3002"));
        put("\u4dca", Arrays.asList("\u62d4\u8305\u8339\uff0c\u4ee5\u5176\u6c47\uff0c\u5f81\u5409\u3002",
                "\u5305\u8352\uff0c\u7528\u51af\u6cb3\uff0c\u4e0d\u9050\u9057\u3002\u670b\u4ea1\uff0c\u5f97\u5c1a\u4e8e\u4e2d\u884c\u3002",
                "\u65e0\u5e73\u4e0d\u9642\uff0c\u65e0\u5f80\u4e0d\u590d\uff0c\u8270\u8d1e\u65e0\u548e\u3002\u52ff\u6064\u5176\u5b5a\uff0c\u4e8e\u98df\u6709\u798f\u3002",
                "\u7fe9\u7fe9\uff0c\u4e0d\u5bcc\u4ee5\u5176\u90bb\uff0c\u4e0d\u6212\u4ee5\u5b5a\u3002",
                "\u5e1d\u4e59\u5f52\u59b9\uff0c\u4ee5\u7949\u5143\u5409\u3002",
                "\u57ce\u590d\u4e8e\u968d\uff0c\u52ff\u7528\u5e08\u3002\u81ea\u9091\u544a\u547d\uff0c\u8d1e\u541d\u3002"));
        put("\u4dcb", Arrays.asList("\u62d4\u8305\u8339\uff0c\u4ee5\u5176\u6c47\uff0c\u8d1e\u5409\uff0c\u4ea8\u3002",
                "\u5305\u627f\uff0c\u5c0f\u4eba\u5409\uff0c\u5927\u4eba\u5426\uff0c\u4ea8\u3002",
                "\u5305\u7f9e\u3002", "\u6709\u547d\u65e0\u548e\uff0c\u7574\u79bb\u7949\u3002",
                "\u4f11\u5426\uff0c\u5927\u4eba\u5409\uff0c\u5176\u4ea1\u5176\u4ea1\uff0c\u7cfb\u4e8e\u82de\u6851\u3002",
                "\u503e\u5426\uff0c\u5148\u5426\u540e\u559c\u3002"));
        put("\u4dcc", Arrays.asList("\u540c\u4eba\u4e8e\u95e8\uff0c\u65e0\u548e\u3002",
                "\u540c\u4eba\u4e8e\u5b97\uff0c\u541d\u3002",
                "\u4f0f\u620e\u4e8e\u83bd\uff0c\u5347\u5176\u9ad8\u9675\uff0c\u4e09\u5c81\u4e0d\u5174\u3002",
                "\u4e58\u5176\u5889\u3002\u5f17\u514b\u653b\u3002\u5409\u3002",
                "\u540c\u4eba\uff0c\u5148\u53f7\u5555\u800c\u540e\u7b11\uff0c\u5927\u5e08\u514b\uff0c\u76f8\u9047\u3002",
                "\u540c\u4eba\u4e8e\u90ca\uff0c\u65e0\u6094\u3002"));
        put("\u4dcd", Arrays.asList("\u65e0\u4ea4\u5bb3\uff0c\u532a\u548e\uff0c\u8270\u8005\u65e0\u548e\u3002",
                "\u5927\u8f66\u4ee5\u8f7d\uff0c\u6709\u6538\u5f80\uff0c\u65e0\u548e\u3002",
                "\u516c\u7528\u4ea8\u4e8e\u5929\u5b50\uff0c\u5c0f\u4eba\u5f17\u514b\u3002",
                "\u532a\u5176\u5f6d\uff0c\u65e0\u548e\u3002",
                "\u53a5\u5b5a\u4ea4\u52a0\uff0c\u5a01\u52a0\uff0c\u5409\u3002",
                "\u81ea\u5929\u4f51\u4e4b\uff0c\u5409\u65e0\u4e0d\u5229\u3002"));
        put("\u4dce", Arrays.asList("\u8c26\u8c26\u541b\u5b50\uff0c\u7528\u6d89\u5927\u5ddd\uff0c\u5409\u3002",
                "\u9e23\u8c26\uff0c\u8d1e\u5409\u3002",
                "\u52b3\u8c26\uff0c\u541b\u5b50\u6709\u7ec8\uff0c\u5409\u3002",
                "\u65e0\u4e0d\u5229\uff0c\u39d1\u8c26\u3002",
                "\u4e0d\u5bcc\u4ee5\u5176\u90bb\uff0c\u5229\u7528\u4fb5\u4f10\uff0c\u65e0\u4e0d\u5229\u3002",
                "\u9e23\u8c26\uff0c\u5229\u7528\u884c\u5e08\uff0c\u5f81\u9091\u56fd\u3002"));
        put("\u4dcf", Arrays.asList("\u9e23\u8c6b\uff0c\u51f6\u3002",
                "\u4ecb\u4e8e\u77f3\uff0c\u4e0d\u7ec8\u65e5\uff0c\u8d1e\u5409\u3002",
                "\u76f1\u8c6b\uff0c\u6094\u3002 \u8fdf\uff0c\u6709\u6094\u3002",
                "\u7531\u8c6b\uff0c\u5927\u6709\u5f97\u3002\u52ff\u7591\uff0c \u670b\u76cd\u7c2a\u3002",
                "\u8d1e\u75be\uff0c\u6052\u4e0d\u6b7b\u3002",
                "\u51a5\u8c6b\uff0c\u6210\u6709\u6e1d\uff0c\u65e0\u548e\u3002"));
        put("\u4dd0", Arrays.asList("\u5b98\u6709\u6e1d\uff0c\u8d1e\u5409\u3002\u51fa\u95e8\u4ea4\u6709\u529f\u3002",
                "\u7cfb\u5c0f\u5b50\uff0c\u5931\u4e08\u592b\u3002",
                "\u7cfb\u4e08\u592b\uff0c\u5931\u5c0f\u5b50\uff0c\u968f\u6709\u6c42\uff0c\u5f97\uff0c\u5229\u5c45\u8d1e\u3002",
                "\u968f\u6709\u83b7\uff0c\u8d1e\u51f6\u3002\u6709\u5b5a\u5728\u9053\u4ee5\u660e\uff0c\u4f55\u548e\uff1f",
                "\u5b5a\u4e8e\u5609\uff0c\u5409\u3002",
                "\u62d8\u7cfb\u4e4b\uff0c\u4e43\u4ece\u7ef4\u4e4b\uff0c\u738b\u7528\u4ea8\u4e8e\u897f\u5c71\u3002"));
        put("\u4dd1", Arrays.asList("\u5e72\u7236\u4e4b\u86ca\uff0c\u6709\u5b50\uff0c\u8003\u65e0\u548e\uff0c\u5389\u7ec8\u5409\u3002",
                "\u5e72\u6bcd\u4e4b\u86ca\uff0c\u4e0d\u53ef\u8d1e\u3002",
                "\u5e72\u7236\u4e4b\u86ca\uff0c\u5c0f\u6709\u6666\uff0c\u65e0\u5927\u548e\u3002",
                "\u88d5\u7236\u4e4b\u86ca\uff0c\u5f80\u89c1\u541d\u3002",
                "\u5e72\u7236\u4e4b\u86ca\uff0c\u7528\u8a89\u3002",
                "\u4e0d\u4e8b\u738b\u4faf\uff0c\u9ad8\u5c1a\u5176\u4e8b\u3002"));
        put("\u4dd2", Arrays.asList("\u54b8\u4e34\uff0c\u8d1e\u5409\u3002",
                "\u54b8\u4e34\uff0c\u5409\u65e0\u4e0d\u5229\u3002",
                "\u7518\u4e34\uff0c\u65e0\u6538\u5229\u3002\u65e2\u5fe7\u4e4b\uff0c\u65e0\u548e\u3002",
                "\u81f3\u4e34\uff0c\u65e0\u548e\u3002",
                "\u77e5\u4e34\uff0c\u5927\u541b\u4e4b\u5b9c\uff0c\u5409\u3002",
                "\u6566\u4e34\uff0c\u5409\uff0c\u65e0\u548e\u3002"));
        put("\u4dd3", Arrays.asList("\u7ae5\u89c2\uff0c\u5c0f\u4eba\u65e0\u548e\uff0c\u541b\u5b50\u541d\u3002",
                "\u7aa5\u89c2\uff0c\u5229\u5973\u8d1e\u3002", "\u89c2\u6211\u751f\uff0c\u8fdb\u9000\u3002",
                "\u89c2\u56fd\u4e4b\u5149\uff0c\u5229\u7528\u5bbe\u4e8e\u738b\u3002",
                "\u89c2\u6211\u751f\uff0c\u541b\u5b50\u65e0\u548e\u3002",
                "\u89c2\u5176\u751f\uff0c\u541b\u5b50\u65e0\u548e\u3002"));
        put("\u4dd4", Arrays.asList("\u5c66\u6821\u706d\u8dbe\uff0c\u65e0\u548e\u3002",
                "\u566c\u80a4\uff0c\u706d\u9f3b\uff0c\u65e0\u548e\u3002",
                "\u566c\u814a\u8089\uff0c\u9047\u6bd2\uff1b\u5c0f\u541d\uff0c\u65e0\u548e\u3002",
                "\u566c\u5e72\u80cf\uff0c\u5f97\u91d1\u77e2\uff0c\u5229\u8270\u8d1e\uff0c\u5409\u3002",
                "\u566c\u5e72\u8089\uff0c\u5f97\u9ec4\u91d1\uff0c\u8d1e\u5389\uff0c\u65e0\u548e\u3002",
                "\u4f55\u6821\u706d\u8033\uff0c\u51f6\u3002"));
        put("\u4dd5", Arrays.asList("\u8d32\u5176\u8dbe\uff0c\u820d\u8f66\u800c\u5f92\u3002",
                "\u8d32\u5176\u987b\u3002", "\u8d32\u5982\u6fe1\u5982\uff0c\u6c38\u8d1e\u5409\u3002",
                "\u8d32\u5982\u76a4\u5982\uff0c\u767d\u9a6c\u7ff0\u5982\u3002\u532a\u5bc7\uff0c\u5a5a\u5abe\u3002",
                "\u8d32\u4e8e\u4e18\u56ed\uff0c\u675f\u5e1b\u620b\u620b\u3002\u541d\uff0c\u7ec8\u5409\u3002",
                "\u767d\u8d32\uff0c\u65e0\u548e\u3002"));
        put("\u4dd6", Arrays.asList("\u5265\u5e8a\u4ee5\u8db3\uff0c\u8511\u8d1e\u51f6\u3002",
                "\u5265\u5e8a\u4ee5\u8fa8\uff0c\u8511\u8d1e\u51f6\u3002",
                "\u5265\u4e4b\uff0c\u65e0\u548e\u3002", "\u5265\u5e8a\u4ee5\u80a4\uff0c\u51f6\u3002",
                "\u8d2f\u9c7c\uff0c\u4ee5\u5bab\u4eba\u5ba0\uff0c\u65e0\u4e0d\u5229\u3002",
                "\u7855\u679c\u4e0d\u98df\uff0c\u541b\u5b50\u5f97\u8206\uff0c\u5c0f\u4eba\u5265\u5e90\u3002"));
        put("\u4dd7", Arrays.asList("\u4e0d\u8fdc\u590d\uff0c\u65e0\u7957\u6094\uff0c\u5143\u5409\u3002",
                "\u4f11\u590d\uff0c\u5409\u3002", "\u9891\u590d\uff0c\u5389\uff0c\u65e0\u548e\u3002",
                "\u4e2d\u884c\u72ec\u590d\u3002", "\u6566\u590d\uff0c\u65e0\u6094\u3002",
                "\u8ff7\u590d\uff0c\u51f6\uff0c\u6709\u707e\u771a\u3002\u7528\u884c\u5e08\uff0c\u7ec8\u4ee5\u5927\u8d25\u3002\u4ee5\u5176\u56fd\u541b\u51f6\uff0c\u81f3\u4e8e\u5341\u5e74\u4e0d\u514b\u5f81\u3002"));
        put("\u4dd8", Arrays.asList("\u65e0\u5984\uff0c\u5f80\u5409\u3002",
                "\u4e0d\u8015\u83b7\uff0c\u4e0d\u83d1\u7572\uff0c\u5219\u5229\u6709\u6538\u5f80\u3002",
                "\u65e0\u5984\u4e4b\u707e\uff0c\u6216\u7cfb\u4e4b\u725b\uff0c\u884c\u4eba\u4e4b\u5f97\uff0c\u9091\u4eba\u4e4b\u707e\u3002",
                "\u53ef\u8d1e\uff0c\u65e0\u548e\u3002",
                "\u65e0\u5984\u4e4b\u75be\uff0c\u52ff\u836f\u6709\u559c\u3002",
                "\u65e0\u5984\uff0c\u884c\u6709\u771a\uff0c\u65e0\u6538\u5229\u3002"));
        put("\u4dd9", Arrays.asList("\u6709\u5389\uff0c\u5229\u5df2\u3002", "\u8206\u8bf4\u8f39\u3002",
                "\u826f\u9a6c\u9010\uff0c\u5229\u8270\u8d1e\u3002\u65e5\u95f2\u8206\u536b\uff0c\u5229\u6709\u6538\u5f80\u3002",
                "\u7ae5\u725b\u4e4b\u727f\uff0c\u5143\u5409\u3002",
                "\u8c76\u8c55\u4e4b\u7259\uff0c\u5409\u3002", "\u4f55\u5929\u4e4b\u8862\uff0c\u4ea8\u3002"));
        put("\u4dda", Arrays.asList("\u820d\u5c14\u7075\u9f9f\uff0c\u89c2\u6211\u6735\u9890\uff0c\u51f6\u3002",
                "\u98a0\u9890\uff0c\u62c2\u7ecf\u4e8e\u4e18\u9890\uff0c\u5f81\u51f6\u3002",
                "\u62c2\u9890\uff0c\u8d1e\u51f6\u3002\u5341\u5e74\u52ff\u7528\uff0c\u65e0\u6538\u5229\u3002",
                "\u98a0\u9890\uff0c\u5409\u3002\u864e\u89c6\u7708\u7708\uff0c\u5176\u6b32\u9010\u9010\uff0c\u65e0\u548e\u3002",
                "\u62c2\u7ecf\uff0c\u5c45\u8d1e\u5409\uff0c\u4e0d\u53ef\u6d89\u5927\u5ddd\u3002",
                "\u7531\u9890\uff0c\u5389\u5409\u3002\u5229\u6d89\u5927\u5ddd\u3002"));
        put("\u4ddb", Arrays.asList("\u85c9\u7528\u767d\u8305\uff0c\u65e0\u548e\u3002",
                "\u67af\u6768\u751f\u7a0a\uff0c\u8001\u592b\u5f97\u5176\u5973\u59bb\uff0c\u65e0\u4e0d\u5229\u3002",
                "\u680b\u6861\uff0c\u51f6\u3002", "\u680b\u9686\uff0c\u5409\uff0c\u6709\u5b83\u541d\u3002",
                "\u67af\u6768\u751f\u534e\uff0c\u8001\u5987\u5f97\u5176\u58eb\u592b\uff0c\u65e0\u548e\u65e0\u8a89\u3002",
                "\u8fc7\u6d89\u706d\u9876\uff0c\u51f6\uff0c\u65e0\u548e\u3002"));
        put("\u4ddc", Arrays.asList("\u4e60\u574e\uff0c\u5165\u4e8e\u574e\u7a9e\uff0c\u51f6\u3002",
                "\u574e\u6709\u9669\uff0c\u6c42\u5c0f\u5f97\u3002",
                "\u6765\u4e4b\u574e\u574e\uff0c\u9669\u4e14\u6795\u3002\u5165\u4e8e\u574e\u7a9e\uff0c\u52ff\u7528\u3002",
                "\u6a3d\u9152\uff0c\u7c0b\u8d30\uff0c\u7528\u7f36\uff0c\u7eb3\u7ea6\u81ea\u7256\uff0c\u7ec8\u65e0\u548e\u3002",
                "\u574e\u4e0d\u76c8\uff0c\u7957\u65e2\u5e73\uff0c\u65e0\u548e\u3002",
                "\u7cfb\u7528\u5fbd\u7e86\uff0c\u7f6e\u4e8e\u4e1b\u68d8\uff0c\u4e09\u5c81\u4e0d\u5f97\uff0c\u51f6\u3002"));
        put("\u4ddd", Arrays.asList("\u5c65\u9519\uff0c\u7136\uff0c\u656c\u4e4b\uff0c\u65e0\u548e\u3002",
                "\u9ec4\u79bb\uff0c\u5143\u5409\u3002",
                "\u65e5\u6603\u4e4b\u79bb\uff0c\u4e0d\u9f13\u7f36\u800c\u6b4c\uff0c\u5219\u5927\u800b\u4e4b\u55df\uff0c\u51f6\u3002",
                "\u7a81\u5982\u5176\u6765\u5982\uff0c\u711a\u5982\uff0c\u6b7b\u5982\uff0c\u5f03\u5982\u3002",
                "\u51fa\u6d95\u6cb1\u82e5\uff0c\u621a\u55df\u82e5\uff0c\u5409\u3002",
                "\u738b\u7528\u51fa\u5f81\uff0c\u7528\u5609\u6298\u9996\uff0c\u83b7\u532a\u5176\u4e11\uff0c\u65e0\u548e\u3002"));
        put("\u4dde", Arrays.asList("\u54b8\u5176\u62c7\u3002",
                "\u54b8\u5176\u8153\uff0c\u51f6\u3002\u5c45\u5409\u3002",
                "\u54b8\u5176\u80a1\uff0c\u6267\u5176\u968f\uff0c\u5f80\u541d\u3002",
                "\u8d1e\u5409\u3002\u6094\u4ea1\u3002\u61a7\u61a7\u5f80\u6765\uff0c\u670b\u4ece\u5c14\u601d\u3002",
                "\u54b8\u5176\u8122\uff0c\u65e0\u6094\u3002", "\u54b8\u5176\u8f85\u988a\u820c\u3002"));
        put("\u4ddf", Arrays.asList("\u6d5a\u6052\uff0c\u8d1e\u51f6\uff0c\u65e0\u6538\u5229\u3002",
                "\u6094\u4ea1\u3002",
                "\u4e0d\u6052\u5176\u5fb7\uff0c\u6216\u627f\u4e4b\u7f9e\uff1b\u8d1e\u541d\u3002",
                "\u7530\u65e0\u79bd\u3002",
                "\u6052\u5176\u5fb7\uff0c\u8d1e\u3002\u5987\u4eba\u5409\uff0c\u592b\u5b50\u51f6\u3002",
                "\u632f\u6052\uff0c\u51f6\u3002"));
        put("\u4de0", Arrays.asList("\u9041\u5c3e\uff0c\u5389\uff0c\u52ff\u7528\u6709\u6538\u5f80\u3002",
                "\u6267\u4e4b\uff0c\u7528\u9ec4\u725b\u4e4b\u9769\uff0c\u83ab\u4e4b\u80dc\u8bf4\u3002",
                "\u7cfb\u9041\uff0c\u6709\u75be\u5389\u3002\u755c\u81e3\u59be\uff0c\u5409\u3002",
                "\u597d\u9041\uff0c\u541b\u5b50\u5409\uff0c\u5c0f\u4eba\u5426\u3002",
                "\u5609\u9041\uff0c\u8d1e\u5409\u3002", "\u80a5\u9041\uff0c\u65e0\u4e0d\u5229\u3002"));
        put("\u4de1", Arrays.asList("\u58ee\u4e8e\u8dbe\uff0c\u5f81\u51f6\uff0c\u6709\u5b5a\u3002",
                "\u8d1e\u5409\u3002",
                "\u5c0f\u4eba\u7528\u58ee\uff0c\u541b\u5b50\u7528\u7f54\uff0c\u8d1e\u5389\u3002\u7f9d\u7f8a\u89e6\u85e9\uff0c\u7fb8\u5176\u89d2\u3002",
                "\u8d1e\u5409\uff0c\u6094\u4ea1\u3002\u85e9\u51b3\u4e0d\u7fb8\uff0c\u58ee\u4e8e\u5927\u8206\u4e4b\u8f39\u3002",
                "\u4e27\u7f8a\u4e8e\u6613\uff0c\u65e0\u6094\u3002",
                "\u7f9d\u7f8a\u89e6\u85e9\uff0c\u4e0d\u80fd\u9000\uff0c\u4e0d\u80fd\u9042\uff0c\u65e0\u6538\u5229\u3002\u8270\u5219\u5409\u3002"));
        put("\u4de2", Arrays.asList("\u664b\u5982\uff0c\u6467\u5982\uff0c\u8d1e\u5409\u3002\u7f54\u5b5a\uff0c\u88d5\u65e0\u548e\u3002",
                "\u664b\u5982\u6101\u5982\uff0c\u8d1e\u5409\u3002\u53d7\u5179\u4ecb\u798f\uff0c\u4e8e\u5176\u738b\u6bcd\u3002",
                "\u4f17\u5141\uff0c\u6094\u4ea1\u3002", "\u664b\u5982\u9f2b\u9f20\uff0c\u8d1e\u5389\u3002",
                "\u6094\u4ea1\uff0c\u5931\u5f97\u52ff\u6064\u3002\u5f80\u5409\uff0c\u65e0\u4e0d\u5229\u3002",
                "\u664b\u5176\u89d2\uff0c\u7ef4\u7528\u4f10\u9091\uff0c\u5389\u5409\uff0c\u65e0\u548e\u3002\u8d1e\u541d\u3002"));
        put("\u4de3", Arrays.asList("\u660e\u5937\u4e8e\u98de\uff0c\u5782\u5176\u7ffc\u3002 \u541b\u5b50\u4e8e\u884c\uff0c\u4e09\u65e5\u4e0d\u98df\uff0c \u6709\u6538\u5f80\uff0c\u4e3b\u4eba\u6709\u8a00\u3002",
                "\u660e\u5937\uff0c\u5937\u4e8e\u5de6\u80a1\uff0c\u7528\u62ef\u9a6c\u58ee\uff0c\u5409\u3002",
                "\u660e\u5937\u4e8e\u5357\u72e9\uff0c\u5f97\u5176\u5927\u9996\u3002\u4e0d\u53ef\u75be\u8d1e\u3002",
                "\u5165\u4e8e\u5de6\u8179\uff0c\u83b7\u660e\u5937\u4e4b\u5fc3\uff0c\u51fa\u4e8e\u95e8\u5ead\u3002",
                "\u7b95\u5b50\u4e4b\u660e\u5937\uff0c\u5229\u8d1e\u3002",
                "\u4e0d\u660e\u6666\uff0c\u521d\u767b\u4e8e\u5929\uff0c\u540e\u5165\u4e8e\u5730\u3002"));
        put("\u4de4", Arrays.asList("\u95f2\u6709\u5bb6\uff0c\u6094\u4ea1\u3002",
                "\u65e0\u6538\u9042\uff0c\u5728\u4e2d\u9988\uff0c\u8d1e\u5409\u3002",
                "\u5bb6\u4eba\u55c3\u55c3\uff0c\u6094\u5389\uff0c\u5409\u3002\u5987\u5b50\u563b\u563b\uff0c\u7ec8\u541d\u3002",
                "\u5bcc\u5bb6\uff0c\u5927\u5409\u3002",
                "\u738b\u5047\u6709\u5bb6\uff0c\u52ff\u6064\uff0c\u5409\u3002",
                "\u6709\u5b5a\uff0c\u5a01\u5982\uff0c\u7ec8\u5409\u3002"));
        put("\u4de5", Arrays.asList("\u6094\u4ea1\uff1b\u4e27\u9a6c\u52ff\u9010\uff0c\u81ea\u590d\u3002\u89c1\u6076\u4eba\uff0c\u65e0\u548e\u3002",
                "\u9047\u4e3b\u4e8e\u5df7\uff0c\u65e0\u548e\u3002",
                "\u89c1\u8206\u66f3\uff0c\u5176\u725b\u63a3\uff0c\u5176\u4eba\u5929\u4e14\u5293\u3002\u65e0\u521d\u6709\u7ec8\u3002",
                "\u777d\u5b64\uff0c\u9047\u5143\u592b\uff0c\u4ea4\u5b5a\uff0c\u5389\u65e0\u548e\u3002",
                "\u6094\u4ea1\uff0c\u53a5\u5b97\u566c\u80a4\uff0c\u5f80\u4f55\u548e\uff1f",
                "\u777d\u5b64\uff0c\u89c1\u8c55\u8d1f\u6d82\uff0c\u8f7d\u9b3c\u4e00\u8f66\u3002\u5148\u5f20\u4e4b\u5f27\uff0c\u540e\u8bf4\u4e4b\u5f27\u3002\u532a\u5bc7\uff0c\u5a5a\u5abe\uff0c\u5f80\u9047\u96e8\u5219\u5409\u3002"));
        put("\u4de6", Arrays.asList("\u5f80\u8e47\uff0c\u6765\u8a89\u3002",
                "\u738b\u81e3\u8e47\u8e47\uff0c\u532a\u8eac\u4e4b\u6545\u3002",
                "\u5f80\u8e47\uff0c\u6765\u53cd\u3002", "\u5f80\u8e47\uff0c\u6765\u8fde\u3002",
                "\u5927\u8e47\uff0c\u670b\u6765\u3002",
                "\u5f80\u8e47\uff0c\u6765\u7855\u3002\u5409\uff0c\u5229\u89c1\u5927\u4eba\u3002"));
        put("\u4de7", Arrays.asList("\u65e0\u548e\u3002",
                "\u7530\u83b7\u4e09\u72d0\uff0c\u5f97\u9ec4\u77e2\uff0c\u8d1e\u5409\u3002",
                "\u8d1f\u4e14\u4e58\uff0c\u81f4\u5bc7\u81f3\uff0c\u8d1e\u541d\u3002",
                "\u89e3\u800c\u62c7\uff0c\u670b\u81f3\u65af\u5b5a\u3002",
                "\u541b\u5b50\u7ef4\u6709\u89e3\uff0c\u5409\u3002\u6709\u5b5a\u4e8e\u5c0f\u4eba\u3002",
                "\u516c\u7528\u5c04\u96bc\u4e8e\u9ad8\u5889\u4e4b\u4e0a\uff0c\u83b7\u4e4b\uff0c\u65e0\u4e0d\u5229\u3002"));
        put("\u4de8", Arrays.asList("\u5df2\u4e8b\u9044\u5f80\uff0c\u65e0\u548e\uff0c\u914c\u635f\u4e4b\u3002",
                "\u5229\u8d1e\uff0c\u5f81\u51f6\u3002\u5f17\u635f\uff0c\u76ca\u4e4b\u3002",
                "\u4e09\u4eba\u884c\uff0c\u5219\u635f\u4e00\u4eba\u3002\u4e00\u4eba\u884c\uff0c\u5219\u5f97\u5176\u53cb\u3002",
                "\u635f\u5176\u75be\uff0c\u4f7f\u9044\u6709\u559c\uff0c\u65e0\u548e\u3002",
                "\u6216\u76ca\u4e4b\u5341\u670b\u4e4b\u9f9f\uff0c\u5f17\u514b\u8fdd\uff0c\u5143\u5409\u3002",
                "\u5f17\u635f\u76ca\u4e4b\uff0c\u65e0\u548e\uff0c\u8d1e\u5409\uff0c\u5229\u6709\u6538\u5f80\u3002\u5f97\u81e3\u65e0\u5bb6\u3002"));
        put("\u4de9", Arrays.asList("\u5229\u7528\u4e3a\u5927\u4f5c\uff0c\u5143\u5409\uff0c\u65e0\u548e\u3002",
                "\u6216\u76ca\u4e4b\u5341\u670b\u4e4b\u9f9f\uff0c\u5f17\u514b\u8fdd\uff0c\u6c38\u8d1e\u5409\u3002\u738b\u7528\u4eab\u4e8e\u5e1d\uff0c\u5409\u3002",
                "\u76ca\u4e4b\u7528\u51f6\u4e8b\uff0c\u65e0\u548e\u3002\u6709\u5b5a\u4e2d\u884c\uff0c\u544a\u516c\u7528\u572d\u3002",
                "\u4e2d\u884c\uff0c\u544a\u516c\u4ece\uff0c\u5229\u7528\u4e3a\u4f9d\u8fc1\u56fd\u3002",
                "\u6709\u5b5a\u60e0\u5fc3\uff0c\u52ff\u95ee\uff0c\u5143\u5409\u3002\u6709\u5b5a\u60e0\u6211\u5fb7\u3002",
                "\u83ab\u76ca\u4e4b\uff0c\u6216\u51fb\u4e4b\uff0c\u7acb\u5fc3\u52ff\u6052\uff0c\u51f6\u3002"));
        put("\u4dea", Arrays.asList("\u58ee\u4e8e\u524d\u8dbe\uff0c\u5f80\u4e0d\u80dc\uff0c\u4e3a\u548e\u3002",
                "\u60d5\u53f7\uff0c\u83ab\u591c\u6709\u620e\uff0c\u52ff\u6064\u3002",
                "\u58ee\u4e8e\u9804\uff0c\u6709\u51f6\u3002\u541b\u5b50\u592c\u592c\uff0c\u72ec\u884c\u9047\u96e8\uff0c\u82e5\u6fe1\u6709\u6120\uff0c\u65e0\u548e\u3002",
                "\u81c0\u65e0\u80a4\uff0c\u5176\u884c\u6b21\u4e14\u3002\u7275\u7f8a\u6094\u4ea1\uff0c\u95fb\u8a00\u4e0d\u4fe1\u3002",
                "\u82cb\u9646\u592c\u592c\uff0c\u4e2d\u884c\u65e0\u548e\u3002",
                "\u65e0\u53f7\uff0c\u7ec8\u6709\u51f6\u3002"));
        put("\u4deb", Arrays.asList("\u7cfb\u4e8e\u91d1\u67c5\uff0c\u8d1e\u5409\u3002\u6709\u6538\u5f80\uff0c\u89c1\u51f6\uff0c\u7fb8\u8c55\u5b5a\u8e62\u8e85\u3002",
                "\u5305\u6709\u9c7c\uff0c\u65e0\u548e\uff0c\u4e0d\u5229\u5bbe\u3002",
                "\u81c0\u65e0\u80a4\uff0c\u5176\u884c\u6b21\u4e14\uff0c\u5389\uff0c\u65e0\u5927\u548e\u3002",
                "\u5305\u65e0\u9c7c\uff0c\u8d77\u51f6\u3002",
                "\u4ee5\u675e\u5305\u74dc\uff0c\u542b\u7ae0\uff0c\u6709\u9668\u81ea\u5929\u3002",
                "\u59e4\u5176\u89d2\uff0c\u541d\uff0c\u65e0\u548e\u3002"));
        put("\u4dec", Arrays.asList("\u6709\u5b5a\u4e0d\u7ec8\uff0c\u4e43\u4e71\u4e43\u8403\u3002\u82e5\u53f7\uff0c\u4e00\u63e1\u4e3a\u7b11\uff0c\u52ff\u6064\uff0c\u5f80\u65e0\u548e\u3002",
                "\u5f15\u5409\uff0c\u65e0\u548e\u3002\u5b5a\u4e43\u5229\u7528\u79b4\u3002",
                "\u8403\u5982\u55df\u5982\uff0c\u65e0\u6538\u5229\u3002\u5f80\u65e0\u548e\uff0c\u5c0f\u541d\u3002",
                "\u5927\u5409\uff0c\u65e0\u548e\u3002",
                "\u8403\u6709\u4f4d\uff0c\u65e0\u548e\u3002\u532a\u5b5a\uff0c\u5143\u6c38\u8d1e\uff0c\u6094\u4ea1\u3002",
                "\u8d4d\u54a8\u6d95\u6d1f\uff0c\u65e0\u548e\u3002"));
        put("\u4ded", Arrays.asList("\u5141\u5347\uff0c\u5927\u5409\u3002",
                "\u5b5a\u4e43\u5229\u7528\u79b4\uff0c\u65e0\u548e\u3002", "\u5347\u865a\u9091\u3002",
                "\u738b\u7528\u4ea8\u4e8e\u5c90\u5c71\uff0c\u5409\uff0c\u65e0\u548e\u3002",
                "\u8d1e\u5409\uff0c\u5347\u9636\u3002",
                "\u51a5\u5347\uff0c\u5229\u4e8e\u4e0d\u606f\u4e4b\u8d1e\u3002"));
        put("\u4dee", Arrays.asList("\u81c0\u56f0\u4e8e\u682a\u6728\uff0c\u5165\u4e8e\u5e7d\u8c37\uff0c\u4e09\u5c81\u4e0d\u89cc\u3002",
                "\u56f0\u4e8e\u9152\u98df\uff0c\u6731\u7ec2\u65b9\u6765\uff0c\u5229\u7528\u4eab\u7940\u3002\u5f81\u51f6\uff0c\u65e0\u548e\u3002",
                "\u56f0\u4e8e\u77f3\uff0c\u636e\u4e8e\u84ba\u85dc\uff0c\u5165\u4e8e\u5176\u5bab\uff0c\u4e0d\u89c1\u5176\u59bb\uff0c\u51f6",
                "\u6765\u5f90\u5f90\uff0c\u56f0\u4e8e\u91d1\u8f66\uff0c\u541d\uff0c\u6709\u7ec8\u3002",
                "\u5293\u5216\uff0c\u56f0\u4e8e\u8d64\u7ec2\uff1b\u4e43\u5f90\u6709\u8bf4\uff0c\u5229\u7528\u796d\u7940\u3002",
                "\u56f0\u4e8e\u845b\u85df\uff0c\u4e8e\u81f2\u5140\u5371\uff0c\u66f0\u52a8\u6094\u3002\u6709\u6094\uff0c\u5f81\u5409\u3002"));
        put("\u4def", Arrays.asList("\u4e95\u6ce5\u4e0d\u98df\uff0c\u65e7\u4e95\u65e0\u79bd\u3002",
                "\u4e95\u8c37\u5c04\u9c8b\uff0c\u74ee\u655d\u6f0f\u3002",
                "\u4e95\u6e2b\u4e0d\u98df\uff0c\u4e3a\u6211\u5fc3\u607b\u3002\u53ef\u7528\u6c72\uff0c\u738b\u660e\u5e76\u53d7\u5176\u798f\u3002",
                "\u4e95\u7503\uff0c\u65e0\u548e\u3002", "\u4e95\u51bd\uff0c\u5bd2\u6cc9\u98df\u3002",
                "\u4e95\u6536\uff0c\u52ff\u5e55\u3002\u6709\u5b5a\uff0c\u5143\u5409\u3002"));
        put("\u4df0", Arrays.asList("\u5de9\u7528\u9ec4\u725b\u4e4b\u9769\u3002",
                "\u5df3\u65e5\u4e43\u9769\u4e4b\uff0c\u5f81\u5409\uff0c\u65e0\u548e\u3002",
                "\u5f81\u51f6\uff0c\u8d1e\u5389\u3002\u9769\u8a00\u4e09\u5c31\uff0c\u6709\u5b5a\u3002",
                "\u6094\u4ea1\uff0c\u6709\u5b5a\u6539\u547d\uff0c\u5409\u3002",
                "\u5927\u4eba\u864e\u53d8\uff0c\u672a\u5360\u6709\u5b5a\u3002",
                "\u541b\u5b50\u8c79\u53d8\uff0c\u5c0f\u4eba\u9769\u9762\uff0c\u5f81\u51f6\uff0c\u5c45\u8d1e\u5409\u3002"));
        put("\u4df1", Arrays.asList("\u9f0e\u98a0\u8dbe\uff0c\u5229\u51fa\u5426\u3002\u5f97\u59be\u4ee5\u5176\u5b50\uff0c\u65e0\u548e\u3002",
                "\u9f0e\u6709\u5b9e\uff0c\u6211\u4ec7\u6709\u75be\uff0c\u4e0d\u6211\u80fd\u5373\uff0c\u5409\u3002",
                "\u9f0e\u8033\u9769\uff0c\u5176\u884c\u585e\uff0c\u96c9\u818f\u4e0d\u98df\u3002\u65b9\u96e8\u4e8f\u6094\uff0c\u7ec8\u5409\u3002",
                "\u9f0e\u6298\u8db3\uff0c\u8986\u516c\u9917\uff0c\u5176\u5f62\u6e25\uff0c\u51f6\u3002",
                "\u9f0e\u9ec4\u8033\u91d1\u94c9\uff0c\u5229\u8d1e\u3002",
                "\u9f0e\u7389\u94c9\uff0c\u5927\u5409\uff0c\u65e0\u4e0d\u5229\u3002"));
        put("\u4df2", Arrays.asList("\u9707\u6765\u8669\u8669\uff0c\u540e\u7b11\u8a00\u54d1\u54d1\uff0c\u5409\u3002",
                "\u9707\u6765\u5389\uff0c\u4ebf\u4e27\u8d1d\uff0c\u8dfb\u4e8e\u4e5d\u9675\uff0c\u52ff\u9010\uff0c\u4e03\u65e5\u5f97\u3002",
                "\u9707\u82cf\u82cf\uff0c\u9707\u884c\u65e0\u771a\u3002", "\u9707\u9042\u6ce5\u3002",
                "\u9707\u5f80\u6765\u5389\uff0c\u610f\u65e0\u4e27\u6709\u4e8b\u3002",
                "\u9707\u7d22\u7d22\uff0c\u89c6\u77cd\u77cd\uff0c\u5f81\u51f6\u3002\u9707\u4e0d\u4e8e\u5176\u8eac\uff0c\u4e8e\u5176\u90bb\uff0c\u65e0\u548e\u3002\u5a5a\u5abe\u6709\u8a00\u3002"));
        put("\u4df3", Arrays.asList("\u826e\u5176\u8dbe\uff0c\u65e0\u548e\uff0c\u5229\u6c38\u8d1e\u3002",
                "\u826e\u5176\u8153\uff0c\u4e0d\u62ef\u5176\u968f\uff0c\u5176\u5fc3\u4e0d\u5feb\u3002",
                "\u826e\u5176\u9650\uff0c\u5217\u5176\u5924\uff0c\u5389\u718f\u5fc3\u3002",
                "\u826e\u5176\u8eab\uff0c\u65e0\u548e\u3002",
                "\u826e\u5176\u8f85\uff0c\u8a00\u6709\u5e8f\uff0c\u6094\u4ea1\u3002",
                "\u6566\u826e\uff0c\u5409\u3002"));
        put("\u4df4", Arrays.asList("\u9e3f\u6e10\u4e8e\u5e72\uff0c\u5c0f\u5b50\u5389\uff0c\u6709\u8a00\uff0c\u65e0\u548e\u3002",
                "\u9e3f\u6e10\u4e8e\u78d0\uff0c\u996e\u98df\u884e\u884e\uff0c\u5409\u3002",
                "\u9e3f\u6e10\u4e8e\u9646\uff0c\u592b\u5f81\u4e0d\u590d\uff0c\u5987\u5b55\u4e0d\u80b2\uff0c\u51f6\u3002\u5229\u5fa1\u5bc7\u3002",
                "\u9e3f\u6e10\u4e8e\u6728\uff0c\u6216\u5f97\u5176\u6877\uff0c\u65e0\u548e\u3002",
                "\u9e3f\u6e10\u4e8e\u9675\uff0c\u5987\u4e09\u5c81\u4e0d\u5b55\uff0c\u7ec8\u83ab\u4e4b\u80dc\uff0c\u5409\u3002",
                "\u9e3f\u6e10\u4e8e\u9646\uff0c\u5176\u7fbd\u53ef\u7528\u4e3a\u4eea\uff0c\u5409\u3002"));
        put("\u4df5", Arrays.asList("\u5f52\u59b9\u4ee5\u5a23\uff0c\u8ddb\u80fd\u5c65\uff0c\u5f81\u5409\u3002",
                "\u7707\u80fd\u89c6\uff0c\u5229\u5e7d\u4eba\u4e4b\u8d1e\u3002",
                "\u5f52\u59b9\u4ee5\u987b\uff0c\u53cd\u5f52\u4ee5\u5a23\u3002",
                "\u5f52\u59b9\u6106\u671f\uff0c\u8fdf\u5f52\u6709\u65f6\u3002",
                "\u5e1d\u4e59\u5f52\u59b9\uff0c\u5176\u541b\u4e4b\u8882\uff0c\u4e0d\u5982\u5176\u5a23\u4e4b\u8882\u826f\u3002\u6708\u51e0\u671b\uff0c\u5409\u3002",
                "\u5973\u627f\u7b50\u65e0\u5b9e\uff0c\u58eb\u5232\u7f8a\u65e0\u8840\uff0c\u65e0\u6538\u5229\u3002"));
        put("\u4df6", Arrays.asList("\u9047\u5176\u914d\u4e3b\uff0c\u867d\u65ec\u65e0\u548e\uff0c\u5f80\u6709\u5c1a\u3002",
                "\u4e30\u5176\u8500\uff0c\u65e5\u4e2d\u89c1\u6597\uff0c\u5f80\u5f97\u7591\u75be\u3002\u6709\u5b5a\u53d1\u82e5\uff0c\u5409\u3002",
                "\u4e30\u5176\u6c9b\uff0c\u65e5\u4e2d\u89c1\u6cac\uff0c\u6298\u5176\u53f3\u80b1\uff0c\u65e0\u548e\u3002",
                "\u4e30\u5176\u8500\uff0c\u65e5\u4e2d\u89c1\u6597\uff0c\u9047\u5176\u5937\u4e3b\uff0c\u5409\u3002",
                "\u6765\u7ae0\uff0c\u6709\u5e86\u8a89\uff0c\u5409\u3002",
                "\u4e30\u5176\u5c4b\uff0c\u8500\u5176\u5bb6\uff0c\u95da\u5176\u6237\uff0c\u9612\u5176\u65e0\u4eba\uff0c\u4e09\u5c81\u4e0d\u89cc\uff0c\u51f6\u3002"));
        put("\u4df7", Arrays.asList("\u65c5\u7410\u7410\uff0c\u65af\u5176\u6240\u53d6\u707e\u3002",
                "\u65c5\u5373\u6b21\uff0c\u6000\u5176\u8d44\uff0c\u5f97\u7ae5\u4ec6\u8d1e\u3002",
                "\u65c5\u711a\u5176\u6b21\uff0c\u4e27\u5176\u7ae5\u4ec6\uff0c\u8d1e\u5389\u3002",
                "\u65c5\u4e8e\u5904\uff0c\u5f97\u5176\u8d44\u65a7\uff0c\u6211\u5fc3\u4e0d\u5feb\u3002",
                "\u5c04\u96c9\uff0c\u4e00\u77e2\u4ea1\uff0c\u7ec8\u4ee5\u8a89\u547d\u3002",
                "\u9e1f\u711a\u5176\u5de2\uff0c\u65c5\u4eba\u5148\u7b11\u540e\u53f7\u5555\u3002\u4e27\u725b\u4e8e\u6613\uff0c\u51f6\u3002"));
        put("\u4df8", Arrays.asList("\u8fdb\u9000\uff0c\u5229\u6b66\u4eba\u4e4b\u8d1e\u3002",
                "\u5dfd\u5728\u5e8a\u4e0b\uff0c\u7528\u53f2\u5deb\u7eb7\u82e5\uff0c\u5409\uff0c\u65e0\u548e\u3002",
                "\u9891\u5dfd\uff0c\u541d\u3002", "\u6094\u4ea1\uff0c\u7530\u83b7\u4e09\u54c1\u3002",
                "\u8d1e\u5409\uff0c\u6094\u4ea1\uff0c\u65e0\u4e0d\u5229\u3002\u65e0\u521d\u6709\u7ec8\u3002\u5148\u5e9a\u4e09\u65e5\uff0c\u540e\u5e9a\u4e09\u65e5\uff0c\u5409\u3002",
                "\u5dfd\u5728\u5e8a\u4e0b\uff0c\u4e27\u5176\u8d44\u65a7\uff0c\u8d1e\u51f6\u3002"));
        put("\u4df9", Arrays.asList("\u548c\u5151\uff0c\u5409\u3002",
                "\u5b5a\u5151\uff0c\u5409\uff0c\u6094\u4ea1\u3002", "\u6765\u5151\uff0c\u51f6\u3002",
                "\u5546\u5151\u672a\u5b81\uff0c\u4ecb\u75be\u6709\u559c\u3002",
                "\u5b5a\u4e8e\u5265\uff0c\u6709\u5389\u3002", "\u5f15\u5151\u3002"));
        put("\u4dfa", Arrays.asList("\u7528\u62ef\u9a6c\u58ee\uff0c\u5409\u3002",
                "\u6da3\u5954\u5176\u673a\uff0c\u6094\u4ea1\u3002",
                "\u6da3\u5176\u8eac\uff0c\u65e0\u6094\u3002",
                "\u6da3\u5176\u7fa4\uff0c\u5143\u5409\u3002\u6da3\u6709\u4e18\uff0c\u532a\u5937\u6240\u601d\u3002",
                "\u6da3\u6c57\u5176\u5927\u53f7\uff0c\u6da3\u738b\u5c45\uff0c\u65e0\u548e\u3002",
                "\u6da3\u5176\u8840\uff0c\u53bb\u9016\u51fa\uff0c\u65e0\u548e\u3002"));
        put("\u4dfb", Arrays.asList("\u4e0d\u51fa\u6237\u5ead\uff0c\u65e0\u548e\u3002",
                "\u4e0d\u51fa\u95e8\u5ead\uff0c\u51f6\u3002",
                "\u4e0d\u8282\u82e5\uff0c\u5219\u55df\u82e5\uff0c\u65e0\u548e\u3002",
                "\u5b89\u8282\uff0c\u4ea8\u3002", "\u7518\u8282\uff0c\u5409\u3002\u5f80\u6709\u5c1a\u3002",
                "\u82e6\u8282\uff0c\u8d1e\u51f6\uff0c\u6094\u4ea1\u3002"));
        put("\u4dfc", Arrays.asList("\u865e\u5409\uff0c\u6709\u5b83\u4e0d\u71d5\u3002",
                "\u9e64\u9e23\u5728\u9634\uff0c\u5176\u5b50\u548c\u4e4b\u3002\u6211\u6709\u597d\u7235\uff0c\u543e\u4e0e\u5c14\u9761\u4e4b\u3002",
                "\u5f97\u654c\uff0c\u6216\u9f13\u6216\u7f62\uff0c\u6216\u6ce3\u6216\u6b4c\u3002",
                "\u6708\u51e0\u671b\uff0c\u9a6c\u5339\u4ea1\uff0c\u65e0\u548e\u3002",
                "\u6709\u5b5a\u631b\u5982\uff0c\u65e0\u548e\u3002",
                "\u7ff0\u97f3\u767b\u4e8e\u5929\uff0c\u8d1e\u51f6\u3002"));
        put("\u4dfd", Arrays.asList("\u98de\u9e1f\u4ee5\u51f6\u3002",
                "\u8fc7\u5176\u7956\uff0c\u9047\u5176\u59a3\uff0c\u4e0d\u53ca\u5176\u541b\uff0c\u9047\u5176\u81e3\uff0c\u65e0\u548e\u3002",
                "\u5f17\u8fc7\u9632\u4e4b\uff0c\u4ece\u6216\u6215\u4e4b\uff0c\u51f6\u3002",
                "\u65e0\u548e\uff0c\u5f17\u8fc7\u9047\u4e4b\uff0c\u5f80\u5389\u5fc5\u6212\uff0c\u52ff\u7528\u6c38\u8d1e\u3002",
                "\u5bc6\u4e91\u4e0d\u96e8\uff0c\u81ea\u6211\u897f\u90ca\uff0c\u516c\u5f0b\u53d6\u5f7c\u5728\u7a74\u3002",
                "\u5f17\u9047\u8fc7\u4e4b\uff0c\u98de\u9e1f\u79bb\u4e4b\uff0c\u51f6\uff0c\u662f\u8c13\u707e\u771a\u3002"));
        put("\u4dfe", Arrays.asList("\u66f3\u5176\u8f6e\uff0c\u6fe1\u5176\u5c3e\uff0c\u65e0\u548e\u3002",
                "\u5987\u4e27\u5176\u8300\uff0c\u52ff\u9010\uff0c\u4e03\u65e5\u5f97\u3002",
                "\u9ad8\u5b97\u4f10\u9b3c\u65b9\uff0c\u4e09\u5e74\u514b\u4e4b\uff0c\u5c0f\u4eba\u52ff\u7528\u3002",
                "\u7e7b\u6709\u8863\u88bd\uff0c\u7ec8\u65e5\u6212\u3002",
                "\u4e1c\u90bb\u6740\u725b\uff0c\u4e0d\u5982\u897f\u90ca\u4e4b\u79b4\u796d\uff0c\u5b9e\u53d7\u5176\u798f\u3002",
                "\u6fe1\u5176\u9996\uff0c\u5389\u3002"));
        put("\u4dff", Arrays.asList("\u6fe1\u5176\u5c3e\uff0c\u541d\u3002",
                "\u66f3\u5176\u8f6e\uff0c\u8d1e\u5409\u3002",
                "\u672a\u6d4e\uff0c\u5f81\u51f6\uff0c\u5229\u6d89\u5927\u5ddd\u3002",
                "\u5409\uff0c\u6094\u4ea1\uff0c\u9707\u7528\u4f10\u9b3c\u65b9\uff0c\u4e09\u5e74\u6709\u8d4f\u4e8e\u5927\u56fd\u3002",
                "\u8d1e\u5409\uff0c\u65e0\u6094\uff0c\u541b\u5b50\u4e4b\u5149\uff0c\u6709\u5b5a\u5409\u3002",
                "\u6709\u5b5a\u4e8e\u996e\u9152\uff0c\u65e0\u548e\u3002\u6fe1\u5176\u9996\uff0c\u6709\u5b5a\u5931\u662f\u3002"));
    }};

    // 卦符 → 六爻五行
    public static final Map<String, List<String>> lineElements = new HashMap<String, List<String>>() {{
        put("\u4dc0", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u706b", "\u91d1", "\u571f"));
        put("\u4dc1", Arrays.asList("\u571f", "\u706b", "\u6728", "\u571f", "\u6c34", "\u91d1"));
        put("\u4dc2", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u91d1", "\u571f", "\u6c34"));
        put("\u4dc3", Arrays.asList("\u6728", "\u571f", "\u706b", "\u571f", "\u6c34", "\u6728"));
        put("\u4dc4", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u91d1", "\u571f", "\u6c34"));
        put("\u4dc5", Arrays.asList("\u6728", "\u571f", "\u706b", "\u706b", "\u91d1", "\u571f"));
        put("\u4dc6", Arrays.asList("\u6728", "\u571f", "\u706b", "\u571f", "\u6c34", "\u91d1"));
        put("\u4dc7", Arrays.asList("\u571f", "\u706b", "\u6728", "\u91d1", "\u571f", "\u6c34"));
        put("\u4dc8", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u571f", "\u706b", "\u6728"));
        put("\u4dc9", Arrays.asList("\u706b", "\u6728", "\u571f", "\u706b", "\u91d1", "\u571f"));
        put("\u4dca", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u571f", "\u6c34", "\u91d1"));
        put("\u4dcb", Arrays.asList("\u571f", "\u706b", "\u6728", "\u706b", "\u91d1", "\u571f"));
        put("\u4dcc", Arrays.asList("\u6728", "\u571f", "\u6c34", "\u706b", "\u91d1", "\u571f"));
        put("\u4dcd", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u91d1", "\u571f", "\u706b"));
        put("\u4dce", Arrays.asList("\u571f", "\u706b", "\u91d1", "\u571f", "\u6c34", "\u91d1"));
        put("\u4dcf", Arrays.asList("\u571f", "\u706b", "\u6728", "\u706b", "\u91d1", "\u571f"));
        put("\u4dd0", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u6c34", "\u91d1", "\u571f"));
        put("\u4dd1", Arrays.asList("\u571f", "\u6c34", "\u91d1", "\u571f", "\u6c34", "\u6728"));
        put("\u4dd2", Arrays.asList("\u706b", "\u6728", "\u571f", "\u571f", "\u6c34", "\u91d1"));
        put("\u4dd3", Arrays.asList("\u571f", "\u706b", "\u6728", "\u571f", "\u706b", "\u6728"));
        put("\u4dd4", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u91d1", "\u571f", "\u706b"));
        put("\u4dd5", Arrays.asList("\u6728", "\u571f", "\u6c34", "\u571f", "\u6c34", "\u6728"));
        put("\u4dd6", Arrays.asList("\u571f", "\u706b", "\u6728", "\u571f", "\u6c34", "\u6728"));
        put("\u4dd7", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u571f", "\u6c34", "\u91d1"));
        put("\u4dd8", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u706b", "\u91d1", "\u571f"));
        put("\u4dd9", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u571f", "\u6c34", "\u6728"));
        put("\u4dda", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u571f", "\u6c34", "\u6728"));
        put("\u4ddb", Arrays.asList("\u571f", "\u6c34", "\u91d1", "\u6c34", "\u91d1", "\u571f"));
        put("\u4ddc", Arrays.asList("\u6728", "\u571f", "\u706b", "\u91d1", "\u571f", "\u6c34"));
        put("\u4ddd", Arrays.asList("\u6728", "\u571f", "\u6c34", "\u91d1", "\u571f", "\u706b"));
        put("\u4dde", Arrays.asList("\u571f", "\u706b", "\u91d1", "\u6c34", "\u91d1", "\u571f"));
        put("\u4ddf", Arrays.asList("\u571f", "\u6c34", "\u91d1", "\u706b", "\u91d1", "\u571f"));
        put("\u4de0", Arrays.asList("\u571f", "\u706b", "\u91d1", "\u706b", "\u91d1", "\u571f"));
        put("\u4de1", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u706b", "\u91d1", "\u571f"));
        put("\u4de2", Arrays.asList("\u571f", "\u706b", "\u6728", "\u91d1", "\u571f", "\u706b"));
        put("\u4de3", Arrays.asList("\u6728", "\u571f", "\u6c34", "\u571f", "\u6c34", "\u91d1"));
        put("\u4de4", Arrays.asList("\u6728", "\u571f", "\u6c34", "\u571f", "\u706b", "\u6728"));
        put("\u4de5", Arrays.asList("\u706b", "\u6728", "\u571f", "\u91d1", "\u571f", "\u706b"));
        put("\u4de6", Arrays.asList("\u571f", "\u706b", "\u91d1", "\u91d1", "\u571f", "\u6c34"));
        put("\u4de7", Arrays.asList("\u6728", "\u571f", "\u706b", "\u706b", "\u91d1", "\u571f"));
        put("\u4de8", Arrays.asList("\u706b", "\u6728", "\u571f", "\u571f", "\u6c34", "\u6728"));
        put("\u4de9", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u571f", "\u706b", "\u6728"));
        put("\u4dea", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u6c34", "\u91d1", "\u571f"));
        put("\u4deb", Arrays.asList("\u571f", "\u6c34", "\u91d1", "\u706b", "\u91d1", "\u571f"));
        put("\u4dec", Arrays.asList("\u571f", "\u706b", "\u6728", "\u6c34", "\u91d1", "\u571f"));
        put("\u4ded", Arrays.asList("\u571f", "\u6c34", "\u91d1", "\u571f", "\u6c34", "\u91d1"));
        put("\u4dee", Arrays.asList("\u6728", "\u571f", "\u706b", "\u6c34", "\u91d1", "\u571f"));
        put("\u4def", Arrays.asList("\u571f", "\u6c34", "\u91d1", "\u91d1", "\u571f", "\u6c34"));
        put("\u4df0", Arrays.asList("\u6728", "\u571f", "\u6c34", "\u6c34", "\u91d1", "\u571f"));
        put("\u4df1", Arrays.asList("\u571f", "\u6c34", "\u91d1", "\u91d1", "\u571f", "\u706b"));
        put("\u4df2", Arrays.asList("\u6c34", "\u6728", "\u571f", "\u706b", "\u91d1", "\u571f"));
        put("\u4df3", Arrays.asList("\u571f", "\u706b", "\u91d1", "\u571f", "\u6c34", "\u6728"));
        put("\u4df4", Arrays.asList("\u571f", "\u706b", "\u91d1", "\u571f", "\u706b", "\u6728"));
        put("\u4df5", Arrays.asList("\u706b", "\u6728", "\u571f", "\u706b", "\u91d1", "\u571f"));
        put("\u4df6", Arrays.asList("\u6728", "\u571f", "\u6c34", "\u706b", "\u91d1", "\u571f"));
        put("\u4df7", Arrays.asList("\u571f", "\u706b", "\u91d1", "\u91d1", "\u571f", "\u706b"));
        put("\u4df8", Arrays.asList("\u571f", "\u6c34", "\u91d1", "\u571f", "\u706b", "\u6728"));
        put("\u4df9", Arrays.asList("\u706b", "\u6728", "\u571f", "\u6c34", "\u91d1", "\u571f"));
        put("\u4dfa", Arrays.asList("\u6728", "\u571f", "\u706b", "\u571f", "\u706b", "\u6728"));
        put("\u4dfb", Arrays.asList("\u706b", "\u6728", "\u571f", "\u91d1", "\u571f", "\u6c34"));
        put("\u4dfc", Arrays.asList("\u706b", "\u6728", "\u571f", "\u571f", "\u706b", "\u6728"));
        put("\u4dfd", Arrays.asList("\u571f", "\u706b", "\u91d1", "\u706b", "\u91d1", "\u571f"));
        put("\u4dfe", Arrays.asList("\u6728", "\u571f", "\u6c34", "\u91d1", "\u571f", "\u6c34"));
        put("\u4dff", Arrays.asList("\u6728", "\u571f", "\u706b", "\u91d1", "\u571f", "\u706b"));
    }};

    // 日干 → 六神（初爻至上爻）
    public static final Map<String, List<String>> sixSpirits = new HashMap<String, List<String>>() {{
        // Keys are the ten stems as single characters, as taken from charAt(0) of a naJia string;
        // any other key returns null. Each value is the same six names rotated, index 0 for the
        // bottom line.
        put("\u7532", Arrays.asList("\u9752\u9f99", "\u6731\u96c0", "\u52fe\u9648", "\u87a3\u86c7", "\u767d\u864e", "\u7384\u6b66"));
        put("\u4e59", Arrays.asList("\u9752\u9f99", "\u6731\u96c0", "\u52fe\u9648", "\u87a3\u86c7", "\u767d\u864e", "\u7384\u6b66"));
        put("\u4e19", Arrays.asList("\u6731\u96c0", "\u52fe\u9648", "\u87a3\u86c7", "\u767d\u864e", "\u7384\u6b66", "\u9752\u9f99"));
        put("\u4e01", Arrays.asList("\u6731\u96c0", "\u52fe\u9648", "\u87a3\u86c7", "\u767d\u864e", "\u7384\u6b66", "\u9752\u9f99"));
        put("\u620a", Arrays.asList("\u52fe\u9648", "\u87a3\u86c7", "\u767d\u864e", "\u7384\u6b66", "\u9752\u9f99", "\u6731\u96c0"));
        put("\u5df1", Arrays.asList("\u87a3\u86c7", "\u767d\u864e", "\u7384\u6b66", "\u9752\u9f99", "\u6731\u96c0", "\u52fe\u9648"));
        put("\u5e9a", Arrays.asList("\u767d\u864e", "\u7384\u6b66", "\u9752\u9f99", "\u6731\u96c0", "\u52fe\u9648", "\u87a3\u86c7"));
        put("\u8f9b", Arrays.asList("\u767d\u864e", "\u7384\u6b66", "\u9752\u9f99", "\u6731\u96c0", "\u52fe\u9648", "\u87a3\u86c7"));
        put("\u58ec", Arrays.asList("\u7384\u6b66", "\u9752\u9f99", "\u6731\u96c0", "\u52fe\u9648", "\u87a3\u86c7", "\u767d\u864e"));
        put("\u7678", Arrays.asList("\u7384\u6b66", "\u9752\u9f99", "\u6731\u96c0", "\u52fe\u9648", "\u87a3\u86c7", "\u767d\u864e"));
    }};

    // 卦名 → 卦辞
    public static final Map<String, String> hexagramJudgments = new HashMap<String, String>() {{
        put("\u4e7e\u4e3a\u5929", "\u5143\uff0c\u4ea8\uff0c\u5229\uff0c\u8d1e\u3002");
        // Values are complete strings with their own inner punctuation; nothing in this map splits
        // them, so a caller that wants separate clauses must break them itself.
        put("\u5764\u4e3a\u5730",
                "\u5143\uff0c\u4ea8\uff0c\u5229\u725d\u9a6c\u4e4b\u8d1e\u3002\u541b\u5b50\u6709\u6538\u5f80\uff0c\u5148\u8ff7\u540e\u5f97\u4e3b\u5229\uff0c\u897f\u5357\u5f97\u670b\uff0c\u4e1c\u5317\u4e27\u670b\u3002\u5b89\u8d1e\u5409\u3002");
        put("\u6c34\u96f7\u5c6f",
                "\u5143\u4ea8\uff0c\u5229\u8d1e\u3002\u52ff\u7528\u6709\u6538\u5f80\uff0c\u5229\u5efa\u4faf\u3002");
        put("\u5c71\u6c34\u8499",
                "\u4ea8\u3002\u532a\u6211\u6c42\u7ae5\u8499\uff0c\u7ae5\u8499\u6c42\u6211\u3002\u521d\u7b6e\u544a\uff0c\u518d\u4e09\u6e0e\uff0c\u6e0e\u5219\u4e0d\u544a\u3002\u5229\u8d1e\u3002");
        put("\u6c34\u5929\u9700",
                "\u6709\u5b5a\uff0c\u5149\u4ea8\u8d1e\u5409\u3002\u5229\u6d89\u5927\u5ddd\u3002");
        put("\u5929\u6c34\u8bbc",
                "\u6709\u5b5a\uff0c\u7a92\u60d5\u3002\u4e2d\u5409\uff0c\u7ec8\u51f6\u3002\u5229\u89c1\u5927\u4eba\uff0c\u4e0d\u5229\u6d89\u5927\u5ddd\u3002");
        put("\u5730\u6c34\u5e08", "\u8d1e\uff0c\u4e08\u4eba\u5409\uff0c\u65e0\u548e\u3002");
        put("\u6c34\u5730\u6bd4",
                "\u5409\u3002\u539f\u7b6e\uff0c\u5143\u6c38\u8d1e\uff0c\u65e0\u548e\u3002\u4e0d\u5b81\u65b9\u6765\uff0c\u540e\u592b\u51f6\u3002");
        put("\u98ce\u5929\u5c0f\u755c",
                "\u4ea8\u3002\u5bc6\u4e91\u4e0d\u96e8\uff0c\u81ea\u6211\u897f\u90ca\u3002");
        put("\u5929\u6cfd\u5c65", "\u864e\u5c3e\uff0c\u4e0d\u54a5\u4eba\uff0c\u4ea8\u3002");
        put("\u5730\u5929\u6cf0", "\u5c0f\u5f80\u5927\u6765\uff0c\u5409\uff0c\u4ea8\u3002");
        put("\u5929\u5730\u5426",
                "\u5426\u4e4b\u532a\u4eba\uff0c\u4e0d\u5229\u541b\u5b50\u8d1e\uff0c\u5927\u5f80\u5c0f\u6765\u3002");
        put("\u5929\u706b\u540c\u4eba",
                "\u540c\u4eba\u4e8e\u91ce\uff0c\u4ea8\u3002\u5229\u6d89\u5927\u5ddd\uff0c\u5229\u541b\u5b50\u8d1e\u3002");
        put("\u706b\u5929\u5927\u6709", "\u5143\u4ea8\u3002");
        put("\u5730\u5c71\u8c26", "\u4ea8\uff0c\u541b\u5b50\u6709\u7ec8\u3002");
        put("\u96f7\u5730\u8c6b", "\u5229\u5efa\u4faf\uff0c\u884c\u5e08\u3002");
        put("\u6cfd\u96f7\u968f", "\u5143\u4ea8\uff0c\u5229\u8d1e\uff0c\u65e0\u548e\u3002");
        put("\u5c71\u98ce\u86ca",
                "\u5143\u4ea8\uff0c\u5229\u6d89\u5927\u5ddd\uff0c\u5148\u7532\u4e09\u65e5\uff0c\u540e\u7532\u4e09\u65e5\u3002");
        put("\u5730\u6cfd\u4e34",
                "\u5143\u4ea8\uff0c\u5229\u8d1e\u3002\u81f3\u4e8e\u516b\u6708\u6709\u51f6\u3002");
        put("\u98ce\u5730\u89c2", "\u76e5\u800c\u4e0d\u8350\uff0c\u6709\u5b5a\u9899\u82e5\u3002");
        put("\u706b\u96f7\u566c\u55d1", "\u4ea8\uff0c\u5229\u7528\u72f1\u3002");
        put("\u5c71\u706b\u8d32", "\u4ea8\uff0c\u5c0f\u5229\u6709\u6538\u5f80\u3002");
        put("\u5c71\u5730\u5265", "\u4e0d\u5229\u6709\u6538\u5f80\u3002");
        put("\u5730\u96f7\u590d",
                "\u4ea8\uff0c\u51fa\u5165\u65e0\u75be\uff0c\u670b\u6765\uff0c\u65e0\u541d\u3002\u53cd\u590d\u5176\u9053\uff0c\u4e03\u65e5\u6765\u590d\uff0c\u5229\u6709\u6538\u5f80\u3002");
        put("\u5929\u96f7\u65e0\u5984",
                "\u5143\u4ea8\u5229\u8d1e\u3002\u5176\u532a\u6b63\u6709\u771a\uff0c\u4e0d\u5229\u6709\u6538\u5f80\u3002");
        put("\u5c71\u5929\u5927\u755c",
                "\u5229\u8d1e\u3002\u4e0d\u5bb6\u98df\u3001\u5409\u3002\u5229\u6d89\u5927\u5ddd\u3002");
        put("\u5c71\u96f7\u9890", "\u8d1e\u5409\u3002\u89c2\u9890\uff0c\u81ea\u6c42\u53e3\u5b9e\u3002");
        put("\u6cfd\u98ce\u5927\u8fc7", "\u680b\u6861\uff0c\u5229\u4e8e\u6538\u5f80\uff0c\u4ea8\u3002");
        put("\u574e\u4e3a\u6c34",
                "\u4e60\u574e\u6709\u5b5a\u7ef4\u5fc3\uff0c\u4ea8\uff0c\u884c\u6709\u5c1a\u3002");
        put("\u79bb\u4e3a\u706b", "\u5229\u8d1e\uff0c\u4ea8\u3002\u755c\u725b\u725d\uff0c\u5409\u3002");
        put("\u6cfd\u5c71\u54b8", "\u4ea8\uff0c\u5229\u8d1e\u3002\u5a36\u5973\uff0c\u5409\u3002");
        put("\u96f7\u98ce\u6052",
                "\u4ea8\uff0c\u65e0\u541d\uff0c\u5229\u8d1e\uff0c\u5229\u6709\u6538\u5f80\u3002");
        put("\u5929\u5c71\u9041", "\u4ea8\uff0c\u5c0f\u5229\u8d1e\u3002");
        put("\u96f7\u5929\u5927\u58ee", "\u5229\u8d1e\u3002");
        put("\u706b\u5730\u664b",
                "\u5eb7\u4faf\u7528\u9521\u9a6c\u8543\u8517\uff0c\u663c\u65e5\u4e09\u63a5\u3002");
        put("\u5730\u706b\u660e\u5937", "\u5229\u8270\u8d1e\u3002");
        put("\u98ce\u706b\u5bb6\u4eba", "\u5229\u5973\u8d1e\u3002");
        put("\u706b\u6cfd\u777d", "\u5c0f\u4e8b\u5409\u3002");
        put("\u6c34\u5c71\u8e47",
                "\u5229\u897f\u5357\uff0c\u4e0d\u5229\u4e1c\u5317\uff0c\u5229\u89c1\u5927\u4eba\uff0c\u8d1e\u5409\u3002");
        put("\u96f7\u6c34\u89e3",
                "\u5229\u897f\u5357\uff0c\u65e0\u6240\u5f80\uff0c\u5176\u6765\u590d\uff0c\u5409\u3002\u6709\u6538\u5f80\uff0c\u5919\u5409\u3002");
        put("\u5c71\u6cfd\u635f",
                "\u6709\u5b5a\uff0c\u5143\u5409\uff0c\u65e0\u548e\uff0c\u53ef\u8d1e\uff0c\u5229\u6709\u6538\u5f80\u3002\u66f7\u4e4b\u7528\uff1f\u4e8c\u7c0b\u53ef\u7528\u4eab\u3002");
        put("\u98ce\u96f7\u76ca", "\u5229\u6709\u6538\u5f80\uff0c\u5229\u6d89\u5927\u5ddd\u3002");
        put("\u6cfd\u5929\u592c",
                "\u6768\u4e8e\u738b\u5ead\uff0c\u5b5a\u53f7\u6709\u5389\uff0c\u544a\u81ea\u9091\uff0c\u4e0d\u5229\u5373\u620e\uff0c\u5229\u6709\u6538\u5f80\u3002");
        put("\u5929\u98ce\u59e4", "\u5973\u58ee\uff0c\u52ff\u7528\u53d6\u5973\u3002");
        put("\u6cfd\u5730\u8403",
                "\u4ea8\u3002\u738b\u5047\u6709\u5e99\u3002\u5229\u89c1\u5927\u4eba\uff0c\u4ea8\uff0c\u5229\u8d1e\uff0c\u7528\u5927\u7272\u5409\uff0c\u5229\u6709\u6538\u5f80\u3002");
        put("\u5730\u98ce\u5347",
                "\u5143\u4ea8\uff0c\u7528\u89c1\u5927\u4eba\uff0c\u52ff\u6064\uff0c\u5357\u5f81\u5409\u3002");
        put("\u6cfd\u6c34\u56f0",
                "\u4ea8\uff0c\u8d1e\uff0c\u5927\u4eba\u5409\uff0c\u65e0\u548e\u3002\u6709\u8a00\u4e0d\u4fe1\u3002");
        put("\u6c34\u98ce\u4e95",
                "\u6539\u9091\u4e0d\u6539\u4e95\u3002\u65e0\u4e27\u65e0\u5f97\uff0c\u5f80\u6765\u4e95\u4e95\u3002\u6c54\u81f3\uff0c\u4ea6\u672a\u7e58\u4e95\uff0c\u8d62\u5176\u74f6\uff0c\u51f6\u3002");
        put("\u6cfd\u706b\u9769",
                "\u5df3\u65e5\u4e43\u5b5a\uff0c\u5143\u4ea8\u5229\u8d1e\uff0c\u6094\u4ea1\u3002");
        put("\u706b\u98ce\u9f0e", "\u5143\u5409\uff0c\u4ea8\u3002");
        put("\u9707\u4e3a\u96f7",
                "\u4ea8\uff0c\u9707\u6765\u8669\u8669\uff0c\u7b11\u8a00\u54d1\u54d1\uff0c\u9707\u60ca\u767e\u91cc\uff0c\u4e0d\u4e27\u5315\u9b2f\u3002");
        put("\u826e\u4e3a\u5c71",
                "\u826e\u5176\u80cc\uff0c\u4e0d\u83b7\u5176\u8eab\uff0c\u884c\u5176\u5ead\uff0c\u4e0d\u89c1\u5176\u4eba\uff0c\u65e0\u548e\u3002");
        put("\u98ce\u5c71\u6e10", "\u5973\u5f52\uff0c\u5409\uff0c\u5229\u8d1e\u3002");
        put("\u96f7\u6cfd\u5f52\u59b9", "\u5f81\u51f6\uff0c\u65e0\u6538\u5229\u3002");
        put("\u96f7\u706b\u4e30",
                "\u4ea8\uff0c\u738b\u5047\u4e4b\uff0c\u52ff\u5fe7\uff0c\u5b9c\u65e5\u4e2d\u3002");
        put("\u706b\u5c71\u65c5", "\u5c0f\u4ea8\uff0c\u65c5\uff0c\u8d1e\u5409\u3002");
        put("\u5dfd\u4e3a\u98ce",
                "\u5c0f\u4ea8\uff0c\u5229\u6709\u6538\u5f80\uff0c\u5229\u89c1\u5927\u4eba\u3002");
        put("\u5151\u4e3a\u6cfd", "\u4ea8\uff0c\u5229\u8d1e\u3002");
        put("\u98ce\u6c34\u6da3",
                "\u4ea8\u3002\u738b\u5047\u6709\u5e99\uff0c\u5229\u6d89\u5927\u5ddd\uff0c\u5229\u8d1e\u3002");
        put("\u6c34\u6cfd\u8282", "\u4ea8\uff0c\u82e6\u8282\u4e0d\u53ef\u8d1e\u3002");
        put("\u98ce\u6cfd\u4e2d\u5b5a",
                "\u8c5a\u9c7c\u5409\u3002\u5229\u6d89\u5927\u5ddd\u3002\u5229\u8d1e\u3002");
        put("\u96f7\u5c71\u5c0f\u8fc7",
                "\u4ea8\uff0c\u5229\u8d1e\uff0c\u53ef\u5c0f\u4e8b\uff0c\u4e0d\u53ef\u5927\u4e8b\uff1b\u98de\u9e1f\u9057\u4e4b\u97f3\uff0c\u4e0d\u5b9c\u4e0a\uff0c\u5b9c\u4e0b\uff0c\u5927\u5409\u3002");
        put("\u6c34\u706b\u65e2\u6d4e",
                "\u4ea8\u5c0f\uff0c\u5229\u8d1e\u3002\u521d\u5409\uff0c\u7ec8\u4e71\u3002");
        put("\u706b\u6c34\u672a\u6d4e",
                "\u4ea8\u3002\u5c0f\u72d0\u6c54\u6d4e\uff0c\u6fe1\u5176\u5c3e\uff0c\u65e0\u6538\u5229\u3002");
    }};

    static {
        // 三枚钱币正反（1/0）→ [爻符号, 动爻标记, 阴阳名]；仅构建，未保存
        Map<List<Integer>, List<String>> coinLineTable = new HashMap<List<Integer>, List<String>>() {{
            put(Arrays.asList(1, 1, 1), Arrays.asList("\u2014", "\u25cb", "\u8001\u9633"));
            put(Arrays.asList(0, 0, 0), Arrays.asList("--", "\u00d7", "\u8001\u9634"));
            // Because List.equals is order-sensitive, each arrangement of a single 1 needs its own
            // key: (0,0,1), (0,1,0) and (1,0,0) all give the same row. Eight keys cover all 2^3
            // results, so no three-element list of 0s and 1s misses.
            put(Arrays.asList(0, 0, 1), Arrays.asList("\u2014", "", "\u5c11\u9633"));
            put(Arrays.asList(0, 1, 0), Arrays.asList("\u2014", "", "\u5c11\u9633"));
            put(Arrays.asList(1, 0, 0), Arrays.asList("\u2014", "", "\u5c11\u9633"));
            // Two 1s, in any of three orders, give the unmarked -- row, equal to the value under
            // key 1 in the int-keyed table below.
            put(Arrays.asList(0, 1, 1), Arrays.asList("--", "", "\u5c11\u9634"));
            put(Arrays.asList(1, 0, 1), Arrays.asList("--", "", "\u5c11\u9634"));
            put(Arrays.asList(1, 1, 0), Arrays.asList("--", "", "\u5c11\u9634"));
        }};
        // 爻类型序号 → [爻符号, 动爻标记, 阴阳名]；仅构建，未保存
        new HashMap<Integer, List<String>>() {{
            put(0, Arrays.asList("\u2014", "", "\u5c11\u9633"));
            put(1, Arrays.asList("--", "", "\u5c11\u9634"));
            // Keys 2 and 3 are the only rows with a mark in the second slot, so key >= 2 separates
            // marked lines from plain ones.
            put(2, Arrays.asList("\u2014", "\u25cb", "\u8001\u9633"));
            put(3, Arrays.asList("--", "\u00d7", "\u8001\u9634"));
        }};
    }

    // 卦符 → [互卦, 错卦, 综卦]
    public static final Map<String, List<String>> relatedHexagrams = new HashMap<String, List<String>>() {{
        put("\u4dc0", Arrays.asList("\u4dc0", "\u4dc1", "\u4dc0"));
        put("\u4dc1", Arrays.asList("\u4dc1", "\u4dc0", "\u4dc1"));
        put("\u4dc2", Arrays.asList("\u4dd6", "\u4df1", "\u4dc3"));
        put("\u4dc3", Arrays.asList("\u4dd7", "\u4df0", "\u4dc2"));
        put("\u4dc4", Arrays.asList("\u4de5", "\u4de2", "\u4dc5"));
        put("\u4dc5", Arrays.asList("\u4de4", "\u4de3", "\u4dc4"));
        put("\u4dc6", Arrays.asList("\u4dd7", "\u4dcc", "\u4dc7"));
        put("\u4dc7", Arrays.asList("\u4dd6", "\u4dcd", "\u4dc6"));
        put("\u4dc8", Arrays.asList("\u4de5", "\u4dcf", "\u4dc9"));
        put("\u4dc9", Arrays.asList("\u4de4", "\u4dce", "\u4dc8"));
        put("\u4dca", Arrays.asList("\u4df5", "\u4dcb", "\u4dcb"));
        put("\u4dcb", Arrays.asList("\u4df4", "\u4dca", "\u4dca"));
        put("\u4dcc", Arrays.asList("\u4deb", "\u4dc6", "\u4dcd"));
        put("\u4dcd", Arrays.asList("\u4dea", "\u4dc7", "\u4dcc"));
        put("\u4dce", Arrays.asList("\u4de7", "\u4dc9", "\u4dcf"));
        put("\u4dcf", Arrays.asList("\u4de6", "\u4dc8", "\u4dce"));
        put("\u4dd0", Arrays.asList("\u4df4", "\u4dd1", "\u4dd1"));
        put("\u4dd1", Arrays.asList("\u4df5", "\u4dd0", "\u4dd0"));
        put("\u4dd2", Arrays.asList("\u4dd7", "\u4de0", "\u4dd3"));
        put("\u4dd3", Arrays.asList("\u4dd6", "\u4de1", "\u4dd2"));
        put("\u4dd4", Arrays.asList("\u4de6", "\u4def", "\u4dd5"));
        put("\u4dd5", Arrays.asList("\u4de7", "\u4dee", "\u4dd4"));
        put("\u4dd6", Arrays.asList("\u4dc1", "\u4dea", "\u4dd7"));
        put("\u4dd7", Arrays.asList("\u4dc1", "\u4deb", "\u4dd6"));
        put("\u4dd8", Arrays.asList("\u4df4", "\u4ded", "\u4dd9"));
        put("\u4dd9", Arrays.asList("\u4df5", "\u4dec", "\u4dd8"));
        put("\u4dda", Arrays.asList("\u4dc1", "\u4ddb", "\u4dda"));
        put("\u4ddb", Arrays.asList("\u4dc0", "\u4dda", "\u4ddb"));
        put("\u4ddc", Arrays.asList("\u4dda", "\u4ddd", "\u4ddc"));
        put("\u4ddd", Arrays.asList("\u4ddb", "\u4ddc", "\u4ddd"));
        put("\u4dde", Arrays.asList("\u4deb", "\u4de8", "\u4ddf"));
        put("\u4ddf", Arrays.asList("\u4dea", "\u4de9", "\u4dde"));
        put("\u4de0", Arrays.asList("\u4deb", "\u4dd2", "\u4de1"));
        put("\u4de1", Arrays.asList("\u4dea", "\u4dd3", "\u4de0"));
        put("\u4de2", Arrays.asList("\u4de6", "\u4dc4", "\u4de3"));
        put("\u4de3", Arrays.asList("\u4de7", "\u4dc5", "\u4de2"));
        put("\u4de4", Arrays.asList("\u4dff", "\u4de7", "\u4de5"));
        put("\u4de5", Arrays.asList("\u4dfe", "\u4de6", "\u4de4"));
        put("\u4de6", Arrays.asList("\u4dff", "\u4de5", "\u4de7"));
        put("\u4de7", Arrays.asList("\u4dfe", "\u4de4", "\u4de6"));
        put("\u4de8", Arrays.asList("\u4dd7", "\u4dde", "\u4de9"));
        put("\u4de9", Arrays.asList("\u4dd6", "\u4ddf", "\u4de8"));
        put("\u4dea", Arrays.asList("\u4dc0", "\u4dd6", "\u4deb"));
        put("\u4deb", Arrays.asList("\u4dc0", "\u4dd7", "\u4dea"));
        put("\u4dec", Arrays.asList("\u4df4", "\u4dd9", "\u4ded"));
        put("\u4ded", Arrays.asList("\u4df5", "\u4dd8", "\u4dec"));
        put("\u4dee", Arrays.asList("\u4de4", "\u4dd5", "\u4def"));
        put("\u4def", Arrays.asList("\u4de5", "\u4dd4", "\u4dee"));
        put("\u4df0", Arrays.asList("\u4deb", "\u4dc3", "\u4df1"));
        put("\u4df1", Arrays.asList("\u4dea", "\u4dc2", "\u4df0"));
        put("\u4df2", Arrays.asList("\u4de6", "\u4df8", "\u4df3"));
        put("\u4df3", Arrays.asList("\u4de7", "\u4df9", "\u4df2"));
        put("\u4df4", Arrays.asList("\u4dff", "\u4df5", "\u4df5"));
        put("\u4df5", Arrays.asList("\u4dfe", "\u4df4", "\u4df4"));
        put("\u4df6", Arrays.asList("\u4ddb", "\u4dfa", "\u4df7"));
        put("\u4df7", Arrays.asList("\u4ddb", "\u4dfb", "\u4df6"));
        put("\u4df8", Arrays.asList("\u4de5", "\u4df2", "\u4df9"));
        put("\u4df9", Arrays.asList("\u4de4", "\u4df3", "\u4df8"));
        put("\u4dfa", Arrays.asList("\u4dda", "\u4df6", "\u4dfb"));
        put("\u4dfb", Arrays.asList("\u4dda", "\u4df7", "\u4dfa"));
        put("\u4dfc", Arrays.asList("\u4dda", "\u4dfd", "\u4dfc"));
        put("\u4dfd", Arrays.asList("\u4ddb", "\u4dfc", "\u4dfd"));
        put("\u4dfe", Arrays.asList("\u4dff", "\u4dff", "\u4dff"));
        put("\u4dff", Arrays.asList("\u4dfe", "\u4dfe", "\u4dfe"));
    }};

    // 驿马（地支 → 地支）
    public static final Map<String, String> travelHorse = new HashMap<String, String>() {{
        put("\u5b50", "\u5bc5");
        put("\u4e11", "\u4ea5");
        put("\u5bc5", "\u7533");
        put("\u536f", "\u5df3");
        put("\u8fb0", "\u5bc5");
        put("\u5df3", "\u4ea5");
        put("\u5348", "\u7533");
        put("\u672a", "\u5df3");
        put("\u7533", "\u5bc5");
        put("\u9149", "\u4ea5");
        put("\u620c", "\u7533");
        put("\u4ea5", "\u5df3");
    }};

    // 天马（月支 → 地支）
    public static final Map<String, String> heavenlyHorse = new HashMap<String, String>() {{
        put("\u5b50", "\u5bc5");
        put("\u4e11", "\u8fb0");
        put("\u5bc5", "\u5348");
        put("\u536f", "\u7533");
        put("\u8fb0", "\u620c");
        put("\u5df3", "\u5b50");
        put("\u5348", "\u5bc5");
        put("\u672a", "\u8fb0");
        put("\u7533", "\u5348");
        put("\u9149", "\u7533");
        put("\u620c", "\u620c");
        put("\u4ea5", "\u5b50");
    }};

    // 禄神（日干 → 地支）
    public static final Map<String, String> stemLu = new HashMap<String, String>() {{
        put("\u7532", "\u5bc5");
        put("\u4e59", "\u536f");
        put("\u4e19", "\u5df3");
        put("\u4e01", "\u5348");
        put("\u620a", "\u5df3");
        put("\u5df1", "\u5348");
        put("\u5e9a", "\u7533");
        put("\u8f9b", "\u9149");
        put("\u58ec", "\u4ea5");
        put("\u7678", "\u5b50");
    }};

    // 贵人（日干 → 两个地支）
    public static final Map<String, String> nobleman = new HashMap<String, String>() {{
        put("\u7532", "\u4e11\u672a");
        put("\u4e59", "\u7533\u5b50");
        put("\u4e19", "\u9149\u4ea5");
        put("\u4e01", "\u9149\u4ea5");
        put("\u620a", "\u4e11\u672a");
        put("\u5df1", "\u7533\u5b50");
        put("\u5e9a", "\u5bc5\u5348");
        put("\u8f9b", "\u5bc5\u5348");
        put("\u58ec", "\u536f\u5df3");
        put("\u7678", "\u536f\u5df3");
    }};

    // 太极贵人（日干 → 地支列表）
    public static final Map<String, List<String>> taijiNobleman = new HashMap<String, List<String>>() {{
        put("\u7532", Arrays.asList("\u5b50", "\u5348"));
        put("\u4e59", Arrays.asList("\u5b50", "\u5348"));
        put("\u4e19", Arrays.asList("\u536f", "\u9149"));
        put("\u4e01", Arrays.asList("\u536f", "\u9149"));
        put("\u620a", Arrays.asList("\u8fb0", "\u620c", "\u4e11", "\u672a"));
        put("\u5df1", Arrays.asList("\u8fb0", "\u620c", "\u4e11", "\u672a"));
        put("\u5e9a", Arrays.asList("\u5bc5", "\u4ea5"));
        put("\u8f9b", Arrays.asList("\u5bc5", "\u4ea5"));
        put("\u58ec", Arrays.asList("\u5df3", "\u7533"));
        put("\u7678", Arrays.asList("\u5df3", "\u7533"));
    }};

    // 天德（月支 → 干支）
    public static final Map<String, String> heavenlyVirtue = new HashMap<String, String>() {{
        put("\u5b50", "\u5dfd\u5df3");
        put("\u4e11", "\u5e9a\u7533");
        put("\u5bc5", "\u4e01\u672a");
        put("\u536f", "\u5764\u7533");
        put("\u8fb0", "\u58ec\u4ea5");
        put("\u5df3", "\u8f9b\u620c");
        put("\u5348", "\u4e7e\u4ea5");
        put("\u672a", "\u7532\u5bc5");
        put("\u7533", "\u7678\u4e11");
        put("\u9149", "\u5bc5");
        put("\u620c", "\u4e19\u5df3");
        put("\u4ea5", "\u4e59\u8fb0");
    }};

    // 月德（月支 → 天干）
    public static final Map<String, String> monthlyVirtue = new HashMap<String, String>() {{
        // Every value is a single stem, and only four stems occur. Each value is repeated for
        // branches four apart.
        put("\u5b50", "\u58ec");
        put("\u4e11", "\u5e9a");
        put("\u5bc5", "\u4e19");
        put("\u536f", "\u7532");
        put("\u8fb0", "\u58ec");
        put("\u5df3", "\u5e9a");
        put("\u5348", "\u4e19");
        put("\u672a", "\u7532");
        put("\u7533", "\u58ec");
        put("\u9149", "\u5e9a");
        put("\u620c", "\u4e19");
        put("\u4ea5", "\u7532");
    }};

    // 地支 → 前后相隔三位的两个地支
    public static final Map<String, String> squareBranches = new HashMap<String, String>() {{
        put("\u5b50", "\u536f\u9149");
        put("\u4e11", "\u8fb0\u620c");
        put("\u5bc5", "\u5df3\u4ea5");
        put("\u536f", "\u5b50\u5348");
        put("\u8fb0", "\u4e11\u672a");
        put("\u5df3", "\u5bc5\u7533");
        put("\u5348", "\u536f\u9149");
        put("\u672a", "\u8fb0\u620c");
        put("\u7533", "\u5df3\u4ea5");
        put("\u9149", "\u5b50\u5348");
        put("\u620c", "\u4e11\u672a");
        put("\u4ea5", "\u5bc5\u7533");
    }};

    // 桃花（地支 → 地支）
    public static final Map<String, String> peachBlossom = new HashMap<String, String>() {{
        put("\u5b50", "\u9149");
        put("\u4e11", "\u5348");
        put("\u5bc5", "\u536f");
        put("\u536f", "\u5b50");
        put("\u8fb0", "\u9149");
        put("\u5df3", "\u5348");
        put("\u5348", "\u536f");
        put("\u672a", "\u5b50");
        put("\u7533", "\u9149");
        put("\u9149", "\u5348");
        put("\u620c", "\u536f");
        put("\u4ea5", "\u5b50");
    }};

    // 天喜（月支 → 地支）
    public static final Map<String, String> heavenlyJoy = new HashMap<String, String>() {{
        put("\u5b50", "\u672a");
        put("\u4e11", "\u672a");
        put("\u5bc5", "\u620c");
        put("\u536f", "\u620c");
        put("\u8fb0", "\u620c");
        put("\u5df3", "\u4e11");
        put("\u5348", "\u4e11");
        put("\u672a", "\u4e11");
        put("\u7533", "\u8fb0");
        put("\u9149", "\u8fb0");
        put("\u620c", "\u8fb0");
        put("\u4ea5", "\u672a");
    }};

    // 月支 → 阴支（按六位循环）
    public static final Map<String, String> yinStepBranches = new HashMap<String, String>() {{
        put("\u5b50", "\u536f");
        put("\u4e11", "\u5df3");
        put("\u5bc5", "\u672a");
        put("\u536f", "\u9149");
        put("\u8fb0", "\u4ea5");
        put("\u5df3", "\u4e11");
        put("\u5348", "\u536f");
        put("\u672a", "\u5df3");
        put("\u7533", "\u672a");
        put("\u9149", "\u9149");
        put("\u620c", "\u4ea5");
        put("\u4ea5", "\u4e11");
    }};

    // 文昌（日干 → 地支）
    public static final Map<String, String> wenChang = new HashMap<String, String>() {{
        put("\u7532", "\u5df3");
        put("\u4e59", "\u5348");
        put("\u4e19", "\u7533");
        put("\u4e01", "\u9149");
        put("\u620a", "\u7533");
        put("\u5df1", "\u9149");
        put("\u5e9a", "\u4ea5");
        put("\u8f9b", "\u5b50");
        put("\u58ec", "\u5bc5");
        put("\u7678", "\u536f");
    }};

    // 华盖（地支 → 地支）
    public static final Map<String, List<String>> huaGai = new HashMap<String, List<String>>() {{
        put("\u5b50", Collections.singletonList("\u8fb0"));
        put("\u4e11", Collections.singletonList("\u4e11"));
        put("\u5bc5", Collections.singletonList("\u620c"));
        put("\u536f", Collections.singletonList("\u672a"));
        put("\u8fb0", Collections.singletonList("\u8fb0"));
        put("\u5df3", Collections.singletonList("\u4e11"));
        put("\u5348", Collections.singletonList("\u620c"));
        put("\u672a", Collections.singletonList("\u672a"));
        put("\u7533", Collections.singletonList("\u8fb0"));
        put("\u9149", Collections.singletonList("\u4e11"));
        put("\u620c", Collections.singletonList("\u620c"));
        put("\u4ea5", Collections.singletonList("\u672a"));
    }};

    // 将星（地支 → 地支）
    public static final Map<String, List<String>> generalStar = new HashMap<String, List<String>>() {{
        put("\u5b50", Collections.singletonList("\u5b50"));
        put("\u4e11", Collections.singletonList("\u9149"));
        put("\u5bc5", Collections.singletonList("\u5348"));
        put("\u536f", Collections.singletonList("\u536f"));
        put("\u8fb0", Collections.singletonList("\u5b50"));
        put("\u5df3", Collections.singletonList("\u9149"));
        put("\u5348", Collections.singletonList("\u5348"));
        put("\u672a", Collections.singletonList("\u536f"));
        put("\u7533", Collections.singletonList("\u5b50"));
        put("\u9149", Collections.singletonList("\u9149"));
        put("\u620c", Collections.singletonList("\u5348"));
        put("\u4ea5", Collections.singletonList("\u536f"));
    }};

    // 灾煞（地支 → 地支）
    public static final Map<String, String> disasterSha = new HashMap<String, String>() {{
        put("\u5b50", "\u5348");
        put("\u4e11", "\u536f");
        put("\u5bc5", "\u5b50");
        put("\u536f", "\u9149");
        put("\u8fb0", "\u5348");
        put("\u5df3", "\u536f");
        put("\u5348", "\u5b50");
        put("\u672a", "\u9149");
        put("\u7533", "\u5348");
        put("\u9149", "\u536f");
        put("\u620c", "\u5b50");
        put("\u4ea5", "\u9149");
    }};

    // 劫煞（地支 → 地支）
    public static final Map<String, String> robberySha = new HashMap<String, String>() {{
        put("\u5b50", "\u5df3");
        put("\u4e11", "\u5bc5");
        put("\u5bc5", "\u4ea5");
        put("\u536f", "\u7533");
        put("\u8fb0", "\u5df3");
        put("\u5df3", "\u5bc5");
        put("\u5348", "\u4ea5");
        put("\u672a", "\u7533");
        put("\u7533", "\u5df3");
        put("\u9149", "\u5bc5");
        put("\u620c", "\u4ea5");
        put("\u4ea5", "\u7533");
    }};

    // 谋星（地支 → 地支）
    public static final Map<String, String> strategyStar = new HashMap<String, String>() {{
        put("\u5b50", "\u620c");
        put("\u4e11", "\u672a");
        put("\u5bc5", "\u8fb0");
        put("\u536f", "\u4e11");
        put("\u8fb0", "\u620c");
        put("\u5df3", "\u672a");
        put("\u5348", "\u8fb0");
        put("\u672a", "\u4e11");
        put("\u7533", "\u620c");
        put("\u9149", "\u672a");
        put("\u620c", "\u8fb0");
        put("\u4ea5", "\u4e11");
    }};

    // 地支 → 前一位地支
    public static final Map<String, String> previousBranch = new HashMap<String, String>() {{
        put("\u5b50", "\u4ea5");
        put("\u4e11", "\u5b50");
        put("\u5bc5", "\u4e11");
        put("\u536f", "\u5bc5");
        put("\u8fb0", "\u536f");
        put("\u5df3", "\u8fb0");
        put("\u5348", "\u5df3");
        put("\u672a", "\u5348");
        put("\u7533", "\u672a");
        put("\u9149", "\u7533");
        put("\u620c", "\u9149");
        put("\u4ea5", "\u620c");
    }};
}
