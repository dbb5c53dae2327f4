package talderen.quran.tasbih.dua.Activity;

import pager.TabPagerAdapter;

import app.util.ActivityTransitions;

import fragments.AthkarListFragment;

import app.db.DatabaseHelper;
import app.ui.callbacks.AthkarClickListener;

import listeners.PageChangeListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Two-tab screen of morning and evening athkar, with header layouts used as tab buttons.
 */
public class AthkarActivity extends AppCompatActivity {
    public TextView morningTitle;
    public TextView eveningTitle;
    public ArrayList eveningList;
    public DatabaseHelper athkarModel;
    public ArrayList morningList;
    public LinearLayout eveningLayout;
    public LinearLayout morningLayout;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AthkarActivity athkar = this;
        super.onCreate(savedInstanceState);
        athkar.setContentView(2131558429);
        ((ImageView) athkar.findViewById(2131361887)).setOnClickListener(new AthkarClickListener(athkar, 0));
        athkar.morningTitle = (TextView) athkar.findViewById(2131362383);
        athkar.eveningTitle = (TextView) athkar.findViewById(2131362381);
        athkar.eveningLayout = (LinearLayout) athkar.findViewById(2131362097);
        athkar.morningLayout = (LinearLayout) athkar.findViewById(2131362096);
        athkar.viewPager = (ViewPager) athkar.findViewById(2131362413);
        athkar.athkarModel = new DatabaseHelper(athkar,0);
        // The database is opened before the two queries. Type "0" selects morning entries and "1"
        // selects evening ones.
        athkar.athkarModel.openDatabase();
        athkar.morningList = athkar.athkarModel.getAthkarByType("0");
        athkar.eveningList = athkar.athkarModel.getAthkarByType("1");
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(athkar.getSupportFragmentManager());
        AthkarListFragment morningFragment = new AthkarListFragment(athkar, athkar.morningList);
        // Fragments and titles are parallel lists: page 0 is Morning and page 1 is Evening. Adding
        // or reordering tabs must change both lists together.
        ArrayList fragments = pagerAdapter.fragments;
        fragments.add(morningFragment);
        ArrayList titles = pagerAdapter.titles;
        titles.add("Morning");
        fragments.add(new AthkarListFragment(athkar, athkar.eveningList));
        titles.add("Evening");
        // The adapter is attached only after both pages are added, so the pager sees its full page
        // count at once.
        athkar.viewPager.setAdapter(pagerAdapter);
        athkar.eveningLayout.setOnClickListener(new AthkarClickListener(athkar, 1));
        athkar.morningLayout.setOnClickListener(new AthkarClickListener(athkar, 2));
        athkar.viewPager.setOnPageChangeListener(new PageChangeListener(16, AthkarActivity.this));
    }

    @Override
    public final void onBackPressed() {
        ActivityTransitions.exitAnimation(this);
        finish();
    }
}
