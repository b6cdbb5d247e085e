/*
 * Checks the favorites screen against the shared preferences file that the questions screen
 * writes. The first test reaches both screens through the home buttons, sees the empty hint, adds
 * two questions and returns to find them listed in the order they were added. The second test
 * seeds the store directly and checks that the count is rebuilt from the stored text and that the
 * scroll position survives a pause and resume. Robolectric gives each test a fresh application, so
 * the store starts empty.
 */
package mivozo.love.justforu.lovequotesjustforyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShowFavoriteThoughtsActivityTest {
    /**
     * Same file name as the screens use, so edits here are what they read.
     */
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("FAVORITEMESSAGES", Context.MODE_PRIVATE);

    @Test
    public void showsHintUntilQuestionsAreAddedThenListsThemInOrder() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<ShowFavoriteThoughtsActivity> favorites =
                SplashTest.open(home, R.id.buttonFavorites, ShowFavoriteThoughtsActivity.class);
        ShowFavoriteThoughtsActivity screen = favorites.get();
        ListView list = screen.findViewById(R.id.listViewFavorites);
        TextView hint = screen.findViewById(R.id.textViewEmpty);
        assertEquals("Favorites", screen.getTitle());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, hint.getVisibility());
        Spanned text = (Spanned) hint.getText();
        // The hint ends with an image span over a single space, which is its last character.
        ImageSpan icon = text.getSpans(0, text.length(), ImageSpan.class)[0];
        assertEquals(" ", text.subSequence(text.getSpanStart(icon), text.getSpanEnd(icon)).toString());
        assertEquals(text.length(), text.getSpanEnd(icon));
        // Stopping now lets restart and resume below run the refresh path, as when the user comes
        // back.
        favorites.pause().stop();

        RomanticQuestions questions = SplashTest.open(home, R.id.buttonQuestions, RomanticQuestions.class).get();
        RomanticQuestionsTest.row(questions, 2).findViewById(R.id.imgFavorite).performClick();
        // Row 2 is added before row 0, so the list order proves insertion order, not question
        // order.
        RomanticQuestionsTest.row(questions, 0).findViewById(R.id.imgFavorite).performClick();

        favorites.restart().resume();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, hint.getVisibility());
        // The list and hint swap visibility once entries exist.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("What type of scent do you like on a woman?", list.getAdapter().getItem(0));
        assertEquals(RomanticQuestionsTest.FIRST, list.getAdapter().getItem(1));
        assertEquals(2, preferences.getInt("NUMBER_OF_FAVORITE_MESSAGES", 0));
    }

    @Test
    public void resumeRecountsStoredFavoritesAndKeepsScrollPosition() {
        StringBuilder stored = new StringBuilder();
        for (int i = 1; i <= 40; i++) {
            stored.append("Question ").append(i).append("*@#&");
        }
        // The stored count of 3 deliberately disagrees with the 40 stored entries.
        preferences.edit().putString("FAVORITE_MESSAGES", stored.toString()).putInt("NUMBER_OF_FAVORITE_MESSAGES", 3).commit();
        ActivityController<ShowFavoriteThoughtsActivity> favorites = Robolectric.buildActivity(ShowFavoriteThoughtsActivity.class).setup();
        // Opening the screen overwrites the count with the number of entries it parsed.
        assertEquals(40, preferences.getInt("NUMBER_OF_FAVORITE_MESSAGES", 0));

        ListView list = favorites.get().findViewById(R.id.listViewFavorites);
        list.setSelection(20);
        // Idling lets the pending layout apply the selection before the pause.
        shadowOf(Looper.getMainLooper()).idle();
        favorites.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, list.getFirstVisiblePosition());
    }
}
