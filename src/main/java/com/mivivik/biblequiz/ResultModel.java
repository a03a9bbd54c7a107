/*
 * One answered question as shown on the results screen: the question, the player's tapped option,
 * the right answer and its reference. It implements Serializable so an ArrayList of them can be
 * passed as an Intent extra.
 */
package com.mivivik.biblequiz;

import java.io.Serializable;

public class ResultModel implements Serializable {

    private final String question;
    private final String playerChoice;
    private final String answer;
    private final String reference;

    public ResultModel(String question, String playerChoice, String answer, String reference) {
        this.question = question;
        this.playerChoice = playerChoice;
        this.answer = answer;
        this.reference = reference;
    }

    public String getQuestion() {
        return question;
    }

    public String getPlayerChoice() {
        return playerChoice;
    }

    public String getAnswer() {
        return answer;
    }

    public String getReference() {
        return reference;
    }
}
