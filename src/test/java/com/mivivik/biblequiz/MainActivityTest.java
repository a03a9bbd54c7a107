/*
 * Drives MainActivity under Robolectric by tapping its buttons and inspecting the Intent it
 * starts. One test plays a full round from the app's launch intent and matches each shown question
 * against the bank, one turns the screen mid-round, and one taps past the end of a round. Started
 * activities are read with getNextStartedActivity, which consumes each Intent it returns.
 */
package com.mivivik.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Ids of the four option buttons, in screen order.
     */
    private static final int[] OPTION_BUTTONS = {R.id.option1Button, R.id.option2Button, R.id.option3Button, R.id.option4Button};

    /**
     * Sorts a copy, so shuffled option orders compare equal and the bank's lists are left as they
     * are.
     */
    private static List<String> sorted(List<String> options) {
        ArrayList<String> copy = new ArrayList<>(options);
        Collections.sort(copy);
        return copy;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tenTapsFromTheLaunchIntentOpenTheResultsOfTheRound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Starting from the package's launch intent checks that the launcher entry plays the quiz;
        // the intent is null if none is declared.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ArrayList<QuestionModel> bank = BibleHelper.getQuestionsList();

        ArrayList<String> taps = new ArrayList<>();
        ArrayList<String> answers = new ArrayList<>();
        for (int round = 0; round < 10; round++) {
            String question = ((TextView) activity.findViewById(R.id.questionView)).getText().toString();
            ArrayList<Button> visible = new ArrayList<>();
            ArrayList<String> shown = new ArrayList<>();
            for (int id : OPTION_BUTTONS) {
                Button button = activity.findViewById(id);
                if (button.getVisibility() == View.VISIBLE) {
                    visible.add(button);
                    shown.add(button.getText().toString());
                }
            }
            // The question shown is one of the bank's, with exactly its options as visible buttons
            QuestionModel asked = null;
            for (QuestionModel candidate : bank) {
                // A match needs the same text and the same set of options; if several entries
                // match, the last one wins.
                if (candidate.getQuestion().equals(question) && sorted(candidate.getOptions()).equals(sorted(shown))) {
                    asked = candidate;
                }
            }
            assertNotNull(question + " " + shown, asked);

            // Cycles the tapped position so the choices vary: round 5 with three buttons taps
            // index 2, with four buttons taps index 1.
            Button tapped = visible.get(round % visible.size());
            taps.add(tapped.getText().toString());
            answers.add(asked.getAnswer());
            tapped.performClick();
        }

        // After the tenth tap the activity has called finish and started ResultActivity.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<ResultModel> results = (ArrayList<ResultModel>) next.getSerializableExtra(ResultActivity.EXTRA_RESULTS);
        assertEquals(10, results.size());
        // Results must follow tap order, pairing each recorded choice with the answer of the
        // question asked.
        for (int i = 0; i < 10; i++) {
            assertEquals(taps.get(i), results.get(i).getPlayerChoice());
            assertEquals(answers.get(i), results.get(i).getAnswer());
        }
    }

    /**
     * Taps the first button, which is visible whenever the current question has at least one
     * option.
     */
    private static void tapFirstOption(Activity activity, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(R.id.option1Button).performClick();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void turningTheScreenMidRoundKeepsTheAnswersGiven() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Three answers are given before the rotation; the seven after it bring the round to ten.
        tapFirstOption(controller.get(), 3);
        String question = ((TextView) controller.get().findViewById(R.id.questionView)).getText().toString();

        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Simulates rotation; the question shown must be the same afterwards.
        controller.configurationChange(landscape);
        assertEquals(question, ((TextView) controller.get().findViewById(R.id.questionView)).getText().toString());

        tapFirstOption(controller.get(), 7);
        assertTrue(controller.get().isFinishing());
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(10, ((ArrayList<ResultModel>) next.getSerializableExtra(ResultActivity.EXTRA_RESULTS)).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSecondTapOnTheLastQuestionOpensNoSecondResults() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The eleventh tap arrives after the round is complete and must hit the guard in
        // onOptionClick.
        tapFirstOption(activity, 11);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(10, ((ArrayList<ResultModel>) next.getSerializableExtra(ResultActivity.EXTRA_RESULTS)).size());
        // A second poll is null, so only one ResultActivity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
