package com.priratra.king.app.activities;

import app.example.BaseActivity;

/**
 * The transaction history; it shows its title.
 */
public class TransactionActivity extends BaseActivity {
}
