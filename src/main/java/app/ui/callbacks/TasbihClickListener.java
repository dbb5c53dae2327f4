/*
 * Click handler for the tasbih counter screen, where the type picks the button: back, count,
 * previous or next. A count tap raises the current tasbih's count, the per-round counter and the
 * session total, shows all three, and saves the tasbih through the activity's database. Previous
 * and next move the pager and wrap around at either end.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import app.models.Tasbih;
import talderen.quran.tasbih.dua.Activity.TasbihActivity;

public final class TasbihClickListener implements View.OnClickListener {

    public final TasbihActivity activity;
    public final int type;

    public TasbihClickListener(TasbihActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                TasbihActivity activity = this.activity;
                StringBuilder stringBuilder;
                // While the round counter differs from targetCount it is incremented; once it
                // equals targetCount, the next tap starts a new round. With targetCount 33 and
                // completedInRound 32, a tap shows 33 and the tap after that resets it to 1.
                if (activity.targetCount != activity.completedInRound) {
                    activity.completedInRound++;
                    Tasbih tasbih = (Tasbih) activity.tasbihList.get(activity.currentIndex);
                    tasbih.setCount(tasbih.getCount() + 1);
                    activity.currentCountText.setText("" + ((Tasbih) activity.tasbihList.get(activity.currentIndex)).getCount());
                    TextView textView = activity.countProgressText;
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("");
                    stringBuilder.append(activity.completedInRound);
                    stringBuilder.append("/");
                    // The progress text pairs the round count with the current tasbih's
                    // getDefultCount value, giving for example "5/33".
                    stringBuilder.append(((Tasbih) activity.tasbihList.get(activity.currentIndex)).getDefultCount());
                    textView.setText(stringBuilder.toString());
                    // The incremented tasbih is saved on every tap; totalCount is changed only in
                    // the activity field and its text here.
                    activity.tasbihDatabase.updateTasbih((Tasbih) activity.tasbihList.get(activity.currentIndex));
                    activity.totalCount++;
                    activity.totalCountText.setText("" + activity.totalCount);
                    break;
                }
                // The round is complete, so the counter starts over
                activity.completedInRound = 1;
                Tasbih tasbih = (Tasbih) activity.tasbihList.get(activity.currentIndex);
                tasbih.setCount(tasbih.getCount() + 1);
                activity.currentCountText.setText("" + ((Tasbih) activity.tasbihList.get(activity.currentIndex)).getCount());
                TextView textView = activity.countProgressText;
                stringBuilder = new StringBuilder();
                stringBuilder.append("");
                stringBuilder.append(activity.completedInRound);
                stringBuilder.append("/");
                stringBuilder.append(((Tasbih) activity.tasbihList.get(activity.currentIndex)).getDefultCount());
                textView.setText(stringBuilder.toString());
                activity.tasbihDatabase.updateTasbih((Tasbih) activity.tasbihList.get(activity.currentIndex));
                activity.totalCount++;
                activity.totalCountText.setText("" + activity.totalCount);
                break;
            case 2:
                TasbihActivity activity2 = this.activity;
                if (activity2.tasbihPager.getCurrentItem() == 0) {
                    // On the first page, previous jumps to the last page (index size - 1) without
                    // the scroll animation; with 5 tasbihs, page 0 goes to page 4.
                    activity2.tasbihPager.setCurrentItem(activity2.tasbihList.size() - 1, false);
                    break;
                }
                activity2.tasbihPager.setCurrentItem(activity2.tasbihPager.getCurrentItem() - 1);
                break;
            default:
                TasbihActivity activity3 = this.activity;
                // On the last page, next wraps to page 0 without animation; on any other page it
                // moves forward one page with the default smooth scroll.
                if (activity3.tasbihPager.getCurrentItem() == activity3.tasbihList.size() - 1) {
                    activity3.tasbihPager.setCurrentItem(0, false);
                    break;
                }
                activity3.tasbihPager.setCurrentItem(activity3.tasbihPager.getCurrentItem() + 1);
                break;
        }
    }
}
