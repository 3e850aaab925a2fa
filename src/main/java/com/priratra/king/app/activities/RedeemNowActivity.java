package com.priratra.king.app.activities;

import app.example.BaseActivity;

/**
 * Redeeming coins; it shows its title and returns to the wallet.
 */
public class RedeemNowActivity extends BaseActivity {
}
