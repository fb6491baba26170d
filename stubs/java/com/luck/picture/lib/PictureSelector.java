// Stand-in for com.luck.picture.lib.PictureSelector: opens the system picker (ACTION_GET_CONTENT, else
// ACTION_PICK) for images or videos, turns its result into LocalMedia with readable file paths, and
// plays a video through ACTION_VIEW.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context appContext;
    private static int maxResults = Integer.MAX_VALUE;
    private final Activity activity;
    private int mimeType = PictureMimeType.ofImage();
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public PictureSelector maxSelectNum(int num) {
        maxSelectNum = num;
        return this;
    }

    public PictureSelector selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    // Options of the library's own gallery screen; the system picker has none of them.
    public PictureSelector previewImage(boolean b) { return this; }
    public PictureSelector previewVideo(boolean b) { return this; }
    public PictureSelector isGif(boolean b) { return this; }
    public PictureSelector isCamera(boolean b) { return this; }
    public PictureSelector compress(boolean b) { return this; }
    public PictureSelector enableCrop(boolean b) { return this; }
    public PictureSelector withAspectRatio(int x, int y) { return this; }
    public PictureSelector imageFormat(String format) { return this; }
    public PictureSelector videoQuality(int quality) { return this; }
    public PictureSelector recordVideoSecond(int seconds) { return this; }

    public void forResult(int requestCode) {
        maxResults = selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        boolean video = mimeType == PictureMimeType.ofVideo();
        Intent get = new Intent(Intent.ACTION_GET_CONTENT).setType(video ? "video/*" : "image/*")
                .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxResults > 1);
        Intent pick = new Intent(Intent.ACTION_PICK, video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        for (Intent i : new Intent[]{get, pick}) {
            try {
                activity.startActivityForResult(i, requestCode);
                return;
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    public void externalPictureVideo(String path) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(path), "video/*"));
        } catch (ActivityNotFoundException e) {
        }
    }

    // Reads the picker's result: ClipData for several items, else the single data Uri.
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) return list;
        ClipData clip = data.getClipData();
        int n = clip != null ? clip.getItemCount() : data.getData() != null ? 1 : 0;
        for (int i = 0; i < n && i < maxResults; i++)
            list.add(new LocalMedia(toFile(clip != null ? clip.getItemAt(i).getUri() : data.getData())));
        return list;
    }

    // A file Uri gives its path; a content Uri is copied into the cache dir so the path is a real file.
    private static String toFile(Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return uri.getPath();
        try {
            ContentResolver resolver = appContext.getContentResolver();
            String ext = null;
            try {
                ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            } catch (RuntimeException e) {
            }
            File file = new File(appContext.getCacheDir(), "pick" + System.nanoTime() + (ext == null ? "" : "." + ext));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
            }
            return file.getPath();
        } catch (Exception e) {
            return uri.toString();
        }
    }
}
