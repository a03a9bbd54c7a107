/*
 * Holds one quiz question: its text, the right answer, the options shown as buttons, and a
 * scripture reference. The two public constructors take three or four options and pass them as a
 * fixed-size Arrays.asList list to the private one.
 */
package com.mivivik.biblequiz;

import java.util.Arrays;
import java.util.List;

public class QuestionModel {

    private final String question;
    private final String answer;
    private final List<String> options;
    private final String reference;

    // A question with three options
    public QuestionModel(String question, String answer, String option1, String option2, String option3, String reference) {
        this(question, answer, Arrays.asList(option1, option2, option3), reference);
    }

    // A question with four options
    public QuestionModel(String question, String answer, String option1, String option2, String option3, String option4, String reference) {
        this(question, answer, Arrays.asList(option1, option2, option3, option4), reference);
    }

    private QuestionModel(String question, String answer, List<String> options, String reference) {
        this.question = question;
        this.answer = answer;
        this.options = options;
        this.reference = reference;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that reorders options, as
     * MainActivity does, must shuffle a copy.
     */
    public List<String> getOptions() {
        return options;
    }

    public String getReference() {
        return reference;
    }
}
