/*
 * Static helpers shared across screens. getService keeps one Retrofit-built ApiService with a
 * plain-text converter and rebuilds it only when the base URL changes; the colour, dimension and
 * sound helpers resolve through the MyApplication instance, so they need the application to exist.
 * saveGallery chains FrescoUtil's download, FileUtil.saveBitmap and a media-scanner broadcast,
 * reporting the result with toasts. The drawable helpers all go through one method that replaces a
 * single side of a TextView's compound drawables.
 */
package com.prilavex.flyfish.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.inter.ApiService;
import com.prilavex.flyfish.util.fresco.FrescoUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Common helpers: the API service, resources, assets, sound, dialing and saving images.
 */
public class CommonUtil {

    private static ApiService service;
    private static String serviceUrl;

    /**
     * The base URL comes from the system property flyfish.base.url; the service is rebuilt when it
     * changes.
     */
    public static synchronized ApiService getService() {
        String url = System.getProperty("flyfish.base.url", "http://localhost:8080/");
        // Comparing with the URL used for the cached service means changing the property at
        // runtime takes effect on the next call; synchronized keeps two threads from building at
        // once.
        if (service == null || !url.equals(serviceUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            serviceUrl = url;
        }
        return service;
    }

    public static int getColor(int res) {
        return ContextCompat.getColor(MyApplication.getInstance(), res);
    }

    public static int getDimen(int res) {
        return MyApplication.getInstance().getResources().getDimensionPixelSize(res);
    }

    /**
     * Colour of a price row sent by the server: 1 is red, anything else the normal text colour.
     */
    public static int getPriceColor(int color) {
        return getColor(color == 1 ? R.color.colorTextRed : R.color.colorBlack);
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // On a missing package this returns an empty string instead of null.
            return "";
        }
    }

    /**
     * Reads a file from assets as UTF-8 text.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so the lines are joined with no separator; a
                // file holding "{", a line break and "}" comes back as "{}".
                sb.append(line);
            }
            reader.close();
        } catch (IOException e) {
            // A read error is only logged; whatever was read before it is still returned, and a
            // missing file gives an empty string.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static void callNumber(String phone, Activity activity) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * Downloads the image and writes it into the public DCIM folder, then tells the gallery.
     */
    public static void saveGallery(String url, final Activity activity) {
        FrescoUtil.getBitmap(url, activity, 0, 0, new FrescoUtil.BitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                // The millisecond timestamp in the name keeps successive saves from overwriting
                // each other.
                File file = new File(dcim, "flyfish_" + System.currentTimeMillis() + ".jpg");
                if (bitmap != null) {
                    FileUtil.saveBitmap(file.getPath(), bitmap);
                }
                // A null bitmap leaves no file, which lands in the failure toast.
                if (file.exists()) {
                    // The scan broadcast makes the gallery index the new file.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    ToastUtil.showToast("图片已保存!");
                } else {
                    ToastUtil.showToast("图片保存失败");
                }
            }

            @Override
            public void onFail() {
                ToastUtil.showToast("图片保存失败");
            }
        });
    }

    public static void playSound(int rawRes) {
        MediaPlayer player = MediaPlayer.create(MyApplication.getInstance(), rawRes);
        // MediaPlayer.create returns null when the resource cannot be prepared, and then nothing
        // plays.
        if (player == null) return;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing on completion frees the player, since no reference to it is kept
                // elsewhere.
                mp.release();
            }
        });
        player.start();
    }

    public static void setDrawableLeft(TextView tv, int res) {
        setDrawable(tv, res, 0);
    }

    public static void setDrawableTop(TextView tv, int res) {
        setDrawable(tv, res, 1);
    }

    public static void setDrawableRight(TextView tv, int res) {
        setDrawable(tv, res, 2);
    }

    // res 0 removes the drawable on that side; the other sides are kept.
    private static void setDrawable(TextView tv, int res, int side) {
        // getCompoundDrawables returns left, top, right, bottom, so sides 0, 1 and 2 map to left,
        // top and right.
        android.graphics.drawable.Drawable[] ds = tv.getCompoundDrawables();
        ds[side] = res == 0 ? null : ContextCompat.getDrawable(tv.getContext(), res);
        // Intrinsic bounds are used, so each drawable keeps its own size.
        tv.setCompoundDrawablesWithIntrinsicBounds(ds[0], ds[1], ds[2], ds[3]);
    }
}
