/*
 * Runs one quiz round: it shuffles the question bank, shows one question at a time on four option
 * buttons, and records each tap as a ResultModel. The size of results is both the count of answers
 * and the index of the current question, so showQuestion and onOptionClick stay in step by reading
 * it. After the tenth answer the list goes to ResultActivity as an Intent extra and this screen
 * finishes.
 */
package com.mivivik.biblequiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends Activity {

    /**
     * Round length; the bank must hold at least this many questions or questions.get goes out of
     * range.
     */
    private static final int QUESTIONS_PER_ROUND = 10;

    private final ArrayList<ResultModel> results = new ArrayList<>();
    private ArrayList<QuestionModel> questions;
    private TextView questionView;
    private Button[] optionButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        questionView = findViewById(R.id.questionView);
        optionButtons = new Button[]{findViewById(R.id.option1Button), findViewById(R.id.option2Button),
                findViewById(R.id.option3Button), findViewById(R.id.option4Button)};
        for (Button optionButton : optionButtons) {
            optionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's label is the option string itself, so the recorded choice is
                    // that text, not a button index.
                    onOptionClick(((Button) v).getText().toString());
                }
            });
        }

        // The round asks the first questions of the shuffled bank
        questions = BibleHelper.getQuestionsList();
        Collections.shuffle(questions);
        showQuestion();
    }

    private void showQuestion() {
        // The index equals the number of answers so far: with three results recorded, the fourth
        // shuffled question is shown.
        QuestionModel current = questions.get(results.size());
        questionView.setText(current.getQuestion());

        // The bank lists the answer first, so the options are shuffled
        ArrayList<String> options = new ArrayList<>(current.getOptions());
        // Shuffles a copy, so the model's own list keeps its order.
        Collections.shuffle(options);
        for (int i = 0; i < optionButtons.length; i++) {
            if (i < options.size()) {
                optionButtons[i].setText(options.get(i));
                // Made visible again because an earlier three-option question may have hidden the
                // fourth button.
                optionButtons[i].setVisibility(View.VISIBLE);
            } else {
                optionButtons[i].setVisibility(View.GONE);
            }
        }
    }

    private void onOptionClick(String playerChoice) {
        // A tap after the last answer, before the screen closes, records nothing
        if (results.size() == QUESTIONS_PER_ROUND) {
            return;
        }
        QuestionModel current = questions.get(results.size());
        results.add(new ResultModel(current.getQuestion(), playerChoice, current.getAnswer(), current.getReference()));

        if (results.size() < QUESTIONS_PER_ROUND) {
            showQuestion();
        } else {
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra(ResultActivity.EXTRA_RESULTS, results);
            startActivity(intent);
            finish();
        }
    }
}
