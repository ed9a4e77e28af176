/*
 * Drives the lesson player screen, VideoPlayer, through Robolectric and checks what a farmer sees
 * in a disease lesson. It covers slides that change at audio cue times, a pause button, the return
 * to the disease sub-menu at the end, and release of the media player. It also covers lessons that
 * open without audio, imaged ads filtered by the lesson they are tagged for or by their age, and a
 * back button shown only on top-level lessons. Each test starts from registered() and builds its
 * lesson intent with the same helpers, so lessons differ only by control and sub-control ids.
 */
package com.android.pegionpea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.android.common.constants.AppStaticData;
import com.android.common.constants.Constants;
import com.google.firebase.messaging.RemoteMessage;
import com.jalsalio.messaging.JLMessagingService;
import com.renrilio.pegionpea.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Native graphics mode makes decoded resources and drawables hold real pixels, which shownColor
 * and the slide checks compare.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonTest extends AppTestBase {
    /**
     * The header and back ids are fixed, so only controlId and subControlId pick the lesson; the
     * tests use the pairs 5/1, 6/2, 7/3 and 9/5.
     */
    private Intent diseaseLessonIntent(int controlId, int subControlId) {
        return new Intent(app, VideoPlayer.class).putExtra("videoplayerheaderid", R.drawable.bg_ninth_btn_text_k_1)
                .putExtra("videoplayercontrolid", controlId).putExtra("videoplayersubcontrolid", subControlId)
                .putExtra("videoplayerbackid", AppStaticData.getHomeHeaderId());
    }

    private VideoPlayer diseaseLesson(int controlId, int subControlId) {
        return launch(VideoPlayer.class, diseaseLessonIntent(controlId, subControlId));
    }

    /**
     * Reads the top-left pixel of the slide bitmap as a fingerprint of the image shown; it throws
     * ClassCastException if the view holds anything but a BitmapDrawable.
     */
    private static int shownColor(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void slidesFollowTheAudioPauseStopsItAndTheEndReturnsToTheMenu() throws Exception {
        registered();
        VideoPlayer lesson = diseaseLesson(5, 1);
        ImageView slide = lesson.findViewById(R.id.imageview_videoplayer);
        // The second slide's pixel is read straight from its resource, so the check before the
        // first cue proves the lesson has not started on that slide.
        int secondSlide = BitmapFactory.decodeResource(lesson.getResources(), AppStaticData.getNinthPageVideoImageIds(1).get(1)).getPixel(0, 0);
        assertNotEquals(secondSlide, shownColor(slide));
        assertTrue(lesson.mediaPlayer.isPlaying());

        float firstCue = AppStaticData.getNinthPageVideoAnimTime(1).get(1);
        // AnimTime values are seconds, so the cue is scaled to milliseconds and 2000 ms are added
        // as margin; a cue of 4.5 would idle 6500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (firstCue * 1000) + 2000));
        assertEquals(secondSlide, shownColor(slide));

        // One button both pauses and resumes, so two clicks bring playback back to playing.
        lesson.findViewById(R.id.button_controller_videoplayer).performClick();
        assertFalse(lesson.mediaPlayer.isPlaying());
        lesson.findViewById(R.id.button_controller_videoplayer).performClick();
        assertTrue(lesson.mediaPlayer.isPlaying());

        // Running the looper for the whole lesson length lets the completion path start the
        // sub-menu and finish the lesson.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LESSON_MS));
        Intent menu = shadowOf(lesson).getNextStartedActivity();
        assertEquals(SubMenu.class.getName(), menu.getComponent().getClassName());
        assertEquals(Constants.DISEASE_SUB_MENU, menu.getIntExtra("submenucontrolid", 0));
        assertTrue(lesson.isFinishing());

        // Lesson 9 with sub-control 5 must load an image list that includes this drawable.
        assertTrue(diseaseLesson(9, 5).videoImagesIds.contains(R.drawable.bg_ninth_video_image_5_3));
    }

    @Test
    public void leavingALessonReleasesItsPlayerAndALessonWithoutAudioStillOpens() throws Exception {
        registered();
        ActivityController<VideoPlayer> lesson = Robolectric.buildActivity(VideoPlayer.class, diseaseLessonIntent(5, 1)).setup();
        MediaPlayer player = lesson.get().mediaPlayer;
        // Back is pressed before the lifecycle is torn down so both paths run; the player reaching
        // END shows it was released.
        lesson.get().onBackPressed();
        lesson.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // Pending delayed tasks are then run for 5 s; the test only passes if none of them fails
        // once the lesson is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // With no media info for any source the player cannot be prepared, and the lesson must
        // still open with a null mediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        assertNull(diseaseLesson(6, 2).mediaPlayer);
    }

    @Test
    public void savedAdShowsOnlyInTheLessonItIsTaggedFor() throws Exception {
        registered();
        Map<String, String> data = new HashMap<>();
        data.put("messagetype", "5");
        data.put("messagetitle", "Wilt control offer");
        data.put("messagedata", "Offer on wilt control");
        // The image field is comma separated: the image address, the tag 7a, a third field, and
        // the link the ad opens; lesson 5/1 is expected to show an ad tagged 7a.
        data.put("messageimageurl", "http://images.pegionpea.example/ads/disease1.png,7a,3,http://offers.pegionpea.example/wilt");
        Robolectric.setupService(JLMessagingService.class).onMessageReceived(new RemoteMessage("sender", data));

        VideoPlayer first = diseaseLesson(5, 1);
        ImageView ad = first.findViewById(R.id.iv);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The ad image is set asynchronously, so the click waits until a bitmap is present.
        waitFor("the ad image", () -> ad.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) ad.getDrawable()).getBitmap() != null);
        ad.performClick();
        assertEquals("http://offers.pegionpea.example/wilt", shadowOf(first).getNextStartedActivity().getDataString());

        VideoPlayer second = diseaseLesson(6, 2);
        // Lesson 6/2 must hide the 7a ad yet still have its audio player.
        assertNotEquals(View.VISIBLE, second.findViewById(R.id.iv).getVisibility());
        assertNotNull(second.mediaPlayer);
    }

    @Test
    public void anAllTabAdShowsInAnyLessonAndAnExpiredOneInNone() throws Exception {
        registered();
        // A saved ad joins a title, the comma-separated ad field and the type with pipes; %s takes
        // the tag.
        String ad = "Offer|http://images.pegionpea.example/ads/disease1.png,%s,3,http://offers.pegionpea.example/wilt|5";
        // Four days are 4 × 24 × 60 × 60 × 1000 = 345,600,000 ms, dating the second ad's save time
        // back so that it counts as expired.
        long fourDaysAgo = System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000;
        app.getSharedPreferences("MESSAGE_PREF", 0).edit().putString("SAVED_ALLTAB_IMAGED_AD", String.format(ad, "all"))
                .putLong("CURENT_TIME_ALL", System.currentTimeMillis()).putString("SAVED_DISEASE_2_IMAGED_AD", String.format(ad, "7b"))
                .putLong("CURENT_TIME_D2", fourDaysAgo).commit();
        // The all-tab ad, saved now, shows in lessons 7/3 and 6/2 alike.
        assertEquals(View.VISIBLE, diseaseLesson(7, 3).findViewById(R.id.iv).getVisibility());
        assertEquals(View.VISIBLE, diseaseLesson(6, 2).findViewById(R.id.iv).getVisibility());
        app.getSharedPreferences("MESSAGE_PREF", 0).edit().remove("SAVED_ALLTAB_IMAGED_AD").commit();
        // Once the all-tab ad is removed only the four-day-old ad under SAVED_DISEASE_2_IMAGED_AD
        // remains, and lesson 6/2 must show no ad.
        assertNotEquals(View.VISIBLE, diseaseLesson(6, 2).findViewById(R.id.iv).getVisibility());
    }

    @Test
    public void aTopLevelLessonShowsBackWhichReturnsHome() throws Exception {
        registered();
        // Control id 22 with no header or sub-control id opens a top-level lesson.
        VideoPlayer about = launch(VideoPlayer.class, new Intent(app, VideoPlayer.class).putExtra("videoplayercontrolid", 22));
        View back = about.findViewById(R.id.button_back_videoplayer);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertEquals(Home.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        // A disease lesson opened with a sub-control id keeps the back button hidden.
        assertNotEquals(View.VISIBLE, diseaseLesson(5, 1).findViewById(R.id.button_back_videoplayer).getVisibility());
    }
}
