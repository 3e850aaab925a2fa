/*
 * Shows the user's balance, refreshed from the server on a timer, along with buttons that open the
 * redeem, redeem-history and transaction-history screens, and a banner ad. A Runnable on
 * balanceHandler first fetches the balance one second after the view is created and then every ten
 * seconds until onDestroyView removes it. Each fetch goes through ServerRequest with code 16, and
 * onServerResponse writes the result into balanceText. Returning from the redeem screen triggers
 * an immediate reload and a MainActivity balance refresh.
 */
package app.example;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.priratra.king.app.R;
import com.priratra.king.app.activities.MainActivity;
import com.priratra.king.app.activities.RedeemHistoryActivity;
import com.priratra.king.app.activities.RedeemNowActivity;
import com.priratra.king.app.activities.TransactionActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class WalletFragment extends Fragment {

    Button redeemButton, redeemHistoryButton, transactionHistoryButton;

    /**
     * Written by onServerResponse each time a balance request succeeds.
     */
    public TextView balanceText;
    /**
     * Static, and different from TaskFragment's request code 1, so onActivityResult only reacts to
     * returns from RedeemNowActivity.
     */
    public static int requestCodeRedeem = 2;

    private AdView bannerAd;

    /**
     * Taken from the "param1" argument when arguments are supplied; otherwise it stays null.
     */
    private String param1Value;
    private String userId;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * the poller runs on that thread.
     */
    private final Handler balanceHandler = new Handler();
    private Runnable balancePoller;


    public WalletFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);

        bindViews(view);

        redeemHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), RedeemHistoryActivity.class);
                startActivity(intent);
            }
        });

        transactionHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TransactionActivity.class);
                startActivity(intent);
            }
        });

        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), RedeemNowActivity.class);
                startActivityForResult(intent, requestCodeRedeem);
            }
        });

        // Must be set before the first poll, which runs one second later, because loadBalance
        // sends it.
        userId = AppPreferences.getString(getActivity(), "user_id");

        // Refresh the balance every 10 seconds, starting after 1 second, until the view is destroyed
        balancePoller = new Runnable() {
            @Override
            public void run() {
                loadBalance();
                // The poller reschedules itself, so each run starts roughly ten seconds after the
                // previous one, plus the time that run takes.
                balanceHandler.postDelayed(this, 10000);
            }
        };
        balanceHandler.postDelayed(balancePoller, 1000);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the callbacks stops the polling chain; without this the Runnable would keep
        // firing and writing to a view that no longer exists.
        balanceHandler.removeCallbacks(balancePoller);
        super.onDestroyView();
    }

    private void bindViews(View view) {
        balanceText = (TextView) view.findViewById(R.id.tv_balance);
        redeemButton = (Button) view.findViewById(R.id.wallet_redeem_button);
        redeemHistoryButton = (Button) view.findViewById(R.id.wallet_redeem_history_button);
        transactionHistoryButton = (Button) view.findViewById(R.id.wallet_transaction_history_button);

        bannerAd = (AdView) view.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        bannerAd.loadAd(adRequest);
    }

    public void loadBalance() {
        RequestParams requestParams = new RequestParams();
        // Concatenating with "" turns a null userId into the text "null" instead of passing null.
        requestParams.put("user_id", "" + userId);
        ServerRequest request = new ServerRequest(16, this, false);
        request.send(getActivity(), AdConfig.balanceUrl, requestParams);
    }

    public void onServerResponse(int requestCode, String response) {
        if (requestCode == 16) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("status");

                // Any status other than "1" leaves the shown balance as it was. A balance value
                // that cannot be read as an int throws, and the exception is caught and logged.
                if (status.equals("1")) {
                    int balance = jsonObject.getInt("balance");
                    balanceText.setText("" + balance);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored, so the balance reloads even if the redeem screen was cancelled.
        if (requestCode == requestCodeRedeem) {
            loadBalance();
            ((MainActivity) getActivity()).fetchBalance();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
