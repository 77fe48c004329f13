/*
 * Shows the agreement information page under a toolbar with a back arrow, and its sign button
 * opens SignWebActivity on top of this page.
 */
package com.dalrotia.onlinesdk.mine.agreement_manager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleToolBarActivity;
import com.dalrotia.onlinesdk.mine.agreement_manager.ui.SignWebActivity;

public class AgreementInfoActivity extends BaseSimpleToolBarActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_agressment_info_layout;
    }


    @Override
    public void attachContentView(View contentView, Bundle savedInstanceState, int viewPageIndex) {
        toolBar.showCenterTitleWithBack(getString(R.string.agree_info), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        TextView btnSing = (TextView) contentView.findViewById(R.id.btn_sing_agreement_info);

        btnSing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is not finished here, so closing the sign screen returns the user to
                // this page.
                startActivity(new Intent(AgreementInfoActivity.this, SignWebActivity.class));
            }
        });
    }
}
