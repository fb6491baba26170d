/*
 * Lets screen tests return chosen images without a real gallery. pick idles the main looper so the
 * picker intent is queued, writes n small distinct files, and returns them together in one
 * ClipData as a successful result for that intent.
 */
package com.prilavex.flyfish.ui.posts;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Answers the picker the screen has just started, as the user picking n small files from the cache dir. */
final class Picker {
    static void pick(Activity a, int n) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            File f = new File(a.getCacheDir(), "pic" + i + ".png");
            // Each file's last byte is its index, so no two files have the same content.
            try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i}); }
            // The first file creates the ClipData and each later one is added as an item, so n = 2
            // gives one clip with two URIs and n = 0 sends a null clip.
            if (clip == null) clip = ClipData.newRawUri("pic", Uri.fromFile(f));
            else clip.addItem(new ClipData.Item(Uri.fromFile(f)));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, data);
    }
}
