/*
 * Builds one results row per ResultModel by inflating item_result or reusing a recycled view, then
 * fills in the question, the player's choice, the correct answer and a reference. The player's
 * answer is colored by whether it matches the correct one. Tapping the reference passes its text
 * to the ReferenceClickListener given at construction, so the hosting screen decides what happens
 * next.
 */
package com.mivivik.biblequiz;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class ResultAdapter extends ArrayAdapter<ResultModel> {

    public ReferenceClickListener referenceClickListener;


    // Custom constructor to initialize the context and the data
    public ResultAdapter(Context context, ArrayList<ResultModel> resultModels, ReferenceClickListener referenceClickListener) {
        // Layout id 0 is passed because getView inflates item_result itself rather than using
        // ArrayAdapter's default single-TextView layout.
        super(context, 0, resultModels);
 this.referenceClickListener = referenceClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still carries the previous item's text, colors and click listener. Every
        // property set below is therefore overwritten on each call, which is why the answer color
        // is set in both branches rather than only when it differs.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_result, parent, false);
        }

        // Setting the font for the TextViews
        ((TextView) convertView.findViewById(R.id.questionView)).setTypeface(Typeface.createFromAsset(getContext().getAssets(), "sharp_grotesk.ttf"));
        ((TextView) convertView.findViewById(R.id.yourAnswerView)).setTypeface(Typeface.createFromAsset(getContext().getAssets(), "sharp_grotesk.ttf"));
        ((TextView) convertView.findViewById(R.id.correctAnswerView)).setTypeface(Typeface.createFromAsset(getContext().getAssets(), "sharp_grotesk.ttf"));
        ((TextView) convertView.findViewById(R.id.referenceView)).setTypeface(Typeface.createFromAsset(getContext().getAssets(), "sharp_grotesk.ttf"));

        // Filling in the texts of the current item
        ((TextView) convertView.findViewById(R.id.questionView)).setText(getItem(position).getQuestion());
        ((TextView) convertView.findViewById(R.id.yourAnswerView)).setText("Your Answer: " + getItem(position).getPlayerChoice());
        ((TextView) convertView.findViewById(R.id.correctAnswerView)).setText("Correct Answer: " + getItem(position).getAnswer());
        ((TextView) convertView.findViewById(R.id.referenceView)).setText(getItem(position).getReference());
// Underlining the reference
        ((TextView) convertView.findViewById(R.id.referenceView)).setPaintFlags(((TextView) convertView.findViewById(R.id.referenceView)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
// to make the reference clickable
        ((TextView) convertView.findViewById(R.id.referenceView)).setMovementMethod(LinkMovementMethod.getInstance());
// Highlight color
        ((TextView) convertView.findViewById(R.id.referenceView)).setHighlightColor(getContext().getResources().getColor(android.R.color.holo_blue_bright));

        // Setting the color of the correct answer text view
        ((TextView) convertView.findViewById(R.id.correctAnswerView)).setTextColor(ContextCompat.getColor(getContext(), R.color.correctColor));

        // The reference is copied into a local so the anonymous listener captures this row's
        // value. A reused view then gets a fresh listener bound to its new item.
        String urlRef = ((TextView) convertView.findViewById(R.id.referenceView)).getText().toString();

        // Setting the click listener
        convertView.findViewById(R.id.referenceView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                referenceClickListener.onReferenceClick(urlRef);
            }
        });

        // The match uses exact, case-sensitive String.equals, so a choice differing only in case
        // or spacing is colored as wrong.
        if (getItem(position).getPlayerChoice().equals(getItem(position).getAnswer())) {
            // Coloring the player's answer as correct
            ((TextView) convertView.findViewById(R.id.yourAnswerView)).setTextColor(ContextCompat.getColor(getContext(), R.color.correctColor));

        } else {
            ((TextView) convertView.findViewById(R.id.yourAnswerView)).setTextColor(ContextCompat.getColor(getContext(), R.color.customRed));
        }

        return convertView;
    }

    /**
     * Implemented by the host screen; it receives the reference exactly as displayed in the row,
     * with no added text.
     */
    public interface ReferenceClickListener {
        void onReferenceClick(String reference);
    }
}
