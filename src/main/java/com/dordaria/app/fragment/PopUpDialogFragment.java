/*
 * Shows a dialog whose image is a QR code made from one passed string and whose text is a passed
 * invite code, and tapping anywhere on the view dismisses it. newInstance stores both strings in
 * the arguments bundle, and onCreateView reads them back when the view is built, so they survive
 * re-creation of the fragment.
 */
package com.dordaria.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dordaria.app.R;
import com.dordaria.app.util.ZXingUtil;

/**
 * Pop-up poster: the QR code of the given link and the user's invite code.
 */
public class PopUpDialogFragment extends DialogFragment {

    /**
     * Uses arguments rather than constructor fields because the framework re-creates fragments
     * through the no-argument constructor and restores only the bundle.
     */
    public static PopUpDialogFragment newInstance(String qrcode, String inviteCode) {
        PopUpDialogFragment fragment = new PopUpDialogFragment();
        Bundle args = new Bundle();
        args.putString("qrcode", qrcode);
        args.putString("inviteCode", inviteCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always shows under the same fixed tag.
     */
    public void show(FragmentManager manager) {
        show(manager, "PopUpDialogFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pop_up_dialog, container, false);
        ImageView ivQrcode = view.findViewById(R.id.iv_qrcode);
        ivQrcode.setImageBitmap(ZXingUtil.createQRCodeBitmap(getArguments().getString("qrcode"), 400, 400,
                "UTF-8", "H", "1", Color.BLACK, Color.WHITE));
        TextView tvInviteCode = view.findViewById(R.id.tv_invite_code);
        tvInviteCode.setText(getArguments().getString("inviteCode"));
        view.setOnClickListener(v -> dismiss());
        return view;
    }
}
