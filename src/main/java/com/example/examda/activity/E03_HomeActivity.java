package com.example.examda.activity;

import android.app.Activity;

/**
 * Placeholder so that R24 compiles on the orders branch; area 2 (start) writes the real screen,
 * and its version replaces this file when the branches merge.
 */
public class E03_HomeActivity extends Activity {
}
