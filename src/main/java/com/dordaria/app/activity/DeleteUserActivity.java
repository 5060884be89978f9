/*
 * Fills the launching intent's url and title extras itself, so routing to this screen needs no
 * extras from its caller.
 */
package com.dordaria.app.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dordaria.app.util.AppConstants;

/**
 * Account deletion: the server's account-deletion page in the web screen.
 */
@Route(path = "/activity/DeleteUserA")
public class DeleteUserActivity extends WebUrlActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the extras are in place when the base web screen starts.
        getIntent().putExtra("url", AppConstants.SERVER_H5 + "m/app/agreement.do?delete");
        getIntent().putExtra("title", "注销账号");
        super.onCreate(savedInstanceState);
    }
}
