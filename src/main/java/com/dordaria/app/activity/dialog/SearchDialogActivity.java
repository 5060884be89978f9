/*
 * Shows a goods-search prompt as a dialog on top of a bare activity, started through start() with
 * a notice type and a GoodsSearch object. onCreate reads both extras back and builds the dialog
 * only for notice type 0. showSearchDialog fills a LuckyAlertDialog for one of two cases: type 2
 * (no product, offers a text search) or type 1 (a product card with prices, labels and two
 * routes). Every button path records the current clipboard text with saveClipboardTimestamp,
 * dismisses the dialog and finishes the activity, so the activity lives only as long as the
 * dialog.
 */
package com.dordaria.app.activity.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.dordaria.app.util.ClipboardUtils;
import com.dordaria.app.util.PreferencesUtil;
import com.dordaria.app.util.Utils;
import com.dordaria.app.widget.CenterAlignImageSpan;
import com.bumptech.glide.Glide;
import com.pedant.SweetAlert.LuckyAlertDialog;
import com.sdk.bean.resource.GoodsSearch;
import com.sdk.type.util.EnumUtil;

import java.io.Serializable;

/**
 * Holds no state between launches; the fields are set in onCreate and read by the click handlers
 * created in showSearchDialog.
 */
public class SearchDialogActivity extends BaseActivity {

