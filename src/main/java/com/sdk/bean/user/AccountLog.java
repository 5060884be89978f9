package com.sdk.bean.user;

import java.io.Serializable;

public class AccountLog implements Serializable {
}
