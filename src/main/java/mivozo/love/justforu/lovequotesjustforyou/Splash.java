/*
 * Full-screen launch screen that plays an animated background with Glide, then opens MainActivity
 * after a fixed delay through a Handler. The handler is kept as a field so onDestroy can cancel
 * the pending launch.
 */
package mivozo.love.justforu.lovequotesjustforyou;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class Splash extends AppCompatActivity {

    ImageView loveGif;
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loveGif=findViewById(R.id.gifLoad);

        // Wrapping the ImageView in this Glide target lets an animated image from the raw resource
        // play instead of showing one frame.
        GlideDrawableImageViewTarget gifImage = new GlideDrawableImageViewTarget(loveGif);
        Glide.with(this)
                .load(R.raw.background)
                .into(gifImage);


        // After 1500 ms this opens MainActivity with a slide-up transition. It then finishes so
        // Back does not return here. If the splash is closed sooner, onDestroy cancels it.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_up, R.anim.no_change);
                finish();
            }
        },1500);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed launch.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
