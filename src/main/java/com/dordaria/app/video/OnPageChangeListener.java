/*
 * Callback reporting the position and view of a newly selected page.
 */
package com.dordaria.app.video;

import android.view.View;

public interface OnPageChangeListener {
  void onPageSelected(int position, View itemView);
}
