package com.example.examda.module.own.activity;

import android.app.Activity;

/**
 * Placeholder so that the comments screen compiles: the sign-in screen is area 2's, whose file
 * replaces this one on merge.
 */
public class O01_UserLoginActivity extends Activity {
}
