/*
 * Client-side model of a quiz question. fromQuestion builds one from the protocol's TQuestion, and
 * fromQuestions converts a whole reply list. Choices are copied out of the reply's key-value map
 * and sorted by key, so their display order is fixed whatever order the map yields. The private
 * constructors mean questions and choices come only from these factories, plus a special timeout
 * choice.
 */
package com.tencent.gamebible.answer;

import com.tencent.gamebible.jce.GameBible.TChoices;
import com.tencent.gamebible.jce.GameBible.TQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class Question {


    // 问题编号
    public int questionId = 0;

    // 游戏名
    public String gameName;



    // 问题文字描述
    public String text = "";

    // 图片地址
    public ArrayList<String> picUrls = null;

    // 答案选项
    public ArrayList<Choice> choices = null;

    // 游戏id
    public long gameId = 0;

    // 频道Id
    public String pindaoId = "";


    // 问答库类型
    public int bankType = 0;

    // 发布时间
    public long publishTime = 0;


    private Question() {


    }




    public static class Choice {
        public String key;
        public String value;

        private Choice() {

        }

        /**
         * Marker choice for an unanswered question, with key "timeout" and a null value. It is
         * submitted like a normal answer when the countdown runs out.
         */
        public static Choice createTimeout() {
            Choice rt = new Choice();
            rt.key = "timeout";
            return rt;
        }


        /**
         * Map keys become choice keys and values become the displayed text; entries B and A come
         * out ordered A, B. A null choices object throws NullPointerException.
         */
        public static ArrayList<Choice> fromChoices(TChoices tChoices) {
            ArrayList<Choice> rt = new ArrayList<Choice>();
            for (Map.Entry<String, String> entry : tChoices.mapItem.entrySet()) {
                Choice item = new Choice();
                item.value = entry.getValue();
                item.key = entry.getKey();
                rt.add(item);
            }

            Collections.sort(rt, new ChoiceComparator());

            return rt;
        }
    }


    public static Question fromQuestion(TQuestion question) {
        Question rt = new Question();
        rt.questionId = question.iQuestionId;
        rt.gameId = question.lGameId;
        // The URL list is shared with the reply object, not copied.
        rt.picUrls = question.vecPicUrl;
        rt.publishTime = question.lPublishTime;
        rt.pindaoId = question.sPindaoId;
        rt.bankType = question.iQuestionBankType;

        rt.text = question.sText;
        rt.gameName = question.sGameName;
        rt.choices = Choice.fromChoices(question.choices);
        return rt;
    }

    public static ArrayList<Question> fromQuestions(ArrayList<TQuestion> tQuestions) {
        ArrayList<Question> rt = new ArrayList<Question>();

        // A null list throws; inside AnswerRequest this turns the fetch into an error.
        for (TQuestion item : tQuestions) {
            rt.add(fromQuestion(item));
        }


        return rt;
    }


}
