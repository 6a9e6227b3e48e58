package com.evrenia.compass.tools.name;

import android.view.View;

import app.geometry.TextHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Fills the result views from the surname rows, the given-name rows and five yun entries, then
 * swaps the loading view for the results. It touches views, so it must run on the UI thread.
 */
class TestNameAct$7$1 implements Runnable {
    public final TestNameAct$7 this$1;
    public final JsonArray val$arrayList;
    public final JsonArray val$resultList;
    public final JsonArray val$yunArr;

    public TestNameAct$7$1(TestNameAct$7 task, JsonArray surnameChars, JsonArray givenNameChars, JsonArray yunArr) {
        this.this$1 = task;
        this.val$arrayList = surnameChars;
        this.val$resultList = givenNameChars;
        this.val$yunArr = yunArr;
    }

    @Override
    public void run() {
        int yyArrIndex = 0;
        // Only the first two characters of each part are shown. Index 0 fills the Text views and
        // hides the badges; index 1 fills and shows the badges. A part with no rows leaves its
        // views as the previous run set them.
        for(; yyArrIndex < 2; ++yyArrIndex) {
            // 姓氏各字
            if (yyArrIndex < this.val$arrayList.size()) {
                JsonObject jsonChar = this.val$arrayList.get(yyArrIndex).getAsJsonObject();
                if (yyArrIndex == 0) {
                    TextHelper.setTextFromJson(jsonChar, "CharacterJt", this.this$1.this$0.firstJtText);
                    this.this$1.this$0.firstJtBadge.setVisibility(View.GONE);

                    TextHelper.setTextFromJson(jsonChar, "Character", this.this$1.this$0.firstCharText);
                    this.this$1.this$0.firstCharBadge.setVisibility(View.GONE);

                    TextHelper.setTextFromJson(jsonChar, "Strokes", this.this$1.this$0.firstStrokesText);
                    this.this$1.this$0.firstStrokesBadge.setVisibility(View.GONE);

                    TextHelper.setTextFromJson(jsonChar, "wx", this.this$1.this$0.firstWuxingText);
                    this.this$1.this$0.firstWuxingBadge.setVisibility(View.GONE);
                } else {
                    TextHelper.setTextFromJson(jsonChar, "CharacterJt", this.this$1.this$0.firstJtBadge);
                    this.this$1.this$0.firstJtBadge.setVisibility(View.VISIBLE);

                    TextHelper.setTextFromJson(jsonChar, "Character", this.this$1.this$0.firstCharBadge);
                    this.this$1.this$0.firstCharBadge.setVisibility(View.VISIBLE);

                    TextHelper.setTextFromJson(jsonChar, "Strokes", this.this$1.this$0.firstStrokesBadge);
                    this.this$1.this$0.firstStrokesBadge.setVisibility(View.VISIBLE);

                    TextHelper.setTextFromJson(jsonChar, "wx", this.this$1.this$0.firstWuxingBadge);
                    this.this$1.this$0.firstWuxingBadge.setVisibility(View.VISIBLE);
                }
            }

            // 名字各字
            if (yyArrIndex < this.val$resultList.size()) {
                JsonObject jsonChar = this.val$resultList.get(yyArrIndex).getAsJsonObject();
                if (yyArrIndex == 0) {
                    TextHelper.setTextFromJson(jsonChar, "CharacterJt", this.this$1.this$0.secondJtText);
                    this.this$1.this$0.secondJtBadge.setVisibility(View.GONE);

                    TextHelper.setTextFromJson(jsonChar, "Character", this.this$1.this$0.secondCharText);
                    this.this$1.this$0.secondCharBadge.setVisibility(View.GONE);

                    TextHelper.setTextFromJson(jsonChar, "Strokes", this.this$1.this$0.secondStrokesText);
                    this.this$1.this$0.secondStrokesBadge.setVisibility(View.GONE);

                    TextHelper.setTextFromJson(jsonChar, "wx", this.this$1.this$0.secondWuxingText);
                    this.this$1.this$0.secondWuxingBadge.setVisibility(View.GONE);
                } else {
                    TextHelper.setTextFromJson(jsonChar, "CharacterJt", this.this$1.this$0.secondJtBadge);
                    this.this$1.this$0.secondJtBadge.setVisibility(View.VISIBLE);

                    TextHelper.setTextFromJson(jsonChar, "Character", this.this$1.this$0.secondCharBadge);
                    this.this$1.this$0.secondCharBadge.setVisibility(View.VISIBLE);

                    TextHelper.setTextFromJson(jsonChar, "Strokes", this.this$1.this$0.secondStrokesBadge);
                    this.this$1.this$0.secondStrokesBadge.setVisibility(View.VISIBLE);

                    TextHelper.setTextFromJson(jsonChar, "wx", this.this$1.this$0.secondWuxingBadge);
                    this.this$1.this$0.secondWuxingBadge.setVisibility(View.VISIBLE);
                }
            }
        }

        JsonObject yyArrItem;

        // 五格运数：名称、数、五行及吉凶
        for(yyArrIndex = 0; yyArrIndex < 5; ++yyArrIndex) {
            // yunArr needs at least five objects. name, wx, count and slValue1 are read directly,
            // so a missing one makes get return null and the call throws.
            yyArrItem = this.val$yunArr.get(yyArrIndex).getAsJsonObject();
            StringBuilder yunShuBuilder = new StringBuilder();
            String yunShuName = yyArrItem.get("name").getAsString();
            String wuxing = yyArrItem.get("wx").getAsString();
            yunShuBuilder.append(yunShuName);
            yunShuBuilder.append(" -> ");
            // For example, name X, count 12 and wx 木 give "X -> 12(木)".
            yunShuBuilder.append(yyArrItem.get("count").getAsString());
            yunShuBuilder.append("(");
            yunShuBuilder.append(wuxing);
            yunShuBuilder.append(")");
            // Index order fixes the labels: 0 先天运, 1 主运, 2 前运, 3 副运, 4 后运.
            if (yyArrIndex == 0) {
                // 先天运
                this.this$1.this$0.sumText1.setText(yunShuBuilder.toString());
                this.this$1.this$0.sumTitle1.setText(yunShuName + "(" + wuxing + ")所示之先天运：");
                TextHelper.setTextFromJson(yyArrItem, "slJx", this.this$1.this$0.sumJx1);
                this.this$1.this$0.sumValue1.setText("『数理』：" + yyArrItem.get("slValue1").getAsString());
            } else if (yyArrIndex == 1) {
                // 主运
                this.this$1.this$0.sumText2.setText(yunShuBuilder.toString());
                this.this$1.this$0.sumTitle2.setText(yunShuName + "(" + wuxing + ")所示之主运：");
                TextHelper.setTextFromJson(yyArrItem, "slJx", this.this$1.this$0.sumJx2);
                this.this$1.this$0.sumValue2.setText("『数理』：" + yyArrItem.get("slValue1").getAsString());
            } else if (yyArrIndex == 2) {
                this.this$1.this$0.sumText3.setText(yunShuBuilder.toString());
                this.this$1.this$0.sumTitle3.setText(yunShuName + "(" + wuxing + ")所示之前运：");
                TextHelper.setTextFromJson(yyArrItem, "slJx", this.this$1.this$0.sumJx3);
                this.this$1.this$0.sumValue3.setText("『数理』：" + yyArrItem.get("slValue1").getAsString());
            } else if (yyArrIndex == 3) {
                this.this$1.this$0.sumText4.setText(yunShuBuilder.toString());
                this.this$1.this$0.sumTitle4.setText(yunShuName + "(" + wuxing + ")所示之副运：");
                TextHelper.setTextFromJson(yyArrItem, "slJx", this.this$1.this$0.sumJx4);
                this.this$1.this$0.sumValue4.setText("『数理』：" + yyArrItem.get("slValue1").getAsString());
            } else if (yyArrIndex == 4) {
                this.this$1.this$0.sumText5.setText(yunShuBuilder.toString());
                this.this$1.this$0.sumTitle5.setText(yunShuName + "(" + wuxing + ")所示之后运：");
                TextHelper.setTextFromJson(yyArrItem, "slJx", this.this$1.this$0.sumJx5);
                this.this$1.this$0.sumValue5.setText("『数理』：" + yyArrItem.get("slValue1").getAsString());
            }
        }

        TextHelper.setTextFromJson(this.this$1.this$0.resultJson, "name", this.this$1.this$0.totalNameText);
        TextHelper.setTextFromJson(this.this$1.this$0.resultJson, "jx", this.this$1.this$0.totalJxText);
        this.this$1.this$0.totalValueText.setText("『数理』：" + this.this$1.this$0.resultJson.get("value").getAsString());
        // score is a double, so 100 shows as "100.0".
        this.this$1.this$0.scoreView.setText("" + this.this$1.this$0.score);
        // The submit button stays disabled here; closing the results with back re-enables it.
        if (this.this$1.this$0.loadingView != null) {
            this.this$1.this$0.loadingView.setVisibility(View.GONE);
            this.this$1.this$0.resultScroll.setVisibility(View.VISIBLE);
            this.this$1.this$0.resultScroll.scrollTo(0, 0);
        }

    }
}
