/*
 * Robolectric tests that drive profile, friends and account jobs through the app's real screens,
 * starting from the signed-in map screen, and then check the outcome by reading the user's data
 * back through api. Each test calls start first: it records the map screen's controller in OPENED
 * and pauses the choreographer, and every screen opened later through open is recorded in the same
 * list so closeScreens can tear them all down after the test. Waiting goes through until,
 * newDialog and nextStarted, which pump the main looper with idle in 16 ms clock steps and short
 * real sleeps, so replies that arrive on other threads can land. Views are found by id or text
 * after a layout pass, and clickable and rowOf then pick the view that actually holds the click
 * listener. When an account must exist or hold an option before sign-in, SignedIn.addUser and
 * grantPermissionsForTest are called before start.
 */
package com.sytazo.app.jobs;

import static com.sytazo.app.jobs.Screens.positive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sytazo.app.MainActivity;
import com.sytazo.app.R;
import com.sytazo.app.SignedIn;
import com.sytazo.app.application.TestCkApplication;
import com.sytazo.app.ui.friends.FriendsActivity;
import com.sytazo.app.ui.profile.EditProfileActivity;
import com.sytazo.app.ui.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

/**
 * The jobs of profiles, friends and the account, each from the app's start: the map
 * screen's side menu, the profile, the friends screens and the edit-profile screen, with their
 * results read back from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Opens the signed-in user's own profile from the side menu and expects the name that SignedIn
     * signs in with.
     */
    @Test
    public void myProfileShowsMyName() {
        MainActivity map = start();
        ProfileActivity profile = openMyProfile(map);
        // The name is filled in only after the profile load completes, so the test waits for that
        // text before it asserts the same value.
        until(() -> SignedIn.NAME.equals(((TextView) profile.findViewById(R.id.textViewUserName)).getText().toString()));
        assertEquals(SignedIn.NAME, ((TextView) profile.findViewById(R.id.textViewUserName)).getText().toString());
    }

    /**
     * Edits name and bio, saves, and checks the stored profile rather than the screen, so the test
     * covers the save request and not just the form.
     */
    @Test
    public void editProfileSavesNameAndBio() {
        MainActivity map = start();
        ProfileActivity profile = openMyProfile(map);
        // On the user's own profile the follow button starts the editor, and open asserts that it
        // does. followButton returns the clickable view inside the button's container.
        EditProfileActivity edit = open(profile, EditProfileActivity.class, () -> followButton(profile).performClick());
        ((TextView) edit.findViewById(R.id.editText_name)).setText("Ann Edited");
        ((TextView) edit.findViewById(R.id.editText_about)).setText("Walks and coffee");
        edit.findViewById(R.id.btn_save).performClick();
        // The wait looks at the bio only. Both fields are then read from a single GET of the
        // stored profile.
        until(() -> "Walks and coffee".equals(mine("about")));
        JsonElement me = api("GET", SignedIn.uid(SignedIn.EMAIL), "users/" + SignedIn.uid(SignedIn.EMAIL), null);
        assertEquals("Ann Edited", me.getAsJsonObject().get("name").getAsString());
        assertEquals("Walks and coffee", me.getAsJsonObject().get("about").getAsString());
    }

    /**
     * A two-letter name is typed and saved. Nothing should change, so no condition exists to wait
     * on.
     */
    @Test
    public void editProfileRefusesATooShortName() {
        MainActivity map = start();
        ProfileActivity profile = openMyProfile(map);
        EditProfileActivity edit = open(profile, EditProfileActivity.class, () -> followButton(profile).performClick());
        ((TextView) edit.findViewById(R.id.editText_name)).setText("An");
        edit.findViewById(R.id.btn_save).performClick();
        // A fixed second of pumping gives any save request time to run before the test checks that
        // nothing was stored.
        idle(1000);
        JsonElement me = api("GET", SignedIn.uid(SignedIn.EMAIL), "users/" + SignedIn.uid(SignedIn.EMAIL), null);
        // The stored name must still be the sign-in default, and the editor must still be open.
        assertEquals(SignedIn.NAME, me.getAsJsonObject().get("name").getAsString());
        assertFalse(edit.isFinishing());
    }

    /**
     * The editor shows the stored birthday both in its text field and in the calendar its date
     * picker opens at.
     */
    @Test
    public void editProfileStartsTheBirthdayPickerAtMyBirthday() {
        MainActivity map = start();
        EditProfileActivity edit = openEditProfile(map);
        TextView birthday = edit.findViewById(R.id.editText_birthday);
        // The field is empty until the profile arrives, so the test waits for any text before it
        // compares.
        until(() -> birthday.getText().length() > 0);
        assertEquals("17/05/1990", birthday.getText().toString());
        // The picker's calendar is formatted with the same usDateFormat pattern, so both values
        // must read the same.
        assertEquals("the picker starts at her birthday", "17/05/1990",
                com.sytazo.app.libs.utils.DateUtils2.usDateFormat.format(edit.birthCalendar.getTime()));
        ((TextView) edit.findViewById(R.id.editText_about)).setText("Climbing on Sundays");
        // Saving a change to another field must not disturb the stored birthday.
        edit.findViewById(R.id.btn_save).performClick();
        until(() -> "Climbing on Sundays".equals(mine("about")));
        assertEquals("Climbing on Sundays", mine("about"));
        assertEquals("17/05/1990", mine("birthday"));
    }

    @Test
    public void editProfileAddsAnExtraInterest() {
        // The profile starts with one interest, held both as the main interest and as the only
        // list entry.
        MainActivity map = start("\"interest\":\"dance\",\"interests\":[\"dance\"]");
        EditProfileActivity edit = openEditProfile(map);
        // Tapping the first extra-interest slot opens the picker sheet, which is tagged
        // InterestBottomSheet in the editor's fragment manager.
        edit.findViewById(R.id.imageViewInterestMulti1).performClick();
        until(() -> edit.getSupportFragmentManager().findFragmentByTag("InterestBottomSheet") != null);
        DialogFragment picker = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("InterestBottomSheet");
        // The picker row is found by its localized label. rowOf then climbs from that label to the
        // clickable list row.
        TextView cinema = findText(picker.requireView(), edit.getString(R.string.interest_cinema));
        assertNotNull("the picker lists the interests", cinema);
        rowOf(cinema).performClick();
        picker.requireView().findViewById(R.id.buttonSave).performClick();
        // String.valueOf turns an absent field (null) into "null", so contains does not throw
        // while the save is still in flight.
        until(() -> String.valueOf(mine("interests")).contains("cinema"));
        // The new interest is appended after the existing one. mine renders the stored array as
        // compact JSON text.
        assertEquals("[\"dance\",\"cinema\"]", mine("interests"));
        // After the save the slot's tint follows the chosen interest. The expected colour comes
        // from the resource InterestResources maps that key to.
        until(() -> edit.findViewById(R.id.imageViewInterestMulti1).getBackgroundTintList().getDefaultColor()
                == edit.getColor(interests.InterestResources.interestColor("cinema")));
        assertEquals(edit.getColor(interests.InterestResources.interestColor("cinema")),
                edit.findViewById(R.id.imageViewInterestMulti1).getBackgroundTintList().getDefaultColor());
    }

    /**
     * With the account set to private, another user's follow shows up under requests, and
     * accepting it makes the two friends.
     */
    @Test
    public void acceptsAFollowRequest() {
        MainActivity map = start();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        // Access is posted as the signed-in user on their own profile before the follow arrives,
        // so the follow lands as a request.
        api("POST", ann, "users/" + ann, "{\"access\":\"private\"}");
        // addUser creates a second account and returns its uid. The third argument is a fragment
        // of extra profile fields, empty here.
        String bob = SignedIn.addUser("bob@example.com", "Bob Builder", "");
        // The follow is posted as the second user, so that user is the requester and the signed-in
        // user is the one asked.
        api("POST", bob, "users/" + ann + "/follow", "{}");

        View sheet = openSideMenu(map);
        FriendsActivity requests = open(map, FriendsActivity.class, () -> sheet.findViewById(R.id.buttonRequest).performClick());
        // find lays out the request list and waits until a row with an accept button exists.
        View accept = find(requests.findViewById(R.id.recyclerView), R.id.buttonAccept);
        assertNotNull("Bob's request is listed", accept);
        clickable(accept).performClick();
        // friendIds reads the friendships from the signed-in side and maps each one to the other
        // party.
        until(() -> friendIds(ann).contains(bob));
        assertTrue(friendIds(ann).contains(bob));
    }

    /**
     * Same setup as the accept test, but declining must record the request as declined and create
     * no friendship.
     */
    @Test
    public void declinesAFollowRequest() {
        MainActivity map = start();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        api("POST", ann, "users/" + ann, "{\"access\":\"private\"}");
        String bob = SignedIn.addUser("bob@example.com", "Bob Builder", "");
        api("POST", bob, "users/" + ann + "/follow", "{}");

        View sheet = openSideMenu(map);
        FriendsActivity requests = open(map, FriendsActivity.class, () -> sheet.findViewById(R.id.buttonRequest).performClick());
        View decline = find(requests.findViewById(R.id.recyclerView), R.id.buttonDecline);
        assertNotNull("Bob's request is listed", decline);
        clickable(decline).performClick();
        // Declined requests are queried by status, and the uid is matched anywhere in the returned
        // JSON text.
        until(() -> api("GET", ann, "me/follow-requests?status=declined", null).toString().contains(bob));
        assertTrue(api("GET", ann, "me/follow-requests?status=declined", null).toString().contains(bob));
        assertFalse(friendIds(ann).contains(bob));
    }

    /**
     * After the signed-in user follows a second user, that friend's profile is opened from the
     * friends list and unfollowed.
     */
    @Test
    public void unfollowsAFriendFromTheirProfile() {
        MainActivity map = start();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser("bob@example.com", "Bob Builder", "");
        api("POST", ann, "users/" + bob + "/follow", "{}");

        View sheet = openSideMenu(map);
        FriendsActivity friends = open(map, FriendsActivity.class, () -> sheet.findViewById(R.id.buttonFriends).performClick());
        View row = find(friends.findViewById(R.id.recyclerView), R.id.textView_userName);
        assertNotNull("Bob is listed among the friends", row);
        ProfileActivity profile = open(friends, ProfileActivity.class, () -> rowOf(row).performClick());
        until(() -> "Bob Builder".equals(((TextView) profile.findViewById(R.id.textViewUserName)).getText().toString()));
        assertEquals("Bob Builder", ((TextView) profile.findViewById(R.id.textViewUserName)).getText().toString());
        // On a friend's profile the follow button asks for confirmation in an AlertDialog.
        // newDialog waits for the dialog, and the positive button confirms.
        newDialog(() -> followButton(profile).performClick());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Success is read from the friendships, which must no longer include the second user.
        until(() -> !friendIds(ann).contains(bob));
        assertFalse(friendIds(ann).contains(bob));
    }

    /**
     * Blocks a friend from the profile's overflow menu, after a confirmation.
     */
    @Test
    public void blocksAUserFromTheirProfile() {
        MainActivity map = start();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser("bob@example.com", "Bob Builder", "");
        api("POST", ann, "users/" + bob + "/follow", "{}");

        ProfileActivity profile = openFriendsProfile(map);
        profile.findViewById(R.id.buttonMore).performClick();
        // A short pump lets the tap on the more button finish before the menu item is replayed.
        idle(300);
        // menuItem feeds the block item to the same listener type the profile uses. Blocking then
        // asks for confirmation, so the call runs inside newDialog.
        newDialog(() -> menuItem(profile, R.menu.main_menu, R.id.menuBlock, new menu.MenuItemClickListener(profile, 14)));
        positive();
        // Blocking must both list the user as blocked and end the friendship, so the test waits
        // for both conditions.
        until(() -> ids(api("GET", ann, "me/blocked-users", null)).contains(bob) && !friendIds(ann).contains(bob));
        assertTrue(ids(api("GET", ann, "me/blocked-users", null)).contains(bob));
        assertFalse(friendIds(ann).contains(bob));
    }

    /**
     * Reports a friend through the overflow menu's report item, which shows a form rather than a
     * dialog.
     */
    @Test
    public void reportsAUserFromTheirProfile() {
        MainActivity map = start();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser("bob@example.com", "Bob Builder", "");
        api("POST", ann, "users/" + bob + "/follow", "{}");

        ProfileActivity profile = openFriendsProfile(map);
        profile.findViewById(R.id.buttonMore).performClick();
        idle(300);
        // No confirmation is expected here. The item shows a fragment tagged ReportFragment on the
        // profile.
        menuItem(profile, R.menu.main_menu, R.id.menuReport, new menu.MenuItemClickListener(profile, 14));
        until(() -> profile.getSupportFragmentManager().findFragmentByTag("ReportFragment") != null);
        Fragment report = profile.getSupportFragmentManager().findFragmentByTag("ReportFragment");
        assertNotNull("the report form is shown", report);
        ((TextView) report.requireView().findViewById(R.id.editTextReport)).setText("Rude messages");
        report.requireView().findViewById(R.id.buttonSubmit).performClick();
        // Success is signalled only by a toast, compared with the localized success string.
        until(() -> profile.getString(R.string.report_success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(profile.getString(R.string.report_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A friend's profile, once their name shows, hides its loading shimmer. */
    @Test
    public void aFriendsProfileHidesItsLoaderOnceLoaded() {
        MainActivity map = start();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser("bob@example.com", "Bob Builder", "");
        api("POST", ann, "users/" + bob + "/follow", "{}");

        ProfileActivity profile = openFriendsProfile(map);
        TextView name = profile.findViewById(R.id.textViewUserName);
        View loader = profile.findViewById(R.id.shimmerLayout);
        // isShown is false once the view or any of its ancestors is not visible, so a shimmer
        // inside a hidden container also counts as hidden.
        until(() -> "Bob Builder".equals(name.getText().toString()) && !loader.isShown());
        assertEquals("Bob Builder", name.getText().toString());
        assertFalse("the loader is hidden", loader.isShown());
    }

    /**
     * Tapping a friend's profile picture opens it full screen, and the user is passed along in the
     * intent.
     */
    @Test
    public void showsAFriendsPhotoFullScreen() {
        MainActivity map = start();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        // The extra profile fields give the second user a photo URL.
        String bob = SignedIn.addUser("bob@example.com", "Bob Builder", "\"photoUrl\":\"unsplash-images/friends-1-regular.png\"");
        api("POST", ann, "users/" + bob + "/follow", "{}");

        ProfileActivity profile = openFriendsProfile(map);
        com.sytazo.app.ui.profile.FullScreenProfilePictureActivity photo = open(profile,
                com.sytazo.app.ui.profile.FullScreenProfilePictureActivity.class, () -> profile.findViewById(R.id.imageViewProfile).performClick());
        assertFalse("the photo is shown", photo.isFinishing());
        // The full-screen screen receives the whole user as a Serializable extra under the app's
        // key. Only its id is checked.
        assertEquals(bob, ((com.sytazo.app.models.User) photo.getIntent().getSerializableExtra("com.sytazo.app.user")).getId());
    }

    /**
     * A user blocked through the API is listed on the blocked screen and can be unblocked from
     * there.
     */
    @Test
    public void unblocksAUserFromTheBlockedList() {
        MainActivity map = start();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        String bob = SignedIn.addUser("bob@example.com", "Bob Builder", "");
        api("POST", ann, "users/" + bob + "/block", "{}");

        View sheet = openSideMenu(map);
        FriendsActivity friends = open(map, FriendsActivity.class, () -> sheet.findViewById(R.id.buttonFriends).performClick());
        // The blocked list is reached from the friends screen's blocked icon, not from the side
        // menu.
        com.sytazo.app.ui.friends.BlockedUserActivity blocked = open(friends, com.sytazo.app.ui.friends.BlockedUserActivity.class,
                () -> friends.findViewById(R.id.imageViewBlocked).performClick());
        View unblock = find(blocked.findViewById(R.id.recyclerView), R.id.buttonUnblock);
        assertNotNull("Bob is listed as blocked", unblock);
        clickable(unblock).performClick();
        until(() -> !ids(api("GET", ann, "me/blocked-users", null)).contains(bob));
        assertFalse(ids(api("GET", ann, "me/blocked-users", null)).contains(bob));
    }

    /**
     * The side menu's position button opens an interest picker, and tapping the first row stores
     * it as the user's main interest.
     */
    @Test
    public void choosesMyMainInterest() {
        MainActivity map = start();
        View sheet = openSideMenu(map);
        sheet.findViewById(R.id.btnPosition).performClick();
        // The picker is a child of the side menu fragment, so it is looked up in MainFragment's
        // child manager.
        until(() -> map.getSupportFragmentManager().findFragmentByTag("MainFragment")
                .getChildFragmentManager().findFragmentByTag("InterestBottomSheet") != null);
        Fragment picker = ((FragmentActivity) map).getSupportFragmentManager().findFragmentByTag("MainFragment")
                .getChildFragmentManager().findFragmentByTag("InterestBottomSheet");
        assertNotNull("the interest picker is shown", picker);
        View name = find(picker.requireView(), R.id.textViewInterest);
        assertNotNull("interests are listed", name);
        rowOf(name).performClick();
        // The first row is expected to be the first entry of InterestResources.allInterests, so
        // that key must be stored.
        until(() -> interests.InterestResources.allInterests(map).get(0).equals(mine("interest")));
        String interest = api("GET", SignedIn.uid(SignedIn.EMAIL), "users/" + SignedIn.uid(SignedIn.EMAIL), null)
                .getAsJsonObject().get("interest").getAsString();
        assertEquals(interests.InterestResources.allInterests(map).get(0), interest);
    }

    /**
     * Logging out from the side menu, once confirmed, starts the auth screen and leaves no
     * FirebaseAuth user.
     */
    @Test
    public void logsOut() {
        MainActivity map = start();
        View sheet = openSideMenu(map);
        newDialog(() -> sheet.findViewById(R.id.btnLogOut).performClick());
        positive();
        // nextStarted pumps the looper until the map screen starts another screen, and the test
        // expects the auth screen.
        Intent next = nextStarted(map);
        assertNotNull(next);
        assertEquals(com.sytazo.app.ui.auth.AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser());
    }

    /**
     * The delete form takes the account's e-mail, a reason and the confirmation box before the
     * delete button is tapped.
     */
    @Test
    public void deletesMyAccount() {
        MainActivity map = start();
        EditProfileActivity edit = openEditProfile(map);
        edit.findViewById(R.id.buttonDeleteAccount).performClick();
        until(() -> edit.getSupportFragmentManager().findFragmentByTag("DeleteProfileFragment") != null);
        Fragment sheet = edit.getSupportFragmentManager().findFragmentByTag("DeleteProfileFragment");
        assertNotNull("the deletion form is shown", sheet);
        View form = sheet.requireView();
        ((TextView) form.findViewById(R.id.editTextEmail)).setText(SignedIn.EMAIL);
        ((TextView) form.findViewById(R.id.editTextReason)).setText("Moving away");
        form.findViewById(R.id.checkBoxConfirm).performClick();
        form.findViewById(R.id.buttonDelete).performClick();
        // A deletion request shows up as a deletion field on the profile, and the profile itself
        // can still be read.
        until(() -> me().has("deletion"));
        JsonElement me = api("GET", SignedIn.uid(SignedIn.EMAIL), "users/" + SignedIn.uid(SignedIn.EMAIL), null);
        assertTrue(me.getAsJsonObject().has("deletion"));
    }

    /**
     * When the account already has a pending deletion, the same editor button withdraws it instead
     * of opening the form.
     */
    @Test
    public void cancelsTheDeletionOfMyAccount() {
        // Ann asked for the deletion of her account before this sign-in
        String ann = SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "");
        // The account has to exist before the request, so addUser runs first and start signs in to
        // that same account afterwards.
        api("POST", ann, "me/account-deletion", "{\"email\":\"" + SignedIn.EMAIL + "\"}");
        MainActivity map = start();
        EditProfileActivity edit = openEditProfile(map);
        edit.findViewById(R.id.buttonDeleteAccount).performClick();
        // The test waits for the pending deletion to be withdrawn, without any form being filled
        // in.
        until(() -> !me().has("deletion"));
        JsonElement me = api("GET", ann, "users/" + ann, null);
        assertFalse(me.getAsJsonObject().has("deletion"));
    }

    /**
     * Submitting the identity verification sheet as a user without a paid plan starts the premium
     * screen.
     */
    @Test
    public void verifyingMyIdentityLeadsAnUnpaidUserToThePaywall() {
        MainActivity map = start();
        View sheet = openSideMenu(map);
        // The verification sheet lives in the side menu fragment's child manager under the
        // BottomSheetVerify tag.
        sheet.findViewById(R.id.btnVerify).performClick();
        until(() -> map.getSupportFragmentManager().findFragmentByTag("MainFragment")
                .getChildFragmentManager().findFragmentByTag("BottomSheetVerify") != null);
        Fragment verify = map.getSupportFragmentManager().findFragmentByTag("MainFragment")
                .getChildFragmentManager().findFragmentByTag("BottomSheetVerify");
        assertNotNull("the verification sheet is shown", verify);
        verify.requireView().findViewById(R.id.buttonSubmit).performClick();
        Intent next = nextStarted(map);
        assertNotNull(next);
        assertEquals(com.sytazo.app.ui.premium.PremiumActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Picking an image from the gallery uploads it as the user's profile photo.
     */
    @Test
    public void changesMyProfilePhotoWithAPickedImage() throws Exception {
        MainActivity map = start();
        EditProfileActivity edit = openEditProfile(map);
        edit.findViewById(R.id.imageContainer).performClick();
        // The photo source sheet is looked up under the tag the editor registers it with, spelled
        // as written here.
        until(() -> edit.getSupportFragmentManager().findFragmentByTag("CameraFramgent") != null);
        DialogFragment source = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("CameraFramgent");
        assertNotNull("the photo source sheet is shown", source);
        source.requireView().findViewById(R.id.buttonGallery).performClick();
        // The one-element array lets the lambda keep the intent it finds. Each call to
        // getNextStartedActivityForResult takes the next intent off the queue, so a later call
        // would not return it again.
        org.robolectric.shadows.ShadowActivity.IntentForResult[] picked = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        until(() -> (picked[0] = org.robolectric.Shadows.shadowOf(edit).getNextStartedActivityForResult()) != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = picked[0];
        assertNotNull("the gallery is opened", pick);
        // The gallery request must be a GET_CONTENT intent, and the picked result is delivered
        // against that same intent below.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // the user picks a small PNG in the gallery
        java.io.File png = new java.io.File(edit.getCacheDir(), "picked.png");
        // A 64×64 single-colour bitmap is written as a PNG into the cache. For PNG,
        // Bitmap.compress ignores the quality argument.
        android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        image.eraseColor(android.graphics.Color.RED);
        try (OutputStream out = new java.io.FileOutputStream(png)) {
            image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked file's Uri is handed back to the editor as a successful result for the
        // gallery request.
        org.robolectric.Shadows.shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        // The stored photo always ends in profile.jpg, even though the picked file is a PNG.
        until(() -> String.valueOf(mine("photoUrl")).endsWith("/profile.jpg"));

        String photo = api("GET", SignedIn.uid(SignedIn.EMAIL), "users/" + SignedIn.uid(SignedIn.EMAIL), null)
                .getAsJsonObject().get("photoUrl").getAsString();
        // The URL must point under the user's public folder, named by their uid.
        assertTrue(photo, photo.endsWith("/public/users/" + SignedIn.uid(SignedIn.EMAIL) + "/profile.jpg"));
        // The photo URL parses to a local file path, and that uploaded file must not be empty.
        assertTrue("the upload is in the storage", new java.io.File(android.net.Uri.parse(photo).getPath()).length() > 0);
    }

    /** A picked photo that cannot be read is dropped: the edit screen stays and the photo is unchanged. */
    @Test
    public void anUnreadablePickedPhotoLeavesMyPhotoUnchanged() {
        MainActivity map = start();
        // The current photo URL is read before editing, so it can be compared after the failed
        // pick.
        String before = mine("photoUrl");
        EditProfileActivity edit = openEditProfile(map);
        edit.findViewById(R.id.imageContainer).performClick();
        until(() -> edit.getSupportFragmentManager().findFragmentByTag("CameraFramgent") != null);
        ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("CameraFramgent"))
                .requireView().findViewById(R.id.buttonGallery).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult[] picked = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        until(() -> (picked[0] = org.robolectric.Shadows.shadowOf(edit).getNextStartedActivityForResult()) != null);
        assertNotNull("the gallery is opened", picked[0]);

        // the gallery hands back a file that is gone
        java.io.File gone = new java.io.File(edit.getCacheDir(), "gone.png");
        // The returned Uri names a cache file that is never written.
        org.robolectric.Shadows.shadowOf(edit).receiveResult(picked[0].intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(gone)));
        // Nothing should happen, so a fixed second of pumping replaces a condition-based wait.
        idle(1000);
        assertFalse("the edit screen stays", edit.isFinishing());
        assertEquals(before, mine("photoUrl"));
    }

    /**
     * Without the social link option, the add-link button shows a premium offer dialog instead of
     * the link sheet.
     */
    @Test
    public void addingASocialLinkLeadsAFreeUserToThePremiumOffer() {
        MainActivity map = start();
        EditProfileActivity edit = openEditProfile(map);
        newDialog(() -> edit.findViewById(R.id.buttonAddSocialLink).performClick());
        // The offer dialog is already showing once newDialog returns, so the link sheet must be
        // absent at that point.
        assertEquals("no link sheet without the option", null, edit.getSupportFragmentManager().findFragmentByTag("SocialLinkFragment"));
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull("the premium offer is shown", offer);
        assertNotNull(findText(offer.getWindow().getDecorView(), edit.getString(R.string.premium_dialog_title_profile_link)));
    }

    @Test
    public void addsTwoSocialLinksWithTheOption() {
        // The account must exist before start so the social link option can be granted to its uid
        // before sign-in.
        String ann = SignedIn.addUser(SignedIn.EMAIL, SignedIn.NAME, "");
        TestCkApplication.backend.grantPermissionsForTest(ann, "hasProfileSocialLinksOption");
        MainActivity map = start();
        EditProfileActivity edit = openEditProfile(map);
        edit.findViewById(R.id.buttonAddSocialLink).performClick();
        until(() -> edit.getSupportFragmentManager().findFragmentByTag("SocialLinkFragment") != null);
        DialogFragment sheet = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("SocialLinkFragment");
        assertNotNull("the link sheet is shown", sheet);
        TextView instagram = sheet.requireView().findViewById(R.id.editTextInstagram);
        TextView tiktok = sheet.requireView().findViewById(R.id.editTextTikTok);
        instagram.setText("ann.strolls");
        tiktok.setText("@annstrolls");
        // The sheet turns each typed handle into a full https link. The test waits until both
        // fields have been rewritten.
        until(() -> instagram.getText().toString().startsWith("https://") && tiktok.getText().toString().startsWith("https://"));
        assertEquals("the link is checked", "https://www.instagram.com/ann.strolls", instagram.getText().toString());
        sheet.requireView().findViewById(R.id.buttonSave).performClick();
        // isAdded turns false once the sheet dismisses itself after saving.
        until(() -> !sheet.isAdded());
        // Links are stored as an object keyed by network, with the URL in each entry's link field.
        com.google.gson.JsonObject links = me().getAsJsonObject("links");
        assertEquals("https://www.instagram.com/ann.strolls", links.getAsJsonObject("instagram").get("link").getAsString());
        assertEquals("https://www.tiktok.com/@annstrolls", links.getAsJsonObject("tiktok").get("link").getAsString());

        // my profile, scrolled down to its links: those added show in their colours, the others grey
        View page = openMyProfile(map).getWindow().getDecorView();
        // The profile page is laid out tall so the links row exists. Icons for added links end up
        // with no tint list, while others keep their grey tint.
        until(() -> Screens.layout(page, 4000).findViewById(R.id.iconInstagram) != null
                && ((android.widget.ImageView) page.findViewById(R.id.iconInstagram)).getImageTintList() == null);
        assertNotNull("my profile shows its links", page.findViewById(R.id.iconInstagram));
        assertEquals("Instagram", null, ((android.widget.ImageView) page.findViewById(R.id.iconInstagram)).getImageTintList());
        assertEquals("TikTok", null, ((android.widget.ImageView) page.findViewById(R.id.iconTiktok)).getImageTintList());
        assertNotNull("Snapchat, not added", ((android.widget.ImageView) page.findViewById(R.id.iconSnapchat)).getImageTintList());
    }

    /**
     * Choosing private in the privacy sheet stores private access and limits contact to friends.
     */
    @Test
    public void makesMyProfilePrivate() {
        MainActivity map = start();
        EditProfileActivity edit = openEditProfile(map);
        Fragment sheet = openPrivacySheet(edit);
        Fragment form = sheet.getChildFragmentManager().findFragmentByTag("ProfilePrivacyFragment");
        android.widget.AutoCompleteTextView access = form.requireView().findViewById(R.id.privacyAutoComplete);
        android.widget.ListAdapter choices = access.getAdapter();
        // Scans the dropdown adapter for the localized private label. The value stays at -1 if it
        // is missing, and the next assertion then fails.
        int privateChoice = -1;
        for (int i = 0; i < choices.getCount(); i++) {
            if (edit.getString(R.string.access_private).equals(choices.getItem(i))) privateChoice = i;
        }
        assertTrue("private is offered", privateChoice >= 0);
        // The item listener is called directly, with no parent or view, so the dropdown never has
        // to be opened.
        access.getOnItemClickListener().onItemClick(null, null, privateChoice, privateChoice);
        form.requireView().findViewById(R.id.continueButton).performClick();
        until(() -> "private".equals(mine("access")) && !sheet.isAdded());
        JsonElement me = api("GET", SignedIn.uid(SignedIn.EMAIL), "users/" + SignedIn.uid(SignedIn.EMAIL), null);
        assertEquals("private", me.getAsJsonObject().get("access").getAsString());
        // Making the profile private also sets contactableBy in the settings to friends.
        assertEquals("friends", me.getAsJsonObject().getAsJsonObject("settings").get("contactableBy").getAsString());
        assertFalse("the sheet closes once saved", sheet.isAdded());
    }

    /**
     * The privacy sheet's slider sets the radius by which the user's shown position is blurred.
     */
    @Test
    public void setsTheRadiusMyPositionIsBlurredBy() {
        MainActivity map = start();
        EditProfileActivity edit = openEditProfile(map);
        Fragment sheet = openPrivacySheet(edit);
        Fragment form = sheet.getChildFragmentManager().findFragmentByTag("ProfilePrivacyFragment");
        ((com.google.android.material.slider.Slider) form.requireView().findViewById(R.id.radiusSlider)).setValue(1500f);
        form.requireView().findViewById(R.id.continueButton).performClick();
        until(() -> !sheet.isAdded());
        // The radius is stored under aroundPrecision. mine returns the number as its string,
        // "1500".
        assertEquals("the radius chosen on the slider is saved", "1500", mine("aroundPrecision"));
    }

    /**
     * Adding an e-mail sends a sign-in link, and opening that link completes the addition.
     */
    @Test
    public void addsALoginEmailThroughTheLinkItSends() {
        MainActivity map = start();
        EditProfileActivity edit = openEditProfile(map);
        newDialog(() -> edit.findViewById(R.id.buttonValidateEmail).performClick());
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the e-mail sheet is shown", sheet);
        ((TextView) sheet.findViewById(R.id.editTextTextEmailAddress2)).setText("ann.work@example.com");
        sheet.findViewById(R.id.buttonSend).performClick();
        // The test waits until FirebaseAuth reports the new address as the last one a sign-in link
        // was sent to.
        until(() -> "ann.work@example.com".equals(com.google.firebase.auth.FirebaseAuth.getLastSentSignInEmail()));
        assertEquals("ann.work@example.com", com.google.firebase.auth.FirebaseAuth.getLastSentSignInEmail());

        // Ann opens the link from her mail app
        Intent open = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(com.google.firebase.auth.FirebaseAuth.getLastSentSignInLink()));
        // The link intent is addressed explicitly to the deep-link screen, as the system would
        // route it.
        open.setClassName(edit, com.sytazo.app.ui.deeplink.DeepLinkActivity.class.getName());
        org.robolectric.android.controller.ActivityController<com.sytazo.app.ui.deeplink.DeepLinkActivity> link =
                Robolectric.buildActivity(com.sytazo.app.ui.deeplink.DeepLinkActivity.class, open).setup();
        // The deep-link controller goes into OPENED so closeScreens tears it down as well.
        OPENED.add(link);
        // The click is empty because the deep-link screen starts the map screen on its own during
        // setup.
        MainActivity completing = open(link.get(), MainActivity.class, () -> { });
        // The raw user JSON is searched with the quotes included, so a longer address containing
        // this one does not match.
        until(() -> TestCkApplication.backend.user(SignedIn.uid(SignedIn.EMAIL)).contains("\"ann.work@example.com\""));
        String emails = TestCkApplication.backend.user(SignedIn.uid(SignedIn.EMAIL));
        assertTrue(emails, JsonParser.parseString(emails).getAsJsonObject().getAsJsonArray("emails").toString().contains("\"ann.work@example.com\""));
        assertFalse(completing.isFinishing());
    }

    /**
     * The invite sheet lists address-book contacts: the one known by e-mail can be followed, and a
     * phone-only contact can be invited by SMS.
     */
    @Test
    public void findsMyContactsOnTheAppAndInvitesTheOthers() throws Exception {
        // The contact's account must exist before start so the sheet can match it.
        String bob = SignedIn.addUser("bob@example.com", "Bob Builder", "");
        MainActivity map = start();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        // the phone's address book: Bob (on the app, by his e-mail) and Carol (only a phone number)
        ContactBook.rows.clear();
        ContactBook.add(1, "Bob Builder", android.provider.ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "bob@example.com");
        ContactBook.add(2, "Carol Singer", android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "06 11 22 33 44");
        // This runs after start because it needs the map screen's application and package manager.
        phoneWithAnSmsApp(map);

        Fragment invite = openInviteSheet(map);
        assertNotNull("the invite sheet is shown", invite);
        View list = invite.requireView().findViewById(R.id.recyclerView);
        // Rows for contacts who already have an account carry an include view, which holds the
        // follow button.
        View follow = find(list, R.id.include);
        assertNotNull("Bob, whom the backend knows, has a follow row " + dump(list), follow);
        // The follow view's parent row also holds the contact's display name.
        assertEquals("Bob Builder", ((TextView) ((View) follow.getParent()).findViewById(R.id.textViewDisplayName)).getText().toString());
        TextView carol = findText(list, "Carol Singer");
        assertNotNull("Carol is listed to be invited", carol);

        clickable(follow).performClick();
        until(() -> friendIds(ann).contains(bob));
        assertTrue("following Bob from the contacts", friendIds(ann).contains(bob));

        // button3 on a contact's row sends an invite.
        rowOf(carol).findViewById(R.id.button3).performClick();
        // Other screens may start first, so the test keeps taking started intents until it reaches
        // the SENDTO one.
        Intent started = Screens.nextIntent(map, AccountJobsTest::idle);
        while (!Intent.ACTION_SENDTO.equals(started.getAction())) started = Screens.nextIntent(map, AccountJobsTest::idle);
        assertNotNull("the invite goes out by SMS", started);
        // Spaces are removed from the number: "06 11 22 33 44" becomes smsto:0611223344.
        assertEquals("smsto:0611223344", started.getDataString());
    }

    @Test
    public void contactInvitesCarryTheLinkAndAPhoneContactOnTheAppIsFollowed() {
        // This account is known by its phone number, stored without spaces.
        String dan = SignedIn.addUser("dan@example.com", "Dan Mobile", "\"phoneNumber\":\"0712345678\"");
        MainActivity map = start();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        // Dan is on the app by his phone number; Fred has only a phone number the app doesn't know
        ContactBook.rows.clear();
        // The contact's number is written with spaces, yet the sheet must still match it to the
        // stored number and offer a follow row.
        ContactBook.add(3, "Dan Mobile", android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "07 12 34 56 78");
        ContactBook.add(4, "Fred Texter", android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "06 98 76 54 32");
        phoneWithAnSmsApp(map);

        View invite = openInviteSheet(map).requireView();
        View list = invite.findViewById(R.id.recyclerView);
        TextView fred = findText(list, "Fred Texter");
        assertNotNull("Fred is listed to be invited " + dump(list), fred);
        // The copy row puts the invite link on the clipboard, and the SMS body must contain the
        // same link.
        invite.findViewById(R.id.linearLayoutCopy).performClick();
        android.content.ClipData copied = ((android.content.ClipboardManager) map.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        String link = copied.getItemAt(0).getText().toString();
        assertTrue(link, link.startsWith("https://"));

        rowOf(fred).findViewById(R.id.button3).performClick();
        Intent sms = Screens.nextIntent(map, AccountJobsTest::idle);
        while (!Intent.ACTION_SENDTO.equals(sms.getAction())) sms = Screens.nextIntent(map, AccountJobsTest::idle);
        assertEquals("smsto:0698765432", sms.getDataString());
        // The assertion message is the SMS body, which is shown if the link is missing.
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains(link));

        View follow = find(list, R.id.include);
        assertEquals("Dan Mobile", ((TextView) ((View) follow.getParent()).findViewById(R.id.textViewDisplayName)).getText().toString());
        clickable(follow).performClick();
        until(() -> friendIds(ann).contains(dan));
        // The recorded backend requests are added to the failure message to show what the follow
        // sent.
        assertTrue("following Dan from the contacts; requests " + TestCkApplication.backend.requests(), friendIds(ann).contains(dan));
    }

    /**
     * The copied invite link, opened on a phone with the app, leads through the deep-link screen
     * to the inviting user's profile.
     */
    @Test
    public void myCopiedInviteLinkOpensMyProfileThroughTheDeepLinkScreen() {
        MainActivity map = start();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        Fragment invite = openInviteSheet(map);
        // the sheet builds the link as it opens; the copy row copies it once built
        until(() -> ((app.share.InviteBottomSheet) invite).getViewModel().getOutputs().contacts().getValue().getLink() != null);
        android.content.ClipboardManager clipboard = map.getSystemService(android.content.ClipboardManager.class);
        find(invite.requireView(), R.id.linearLayoutCopy).performClick();
        until(clipboard::hasPrimaryClip);
        assertTrue("the invite link is copied", clipboard.hasPrimaryClip());

        // the link is opened on a phone with the app: the system hands it to the deep-link screen
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText())));
        link.setClassName(map, com.sytazo.app.ui.deeplink.DeepLinkActivity.class.getName());
        org.robolectric.android.controller.ActivityController<com.sytazo.app.ui.deeplink.DeepLinkActivity> deepLink =
                Robolectric.buildActivity(com.sytazo.app.ui.deeplink.DeepLinkActivity.class, link).setup();
        OPENED.add(deepLink);
        ProfileActivity profile = open(deepLink.get(), ProfileActivity.class, () -> { });
        // The profile is opened by uid, and the uid must be the signed-in user's.
        assertEquals(ann, profile.getIntent().getStringExtra("com.sytazo.app.userId"));
        assertNotNull("the profile shows Ann", findText(profile.getWindow().getDecorView(), SignedIn.NAME));
    }

    /**
     * A birthday that would make the user ten years old is refused with a toast, and nothing is
     * stored.
     */
    @Test
    public void editProfileRefusesABirthdayUnderTheAllowedAge() {
        // Ann has no birthday yet (a stored one can't be changed): her profile has none when she opens the app again
        start();
        String ann = SignedIn.uid(SignedIn.EMAIL);
        // The stored birthday is cleared through the API.
        api("POST", ann, "users/" + ann, "{\"birthday\":null}");
        // The first map screen is closed so that only the new one below reacts to the app.
        closeOpened();
        // A fresh map screen is built on the existing sign-in, so it loads the profile without a
        // birthday.
        org.robolectric.android.controller.ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        OPENED.add(again);
        idle(1500);
        EditProfileActivity edit = openEditProfile(again.get());
        // The birthday field is expected to be enabled only while no birthday is stored.
        assertTrue("the birthday can be chosen", edit.findViewById(R.id.editText_birthday).isEnabled());

        edit.findViewById(R.id.editText_birthday).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar and DatePickerDialog both number months from 0, so the fields pass through
        // unchanged.
        java.util.Calendar tenYearsAgo = java.util.Calendar.getInstance();
        tenYearsAgo.add(java.util.Calendar.YEAR, -10);
        picker.updateDate(tenYearsAgo.get(java.util.Calendar.YEAR), tenYearsAgo.get(java.util.Calendar.MONTH), tenYearsAgo.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(200);
        edit.findViewById(R.id.btn_save).performClick();
        // The refusal shows only as a toast with the error_birthday string.
        until(() -> edit.getString(R.string.error_birthday).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(edit.getString(R.string.error_birthday), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The profile must have no birthday field at all.
        assertFalse("no birthday is saved", api("GET", ann, "users/" + ann, null).getAsJsonObject().has("birthday"));
        assertFalse(edit.isFinishing());
    }

    /** The phone's address book (ContactsContract's Data rows, one a data item) that the contacts screens read. */
    public static class ContactBook extends android.content.ContentProvider {
        /**
         * The rows are static because Robolectric creates the provider instance itself, and the
         * tests fill them before the provider is registered.
         */
        static final java.util.List<java.util.Map<String, Object>> rows = new java.util.ArrayList<>();

        /**
         * Each row is one contact data item. The visible-group, starred and account-type columns
         * take fixed values.
         */
        static void add(long contactId, String name, String mimeType, String data) {
            java.util.Map<String, Object> row = new java.util.HashMap<>();
            row.put(android.provider.ContactsContract.Data.CONTACT_ID, contactId);
            row.put(android.provider.ContactsContract.Contacts.IN_VISIBLE_GROUP, 1);
            row.put(android.provider.ContactsContract.Contacts.DISPLAY_NAME, name);
            row.put(android.provider.ContactsContract.Contacts.STARRED, 0);
            row.put(android.provider.ContactsContract.Data.MIMETYPE, mimeType);
            row.put(android.provider.ContactsContract.Data.DATA1, data);
            row.put(android.provider.ContactsContract.RawContacts.ACCOUNT_TYPE, "com.google");
            rows.add(row);
        }

        /**
         * Returning true reports the provider as created, and there is nothing else to set up.
         */
        @Override public boolean onCreate() { return true; }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are exactly the requested projection. The query ignores the
            // uri, selection, arguments and sort order, and returns every row.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (java.util.Map<String, Object> row : rows) {
                Object[] values = new Object[projection.length];
                // A column that a row does not hold comes out as null.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * The provider holds no MIME types, and writes change nothing: insert returns null, delete
         * and update return 0.
         */
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    // ------------------------------------------------------------------------------------ helpers

    /**
     * The signed-in map screen; from here on the choreographer's frames wait for the clock, so that
     * the endless animations of some screens (the side menu's wobbling crown, shimmers) leave the
     * main looper idle, as their frames do on a device between two vsyncs.
     */
    /** The screens a test opened; closed after it, so that none of them hears the next test's app. */
    static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /**
     * Runs after each test so that no screen from it is still alive when the next test starts.
     */
    @org.junit.After
    public void closeScreens() {
        closeOpened();
    }

    /**
     * Screens are torn down from the newest to the oldest. A screen that throws during teardown is
     * skipped, and the list is emptied for the next test.
     */
    static void closeOpened() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished
            }
        }
        OPENED.clear();
    }

    /**
     * Signs in with the user's default profile fields.
     */
    static MainActivity start() {
        return start("");
    }

    /** As start(), with Ann's profile fields changed by {@code annFields}. */
    static MainActivity start(String annFields) {
        // SignedIn.start returns the controller of the signed-in map screen, which is recorded for
        // teardown.
        org.robolectric.android.controller.ActivityController<MainActivity> c = SignedIn.start(annFields);
        OPENED.add(c);
        MainActivity map = c.get();
        // The choreographer is paused only after the map screen is set up.
        ShadowChoreographer.setPaused(true);
        return map;
    }

    /** The side menu of the map screen (BottomSheetMain), opened by its drawer button. */
    static View openSideMenu(MainActivity map) {
        // The drawer button opens the side menu sheet, tagged MainFragment in the map screen's
        // fragment manager.
        map.findViewById(R.id.button_Drawer_Profile).performClick();
        until(() -> map.getSupportFragmentManager().findFragmentByTag("MainFragment") != null);
        Fragment sheet = map.getSupportFragmentManager().findFragmentByTag("MainFragment");
        assertNotNull("the side menu is shown", sheet);
        return sheet.requireView();
    }

    /** The invite sheet (AddFriendsFragment), opened from the side menu's share button. */
    static Fragment openInviteSheet(MainActivity map) {
        // The share button shows the invite sheet as a child of the side menu fragment, not of the
        // map screen.
        openSideMenu(map).findViewById(R.id.btnShare).performClick();
        until(() -> map.getSupportFragmentManager().findFragmentByTag("MainFragment")
                .getChildFragmentManager().findFragmentByTag("AddFriendsFragment") != null);
        return map.getSupportFragmentManager().findFragmentByTag("MainFragment")
                .getChildFragmentManager().findFragmentByTag("AddFriendsFragment");
    }

    /** The phone's address book (ContactBook's rows, READ_CONTACTS granted) and an SMS app. */
    static void phoneWithAnSmsApp(MainActivity map) {
        // The provider is registered under the contacts authority, so the app's ContactsContract
        // queries reach ContactBook.
        Robolectric.setupContentProvider(ContactBook.class, android.provider.ContactsContract.AUTHORITY);
        org.robolectric.Shadows.shadowOf(map.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        android.content.ComponentName smsApp = new android.content.ComponentName("com.example.sms", "com.example.sms.Compose");
        org.robolectric.shadows.ShadowPackageManager apps = org.robolectric.Shadows.shadowOf(map.getPackageManager());
        // An activity with a default-category SENDTO filter for smsto gives the SMS invite intent
        // an app to resolve to.
        apps.addActivityIfNotPresent(smsApp);
        android.content.IntentFilter smsTo = new android.content.IntentFilter(Intent.ACTION_SENDTO);
        smsTo.addCategory(Intent.CATEGORY_DEFAULT);
        smsTo.addDataScheme("smsto");
        apps.addIntentFilterForActivity(smsApp, smsTo);
    }

    /**
     * Opens the side menu, then the signed-in user's own profile from it.
     */
    static ProfileActivity openMyProfile(MainActivity map) {
        View sheet = openSideMenu(map);
        return open(map, ProfileActivity.class, () -> sheet.findViewById(R.id.buttonProfile).performClick());
    }

    static EditProfileActivity openEditProfile(MainActivity map) {
        ProfileActivity profile = openMyProfile(map);
        // The editor is reached through the user's own profile, by way of its follow button.
        return open(profile, EditProfileActivity.class, () -> followButton(profile).performClick());
    }

    /** Taps the editor's privacy button; the privacy sheet, once it shows its form. */
    static Fragment openPrivacySheet(EditProfileActivity edit) {
        // The sheet hosts its form as a child fragment, so the test waits for both to exist.
        edit.findViewById(R.id.buttonPrivacy).performClick();
        until(() -> edit.getSupportFragmentManager().findFragmentByTag("ProfilePrivacyBottomSheet") != null
                && edit.getSupportFragmentManager().findFragmentByTag("ProfilePrivacyBottomSheet").getChildFragmentManager()
                .findFragmentByTag("ProfilePrivacyFragment") != null);
        Fragment sheet = edit.getSupportFragmentManager().findFragmentByTag("ProfilePrivacyBottomSheet");
        assertNotNull("the privacy sheet is shown", sheet);
        assertNotNull("the privacy form is shown", sheet.getChildFragmentManager().findFragmentByTag("ProfilePrivacyFragment"));
        return sheet;
    }

    static View followButton(ProfileActivity profile) {
        // The id is on a container, so the view holding the click listener is returned.
        return clickable(profile.findViewById(R.id.buttonFollow));
    }

    /** Runs the click, takes the screen it starts and builds it, then lets the backend answer. */
    static <A extends Activity> A open(Activity from, Class<A> type, Runnable click) {
        // The click runs first. nextStarted then takes the intent it started, which is checked
        // against the expected class.
        click.run();
        Intent next = nextStarted(from);
        assertNotNull(type.getSimpleName() + " is started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup takes the new screen through create, start and resume. Its controller is recorded
        // so it is closed after the test.
        org.robolectric.android.controller.ActivityController<A> c = Robolectric.buildActivity(type, next).setup();
        OPENED.add(c);
        A a = c.get();
        // A second of pumping lets the new screen's first loads arrive before it is returned.
        idle(1000);
        return a;
    }

    /**
     * Runs the main looper for a while (real time, so that the backend's answers arrive), one frame
     * (16 ms of the looper's clock) at a time: layout passes and the frames of endless animations run
     * only as the clock moves, as on a device.
     */
    static void idle(long millis) {
        // The loop body runs at least once. Each round moves the looper clock 16 ms and sleeps 20
        // ms of real time, so idle(1000) runs at most 50 rounds and moves the clock at most about
        // 800 ms.
        long end = System.nanoTime() + millis * 1_000_000L;
        do {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so callers can still see it, and the loop keeps
                // going until the deadline.
                Thread.currentThread().interrupt();
            }
        } while (System.nanoTime() < end);
    }

    /** Runs the main looper until the activity starts another of the app's screens (as StartTest does). */
    static Intent nextStarted(Activity activity) {
        return Screens.nextStarted(activity, AccountJobsTest::idle);
    }

    /** Runs the tap and the main looper until a new dialog shows, at most 10 s. */
    static void newDialog(Runnable tap) {
        Screens.newDialog(AccountJobsTest::idle, tap);
    }

    /** Runs the main looper until done holds (the backend answers on its own threads), at most 10 s. */
    static void until(java.util.function.BooleanSupplier done) {
        Screens.until(AccountJobsTest::idle, done);
    }

    /** Ann's profile as the backend holds it. */
    static com.google.gson.JsonObject me() {
        // Reads the user's profile as that same user, through the same endpoint the asserts use.
        return api("GET", SignedIn.uid(SignedIn.EMAIL), "users/" + SignedIn.uid(SignedIn.EMAIL), null).getAsJsonObject();
    }

    /** A field of Ann's profile at the backend, or null. */
    static String mine(String field) {
        JsonElement v = me().get(field);
        // An absent field or a JSON null gives null, and a primitive gives its string, so 1500
        // gives "1500". An array or object gives JSON text, such as ["dance"].
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** The first view with this id under root (laid out first), waiting up to 10 s for it, or null. */
    static View find(View root, int id) {
        // The layout and search run again after the wait, so the view that is returned comes from
        // a fresh pass.
        until(() -> findNow(root, id) != null);
        return findNow(root, id);
    }

    static View findNow(View root, int id) {
        // The root is laid out through Screens.layout before the search.
        return findIn(Screens.layout(root, 1920), id);
    }

    /** The first TextView under root (laid out first) showing this text, waiting up to 10 s for it, or null. */
    static TextView findText(View root, String text) {
        // As in find, the search runs again after the wait.
        until(() -> findTextNow(root, text) != null);
        return findTextNow(root, text);
    }

    static TextView findTextNow(View root, String text) {
        return Screens.findText(Screens.layout(root, 1920), text);
    }

    /**
     * Searches depth-first in child order and returns the first view with the id, the root
     * included. It returns null when nothing matches.
     */
    private static View findIn(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findIn(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The view itself or, for a compound button view, the clickable view inside it. */
    static View clickable(View v) {
        // A view with its own listener, or one that is not a group, is returned as it is.
        if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) return v;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            // The first descendant, in depth-first order, that holds a click listener wins. If
            // none does, the view itself is returned.
            View c = clickable(g.getChildAt(i));
            if (c.hasOnClickListeners()) return c;
        }
        return v;
    }

    /** The list row (the RecyclerView's child) holding this view. */
    static View rowOf(View v) {
        View row = v;
        // The loop climbs until the parent is a RecyclerView or is not a View. Outside a list it
        // stops at the window's root.
        while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return clickable(row);
    }

    /** Ann's friends list (side menu), then the first friend's profile. */
    static ProfileActivity openFriendsProfile(MainActivity map) {
        // The first row found in the friends list is opened, whichever friend it shows.
        View sheet = openSideMenu(map);
        FriendsActivity friends = open(map, FriendsActivity.class, () -> sheet.findViewById(R.id.buttonFriends).performClick());
        View row = find(friends.findViewById(R.id.recyclerView), R.id.textView_userName);
        assertNotNull("a friend is listed", row);
        return open(friends, ProfileActivity.class, () -> rowOf(row).performClick());
    }

    /**
     * Picks an item of the popup menu a screen shows (androidx's PopupMenu, which Robolectric does not
     * track): the same menu resource, handed to the listener the screen gives its popup.
     */
    static void menuItem(Activity screen, int menuRes, int itemId, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener listener) {
        // The popup is only built, never shown. It gives the inflated menu the real item objects.
        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(screen, screen.getWindow().getDecorView());
        popup.getMenuInflater().inflate(menuRes, popup.getMenu());
        // The listener must report the item as handled by returning true.
        assertTrue(listener.onMenuItemClick(popup.getMenu().findItem(itemId)));
    }

    static String dump(View v) {
        // Builds a text tree of the views to use in assertion messages.
        if (v == null) return "null";
        StringBuilder b = new StringBuilder(v.getClass().getSimpleName());
        // Only ids above 0x7f000000 are looked up by name, which keeps no-id and generated ids
        // away from getResourceEntryName.
        if (v.getId() > 0x7f000000) b.append('#').append(v.getResources().getResourceEntryName(v.getId()));
        if (v instanceof TextView) b.append('"').append(((TextView) v).getText()).append('"');
        if (v instanceof ViewGroup) {
            b.append('[');
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i))).append(' ');
            b.append(']');
        }
        return b.toString();
    }

    static java.util.List<String> ids(JsonElement list) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        // Each element must be an object with an id field, otherwise Gson throws here.
        for (JsonElement e : list.getAsJsonArray()) ids.add(e.getAsJsonObject().get("id").getAsString());
        return ids;
    }

    static java.util.List<String> friendIds(String uid) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (JsonElement e : api("GET", uid, "users/" + uid + "/friends", null).getAsJsonArray()) {
            String requester = e.getAsJsonObject().get("requesterId").getAsString();
            // Each friendship names a requester and a requested user, and the other one is kept.
            // For uid A, a record from A to B gives B, and a record from B to A also gives B.
            ids.add(uid.equals(requester) ? e.getAsJsonObject().get("requestedId").getAsString() : requester);
        }
        return ids;
    }

    /** A call to the backend stand-in as the user with this uid (the state a job leaves there). */
    static JsonElement api(String method, String uid, String path, String body) {
        // Screens.call takes the path before the uid, so the arguments are reordered here and
        // callers keep the order (method, uid, path, body).
        return Screens.call(method, path, uid, body);
    }
}
