/*
 * Edits a picked video: the video plays in a loop under an effect animation, a frame image and a
 * sticker layer, and the frame and stickers are kept as one bitmap for the export. onCreate sets
 * up an ExoPlayer on the original video and starts an ffmpeg job that makes a copy at the output
 * size; the job's progress listener later calls playVideo with that copy. onResume rebuilds the
 * effect list and posts the shared handler's loop, which draws effect frames and captures the
 * overlay again when the sticker count changes. onPause removes the loop, and onDestroy frees the
 * player.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.StickerView.StickerView;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;
import com.jalverix.loveeffecteditor.videomaker.nativetempltegoogle.TemplateView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import adapters.EffectAdapter;
import app.editor.FfmpegProgressListener;
import app.editor.ImageItemClickListener;
import app.editor.VideoEditActionClickListener;
import app.editor.VideoEditAdListener;
import app.editor.VideoEditBackClickListener;
import app.editor.VideoEditBackListener;
import app.editor.VideoEditCancelClickListener;
import app.editor.VideoEditEffectListener;
import app.editor.VideoEditImageSelectListener;
import app.editor.VideoEditNativeAdListener;
import app.editor.VideoEditSecondaryClickListener;
import app.editor.VideoEditTextClickListener;
import app.editor.VideoEditThirdClickListener;
import app.editor.VideoExportClickListener;
import app.editor.VideoSelectEffectClickListener;
import ffmpeg.FFmpegRunner;
import model.EditSettings;
import utils.AdConfig;
import utils.AppUtils;
import utils.ItemClickAdapter;

/**
 * Video editor: frames, effects, stickers and text over a picked video, and export.
 */
public class VideoEditActivity extends AppCompatActivity {

    /**
     * Static and reassigned by each onCreate, so it points at the newest instance's sticker layer.
     */
    public static StickerView stickerView;
    public static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created in onCreate and posted in onResume, so it exists before the first post.
     */
    public Runnable runnable;
    public SimpleExoPlayer player;
    public Dialog progressDialog;

    public View actionTab;
    public View secondaryTab;
    public View textTab;

    /**
     * Index into effects read by applyEffect; it is 0 until something changes it.
     */
    public int effectIndex;
    // The copy at the output size that FfmpegProgressListener hands to playVideo when it is made.
    public String previewPath;

    // The effect's frame sequence: imageFolderPath/imageName_%03d.png.
    public String imageFolderPath;
    public String imageName;
    // The overlay (frame and stickers), saved to overlayPath for ffmpeg.
    public Bitmap bitmap;
    public String overlayPath;
    public String videoPath;
    public EditSettings settings;
    public String[] stickerPaths = {"stickers/sticker_0.png", "stickers/sticker_1.png", "stickers/sticker_2.png"};
    // Asset paths; frames[0] is "none".
    public String[] frames = {"frames/frame_0.png", "frames/frame_1.png", "frames/frame_2.png"};

    public TemplateView templateView;
    public NativeAd nativeAd;

