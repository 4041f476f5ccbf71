/*
 * Holds an FAQ reply: a status and an array of question and answer pairs, each bound by a Gson
 * key. There is no message field.
 */
package com.mivefen.enterprise.android.webservice.response;

import com.google.gson.annotations.SerializedName;

public class FetchQuestionResponseData extends JBLResponseData{
    @SerializedName("status")
    private int status;
    /**
     * Bound from the key faq and left null when the reply omits it.
     */
    @SerializedName("faq")
    private FaqQuestionList [] questionList;

    public int getStatus() {
        return status;
    }

    public FaqQuestionList[] getQuestionList() {
        return questionList;
    }

    public class FaqQuestionList extends JBLResponseData{
        @SerializedName("question")
        private String question;
        @SerializedName("answer")
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }

}
