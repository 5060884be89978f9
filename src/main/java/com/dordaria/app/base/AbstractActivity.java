/*
 * Declares an abstract activity base whose subclasses must supply back handling, a position-based
 * next action and title setting.
 */
package com.dordaria.app.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AbstractActivity extends AppCompatActivity {
    public abstract void onBack(View view);
    public abstract void onNext(View view, View v, int position);
    public abstract void setTitle(TextView tvTitle, String title);
}
