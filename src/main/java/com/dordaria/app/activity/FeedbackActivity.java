/*
 * Shows a feedback form with a type label, a mobile-number field, a free-text content field with a
 * counter, four picture slots and a confirm button. Each picture slot has a cover image, a delete
 * icon and their containers. onCreate inflates the layout, then ButterKnife fills every @BindView
 * field from it, then the title bar is set up through BaseActivity helpers. The binding has to
 * come after setContentView because the views exist only once the layout is inflated.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_mobile)
    ClearEditText etMobile;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_cover1)
    ImageView ivCover1;
    @BindView(R.id.iv_delete1)
    IconFontTextView ivDelete1;
    @BindView(R.id.rl_cover1)
    RelativeLayout rlCover1;
    @BindView(R.id.ll_img1)
    LinearLayout llImg1;
    @BindView(R.id.rl_picture1)
    RelativeLayout rlPicture1;
    @BindView(R.id.iv_cover2)
    ImageView ivCover2;
    @BindView(R.id.iv_delete2)
    IconFontTextView ivDelete2;
    @BindView(R.id.rl_cover2)
    RelativeLayout rlCover2;
    @BindView(R.id.ll_img2)
    LinearLayout llImg2;
    @BindView(R.id.rl_picture2)
    RelativeLayout rlPicture2;
    @BindView(R.id.iv_cover3)
    ImageView ivCover3;
    @BindView(R.id.iv_delete3)
    IconFontTextView ivDelete3;
    @BindView(R.id.rl_cover3)
    RelativeLayout rlCover3;
    @BindView(R.id.ll_img3)
    LinearLayout llImg3;
    @BindView(R.id.rl_picture3)
    RelativeLayout rlPicture3;
    @BindView(R.id.iv_cover4)
    ImageView ivCover4;
    @BindView(R.id.iv_delete4)
    IconFontTextView ivDelete4;
    @BindView(R.id.rl_cover4)
    RelativeLayout rlCover4;
    @BindView(R.id.ll_img4)
    LinearLayout llImg4;
    @BindView(R.id.rl_picture4)
    RelativeLayout rlPicture4;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Must follow setContentView, because before it the ids cannot be found and the required
        // lookups throw.
        ButterKnife.bind(this);
        setTitle(tvTitle,"意见反馈");
        onBack(llLeft);
    }

    /**
     * Only defers to BaseActivity; nothing here reads the form fields.
     */
    @Override
    public void onclickNext() {
        super.onclickNext();
    }
}
