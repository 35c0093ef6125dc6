/*
 * Turns the chosen photos into JPEG slideshow frames, plays them in the preview and exports them
 * with FFmpeg. restartPreview runs renderFrames on a worker thread, and each frame pair is drawn
 * by drawTransition; only back on the UI thread does it swap in frameList and set isPreviewReady.
 * previewRunnable then steps currentPosition through frameList with showFrame, posting itself
 * again on the static main-looper handler. The static flags isPreviewReady and transitionChanged
 * keep renders from overlapping. Export composes the frame and stickers into one overlay, which
 * FFmpeg lays over every frame along with looping music.
 */
package com.jalverix.loveeffecteditor.videomaker.Activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalverix.loveeffecteditor.videomaker.R;
import com.jalverix.loveeffecteditor.videomaker.StickerView.StickerView;
import com.jalverix.loveeffecteditor.videomaker.Util.MyApplication;
import com.jalverix.loveeffecteditor.videomaker.nativetempltegoogle.TemplateView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.editor.LoggingClickListener;
import app.editor.MultiImageAdListener;
import app.editor.MultiImageApplyClickListener;
import app.editor.MultiImageBitmapSelectListener;
import app.editor.MultiImageEditClickListener;
import app.editor.MultiImageEditItemListener;
import app.editor.MultiImageEditPlayClickListener;
import app.editor.MultiImageEditSaveClickListener;
import app.editor.MultiImageExportClickListener;
import app.editor.MultiImageHideRunnable;
import app.editor.MultiImageNextClickListener;
import app.editor.MultiImageRefreshClickListener;
import app.editor.MultiImageShowClickListener;
import app.editor.MultiImageShowRunnable;
import app.editor.MultiImageTextEditClickListener;
import app.editor.MultiImageThumbClickListener;
import app.editor.OpenEffectClickListener;
import callback.FFmpegCallback;
import ffmpeg.FFmpegRunner;
import model.EditSettings;
import utils.AdConfig;
import utils.AppUtils;
import utils.IntentHelper;
import utils.ItemClickAdapter;

/**
 * Slideshow editor: transitions, frames, stickers, text, effects, preview, music and export.
 * The slideshow is rendered as JPEG frames, one folder per photo in AppUtils.framesDir.
 */
public class MultiImageEditVideoActivity extends AppCompatActivity {

    // Frames per photo: HOLD of the photo itself, then the transition into the next one.
    static final int FRAMES = 15, HOLD = 10;
    /**
     * The index in this array is the type passed to drawTransition; 1 to 18 have their own case,
     * while 0 ("Default") and 19 ("Fade") both fall to the crossfade.
     */
    static final String[] TRANSITIONS = {"Default", "Push Left", "Push Right", "Push Up", "Push Down", "Zoom In",
            "Zoom Out", "Wipe Right", "Wipe Left", "Wipe Down", "Wipe Up", "Fade Black", "Fade White", "Circle",
            "Blinds", "Bars", "Barn Door", "Split", "Cover", "Fade"};

    public static StickerView stickerView;
    /**
     * Bound to the main looper, so every playback runnable posted here runs on the UI thread and
     * may touch views.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    // True for the transition positions 0 and 19.
    public static boolean isDefaultTransition;
    // True when the frames are rendered and no render runs.
    public static boolean isPreviewReady;
    // A transition picked while a render runs: render again when it ends.
    public static boolean transitionChanged;

    /**
     * Shows the frame at currentPosition, then advances; with frameRate 10 it posts itself again
     * every 100 ms, and after the last frame stopPlayback rewinds to 0.
     */
    public Runnable previewRunnable = new Runnable() {
        @Override
        public void run() {
            showFrame(currentPosition);
            // The increment comes after the frame is drawn, so the last frame is shown: with 45
            // frames, index 44 is drawn, the position becomes 45 and playback stops.
            if (++currentPosition < frameList.size()) {
                handler.postDelayed(this, 1000 / frameRate);
            } else {
                stopPlayback();
            }
        }
    };

    public View activeLayout;
    public View editOption;
    public View imageOption;
    public View refreshButton;
    public View frameOption;
    public View stickerOption;
    public View playButton;
    // GONE once the image processing is done.
    public View progressLayout;
    public View loadingView;
    public ImageView previewImage;
    public ImageView frameImage;
    public RecyclerView optionList;

