/*
 * Tests pictures on the profile screens: a photo on the edit screen's wall, an avatar picked
 * through the Me tab's prompt, and an oversized video that must be refused. In each test a slot or
 * prompt opens the image picker for a result, and pick answers it with a file. The test then
 * watches the backend profile, the stored objects and the Glide request that each image view
 * holds. Static state is reset through Person before every test.
 */
package com.jaldaro.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.dialog.userGuide.GuideUpHeadDialog;
import com.jaldaro.app.ui.home.UserEditInfoActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.me.fragment.MyFragment;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SpUtils;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stub.backend.Profile;

/** Pictures: the photo wall of the edit screen and the avatar from the Me tab (pick, compress, OSS, save). */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @Before
    public void freshStart() throws Exception {
        Person.freshStart();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wallPhotoIsUploadedSavedShownAgainThenRemoved() throws Exception {
        // The wall's position 1 is used for the photo here, while the video test uses position 0.
        int me = AppRunner.signIn("13800000051");
        UserEditInfoActivity edit = Person.editScreen();
        RecyclerView wall = edit.findViewById(R.id.rv_photo);
        Person.click(slot(wall, 1).itemView);
        pick(edit, Person.picture("wall.jpg"));

        // A photo counts as saved once the backend's poster_wall is non-empty. That value is also
        // the object name under the photo path.
        AppRunner.waitFor(() -> !String.valueOf(Person.stored(me).getOrDefault("poster_wall", "")).isEmpty());
        String name = String.valueOf(Person.stored(me).get("poster_wall"));
        assertNotNull(Profile.object("/app-media/photo/" + name));
        Person.click(edit.findViewById(R.id.iv_back));

        // Reopening the edit screen shows that the saved photo is loaded from the backend URL, not
        // from the local file.
        UserEditInfoActivity again = Person.editScreen();
        RecyclerView shown = again.findViewById(R.id.rv_photo);
        String link = AppRunner.backend().baseUrl() + "/app-media/photo/" + name;
        // The trailing comma bounds the URL inside Glide's request text, so a longer URL with the
        // same prefix does not match.
        AppRunner.waitFor(() -> slot(shown, 1).itemView.findViewById(R.id.iv_img) != null
                && loaded(slot(shown, 1).itemView.findViewById(R.id.iv_img)).contains("model=" + link + ","));
        AppRunner.waitFor(() -> ((ImageView) slot(shown, 1).itemView.findViewById(R.id.iv_img)).getDrawable() != null);
        AppRunner.shot("edit_profile_wall", again.getWindow().getDecorView());

        Person.click(slot(shown, 1).itemView.findViewById(R.id.iv_del));
        // Deleting the photo clears poster_wall to an empty string rather than removing the key.
        AppRunner.waitFor(() -> "".equals(Person.stored(me).get("poster_wall")));
    }

    @Test
    public void avatarPickedFromMeTabPromptIsUploadedSavedAndShown() throws Exception {
        int me = AppRunner.signIn("13800000052");
        SpUtils.put("guide_dialog_put_head", ""); // a new phone: the avatar prompt has not shown today
        Activity main = AppRunner.start(MainActivity.class);
        Person.click(main.findViewById(R.id.ll_me));
        AppRunner.waitFor(() -> AppRunner.shown(GuideUpHeadDialog.class) != null);
        Person.click(AppRunner.shown(GuideUpHeadDialog.class).findViewById(R.id.tv_sure));
        pick(main, Person.picture("head.jpg"));

        // The avatar is stored as a full link, and the object key is cut from it starting at the
        // media path.
        AppRunner.waitFor(() -> !String.valueOf(Person.stored(me).get("avatar")).isEmpty());
        String avatar = String.valueOf(Person.stored(me).get("avatar"));
        assertNotNull(Profile.object(avatar.substring(avatar.indexOf("/app-media/"))));
        // The app's cached profile must take the new avatar too, since the Me tab's head image is
        // expected to load that exact link.
        AppRunner.waitFor(() -> avatar.equals(Shareds.getInstance().getMyInfo().getAvatar()));
        ImageView head = meTab((FragmentActivity) main).getView().findViewById(R.id.iv_head);
        AppRunner.waitFor(() -> loaded(head).contains("model=" + avatar + ","));
    }

    @Test
    public void videoOver30MbIsRefusedAndNothingIsUploaded() throws Exception {
        int me = AppRunner.signIn("13800000053");
        UserEditInfoActivity edit = Person.editScreen();
        Person.click(slot(edit.findViewById(R.id.rv_photo), 0).itemView);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "long.mp4");
        try (RandomAccessFile f = new RandomAccessFile(video, "rw")) {
            // setLength makes a 31 MiB file without writing its contents, one MiB over the 30M
            // limit that the refusal toast names.
            f.setLength(31L * 1024 * 1024);
        }
        int objects = Profile.objectCount();
        pick(edit, video.getPath());
        Person.waitToast("视频文件不能大于30M");
        AppRunner.settle(300);
        // An unchanged object count and an empty poster_video show that the refused file was
        // neither uploaded nor saved.
        assertEquals(objects, Profile.objectCount());
        assertTrue(String.valueOf(Person.stored(me).getOrDefault("poster_video", "")).isEmpty());
    }

    /** The picker the app opened for a result answers with this file, as the picker hands it back. */
    private static void pick(Activity host, String path) {
        // Earlier for-result starts are skipped until one targets the image picker. If none does,
        // started ends null and the assertion fails.
        ShadowActivity shadow = shadowOf(host);
        ShadowActivity.IntentForResult started;
        do {
            started = shadow.getNextStartedActivityForResult();
        } while (started != null && !ImagePickerActivity.class.getName().equals(started.intent.getComponent().getClassName()));
        assertNotNull("the picker was not opened", started);
        ArrayList<String> items = new ArrayList<>();
        items.add(path);
        // The picker's answer is a RESULT_OK intent whose selectItems string list holds the one
        // chosen path.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", items));
    }

    private static RecyclerView.ViewHolder slot(RecyclerView wall, int pos) {
        // Settling first lets the wall lay out, so the holder at this position exists when it is
        // looked up.
        AppRunner.settle(0);
        return wall.findViewHolderForAdapterPosition(pos);
    }

    private static MyFragment meTab(FragmentActivity main) {
        // The Me tab is found as the first attached MyFragment, and the test fails when none is
        // attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return (MyFragment) f;
        }
        throw new AssertionError("no Me tab");
    }

    /** What the app asked Glide to show in this view (its request names the model). */
    private static String loaded(View image) {
        // With no request on the view, String.valueOf yields "null", so the callers' contains
        // checks fail and waitFor keeps retrying.
        return String.valueOf(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }
}
