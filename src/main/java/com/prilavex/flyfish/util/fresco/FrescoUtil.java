package com.prilavex.flyfish.util.fresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.prilavex.flyfish.MyApplication;

import java.io.File;

/**
 * Image loading: Fresco for SimpleDraweeView targets, Glide (with CornerTransform for rounded
 * corners) for plain ImageView targets.
 */
public class FrescoUtil {

    private static final String CACHE_DIR = "fresco";
    private static final int CORNER_DP = 5;

    public interface BitmapListener {
        void onSuccess(Bitmap bitmap);

        void onFail();
    }

    /**
     * Initialises Fresco with a disk cache of diskCacheMB megabytes in the app's cache folder.
     */
    public static void init(Context context, int diskCacheMB) {
        DiskCacheConfig diskConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getCacheDir())
                .setBaseDirectoryName(CACHE_DIR)
                .setMaxCacheSize(diskCacheMB * 1024L * 1024L)
                .build();
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setMainDiskCacheConfig(diskConfig)
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(context, config);
    }

    public static void clearDiskCache() {
        Fresco.getImagePipelineFactory().getMainFileCache().clearAll();
        Fresco.getImagePipelineFactory().getSmallImageFileCache().clearAll();
    }

    /**
     * Size of the disk cache folder, e.g. "1.25M".
     */
    public static String getCacheSize() {
        long size = folderSize(new File(MyApplication.getInstance().getCacheDir(), CACHE_DIR));
        return String.format("%.2fM", size / 1024f / 1024f);
    }

    private static long folderSize(File file) {
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += folderSize(f);
        }
        return size;
    }

    public static void loadUrl(String url, SimpleDraweeView view) {
        view.setImageURI(url);
    }

    public static void loadIcon(String url, SimpleDraweeView view) {
        loadUrl(url, view);
    }

    public static void loadCover(String url, SimpleDraweeView view) {
        view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        view.setImageURI(url);
    }

    /**
     * Loads a local file decoded at about width x height.
     */
    public static void loadFile(File file, SimpleDraweeView view, ControllerListener<ImageInfo> listener,
                                int width, int height, Postprocessor postprocessor) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(file))
                .setResizeOptions(new ResizeOptions(width, height))
                .setPostprocessor(postprocessor)
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .setControllerListener(listener)
                .build());
    }

    public static void loadUrl(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }

    public static void loadIcon(String url, ImageView view) {
        loadUrl(url, view);
    }

    public static void loadCircleIcon(String url, ImageView view) {
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void loadCover(String url, ImageView view) {
        Glide.with(view).load(url).apply(RequestOptions.centerCropTransform()).into(view);
    }

    /**
     * roundCorners: left-top, right-top, left-bottom, right-bottom; false keeps that corner
     * square (null rounds all four).
     */
    public static void loadRound(String url, ImageView view, boolean[] roundCorners) {
        Glide.with(view).load(url)
                .apply(RequestOptions.bitmapTransform(new CornerTransform(cornerRadius(view), roundCorners)))
                .into(view);
    }

    public static void loadRoundCover(String url, ImageView view, boolean[] roundCorners) {
        Glide.with(view).load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(), new CornerTransform(cornerRadius(view), roundCorners)))
                .into(view);
    }

    private static int cornerRadius(ImageView view) {
        return (int) (CORNER_DP * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Fetches the decoded bitmap (resized when width and height are above 0); the listener is
     * called on the main thread, and the bitmap is only valid during onSuccess.
     */
    public static void getBitmap(String url, Context context, int width, int height, final BitmapListener listener) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(builder.build(), context);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                listener.onSuccess(bitmap);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                listener.onFail();
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
