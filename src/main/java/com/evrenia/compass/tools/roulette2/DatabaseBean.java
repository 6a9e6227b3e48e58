/*
 * Holds one decision, a question and its list of answers, in the shape Gson reads from the
 * decides.json asset in BaseRoulette2Act; obj2String formats one instance as readable text.
 */
package com.evrenia.compass.tools.roulette2;

import android.text.TextUtils;

import java.util.List;

public class DatabaseBean {

    private String question;
    private List<String> answer;

    public DatabaseBean() {
    }

    public DatabaseBean(int id, String question, List<String> answer) {
        this.question = question;
        this.answer = answer;
    }


    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    /**
     * Builds the text field by field, e.g. question "Go?" with answers ["Yes","No"] gives
     * "question =Go?...........answer0 is Yes,answer1 is No,"; an empty or null question, a null
     * list and an empty list each get their own message instead.
     */
    public String obj2String() {
        StringBuilder builder = new StringBuilder();

        if (TextUtils.isEmpty(question)) {
            builder.append("question is null");

        } else {
            builder.append("question =");
            builder.append(question);
        }

        builder.append("...........");

        if (answer == null) {
            builder.append("answer is null");
        } else {
            if (answer.size() == 0) {
                builder.append("answer size is 0");
            } else {
                for (int i = 0; i < answer.size(); i++) {
                    builder.append("answer" + i + " is " + answer.get(i) + ",");
                }
            }
        }

        return builder.toString();
    }
}
