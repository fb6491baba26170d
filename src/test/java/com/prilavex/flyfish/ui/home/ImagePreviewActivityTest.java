/*
 * Posts a reply with two pictures to thread 3 directly through the service, opens that thread's
 * comment list and taps the second picture of its only comment. ImagePreviewActivity must then
 * start on page 1 with two dots, only the second of them selected.
 */
package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.posts.PostsCommitsActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ImagePreviewActivityTest extends AppTestCase {

    @Test
    public void opensAtTheTappedPicture() throws Exception {
        signUp("13900001004");
        MediaType form = MediaType.parse("multipart/form-data");
        // replyPosts takes a map of RequestBody, so each text field becomes its own multipart
        // part.
        Map<String, RequestBody> p = new HashMap<>();
        p.put("token", RequestBody.create(form, UserSp.sharedInstance().token));
        p.put("bbs_id", RequestBody.create(form, "3"));
        p.put("content", RequestBody.create(form, "看图"));
        List<MultipartBody.Part> pics = new ArrayList<>();
        // Two one-byte files, c1.png and c2.png, are sent as parts pics[1] and pics[2], so the
        // comment carries exactly two images in that order.
        for (int i = 1; i <= 2; i++) {
            File f = new File(MyApplication.getInstance().getCacheDir(), "c" + i + ".png");
            Files.write(f.toPath(), new byte[]{(byte) i});
            pics.add(MultipartBody.Part.createFormData("pics[" + i + "]", f.getName(), RequestBody.create(form, f)));
        }
        CommonUtil.getService().replyPosts(p, pics).execute();

        PostsCommitsActivity list = launch(PostsCommitsActivity.class, new Intent(MyApplication.getInstance(), PostsCommitsActivity.class).putExtra("bbs_id", 3));
        RecyclerView rows = list.findViewById(R.id.list_recyclerview);
        // The item count alone is not enough: the view holder at position 0 must also exist before
        // its image row can be clicked.
        waitUntil("comment", () -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        ((ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_imgs)).getChildAt(1).performClick();
        Intent preview = nextStarted(list);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());

        ImagePreviewActivity a = launch(ImagePreviewActivity.class, preview);
        // Child 1 of ll_imgs was tapped, so the pager must open on index 1 rather than on the
        // first picture.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        ViewGroup dots = a.findViewById(R.id.dot_container);
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(1).isSelected() && !dots.getChildAt(0).isSelected());
    }
}
