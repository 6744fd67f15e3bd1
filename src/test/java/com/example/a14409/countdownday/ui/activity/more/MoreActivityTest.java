/*
 * Robolectric tests that drive MoreActivity through its views and check what it stores and shows.
 * They cover picker choices saved through the enums and SPUtil, rows that start other screens, a
 * background returned by ImageSelectActivity, the camera or SelectedActivity, and theme events
 * from LocalEvent. Helpers read each row's second child as its value, take the latest dialog or
 * toast from Robolectric shadows, and idle the main looper so posted work runs. Test images are
 * bundled selected assets copied into the cache directory.
 */
package com.example.a14409.countdownday.ui.activity.more;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.support.v7.widget.SwitchCompat;
import android.view.*;
import android.widget.TextView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.entity.original.*;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.activity.*;
import com.example.a14409.countdownday.ui.view.ImageDialog;
import com.example.a14409.countdownday.utils.*;
import com.snmi.baselibrary.ui.PrivacyActivity;
import com.snmi.lib.ui.FeedBackActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.*;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * With the image setting now empty, upBg resets the cached background to null and marks it
     * loaded. Resetting ISRESU means each test sees only its own order change.
     */
    @Before
    public void setUp() {
        // Settings are cleared between tests; the cached background and the flag are not.
        ViewUtils.upBg();
        Constents.ISRESU = false;
    }

    /**
     * The launcher intent must resolve to MoreActivity, and a screen built from it must show each
     * stored choice. With no font value saved, the font row must show 中.
     */
    @Test
    public void launcherOpensScreenWithStoredSettings() throws IOException {
        SearchOrderE.saveSp(SearchOrderE.DATE_DESC);
        RemindTimeE.saveSp(RemindTimeE.PM_9);
        SPUtil.put(app, "remind_state", true);
        File image = image("bg_pink.png");
        SaveShare.saveValue(app, "image", image.getAbsolutePath());
        // The cache must be reloaded here, because setUp already marked it loaded with no
        // background.
        ViewUtils.upBg();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MoreActivity.class.getName(), launch.getComponent().getClassName());

        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, launch).setup().get();

        assertEquals("按日期降序", text(more, R.id.more_order));
        assertEquals("晚上9点", text(more, R.id.more_remind_time));
        assertEquals("中", text(more, R.id.more_fontsize));
        assertTrue(((SwitchCompat) value(more, R.id.more_remind_state)).isChecked());
        assertShows(more, image, null);
    }

    @Test
    public void backFinishes() {
        MoreActivity more = open();
        click(more, R.id.iv_back);
        assertTrue(more.isFinishing());
    }

    /**
     * Each row click must start the named screen. The two agreement rows both open PrivacyActivity
     * and differ only in the title extra.
     */
    @Test
    public void rowsOpenTheirScreens() {
        MoreActivity more = open();
        assertOpens(more, R.id.more_desktop, IntroductionActivity.class);
        assertOpens(more, R.id.more_desktop_config, DesktopConfigActivity.class);
        assertOpens(more, R.id.more_feedback, FeedBackActivity.class);
        assertEquals("用户协议", assertOpens(more, R.id.more_agreement_user, PrivacyActivity.class)
                .getStringExtra(PrivacyActivity.TITLE));
        assertEquals("隐私协议", assertOpens(more, R.id.more_agreement_server, PrivacyActivity.class)
                .getStringExtra(PrivacyActivity.TITLE));
    }

    /**
     * Toggling the switch must save remind_state at once, and a newly opened screen must read it
     * back as checked.
     */
    @Test
    public void remindSwitchIsSavedAndShownAgain() {
        ((SwitchCompat) value(open(), R.id.more_remind_state)).setChecked(true);
        assertEquals(true, SPUtil.get(app, "remind_state", false));
        assertTrue(((SwitchCompat) value(open(), R.id.more_remind_state)).isChecked());
    }

    @Test
    public void remindTimePickerPreselectsStoredAndSavesChoice() {
        // PM_12 is the second value, so the picker must preselect position 1. Clicking item 0 must
        // close the picker, save AM_8, and update both this row and a freshly opened screen.
        RemindTimeE.saveSp(RemindTimeE.PM_12);
        MoreActivity more = open();
        click(more, R.id.more_remind_time);
        AlertDialog picker = picker("早上8点", "中午12点", "晚上9点");
        assertEquals(1, picker.getListView().getCheckedItemPosition());

        shadowOf(picker).clickOnItem(0);

        assertFalse(picker.isShowing());
        assertEquals(RemindTimeE.AM_8, RemindTimeE.instanceSp());
        assertEquals("早上8点", text(more, R.id.more_remind_time));
        assertEquals("早上8点", text(open(), R.id.more_remind_time));
    }

    @Test
    public void orderPickerSavesChoiceAndAsksForNewSearch() {
        MoreActivity more = open();
        click(more, R.id.more_order);
        AlertDialog picker = picker("按日期升序", "按日期降序");
        assertEquals(0, picker.getListView().getCheckedItemPosition());

        shadowOf(picker).clickOnItem(1);

        assertTrue(Constents.ISRESU);
        assertEquals("按日期降序", text(more, R.id.more_order));
        assertEquals("按日期降序", text(open(), R.id.more_order));
    }

    @Test
    public void backgroundAsksForMissingPermissions() {
        MoreActivity more = open();
        click(more, R.id.more_theme);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(more).getLastRequestedPermission().requestedPermissions);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ImageDialog);
    }

    @Test
    public void galleryImageBecomesBackground() throws IOException {
        // The screen starts ImageSelectActivity for a result, and that activity starts
        // ACTION_PICK. A file Uri to a copied asset is returned as the pick, after which the
        // selector must finish and its result is fed back.
        MoreActivity more = openImageDialog(R.id.dialog_image);
        Intent toSelect = shadowOf(more).getNextStartedActivityForResult().intent;
        ImageSelectActivity select = Robolectric.buildActivity(ImageSelectActivity.class, toSelect).setup().get();
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("bg_blue.png"))));

        assertTrue(select.isFinishing());
        returnsImage(more, toSelect, select);
    }

    @Test
    public void photoBecomesBackgroundAfterRecreation() throws IOException {
        // The capture output must be a Uri under the app's provider authority. The test writes the
        // photo where it expects that Uri to point, then recreates the screen from saved state
        // before the result arrives.
        MoreActivity more = openImageDialog(R.id.dialog_camera);
        Intent capture = shadowOf(more).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.example.a14409.countdownday.provider", output.getAuthority());
        File photo = new File(Environment.getExternalStorageDirectory(), "test/" + output.getLastPathSegment());
        Files.copy(image("bg_green.png").toPath(), photo.toPath());

        Bundle state = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(more, state);
        more = Robolectric.buildActivity(MoreActivity.class).setup(state).get();
        // The capture result carries no data intent, so the recreated screen must find the photo
        // from the state it saved.
        shadowOf(more).receiveResult(capture, Activity.RESULT_OK, null);

        assertShows(more, photo, "背景更换成功");
    }

    @Test
    public void brandPickBecomesBackground() {
        // SelectedActivity must list three images. Tapping the third returns its copied path, the
        // same way the gallery path does.
        MoreActivity more = openImageDialog(R.id.dialog_selected);
        Intent toSelected = shadowOf(more).getNextStartedActivityForResult().intent;
        SelectedActivity selected = Robolectric.buildActivity(SelectedActivity.class, toSelected).setup().get();
        ViewGroup images = selected.findViewById(R.id.page_content);
        assertEquals(3, images.getChildCount());

        images.getChildAt(2).performClick();

        returnsImage(more, toSelected, selected);
    }

    @Test
    public void fontSizeRecopiesStaleSkinsAndSavesLabel() throws IOException {
        // With only an empty big.apk in the theme cache directory, clicking the font row must
        // leave small.apk there as well. Choosing row 0 must then save 大 under the key
        // LocalEvent.font and show it on the row.
        File themeDir = new File(app.getCacheDir(), "theme");
        assertTrue(themeDir.mkdirs() && new File(themeDir, "big.apk").createNewFile());
        MoreActivity more = open();
        click(more, R.id.more_fontsize);

        assertTrue(new File(themeDir, "small.apk").exists());
        shadowOf(picker("大", "中", "小")).clickOnItem(0);

        assertEquals("大", SPUtil.get(app, "LocalEvent.font", "中"));
        assertEquals("大", text(more, R.id.more_fontsize));
    }

    @Test
    public void customerServiceNeedsQQ() {
        // With no chat client installed, the row must only show a toast. Once the package exists
        // and the chat Uri resolves, the row must start a view intent carrying that Uri.
        MoreActivity more = open();
        click(more, R.id.more_server);
        assertEquals("检查到您手机没有安装QQ客户端，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(more).getNextStartedActivity());

        // Robolectric's package manager knows neither by default, so the test registers both the
        // package and a resolve entry for the chat intent.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(chat, new ResolveInfo());
        click(more, R.id.more_server);
        assertEquals(chat.getData(), shadowOf(more).getNextStartedActivity().getData());
    }

    @Test
    public void themeEventsReachOnlyLiveScreenAndDestroyUnbinds() throws IOException {
        SaveShare.saveValue(app, "image", image("bg_pink.png").getAbsolutePath());
        ViewUtils.upBg();
        ActivityController<MoreActivity> controller = Robolectric.buildActivity(MoreActivity.class).setup();
        View space = controller.get().findViewById(R.id.more_space);
        View back = controller.get().findViewById(R.id.iv_back);
        // Clearing the background first means a non-null background afterwards can only come from
        // the event.
        space.setBackground(null);
        LocalEvent.theme.post("change");
        // AsyncEventBus hands delivery to the main-thread Handler, so nothing arrives until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(space.getBackground());

        controller.pause().stop().destroy();
        space.setBackground(null);
        LocalEvent.theme.post("change");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(space.getBackground());
        assertFalse(back.hasOnClickListeners());
    }

    private MoreActivity open() {
        return Robolectric.buildActivity(MoreActivity.class).setup().get();
    }

    private MoreActivity openImageDialog(int choice) {
        // Granting both permissions first makes the background row open ImageDialog instead of
        // requesting them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MoreActivity more = open();
        click(more, R.id.more_theme);
        ImageDialog dialog = (ImageDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        return more;
    }

    /** Clicks through the debouncing listener, then lets it take the next click. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View value(Activity activity, int row) {
        // Each row is a ViewGroup whose second child holds its value: a TextView for text rows, or
        // a SwitchCompat for the reminder switch.
        return ((ViewGroup) activity.findViewById(row)).getChildAt(1);
    }

    private static String text(Activity activity, int row) {
        return ((TextView) value(activity, row)).getText().toString();
    }

    private static AlertDialog picker(String... rows) {
        // The pickers appear as AlertDialogs. This helper requires the latest one to be open with
        // exactly these rows, in order.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        assertArrayEquals(rows, shadowOf(picker).getItems());
        return picker;
    }

    private static Intent assertOpens(MoreActivity more, int row, Class<?> screen) {
        click(more, row);
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private File image(String name) throws IOException {
        // REPLACE_EXISTING lets tests copy the same asset again and still get a real, decodable
        // file path.
        File file = new File(app.getCacheDir(), name);
        try (InputStream in = app.getAssets().open("selected/" + name)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    private static void returnsImage(MoreActivity more, Intent request, Activity screen) {
        // The picking screen must have set IMAGE_RESULE_CODE. Its result intent is then delivered
        // to MoreActivity, which must save the returned path and show the success toast.
        assertEquals(ConstantCode.IMAGE_RESULE_CODE, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        shadowOf(more).receiveResult(request, ConstantCode.IMAGE_RESULE_CODE, result);
        assertShows(more, new File(result.getStringExtra(ConstantCode.IMAGE_RESULE_STRING)), "背景更换成功");
    }

    private static void assertShows(MoreActivity more, File file, String toast) {
        assertEquals(file.getAbsolutePath(), SaveShare.getValue(more, "image"));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Idling first lets any posted background change apply. The pixel at (1, 1) is then
        // compared with the decoded file, and a null toast means no toast was shown.
        shadowOf(Looper.getMainLooper()).idle();
        BitmapDrawable bg = (BitmapDrawable) more.findViewById(R.id.more_space).getBackground();
        assertEquals(BitmapFactory.decodeFile(file.getPath()).getPixel(1, 1), bg.getBitmap().getPixel(1, 1));
    }
}
