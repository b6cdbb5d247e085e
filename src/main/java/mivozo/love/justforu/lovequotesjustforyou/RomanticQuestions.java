/*
 * Shows a fixed list of romantic questions in an animated list, where each row can share, copy or
 * favorite its question. Favorites go into the "FAVORITEMESSAGES" preferences as one string under
 * "FAVORITE_MESSAGES", with each question followed by the separator "*@#&", plus a count under
 * "NUMBER_OF_FAVORITE_MESSAGES". ShowFavoriteThoughtsActivity reads that same string back.
 * onCreate opens the preferences and builds the list before any row is drawn, so the adapter's
 * getView can rely on both.
 */
package mivozo.love.justforu.lovequotesjustforyou;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import mivozo.love.justforu.lovequotesjustforyou.jazzylistview.JazzyListView;

/**
 * Activity showing the question list; the rows are built by the inner CustomAdapter, which uses
 * this activity's preferences and its startActivity and clipboard calls.
 */
public class RomanticQuestions extends AppCompatActivity {
    View rootView;
    JazzyListView listView;
    /**
     * Opened in onCreate; getView reads it for every row, so it must be set before the adapter is
     * attached.
     */
    SharedPreferences shfObject;
    /**
     * One editor is kept and reused for every favorite write in the row click handlers.
     */
    SharedPreferences.Editor shfEditorObject;
    private AdView mAdView;
    /**
     * Index of the JazzyListView transition effect; 9 is both the default here and the fallback
     * when restoring.
     */
    private int mCurrentTransitionEffect = 9;