    // The effects: folders of frame sequences (the themes' first sets, then the downloaded ones).
    public ArrayList<String> effects = new ArrayList<>();
    public EffectAdapter effectAdapter;
    /**
     * Sorted frame files of the current effect. The array is empty until applyEffect runs, so the
     * loop draws nothing before then.
     */
    public File[] effectFrames = new File[0];
    /**
     * Counts ticks; the loop takes it modulo the frame count.
     */
    public int effectFrame;
    public ImageView effectImage;
    public ImageView frameImage;
    // The frame and the stickers: what bitmap holds.
    public FrameLayout overlayLayout;
    // Sticker count when bitmap was made.
    public int overlayStickers = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_edit);
        // The intent must carry an EditSettings with videoPath set.
        settings = (EditSettings) getIntent().getSerializableExtra("mIntentData");
        videoPath = settings.videoPath;
        stickerView = findViewById(R.id.dSticker);
        overlayLayout = findViewById(R.id.dOverlay);
        frameImage = findViewById(R.id.dFrame);
        effectImage = findViewById(R.id.dEffect);
        // The preview has the shape of the output.
        int width = getResources().getDisplayMetrics().widthPixels;
        // Integer math with the multiply done first: a 1080-pixel-wide screen and a 720 by 1280
        // output give 1080*1280/720 = 1920 pixels of height.
        findViewById(R.id.dPreview).setLayoutParams(new LinearLayout.LayoutParams(width, width * MyApplication.videoHeight / MyApplication.videoWidth));
        player = new SimpleExoPlayer.Builder(this).build();
        player.setVideoSurfaceView(findViewById(R.id.dVideo));
        // Loops the video for as long as the screen is open.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Shows the picked video at once, before the scaled copy exists.
        playVideo(videoPath);

        // The three panels that selectTab switches between: the frame list, the effect layout and
        // the sticker list.
        actionTab = findViewById(R.id.dFrameRecycle);
        secondaryTab = findViewById(R.id.dEffectLayout);
        textTab = findViewById(R.id.dStickerRecycle);
        findViewById(R.id.dFrameTab).setOnClickListener(new VideoEditActionClickListener(this));
        findViewById(R.id.dEffectTab).setOnClickListener(new VideoEditSecondaryClickListener(this));
        findViewById(R.id.dStickerTab).setOnClickListener(new VideoEditThirdClickListener(this));
        findViewById(R.id.dTextTab).setOnClickListener(new VideoEditTextClickListener(this));
        findViewById(R.id.dMoreEffect).setOnClickListener(new VideoSelectEffectClickListener(this));
        findViewById(R.id.dBack).setOnClickListener(new VideoEditBackClickListener(this));
        findViewById(R.id.dTitle).setOnClickListener(new VideoEditBackListener(this));
        findViewById(R.id.dCancel).setOnClickListener(new VideoEditCancelClickListener(this));
        findViewById(R.id.dExport).setOnClickListener(new VideoExportClickListener(this));
        showList(R.id.dFrameRecycle, new ItemClickAdapter(this, Arrays.asList(frames), new VideoEditImageSelectListener(this)));
        showList(R.id.dStickerRecycle, new ItemClickAdapter(this, Arrays.asList(stickerPaths), new ImageItemClickListener(this)));
        // effects is passed as the same list object, so refilling it in onResume and calling
        // notifyDataSetChanged updates both the adapter and the listener.
        effectAdapter = new EffectAdapter(effects, this, new VideoEditEffectListener(this, effects));
        showList(R.id.dEffectRecycle, effectAdapter);

        // Plays the effect over the video at the export's 9 frames a second, and makes bitmap
        // again when a sticker was added.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (effectFrames.length > 0) {
                    // With 10 files the modulo shows 0 to 9 and then starts again at 0.
                    effectImage.setImageBitmap(BitmapFactory.decodeFile(effectFrames[effectFrame++ % effectFrames.length].getPath()));
                }
                // Only a change in sticker count causes a new capture; frame changes go through
                // setFrame, which captures at once.
                if (stickerView.getStickerCount() != overlayStickers) {
                    saveOverlay();
                }
                // 1000 / 9 is 111 ms in integer math.
                handler.postDelayed(this, 1000 / 9);
            }
        };

        // ffmpeg makes a copy of the video at the output size, to preview the chosen format.
        progressDialog = AppUtils.showProgressDialog(this);
        AppCompatTextView count = progressDialog.findViewById(R.id.dDiloagCount);
        // The count view is made visible and handed to the listener so it can show progress.
        count.setVisibility(View.VISIBLE);
        previewPath = new File(AppUtils.workFolder, "preview.mp4").getAbsolutePath();
        // -y overwrites any old preview.mp4. scale sets the output size, setsar=1 makes the pixels
        // square so the shape holds, and ultrafast favours speed over file size. The video's
        // duration is passed to the runner along with the listener.
        FFmpegRunner.execute("-y -i " + videoPath + " -vf scale=" + MyApplication.videoWidth + ":" + MyApplication.videoHeight
                + ",setsar=1 -preset ultrafast " + previewPath, FFmpegRunner.getDuration(videoPath), new FfmpegProgressListener(this, count));

        AdConfig.loadBanner(this, new VideoEditAdListener(this));
        templateView = findViewById(R.id.my_template);
        AdConfig.loadNativeAd(this, new VideoEditNativeAdListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Again on each return, as SelectEffectActivity may have added one.
        ArrayList<File> dirs = new ArrayList<>();
        for (String theme : AppUtils.themeNames) {
            dirs.add(new File(AppUtils.thumbsDir, theme + "/" + theme + "1"));
        }
        dirs.addAll(Arrays.asList(AppUtils.effectDir.listFiles()));
        // Cleared and refilled in place, so the adapter and the listener keep the same list.
        effects.clear();
        for (File dir : dirs) {
            // Only directories are kept, so a theme folder missing on disk is dropped and later
            // indices shift down.
            if (dir.isDirectory()) {
                effects.add(dir.getAbsolutePath());
            }
        }
        effectAdapter.notifyDataSetChanged();
        // The first effect until one is picked.
        if (imageFolderPath == null && !effects.isEmpty()) {
            applyEffect(effects);
        }
        // onPause removed any earlier post, so only one loop runs.
        handler.post(runnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the ExoPlayer built in onCreate.
        player.release();
    }

    public void showList(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView recycler = findViewById(id);
        recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recycler.setAdapter(adapter);
    }

    // Shows the tab's panel and hides the others.
    public static void selectTab(VideoEditActivity activity, View tab) {
        // tab must be one of the panel views, not a tab button, because panels are matched by
        // identity.
        for (View panel : new View[]{activity.actionTab, activity.secondaryTab, activity.textTab}) {
            panel.setVisibility(panel == tab ? View.VISIBLE : View.GONE);
        }
    }

    // null removes the frame.
    public static void setFrame(VideoEditActivity activity, Bitmap frame) {
        activity.frameImage.setImageBitmap(frame);
        // Captures at once so that bitmap includes the new frame.
        activity.saveOverlay();
    }

    // bitmap = the frame and stickers as shown, without the sticker controls.
    public void saveOverlay() {
        // Saves hideControls and restores it, so the handles come back on screen after the
        // capture.
        boolean hide = stickerView.hideControls;
        stickerView.hideControls = true;
        bitmap = AppUtils.viewToBitmap(overlayLayout);
        stickerView.hideControls = hide;
        // Records the count so the loop captures again only when it changes.
        overlayStickers = stickerView.getStickerCount();
    }

    // The effect list[effectIndex]: its frames are imageFolderPath/imageName_%03d.png.
    public void applyEffect(ArrayList list) {
        imageFolderPath = (String) list.get(effectIndex);
        effectFrames = new File(imageFolderPath).listFiles();
        // Sorted by name so the _000 file comes first; the folder must hold at least one file.
        Arrays.sort(effectFrames);
        String first = effectFrames[0].getName();
        // Takes the text before the last underscore, so heart_000.png gives heart.
        imageName = first.substring(0, first.lastIndexOf('_'));
        // Starts the new effect from its first frame.
        effectFrame = 0;
    }

    // Plays source: the picked video, then (called by FfmpegProgressListener when its job is
    // done) the copy at the output size.
    public void playVideo(String source) {
        // Replaces the current item; the repeat mode set in onCreate keeps looping the new one.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(source))));
        player.prepare();
        // Playback starts as soon as the player is ready.
        player.setPlayWhenReady(true);
    }
}
