/*
 * Checks that ParcelCreator, built with an int type, reads the matching object from a Parcel.
 * Writer lays out SafeParcel fields by hand, and read() rewinds to the start and calls
 * createFromParcel. Types 13, 12 and 10 read field-tagged objects: fields can come in any order,
 * unknown ones are skipped, and values nest or form typed lists. Types 7 and 6 read fixed layouts
 * without headers, and types 14, -1 and 99 fall to Status. The last test checks that a field
 * reaching past its object's end is refused, at any depth. Each test writes into a fresh Parcel
 * from setUp that tearDown recycles.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.material.datepicker.DateValidatorPointForward;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import safeparcel.SafeParcelReader;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    /**
     * Obtained before and recycled after every test, so tests never see each other's bytes.
     */
    private Parcel parcel;

    @Before
    public void setUp() {
        parcel = Parcel.obtain();
    }

    @After
    public void tearDown() {
        parcel.recycle();
    }

    // Writes the SafeParcel layout by hand: a header int holds the field id in its low 16 bits and
    // the size in its high 16 bits, or 0xFFFF there and the size in the next int.
    private static final class Writer {
        /**
         * Used as the field id in the header of each object, the outer one and each nested one.
         */
        static final int OBJECT = 0x4F45;

        /**
         * Writes the long header form, 0xFFFF in the high half and the id in the low half, then a
         * 0 size placeholder. It returns the position right after the placeholder, where the
         * content starts, for end() to patch.
         */
        static int begin(Parcel p, int id) {
            p.writeInt(0xFFFF0000 | id);
            p.writeInt(0);
            return p.dataPosition();
        }

        /**
         * Must be called with begin()'s result after the content is written; calls nest like
         * brackets, inner ones ending first.
         */
        static void end(Parcel p, int start) {
            int end = p.dataPosition();
            // The placeholder sits in the 4 bytes just before start; it is overwritten with the
            // content length, then the position goes back to the end so later writes append.
            p.setDataPosition(start - 4);
            p.writeInt(end - start);
            p.setDataPosition(end);
        }

        static void putInt(Parcel p, int id, int value) {
            // Short form: the size 4 goes in the high 16 bits, so id 1 gives the header
            // 0x00040001, followed by the value.
            p.writeInt((4 << 16) | id);
            p.writeInt(value);
        }

        static void putLong(Parcel p, int id, long value) {
            // Same short form with size 8 for a long.
            p.writeInt((8 << 16) | id);
            p.writeLong(value);
        }

        static void putString(Parcel p, int id, String value) {
            int start = begin(p, id);
            p.writeString(value);
            end(p, start);
        }

        /**
         * A nested object with field 1 set to 1 and field 2 the uri, the same fields the Scope in
         * the first test is read from.
         */
        static void putScope(Parcel p, String uri) {
            int start = begin(p, OBJECT);
            putInt(p, 1, 1);
            putString(p, 2, uri);
            end(p, start);
        }
    }

    private Object read(int type) {
        // The Writer leaves the position at the end of what it wrote, so reading has to rewind.
        parcel.setDataPosition(0);
        return new ParcelCreator(type).createFromParcel(parcel);
    }

    @Test
    public void skipsUnknownFieldsAndStopsAtTheObjectsEnd() {
        int object = Writer.begin(parcel, Writer.OBJECT);
        Writer.putInt(parcel, 1, 3);
        // Fields 9 and 10 carry no meaning here; the reader has to step over them using their
        // sizes to reach field 2.
        Writer.putString(parcel, 9, "from a newer writer");
        Writer.putInt(parcel, 10, 77);
        Writer.putString(parcel, 2, "https://www.googleapis.com/auth/drive");
        Writer.end(parcel, object);
        // A marker after the object; reading it next shows the reader stopped at the object's end.
        parcel.writeInt(0x1234);

        Scope scope = (Scope) read(13);
        assertEquals(3, scope.versionCode);
        assertEquals("https://www.googleapis.com/auth/drive", scope.scopeUri);
        // Data written after the object is left for the next reader.
        assertEquals(0x1234, parcel.readInt());

        // Fields in any order; an absent field 3 leaves Feature's version at -1.
        parcel.setDataPosition(0);
        // Writing again from 0 over the old bytes; the new object's size bounds what is read.
        object = Writer.begin(parcel, Writer.OBJECT);
        Writer.putInt(parcel, 2, 5);
        Writer.putInt(parcel, 4, 6);
        Writer.putString(parcel, 1, "location_updates");
        Writer.end(parcel, object);
        // Field 4 is written but not checked; the test only checks fields 1 and 2 and the absent
        // field 3.
        Feature feature = (Feature) read(12);
        assertEquals("location_updates", feature.name);
        assertEquals(5, feature.oldVersion);
        assertEquals(-1L, feature.version);
    }

    @Test
    public void readsNestedParcelablesAndTypedLists() {
        int object = Writer.begin(parcel, Writer.OBJECT);
        Writer.putInt(parcel, 1, 3);
        Writer.putString(parcel, 2, "1234");
        Writer.putString(parcel, 4, "user@example.com");
        // Field 6 wraps the Uri's own parcel form in a long-form header, so its size is known only
        // after writing.
        int photo = Writer.begin(parcel, 6);
        Uri.writeToParcel(parcel, Uri.parse("https://example.com/p.png"));
        Writer.end(parcel, photo);
        Writer.putLong(parcel, 8, 1_700_000_000L);
        int scopes = Writer.begin(parcel, 10);
        // The list starts with its element count, 2. Each element comes after a 1, as Parcel's
        // typed lists mark a present element.
        parcel.writeInt(2);
        parcel.writeInt(1);
        Writer.putScope(parcel, "email");
        parcel.writeInt(1);
        Writer.putScope(parcel, "profile");
        Writer.end(parcel, scopes);
        Writer.putString(parcel, 11, "Amina");
        Writer.end(parcel, object);

        // Fields 5, 7 and 9 were never written, and idToken and familyName come back null.
        GoogleSignInAccount account = (GoogleSignInAccount) read(10);
        assertEquals(3, account.versionCode);
        assertEquals("1234", account.id);
        assertEquals("user@example.com", account.email);
        assertEquals(Uri.parse("https://example.com/p.png"), account.photoUrl);
        assertEquals(1_700_000_000L, account.expirationTimeSecs);
        assertEquals(2, account.scopes.size());
        assertEquals("email", account.scopes.get(0).scopeUri);
        assertEquals("profile", account.scopes.get(1).scopeUri);
        assertEquals("Amina", account.givenName);
        assertNull(account.idToken);
        assertNull(account.familyName);
    }

    @Test
    public void readsFixedLayoutTypes() {
        // A bare long with no SafeParcel header, followed by an int that must stay unread.
        parcel.writeLong(1_735_689_600_000L);
        parcel.writeInt(0x1234);
        DateValidatorPointForward validator = (DateValidatorPointForward) read(7);
        assertEquals(1_735_689_600_000L, validator.point);
        // Only the 8 bytes of the long were consumed.
        assertEquals(8, parcel.dataPosition());

        // IntentSenderRequest needs its IntentSender: a null one is refused.
        parcel.setDataPosition(0);
        // Two null parcelables and two ints; the first null stands where the IntentSender is read.
        parcel.writeParcelable(null, 0);
        parcel.writeParcelable(null, 0);
        parcel.writeInt(0);
        parcel.writeInt(0);
        assertThrows(NullPointerException.class, () -> read(6));
    }

    @Test
    public void anyOtherTypeReadsAStatusWithItsConnectionResult() {
        int object = Writer.begin(parcel, Writer.OBJECT);
        Writer.putInt(parcel, 1, 4);
        Writer.putString(parcel, 2, "sign in required");
        // Field 4 holds the ConnectionResult as a whole nested object, so three levels of
        // begin/end are open at once and close innermost first.
        int nested = Writer.begin(parcel, 4);
        int result = Writer.begin(parcel, Writer.OBJECT);
        Writer.putInt(parcel, 1, 1);
        Writer.putInt(parcel, 2, 4);
        Writer.putString(parcel, 4, "SIGN_IN_REQUIRED");
        Writer.end(parcel, result);
        Writer.end(parcel, nested);
        Writer.end(parcel, object);

        // A type with no case of its own, as 14 and -1 are here, reads the same Status.
        for (int type : new int[] {14, -1}) {
            Status status = (Status) read(type);
            assertEquals(4, status.statusCode);
            assertEquals("sign in required", status.statusMessage);
            assertNull(status.pendingIntent);
            assertEquals(4, status.connectionResult.errorCode);
            assertEquals("SIGN_IN_REQUIRED", status.connectionResult.errorMessage);
        }
        // newArray also follows the type: arrays of the matching class, with null elements.
        assertTrue(new ParcelCreator(99).newArray(2) instanceof Status[]);
        assertTrue(new ParcelCreator(7).newArray(2) instanceof DateValidatorPointForward[]);
        assertArrayEquals(new Scope[3], new ParcelCreator(13).newArray(3));
    }

    @Test
    public void refusesAnObjectWhoseFieldOverrunsItsEnd() {
        int object = Writer.begin(parcel, Writer.OBJECT);
        // Object content is 16 bytes: field 1 takes 8 and field 2 takes 8, but field 2's data
        // starts at byte 12 and claims to end at 24.
        Writer.putInt(parcel, 1, 1);
        // Field 2 claims 12 bytes, but the object ends 4 bytes after the field's header.
        parcel.writeInt((12 << 16) | 2);
        parcel.writeInt(0);
        Writer.end(parcel, object);
        // Padding after the object keeps the claimed 12 bytes inside the parcel, so the refusal
        // has to come from the object's bound rather than from running out of data.
        parcel.writeInt(0);
        parcel.writeInt(0);
        assertThrows(SafeParcelReader.ParseException.class, () -> read(13));
        // The same overrun inside a nested object refuses the outer one too.
        parcel.setDataPosition(0);
        // Type 14 reads a Status whose field 4 holds the nested object with the bad field.
        object = Writer.begin(parcel, Writer.OBJECT);
        int nested = Writer.begin(parcel, 4);
        int result = Writer.begin(parcel, Writer.OBJECT);
        // Unknown field 9 claims 12 bytes while the inner object holds only 8, its header and
        // value.
        parcel.writeInt((12 << 16) | 9);
        parcel.writeInt(0);
        Writer.end(parcel, result);
        // These ints sit inside field 4 after the inner object, so the overrun stays within the
        // outer field and the parcel; only the inner object's end is crossed.
        parcel.writeInt(0);
        parcel.writeInt(0);
        Writer.end(parcel, nested);
        Writer.end(parcel, object);
        assertThrows(SafeParcelReader.ParseException.class, () -> read(14));
    }
}
