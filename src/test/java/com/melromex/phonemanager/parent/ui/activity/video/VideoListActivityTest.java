package com.melromex.phonemanager.parent.ui.activity.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Job 42, player: the trial's videos open at the tapped one, which is the one put to play. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    @Test
    public void playsTheTappedVideo() {
        // the media player stand-in plays a source only when told its length
        for (int i = 1; i <= 2; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.example/" + i + ".mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra("position", 1)
                .putExtra("mDyList", "[{\"title\": \"Decimals 1\", \"videoUrl\": \"https://video.example/1.mp4\"},"
                        + " {\"title\": \"Decimals 2\", \"videoUrl\": \"https://video.example/2.mp4\"}]");
        VideoListActivity player = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        TestBackend.idle();
        View page = (View) player.mVideoView.getParent().getParent();
        assertEquals("Decimals 2", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }
}
