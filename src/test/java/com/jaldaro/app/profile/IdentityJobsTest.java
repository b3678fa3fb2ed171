/*
 * Tests real-name verification through the identity center, which is opened from the Me tab. The
 * face-check route first rejects a malformed ID number without storing anything, then sends a
 * valid one. The backend records a certify_id for that request, and the app shows the failure
 * answer. The manual route needs three photos, each answered through the picker result and
 * uploaded as its own storage object. It then submits, and checks the comma-joined names stored
 * for the user. Person supplies the taps, the static resets and the backend reads shared by both
 * tests.
 */
package com.jaldaro.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.identity.IdentityCardActivity;
import com.jaldaro.app.ui.identity.IdentityCenterActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Profile;

/** Real-name verification, by face check and by manual review. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentityJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @Before
    public void freshStart() throws Exception {
        // This resets the click gates and ActivityUtils, and finishes screens left over from
        // earlier tests.
        Person.freshStart();
    }

    /**
     * Both tests start here: it goes from the Me tab to the identity center, then to the ID card
     * screen, settling after each screen opens.
     */
    private IdentityCardActivity openCardCheck() {
        IdentityCenterActivity center = Person.openFromMe(Person.meTab(), "认证中心", IdentityCenterActivity.class);
        AppRunner.settle(300);
        AppRunner.shot("identity_center", center.getWindow().getDecorView());
        Person.click(center.findViewById(R.id.rl_identity_no_card));
        IdentityCardActivity card = AppRunner.launchNext(IdentityCardActivity.class);
        AppRunner.settle(300);
        return card;
    }

    @Test
    public void faceCheckRefusesAWrongIdAndShowsTheFaceCheckAnswer() {
        int me = AppRunner.signIn("13800000021");
        IdentityCardActivity card = openCardCheck();
        AppRunner.shot("identity_face_form", card.getWindow().getDecorView());
        ((EditText) card.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) card.findViewById(R.id.ed_card)).setText("1101011990061512X4");
        // The first number is rejected by the app itself. The assertion below shows that no
        // certify_id was stored, so no verification was started.
        Person.click(card.findViewById(R.id.tv_next));
        Person.waitToast("请输入正确的身份证号");
        assertTrue(Person.stored(me).get("certify_id") == null);

        ((EditText) card.findViewById(R.id.ed_card)).setText("110101199006151234");
        Person.click(card.findViewById(R.id.tv_next));
        // The accepted number makes the backend store a certify_id. The face check's answer then
        // arrives as the failure toast.
        AppRunner.waitFor(() -> Person.stored(me).get("certify_id") != null);
        Person.waitToast("认证不通过,请重试");
    }

    @Test
    public void manualReviewUploadsThreePhotosAndSubmits() throws Exception {
        int me = AppRunner.signIn("13800000022");
        // Camera and storage permissions are granted up front, so the app's permission checks pass
        // when the photo slots are tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        IdentityCardActivity card = openCardCheck();
        View tab = textView(card.getWindow().getDecorView(), "人工认证");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        Person.click(tab);
        AppRunner.waitFor(() -> card.findViewById(R.id.tv_submit) != null && AppRunner.onScreen(card.findViewById(R.id.tv_submit)));
        View submit = card.findViewById(R.id.tv_submit);
        // Name and ID fields of the same IDs exist on the face page too, so the fields are looked
        // up under the manual page, the submit button's parent.
        View page = (View) submit.getParent();
        ((EditText) page.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) page.findViewById(R.id.ed_card)).setText("110101199006151234");
        AppRunner.settle(0);
        AppRunner.shot("identity_manual_form", card.getWindow().getDecorView());
        Person.click(submit);
        // Submitting with no photos stops at the first missing one, the front of the card.
        Person.waitToast("请添加身份证正面照");

        int before = Profile.objectCount();
        int[] slots = {R.id.icon_card_main_bg, R.id.icon_card_back_bg, R.id.icon_hand_card};
        // Each slot opens the picker for a result, which is answered with a fresh JPEG. The loop
        // then waits until one more object is stored: with before at 5, slot 0 waits for 6 and
        // slot 2 waits for 8.
        for (int i = 0; i < slots.length; i++) {
            Person.click(page.findViewById(slots[i]));
            Intent picker = shadowOf(card).getNextStartedActivityForResult().intent;
            ArrayList<String> chosen = new ArrayList<>(List.of(Person.picture("card" + i + ".jpg")));
            shadowOf(card).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", chosen));
            int uploaded = before + i + 1;
            AppRunner.waitFor(() -> Profile.objectCount() >= uploaded);
        }
        AppRunner.settle(200);
        Person.click(submit);
        Person.waitToast("提交资料成功！");
        String pics = String.valueOf(Person.stored(me).get("manual_pics"));
        // The stored value is a comma-separated list of the three uploaded names, and each name
        // must exist under the photo path.
        assertEquals(3, pics.split(",").length);
        for (String name : pics.split(",")) {
            assertNotNull(name, Profile.object("/app-media/photo/" + name));
        }
        assertTrue(card.isFinishing());
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, in child
     * order. It returns null when none matches.
     */
    private static View textView(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = textView(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
