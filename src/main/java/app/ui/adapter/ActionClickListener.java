/*
 * Turns a tap on a row or icon into one of several actions, chosen by an integer code set when the
 * adapter binds the row. The actions are sharing athkar or dua text through a chooser, picking a
 * city and closing the location screen, passing the row to a category callback, or opening the
 * Quran reader. Each code expects a particular adapter class and host and casts to them without
 * checks, so the code and the adapter passed in must match. The position is captured at bind time
 * and indexes the adapter's item list or the host's city list.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.models.AthkarModel;
import app.models.CityInfo;
import app.models.Dua;
import app.util.ActivityTransitions;
import talderen.quran.tasbih.dua.Activity.LocationActivity;
import talderen.quran.tasbih.dua.Activity.MainActivity;
import talderen.quran.tasbih.dua.Activity.QuranActivity;
import talderen.quran.tasbih.dua.R;

public final class ActionClickListener implements View.OnClickListener
{
    /**
     * Codes in use are 0 for athkar share, 1 for city pick, 2 for dua share, and 3 and 4 for the
     * category callback. Any other value, such as the 5 that ContentAdapter passes for chapters,
     * opens the Quran reader.
     */
    public final int action;
    public final int position;
    public final RecyclerView.Adapter adapter;

    public ActionClickListener(RecyclerView.Adapter adapter, int position, int action)
    {
        this.action=action;
        this.adapter=adapter;
        this.position=position;
    }

    public void onClick(final View v)
    {
        switch(action)
        {
            // Needs a ContentAdapter whose host is a Context. The shared text is the Arabic
            // followed by the English, with a blank line between them.
            case 0:
                ContentAdapter listAdapter=(ContentAdapter) adapter;
                Context context=(Context) listAdapter.host;
                String content=((AthkarModel) listAdapter.items.get(position)).getAthkarArabic()+"\n\n"+((AthkarModel) listAdapter.items.get(position)).getAthkarEnglish();
                Intent sharingIntent=new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, content);
                context.startActivity(Intent.createChooser(sharingIntent, "Share"));
                break;

            case 1:
                // The host must be a LocationActivity. The city is read from its cityList, not
                // from the adapter's items, so both lists must be in the same order.
                LocationActivity host=(LocationActivity) ((ContentAdapter) adapter).host;
                // The static field is set before finish so the calling screen can read it once the
                // result arrives. The result intent is the host's own launch intent.
                MainActivity.selectedCity=(CityInfo) host.cityList.get(position);
                host.setResult(Activity.RESULT_OK, host.getIntent());
                host.finish();
                break;

            case 2:
                Intent intent=new Intent(Intent.ACTION_SEND);
                DuaAdapter listAdapter2=(DuaAdapter) adapter;
                content=((Dua) listAdapter2.items.get(position)).getDuaTranslation();
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, content);
                listAdapter2.context.startActivity(Intent.createChooser(intent, "Share Via : "+listAdapter2.context.getString(R.string.app_name)));
                break;

            // Cases 3 and 4 behave the same and hand the position to the adapter's listener, which
            // alone decides what the row means.
            case 3:
                CategoryAdapter categoryAdapter=(CategoryAdapter) adapter;
                categoryAdapter.listener.onItemClick(position);
                break;

            case 4:
                CategoryAdapter categoryAdapter2=(CategoryAdapter) adapter;
                categoryAdapter2.listener.onItemClick(position);
                break;

            default:
                listAdapter=(ContentAdapter) adapter;

                Intent i=new Intent((Context) listAdapter.host, QuranActivity.class);
                i.putExtra("quranPosition", position);
                // setFlags replaces any existing flags before addFlags adds NEW_TASK, so the
                // intent carries exactly CLEAR_TOP and NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Context) listAdapter.host).startActivity(i);
                // Runs after startActivity, and the host must also be an Activity for this cast.
                ActivityTransitions.apply((Activity) ((ContentAdapter) adapter).host);
                break;
        }
    }
}
