/*
 * Drives the video detail screen end to end under Robolectric against one WnsTestServer shared by
 * both tests. Each test registers a canned reply per command, opens the screen through
 * VideoDetailActivity.start so the real intent is used, then pumps the main looper in a loop
 * bounded by 30 s of wall clock until the state it asserts appears. The first test also puts an
 * empty file in a temporary folder and tells ShadowMediaPlayer that the file's URI is a 30 s
 * media, so the player can open and start it.
 */
package com.tencent.gamebible.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TBatchGetPictextRsp;
import com.tencent.gamebible.jce.GameBible.TBulletCurtain;
import com.tencent.gamebible.jce.GameBible.TGetBulletCurtainRsp;
import com.tencent.gamebible.jce.GameBible.TPictextBaseInfo;
import com.tencent.gamebible.jce.GameBible.TPictextInfo;
import com.tencent.gamebible.jce.GameBible.TPictextUser;
import com.tencent.gamebible.jce.GameBible.TVideoInfo;
import com.tencent.gamebible.pictext.videodetail.VideoDetailActivity;
import com.tencent.gamebible.testserver.WnsTestServer;
import com.tencent.qqlive.mediaplayer.playmgr.RequestDispatcher;
import com.tencent.wns.client.inte.WnsConfig;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Video detail, opened the way a feed row opens it: the post (231) is loaded, its video goes to
 * the player by id, the video server on this machine (the folder tvk.video.dir) answers with its
 * stream, which the player opens, and its danmu (802) are queued on the player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    /**
     * Static and created once per class, so both tests talk to the same server and each
     * re-registers the replies it needs before opening the screen.
     */
    private static WnsTestServer server;

    /** Before the app starts, as the app's start connects its client. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new WnsTestServer();
        // The client takes the server address from this system property, so it has to be set
        // before anything in the test can create the client.
        System.setProperty(WnsConfig.DEBUG_SERVER_SETTING, server.getAddress());
    }

    @Test
    public void theVideoPlaysWithItsDanmu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh temporary folder per run keeps files from earlier runs out of the video lookup.
        File videos = Files.createTempDirectory("videos").toFile();
        // The file name is the post's src_url ("v0012", set below) plus ".mp4", so looking the
        // video up by id finds this file.
        File stream = new File(videos, "v0012.mp4");
        // An empty file is enough: ShadowMediaPlayer plays from the media info registered for the
        // URI, not from the file's bytes.
        stream.createNewFile();
        System.setProperty(RequestDispatcher.VIDEO_DIR_SETTING, videos.getPath());
        String address = Uri.fromFile(stream).toString();
        // MediaInfo(30000, 0) gives a 30000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(address), new ShadowMediaPlayer.MediaInfo(30000, 0));
        // Every MediaPlayer the screen creates is collected here, so the test can wait on the
        // state of the first one.
        final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(shadow);
            }
        });
        // The post carries no danmu; the danmu come only from the 802 reply registered below.
        TPictextInfo post = new TPictextInfo();
        post.base_info = new TPictextBaseInfo();
        post.base_info.pictext_id = 9;
        post.base_info.type = 2;
        post.base_info.user = new TPictextUser();
        post.base_info.video_info = new TVideoInfo();
        post.base_info.video_info.src_url = "v0012";
        post.base_info.video_info.title = "Boss fight";
        TBatchGetPictextRsp detail = new TBatchGetPictextRsp();
        detail.pictext_detail = new ArrayList<TPictextInfo>();
        detail.pictext_detail.add(post);
        // The detail reply holds a single post, the same one the screen is opened with.
        server.register(231, detail);
        TBulletCurtain danmu = new TBulletCurtain();
        danmu.content = "gg";
        // The 3000 here comes back unchanged as the danmu item's time in the assertions below.
        danmu.sendTimePoint = 3000;
        TGetBulletCurtainRsp danmus = new TGetBulletCurtainRsp();
        danmus.bulletCurtainList = new ArrayList<TBulletCurtain>();
        danmus.bulletCurtainList.add(danmu);
        server.register(802, danmus);

        // start launches through the application, and getNextStartedActivity takes that intent, so
        // the activity is built with whatever extras start puts in it.
        VideoDetailActivity.start(app, PictextBean.newPictextBean(post));
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The cast to GameBibleVideoPlayerLayout lets the test read the player's danmuItems,
        // centerButton and fileName directly.
        GameBibleVideoPlayerLayout player = (GameBibleVideoPlayerLayout) activity.findViewById(R.id.aes);
        // The loop stops on success or at the deadline; on a timeout the assertions that follow
        // report the failure.
        long deadline = System.currentTimeMillis() + 30000;
        // Both must hold: the danmu reply has been queued on the player and the view ev is
        // VISIBLE.
        while ((player.danmuItems.isEmpty() || activity.findViewById(R.id.ev).getVisibility() != View.VISIBLE)
                && System.currentTimeMillis() < deadline) {
            // the screen reloads the post 500 ms after opening: the clock moves with the loop
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives background threads talking to the server wall-clock time, while
            // idleFor advances the looper clock 20 ms per pass so delayed posts come due.
            Thread.sleep(20);
        }

        assertEquals("gg", player.danmuItems.get(0).text);
        assertEquals(3000, player.danmuItems.get(0).time);
        // Playback starts only on this click; until then no video player is asserted.
        player.centerButton.performClick();
        assertNotNull(player.getVideoPlayer());
        // fileName holds the src_url as the post gave it, not a path.
        assertEquals("v0012", player.fileName);
        deadline = System.currentTimeMillis() + 30000;
        // Waits until the first created MediaPlayer has reached STARTED, or until the 30 s
        // deadline.
        while ((players.isEmpty() || players.get(0).getState() != ShadowMediaPlayer.State.STARTED)
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The data source equals the temp file's URI, which shows the id "v0012" was resolved to
        // the file in the folder set as VIDEO_DIR_SETTING.
        assertEquals(DataSource.toDataSource(address), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ev).getVisibility());
    }

    @Test
    public void thePlayerLeavesRoomForTheCommentsAndTheBar() throws Exception {
        // A post with id 10 and an empty video info: this test checks layout only and never plays.
        TPictextInfo post = new TPictextInfo();
        post.base_info = new TPictextBaseInfo();
        post.base_info.pictext_id = 10;
        post.base_info.type = 2;
        post.base_info.user = new TPictextUser();
        post.base_info.video_info = new TVideoInfo();
        TBatchGetPictextRsp detail = new TBatchGetPictextRsp();
        detail.pictext_detail = new ArrayList<TPictextInfo>();
        detail.pictext_detail.add(post);
        // Registered again over the first test's reply, so the screen loads this post.
        server.register(231, detail);
        Application app = RuntimeEnvironment.getApplication();
        VideoDetailActivity.start(app, PictextBean.newPictextBean(post));
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        long deadline = System.currentTimeMillis() + 30000;
        // the content is VISIBLE from the start: it shows when it has faded in, after the comments load or fail
        while (activity.findViewById(R.id.ev).getAlpha() < 1 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }

        // the comments' list and the bar (open, danmu, like) are on screen under the player
        Rect bar = new Rect();
        // getGlobalVisibleRect is true only when part of hq is on screen, and it fills bar with
        // that visible part.
        assertTrue(activity.findViewById(R.id.hq).getGlobalVisibleRect(bar));
        // A visible height equal to the full height means hq is not clipped at the bottom of the
        // window.
        assertEquals(activity.findViewById(R.id.hq).getHeight(), bar.height());
        assertTrue(activity.findViewById(R.id.hp).getHeight() > 0);
    }
}
