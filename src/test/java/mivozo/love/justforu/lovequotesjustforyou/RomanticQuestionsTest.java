/*
 * Drives the questions screen through Robolectric and checks what the user sees. The tests cover
 * the numbered list of 63 questions, sharing through a chooser, copying to the clipboard, saving
 * favorites to shared preferences and the row animation. Each test gets a new instance and so a
 * new activity already created, started and resumed. The row and FIRST helpers are shared with the
 * favorites tests.
 */
package mivozo.love.justforu.lovequotesjustforyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RomanticQuestionsTest {
    static final String FIRST = "What is the first thing you noticed about me?";
    /**
     * JUnit builds a fresh instance per test, so no test sees another's activity.
     */
    private final ActivityController<RomanticQuestions> controller = Robolectric.buildActivity(RomanticQuestions.class).setup();

    /** The row that the list builds for position, as the user sees it. */
    static View row(RomanticQuestions questions, int position) {
        ListView list = questions.findViewById(R.id.listView);
        // Passing no view to recycle makes the adapter build a fresh row. Clicks on that row still
        // reach the adapter's listeners, even though the row is not attached to the list.
        return list.getAdapter().getView(position, null, list);
    }

    private static int icon(ImageView favorite) {
        // Robolectric records which resource a drawable came from, so icons can be compared by
        // resource id.
        return shadowOf(favorite.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsSixtyThreeQuestionsNumberedFromOne() {
        RomanticQuestions questions = controller.get();
        assertEquals("Romantic Questions", questions.getTitle());
        assertEquals(63, ((ListView) questions.findViewById(R.id.listView)).getAdapter().getCount());
        // The shown text has the 1-based position and two spaces in front of the question.
        assertEquals("1.  " + FIRST, ((TextView) row(questions, 0).findViewById(R.id.tips)).getText().toString());
        assertEquals("63.  When you feel romantic what song do you listen the most?",
                ((TextView) row(questions, 62).findViewById(R.id.tips)).getText().toString());
    }

    @Test
    public void shareOpensSendViaChooserWithQuestionAndNewline() {
        RomanticQuestions questions = controller.get();
        // Position 4 is the fifth question. The shared text below has no number but ends with a
        // newline.
        row(questions, 4).findViewById(R.id.imgshare).performClick();
        Intent chooser = shadowOf(questions).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send Via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("How do you describe me to other people?\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsQuestionWithoutNumberOnClipboard() {
        RomanticQuestions questions = controller.get();
        row(questions, 30).findViewById(R.id.imgcopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) questions.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the bare question, without the number prefix the row shows.
        assertEquals("Do I make you happy?", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favoriteStoresQuestionOnceAndMarksItsRow() {
        RomanticQuestions questions = controller.get();
        SharedPreferences preferences = questions.getSharedPreferences("FAVORITEMESSAGES", Context.MODE_PRIVATE);
        ImageView favorite = row(questions, 0).findViewById(R.id.imgFavorite);
        assertEquals(R.mipmap.ic_fav_normal, icon(favorite));

        favorite.performClick();
        assertEquals("Quote added to Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_fav_selected, icon(favorite));
        favorite.performClick();
        assertEquals("This Thought is already in Favorite", ShadowToast.getTextOfLatestToast());
        // The second click adds nothing: the store holds the question once, followed by the
        // separator string.
        assertEquals(FIRST + "*@#&", preferences.getString("FAVORITE_MESSAGES", ""));
        assertEquals(1, preferences.getInt("NUMBER_OF_FAVORITE_MESSAGES", 0));

        // A new instance reads the same preferences, so the mark outlives the activity. Row 1 was
        // never added, so it keeps the normal icon.
        RomanticQuestions again = Robolectric.buildActivity(RomanticQuestions.class).setup().get();
        assertEquals(R.mipmap.ic_fav_selected, icon(row(again, 0).findViewById(R.id.imgFavorite)));
        assertEquals(R.mipmap.ic_fav_normal, icon(row(again, 1).findViewById(R.id.imgFavorite)));
    }

    /** Scrolls the list down and returns the row that came into view at its bottom. */
    private static View scrollToNewRow(RomanticQuestions questions) {
        ListView list = questions.findViewById(R.id.listView);
        // Scrolling by one row's height pushes exactly one new row onto the bottom of the screen.
        list.scrollListBy(list.getChildAt(0).getHeight());
        return list.getChildAt(list.getChildCount() - 1);
    }

    @Test
    public void rowsSwingIntoViewOnlyOnceRecreatedFromSavedState() {
        // A freshly launched screen does not animate rows that scroll in.
        assertNull(scrollToNewRow(controller.get()).getAnimation());
        controller.recreate();
        // After recreate, with saved state, a row that scrolls in does get an animation.
        assertNotNull(scrollToNewRow(controller.get()).getAnimation());
    }
}
