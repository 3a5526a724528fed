/*
 * Walks through the sample video list: its first row, that row's buttons, the detail player that
 * 查看详情 opens, and a pull-to-refresh that releases the player. The list and the detail screen share
 * the player manager's current player, so a refresh on the list also resets the player of the
 * detail screen that is still open. Work posted to the UI runs by idling the main looper for a set
 * time before the views are read.
 */
package com.draremex.zl.video;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;

import org.junit.Test;

import java.time.Duration;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J61 play a video: the sample list, its buttons, the player screen it opens and pull-to-refresh. */
public class VideoJobsTest extends JobTestSupport {

    @Test
    public void listOpensPlayerThatStartsTheVideo() {
        JieCaoVideoActivity list = launch(JieCaoVideoActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_video);
        // Ten samples in the list; only the first row is checked, and it is read back from the
        // RecyclerView after each change.
        assertEquals(10, rv.getAdapter().getItemCount());
        View item = rv.getChildAt(0);
        assertEquals("酒店宣传片", ((TextView) item.findViewById(R.id.video_title)).getText().toString());
        JZVideoPlayerStandard inline = item.findViewById(R.id.videoplayer);
        assertEquals("https://www.video-host.example/video/1.mp4", inline.getCurrentUrl());
        assertEquals(JZVideoPlayer.SCREEN_WINDOW_LIST, inline.currentScreen);

        click(item.findViewById(R.id.ll_guanzhu));
        // The follow label changes only after the posted work runs, so the looper is idled before
        // row 0 is read again from the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("已关注", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_guanzhu)).getText().toString());
        click(item.findViewById(R.id.ll_user));
        assertEquals("用户", toast());
        click(item.findViewById(R.id.ll_pinglun));
        assertEquals("评论", toast());
        click(item.findViewById(R.id.iv_more));
        assertEquals("更多", toast());

        TextView details = rv.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("查看详情", details.getText().toString());
        click(details);
        // Peek at the intent before next() takes it, to check the bean and a start progress of 0,
        // since nothing has played inline yet.
        Intent open = shadowOf(list).peekNextStartedActivity();
        assertEquals("酒店宣传片", ((VideoJCBean) open.getSerializableExtra("videobean")).getTitle());
        assertEquals(0, open.getIntExtra("progress", -1));
        JieCaoVideoDetaiActivity detail = next(list, JieCaoVideoDetaiActivity.class);
        assertEquals("酒店宣传片", text(detail, R.id.video_title));
        JZVideoPlayerStandard player = detail.findViewById(R.id.videoplayer);
        assertEquals("https://www.video-host.example/video/1.mp4", player.getCurrentUrl());
        // Once opened, the detail player is preparing its video and is the manager's current
        // player.
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
        assertSame(player, JZVideoPlayerManager.getCurrentJzvd());
        click(detail, R.id.ll_user);
        assertEquals("用户", toast());

        pull(list.findViewById(R.id.refresh));
        // After the refresh settles, no player is current and the detail player is back to NORMAL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(JZVideoPlayerManager.getCurrentJzvd());
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
        click(detail, R.id.iv_back);
        assertTrue(detail.isFinishing());
    }
}
