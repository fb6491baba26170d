/*
 * A dialog that prompts the user to update the app, with its text and button layout taken from
 * settings held in UserSp. onCreate inflates the layout, binds the fields and click handler
 * through ButterKnife, then init fills them. click routes the three buttons to the cancel and
 * confirm listeners inherited from BaseDialog.
 */
package com.prilavex.flyfish.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.ui.base.BaseDialog;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;

public class UpdateVersionDialog extends BaseDialog {
    TextView tvContent;
    TextView btnCommit;
    RelativeLayout rellayForce;

    public UpdateVersionDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View layout = LayoutUtil.inflate(context, R.layout.dialog_update_version);
        setContentView(layout);
        // Binding must come before init, which reads tvContent, btnCommit and rellayForce.
        ButterKnife.bind(this, layout);
        init();
    }

    private void init(){
        // A null or empty remark falls back to a built message naming android_version.
        if(StringUtil.isNullOrEmpty(UserSp.sharedInstance().android_version_remark)){
            tvContent.setText("检测到新版本"+UserSp.sharedInstance().android_version+"，请更新到新版本获得更好的使用体验！");
        }else {
            tvContent.setText(UserSp.sharedInstance().android_version_remark);
        }

        // Values below 2 hide the single commit button and show the force_rellay group instead.
        // Values of 2 and above keep the layout as inflated.
        if(UserSp.sharedInstance().force_android_update<2){
            btnCommit.setVisibility(View.GONE);
            rellayForce.setVisibility(View.VISIBLE);
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                // Cancel notifies the listener, if one is set, and then always dismisses.
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(this);
                }
                dismiss();
                break;
            case R.id.commit_btn:
                // Both confirm buttons only notify the listener. The dialog stays open unless that
                // listener closes it.
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(this);
                }
                break;
            case R.id.force_commit_btn:
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(this);
                }
                break;
        }
    }

}
