package talderen.quran.tasbih.dua;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import talderen.quran.tasbih.dua.Activity.MainActivity;

/** The home screen loads its databases, the stored city and the day's prayer times. */
public class HomeScreenTest extends AppTest {
    @Test
    public void showsStoredCityAndPrayerTimes() throws Exception {
        MainActivity home = startHome();
        assertEquals("London", home.cityText.getText().toString());
        assertEquals("England\nUnited Kingdom", home.stateCountryText.getText().toString());
        assertEquals(1, MainActivity.prayerDays.size());
    }
}
