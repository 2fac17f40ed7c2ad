/*
 * Robolectric tests of WithdrawRecordAdapter, which draws withdrawal records as a timeline of
 * rows. Records are built as JSON and parsed with Gson, then either laid out in a real ListView or
 * inflated one at a time through getView. The checks cover row texts, the visibility of the line
 * segments, dots and description, the dot background colours and the span colours. The helpers
 * read those values from a row by view id. Each setEntities call replaces the adapter's list, so
 * every check after it refers to the new records.
 */
package com.eltevio.dgc.withdraw;

import android.animation.AnimationHandler;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.appbyme.app158351.R;
import com.eltevio.dgc.entity.WithdrawDetailsEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class WithdrawRecordAdapterTest {

    /**
     * The Robolectric application context, so that layouts and R ids resolve as they would in the
     * app.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Records as the server sends them: "1done" is status 1 with an order number, "1" without.
     */
    private static List<WithdrawDetailsEntity> records(String... statuses) {
        // Example: records("1done", "2") gives
        // [{"title":"t0","time":"10:00","reason":"余额不足","status":1,"order_sn":"SN0"},{"title":"t1","time":"10:01","reason":"余额不足","status":2}].
        // Only the first character becomes the status, so statuses are single digits. The time
        // stays well formed only below ten records, since i = 10 gives "10:010". Every record
        // carries the same reason.
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < statuses.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"title\":\"t").append(i).append("\",\"time\":\"10:0").append(i)
                    .append("\",\"reason\":\"余额不足\",\"status\":").append(statuses[i].charAt(0))
                    .append(statuses[i].length() > 1 ? ",\"order_sn\":\"SN" + i + "\"}" : "}");
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // WithdrawDetailsEntity objects rather than maps.
        return new Gson().fromJson(json.append("]").toString(), new TypeToken<List<WithdrawDetailsEntity>>() {
        }.getType());
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private static int color(View row, int id) {
        // Assumes the dot's background is a GradientDrawable with a solid colour; any other
        // background makes the cast or getColor() fail, and the test with it.
        return ((GradientDrawable) row.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    private static int textColor(View row, int id) {
        CharSequence text = ((TextView) row.findViewById(id)).getText();
        // Returns the colour of the first ForegroundColorSpan over the whole text. A plain String
        // text fails the cast, and a text with no span throws on index 0, so callers rely on the
        // adapter colouring through spans.
        return ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void listShowsTheTimeline() {
        WithdrawRecordAdapter adapter = new WithdrawRecordAdapter(context);
        adapter.setEntities(records("1done", "2", "0"));
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        // Exact measure and layout are what make the ListView create its child rows; without them
        // getChildCount() stays 0. A height of 1600 leaves room for all three rows.
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 1600);

        assertEquals(3, listView.getChildCount());
        // The list is not scrolled, so child index equals adapter position.
        View done = listView.getChildAt(0), refused = listView.getChildAt(1), pending = listView.getChildAt(2);
        assertEquals("t0", ((TextView) done.findViewById(R.id.timeline_text_tv)).getText().toString());
        assertEquals("10:00", ((TextView) done.findViewById(R.id.timeline_time_tv)).getText().toString());
        assertEquals("SN0", ((TextView) done.findViewById(R.id.timeline_text_desc_tv)).getText().toString());
        assertEquals("余额不足", ((TextView) refused.findViewById(R.id.timeline_text_desc_tv)).getText().toString());
        assertEquals("t2", ((TextView) pending.findViewById(R.id.timeline_text_tv)).getText().toString());
        assertEquals(View.GONE, visibility(pending, R.id.timeline_text_desc_tv));
        // Only checks that done, refused and pending dots differ, not their exact colours.
        assertNotEquals(color(done, R.id.timeline_small_oval_v), color(refused, R.id.timeline_small_oval_v));
        assertNotEquals(color(refused, R.id.timeline_small_oval_v), color(pending, R.id.timeline_small_oval_v));
    }

    @Test
    public void rowRules() {
        WithdrawRecordAdapter adapter = new WithdrawRecordAdapter(context);
        // The line starts and ends at a dot; a single row hides both segments.
        adapter.setEntities(records("1", "1", "1"));
        // Rows are inflated fresh (no convertView) and without a parent.
        View first = adapter.getView(0, null, null), middle = adapter.getView(1, null, null), last = adapter.getView(2, null, null);
        assertEquals(View.GONE, visibility(first, R.id.timeline_top_v));
        assertEquals(View.VISIBLE, visibility(first, R.id.timeline_bottom_v));
        assertEquals(View.VISIBLE, visibility(middle, R.id.timeline_top_v));
        assertEquals(View.VISIBLE, visibility(middle, R.id.timeline_bottom_v));
        assertEquals(View.GONE, visibility(last, R.id.timeline_bottom_v));
        adapter.setEntities(records("1"));
        assertEquals(View.GONE, visibility(adapter.getView(0, null, null), R.id.timeline_top_v));
        assertEquals(View.GONE, visibility(adapter.getView(0, null, null), R.id.timeline_bottom_v));

        // A done row shows its order number, or no description without one. The big dot shows on
        // the last done row only.
        adapter.setEntities(records("1done", "1", "1"));
        assertEquals(View.VISIBLE, visibility(adapter.getView(0, null, null), R.id.timeline_text_desc_tv));
        assertEquals(View.GONE, visibility(adapter.getView(1, null, null), R.id.timeline_text_desc_tv));
        // With records("1done", "1", "1") every row is done, so only index 2, the last done row,
        // gets the big dot.
        assertEquals(View.GONE, visibility(adapter.getView(0, null, null), R.id.timeline_big_oval_v));
        assertEquals(View.GONE, visibility(adapter.getView(1, null, null), R.id.timeline_big_oval_v));
        assertEquals(View.VISIBLE, visibility(adapter.getView(2, null, null), R.id.timeline_big_oval_v));

        // ... and on a done row just before a last pending one, not before a last refused one.
        adapter.setEntities(records("1", "1", "0"));
        assertEquals(View.GONE, visibility(adapter.getView(0, null, null), R.id.timeline_big_oval_v));
        // With records("1", "1", "0") the big dot moves to the done row at index 1, just before
        // the pending row, which has none itself.
        assertEquals(View.VISIBLE, visibility(adapter.getView(1, null, null), R.id.timeline_big_oval_v));
        assertEquals(View.GONE, visibility(adapter.getView(2, null, null), R.id.timeline_big_oval_v));
        adapter.setEntities(records("1", "2"));
        View doneRow = adapter.getView(0, null, null);
        // With records("1", "2") the done row before a refused one has no big dot; the refused row
        // has it instead, as checked below.
        assertEquals(View.GONE, visibility(doneRow, R.id.timeline_big_oval_v));

        // A refused row shows its reason in red with red dots.
        View refused = adapter.getView(1, null, null);
        // 0xffff0000 is opaque red, the colour of both the reason span and the small dot of a
        // refused row.
        assertEquals(0xffff0000, textColor(refused, R.id.timeline_text_desc_tv));
        assertEquals(View.VISIBLE, visibility(refused, R.id.timeline_big_oval_v));
        assertEquals(0xffff0000, color(refused, R.id.timeline_small_oval_v));

        // A recycled row takes the new row's state.
        adapter.setEntities(records("1", "1"));
        // AnimationHandler.getAnimationCount() counts running animators, which here include the
        // pulse of the refused row's big dot.
        int pulsing = AnimationHandler.getAnimationCount();
        // The refused row is passed as convertView, so the adapter must reset every view it
        // changed before.
        View recycled = adapter.getView(0, refused, null);
        assertEquals(View.GONE, visibility(recycled, R.id.timeline_text_desc_tv));
        assertEquals(View.GONE, visibility(recycled, R.id.timeline_big_oval_v));
        assertEquals(View.VISIBLE, visibility(recycled, R.id.timeline_bottom_v));
        // The recycled row must match the fresh done row from records("1", "2") rather than keep
        // the red dot.
        assertEquals(color(doneRow, R.id.timeline_small_oval_v), color(recycled, R.id.timeline_small_oval_v));
        // ... and the big dot it had stops pulsing.
        assertEquals(pulsing - 1, AnimationHandler.getAnimationCount());

        // A pending row greys title and time.
        adapter.setEntities(records("0"));
        View pending = adapter.getView(0, null, null);
        // 0xff787878 is the grey used for both title and time of a pending row.
        assertEquals(0xff787878, textColor(pending, R.id.timeline_text_tv));
        assertEquals(0xff787878, textColor(pending, R.id.timeline_time_tv));

        // setEntities(null) keeps the rows shown.
        adapter.setEntities(null);
        // After setEntities(null) the count is still 1, from the one pending record set just
        // before.
        assertEquals(1, adapter.getCount());
    }
}