    private int noticeType;
    private GoodsSearch search;
    private Context mContext;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity context. The search extra is
     * added only when obj is a GoodsSearch, so any other object leaves it absent and onCreate then
     * reads null.
     */
    public static void start(Context context, int noticeType, Object obj) {
        Intent intent = new Intent(context, SearchDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (obj instanceof GoodsSearch) {
            GoodsSearch search = (GoodsSearch) obj;
            intent.putExtra("search", (Serializable) search);
        }
        intent.putExtra("noticeType", noticeType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_global_dialog);
        // A missing extra gives -1. Any value other than 0 builds no dialog and leaves only the
        // bare layout on screen.
        noticeType = getIntent().getIntExtra("noticeType", -1);

        if (noticeType == 0) {
            search = (GoodsSearch) getIntent().getSerializableExtra("search");
            showSearchDialog(search);
        }
    }

    /**
     * Does nothing on null, which covers a launch where the extra was not a GoodsSearch. Types
     * other than 1 and 2 get the inflated content and the close button but no texts or button
     * handlers.
     */
    public void showSearchDialog(final GoodsSearch search) {
        if (search == null) {
            return;
        }

        // Tapping cancel finishes the activity without saving the clipboard text, unlike the other
        // exits below.
        final LuckyAlertDialog pDialog = new LuckyAlertDialog(this, 3)
                .setCancelClickListener(new LuckyAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(LuckyAlertDialog sDialog) {
                        finish();
                    }
                });
        // The dialog is shown before any lookups, and every findViewById below is made on the
        // dialog rather than the activity.
        if (!pDialog.isShowing()) {
            pDialog.show();
        }

        FrameLayout contentLayout = pDialog.findViewById(R.id.fl_content);

        // Clears fl_content before inflating dialog_search_resource, so the content holds only
        // this layout and its ids can be found through the dialog.
        contentLayout.removeAllViews();
        View dialogResource = LayoutInflater.from(mContext).inflate(R.layout.dialog_search_resource, null, false);
        contentLayout.addView(dialogResource);

        LinearLayout buyLayout = pDialog.findViewById(R.id.ll_buy);
        LinearLayout moreLayout = pDialog.findViewById(R.id.ll_more);

        TextView nameView = pDialog.findViewById(R.id.tv_name);
        TextView priceView = pDialog.findViewById(R.id.tv_price);

        TextView marketPriceView = pDialog.findViewById(R.id.tv_market_price);
        TextView merchantView = pDialog.findViewById(R.id.tv_merchant);

        ImageView picView = pDialog.findViewById(R.id.riv_pic);
        TextView labelaView = pDialog.findViewById(R.id.tv_labela);
        TextView labelcView = pDialog.findViewById(R.id.tv_labelc);
        TextView searchTextView = pDialog.findViewById(R.id.tv_search_text);
        LinearLayout productLayout = pDialog.findViewById(R.id.ll_product);

        TextView todoHintView = pDialog.findViewById(R.id.tv_todo_hint);
        TextView moreView = pDialog.findViewById(R.id.tv_more);
        TextView okView = pDialog.findViewById(R.id.tv_ok);

        ImageView closeButton = pDialog.findViewById(R.id.iv_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveClipboardTimestamp();
                pDialog.dismiss();
                finish();
            }
        });
        pDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });

        // Type 2 turns the dialog into a yes/no prompt for a plain text search: the product card
        // is hidden and the query text is shown instead.
        if (search.getType() == 2) {//无货源
            moreView.setText("取消");
            okView.setText("搜索");
            todoHintView.setText("是否要搜索以下内容？");
            searchTextView.setVisibility(View.VISIBLE);
            productLayout.setVisibility(View.GONE);

            // Falls back to the clipboard text when the goods name is empty, so the shown query
            // matches what a tap on the buy button will search for.
            if (search != null && !TextUtils.isEmpty(search.getGoodsName())) {
                searchTextView.setText(search.getGoodsName());
            } else {
                searchTextView.setText(ClipboardUtils.getClipboardText(mContext));
            }

            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveClipboardTimestamp();
                    pDialog.dismiss();
                    finish();
                }
            });

            // Mirrors the text choice above: a goods name is searched together with its mallId,
            // while clipboard text is searched without a mallId.
            buyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveClipboardTimestamp();
                    if (search != null && !TextUtils.isEmpty(search.getGoodsName())) {
                        ARouter.getInstance().
                                build("/activity/SearchA").
                                withInt("mallId", search.getMallId()).
                                withString("text",search.getGoodsName()).
                                withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                                navigation();
                    } else {
                        ARouter.getInstance().
                                build("/activity/SearchA").
                                withString("text", ClipboardUtils.getClipboardText(mContext)).
                                withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                                navigation();
                    }

                    pDialog.dismiss();
                    finish();

                }
            });


        } else if (search.getType() == 1) {//有货源
            // The "more" button runs a search on the product title within the product's mall,
            // rather than opening the product itself.
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveClipboardTimestamp();
                    ARouter.getInstance().
                            build("/activity/SearchA").
                            withInt("mallId", search.getProoduct().getMallId()).
                            withString("text", search.getProoduct().getTitle()).
                            withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                            navigation();

                    pDialog.dismiss();
                    finish();

                }
            });

            // Opens the product detail page using mallId, shopId and item id. Unlike the search
            // routes, no FLAG_ACTIVITY_NEW_TASK is added.
            buyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveClipboardTimestamp();
                    ARouter.getInstance().build("/activity/ProductDetail3DA")
                            .withInt("mallId", search.getProoduct().getMallId())
                            .withString("shopId", search.getProoduct().getShopId())
                            .withString("id", search.getProoduct().getItemId())
                            .navigation();

                    pDialog.dismiss();
                    finish();
                }
            });

            moreView.setText("搜索更多");
            okView.setText("领取优惠");
            todoHintView.setText("已为您找到");
            searchTextView.setVisibility(View.GONE);
            productLayout.setVisibility(View.VISIBLE);

            // Skips the image load once the activity is finishing, so Glide is not started for an
            // activity that is already going away.
            if (!((Activity) mContext).isFinishing()) {
                Glide.with(mContext).load(search.getProoduct().getImg()).into(picView);
            }

            // The coupon and commission rows appear only for positive amounts, and the amounts are
            // formatted with Utils.cent2Y. A zero or negative value hides the whole row, not just
            // the text.
            if (search.getProoduct().getCouponAmount() > 0) {
                pDialog.findViewById(R.id.ll_labelc).setVisibility(View.VISIBLE);
                labelcView.setText(String.format("￥%s", Utils.cent2Y(search.getProoduct().getCouponAmount())));
            } else {
                pDialog.findViewById(R.id.ll_labelc).setVisibility(View.GONE);
            }

            if (search.getProoduct().getCommission() > 0) {
                labelaView.setText(String.format("返￥%s", Utils.cent2Y(search.getProoduct().getCommission())));
                pDialog.findViewById(R.id.ll_labela).setVisibility(View.VISIBLE);
            } else {
                pDialog.findViewById(R.id.ll_labela).setVisibility(View.GONE);
            }

            // Two leading spaces give room for a mall icon. The span below covers only index 0 to
            // 1 (length 2 minus 1), so the icon replaces the first space and the second one
            // separates it from the title.
            String firstWord = "  ";
            SpannableString spannableString = new SpannableString(firstWord + search.getProoduct().getTitle());
            Drawable d = null;
            // Maps the mall id to an icon. An unknown mall leaves d null, and the plain title is
            // then shown without the spaced prefix.
            switch (EnumUtil.getMallEnumByCode(search.getProoduct().getMallId())) {
                case TAOBAO:
                    d = getResources().getDrawable(R.drawable.ic_tm);
                    break;
                case JD:
                    d = getResources().getDrawable(R.drawable.ic_jd);
                    break;
                case PDD:
                    d = getResources().getDrawable(R.drawable.ic_pdd);
                    break;
                case SUNING:
                    d = getResources().getDrawable(R.drawable.ic_suning);
                    break;
                case VIP:
                    d = getResources().getDrawable(R.drawable.ic_vipmall);
                    break;
                default:
                    d = null;
                    break;
            }
            if (d == null) {
                nameView.setText(search.getProoduct().getTitle());
            } else {
                // Sizes the icon to 14dp square; without bounds set, the span would draw nothing.
                d.setBounds(0, 0, Utils.dip2px(mContext, 14), Utils.dip2px(mContext, 14));
                CenterAlignImageSpan span = new CenterAlignImageSpan(d);
                spannableString.setSpan(span, 0, firstWord.length() - 1, 1);
                nameView.setLineSpacing(12, 1f);//设置行间距
                nameView.setText(spannableString);

            }

            priceView.setText("￥ " + Utils.cent2Y(search.getProoduct().getRealPrice()));

            // The struck-through market price is shown only when it is positive; otherwise the
            // text is cleared.
            if (search.getProoduct().getOriPrice() > 0) {
                marketPriceView.setText("￥" + Utils.cent2Y(search.getProoduct().getOriPrice()));
                // Paint.setFlags replaces every paint flag, so antialiasing is turned back on on
                // the next line.
                marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                marketPriceView.getPaint().setAntiAlias(true);
            } else {
                marketPriceView.setText("");
            }

            // An empty seller nick leaves whatever text the layout already holds.
            if (!TextUtils.isEmpty(search.getProoduct().getSellerNick())) {
                merchantView.setText(search.getProoduct().getSellerNick());
            }
        }
    }

    /**
     * Stores the current clipboard text, not a time, under the CLIPBOARD_TIMESTAMP preference key.
     * It is called before each button exit, but not by the dialog's cancel listener.
     */
    public void saveClipboardTimestamp() {
        String clipboardText = ClipboardUtils.getClipboardText(mContext);
        PreferencesUtil.put(this, AppConstants.CLIPBOARD_TIMESTAMP, clipboardText);
    }


}
