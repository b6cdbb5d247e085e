/*
 * Follows the app's launch path. The package's launch intent opens Splash, which hides its action
 * bar, goes full screen and shows an animated image. After 1500 ms it starts the home screen with
 * a slide-up transition and finishes. The open helper, which the other tests reuse, clicks a
 * button, checks which screen the resulting intent names and then builds that screen from that
 * very intent.
 */
package mivozo.love.justforu.lovequotesjustforyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Clicks a view of from, checks that it starts screen and starts that screen as Android would. */
    static <T extends Activity> ActivityController<T> open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the new screen the same intent a real launch
        // would deliver.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void launcherShowsSplashThenOpensHomeAfter1500ms() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("mivozo.love.justforu.lovequotesjustforyou");
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        long created = SystemClock.uptimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        assertFalse(splash.getSupportActionBar().isShowing());
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        ImageView gif = splash.findViewById(R.id.gifLoad);
        // The image decodes off the main thread, so the loop sleeps for real and then runs
        // main-thread work, giving up after 250 × 20 ms = 5 s.
        for (int i = 0; i < 250 && gif.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("Glide loads raw/background into gifLoad", gif.getDrawable());

        // Laying out and showing the image moved the clock on: 1500 ms count from onCreate.
        ShadowActivity shadow = shadowOf(splash);
        // Idles until exactly 1499 ms after creation: if the screen was created at 100 and the
        // clock now reads 400, this idles 1199 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 1499 - SystemClock.uptimeMillis()));
        assertNull(shadow.getNextStartedActivity());
        // One more millisecond reaches 1500, and the home screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent home = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(R.anim.slide_up, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.no_change, shadow.getPendingTransitionExitAnimationResourceId());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        open(main, R.id.buttonQuestions, RomanticQuestions.class);
        open(main, R.id.buttonFavorites, ShowFavoriteThoughtsActivity.class);
    }

    @Test
    public void backOnSplashOpensNoHomeLater() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        // Back is pressed, and the screen is torn down before the delay runs out.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Advancing the full 1500 ms afterwards still starts nothing.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
