// Stand-in for com.vincent.videocompressor.VideoCompress: nothing can transcode here, so the video is
// copied from src to dest on a worker thread and the outcome is reported on the main thread.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoLow(final String src, final String dest, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread() {
            @Override
            public void run() {
                boolean copied;
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                    byte[] buf = new byte[65536];
                    for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
                    copied = true;
                } catch (IOException e) {
                    copied = false;
                }
                final boolean ok = copied;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            listener.onProgress(100);
                            listener.onSuccess();
                        } else listener.onFail();
                    }
                });
            }
        }.start();
    }
}
