package com.ixnodor.bbsay.activity;

import android.app.Activity;

/**
 * Common superclass of the home and count screens. It adds nothing to Activity yet.
 */
public class BaseActivity extends Activity {
}
