/*
 * Drives AppUpdate.versionUpdate against a real UmengUpdateAgent check under Robolectric, with the
 * network state and update feed arranged per test. Each test makes the device Wi-Fi or not and
 * optionally writes a JSON feed to a temp file whose URI goes into the system property the agent
 * reads. awaitAnswer then pumps the main looper until the progress view hides, since the agent
 * answers from its own thread by posting to the main thread. The outcome is read from the latest
 * dialog or toast.
 */
package com.peldevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.peldevo.editplus.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import tornevik.app.HWActivity;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit builds a new instance per test, so every test gets a fresh activity, inflated layout
     * and AppUpdate.
     */
    private final HWActivity activity = Robolectric.buildActivity(HWActivity.class).setup().get();
    private final View row = LayoutInflater.from(activity).inflate(R.layout.activity_about, null);
    /**
     * This view being VISIBLE is how the tests tell a check is still running.
     */
    private final View bar = row.findViewById(R.id.img_versionUpdate);
    private final AppUpdate appUpdate = new AppUpdate(activity);

    @After
    public void clearFeed() {
        // Clearing the feed address keeps one test's feed from leaking into the next;
        // unreadableFeedTimesOut relies on it being absent.
        System.clearProperty("umeng.update.url");
    }

    private void onWifi() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void onWifiWithFeed(int versionCode) throws Exception {
        onWifi();
        File feed = folder.newFile("feed.json");
        // The tests expect an installed version code of 1, so a feed code of 2 is newer and 1 is
        // not.
        Files.write(feed.toPath(), ("{\"version_code\": " + versionCode + ", \"version\": \"1.1\","
                + " \"update_log\": \"新口味\", \"path\": \"http://127.0.0.1/app.apk\"}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("umeng.update.url", feed.toURI().toString());
    }

    private void awaitAnswer() throws InterruptedException {
        // Polls for at most 400 × 25 ms, about 10 s; idle() is needed because Robolectric runs the
        // agent's posted answer only when the main looper is idled.
        for (int i = 0; i < 400 && bar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, bar.getVisibility());
        // The label is expected to fall back to the installed version name once the check ends.
        assertEquals("当前版本：1.0", appUpdate.txt_versionName.getText().toString());
    }

    @Test
    public void newerVersionOpensTheUpdateDialog() throws Exception {
        onWifiWithFeed(2);
        appUpdate.versionUpdate(row);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("正在更新，请稍候...", appUpdate.txt_versionName.getText().toString());
        awaitAnswer();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A newer version is answered by the dialog alone, with no toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void sameVersionSaysItIsTheLatest() throws Exception {
        onWifiWithFeed(1);
        appUpdate.versionUpdate(row);
        awaitAnswer();
        assertEquals("您使用的软件已经是最新版本！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutWifiNoUpdateIsChecked() throws Exception {
        // No network is set, so the agent reports the not-on-Wi-Fi status.
        appUpdate.versionUpdate(row);
        awaitAnswer();
        assertEquals("为节省流量，系统只要在WIFI网络下才可以进行版本升级操作！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableFeedTimesOut() throws Exception {
        // Wi-Fi but no feed address, so the agent answers with its could-not-read status, shown as
        // the timeout toast.
        onWifi();
        appUpdate.versionUpdate(row);
        awaitAnswer();
        assertEquals("网络连接超时，请重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapWhileBusyStartsNothing() throws Exception {
        onWifiWithFeed(1);
        appUpdate.versionUpdate(row);
        // The second call comes while the first check still shows its progress view and must start
        // no second check.
        appUpdate.versionUpdate(row);
        // Waiting gives any second check time to post, so a second toast would be counted.
        Thread.sleep(500);
        awaitAnswer();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
