/*
 * Wraps one of five bundled SQLite files (athkar, dua, prayer time, Quran, tasbih), picked by an
 * integer type, and reads their rows into model objects. The constructor passes the file name to
 * SQLiteOpenHelper and stores the databases directory in a static path field. openDatabase then
 * opens that file into the public database field, which every read method and updateSetting use,
 * so it must run before them. The favorite and tasbih updates go through getWritableDatabase
 * instead. loadDuaCategories joins two JSON assets with dua rows from the open database to build a
 * category, group and dua tree.
 */
package app.db;

import app.models.AthkarModel;
import app.models.CityInfo;
import app.models.DuaCategory;
import app.models.Dua;
import app.models.DuaGroup;
import app.models.QuranChapter;
import app.models.QuranVerse;
import app.models.PrayerSettings;
import app.models.Tasbih;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * The five path fields are static, so they are shared by every instance. Each is filled only
     * when a helper of the matching type is constructed. openDatabase reads them, so a path stays
     * null until some helper of that type has been created.
     */
    public static String athkarPath;
    public static String duaPath;
    public static String prayerTimePath;
    public static String quranPath;
    public static String tasbihPath;
    /**
     * Null until openDatabase runs. It is a separate connection from the one getWritableDatabase
     * returns.
     */
    public SQLiteDatabase database;
    /**
     * In the constructor and fileNameFor, 1 is dua, 2 prayer time, 3 Quran, 4 tasbih, and any
     * other value is athkar. openDatabase maps 0 to athkar and any value outside 0 to 3 to tasbih,
     * so the two switches agree only for values 0 to 4.
     */
    public final int dbType;
    public final Context context;

    public DatabaseHelper(Context context, int dbType) {
        // Version 1 and a null cursor factory. onCreate and onUpgrade only run when
        // SQLiteOpenHelper opens the file itself, through getWritableDatabase.
        super(context, fileNameFor(dbType), null, 1);
        this.dbType = dbType;
        this.context = context;
        // Every type gets the same directory string; only the file name differs.
        String path = context.getApplicationInfo().dataDir + "/databases/";
        switch (dbType) {
            case 1:
                duaPath = path;
                return;
            case 2:
                prayerTimePath = path;
                return;
            case 3:
                quranPath = path;
                return;
            case 4:
                tasbihPath = path;
                return;
            default:
                athkarPath = path;
                return;
        }
    }

    // Maps the database type to its file name.
    private static String fileNameFor(int dbType) {
        switch (dbType) {
            case 1:
                return "dua.db";
            case 2:
                return "prayertime.db";
            case 3:
                return "quran.db";
            case 4:
                return "tasbih.db";
            default:
                return "athkar.db";
        }
    }

    private final void onCreateAthkar(SQLiteDatabase database) {
    }

    private final void onCreateDua(SQLiteDatabase database) {
    }

    private final void onCreatePrayerTime(SQLiteDatabase database) {
    }

    private final void onCreateQuran(SQLiteDatabase database) {
    }

    private final void onCreateTasbih(SQLiteDatabase database) {
    }

    private final void onUpgradeAthkar(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    private final void onUpgradeDua(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    private final void onUpgradePrayerTime(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    private final void onUpgradeQuran(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    private final void onUpgradeTasbih(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Returns every dua_info row matching both ids, in cursor order. Only id, Arabic content,
     * transliteration and favorite are copied; other columns are ignored.
     */
    public ArrayList getDuasByCategoryAndChapter(String categoryId, String chapterId) {
        ArrayList list = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from dua_info WHERE category_id =? AND chapter_id=?", new String[]{categoryId, chapterId});
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned. The other read methods rely on the same
        // behaviour.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Dua dua = new Dua();
            dua.setId(cursor.getString(cursor.getColumnIndex("id")));
            dua.setDuaArabic(cursor.getString(cursor.getColumnIndex("content_ar")));
            dua.setDuaTranslation(cursor.getString(cursor.getColumnIndex("transliteration")));
            dua.setFavorite(cursor.getString(cursor.getColumnIndex("favorite")));
            list.add(dua);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Reads the chapters table and, for each chapter, runs a second query on quran_simple for its
     * verses. A 114-row chapters table therefore means 115 queries, and every verse is loaded into
     * memory at once.
     */
    public ArrayList getChapters() {
        ArrayList list = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from chapters", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String[] args = new String[1];
            QuranChapter chapter = new QuranChapter();
            chapter.setId(cursor.getString(cursor.getColumnIndex("sura")));
            chapter.setNameArabic(cursor.getString(cursor.getColumnIndex("name_arabic")));
            chapter.setNameTranslation(cursor.getString(cursor.getColumnIndex("name_transliteration_en")));
            chapter.setType(cursor.getString(cursor.getColumnIndex("type")));
            // The chapter id read from the sura column is the only bind argument of the verse
            // query.
            args[0] = chapter.getId();
            ArrayList<QuranVerse> verseList = new ArrayList<>();
            Cursor verseCursor = database.rawQuery("select * from quran_simple WHERE sura =? ", args);
            verseCursor.moveToFirst();
            while (!verseCursor.isAfterLast()) {
                QuranVerse verse = new QuranVerse();
                verse.setId(verseCursor.getString(verseCursor.getColumnIndex("id")));
                verse.setSura(verseCursor.getString(verseCursor.getColumnIndex("sura")));
                verse.setAya(verseCursor.getString(verseCursor.getColumnIndex("aya")));
                verse.setSlok(verseCursor.getString(verseCursor.getColumnIndex("text")));
                verse.setJuz(verseCursor.getString(verseCursor.getColumnIndex("juz")));
                verse.setFavorite(verseCursor.getString(verseCursor.getColumnIndex("favorite")));
                verseList.add(verse);
                verseCursor.moveToNext();
            }
            verseCursor.close();
            chapter.setQuranSlokModelList(verseList);
            list.add(chapter);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Every row overwrites the same object, so with several rows the last one wins. An empty table
     * returns a PrayerSettings whose fields were never set.
     */
    public PrayerSettings getSetting() {
        PrayerSettings settings = new PrayerSettings();
        Cursor cursor = database.rawQuery("select * from setting", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            settings.setId(cursor.getString(cursor.getColumnIndex("id")));
            settings.setCityId(cursor.getString(cursor.getColumnIndex("city_id")));
            settings.setMethodId(cursor.getString(cursor.getColumnIndex("method_id")));
            settings.setOffset(cursor.getString(cursor.getColumnIndex("offset")));
            cursor.moveToNext();
        }
        cursor.close();
        return settings;
    }

    /**
     * Opens the file in the directory the constructor recorded for this type, using the same file
     * names as fileNameFor.
     */
    public final void openDatabase() {
        switch (dbType) {
            case 0:
                // Flag 0 is SQLiteDatabase.OPEN_READWRITE, so the file must already exist; this
                // call does not create it.
                database = SQLiteDatabase.openDatabase(athkarPath + "athkar.db", null, 0);
                return;
            case 1:
                database = SQLiteDatabase.openDatabase(duaPath + "dua.db", null, 0);
                return;
            case 2:
                database = SQLiteDatabase.openDatabase(prayerTimePath + "prayertime.db", null, 0);
                return;
            case 3:
                database = SQLiteDatabase.openDatabase(quranPath + "quran.db", null, 0);
                return;
            default:
                database = SQLiteDatabase.openDatabase(tasbihPath + "tasbih.db", null, 0);
                return;
        }
    }

    /**
     * Writes only the favorite column of the dua_info row whose id matches. If no row matches,
     * nothing is changed.
     */
    public void updateDuaFavorite(Dua dua) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("favorite", dua.getFavorite());
        writableDatabase.update("dua_info", values, "id=?", new String[]{dua.getId()});
    }

    public void updateQuranFavorite(QuranVerse verse) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("favorite", verse.getFavorite());
        writableDatabase.update("quran_simple", values, "id=?", new String[]{verse.getId()});
    }

    /**
     * Uses the database field, so openDatabase must have been called first.
     */
    public void updateSetting(PrayerSettings settings) {
        ContentValues values = new ContentValues();
        values.put("city_id", settings.getCityId());
        values.put("method_id", settings.getMethodId());
        values.put("offset", settings.getOffset());
        // The row with id 1 is always the target, whatever id the settings object carries.
        database.update("setting", values, "id=?", new String[]{"1"});
    }

    /**
     * Maps athkar rows of one type. The primary key column here is _id, not id, and read_times is
     * read as an int.
     */
    public ArrayList getAthkarByType(String type) {
        ArrayList list = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from athkar WHERE type =? ", new String[]{type});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AthkarModel athkar = new AthkarModel();
            athkar.setId(cursor.getString(cursor.getColumnIndex("_id")));
            athkar.setAthkarArabic(cursor.getString(cursor.getColumnIndex("content")));
            athkar.setAthkarDescription(cursor.getString(cursor.getColumnIndex("desc")));
            athkar.setAthkarEnglish(cursor.getString(cursor.getColumnIndex("transliteration_en")));
            athkar.setReadTime(cursor.getInt(cursor.getColumnIndex("read_times")));
            list.add(athkar);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    /**
     * Column names are used exactly as the table defines them, including defult_count. Both counts
     * are written together for the row with the tasbih's id.
     */
    public void updateTasbih(Tasbih tasbih) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("defult_count", Integer.valueOf(tasbih.getDefultCount()));
        values.put("count", Integer.valueOf(tasbih.getCount()));
        writableDatabase.update("tasbih_info", values, "id=?", new String[]{tasbih.getId()});
    }

    /**
     * Matches the query as a substring of name, state or country; a row that matches in more than
     * one column still appears once. Because the text is bound inside a LIKE pattern, any % or _
     * the user types acts as a wildcard. An empty query turns into %% and matches every row.
     */
    public ArrayList searchCities(String query) {
        ArrayList list = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from cities WHERE  (name LIKE ? OR state LIKE ? OR countrie LIKE ? )",
                new String[]{"%" + query + "%", "%" + query + "%", "%" + query + "%"});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            CityInfo city = new CityInfo();
            city.setId(cursor.getString(cursor.getColumnIndex("id")));
            city.setCity(cursor.getString(cursor.getColumnIndex("name")));
            city.setState(cursor.getString(cursor.getColumnIndex("state")));
            city.setCountry(cursor.getString(cursor.getColumnIndex("countrie")));
            list.add(city);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * If no city has this id, an empty CityInfo is returned rather than null. If several rows
     * match, the last one wins.
     */
    public CityInfo getCityById(String id) {
        CityInfo city = new CityInfo();
        Cursor cursor = database.rawQuery("select * from cities WHERE id =? ", new String[]{id});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            city.setId(cursor.getString(cursor.getColumnIndex("id")));
            city.setCity(cursor.getString(cursor.getColumnIndex("name")));
            city.setState(cursor.getString(cursor.getColumnIndex("state")));
            city.setCountry(cursor.getString(cursor.getColumnIndex("countrie")));
            cursor.moveToNext();
        }
        cursor.close();
        return city;
    }

    /**
     * Builds the dua category tree from dua_category_info.json, whose data array lists categories,
     * and dua_name.json, a flat array of id-to-name entries. Each group's duas are loaded with
     * getDuasByCategoryAndChapter, so this helper must be of the dua type and already opened.
     */
    public ArrayList loadDuaCategories() {
        String categoryJson;
        String nameJson;
        Context ctx = this.context;
        String categoryJson2 = null;
        try {
            InputStream categoryStream = ctx.getAssets().open("dua_category_info.json");
            byte[] categoryBytes = new byte[categoryStream.available()];
            categoryStream.read(categoryBytes);
            categoryStream.close();
            Charset charset;
            categoryJson = new String(categoryBytes, charset = StandardCharsets.UTF_8);
            try {
                InputStream nameStream = ctx.getAssets().open("dua_name.json");
                byte[] nameBytes = new byte[nameStream.available()];
                nameStream.read(nameBytes);
                nameStream.close();
                nameJson = new String(nameBytes, charset);
                // categoryJson2 is set only once both assets have been read. On every other path
                // it stays null.
                categoryJson2 = categoryJson;
            } catch (IOException nameException) {
                nameException.printStackTrace();
                ArrayList list = new ArrayList<>();
                JSONArray dataArray;
                try {
                    JSONObject categoryRoot = new JSONObject(categoryJson);
                    new JSONArray((String) null);
                    dataArray = categoryRoot.getJSONArray("data");
                } catch (Exception jsonException) {
                    // Without the name asset there is no name array: as on the main path, the
                    // failure is printed and the empty list returned.
                    jsonException.printStackTrace();
                    return list;
                }
                while (dataArray.length() > 0) {
                }
                return list;
            }
        } catch (IOException ioException) {
            // Reached when the category asset cannot be read. Both JSON strings are then null
            // before the parsing block below.
            nameJson = null;
        }
        ArrayList list = new ArrayList<>();
        try {
            JSONObject categoryRoot = new JSONObject(categoryJson2);
            JSONArray nameArray = new JSONArray(nameJson);
            JSONArray categoryArray = categoryRoot.getJSONArray("data");
            // Example: a category with id "3", num "7" and a category2 entry of id "1", key "12",
            // num "5" gives one DuaGroup. The group is named from the name entry with id "12", has
            // count "5", and holds the dua_info rows with category_id 3 and chapter_id 1.
            for (int i = 0; i < categoryArray.length(); i++) {
                DuaCategory category = new DuaCategory();
                JSONObject categoryObject = categoryArray.getJSONObject(i);
                String categoryId = categoryObject.getString("id");
                String categoryCount = categoryObject.getString("num");
                // Scans the whole name array for each category. If several entries share the id,
                // the last one wins; if none match, the names stay unset. The value stored as the
                // Arabic name is read from urdu_dua.
                for (int j = 0; j < nameArray.length(); j++) {
                    JSONObject nameObject = nameArray.getJSONObject(j);
                    if (nameObject.getString("id").equals(categoryId)) {
                        category.setCategoryNameEng(nameObject.getString("english_dua"));
                        category.setCategoryNameArb(nameObject.getString("urdu_dua"));
                    }
                }
                category.setCategoryCount(categoryCount);
                // Within category2, key selects the display name and id selects the chapter in
                // dua_info. The two ids do not have to be equal.
                JSONArray chapterArray = categoryObject.getJSONArray("category2");
                ArrayList<DuaGroup> groupList = new ArrayList<>();
                for (int j = 0; j < chapterArray.length(); j++) {
                    JSONObject chapterObject = chapterArray.getJSONObject(j);
                    String chapterId = chapterObject.getString("id");
                    String nameKey = chapterObject.getString("key");
                    String duaCount = chapterObject.getString("num");
                    DuaGroup group = new DuaGroup();
                    for (int k = 0; k < nameArray.length(); k++) {
                        JSONObject nameObject = nameArray.getJSONObject(k);
                        if (nameObject.getString("id").equals(nameKey)) {
                            group.setDuaNameEng(nameObject.getString("english_dua"));
                            group.setDuaNameArb(nameObject.getString("urdu_dua"));
                        }
                    }
                    group.setDuaCount(duaCount);
                    // Runs one database query per group, inside the JSON loop.
                    group.setDuaModelList(getDuasByCategoryAndChapter(categoryId, chapterId));
                    groupList.add(group);
                }
                category.setDuaNameModelList(groupList);
                list.add(category);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return list;
    }
}
