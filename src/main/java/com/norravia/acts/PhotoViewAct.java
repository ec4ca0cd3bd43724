/*
 * Loads the image URL passed as the "data" extra into a PhotoView, with a progress bar that is
 * hidden once the load succeeds. A load error is logged and the screen closes.
 */
package com.norravia.acts;

import static com.norravia.debug.Print.e;
import static com.norravia.utils.Anims.fadeOut;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class PhotoViewAct extends AppCompatActivity {
  private final Context context = this;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_photo_view);

    final String image = getIntent().getStringExtra("data");
    PhotoView photoView = findViewById(R.id.mPhotoView);
    final ProgressBar mProgressBar = findViewById(R.id.mProgressBar);
    mProgressBar.setVisibility(View.VISIBLE);

    Picasso.get().load(image).placeholder(R.color.color_fg_5).into(photoView, new Callback() {
      @Override
      public void onSuccess() {
        mProgressBar.setVisibility(View.GONE);
      }
      @Override
      public void onError(Exception e) {
        e(context, e.getMessage(), "photoView", true);
        // A failed load leaves through onBackPressed, so it takes the same finish and fadeOut path
        // as a user pressing back.
        onBackPressed();
      }
    });
  }

  @Override
  public void onBackPressed() {
    // The default back handling already finishes the activity. finish() is then called again
    // before fadeOut runs with the context.
    super.onBackPressed();
    finish();
    fadeOut(context);
  }
}
