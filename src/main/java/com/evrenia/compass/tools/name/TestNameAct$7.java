package com.evrenia.compass.tools.name;

import com.cc.common.util.TaskExecutor;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The 三才五格 analysis, run off the main thread once the name check passed. It looks up the
 * traditional form and 康熙 strokes of each character, computes the five grids with their 81-数理
 * luck (asset shuli81.csv, held in dataTable) and the 三才, sets resultJson and score, and posts
 * TestNameAct$7$1 to show them.
 */
class TestNameAct$7 implements Runnable {
    private static final String ELEMENTS = "木火土金水";

    public final TestNameAct this$0;
    public final String val$surname;
    public final String val$firstName;

    TestNameAct$7(TestNameAct activity, String surname, String firstName) {
        this.this$0 = activity;
        this.val$surname = surname;
        this.val$firstName = firstName;
    }

    @Override
    public void run() {
        ArrayList surnameChars = TestNameAct.splitChars(this$0, val$surname);
        ArrayList givenChars = TestNameAct.splitChars(this$0, val$firstName);
        JsonArray surnameRows = TestNameAct.lookupStrokes(this$0, traditional(surnameChars), surnameChars);
        JsonArray givenRows = TestNameAct.lookupStrokes(this$0, traditional(givenChars), givenChars);
        try {
            loadShuli();
        } catch (IOException e) {
            e.printStackTrace();
            TaskExecutor.postToMain(this$0::showError);
            return;
        }
        int[] grids = grids(strokes(surnameRows), strokes(givenRows));
        String[] names = {"天格", "人格", "地格", "外格", "总格"};
        JsonArray yunArr = new JsonArray();
        int total = 0;
        for (int i = 0; i < 5; i++) {
            JsonObject shuli = this$0.dataTable.get((grids[i] - 1) % 80).getAsJsonObject();
            JsonObject yun = new JsonObject();
            yun.addProperty("name", names[i]);
            yun.addProperty("count", grids[i]);
            yun.addProperty("wx", TestNameAct.wuxingOf(grids[i]));
            yun.addProperty("slJx", shuli.get("Jx").getAsString());
            yun.addProperty("slValue1", shuli.get("Text").getAsString());
            yunArr.add(yun);
            total += TestNameAct.scoreOfJi(shuli.get("Jx").getAsString());
        }
        this$0.resultJson = sanCai(TestNameAct.wuxingOf(grids[0]), TestNameAct.wuxingOf(grids[1]), TestNameAct.wuxingOf(grids[2]));
        total += TestNameAct.scoreOfJi(this$0.resultJson.get("jx").getAsString());
        this$0.score = Math.round(total / 6.0);
        TaskExecutor.postToMain(new TestNameAct$7$1(this, surnameRows, givenRows, yunArr));
    }

    /**
     * 天格, 人格, 地格, 外格 and 总格 from the stroke counts of a surname and a given name of one or
     * two characters each. A single surname adds 1 to 天格, a single given name adds 1 to 地格, and
     * 外格 = 天格 + 地格 - 人格.
     */
    static int[] grids(int[] surname, int[] given) {
        int tian = surname.length == 1 ? surname[0] + 1 : surname[0] + surname[1];
        int ren = surname[surname.length - 1] + given[0];
        int di = given.length == 1 ? given[0] + 1 : given[0] + given[1];
        int zong = 0;
        for (int s : surname) zong += s;
        for (int g : given) zong += g;
        return new int[]{tian, ren, di, tian + di - ren, zong};
    }

    /**
     * 三才 of the elements of 天格, 人格 and 地格: each neighbouring pair is good when the two are the
     * same (比和) or one produces the other (相生, 木火土金水 in a circle). Two good pairs are 吉, one
     * 半吉, none 凶.
     */
    static JsonObject sanCai(String tian, String ren, String di) {
        String first = relation(tian, ren);
        String second = relation(ren, di);
        int good = ("相克".equals(first) ? 0 : 1) + ("相克".equals(second) ? 0 : 1);
        JsonObject result = new JsonObject();
        result.addProperty("name", tian + ren + di);
        result.addProperty("jx", good == 2 ? "吉" : good == 1 ? "半吉" : "凶");
        result.addProperty("value", "天格与人格" + tian + ren + first + "，人格与地格" + ren + di + second + "。");
        return result;
    }

    private static String relation(String a, String b) {
        int i = ELEMENTS.indexOf(a), j = ELEMENTS.indexOf(b);
        if (i == j) return "比和";
        return (i + 1) % 5 == j || (j + 1) % 5 == i ? "相生" : "相克";
    }

    private static int[] strokes(JsonArray rows) {
        int[] strokes = new int[rows.size()];
        for (int i = 0; i < strokes.length; i++) {
            strokes[i] = rows.get(i).getAsJsonObject().get("Strokes").getAsInt();
        }
        return strokes;
    }

    /**
     * The usual traditional form of each character: the Character of the first stroke-table row
     * whose Value (the simplified form) is that character.
     */
    private ArrayList traditional(ArrayList chars) {
        // Loads the stroke table on first use.
        TestNameAct.lookupStrokes(this$0, chars, chars);
        ArrayList result = new ArrayList();
        for (Object c : chars) {
            String trad = (String) c;
            for (JsonElement row : this$0.strokeTable) {
                if (c.equals(row.getAsJsonObject().get("Value").getAsString())) {
                    trad = row.getAsJsonObject().get("Character").getAsString();
                    break;
                }
            }
            result.add(trad);
        }
        return result;
    }

    /**
     * dataTable holds the 81 数理 rows {Number, Jx, Text}; number n > 81 reads row n - 80.
     */
    private void loadShuli() throws IOException {
        if (this$0.dataTable != null) return;
        JsonArray table = new JsonArray();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(this$0.getAssets().open("shuli81.csv")))) {
            reader.readLine(); // Skip header
            String line;
            while ((line = reader.readLine()) != null) {
                String[] cols = line.split(",", 3);
                JsonObject row = new JsonObject();
                row.addProperty("Number", cols[0]);
                row.addProperty("Jx", cols[1]);
                row.addProperty("Text", cols[2]);
                table.add(row);
            }
        }
        this$0.dataTable = table;
    }
}
