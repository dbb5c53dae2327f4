/*
 * Shows two tabbed lists of athkar loaded from the database. onCreate opens a DatabaseHelper in
 * mode 0 and loads the rows of type "0" and type "1". It wraps each list in an AthkarListFragment
 * and adds both pages to a TabPagerAdapter with the titles "Morning" and "Evening". Tapping the
 * two tab layouts goes through AthkarClickListener with codes 1 and 2, the back button uses code
 * 0, and page swipes are reported to PageChangeListener with code 16. The title views and tab
 * layouts are kept in fields for those listeners.
 */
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

public class AthkarActivity extends AppCompatActivity {
    public TextView morningTitle;
    public TextView eveningTitle;
    public ArrayList eveningList;
    public DatabaseHelper athkarDatabase;
    public ArrayList morningList;
    public LinearLayout morningLayout;
    public LinearLayout eveningLayout;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_athkar);
        this.findViewById(R.id.back_button).setOnClickListener(new AthkarClickListener(this, 0));
        this.morningTitle = this.findViewById(R.id.morning_title);
        this.eveningTitle = this.findViewById(R.id.evening_title);
        this.morningLayout = this.findViewById(R.id.morning_tab);
        this.eveningLayout = this.findViewById(R.id.evening_tab);
        this.viewPager = this.findViewById(R.id.athkar_pager);
        // The database must be opened before getAthkarByType is called on it.
        this.athkarDatabase = new DatabaseHelper(this,0);
        this.athkarDatabase.openDatabase();
        this.morningList = this.athkarDatabase.getAthkarByType("0");
        this.eveningList = this.athkarDatabase.getAthkarByType("1");
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager());
        AthkarListFragment morningFragment = new AthkarListFragment(this, this.morningList);
        // The pager adapter's fragments and titles lists are parallel. Adding them in this order
        // makes page 0 the type "0" list titled "Morning" and page 1 the type "1" list titled
        // "Evening", and the two lists must stay the same length.
        ArrayList fragments = pagerAdapter.fragments;
        fragments.add(morningFragment);
        ArrayList titles = pagerAdapter.titles;
        titles.add("Morning");
        fragments.add(new AthkarListFragment(this, this.eveningList));
        titles.add("Evening");
        this.viewPager.setAdapter(pagerAdapter);
        // Codes 1 and 2 tell AthkarClickListener which tab layout was tapped.
        this.morningLayout.setOnClickListener(new AthkarClickListener(this, 1));
        this.eveningLayout.setOnClickListener(new AthkarClickListener(this, 2));
        this.viewPager.setOnPageChangeListener(new PageChangeListener(16, this));
    }

    @Override
    public final void onBackPressed() {
        ActivityTransitions.exitAnimation(this);
        finish();
    }
}
