/*
 * Holds fixed lookup data: public HashMap tables that each map a short key string to one label
 * string, plus eight public String arrays. No method reads or changes them here. A key matches
 * only when it is built from the same characters in the same order, because HashMap compares whole
 * strings. Each map is an anonymous HashMap subclass filled by its own instance initializer, so
 * its entries exist once the class is initialized. Within any one map every entry carries the same
 * label, so a get returns either that label or null. Keys are not exclusive across maps, so one
 * string can hit several maps.
 */
package com.evrenia.compass.tools.fs.core.bazi.shensha;

import java.util.HashMap;
import java.util.Map;

public class BaZiShenShaMap
{

    public static final Map shenShaMap01 = new HashMap<String, String>()
    {
        {
            put("\u7532\u5b50", "\u592a\u6781\u8d35\u4eba");
            put("\u7532\u5348", "\u592a\u6781\u8d35\u4eba");
            // This same key is also in shenShaMap02, so one pair can pick up both labels; the maps
            // are consulted independently.
            put("\u4e59\u5b50", "\u592a\u6781\u8d35\u4eba");
            put("\u4e59\u5348", "\u592a\u6781\u8d35\u4eba");
            put("\u4e19\u536f", "\u592a\u6781\u8d35\u4eba");
            put("\u4e19\u9149", "\u592a\u6781\u8d35\u4eba");
            put("\u4e01\u536f", "\u592a\u6781\u8d35\u4eba");
            put("\u4e01\u9149", "\u592a\u6781\u8d35\u4eba");
            put("\u620a\u8fb0", "\u592a\u6781\u8d35\u4eba");
            put("\u620a\u620c", "\u592a\u6781\u8d35\u4eba");
            put("\u620a\u4e11", "\u592a\u6781\u8d35\u4eba");
            put("\u620a\u672a", "\u592a\u6781\u8d35\u4eba");
            put("\u5df1\u8fb0", "\u592a\u6781\u8d35\u4eba");
            put("\u5df1\u620c", "\u592a\u6781\u8d35\u4eba");
            put("\u5df1\u4e11", "\u592a\u6781\u8d35\u4eba");
            put("\u5df1\u672a", "\u592a\u6781\u8d35\u4eba");
            put("\u5e9a\u5bc5", "\u592a\u6781\u8d35\u4eba");
            put("\u5e9a\u4ea5", "\u592a\u6781\u8d35\u4eba");
            put("\u8f9b\u5bc5", "\u592a\u6781\u8d35\u4eba");
            put("\u8f9b\u4ea5", "\u592a\u6781\u8d35\u4eba");
            put("\u58ec\u5df3", "\u592a\u6781\u8d35\u4eba");
            put("\u58ec\u7533", "\u592a\u6781\u8d35\u4eba");
            put("\u7678\u5df3", "\u592a\u6781\u8d35\u4eba");
            put("\u7678\u7533", "\u592a\u6781\u8d35\u4eba");
        }
    };
    public static final Map shenShaMap02 = new HashMap<String, String>()
    {
        {
            put("\u7532\u4e11", "\u5929\u4e59\u8d35\u4eba");
            put("\u7532\u672a", "\u5929\u4e59\u8d35\u4eba");
            put("\u4e59\u5b50", "\u5929\u4e59\u8d35\u4eba");
            put("\u4e59\u7533", "\u5929\u4e59\u8d35\u4eba");
            put("\u4e19\u9149", "\u5929\u4e59\u8d35\u4eba");
            put("\u4e19\u4ea5", "\u5929\u4e59\u8d35\u4eba");
            put("\u4e01\u9149", "\u5929\u4e59\u8d35\u4eba");
            put("\u4e01\u4ea5", "\u5929\u4e59\u8d35\u4eba");
            put("\u620a\u4e11", "\u5929\u4e59\u8d35\u4eba");
            put("\u620a\u672a", "\u5929\u4e59\u8d35\u4eba");
            put("\u5df1\u5b50", "\u5929\u4e59\u8d35\u4eba");
            put("\u5df1\u7533", "\u5929\u4e59\u8d35\u4eba");
            put("\u5e9a\u4e11", "\u5929\u4e59\u8d35\u4eba");
            put("\u5e9a\u672a", "\u5929\u4e59\u8d35\u4eba");
            put("\u8f9b\u5bc5", "\u5929\u4e59\u8d35\u4eba");
            put("\u8f9b\u5348", "\u5929\u4e59\u8d35\u4eba");
            put("\u58ec\u536f", "\u5929\u4e59\u8d35\u4eba");
            put("\u58ec\u5df3", "\u5929\u4e59\u8d35\u4eba");
            put("\u7678\u536f", "\u5929\u4e59\u8d35\u4eba");
            put("\u7678\u5df3", "\u5929\u4e59\u8d35\u4eba");
        }
    };
    public static final Map shenShaMap03 = new HashMap<String, String>()
    {
        {
            put("\u7532\u5b50", "\u798f\u661f\u8d35\u4eba");
            put("\u7532\u5bc5", "\u798f\u661f\u8d35\u4eba");
            put("\u4e59\u4e11", "\u798f\u661f\u8d35\u4eba");
            put("\u4e59\u536f", "\u798f\u661f\u8d35\u4eba");
            put("\u4e19\u5b50", "\u798f\u661f\u8d35\u4eba");
            put("\u4e19\u5bc5", "\u798f\u661f\u8d35\u4eba");
            put("\u4e01\u4ea5", "\u798f\u661f\u8d35\u4eba");
            put("\u620a\u7533", "\u798f\u661f\u8d35\u4eba");
            put("\u5df1\u672a", "\u798f\u661f\u8d35\u4eba");
            put("\u5e9a\u5348", "\u798f\u661f\u8d35\u4eba");
            put("\u8f9b\u5df3", "\u798f\u661f\u8d35\u4eba");
            put("\u58ec\u8fb0", "\u798f\u661f\u8d35\u4eba");
            put("\u7678\u4e11", "\u798f\u661f\u8d35\u4eba");
            put("\u7678\u536f", "\u798f\u661f\u8d35\u4eba");
        }
    };
    public static final Map shenShaMap04 = new HashMap<String, String>()
    {
        {
            put("\u7532\u5df3", "\u6587\u660c\u8d35\u4eba");
            put("\u4e59\u5348", "\u6587\u660c\u8d35\u4eba");
            put("\u4e19\u7533", "\u6587\u660c\u8d35\u4eba");
            put("\u4e01\u9149", "\u6587\u660c\u8d35\u4eba");
            put("\u620a\u7533", "\u6587\u660c\u8d35\u4eba");
            put("\u5df1\u9149", "\u6587\u660c\u8d35\u4eba");
            put("\u5e9a\u4ea5", "\u6587\u660c\u8d35\u4eba");
            put("\u8f9b\u5b50", "\u6587\u660c\u8d35\u4eba");
            put("\u58ec\u5bc5", "\u6587\u660c\u8d35\u4eba");
            put("\u7678\u536f", "\u6587\u660c\u8d35\u4eba");
        }
    };
    public static final Map shenShaMap05 = new HashMap<String, String>()
    {
        {
            put("\u7532\u5df3", "\u5929\u53a8\u8d35\u4eba");
            put("\u4e59\u5348", "\u5929\u53a8\u8d35\u4eba");
            put("\u4e19\u5df3", "\u5929\u53a8\u8d35\u4eba");
            put("\u4e01\u5348", "\u5929\u53a8\u8d35\u4eba");
            put("\u620a\u7533", "\u5929\u53a8\u8d35\u4eba");
            put("\u5df1\u9149", "\u5929\u53a8\u8d35\u4eba");
            put("\u5e9a\u4ea5", "\u5929\u53a8\u8d35\u4eba");
            put("\u8f9b\u5b50", "\u5929\u53a8\u8d35\u4eba");
            put("\u58ec\u5bc5", "\u5929\u53a8\u8d35\u4eba");
            put("\u7678\u536f", "\u5929\u53a8\u8d35\u4eba");
        }
    };
    public static final Map shenShaMap06 = new HashMap<String, String>()
    {
        {
            put("\u7532\u620c", "\u56fd\u5370");
            put("\u4e59\u4ea5", "\u56fd\u5370");
            put("\u4e19\u4e11", "\u56fd\u5370");
            put("\u4e01\u5bc5", "\u56fd\u5370");
            put("\u620a\u4e11", "\u56fd\u5370");
            put("\u5df1\u5bc5", "\u56fd\u5370");
            put("\u5e9a\u8fb0", "\u56fd\u5370");
            put("\u8f9b\u5df3", "\u56fd\u5370");
            put("\u58ec\u672a", "\u56fd\u5370");
            put("\u7678\u7533", "\u56fd\u5370");
        }
    };
    public static final Map shenShaMap07 = new HashMap<String, String>()
    {
        {
            put("\u7532\u8fb0", "\u91d1\u8206");
            put("\u4e59\u5df3", "\u91d1\u8206");
            put("\u4e19\u672a", "\u91d1\u8206");
            put("\u4e01\u7533", "\u91d1\u8206");
            put("\u620a\u672a", "\u91d1\u8206");
            put("\u5df1\u7533", "\u91d1\u8206");
            put("\u5e9a\u620c", "\u91d1\u8206");
            put("\u8f9b\u4ea5", "\u91d1\u8206");
            put("\u58ec\u4e11", "\u91d1\u8206");
            put("\u7678\u5bc5", "\u91d1\u8206");
        }
    };
    public static final Map shenShaMap08 = new HashMap<String, String>()
    {
        {
            put("\u7532\u5348", "\u7ea2\u8273\u715e");
            put("\u4e59\u7533", "\u7ea2\u8273\u715e");
            put("\u4e19\u5bc5", "\u7ea2\u8273\u715e");
            put("\u4e01\u672a", "\u7ea2\u8273\u715e");
            put("\u620a\u8fb0", "\u7ea2\u8273\u715e");
            put("\u5df1\u8fb0", "\u7ea2\u8273\u715e");
            put("\u5e9a\u620c", "\u7ea2\u8273\u715e");
            put("\u8f9b\u9149", "\u7ea2\u8273\u715e");
            put("\u58ec\u5b50", "\u7ea2\u8273\u715e");
            put("\u7678\u7533", "\u7ea2\u8273\u715e");
        }
    };
    public static final Map shenShaMap09 = new HashMap<String, String>()
    {
        {
            put("\u7532\u536f", "\u7f8a\u5203");
            put("\u4e59\u5bc5", "\u7f8a\u5203");
            put("\u4e19\u5348", "\u7f8a\u5203");
            put("\u4e01\u5df3", "\u7f8a\u5203");
            put("\u620a\u5348", "\u7f8a\u5203");
            put("\u5df1\u5df3", "\u7f8a\u5203");
            put("\u5e9a\u9149", "\u7f8a\u5203");
            put("\u8f9b\u7533", "\u7f8a\u5203");
            put("\u58ec\u5b50", "\u7f8a\u5203");
            put("\u7678\u4ea5", "\u7f8a\u5203");
        }
    };
    public static final Map shenShaMap10 = new HashMap<String, String>()
    {
        {
            put("\u7532\u9149", "\u98de\u5203");
            put("\u4e59\u7533", "\u98de\u5203");
            put("\u4e19\u5b50", "\u98de\u5203");
            put("\u4e01\u4ea5", "\u98de\u5203");
            put("\u620a\u5b50", "\u98de\u5203");
            put("\u5df1\u4ea5", "\u98de\u5203");
            put("\u5e9a\u536f", "\u98de\u5203");
            put("\u8f9b\u5bc5", "\u98de\u5203");
            put("\u58ec\u5348", "\u98de\u5203");
            put("\u7678\u5df3", "\u98de\u5203");
        }
    };
    public static final Map shenShaMap11 = new HashMap<String, String>()
    {
        {
            put("\u7532\u9149", "\u6d41\u971e");
            put("\u4e59\u620c", "\u6d41\u971e");
            put("\u4e19\u672a", "\u6d41\u971e");
            put("\u4e01\u7533", "\u6d41\u971e");
            put("\u620a\u5df3", "\u6d41\u971e");
            put("\u5df1\u5348", "\u6d41\u971e");
            put("\u5e9a\u8fb0", "\u6d41\u971e");
            put("\u8f9b\u536f", "\u6d41\u971e");
            put("\u58ec\u4ea5", "\u6d41\u971e");
            put("\u7678\u5bc5", "\u6d41\u971e");
        }
    };
    public static final Map shenShaMap12 = new HashMap<String, String>()
    {
        {
            put("\u7532\u5bc5", "\u7984\u795e");
            put("\u4e59\u536f", "\u7984\u795e");
            put("\u4e19\u5df3", "\u7984\u795e");
            put("\u4e01\u5348", "\u7984\u795e");
            put("\u620a\u5df3", "\u7984\u795e");
            put("\u5df1\u5348", "\u7984\u795e");
            put("\u5e9a\u7533", "\u7984\u795e");
            put("\u8f9b\u9149", "\u7984\u795e");
            put("\u58ec\u4ea5", "\u7984\u795e");
            put("\u7678\u5b50", "\u7984\u795e");
        }
    };
    public static final Map shenShaMap13 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u5bc5", "\u9a7f\u9a6c");
            put("\u4e11\u4ea5", "\u9a7f\u9a6c");
            put("\u5bc5\u7533", "\u9a7f\u9a6c");
            put("\u536f\u5df3", "\u9a7f\u9a6c");
            put("\u8fb0\u5bc5", "\u9a7f\u9a6c");
            put("\u5df3\u4ea5", "\u9a7f\u9a6c");
            put("\u5348\u7533", "\u9a7f\u9a6c");
            put("\u672a\u5df3", "\u9a7f\u9a6c");
            put("\u7533\u5bc5", "\u9a7f\u9a6c");
            put("\u9149\u4ea5", "\u9a7f\u9a6c");
            put("\u620c\u7533", "\u9a7f\u9a6c");
            put("\u4ea5\u5df3", "\u9a7f\u9a6c");
        }
    };
    public static final Map shenShaMap14 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u5df3", "\u52ab\u715e");
            put("\u4e11\u5bc5", "\u52ab\u715e");
            put("\u5bc5\u4ea5", "\u52ab\u715e");
            put("\u536f\u7533", "\u52ab\u715e");
            put("\u8fb0\u5df3", "\u52ab\u715e");
            put("\u5df3\u5bc5", "\u52ab\u715e");
            put("\u5348\u4ea5", "\u52ab\u715e");
            put("\u672a\u7533", "\u52ab\u715e");
            put("\u7533\u5df3", "\u52ab\u715e");
            put("\u9149\u5bc5", "\u52ab\u715e");
            put("\u620c\u4ea5", "\u52ab\u715e");
            put("\u4ea5\u7533", "\u52ab\u715e");
        }
    };
    public static final Map shenShaMap15 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u5b50", "\u5c06\u661f");
            put("\u4e11\u9149", "\u5c06\u661f");
            put("\u5bc5\u5348", "\u5c06\u661f");
            put("\u536f\u536f", "\u5c06\u661f");
            put("\u8fb0\u5b50", "\u5c06\u661f");
            put("\u5df3\u9149", "\u5c06\u661f");
            put("\u5348\u5348", "\u5c06\u661f");
            put("\u672a\u536f", "\u5c06\u661f");
            put("\u7533\u5b50", "\u5c06\u661f");
            put("\u9149\u9149", "\u5c06\u661f");
            put("\u620c\u5348", "\u5c06\u661f");
            put("\u4ea5\u536f", "\u5c06\u661f");
        }
    };
    public static final Map shenShaMap16 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u9149", "\u6843\u82b1");
            put("\u4e11\u5348", "\u6843\u82b1");
            put("\u5bc5\u536f", "\u6843\u82b1");
            put("\u536f\u5b50", "\u6843\u82b1");
            put("\u8fb0\u9149", "\u6843\u82b1");
            put("\u5df3\u5348", "\u6843\u82b1");
            put("\u5348\u536f", "\u6843\u82b1");
            put("\u672a\u5b50", "\u6843\u82b1");
            put("\u7533\u9149", "\u6843\u82b1");
            put("\u9149\u5348", "\u6843\u82b1");
            put("\u620c\u536f", "\u6843\u82b1");
            put("\u4ea5\u5b50", "\u6843\u82b1");
        }
    };
    public static final Map shenShaMap17 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u4ea5", "\u4ea1\u795e");
            put("\u4e11\u7533", "\u4ea1\u795e");
            put("\u5bc5\u5df3", "\u4ea1\u795e");
            put("\u536f\u5bc5", "\u4ea1\u795e");
            put("\u8fb0\u4ea5", "\u4ea1\u795e");
            put("\u5df3\u7533", "\u4ea1\u795e");
            put("\u5348\u5df3", "\u4ea1\u795e");
            put("\u672a\u5bc5", "\u4ea1\u795e");
            put("\u7533\u4ea5", "\u4ea1\u795e");
            put("\u9149\u7533", "\u4ea1\u795e");
            put("\u620c\u5df3", "\u4ea1\u795e");
            put("\u4ea5\u5bc5", "\u4ea1\u795e");
        }
    };
    public static final Map shenShaMap18 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u620c", "\u540a\u5ba2");
            put("\u4e11\u4ea5", "\u540a\u5ba2");
            put("\u5bc5\u5b50", "\u540a\u5ba2");
            put("\u536f\u4e11", "\u540a\u5ba2");
            put("\u8fb0\u5bc5", "\u540a\u5ba2");
            put("\u5df3\u536f", "\u540a\u5ba2");
            put("\u5348\u8fb0", "\u540a\u5ba2");
            put("\u672a\u5df3", "\u540a\u5ba2");
            put("\u7533\u5348", "\u540a\u5ba2");
            put("\u9149\u672a", "\u540a\u5ba2");
            put("\u620c\u7533", "\u540a\u5ba2");
            put("\u4ea5\u9149", "\u540a\u5ba2");
        }
    };
    public static final Map shenShaMap19 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u9149", "\u62ab\u9ebb");
            put("\u4e11\u620c", "\u62ab\u9ebb");
            put("\u5bc5\u4ea5", "\u62ab\u9ebb");
            put("\u536f\u5b50", "\u62ab\u9ebb");
            put("\u8fb0\u4e11", "\u62ab\u9ebb");
            put("\u5df3\u5bc5", "\u62ab\u9ebb");
            put("\u5348\u536f", "\u62ab\u9ebb");
            put("\u672a\u8fb0", "\u62ab\u9ebb");
            put("\u7533\u5df3", "\u62ab\u9ebb");
            put("\u9149\u5348", "\u62ab\u9ebb");
            put("\u620c\u672a", "\u62ab\u9ebb");
            put("\u4ea5\u7533", "\u62ab\u9ebb");
        }
    };
    public static final Map shenShaMap20 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u9149", "\u5929\u559c");
            put("\u4e11\u7533", "\u5929\u559c");
            put("\u5bc5\u672a", "\u5929\u559c");
            put("\u536f\u5348", "\u5929\u559c");
            put("\u8fb0\u5df3", "\u5929\u559c");
            put("\u5df3\u8fb0", "\u5929\u559c");
            put("\u5348\u536f", "\u5929\u559c");
            put("\u672a\u5bc5", "\u5929\u559c");
            put("\u7533\u4e11", "\u5929\u559c");
            put("\u9149\u5b50", "\u5929\u559c");
            put("\u620c\u4ea5", "\u5929\u559c");
            put("\u4ea5\u620c", "\u5929\u559c");
        }
    };
    public static final Map shenShaMap21 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u536f", "\u52fe\u7ede\u715e");
            put("\u4e11\u8fb0", "\u52fe\u7ede\u715e");
            put("\u5bc5\u5df3", "\u52fe\u7ede\u715e");
            put("\u536f\u5348", "\u52fe\u7ede\u715e");
            put("\u8fb0\u672a", "\u52fe\u7ede\u715e");
            put("\u5df3\u7533", "\u52fe\u7ede\u715e");
            put("\u5348\u9149", "\u52fe\u7ede\u715e");
            put("\u672a\u620c", "\u52fe\u7ede\u715e");
            put("\u7533\u4ea5", "\u52fe\u7ede\u715e");
            put("\u9149\u5b50", "\u52fe\u7ede\u715e");
            put("\u620c\u4e11", "\u52fe\u7ede\u715e");
            put("\u4ea5\u5bc5", "\u52fe\u7ede\u715e");
        }
    };
    public static final Map shenShaMap22 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u536f", "\u7ea2\u9e3e");
            put("\u4e11\u5bc5", "\u7ea2\u9e3e");
            put("\u5bc5\u4e11", "\u7ea2\u9e3e");
            put("\u536f\u5b50", "\u7ea2\u9e3e");
            put("\u8fb0\u4ea5", "\u7ea2\u9e3e");
            put("\u5df3\u620c", "\u7ea2\u9e3e");
            put("\u5348\u9149", "\u7ea2\u9e3e");
            put("\u672a\u7533", "\u7ea2\u9e3e");
            put("\u7533\u672a", "\u7ea2\u9e3e");
            put("\u9149\u5348", "\u7ea2\u9e3e");
            put("\u620c\u5df3", "\u7ea2\u9e3e");
            put("\u4ea5\u8fb0", "\u7ea2\u9e3e");
        }
    };
    public static final Map shenShaMap23 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u5bc5", "\u4e27\u95e8");
            put("\u4e11\u536f", "\u4e27\u95e8");
            put("\u5bc5\u8fb0", "\u4e27\u95e8");
            put("\u536f\u5df3", "\u4e27\u95e8");
            put("\u8fb0\u5348", "\u4e27\u95e8");
            put("\u5df3\u672a", "\u4e27\u95e8");
            put("\u5348\u7533", "\u4e27\u95e8");
            put("\u672a\u9149", "\u4e27\u95e8");
            put("\u7533\u620c", "\u4e27\u95e8");
            put("\u9149\u4ea5", "\u4e27\u95e8");
            put("\u620c\u5b50", "\u4e27\u95e8");
            put("\u4ea5\u4e11", "\u4e27\u95e8");
        }
    };
    public static final Map shenShaMap24 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u5348", "\u707e\u715e");
            put("\u4e11\u536f", "\u707e\u715e");
            put("\u5bc5\u5b50", "\u707e\u715e");
            put("\u536f\u9149", "\u707e\u715e");
            put("\u8fb0\u5348", "\u707e\u715e");
            put("\u5df3\u536f", "\u707e\u715e");
            put("\u5348\u5b50", "\u707e\u715e");
            put("\u672a\u9149", "\u707e\u715e");
            put("\u7533\u5348", "\u707e\u715e");
            put("\u9149\u536f", "\u707e\u715e");
            put("\u620c\u5b50", "\u707e\u715e");
            put("\u4ea5\u9149", "\u707e\u715e");
        }
    };
    public static final Map shenShaMap25 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u5bc5", "\u5b64\u8fb0");
            put("\u4e11\u5bc5", "\u5b64\u8fb0");
            put("\u5bc5\u5df3", "\u5b64\u8fb0");
            put("\u536f\u5df3", "\u5b64\u8fb0");
            put("\u8fb0\u5df3", "\u5b64\u8fb0");
            put("\u5df3\u7533", "\u5b64\u8fb0");
            put("\u5348\u7533", "\u5b64\u8fb0");
            put("\u672a\u7533", "\u5b64\u8fb0");
            put("\u7533\u4ea5", "\u5b64\u8fb0");
            put("\u9149\u4ea5", "\u5b64\u8fb0");
            put("\u620c\u4ea5", "\u5b64\u8fb0");
            put("\u4ea5\u5bc5", "\u5b64\u8fb0");
        }
    };
    public static final Map shenShaMap26 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u620c", "\u5be1\u5bbf");
            put("\u4e11\u620c", "\u5be1\u5bbf");
            put("\u5bc5\u4e11", "\u5be1\u5bbf");
            put("\u536f\u4e11", "\u5be1\u5bbf");
            put("\u8fb0\u4e11", "\u5be1\u5bbf");
            put("\u5df3\u8fb0", "\u5be1\u5bbf");
            put("\u5348\u8fb0", "\u5be1\u5bbf");
            put("\u672a\u8fb0", "\u5be1\u5bbf");
            put("\u7533\u672a", "\u5be1\u5bbf");
            put("\u9149\u672a", "\u5be1\u5bbf");
            put("\u620c\u672a", "\u5be1\u5bbf");
            put("\u4ea5\u620c", "\u5be1\u5bbf");
        }
    };
    public static final Map shenShaMap27 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u672a", "\u5143\u8fb0");
            put("\u4e11\u7533", "\u5143\u8fb0");
            put("\u5bc5\u9149", "\u5143\u8fb0");
            put("\u536f\u620c", "\u5143\u8fb0");
            put("\u8fb0\u4ea5", "\u5143\u8fb0");
            put("\u5df3\u5b50", "\u5143\u8fb0");
            put("\u5348\u4e11", "\u5143\u8fb0");
            put("\u672a\u5bc5", "\u5143\u8fb0");
            put("\u7533\u536f", "\u5143\u8fb0");
            put("\u9149\u8fb0", "\u5143\u8fb0");
            put("\u620c\u5df3", "\u5143\u8fb0");
            put("\u4ea5\u5348", "\u5143\u8fb0");
        }
    };
    public static final Map shenShaMap28 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u5df3", "\u5143\u8fb0");
            put("\u4e11\u5348", "\u5143\u8fb0");
            put("\u5bc5\u672a", "\u5143\u8fb0");
            put("\u536f\u7533", "\u5143\u8fb0");
            put("\u8fb0\u9149", "\u5143\u8fb0");
            put("\u5df3\u620c", "\u5143\u8fb0");
            put("\u5348\u4ea5", "\u5143\u8fb0");
            put("\u672a\u5b50", "\u5143\u8fb0");
            put("\u7533\u4e11", "\u5143\u8fb0");
            put("\u9149\u5bc5", "\u5143\u8fb0");
            put("\u620c\u536f", "\u5143\u8fb0");
            put("\u4ea5\u8fb0", "\u5143\u8fb0");
        }
    };
    public static final Map shenShaMap29 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u5348", "\u8840\u5203");
            put("\u4e11\u5b50", "\u8840\u5203");
            put("\u5bc5\u4e11", "\u8840\u5203");
            put("\u536f\u672a", "\u8840\u5203");
            put("\u8fb0\u5bc5", "\u8840\u5203");
            put("\u5df3\u7533", "\u8840\u5203");
            put("\u5348\u536f", "\u8840\u5203");
            put("\u672a\u9149", "\u8840\u5203");
            put("\u7533\u8fb0", "\u8840\u5203");
            put("\u9149\u620c", "\u8840\u5203");
            put("\u620c\u5df3", "\u8840\u5203");
            put("\u4ea5\u4ea5", "\u8840\u5203");
        }
    };
    public static final Map shenShaMap30 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u4ea5", "\u5929\u533b");
            put("\u4e11\u4ea5", "\u5929\u533b");
            put("\u5bc5\u4ea5", "\u5929\u533b");
            put("\u536f\u4ea5", "\u5929\u533b");
            put("\u8fb0\u4ea5", "\u5929\u533b");
            put("\u5df3\u4ea5", "\u5929\u533b");
            put("\u5348\u4ea5", "\u5929\u533b");
            put("\u672a\u4ea5", "\u5929\u533b");
            put("\u7533\u4ea5", "\u5929\u533b");
            put("\u9149\u4ea5", "\u5929\u533b");
            put("\u620c\u4ea5", "\u5929\u533b");
            put("\u4ea5\u4ea5", "\u5929\u533b");
        }
    };
    public static final Map shenShaMap31 = new HashMap<String, String>()
    {
        {
            put("\u6728\u5bc5", "\u8bcd\u9986");
            put("\u706b\u5df3", "\u8bcd\u9986");
            put("\u571f\u4ea5", "\u8bcd\u9986");
            put("\u91d1\u7533", "\u8bcd\u9986");
            put("\u6c34\u4ea5", "\u8bcd\u9986");
        }
    };
    public static final Map shenShaMap32 = new HashMap<String, String>()
    {
        {
            put("\u6728\u4ea5", "\u5b66\u5802");
            put("\u706b\u5bc5", "\u5b66\u5802");
            put("\u571f\u7533", "\u5b66\u5802");
            put("\u91d1\u5df3", "\u5b66\u5802");
            put("\u6c34\u7533", "\u5b66\u5802");
        }
    };

    // Built during class initialization but never exposed as fields.
    static
    {
        Map ciGuanByGan = new HashMap<String, String>()
        {
            {
                put("\u7532\u5df1", "\u8bcd\u9986");
                put("\u7532\u4ea5", "\u8bcd\u9986");
                put("\u4e59\u58ec", "\u8bcd\u9986");
                put("\u4e59\u5348", "\u8bcd\u9986");
                put("\u4e19\u4e19", "\u8bcd\u9986");
                put("\u4e19\u5bc5", "\u8bcd\u9986");
                put("\u4e01\u4e01", "\u8bcd\u9986");
                put("\u4e01\u9149", "\u8bcd\u9986");
                put("\u620a\u620a", "\u8bcd\u9986");
                put("\u620a\u5bc5", "\u8bcd\u9986");
                put("\u5df1\u5df1", "\u8bcd\u9986");
                put("\u5df1\u9149", "\u8bcd\u9986");
                put("\u5e9a\u8f9b", "\u8bcd\u9986");
                put("\u5e9a\u5df3", "\u8bcd\u9986");
                put("\u8f9b\u7532", "\u8bcd\u9986");
                put("\u8f9b\u5b50", "\u8bcd\u9986");
                put("\u58ec\u7532", "\u8bcd\u9986");
                put("\u58ec\u7533", "\u8bcd\u9986");
                put("\u7678\u4e59", "\u8bcd\u9986");
                put("\u7678\u536f", "\u8bcd\u9986");
            }
        };
        Map xueTangByGan = new HashMap<String, String>()
        {
            {
                put("\u7532\u5df1", "\u5b66\u5802");
                put("\u7532\u4ea5", "\u5b66\u5802");
                put("\u4e59\u58ec", "\u5b66\u5802");
                put("\u4e59\u5348", "\u5b66\u5802");
                put("\u4e19\u4e19", "\u5b66\u5802");
                put("\u4e19\u5bc5", "\u5b66\u5802");
                put("\u4e01\u4e01", "\u5b66\u5802");
                put("\u4e01\u9149", "\u5b66\u5802");
                put("\u620a\u620a", "\u5b66\u5802");
                put("\u620a\u5bc5", "\u5b66\u5802");
                put("\u5df1\u5df1", "\u5b66\u5802");
                put("\u5df1\u9149", "\u5b66\u5802");
                put("\u5e9a\u8f9b", "\u5b66\u5802");
                put("\u5e9a\u5df3", "\u5b66\u5802");
                put("\u8f9b\u7532", "\u5b66\u5802");
                put("\u8f9b\u5b50", "\u5b66\u5802");
                put("\u58ec\u7532", "\u5b66\u5802");
                put("\u58ec\u7533", "\u5b66\u5802");
                put("\u7678\u4e59", "\u5b66\u5802");
                put("\u7678\u536f", "\u5b66\u5802");
            }
        };
    }

    public static final Map shenShaMap34 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u7532\u5b50", "\u5929\u8d66");
            put("\u4e11\u7532\u5b50", "\u5929\u8d66");
            put("\u5bc5\u620a\u5bc5", "\u5929\u8d66");
            put("\u536f\u620a\u5bc5", "\u5929\u8d66");
            put("\u8fb0\u620a\u5bc5", "\u5929\u8d66");
            put("\u5df3\u7532\u5348", "\u5929\u8d66");
            put("\u5348\u7532\u5348", "\u5929\u8d66");
            put("\u672a\u7532\u5348", "\u5929\u8d66");
            put("\u7533\u620a\u7533", "\u5929\u8d66");
            put("\u9149\u620a\u7533", "\u5929\u8d66");
            put("\u620c\u620a\u7533", "\u5929\u8d66");
            put("\u4ea5\u7532\u5b50", "\u5929\u8d66");
        }
    };
    public static final Map shenShaMap35 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u58ec\u5b50", "\u5929\u8f6c");
            put("\u4e11\u58ec\u5b50", "\u5929\u8f6c");
            put("\u5bc5\u4e59\u536f", "\u5929\u8f6c");
            put("\u536f\u4e59\u536f", "\u5929\u8f6c");
            put("\u8fb0\u4e59\u536f", "\u5929\u8f6c");
            put("\u5df3\u4e19\u5348", "\u5929\u8f6c");
            put("\u5348\u4e19\u5348", "\u5929\u8f6c");
            put("\u672a\u4e19\u5348", "\u5929\u8f6c");
            put("\u7533\u8f9b\u9149", "\u5929\u8f6c");
            put("\u9149\u8f9b\u9149", "\u5929\u8f6c");
            put("\u620c\u8f9b\u9149", "\u5929\u8f6c");
            put("\u4ea5\u58ec\u5b50", "\u5929\u8f6c");
        }
    };
    public static final Map shenShaMap36 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u4e19\u5b50", "\u5730\u8f6c");
            put("\u4e11\u4e19\u5b50", "\u5730\u8f6c");
            put("\u5bc5\u8f9b\u536f", "\u5730\u8f6c");
            put("\u536f\u8f9b\u536f", "\u5730\u8f6c");
            put("\u8fb0\u8f9b\u536f", "\u5730\u8f6c");
            put("\u5df3\u620a\u5348", "\u5730\u8f6c");
            put("\u5348\u620a\u5348", "\u5730\u8f6c");
            put("\u672a\u620a\u5348", "\u5730\u8f6c");
            put("\u7533\u7678\u9149", "\u5730\u8f6c");
            put("\u9149\u7678\u9149", "\u5730\u8f6c");
            put("\u620c\u7678\u9149", "\u5730\u8f6c");
            put("\u4ea5\u4e19\u5b50", "\u5730\u8f6c");
        }
    };
    public static final Map shenShaMap37 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u58ec", "\u6708\u5fb7\u8d35\u4eba");
            put("\u4e11\u5e9a", "\u6708\u5fb7\u8d35\u4eba");
            put("\u5bc5\u4e19", "\u6708\u5fb7\u8d35\u4eba");
            put("\u536f\u7532", "\u6708\u5fb7\u8d35\u4eba");
            put("\u8fb0\u58ec", "\u6708\u5fb7\u8d35\u4eba");
            put("\u5df3\u5e9a", "\u6708\u5fb7\u8d35\u4eba");
            put("\u5348\u4e19", "\u6708\u5fb7\u8d35\u4eba");
            put("\u672a\u7532", "\u6708\u5fb7\u8d35\u4eba");
            put("\u7533\u58ec", "\u6708\u5fb7\u8d35\u4eba");
            put("\u9149\u5e9a", "\u6708\u5fb7\u8d35\u4eba");
            put("\u620c\u4e19", "\u6708\u5fb7\u8d35\u4eba");
            put("\u4ea5\u7532", "\u6708\u5fb7\u8d35\u4eba");
        }
    };
    public static final Map shenShaMap38 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u7532", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5b50\u4e19", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5b50\u620a", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5b50\u5df1", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5b50\u8f9b", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5b50\u58ec", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5b50\u7678", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u4e11\u4e59", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u4e11\u5e9a", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u4e11\u8f9b", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5bc5\u4e19", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5bc5\u4e01", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5bc5\u620a", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5bc5\u7678", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u536f\u7532", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u536f\u4e59", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u536f\u4e01", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u536f\u58ec", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u8fb0\u7532", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u8fb0\u4e19", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u8fb0\u620a", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u8fb0\u5df1", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u8fb0\u8f9b", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u8fb0\u58ec", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u8fb0\u7678", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5df3\u4e59", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5df3\u5e9a", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5df3\u8f9b", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5348\u4e19", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5348\u4e01", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5348\u620a", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u5348\u7678", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u672a\u7532", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u672a\u4e59", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u672a\u4e01", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u672a\u58ec", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u7533\u7532", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u7533\u4e19", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u7533\u620a", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u7533\u5df1", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u7533\u8f9b", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u7533\u58ec", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u7533\u7678", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u9149\u4e59", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u9149\u5e9a", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u9149\u8f9b", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u620c\u4e19", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u620c\u4e01", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u620c\u620a", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u620c\u7678", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u4ea5\u7532", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u4ea5\u4e59", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u4ea5\u4e01", "\u5fb7\u79c0\u8d35\u4eba");
            put("\u4ea5\u58ec", "\u5fb7\u79c0\u8d35\u4eba");
        }
    };
    public static final Map shenShaMap39 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u5df3", "\u5929\u5fb7\u8d35\u4eba");
            put("\u4e11\u5e9a", "\u5929\u5fb7\u8d35\u4eba");
            put("\u5bc5\u4e01", "\u5929\u5fb7\u8d35\u4eba");
            put("\u536f\u7533", "\u5929\u5fb7\u8d35\u4eba");
            put("\u8fb0\u58ec", "\u5929\u5fb7\u8d35\u4eba");
            put("\u5df3\u8f9b", "\u5929\u5fb7\u8d35\u4eba");
            put("\u5348\u4ea5", "\u5929\u5fb7\u8d35\u4eba");
            put("\u672a\u7532", "\u5929\u5fb7\u8d35\u4eba");
            put("\u7533\u7678", "\u5929\u5fb7\u8d35\u4eba");
            put("\u9149\u5bc5", "\u5929\u5fb7\u8d35\u4eba");
            put("\u620c\u4e19", "\u5929\u5fb7\u8d35\u4eba");
            put("\u4ea5\u4e59", "\u5929\u5fb7\u8d35\u4eba");
        }
    };
    public static final Map shenShaMap40 = new HashMap<String, String>()
    {
        {
            put("\u7678\u4ea5\u7678\u4e11\u5b50", "\u62f1\u7984");
            put("\u7678\u4e11\u7678\u4ea5\u5b50", "\u62f1\u7984");
            put("\u4e01\u5df3\u4e01\u672a\u5348", "\u62f1\u7984");
            put("\u5df1\u672a\u5df1\u5df3\u5348", "\u62f1\u7984");
            put("\u620a\u8fb0\u620a\u5348\u5df3", "\u62f1\u7984");
        }
    };
    public static final Map shenShaMap41 = new HashMap<String, String>()
    {
        {
            put("\u5b50\u8fb0", "\u534e\u76d6");
            put("\u4e11\u4e11", "\u534e\u76d6");
            put("\u5bc5\u620c", "\u534e\u76d6");
            put("\u536f\u672a", "\u534e\u76d6");
            put("\u8fb0\u8fb0", "\u534e\u76d6");
            put("\u5df3\u4e11", "\u534e\u76d6");
            put("\u5348\u620c", "\u534e\u76d6");
            put("\u672a\u672a", "\u534e\u76d6");
            put("\u7533\u8fb0", "\u534e\u76d6");
            put("\u9149\u4e11", "\u534e\u76d6");
            put("\u620c\u620c", "\u534e\u76d6");
            put("\u4ea5\u672a", "\u534e\u76d6");
        }
    };
    public static final Map shenShaMap42 = new HashMap<String, String>()
    {
        {
            put("\u6625\u5bc5", "\u7ae5\u5b50\u715e");
            put("\u6625\u5b50", "\u7ae5\u5b50\u715e");
            put("\u79cb\u5bc5", "\u7ae5\u5b50\u715e");
            put("\u79cb\u5b50", "\u7ae5\u5b50\u715e");
            put("\u6728\u5348", "\u7ae5\u5b50\u715e");
            put("\u6728\u536f", "\u7ae5\u5b50\u715e");
            put("\u91d1\u5348", "\u7ae5\u5b50\u715e");
            put("\u91d1\u536f", "\u7ae5\u5b50\u715e");
            put("\u6c34\u9149", "\u7ae5\u5b50\u715e");
            put("\u6c34\u620c", "\u7ae5\u5b50\u715e");
            put("\u706b\u9149", "\u7ae5\u5b50\u715e");
            put("\u706b\u620c", "\u7ae5\u5b50\u715e");
            put("\u571f\u8fb0", "\u7ae5\u5b50\u715e");
            put("\u571f\u5df3", "\u7ae5\u5b50\u715e");
        }
    };
    public static final Map shenShaMap43 = new HashMap<String, String>()
    {
        {
            put("\u6625\u5e9a\u7533", "\u56db\u5e9f\u65e5");
            put("\u6625\u8f9b\u9149", "\u56db\u5e9f\u65e5");
            put("\u590f\u58ec\u5b50", "\u56db\u5e9f\u65e5");
            put("\u590f\u7678\u4ea5", "\u56db\u5e9f\u65e5");
            put("\u79cb\u7532\u5bc5", "\u56db\u5e9f\u65e5");
            put("\u79cb\u4e59\u536f", "\u56db\u5e9f\u65e5");
            put("\u51ac\u4e19\u5348", "\u56db\u5e9f\u65e5");
            put("\u51ac\u4e01\u5df3", "\u56db\u5e9f\u65e5");
        }
    };
    public static final String[] ganZhiArray01 = {
        "\u7532\u8fb0", "\u4e59\u5df3", "\u4e19\u7533", "\u4e01\u4ea5", "\u620a\u620c", "\u5df1\u4e11", "\u5e9a\u8fb0", "\u8f9b\u5df3", "\u58ec\u7533", "\u7678\u4ea5"
    };
    public static final String[] ganZhiArray02 = {
        "\u4e19\u5348", "\u4e19\u5b50", "\u4e01\u672a", "\u4e01\u4e11", "\u620a\u7533", "\u620a\u5bc5", "\u8f9b\u9149", "\u8f9b\u536f", "\u58ec\u620c", "\u58ec\u8fb0", "\u7678\u5df3", "\u7678\u4ea5"
    };
    public static final String[] ganZhiArray03 = {
        "\u4e19\u5348", "\u4e01\u672a", "\u620a\u5b50", "\u620a\u5348", "\u5df1\u4e11", "\u5df1\u672a"
    };
    public static final String[] ganZhiArray04 = {
        "\u7532\u8fb0", "\u4e59\u4ea5", "\u4e19\u8fb0", "\u4e01\u9149", "\u620a\u5348", "\u5e9a\u620c", "\u5e9a\u5bc5", "\u8f9b\u4ea5", "\u58ec\u5bc5", "\u7678\u672a"
    };
    public static final String[] ganZhiArray05 = {
        "\u620a\u620c", "\u5e9a\u8fb0", "\u5e9a\u620c", "\u58ec\u8fb0"
    };
    public static final String[] ganZhiArray06 = {
        "\u7532\u5bc5", "\u4e59\u536f", "\u4e01\u672a", "\u620a\u620c", "\u5df1\u672a", "\u5e9a\u7533", "\u8f9b\u9149", "\u7678\u4e11"
    };
    public static final String[] ganZhiArray07 = {
        "\u4e01\u9149", "\u620a\u5b50", "\u620a\u5348", "\u5df1\u536f", "\u5df1\u9149", "\u8f9b\u536f", "\u8f9b\u9149", "\u58ec\u5b50", "\u58ec\u5348"
    };
    public static final String[] ganZhiArray08 = {
        "\u7532\u5bc5", "\u4e59\u5df3", "\u4e19\u5348", "\u4e01\u5df3", "\u620a\u5348", "\u620a\u7533", "\u8f9b\u4ea5", "\u58ec\u5b50"
    };

}
