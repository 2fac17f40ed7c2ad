/*
 * Feeds a ListView with a vertical timeline of withdrawal steps. setEntities swaps in a new list,
 * and getView builds or reuses each row through a ViewHolder. Each row hides the connector line
 * above the first item and below the last, then styles its text and dots by status: 2 shows the
 * reason in red, 1 shows the order number, and any other value is drawn in grey. A visible big dot
 * pulses with an endless alpha animation, which is kept in the holder so it can be cancelled when
 * the row is reused.
 */
package com.eltevio.dgc.withdraw;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.appbyme.app158351.R;
import com.eltevio.dgc.entity.WithdrawDetailsEntity;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts as an empty list, so getCount is 0 until setEntities is called.
     */
    private List<WithdrawDetailsEntity> entities;

    public WithdrawRecordAdapter(Context context) {
        this.context = context;
        this.entities = new ArrayList<>();
    }

    /**
     * A null list is ignored and the current one kept; a non-null list is stored as the same
     * object, not copied.
     */
    public void setEntities(List<WithdrawDetailsEntity> entities) {
        if (entities != null) {
            this.entities = entities;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int i) {
        return entities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the row id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewholder;
        // Rows are inflated only when the ListView has no recycled view to offer; a reused view
        // already holds its ViewHolder as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.withdraw_record_details_item_layout, viewGroup, false);
            viewholder = new ViewHolder();
            viewholder.timelineTopView = convertView.findViewById(R.id.timeline_top_v);
            viewholder.timelineBottomView = convertView.findViewById(R.id.timeline_bottom_v);
            viewholder.bigOvalView = convertView.findViewById(R.id.timeline_big_oval_v);
            viewholder.smallOvalView = convertView.findViewById(R.id.timeline_small_oval_v);

            viewholder.titleText = (TextView) convertView.findViewById(R.id.timeline_text_tv);
            viewholder.timeText = (TextView) convertView.findViewById(R.id.timeline_time_tv);
            viewholder.descText = (TextView) convertView.findViewById(R.id.timeline_text_desc_tv);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }
        // With a single entry, both connector lines are hidden.
        viewholder.timelineTopView.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
        viewholder.timelineBottomView.setVisibility(i == (entities.size() - 1) ? View.GONE : View.VISIBLE);

        WithdrawDetailsEntity entity = entities.get(i);
        // Concatenating with "" turns the value into text; a null shows as "null".
        viewholder.titleText.setText("" + entity.getTitle());
        viewholder.timeText.setText("" + entity.getTime());
        // Status 2 always shows the reason in red and both dots in red, including the pulsing big
        // dot.
        if (entity.getStatus() == 2) {
            viewholder.descText.setVisibility(View.VISIBLE);
            viewholder.descText.setText(Html.fromHtml("<font color=\"#ff0000\">" + entity.getReason() + "</font>"));

            viewholder.bigOvalView.setVisibility(View.VISIBLE);
            viewholder.bigOvalView.setBackgroundResource(R.drawable.withdraw_record_details_red_oval_bg_drawable);
            viewholder.smallOvalView.setVisibility(View.VISIBLE);
            viewholder.smallOvalView.setBackgroundResource(R.drawable.withdraw_record_details_red_oval_drawable);
        } else if (entity.getStatus() == 1) {
            //到账 本色
            if (entity.getOrder_sn().equals("")) {
                // equals is called on the returned order number, so it must not be null; an empty
                // one hides the description line.
                viewholder.descText.setVisibility(View.GONE);
            } else {
                viewholder.descText.setVisibility(View.VISIBLE);
                viewholder.descText.setText("" + entity.getOrder_sn());
            }

            // For an arrived row the big dot stays hidden unless the row is last, or
            // second-to-last with a pending (status 0) row after it. For example, with statuses
            // [1, 1, 0] only index 1 pulses.
            viewholder.bigOvalView.setVisibility(View.GONE);
            viewholder.smallOvalView.setVisibility(View.VISIBLE);
            viewholder.smallOvalView.setBackgroundResource(R.drawable.withdraw_record_details_oval_drawable);

            //最后且到账
            if (i == entities.size() - 1) {
                viewholder.bigOvalView.setVisibility(View.VISIBLE);
                viewholder.bigOvalView.setBackgroundResource(R.drawable.withdraw_record_details_oval_bg_drawable);
            } else if ((i == (entities.size() - 2)) && entities.get(i + 1).getStatus() == 0) {
                //倒数第二个,并且倒数第一个为待处理
                viewholder.bigOvalView.setVisibility(View.VISIBLE);
                viewholder.bigOvalView.setBackgroundResource(R.drawable.withdraw_record_details_oval_bg_drawable);
            } else {
                viewholder.bigOvalView.setVisibility(View.GONE);
            }
        } else {
            //待处理 灰色
            viewholder.descText.setVisibility(View.GONE);

            // Overwrites the plain text set above with the same text in grey.
            viewholder.titleText.setText(Html.fromHtml("<font color=\"#787878\">" + entity.getTitle() + "</font>"));
            viewholder.timeText.setText(Html.fromHtml("<font color=\"#787878\">" + entity.getTime() + "</font>"));

            viewholder.bigOvalView.setVisibility(View.GONE);
            viewholder.smallOvalView.setVisibility(View.VISIBLE);
            viewholder.smallOvalView.setBackgroundResource(R.drawable.withdraw_record_details_gray_oval_drawable);
        }

        //复用的行先停掉原来的大圆点渐变
        if (viewholder.bigOvalAnimator != null) {
            // A recycled row may still carry the animator from its previous position; without
            // cancelling it, that old animation would keep changing this row's alpha.
            viewholder.bigOvalAnimator.cancel();
        }
        //大圆点渐变
        if (viewholder.bigOvalView.getVisibility() == View.VISIBLE) {
            // A new animator is created on every bind in which the big dot is visible; the values
            // 1, 0.5, 1 make it dim and come back within each cycle.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewholder.bigOvalView, "alpha", 1f, 0.5f, 1f);
            // Repeats forever. Each cycle fades alpha 1 → 0.5 → 1 over 800 ms.
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setDuration(800L);
            objectAnimator.start();
            // Kept so that the next bind of this view can cancel it.
            viewholder.bigOvalAnimator = objectAnimator;
        }
        return convertView;
    }

    /**
     * Caches the row's child views, plus the animator running on the big dot, for reuse.
     */
    class ViewHolder {
        View timelineTopView, timelineBottomView, bigOvalView, smallOvalView;
        TextView titleText, timeText, descText;
        ObjectAnimator bigOvalAnimator;
    }
}
