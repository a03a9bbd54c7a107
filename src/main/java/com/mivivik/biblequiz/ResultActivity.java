/*
 * Shows the finished round's results in a list and opens a tapped reference on a Bible website. It
 * reads the list MainActivity put under EXTRA_RESULTS and acts as the adapter's click listener
 * itself.
 */
package com.mivivik.biblequiz;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class ResultActivity extends Activity implements ResultAdapter.ReferenceClickListener {

    public static final String EXTRA_RESULTS = "results";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        ArrayList<ResultModel> results = (ArrayList<ResultModel>) getIntent().getSerializableExtra(EXTRA_RESULTS);
        ((ListView) findViewById(R.id.resultListView)).setAdapter(new ResultAdapter(this, results, this));
    }

    // Opens the tapped reference's passage in the browser
    @Override
    public void onReferenceClick(String reference) {
        // Uri.encode escapes the reference for the query string: "John 9:6" becomes
        // "John%209%3A6".
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.biblegateway.com/passage/?search=" + Uri.encode(reference))));
    }
}
