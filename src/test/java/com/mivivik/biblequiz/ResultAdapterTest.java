/*
 * Checks a single ResultAdapter row: the question, the labelled answers, their colours, the
 * underlined reference and the callback it fires when tapped. Each test builds a one-result
 * adapter whose listener appends to clickedReferences, so the list shows exactly which references
 * were forwarded.
 */
package com.mivivik.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResultAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each method, so this list starts empty in every test.
     */
    private final ArrayList<String> clickedReferences = new ArrayList<>();

    private View row(ResultModel result) {
        ResultAdapter adapter = new ResultAdapter(context, new ArrayList<>(Arrays.asList(result)), new ResultAdapter.ReferenceClickListener() {
            @Override
            public void onReferenceClick(String reference) {
                clickedReferences.add(reference);
            }
        });
        // Position 0 is the only row; null means no recycled view is offered.
        return adapter.getView(0, null, new FrameLayout(context));
    }

    private TextView text(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void rightAnswerRowShowsTheAnswersInGreenAndHandsOnTheTappedReference() {
        View row = row(new ResultModel("Who was the son of Nun?", "Joshua", "Joshua", "Exodus 33:11"));
        // The player's choice equals the answer, so both lines are expected in correctColor.
        int green = context.getColor(R.color.correctColor);

        assertEquals("Who was the son of Nun?", text(row, R.id.questionView).getText().toString());
        assertEquals("Your Answer: Joshua", text(row, R.id.yourAnswerView).getText().toString());
        assertEquals("Correct Answer: Joshua", text(row, R.id.correctAnswerView).getText().toString());
        assertEquals(green, text(row, R.id.yourAnswerView).getCurrentTextColor());
        assertEquals(green, text(row, R.id.correctAnswerView).getCurrentTextColor());

        TextView reference = text(row, R.id.referenceView);
        assertEquals("Exodus 33:11", reference.getText().toString());
        // The underline flag marks the reference as a tappable link.
        assertTrue((reference.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        reference.performClick();
        // The tap hands the row's reference, unchanged, to the listener exactly once.
        assertEquals(Arrays.asList("Exodus 33:11"), clickedReferences);
    }

    @Test
    public void wrongAnswerRowShowsThePlayersAnswerInRed() {
        // The choice Caleb differs from the answer Joshua, so only the player's line is in
        // customRed while the correct answer stays in correctColor.
        View row = row(new ResultModel("Who was the son of Nun?", "Caleb", "Joshua", "Exodus 33:11"));

        assertEquals("Your Answer: Caleb", text(row, R.id.yourAnswerView).getText().toString());
        assertEquals("Correct Answer: Joshua", text(row, R.id.correctAnswerView).getText().toString());
        assertEquals(context.getColor(R.color.customRed), text(row, R.id.yourAnswerView).getCurrentTextColor());
        assertEquals(context.getColor(R.color.correctColor), text(row, R.id.correctAnswerView).getCurrentTextColor());
    }
}