    /**
     * Stores the chosen effect and applies it to listView, so listView must already be found.
     */
    private void setupJazziness(int effect) {
        mCurrentTransitionEffect = effect;
        listView.setTransitionEffect(mCurrentTransitionEffect);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sadquotes);
        // The same preferences file and keys are used by the favorites screen, so names must match
        // there.
        shfObject = getSharedPreferences("FAVORITEMESSAGES", MODE_PRIVATE);
        shfEditorObject = shfObject.edit();
        setTitle("Romantic Questions");
        listView = findViewById(R.id.listView);
        // Order here sets the numbering shown in each row: index 0 is shown as "1.".
        final ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("What is the first thing you noticed about me?");
        arrayList.add("What role does physical attraction play in whether or not you pursue a relationship?");
        arrayList.add("What type of scent do you like on a woman?");
        arrayList.add("Would you say you have a type? Do I fit what you thought you were looking for?");
        arrayList.add("How do you describe me to other people?");
        arrayList.add("How do you think I should describe you to other people?");
        arrayList.add("What could I do for you that I don't do now?");
        arrayList.add("What is the first thing you think when you see me?");
        arrayList.add("What qualities make me special to you?");
        arrayList.add("Do you look at other men (women)?");
        arrayList.add("If you could have three wishes from me, what would they be?");
        arrayList.add("What goals do you have for us?");
        arrayList.add("What was the first thing you thought when you met me?");
        arrayList.add("How would you respond if my appearance drastically changed, either overnight (new haircut and different hair color, for example) or over time (more/less muscle, weight gain/loss)?");
        arrayList.add("What is something you think is true about me, but you've never asked to confirm?");
        arrayList.add("How big of a deal are special occasions for you?");
        arrayList.add("What can I do to show you how much I love you?");
        arrayList.add("Do you believe in soul mates? What about love at first sight?");
        arrayList.add("Have you ever been hurt in the past and questioned the possibility of love?couple on couch");
        arrayList.add("When did you realize you were in love with me?");
        arrayList.add("Do you see our love lasting? Do you ever have any doubts?");
        arrayList.add("If you had to choose, would you rather receive a gift or have someone do something nice or helpful for you?");
        arrayList.add("Do you like sentimental gifts or do you always want a gift to have a practical purpose and be something you need?");
        arrayList.add("How do you think you best express love?");
        arrayList.add("What types of compliments do you like to hear?");
        arrayList.add("How and where do you like to be touched?");
        arrayList.add("Do you have any fantasies you would like fulfilled?");
        arrayList.add("What are your thoughts on toys?");
        arrayList.add("Is there anything we haven't tried that you'd like to?");
        arrayList.add("What did you think about me when you first saw me?");
        arrayList.add("Do I make you happy?");
        arrayList.add("Which song comes to your mind and heart, while you think of me?");
        arrayList.add("When exactly did you fall in love with me?");
        arrayList.add("What are the things that remind you of me?");
        arrayList.add("What are your feelings about our first kiss?");
        arrayList.add("What would you like me to call you?");
        arrayList.add("Who would be your dream date?");
        arrayList.add("Where would you like to go for your honeymoon?");
        arrayList.add("How can I make you feel more special?");
        arrayList.add("What is it I have to do to keep you in my life forever?");
        arrayList.add("Which is the one flaw in me that you hate the most and want me to correct?");
        arrayList.add("What are your romantic fantasies?");
        arrayList.add("What kind of lingerie do you like?");
        arrayList.add("If you have to be in a long distance relationship, are you willing to fight it out?");
        arrayList.add("How many kids would you like to have?");
        arrayList.add("By what time would you want me to be back from work?");
        arrayList.add("Do you believe that I am your soulmate?");
        arrayList.add("How do you want the wedding to be?");
        arrayList.add("Did you take anyone\u2019s help to figure out how to ask me out on a date? (if she has asked you out)");
        arrayList.add("If I don\u2019t express it to you, how do you know that I want to make love?");
        arrayList.add("What is your idea of being happily married?");
        arrayList.add("Where do you like to kiss me the most?");
        arrayList.add("Would you kiss me on the forehead?");
        arrayList.add("How do you feel about holding my hand in public?");
        arrayList.add("Would you kiss me when we\u2019re in public?");
        arrayList.add("What do you dream of the most that you want to achieve with me?");
        arrayList.add("Is there any thing special which makes you feel so romantic?");
        arrayList.add("Would you feel special if I always greet you with flowers?");
        arrayList.add("What romantic movie you want to watch with me?");
        arrayList.add("What romantic song you should dedicate to our relation?");
        arrayList.add("Is there any thing I should do to make you feel special?");
        arrayList.add("Can you tell me your favorite romantic line?");
        arrayList.add("When you feel romantic what song do you listen the most?");
        // The application context is passed, so the adapter's toasts and inflater use it rather
        // than the activity.
        listView.setAdapter(new CustomAdapter(getApplicationContext(), arrayList));
        // The transition effect is applied only when the activity is recreated from saved state; a
        // first launch leaves the list's own effect in place.
        if (savedInstanceState != null) {
            mCurrentTransitionEffect = savedInstanceState.getInt("transition_effect", 9);
            setupJazziness(mCurrentTransitionEffect);
        }
    }


    /**
     * Adapter over the question strings; each row shows the numbered text and wires share, copy
     * and favorite buttons to that row's question.
     */
    public class CustomAdapter extends BaseAdapter {
        Context mContext;
        ArrayList<String> listItem;


        /**
         * Keeps the given list itself, so the row count and texts follow that list object.
         */
        public CustomAdapter(Context c, ArrayList<String> listItem) {
            this.mContext = c;
            this.listItem = listItem;
        }

        @Override
        public int getCount() {
            // Row count equals the number of questions; an empty list shows no rows.
            return listItem.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            // The row id is simply its position.
            return i;
        }

        /**
         * Inflates a new row on every call, without reusing the recycled view, and sets listeners
         * that capture the final position.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = layoutInflater.inflate(R.layout.allcontect, null);

            TextView tips = rowView.findViewById(R.id.tips);
            ImageView imgcopy = rowView.findViewById(R.id.imgcopy);
            ImageView imgshare = rowView.findViewById(R.id.imgshare);
            ImageView imgFavo = rowView.findViewById(R.id.imgFavorite);
            // Prefixes a one-based number with two spaces; position 4 shows as "5.  What is the
            // first thing you think...".
            tips.setText((position + 1) + ".  " + listItem.get(position));


            // A question counts as favorited when its text appears anywhere inside the stored
            // string, so a substring match also counts.
            if (shfObject.getString("FAVORITE_MESSAGES", "").contains(listItem.get(position)))
                imgFavo.setImageResource(R.mipmap.ic_fav_selected);
            else
                imgFavo.setImageResource(R.mipmap.ic_fav_normal);
            imgshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the question as plain text with a trailing newline through the system
                    // chooser titled "Send Via".
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, listItem.get(position) + "\n");
                    startActivity(Intent.createChooser(share, "Send Via"));
                }
            });
            imgFavo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reads the current stored string and count on each tap, so taps from other
                    // rows are seen.
                    String str = shfObject.getString("FAVORITE_MESSAGES", "");
                    int noOfFavoriteMsgs = shfObject.getInt("NUMBER_OF_FAVORITE_MESSAGES", 0);
                    // Tapping an already stored question only shows a toast; nothing is removed
                    // here.
                    if (str.contains(listItem.get(position))) {

                        Toast.makeText(mContext, "This Thought is already in Favorite", Toast.LENGTH_LONG).show();
                    } else {
                        // Appends the question and the separator; starting from "" and tapping row
                        // 1 stores "What is the first thing you noticed about me?*@#&".
                        str = str + listItem.get(position) + "*@#&";
                        shfEditorObject.putString("FAVORITE_MESSAGES", str);
                        // Commits synchronously so the new string is on disk before the toast
                        // shows and before the count is written.
                        shfEditorObject.commit();
                        Toast.makeText(mContext, "Quote added to Favorite", Toast.LENGTH_LONG).show();
                        // The count goes up by one only on an actual addition; the favorites
                        // screen later overwrites it with the real token count.
                        noOfFavoriteMsgs++;
                        shfEditorObject.putInt("NUMBER_OF_FAVORITE_MESSAGES", noOfFavoriteMsgs);
                        shfEditorObject.commit();
                        // Updates the icon directly so the row shows the selected state without
                        // rebuilding the list.
                        imgFavo.setImageResource(R.mipmap.ic_fav_selected);
                    }


                }
            });
            imgcopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the outer activity's clipboard service and copies the question text
                    // without its number prefix.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(listItem.get(position));
                    Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
                }
            });

            return rowView;
        }
    }
}
