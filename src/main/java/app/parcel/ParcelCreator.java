/*
 * Turns parcel data back into objects of fifteen classes. The integer passed to the constructor
 * fixes which class both newArray and createFromParcel produce for the life of the instance.
 * Twelve of the read paths share one framed layout: an end position is obtained first, int headers
 * are then read in a loop, and each header's low 16 bits pick the field. Unmatched ids are
 * skipped, and the collected values go to the class's constructor once the loop reaches the end.
 * The other three read a fixed sequence with no headers.
 */
package app.parcel;

import safeparcel.SafeParcelReader;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.appset.zza;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.datepicker.DateValidatorPointForward;

import java.util.ArrayList;

import util.NullChecks;

// One creator shared by several parcelable types; type selects which one is built.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Chooses the target class for both newArray and createFromParcel, and being final it keeps
     * one instance on one class. Values 0 to 13 map to distinct classes, and every other value,
     * negative ones included, falls through to Status.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Each case must name the same class as the matching case in createFromParcel. Storing an
     * object of another class into the returned array throws ArrayStoreException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new StampStyle[size];
            case 1:
                return new zaa[size];
            case 2:
                return new zag[size];
            case 3:
                return new zai[size];
            case 4:
                return new zak[size];
            case 5:
                return new ActivityResult[size];
            case 6:
                return new IntentSenderRequest[size];
            case 7:
                return new DateValidatorPointForward[size];
            case 8:
                return new com.google.android.gms.appset.zza[size];
            case 9:
                return new zzc[size];
            case 10:
                return new GoogleSignInAccount[size];
            case 11:
                return new ConnectionResult[size];
            case 12:
                return new Feature[size];
            case 13:
                return new Scope[size];
            // Mirrors the default in createFromParcel, so an unmapped type yields Status arrays.
            default:
                return new Status[size];
        }
    }

    /**
     * Builds an object from the parcel's current position. Which reader runs depends only on type.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // The returned value bounds the field loop below: fields are read until
                // dataPosition reaches it, so it marks the end of this object's data.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Stays null if the parcel carries no field 2.
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    // Each field begins with one int header, and the full header, not just its id,
                    // is passed to every reader call.
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits as an unsigned field id. For example,
                    // a header of 0x00080002 selects field 2 whatever its upper bits hold.
                    if ((char) header != 2) {
                        // Every id other than 2 is handed to skipUnknownField with its header;
                        // only field 2 is kept.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        binder = SafeParcelReader.readIBinder(parcel, header);
                    }
                }
                // Called with the same end value after the loop, once dataPosition is no longer
                // below it.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StampStyle(binder);
            }
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                // Absent int fields stay 0 and an absent intent stays null.
                int resultCode = 0;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Fields may arrive in any order. Ids 1, 2 and 3 map to the three constructor
                    // arguments in that order, and a repeated id overwrites the earlier value.
                    if (fieldId == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        resultCode = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zaa(versionCode, resultCode, intent);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList stringList = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Field 1 is read as a list of strings and field 2 as one string; a
                        // missing field leaves null.
                        stringList = SafeParcelReader.createStringList(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        String createString = SafeParcelReader.createString(parcel, header);
                        text = createString;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zag(stringList, text);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                zat zatValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Field 2 is delegated to zat.CREATOR, which parses that nested object's
                        // data.
                        zatValue = (zat) SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zai(versionCode, zatValue);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                ConnectionResult connectionResult = null;
                zav zavValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        // The two nested objects come from different creators: id 2 through
                        // ConnectionResult.CREATOR and id 3 through zav.CREATOR.
                        connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        zavValue = (zav) SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zak(versionCode, connectionResult, zavValue);
            }
            case 5:
                // Cases 5 to 7 use no field headers. ActivityResult's constructor takes the parcel
                // and does the reading itself.
                return new ActivityResult(parcel);
            case 6: {
                // Fields are read by position with no ids, in the order sender, fill-in intent,
                // flags mask, flags values, so the writer must use exactly this order.
                NullChecks.checkParameterNotNull("inParcel", parcel);
                Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The sender passes through NullChecks before the cast. The fill-in intent gets no
                // such check and may be null, which the cast allows.
                NullChecks.checkNotNull(senderParcelable);
                IntentSender intentSender = (IntentSender) senderParcelable;
                Parcelable fillInIntent = parcel.readParcelable(Intent.class.getClassLoader());
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderRequest(intentSender, (Intent) fillInIntent, flagsMask, flagsValues);
            }
            case 7:
                // Reads one raw long with no header, end position or field id.
                return new DateValidatorPointForward(parcel.readLong());
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        firstString = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        String createString = SafeParcelReader.createString(parcel, header);
                        secondString = createString;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Both fields are strings: id 1 fills the first constructor argument and id 2 the
                // second, each null if absent.
                return new com.google.android.gms.appset.zza(firstString, secondString);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String stringValue = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        stringValue = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Field 2 is an int and stays 0 when absent, unlike the string field,
                        // which stays null.
                        intValue = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzc(stringValue, intValue);
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedIdentifier = null;
                ArrayList scopes = null;
                String givenName = null;
                String familyName = null;
                // All twelve fields default to null or 0 when absent, and the switch assigns them
                // by ids 1 to 12.
                long expirationTimeSecs = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            id = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            idToken = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            email = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            displayName = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            photoUrl = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            // Id 8 is read as a long, the only long among these fields.
                            expirationTimeSecs = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            obfuscatedIdentifier = SafeParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            // Id 10 is a typed list whose elements are each built with
                            // Scope.CREATOR.
                            scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = SafeParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            familyName = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            // Any id above 12, or equal to 0, is skipped.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field-id order 1 through 12, which differs from the order the
                // locals are declared in.
                return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, scopes, givenName, familyName);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                int errorCode = 0;
                PendingIntent resolution = null;
                String errorMessage = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            errorCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // Id 3 is a PendingIntent and id 4 a string; both stay null when
                            // absent, while the two int ids stay 0.
                            resolution = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 4:
                            errorMessage = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ConnectionResult(versionCode, errorCode, resolution, errorMessage);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Defaults to -1, not 0. For example, a parcel with only fields 1 and 2 yields
                // version -1 while oldVersion takes field 2's value.
                long version = -1;
                int oldVersion = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        name = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 2) {
                        oldVersion = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        version = SafeParcelReader.readLong(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Constructor order is name, then the id 2 int, then the id 3 long, matching ids
                // 1, 2, 3.
                return new Feature(name, oldVersion, version);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Scope takes the version int from id 1 and the string from id 2; a
                        // missing one leaves 0 or null.
                        scopeUri = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new Scope(versionCode, scopeUri);
            }
            // Reached for every type outside 0 to 13, so the creator falls back to reading a
            // Status layout.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                String statusMessage = null;
                PendingIntent pendingIntent = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        statusCode = SafeParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        statusMessage = SafeParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Id 4 reuses ConnectionResult.CREATOR, the same nested creator that case
                        // 4 uses for its id 2.
                        connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Status receives code, message, PendingIntent and ConnectionResult in id order 1
                // to 4.
                return new Status(statusCode, statusMessage, pendingIntent, connectionResult);
            }
        }
    }
}
