package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Stand-in for the host's media services under Robolectric (on a device Android supplies them): the MediaStore rows
 * of the images, videos and audio files found in a folder, the facts MediaPlayer gives about any audio or video file
 * and those MediaMetadataRetriever gives about the folder's (durations from ffprobe, a video's first frame from
 * ffmpeg). MediaStore.Images.Media.insertImage writes into folder/Pictures. Robolectric resets all of this after each
 * test: install it in each.
 */
public class HostMedia {
    public static final String[] COLUMNS = {"_id", "_data", "bucket_display_name", "datetaken", "date_added",
            "date_modified", "title", "_display_name", "duration"};
    public static File root;
    /** Every file seen so far; its _id is its index + 1. */
    public static ArrayList<File> files = new ArrayList<>();
    public static HashMap<File, Integer> durations = new HashMap<>();
    /** Every cursor the provider has handed out. */
    public static ArrayList<Cursor> cursors = new ArrayList<>();

    public static void install(File folder) {
        root = folder;
        files.clear();
        durations.clear();
        cursors.clear();
        // A file descriptor stands for its file's path, as the sources below are keyed.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + ReflectionHelpers.getField(fd, "fd"))).toString();
            } catch (IOException e) {
                return fd + "" + offset;
            }
        });
        // MediaPlayer knows any existing audio or video file, by path or file uri.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            File f = new File(Uri.parse(ReflectionHelpers.getField(source, "dataSource")).getPath());
            int ms = f.isFile() ? duration(f) : 0;
            return ms > 0 ? new ShadowMediaPlayer.MediaInfo(ms, 0) : null;
        });
        for (String kind : new String[]{"video", "audio"}) {
            for (File f : scan(kind)) {
                String path = f.getAbsolutePath();
                ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + duration(f));
                Bitmap frame = kind.equals("video") ? firstFrame(f) : null;
                if (frame != null) {
                    // getFrameAtTime() asks for time 1, Glide for -1
                    for (long time : new long[]{-1, 0, 1}) {
                        ShadowMediaMetadataRetriever.addFrame(path, time, frame);
                    }
                }
            }
        }
        Robolectric.setupContentProvider(Provider.class, MediaStore.AUTHORITY);
    }

    /** The media files of a kind ("image", "video", "audio") under root, recursively. */
    static ArrayList<File> scan(String kind) {
        ArrayList<File> found = new ArrayList<>();
        walk(root, kind.equals("image") ? ".jpg .jpeg .png .gif" : kind.equals("video") ? ".mp4 .3gp .mkv" : ".mp3 .wav .m4a", found);
        for (File f : found) if (!files.contains(f)) files.add(f);
        return found;
    }

    static void walk(File dir, String extensions, ArrayList<File> found) {
        File[] list = dir.listFiles();
        if (list == null) return;
        Arrays.sort(list);
        for (File f : list) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) walk(f, extensions, found);
            else if (name.contains(".") && (extensions + " ").contains(name.substring(name.lastIndexOf('.')) + " ")) found.add(f);
        }
    }

    /** Duration in ms from ffprobe, 0 if it cannot tell. */
    static int duration(File f) {
        Integer known = durations.get(f);
        if (known != null) return known;
        int ms = 0;
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                    f.getAbsolutePath()).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            if (p.waitFor() == 0) ms = (int) Math.round(Double.parseDouble(out) * 1000);
        } catch (Exception e) {
            ms = 0;
        }
        durations.put(f, ms);
        return ms;
    }

    static Bitmap firstFrame(File f) {
        try {
            File png = File.createTempFile("frame", ".png");
            Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-i", f.getAbsolutePath(), "-frames:v", "1",
                    png.getAbsolutePath()).redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            byte[] bytes = p.waitFor() == 0 ? Files.readAllBytes(png.toPath()) : new byte[0];
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            png.delete();
            return bitmap;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }

    static String kind(Uri uri) {
        String s = uri.toString();
        if (s.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) return "image";
        if (s.startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())) return "video";
        if (s.startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString())) return "audio";
        return null;
    }

    /** The row id a uri names, -1 for a whole table. */
    static long id(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
    }

    static File file(Uri uri) throws FileNotFoundException {
        long id = id(uri);
        if (id < 1 || id > files.size()) throw new FileNotFoundException(uri.toString());
        return files.get((int) id - 1);
    }

    /** The MediaStore provider: images, videos and audio under root. */
    public static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String kind = kind(uri);
            if (kind == null) return null;
            String[] cols = projection != null ? projection : COLUMNS;
            ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
            // selection and selectionArgs are ignored, so every file of the kind is returned, or
            // only the one whose id ends the uri, whereas MediaStore filters rows by them.
            for (File f : scan(kind)) {
                int id = files.indexOf(f) + 1;
                if (id(uri) != -1 && id(uri) != id) continue;
                String name = f.getName();
                HashMap<String, Object> row = new HashMap<>();
                row.put("_id", (long) id);
                row.put("_data", f.getAbsolutePath());
                row.put("bucket_display_name", f.getParentFile().getName());
                row.put("datetaken", f.lastModified());
                row.put("date_added", f.lastModified() / 1000);
                row.put("date_modified", f.lastModified() / 1000);
                row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
                row.put("_display_name", name);
                row.put("duration", kind.equals("image") ? null : (long) duration(f));
                rows.add(row);
            }
            // sortOrder is "<column>" or "<column> ASC|DESC", on any column, projected or not.
            if (sortOrder != null) {
                // Only the first word is read, as one column name, whereas MediaStore accepts any
                // SQL ORDER BY clause, such as several columns.
                String c = sortOrder.trim().split("\\s+")[0];
                Comparator<HashMap<String, Object>> order = Comparator.comparing(r -> (Comparable) r.get(c), Comparator.nullsFirst(Comparator.naturalOrder()));
                rows.sort(sortOrder.toUpperCase().endsWith("DESC") ? order.reversed() : order);
            }
            MatrixCursor cursor = new MatrixCursor(cols);
            for (HashMap<String, Object> r : rows) {
                Object[] values = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) values[i] = r.get(cols[i]);
                cursor.addRow(values);
            }
            cursors.add(cursor);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the image tables accept inserts here, whereas MediaStore also adds rows for
            // video and audio.
            if (!"image".equals(kind(uri))) return null;
            File dir = new File(root, "Pictures");
            dir.mkdirs();
            // The file is created empty, always gets .jpg appended to _display_name, and no other
            // value is kept, whereas MediaStore stores the given values in the new row.
            File f = new File(dir, values.getAsString("_display_name") + ".jpg");
            try {
                f.createNewFile();
            } catch (IOException e) {
                return null;
            }
            if (!files.contains(f)) files.add(f);
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.indexOf(f) + 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Always reports one row updated and changes nothing, whereas MediaStore writes the
            // given values to the matching rows.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Nothing is removed and 0 rows are reported, whereas MediaStore deletes the matching
            // rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Null for every uri, whereas MediaStore gives the MIME type of the item or table.
            return null;
        }
    }
}
