/*
 * Shows the saved favorite questions by splitting the stored preference string into a list each
 * time the screen resumes. If nothing is stored, it hides the list and shows a message with the
 * favorite icon inline. The list's scroll state is saved in onPause and restored on the next
 * onResume, after the adapter is set again.
 */
package mivozo.love.justforu.lovequotesjustforyou;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class ShowFavoriteThoughtsActivity extends AppCompatActivity {
    ListView listViewThoughts;
    FavotiteThoughtsListAdapter favoriteThoughtsListAdaptor;
    /**
     * Static, so the parsed list is shared across instances of this activity and replaced on each
     * parse.
     */
    static ArrayList<String> favoriteThoughtsArrayList;
    static int thoughtPositionSelected;
    SharedPreferences shfObject;
    SharedPreferences.Editor shfEditorObject;
    View rootView;
    boolean isFavoriteEmpty = false;
    TextView textViewFavoriteEmpty;

    /**
     * Scroll state captured in onPause and reapplied after the adapter is recreated in onResume.
     */
    Parcelable state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorites);
        listViewThoughts = findViewById(R.id.listViewFavorites);
        textViewFavoriteEmpty = findViewById(R.id.textViewEmpty);
        shfObject = getSharedPreferences("FAVORITEMESSAGES", MODE_PRIVATE);
        shfEditorObject = shfObject.edit();
        setTitle("Favorites");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Parses preferences first, since isFavoriteEmpty and the list it fills decide which view
        // is shown below.
        getFavoriteThoughts();
        if (isFavoriteEmpty) {
            listViewThoughts.setVisibility(View.GONE);
            textViewFavoriteEmpty.setVisibility(View.VISIBLE);
            ImageSpan image = new ImageSpan(getApplicationContext(), R.mipmap.ic_fav_normal);
            Spannable span = new SpannableString("No Quotes in Favorite\nTo add a Quote in favorite,\nopen Quotes\n and click on " + " ");
            // Replace the trailing space with the favorite icon
            span.setSpan(image, 76, 77, 0);
            textViewFavoriteEmpty.setText(span);
        } else {
            listViewThoughts.setVisibility(View.VISIBLE);
            textViewFavoriteEmpty.setVisibility(View.GONE);
            try {
                favoriteThoughtsListAdaptor = new FavotiteThoughtsListAdapter(getApplicationContext(), favoriteThoughtsArrayList);
                listViewThoughts.setAdapter(favoriteThoughtsListAdaptor);
                if (state != null) {
                    // Restoring must come after setAdapter, so the saved position applies to the
                    // new rows.
                    listViewThoughts.onRestoreInstanceState(state);
                }
                listViewThoughts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                });
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onPause() {
        // Saved before super.onPause so returning from another screen keeps the scroll position.
        state = listViewThoughts.onSaveInstanceState();
        super.onPause();
    }


    /**
     * Rebuilds the list from the stored string and rewrites the stored count to match it.
     */
    public void getFavoriteThoughts() {
        this.favoriteThoughtsArrayList = new ArrayList<String>();
        String favoriteStr = shfObject.getString("FAVORITE_MESSAGES", "");
        if (!favoriteStr.equals("")) {

            // StringTokenizer treats each of the characters '*', '@', '#' and '&' as its own
            // delimiter and skips empty tokens, so "A*@#&B*@#&" yields "A" and "B".
            StringTokenizer st = new StringTokenizer(favoriteStr, "*@#&");
            int noOfFavoriteMsgs = st.countTokens();
            for (int i = 0; i < noOfFavoriteMsgs; i++) {
                favoriteThoughtsArrayList.add(st.nextToken());
            }
            isFavoriteEmpty = false;
            // The stored count is reset to the parsed token count, replacing whatever the question
            // screens incremented.
            shfEditorObject.putInt("NUMBER_OF_FAVORITE_MESSAGES", noOfFavoriteMsgs);
            shfEditorObject.commit();
        } else {
            isFavoriteEmpty = true;
            shfEditorObject.putInt("NUMBER_OF_FAVORITE_MESSAGES", 0);
            shfEditorObject.commit();
        }
    }

}
