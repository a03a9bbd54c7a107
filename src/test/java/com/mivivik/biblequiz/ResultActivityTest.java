/*
 * Starts ResultActivity with two hand-made results, checks that the list shows both, and taps the
 * second row's reference to check the browser Intent it starts.
 */
package com.mivivik.biblequiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Test
    public void listsTheResultsAndOpensTheTappedReferenceInTheBrowser() {
        // The first result is answered right and the second wrong, so both kinds of row are
        // present.
        ArrayList<ResultModel> results = new ArrayList<>(Arrays.asList(
                new ResultModel("Who was the son of Nun?", "Joshua", "Joshua", "Exodus 33:11"),
                new ResultModel("How did Jesus heal the blind man?", "Spoke a word", "Mixed clay with saliva and anointed his eyes", "John 9:6")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra(ResultActivity.EXTRA_RESULTS, results);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();

        ListView list = activity.findViewById(R.id.resultListView);
        // One row per result.
        assertEquals(2, list.getAdapter().getCount());

        // A null convert view offers no recycled row; the FrameLayout only serves as the parent
        // for inflation.
        list.getAdapter().getView(1, null, new FrameLayout(activity)).findViewById(R.id.referenceView).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Uri.encode turns the space into %20 and the colon into %3A, giving John%209%3A6 in the
        // search parameter.
        assertEquals("https://www.biblegateway.com/passage/?search=John%209%3A6", opened.getDataString());
    }
}
