/*
 * One class serves both as an activity-result callback and as an RxJava source. tag is meant to
 * pick which of the two an instance is for, though neither method reads it. As a result callback,
 * target must be a ValueState whose value is a one-argument function. As a source, target must be
 * a ContentResolver: subscribe reads the contacts Data table on the subscribing thread, merges the
 * rows of each contact, and emits each Contact before completing.
 */
package app.core

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.ActivityResultCallback
import com.sytazo.app.models.Contact
import contacts.ContactColumns
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.util.HashMap
import java.util.regex.Pattern
import runtime.ValueState

// The app's cases of DispatchingCallback.kt (which stays out: it also holds Firebase In-App Messaging,
// DataTransport and Stripe internals). Callers: LauncherRegistrationLambda (the ActivityResultCallback),
// BottomSheetInviteContactViewModel (the ObservableOnSubscribe reading the contacts).
// One class serving many callback interfaces; the tag selects the behaviour.
class DispatchingCallback(
    @JvmField val target: Any?,
    @JvmField val tag: Int
) : ActivityResultCallback<Any>,
    ObservableOnSubscribe<Any>
{
    // The target is a ValueState holding a function, and its current value is read on every call.
    // Replacing the state's value changes which function receives the result.
    override fun onActivityResult(result: Any) = a(result)

    /**
     * If the state's value is not a function, this throws ClassCastException. Whatever the
     * function returns is dropped.
     */
    fun a(p0: Any?) {
        (target as ValueState<*>).value.let { block ->
            (block as (Any?) -> Any?)(p0)
        }
    }


    // This emits one Contact per contact ID from the Data rows, then completes.
    override fun subscribe(p0: ObservableEmitter<Any>)
    {
        // A target that is not a ContentResolver fails here with ClassCastException, before any
        // query runs.
        val cResolver =  target as ContentResolver

        // Keyed by contact id, so later rows with the same id find the Contact built from their
        // first row.
        val contacts = HashMap<Long, Contact?>()

        // Sorting by CONTACT_ID keeps each contact's rows together, but the merge goes through the
        // map and does not depend on row order.
        val cursor =
            cResolver.query(
                ContactsContract.Data.CONTENT_URI,
                ContactColumns.PROJECTION,
                null,
                null,
                ContactsContract.Data.CONTACT_ID
            )

        // A null cursor throws here. On an empty cursor, moveToFirst leaves isAfterLast true, so
        // the loop is skipped and only onComplete is sent.
        cursor!!.moveToFirst()

        // getColumnIndex returns -1 for a column missing from the projection, so every column read
        // below has to be in ContactColumns.PROJECTION.
        val cidIdx: Int = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)
        val inVisibleIdx: Int = cursor.getColumnIndex(ContactsContract.Contacts.IN_VISIBLE_GROUP)
        val nameIdx: Int = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
        val starredIdx: Int = cursor.getColumnIndex(ContactsContract.Contacts.STARRED)
        val photoIdx: Int = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)
        val thumbIdx: Int = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI)
        val typeIdx: Int = cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)
        val dataIdx: Int = cursor.getColumnIndex(ContactsContract.Data.DATA1)
        val accountIdx: Int = cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE)

        // one row per data item; rows of the same contact are merged into one Contact
        while (!cursor.isAfterLast)
        {
            val cid = cursor.getLong(cidIdx)
            var c: Contact? = contacts[cid]
            // The first row of a contact fills its contact-level fields. Later rows of the same
            // contact only add emails and phone numbers.
            if (c == null)
            {
                c = Contact(cid).apply {
                    run {
                        // inVisibleGroup and starred come from the contact's first row only.
                        // starred is true for any non-zero value.
                        inVisibleGroup = cursor.getInt(inVisibleIdx)
                        // A null or empty string leaves the field at its default.
                        cursor.getString(nameIdx)?.apply{
                            if(isNotEmpty())
                                displayName = this
                        }
                        starred = (cursor.getInt(starredIdx) != 0)

                        cursor.getString(photoIdx)?.apply {
                            if(isNotEmpty())
                                photo = Uri.parse(this)
                        }
                        cursor.getString(thumbIdx)?.apply {
                            if(isNotEmpty())
                                thumbnail = Uri.parse(this)
                        }
                        cursor.getString(accountIdx)?.apply {
                            if(isNotEmpty())
                                accountType = this
                        }

                        // c is assigned the result of apply, so below this point it is non-null
                        // whether the contact was just made or found in the map.
                        contacts[cid] = this
                    }
                }
            }

            // Rows with any other MIME type are skipped.
            when (cursor.getString(typeIdx))
            {
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                    val emailAddress = cursor.getString(dataIdx)
                    if (emailAddress?.isNotEmpty() == true)
                    {
                        // c cannot be null here: it was either found in the map or created above.
                        c!!.emails.add(emailAddress)
                    }
                }
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                    val phoneNum = cursor.getString(dataIdx)
                    if (phoneNum?.isNotEmpty() == true)
                    {
                        // All whitespace is removed, so "12 34 56" is stored as "123456".
                        val appropCidRegex = Pattern.compile("\\s+")
                        val replaceSpaces = appropCidRegex.matcher(phoneNum).replaceAll("")
                        c!!.phoneNumbers.add(replaceSpaces)
                    }
                }
            }

            // Advancing at the end of the loop visits each row once; the loop stops when
            // moveToNext passes the last row.
            cursor.moveToNext()
        }

        // The cursor is closed before anything is emitted, so subscribers never run while it is
        // open.
        cursor.close()

        // The map is a HashMap, so contacts are emitted in no particular ID order.
        for (id in contacts.keys)
        {
            val c = contacts[id]
            // Every value in the map was stored right after it was created and is never null, so
            // this check always passes.
            if (c != null)
            {
                p0.onNext(c)
            }
        }

        // Reached only if the read finished without throwing. Under RxJava's create, an exception
        // thrown in subscribe reaches the emitter as an error instead.
        p0.onComplete()
    }
}
