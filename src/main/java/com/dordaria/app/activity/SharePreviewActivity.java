/*
 * Builds a share preview for one product. onCreate requests the share data and the user's profile,
 * and three EventBus handlers fill the screen on the main thread as the replies arrive. The share
 * reply sets share, fills the comment and image strip and ticks the boxes, and only then asks for
 * the QR code; the QR reply turns share's H5 link into the poster bitmap. showContent rebuilds the
 * share text from share, member and the three check boxes. It runs on each box change and on the
 * replies, and the click handler does nothing until share has arrived.
 */
package com.dordaria.app.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.ShareUtil;
import com.dordaria.app.util.ZXingUtil;
import com.sdk.bean.resource.Share;
import com.sdk.bean.user.Member;
import com.sdk.event.resource.QrcodeEvent;
import com.sdk.event.resource.ShareEvent;
import com.sdk.event.user.UserEvent;
import com.ui.widget.EditTextWithScrollView;
import com.ui.widget.IconFontTextView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Share preview of a product: share text, comment, images and a QR poster, loaded for the
 * extras its callers pass (type 1 MXD goods: goods, id; 2 list item: id; 3 third-party: mallId,
 * goods, shopId, goodsIdStr). The clicks share to WeChat / Moments, save the poster or copy.
 */
@Route(path = "/activity/SharePreviewA")
public class SharePreviewActivity extends BaseActivity {

    /**
     * onCreate calls methods on rvList, cbAll, cbLink, cbInvite and cbPrice right after
     * ButterKnife.bind, so these must be set by then.
     */
    TextView tvLeftText;
    LinearLayout llLeft;
    TextView tvTitle;
    IconFontTextView tvRight;
    TextView tvRightText;
    LinearLayout llRight;
    RelativeLayout rlTitleBar;
    LinearLayout titlebar;
    LinearLayout llWechat;
    LinearLayout llCircle;
    LinearLayout llSave;
    LinearLayout llBottom;
    RecyclerView rvList;
    LinearLayout llCopyText;
    TextView tvNotice;
    TextView tvMore;
    RelativeLayout llNotice;
    EditTextWithScrollView etContent;
    CheckBox cbLink;
    CheckBox cbInvite;
    ImageView ivPoster;
    LinearLayout llPoster;
    LinearLayout llCopyComment;
    EditTextWithScrollView etComment;
    IconFontTextView itvLeft;
    CheckBox cbAll;
    CheckBox cbPrice;