    // The photos list (Photos and Refresh).
    public RecyclerView.Adapter adapter;
    public ItemClickAdapter transitionAdapter;
    public ItemClickAdapter frameAdapter;
    public ItemClickAdapter stickerAdapter;
    /**
     * Used as the drawTransition type; restartPreview copies it before the worker starts, so a
     * change only takes effect on the next render.
     */
    public int transitionPosition;
    public int currentPosition;

    public TextView timeText;
    public SeekBar seekBar;
    public boolean isPlaying;

    public EditSettings editSettings;
    // Slideshow frames; frameList.size() / frameRate is the length in seconds.
    public ArrayList<String> frameList = new ArrayList<>();
    /**
     * Drives the playback delay, the shown time, FFmpeg's -r and the export duration: 3 photos
     * give 45 frames, which at 10 fps is 4.5 s, or 4,500,000 µs.
     */
    public int frameRate = 10;
    // Asset paths; frames[0] is "no frame".
    public String[] frames = {"frames/frame_0.png", "frames/frame_1.png", "frames/frame_2.png"};
    public String[] stickers = {"stickers/sticker_0.png", "stickers/sticker_1.png", "stickers/sticker_2.png"};
    // The chosen frame, null for none.
    public Bitmap frameBitmap;

    public Dialog adDialog;
    public TemplateView templateView;
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_edit);
        editSettings = (EditSettings) getIntent().getSerializableExtra("mIntentData");
        isPreviewReady = false;
        transitionChanged = false;
        isDefaultTransition = true;
        stickerView = findViewById(R.id.dStickerView);
        previewImage = findViewById(R.id.dPreview);
        frameImage = findViewById(R.id.dFrame);
        progressLayout = findViewById(R.id.dProgressLayout);
        loadingView = findViewById(R.id.dLoading);
        playButton = findViewById(R.id.dPlay);
        seekBar = findViewById(R.id.dSeekBar);
        timeText = findViewById(R.id.dTime);
        activeLayout = findViewById(R.id.dPanel);
        optionList = findViewById(R.id.dOptionList);
        imageOption = findViewById(R.id.dImageOption);
        editOption = findViewById(R.id.dEditOption);
        refreshButton = findViewById(R.id.dRefresh);
        frameOption = findViewById(R.id.dFrameOption);
        stickerOption = findViewById(R.id.dStickerOption);
        // The preview has the video's shape.
        findViewById(R.id.dPreviewBox).getLayoutParams().height = getResources().getDisplayMetrics().widthPixels * MyApplication.videoHeight / MyApplication.videoWidth;

        ArrayList<String> photos = new ArrayList<>();
        for (int i = 1; i <= MyApplication.bitmapList.size(); i++) {
            photos.add("Photo " + i);
        }
        // A tapped photo is shown in the preview.
        adapter = new ItemClickAdapter(this, photos, (view, position) -> showFrame(position * FRAMES));
        transitionAdapter = new ItemClickAdapter(this, Arrays.asList(TRANSITIONS), new MultiImageEditItemListener(this));
        // Matches transitionPosition's starting value of 0, so the highlighted row agrees with the
        // first render.
        transitionAdapter.selectedPosition = 0;
        frameAdapter = new ItemClickAdapter(this, Arrays.asList(frames), new MultiImageThumbClickListener(this));
        stickerAdapter = new ItemClickAdapter(this, Arrays.asList(stickers), new MultiImageBitmapSelectListener(this));
        optionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        findViewById(R.id.dExport).setOnClickListener(new MultiImageExportClickListener(this));
        findViewById(R.id.dNext).setOnClickListener(new MultiImageNextClickListener(this));
        playButton.setOnClickListener(new MultiImageEditPlayClickListener(this));
        findViewById(R.id.dSave).setOnClickListener(new MultiImageEditSaveClickListener(this));
        findViewById(R.id.dApply).setOnClickListener(new MultiImageApplyClickListener(this));
        imageOption.setOnClickListener(new MultiImageShowClickListener(this));
        editOption.setOnClickListener(new MultiImageEditClickListener(this));
        refreshButton.setOnClickListener(new MultiImageRefreshClickListener(this));
        frameOption.setOnClickListener(this::selectOption);
        stickerOption.setOnClickListener(this::selectOption);
        findViewById(R.id.dTextOption).setOnClickListener(new MultiImageTextEditClickListener(this));
        findViewById(R.id.dEffectOption).setOnClickListener(new OpenEffectClickListener(this));
        // Taps on the processing cover are only logged.
        progressLayout.setOnClickListener(new LoggingClickListener(this));
        AdConfig.loadBanner(this, new MultiImageAdListener(this));

        // Opens with the photos list in the panel, then starts the first render.
        selectOption(imageOption);
        restartPreview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing previewRunnable stops it from reposting itself on the static handler after the
        // screen is gone.
        stopPreview();
    }

    // Play and Save: render the frames again for the current transition and play them.
    public void createVideo() {
        // isPreviewReady is false while a render runs, so a tap then does nothing; clearing it
        // before restartPreview stops a second tap from starting an overlapping render.
        if (isPreviewReady) {
            isPreviewReady = false;
            restartPreview();
        }
    }

    // Export: joins the frames listed in concatListPath, lays the frame and stickers over them and adds the music,
    // repeated until the frames end; the song chosen for this video goes once it is made.
    public void createVideo(String concatListPath) {
        // A transparent bitmap of the video size; the frame and then the sticker view are each
        // stretched over the full rectangle, whatever their own size.
        Bitmap overlay = Bitmap.createBitmap(MyApplication.videoWidth, MyApplication.videoHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        Rect full = new Rect(0, 0, overlay.getWidth(), overlay.getHeight());
        if (frameBitmap != null) {
            canvas.drawBitmap(frameBitmap, null, full, null);
        }
        canvas.drawBitmap(AppUtils.viewToBitmap(stickerView), null, full, null);
        String overlayPath = AppUtils.saveBitmap(overlay, this);
        // The user's track if one was made, otherwise the default music.
        File music = AppUtils.musicFile.exists() ? AppUtils.musicFile : AppUtils.defaultMusicFile;
        String path = new File(AppUtils.videoFolder, "Video_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4").getAbsolutePath();
        // Input 0 is the concat list read at frameRate, input 1 the overlay and input 2 the music,
        // looped without end by -stream_loop -1; -shortest ends the output with the video.
        // overlay=0:0 pins the overlay to the top-left, and yuv420p gives the pixel format H.264
        // players expect.
        String cmd = "-y -f concat -safe 0 -r " + frameRate + " -i " + concatListPath + " -i " + overlayPath + " -stream_loop -1 -i " + music.getAbsolutePath()
                + " -filter_complex [0:v][1:v]overlay=0:0,format=yuv420p[v] -map [v] -map 2:a -c:v libx264 -preset ultrafast -c:a aac -shortest " + path;
        // adDialog must already be set, since its count text shows the progress.
        TextView countText = adDialog.findViewById(R.id.dDiloagCount);
        countText.setVisibility(View.VISIBLE);
        // The total duration in microseconds is passed on; the progress value is shown multiplied
        // by 100, so 0.42 shows "42 %", and each callback goes through runOnUiThread before
        // touching views.
        FFmpegRunner.execute(cmd, frameList.size() * 1000000L / frameRate, new FFmpegCallback() {
            @Override
            public void onProgress(float progress) {
                runOnUiThread(() -> countText.setText((int) (progress * 100) + " %"));
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> AppUtils.dismissDialog(adDialog));
            }

            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    AppUtils.dismissDialog(adDialog);
                    // The user's track is deleted only after success, so a failed export keeps it;
                    // the next export with no new track falls back to the default music.
                    AppUtils.musicFile.delete();
                    EditSettings settings = new EditSettings();
                    settings.exported = true;
                    settings.videoPath = path;
                    // ShareVideoActivity reads videoPath from these settings to play and share the
                    // new file.
                    IntentHelper.openActivity(MultiImageEditVideoActivity.this, ShareVideoActivity.class, true, settings, false);
                });
            }
        });
    }

    // Plays the frames from currentPosition on.
    public void startPreview() {
        isPlaying = true;
        playButton.setVisibility(View.GONE);
        // The seek bar runs over frame indexes, 0 to the last one.
        seekBar.setMax(frameList.size() - 1);
        handler.post(previewRunnable);
        handler.post(new MultiImageHideRunnable(this));
    }

    // Pauses at the current frame.
    public void stopPreview() {
        handler.removeCallbacks(previewRunnable);
        isPlaying = false;
        playButton.setVisibility(View.VISIBLE);
    }

    // Renders the frames for transitionPosition on a worker thread, then plays them.
    public void restartPreview() {
        // Playback stops first because renderFrames deletes and rewrites the frame files that
        // showFrame decodes.
        stopPlayback();
        progressLayout.setVisibility(View.VISIBLE);
        // Copied so the worker keeps a fixed type even if transitionPosition changes mid-render.
        int type = transitionPosition;
        new Thread(() -> {
            ArrayList<String> list = renderFrames(type);
            runOnUiThread(() -> {
                // frameList is only replaced here on the UI thread, so showFrame never sees a list
                // that is still being built.
                frameList = list;
                progressLayout.setVisibility(View.GONE);
                // A transition picked during the render makes this result stale, so it renders
                // again; isPreviewReady stays false until a render finishes with no change
                // pending.
                if (transitionChanged) {
                    transitionChanged = false;
                    restartPreview();
                } else {
                    isPreviewReady = true;
                    handler.post(new MultiImageShowRunnable(this));
                }
            });
        }).start();
    }

    // Shows the first frame.
    public void clearPreview() {
        if (!frameList.isEmpty()) {
            showFrame(0);
        }
    }

    // Stops and goes back to the start.
    public void stopPlayback() {
        stopPreview();
        currentPosition = 0;
        seekBar.setProgress(0);
        timeText.setText(AppUtils.formatTime(0));
    }

    public void hideLayout(View panel) {
        panel.setVisibility(View.GONE);
    }

    // Shows the option's list in the panel.
    public void selectOption(View option) {
        // editOption, frameOption and stickerOption each map to their own adapter; any other view,
        // such as imageOption, gets the photos list.
        optionList.setAdapter(option == editOption ? transitionAdapter : option == frameOption ? frameAdapter : option == stickerOption ? stickerAdapter : adapter);
        activeLayout.setVisibility(View.VISIBLE);
    }

    // null removes the frame.
    public void setFrame(Bitmap frame) {
        frameBitmap = frame;
        frameImage.setImageBitmap(frame);
    }

    void showFrame(int i) {
        // Each frame is decoded again from its JPEG on disk, not kept in memory.
        previewImage.setImageBitmap(IntentHelper.decodeBitmap(frameList.get(i), false));
        seekBar.setProgress(i);
        // Integer division gives whole seconds: frame 25 at 10 fps shows 2.
        timeText.setText(AppUtils.formatTime(i / frameRate));
    }

    // Writes framesDir/<nn>/img01.jpg ... for every photo; returns all frame paths in order.
    ArrayList<String> renderFrames(int type) {
        // Every earlier photo folder is emptied and removed first, so frames from a longer earlier
        // slideshow don't linger.
        for (File dir : AppUtils.framesDir.listFiles()) {
            for (File f : dir.listFiles()) {
                f.delete();
            }
            dir.delete();
        }
        int w = MyApplication.videoWidth, h = MyApplication.videoHeight;
        ArrayList<Bitmap> photos = new ArrayList<>();
        for (Bitmap b : MyApplication.bitmapList) {
            // fit the photo, centred on black
            Bitmap fit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(fit);
            c.drawColor(Color.BLACK);
            // The smaller scale fits the whole photo: for a 720x1280 video and a 1000x500 photo, s
            // = min(0.72, 2.56) = 0.72, giving 720x360 drawn from y 460 to 820.
            float s = Math.min(w / (float) b.getWidth(), h / (float) b.getHeight());
            float fw = b.getWidth() * s, fh = b.getHeight() * s;
            c.drawBitmap(b, null, new RectF((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
            photos.add(fit);
        }
        ArrayList<String> list = new ArrayList<>();
        // One bitmap is reused for every frame; each one is compressed to disk before the next is
        // drawn over it.
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < photos.size(); i++) {
            File dir = new File(AppUtils.framesDir, String.format(Locale.US, "%02d", i));
            dir.mkdirs();
            for (int k = 0; k < FRAMES; k++) {
                Canvas c = new Canvas(frame);
                // The first HOLD frames show the photo alone; the last photo has no next one, so
                // all 15 of its frames are held.
                if (k < HOLD || i == photos.size() - 1) {
                    c.drawBitmap(photos.get(i), 0, 0, null);
                } else {
                    // t = (k - 9) / 6, which runs from 1/6 at k 10 to 5/6 at k 14 and never
                    // reaches 0 or 1; the next folder's first frame shows photo b in full.
                    drawTransition(c, photos.get(i), photos.get(i + 1), (k - HOLD + 1) / (float) (FRAMES - HOLD + 1), type);
                }
                // Two-digit folder and file names (00/img01.jpg to img15.jpg) keep the paths in
                // order when sorted.
                File file = new File(dir, String.format(Locale.US, "img%02d.jpg", k + 1));
                // JPEG quality 90; a failed write is only printed, and its path is still added to
                // the list.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                list.add(file.getAbsolutePath());
            }
        }
        return list;
    }

    // Draws photo a turning into photo b at t (0..1) with transition type; 0 and 19 crossfade.
    static void drawTransition(Canvas c, Bitmap a, Bitmap b, float t, int type) {
        // dx and dy are the pixel distance covered at t: with w 720 and t 0.5, dx is 360.
        int w = c.getWidth(), h = c.getHeight(), dx = (int) (w * t), dy = (int) (h * t);
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        Path clip = new Path();
        // Photo a is the base layer; the clip cases draw b over it later.
        c.drawBitmap(a, 0, 0, null);
        switch (type) {
            case 1: case 2: case 3: case 4: // push: a moves out, b in
                // Type 1 gives sx -1: a moves left to -dx and b enters at w - dx; with w 720 and t
                // 0.5 they sit at -360 and 360.
                int sx = type == 1 ? -1 : type == 2 ? 1 : 0, sy = type == 3 ? -1 : type == 4 ? 1 : 0;
                // Black wipes the base draw of a so that only the two shifted copies stay.
                c.drawColor(Color.BLACK);
                c.drawBitmap(a, sx * dx, sy * dy, null);
                c.drawBitmap(b, sx * (dx - w), sy * (dy - h), null);
                return;
            case 5: // b grows from the centre
                // The rectangle is centred and grows with t: w 720 and t 0.5 give x 180 to 540.
                c.drawBitmap(b, null, new RectF(w * (1 - t) / 2, h * (1 - t) / 2, w * (1 + t) / 2, h * (1 + t) / 2), p);
                return;
            case 6: // a shrinks into the centre
                c.drawBitmap(b, 0, 0, null);
                // b fills the canvas and a shrinks inside it; at t 0.5 and w 720, a spans x 180 to
                // 540.
                c.drawBitmap(a, null, new RectF(w * t / 2, h * t / 2, w * (2 - t) / 2, h * (2 - t) / 2), p);
                return;
            // The wipe and clip cases only build a clip path here; b is drawn through it after the
            // switch.
            case 7: clip.addRect(0, 0, dx, h, Path.Direction.CW); break;
            case 8: clip.addRect(w - dx, 0, w, h, Path.Direction.CW); break;
            case 9: clip.addRect(0, 0, w, dy, Path.Direction.CW); break;
            case 10: clip.addRect(0, h - dy, w, h, Path.Direction.CW); break;
            case 11: case 12: // through a colour
                c.drawBitmap(t < 0.5f ? a : b, 0, 0, null);
                // Alpha is 255 * (1 - |2t - 1|), so over t = 1/6 to 5/6 it runs 85, 170, 255, 170,
                // 85, and the photo swaps from a to b under the solid colour at t 0.5.
                c.drawColor(Color.argb((int) (255 * (1 - Math.abs(2 * t - 1))), type == 11 ? 0 : 255, type == 11 ? 0 : 255, type == 11 ? 0 : 255));
                return;
            // Half the diagonal times t, so at t 1 the circle would reach the corners.
            case 13: clip.addCircle(w / 2f, h / 2f, (float) Math.hypot(w, h) / 2 * t, Path.Direction.CW); break;
            case 14: case 15: // 8 blinds across or down
                for (int k = 0; k < 8; k++) {
                    if (type == 14) {
                        // Each of the 8 strips shows t of its own height, starting from its top
                        // edge.
                        clip.addRect(0, k * h / 8f, w, k * h / 8f + t * h / 8, Path.Direction.CW);
                    } else {
                        clip.addRect(k * w / 8f, 0, k * w / 8f + t * w / 8, h, Path.Direction.CW);
                    }
                }
                break;
            // A centred band dx wide opens outward from the middle.
            case 16: clip.addRect((w - dx) / 2f, 0, (w + dx) / 2f, h, Path.Direction.CW); break;
            case 17: clip.addRect(0, (h - dy) / 2f, w, (h + dy) / 2f, Path.Direction.CW); break;
            case 18: // b slides over a
                // b slides in from the right edge over a, which stays in place.
                c.drawBitmap(b, w - dx, 0, null);
                return;
            default: // crossfade
                // Alpha grows with t: at t 0.5, b is drawn at 127 over a.
                p.setAlpha((int) (255 * t));
                c.drawBitmap(b, 0, 0, p);
                return;
        }
        // save and restore keep the clip from affecting any later drawing on this canvas.
        c.save();
        c.clipPath(clip);
        c.drawBitmap(b, 0, 0, null);
        c.restore();
    }
}
