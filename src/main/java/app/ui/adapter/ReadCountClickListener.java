/*
 * Counts recitations of one athkar. Each tap raises the item's count by one until it reaches the
 * target, updating the counter text in place. When the count reaches the target, the counter is
 * coloured and the item is marked complete, and later taps change nothing.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import app.models.AthkarModel;
import talderen.quran.tasbih.dua.R;

public final class ReadCountClickListener implements View.OnClickListener {

    public final int readTimes;
    public final int position;
    public final ContentAdapter adapter;
    public final AthkarViewHolder holder;

    public ReadCountClickListener(ContentAdapter adapter, int position, int readTimes, AthkarViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.readTimes = readTimes;
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        int readCount = ((AthkarModel) adapter.items.get(position)).getReadTimeCount();

        // With a target of 3 and a count of 2, a tap makes the count 3, shows "3/3", and sets the
        // complete colour and flag.
        if (readCount != readTimes) {
            ((AthkarModel) adapter.items.get(position)).setReadTimeCount(((AthkarModel) adapter.items.get(position)).getReadTimeCount() + 1);
            holder.readCountView.setText(((AthkarModel) adapter.items.get(position)).getReadTimeCount() + "/" + readTimes);
            if (((AthkarModel) adapter.items.get(position)).getReadTimeCount() == readTimes) {
                // Needs adapter.host to be a Context to reach the colour resource.
                holder.readCountView.setBackgroundColor(((Context) adapter.host).getResources().getColor(R.color.colorComplete));
                ((AthkarModel) adapter.items.get(position)).setReadTimeComplete(true);
            }
        }
    }
}
