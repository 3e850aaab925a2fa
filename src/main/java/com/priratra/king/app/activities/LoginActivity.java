package com.priratra.king.app.activities;

import app.example.BaseActivity;

/**
 * The login screen; it shows its title.
 */
public class LoginActivity extends BaseActivity {
}
