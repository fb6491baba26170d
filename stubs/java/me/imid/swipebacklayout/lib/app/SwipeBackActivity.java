// Stand-in for me.imid.swipebacklayout.lib.app.SwipeBackActivity: a FragmentActivity whose content view
// sits inside a SwipeBackLayout.
package me.imid.swipebacklayout.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends FragmentActivity {
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) swipeBackLayout = new SwipeBackLayout(this);
        return swipeBackLayout;
    }

    /**
     * The library attaches its layout in onPostCreate; this stub wraps views passed here instead.
     */
    @Override
    public void setContentView(View view) {
        SwipeBackLayout layout = getSwipeBackLayout();
        layout.removeAllViews();
        layout.addView(view);
        super.setContentView(layout);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, getSwipeBackLayout(), false));
    }
}
