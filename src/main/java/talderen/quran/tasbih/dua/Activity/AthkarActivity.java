package talderen.quran.tasbih.dua.Activity;

import pager.TabPagerAdapter;

import app.util.ActivityTransitions;

import fragments.AthkarListFragment;

import app.db.DatabaseHelper;
import app.ui.callbacks.AthkarClickListener;

import listeners.PageChangeListener;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import talderen.quran.tasbih.dua.R;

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
        athkar.setContentView(R.layout.activity_athkar);
        athkar.findViewById(R.id.back_button).setOnClickListener(new AthkarClickListener(athkar, 0));
        athkar.morningTitle = athkar.findViewById(R.id.morning_title);
        athkar.eveningTitle = athkar.findViewById(R.id.evening_title);
        athkar.eveningLayout = athkar.findViewById(R.id.morning_tab);
        athkar.morningLayout = athkar.findViewById(R.id.evening_tab);
        athkar.viewPager = athkar.findViewById(R.id.athkar_pager);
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
