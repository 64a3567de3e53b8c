package com.prirero.android.functions;

import android.content.Intent;
import android.provider.ContactsContract;

import androidx.fragment.app.Fragment;

import com.prirero.android.utils.analytics.events.ExportContactEvent;

import java.util.Map;

import o.AnalyticsTracker;

/**
 * Add contact, to call native 'Add Contact' intent
 *
 * Available options are:<br/><br/>
 * <li>fname - For add contact, put there user first name</li>
 * <li>lname - For add contact, put there user last name</li>
 * <li>company - For add contact, put there company name</li>
 * <li>position - For add contact, put there user job title</li>
 * <li>phone - For add contact, put there user phone number</li>
 * <li>email -  For add contact, put there user email</li>
 * <li>notes - For add contact, put there user notes</li>
 */
class AddContactFunction extends PrireRoFunction {

    private static final String firstNameKey = "fname";
    private static final String lastNameKey = "lname";
    private static final String companyKey = "company";
    private static final String positionKey = "position";
    private static final String phoneKey = "phone";
    private static final String emailKey = "email";
    private static final String notesKey = "notes";

    @Override
    public void execute(Fragment fragment) {

        final AnalyticsTracker analytics = AnalyticsTracker.getInstance();
        final ExportContactEvent event = new ExportContactEvent();

        if (AnalyticsTracker.isValid(event) && !AnalyticsTracker.isDoNotTrack()) {
            analytics.track(event);
        }

        final Map<String, Object> parameters = getParameters();

        Object firstNameObject = parameters.get(firstNameKey);
        String firstName = (firstNameObject == null) ? "" : firstNameObject.toString();

        Object lastNameObject = parameters.get(lastNameKey);
        String lastName = (lastNameObject == null) ? "" : lastNameObject.toString();

        Object companyObject = parameters.get(companyKey);
        String company = (companyObject == null) ? "" : companyObject.toString();

        Object positionObject = parameters.get(positionKey);
        String position = (positionObject == null) ? "" : positionObject.toString();

        Object phoneObject = parameters.get(phoneKey);
        String phone = (phoneObject == null) ? "" : phoneObject.toString();

        Object emailObject = parameters.get(emailKey);
        String email = (emailObject == null) ? "" : emailObject.toString();

        Object notesObject = parameters.get(notesKey);
        String notes = (notesObject == null) ? "" : notesObject.toString();

        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION)
                .setType(ContactsContract.RawContacts.CONTENT_TYPE)
                .putExtra(ContactsContract.Intents.Insert.NAME, firstName + " " + lastName)
                .putExtra(ContactsContract.Intents.Insert.COMPANY, company)
                .putExtra(ContactsContract.Intents.Insert.JOB_TITLE, position)
                .putExtra(ContactsContract.Intents.Insert.PHONE, phone)
                .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                .putExtra(ContactsContract.Intents.Insert.EMAIL, email)
                .putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                .putExtra(ContactsContract.Intents.Insert.NOTES, notes)
                .putExtra("finishActivityOnSaveCompleted", true);

        int addContactIntentId = 27083;
        fragment.startActivityForResult(intent, addContactIntentId);
    }
}
