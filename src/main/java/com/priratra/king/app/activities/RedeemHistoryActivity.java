package com.priratra.king.app.activities;

import app.example.BaseActivity;

/**
 * The redeem history; it shows its title.
 */
public class RedeemHistoryActivity extends BaseActivity {
}
