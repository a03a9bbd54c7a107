/*
 * Checks the whole bank from BibleHelper: its exact size of 995, three or four options per
 * question, the answer among the options, and a non-empty reference.
 */
package com.mivivik.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;

public class BibleHelperTest {

    @Test
    public void everyQuestionHasThreeOrFourOptionsWithItsAnswerAmongThemAndAReference() {
        ArrayList<QuestionModel> questions = BibleHelper.getQuestionsList();

        assertEquals(995, questions.size());
        for (QuestionModel question : questions) {
            int options = question.getOptions().size();
            // The question text is the failure message, naming the faulty entry.
            assertTrue(question.getQuestion(), options == 3 || options == 4);
            assertTrue(question.getQuestion(), question.getOptions().contains(question.getAnswer()));
            assertFalse(question.getQuestion(), question.getReference().isEmpty());
        }
    }
}
