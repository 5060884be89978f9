/*
 * Contacts screen listing the user's own card, their referrer and any mentors, each as an inflated
 * item_contact row with name, WeChat ID, level and avatar. onCreate shows a progress dialog and
 * requests the contacts. The reply arrives as a ContactEvent on the main thread, and a successful
 * fetch stores the Contact and rebuilds the rows through initData. The user's own row opens an
 * edit dialog whose OK sends the new WeChat ID. A successful update triggers another fetch, so the
 * list is redrawn from server data rather than patched locally.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.ClipboardUtils;
import com.bumptech.glide.Glide;
import com.pedant.SweetAlert.LuckyAlertDialog;
import com.sdk.bean.user.Contact;
import com.sdk.event.user.ContactEvent;
import com.sdk.type.util.EnumUtil;
import com.sdk.utils.CollectionUtil;
import com.ui.widget.IconFontTextView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/ContactsA")
public class ContactsActivity extends BaseActivity {

    public static String TAG = ContactsActivity.class.getSimpleName();

    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.itv_left)
    IconFontTextView itvLeft;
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
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.sv_content)
    ScrollView svContent;

    /**
     * Last fetched contact, replaced on each successful fetch; within this class it is only passed
     * on to initData.
     */
    private Contact contact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_contact);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setTitle(tvTitle, "通讯录");
        onBack(llLeft);

        // onDataSynEvent dismisses this spinner on any ContactEvent, success or failure.
        showProgressDialog(mContext, "", true, null);
        getService().getUserManager().contacts();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A null contact leaves the current rows untouched. Otherwise all rows are removed first, so a
     * refetch after an update replaces the list instead of appending duplicates. Rows are then
     * added in a fixed order: self, referrer, then each mentor in list order.
     */
    public void initData(Contact contact) {
        if (contact != null) {
            llContent.removeAllViews();
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_contact, null);
            TextView tv_label = linearLayout.findViewById(R.id.tv_label);
            tv_label.setText("我的");
            TextView tv_name = linearLayout.findViewById(R.id.tv_name);
            tv_name.setText(contact.getNickname());
            TextView tv_copy = linearLayout.findViewById(R.id.tv_copy);
            // On the user's own row the copy button is reused as an edit button that opens the
            // WeChat edit dialog.
            tv_copy.setText("点击修改");
            tv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEditDialog(ContactsActivity.this, contact);
                }
            });
            TextView tv_weixin = linearLayout.findViewById(R.id.tv_weixin);
            if (TextUtils.isEmpty(contact.getWeixin())) {
                tv_weixin.setText("暂未填写微信号");
            } else {
                tv_weixin.setText("微信号：" + contact.getWeixin());
            }
            TextView tv_level = linearLayout.findViewById(R.id.tv_level);
            // The level code is mapped to its display name through EnumUtil, whereas mentor rows
            // use the server-provided getLevelCn text.
            tv_level.setText(EnumUtil.getLevelEnumByCode(contact.getLevel()).getName());
            RadiusImageView iv_head_avatar = linearLayout.findViewById(R.id.riv_avatar);
            Glide.with(mContext).load(contact.getHeadImage()).into(iv_head_avatar);
            llContent.addView(linearLayout);

            linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_contact, null);
            tv_label = linearLayout.findViewById(R.id.tv_label);
            tv_label.setText("推荐人");
            tv_name = linearLayout.findViewById(R.id.tv_name);
            tv_name.setText(contact.getParent().getNickname());

            tv_weixin = linearLayout.findViewById(R.id.tv_weixin);
            tv_copy = linearLayout.findViewById(R.id.tv_copy);
            // The referrer's copy button appears only when the referrer has a WeChat ID, so an
            // empty value is never copied.
            if (TextUtils.isEmpty(contact.getParent().getWeixin())) {
                tv_weixin.setText("暂未填写微信号");
                tv_copy.setVisibility(View.GONE);
            } else {
                tv_weixin.setText("微信号：" + contact.getParent().getWeixin());
                tv_copy.setVisibility(View.VISIBLE);
                tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardUtils.copyTextToBoard(mContext, contact.getParent().getWeixin(), "微信号已复制");
                    }
                });
            }
            tv_level = linearLayout.findViewById(R.id.tv_level);
            tv_level.setText(EnumUtil.getLevelEnumByCode(contact.getParent().getLevel()).getName());
            iv_head_avatar = linearLayout.findViewById(R.id.riv_avatar);
            Glide.with(mContext).load(contact.getParent().getHeadImage()).into(iv_head_avatar);
            llContent.addView(linearLayout);

            // When the mentor list is empty, no mentor rows are added.
            if (!CollectionUtil.isEmpty(contact.getTeachers())) {
                for (Contact.TeachersBean bean : contact.getTeachers()) {
                    linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_contact, null);
                    tv_label = linearLayout.findViewById(R.id.tv_label);
                    tv_label.setText("导师");
                    tv_name = linearLayout.findViewById(R.id.tv_name);
                    tv_name.setText(bean.getNickname());
                    tv_weixin = linearLayout.findViewById(R.id.tv_weixin);
                    // Mentor rows always show the prefix and the copy button, without the empty-ID
                    // check used for the referrer.
                    tv_weixin.setText("微信号：" + bean.getWeixin());
                    iv_head_avatar = linearLayout.findViewById(R.id.riv_avatar);
                    Glide.with(mContext).load(bean.getHeadImage()).into(iv_head_avatar);
                    tv_copy = linearLayout.findViewById(R.id.tv_copy);
                    // Each listener captures its own loop bean, so every row copies its own
                    // mentor's ID.
                    tv_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardUtils.copyTextToBoard(mContext, bean.getWeixin(), "微信号已复制");
                        }
                    });
                    tv_level = linearLayout.findViewById(R.id.tv_level);
                    tv_level.setText(bean.getLevelCn());
                    llContent.addView(linearLayout);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ContactEvent event) {
        // The spinner is dismissed first for every event kind, since each request path shows it.
        disProgressDialog();

        switch (event.getEvent()) {
            case FETCH_DATA_SUCCESS:
                contact = event.getContact();
                initData(contact);
                break;

            // A successful update does not redraw directly: it refetches, and the resulting
            // FETCH_DATA_SUCCESS rebuilds the rows; this refetch runs without a spinner because
            // the dialog was just dismissed.
            case UPDATE_DATA_SUCCESS:
                getService().getUserManager().contacts();
                break;

            // Both failure kinds only show the server message and keep the current rows.
            case UPDATE_DATA_FAILED:
            case FETCH_DATA_FAILED:
                showToast(event.getMsg());
                break;
        }
    }


    /**
     * Builds the WeChat edit dialog on demand, creating a new one on each tap. Its content frame
     * is cleared and filled with the edit layout only after show(), and both the close icon and
     * the cancel button dismiss it.
     */
    public void showEditDialog(Activity activity, Contact contact) {
        LuckyAlertDialog luckyAlertDialog = new LuckyAlertDialog(activity, 3);

        luckyAlertDialog.setCancelClickListener(new LuckyAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(LuckyAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        luckyAlertDialog.show();
        FrameLayout fl_content = luckyAlertDialog.findViewById(R.id.fl_content);
        fl_content.removeAllViews();
        View dialog_content = LayoutInflater.from(activity).inflate(R.layout.dialog_edit, null, false);
        fl_content.addView(dialog_content);

        ImageView iv_close_btn = luckyAlertDialog.findViewById(R.id.iv_close_btn);
        iv_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                luckyAlertDialog.dismissWithAnimation();
            }
        });

        TextView tv_title = dialog_content.findViewById(R.id.tv_title);

        EditText et_name = dialog_content.findViewById(R.id.et_name);
        // Prefilled with the current WeChat ID and focused so the user can edit it in place.
        et_name.setText(contact.getWeixin());
        et_name.requestFocus();

        LinearLayout ll_ok = luckyAlertDialog.findViewById(R.id.ll_ok);
        // OK dismisses the dialog, shows the spinner and sends the text exactly as typed,
        // untrimmed; the update outcome is handled in onDataSynEvent.
        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                luckyAlertDialog.dismissWithAnimation();
                showProgressDialog(mContext, "", true, null);
                getService().getUserManager().updateWeixin(et_name.getText().toString());
            }
        });
    }
}
