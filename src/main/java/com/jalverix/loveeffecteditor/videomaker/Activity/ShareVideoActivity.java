/*
 * Plays the saved video named by the videoPath of the incoming EditSettings in a VideoView as soon
 * as the screen opens. Share sends the file through a chooser as a content URI from the app's
 * FileProvider, and a native ad is loaded.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalverix.loveeffecteditor.videomaker.R;

import java.io.File;

import app.editor.NativeAdLoadedListener;
import model.EditSettings;
import utils.AdConfig;

/**
 * Shows a saved video and shares it.
 */
public class ShareVideoActivity extends AppCompatActivity {

    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_video);
        EditSettings settings = (EditSettings) getIntent().getSerializableExtra("mIntentData");
        VideoView videoView = findViewById(R.id.dVideoView);
        videoView.setVideoPath(settings.videoPath);
        videoView.start();
        findViewById(R.id.dShare).setOnClickListener(v -> {
            // Other apps read the file through the app's FileProvider.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(settings.videoPath));
            // The read grant lets the receiving app open the URI without any storage permission of
            // its own.
            Intent send = new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, "Share Video"));
        });
        AdConfig.loadNativeAd(this, new NativeAdLoadedListener(this));
    }
}
