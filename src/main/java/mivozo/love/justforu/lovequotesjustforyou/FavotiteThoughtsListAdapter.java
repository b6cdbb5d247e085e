/*
 * Backs a list view with the given favorite strings, drawing each with the platform's one-line
 * text row layout.
 */
package mivozo.love.justforu.lovequotesjustforyou;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each favorite's text in a row of its own.
 */
public class FavotiteThoughtsListAdapter extends ArrayAdapter<String> {

    public FavotiteThoughtsListAdapter(Context context, ArrayList<String> favoriteThoughts) {
        super(context, android.R.layout.simple_list_item_1, favoriteThoughts);
    }
}
