/*
 * Keeps one lazily created ListManager, built under a class-wide lock in getInstance; its init and
 * destroy methods do nothing.
 */
package com.sdk.manager.impl;

import android.content.Context;

import com.sdk.http.HttpClient;
import com.sdk.manager.ListManager;
import com.sdk.task.AsyncTaskProxyFactory;

public class ListManagerImpl implements ListManager {

	private Context context;

	HttpClient httpClient = HttpClient.getInstance();

	private static ListManager instance;

	private ListManagerImpl() {
	}

	public static synchronized ListManager getInstance() {
		if (instance == null) {
			instance = new ListManagerImpl();
			// Callers get the object from getProxy, not the raw ListManagerImpl; the cast throws
			// ClassCastException if that object lacks ListManager.
			instance = (ListManager) AsyncTaskProxyFactory.getProxy(instance);
		}

		return instance;
	}

	@Override
	public void init(Context context) {
	}

	@Override
	public void destroy() {
	}
}
