/*
 * Routes the user from the home screen and does nothing else. Its layout supplies two buttons, and
 * each click starts one other screen, the questions or the favorites, through an explicit intent
 * that carries no extras. This screen never calls finish, so it stays under whichever screen it
 * opened, and back returns to it.
 */
package mivozo.love.justforu.lovequotesjustforyou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen that Splash opens. One entry opens the questions, the other the favorites.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.buttonQuestions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application context only supplies the package for the explicit class.
                // startActivity is still this activity's own, so the new screen joins this task
                // and needs no new-task flag.
                startActivity(new Intent(getApplicationContext(), RomanticQuestions.class));
            }
        });
        findViewById(R.id.buttonFavorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), ShowFavoriteThoughtsActivity.class));
            }
        });
    }
}