    /**
     * Read once from the extras in onCreate, then reused for the QR request and the share upload.
     */
    private int type;
    private long id;
    /**
     * Null until FETCH_DETAIL_SUCCESS; showContent, the QR handler and onViewClicked all return
     * early while it is null.
     */
    private Share share;
    /**
     * The user-info reply can arrive before or after share. While member is null, showContent
     * leaves out the invite code.
     */
    private Member member;
    /**
     * Null until the QR reply; the save click and the poster share branch both check it.
     */
    private Bitmap poster;
    /**
     * The adapter's backing list, so it is changed in place and never replaced.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Selected urls in tap order; the share click sends checked.get(0).
     */
    private final List<String> checked = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_preview);
        ButterKnife.bind(this);
        setTitle(tvTitle, "分享");
        onBack(llLeft);
        // Without extras, type is 1 and id is 0, and id 0 also keeps onViewClicked from uploading
        // the share.
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getLongExtra("id", 0);
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_share_image, images) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // The tick comes from checked rather than from the view, so a recycled holder does
                // not keep the tick of another image.
                Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_pic));
                ((CheckBox) helper.getView(R.id.cb_check)).setChecked(checked.contains(item));
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = images.get(position);
                // remove returns false for a url that was not selected, so one tap toggles it: a
                // selected url drops out, any other is appended at the end.
                if (!checked.remove(url)) {
                    checked.add(url);
                }
                adapter.notifyItemChanged(position);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(mAdapter);
        // Select-all replaces the whole selection: ticked copies every image, unticked empties it.
        // It also fires when code calls setChecked and the state changes.
        cbAll.setOnCheckedChangeListener((button, isChecked) -> {
            checked.clear();
            if (isChecked) {
                checked.addAll(images);
            }
            mAdapter.notifyDataSetChanged();
        });
        // Each box change rebuilds the whole text, so anything typed into etContent is replaced.
        cbLink.setOnCheckedChangeListener((button, isChecked) -> showContent());
        cbInvite.setOnCheckedChangeListener((button, isChecked) -> showContent());
        cbPrice.setOnCheckedChangeListener((button, isChecked) -> showContent());
        // The share reply's success and failure cases both close this dialog.
        showProgressDialog(mContext, "", true, null);
        // Replies come back as ShareEvent, QrcodeEvent and UserEvent. Extras that were not passed
        // arrive as 0 or null.
        getService().getGoodsManager().goodsShare(type, id, getIntent().getIntExtra("mallId", 0),
                getIntent().getStringExtra("shopId"), getIntent().getStringExtra("goodsIdStr"));
        getService().getUserManager().mine();
    }

    /** The share text: title, then price, link and invite code as their boxes say. */
    private void showContent() {
        if (share == null) {
            return;
        }
        // Example: with price and link ticked and member loaded, the lines are the title, the
        // goods price text (or the subtitle), the H5 url, then "邀请码：" and the code.
        StringBuilder text = new StringBuilder(share.getTitle());
        // The goods extra may be absent; then the price line uses the subtitle.
        Share.Goods goods = (Share.Goods) getIntent().getSerializableExtra("goods");
        if (cbPrice.isChecked()) {
            text.append("\n").append(goods != null && !TextUtils.isEmpty(goods.getPriceText())
                    ? goods.getPriceText() : share.getSubtitle());
        }
        if (cbLink.isChecked()) {
            text.append("\n").append(share.getShareH5Url());
        }
        if (cbInvite.isChecked() && member != null) {
            text.append("\n邀请码：").append(member.getInviteCode());
        }
        etContent.setText(text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ShareEvent event) {
        switch (event.getEvent()) {
            case FETCH_DETAIL_SUCCESS:
                disProgressDialog();
                share = event.getShare();
                // setChecked runs the listeners only when a box changes state, so the explicit
                // showContent below covers boxes that were already ticked.
                cbPrice.setChecked(true);
                cbLink.setChecked(true);
                showContent();
                etComment.setText(share.getSubtitle());
                images.clear();
                // Keeps the normal image and then the HD one, skipping empty urls and an HD url
                // equal to the first.
                for (String url : new String[]{share.getImgUrl(), share.getHdImage()}) {
                    if (!TextUtils.isEmpty(url) && !images.contains(url)) {
                        images.add(url);
                    }
                }
                // Selects every image through cbAll's listener, which runs only if the box was not
                // already ticked.
                cbAll.setChecked(true);
                mAdapter.notifyDataSetChanged();
                // The QR code is requested only here, because its handler builds the poster from
                // share's H5 url.
                getService().getGoodsManager().qrcode(id);
                break;
            case FETCH_DETAIL_FAILED:
                disProgressDialog();
                showToast(event.getMsg());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(QrcodeEvent event) {
        // A QR reply that arrives before share is dropped, and no poster is made.
        if (event.getEvent() != QrcodeEvent.EventType.FETCH_DATA_SUCCESS || share == null) {
            return;
        }
        // The poster's QR code leads to the share page with the code the server made.
        String url = share.getShareH5Url() + (share.getShareH5Url().contains("?") ? "&" : "?")
                + "qrcode=" + event.getUrl();
        // One 400 by 400 black-on-white bitmap; the preview, the save click and the poster share
        // all use it.
        poster = ZXingUtil.createQRCodeBitmap(url, 400, 400, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        ivPoster.setImageBitmap(poster);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(UserEvent event) {
        if (event.getEvent() == UserEvent.EventType.FETCH_USERINFO_SUCCESS) {
            // Runs showContent again so the invite code appears even when this reply comes after
            // share.
            member = event.getMember();
            showContent();
        }
    }

    /**
     * Every action needs share, so clicks before the detail reply are ignored.
     */
    public void onViewClicked(View view) {
        if (share == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_wechat:
            case R.id.ll_circle:
                SHARE_MEDIA media = view.getId() == R.id.ll_wechat ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE;
                // The share text is copied first for both targets.
                ClipboardUtils.copyTextToBoard(mContext, etContent.getText().toString(), "文案已复制");
                // The poster is shared only while no image is ticked. With a selection, the first
                // ticked image is sent. With neither poster nor selection, the first image is
                // sent. Example: poster ready and two images ticked gives the first ticked image.
                if (poster != null && checked.isEmpty()) {
                    new ShareUtil(this).shareToPlatform(poster, media);
                } else if (!checked.isEmpty() || !images.isEmpty()) {
                    new ShareUtil(this).shareToPlatform(checked.isEmpty() ? images.get(0) : checked.get(0), media);
                }
                // id defaults to 0, so nothing is uploaded when no id was passed.
                if (id > 0) {
                    getService().getGoodsManager().uploadShare(type, id);
                }
                break;
            case R.id.ll_save:
                if (poster != null) {
                    // The timestamp in the name keeps repeated saves from overwriting each other.
                    saveBitmap("share_" + System.currentTimeMillis() + ".jpg", poster);
                }
                break;
            case R.id.ll_copy_text:
                ClipboardUtils.copyTextToBoard(mContext, etContent.getText().toString(), "复制成功");
                break;
            case R.id.ll_copy_comment:
                ClipboardUtils.copyTextToBoard(mContext, etComment.getText().toString(), "复制成功");
                break;
            case R.id.tv_more:
                // Shares a link card to WeChat built from the H5 url, the title, the current text
                // and the normal image.
                new ShareUtil(this).shareToPlatform(share.getShareH5Url(), share.getTitle(),
                        etContent.getText().toString(), SHARE_MEDIA.WEIXIN, share.getImgUrl());
                break;
            default:
                break;
        }
    }
}
